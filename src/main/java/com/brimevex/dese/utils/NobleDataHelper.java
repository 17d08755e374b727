/*
 * Looks up noble display data by a user's noble code in a map taken from the running MainActivity
 * through AppManager. The map is fetched on first use and cached on the shared instance. Until
 * MainActivity supplies it, every lookup yields null and the next call tries again. The public
 * helpers turn a missing entry into the default color, false or an empty string.
 */
package com.brimevex.dese.utils;

import android.app.Activity;

import com.brimevex.dese.manager.AppManager;
import com.brimevex.dese.ui.MainActivity;
import com.brimevex.http.bean.NobleBean;
import com.brimevex.http.bean.UserBean;

import java.util.HashMap;

public class NobleDataHelper {
    private static NobleDataHelper instance;
    private HashMap<String, NobleBean> nobleDataMap;

    public static NobleDataHelper getInstance() {
        if (instance == null) {
            synchronized (NobleDataHelper.class) {
                if (instance == null) {
                    instance = new NobleDataHelper();
                }
            }
        }
        return instance;
    }

    public NobleBean getNobleData(UserBean user) {
        if (user == null) {
            return null;
        }
        if (!user.isNoble()) {
            return null;
        }
        return getNobleData(user.getNobleCode());
    }

    private NobleBean getNobleData(String nobleCode) {
        if (nobleCode == null) {
            return null;
        }
        if (nobleDataMap == null) {
            // This fetch runs only while no map is cached; once getNobleDataMap returns non-null,
            // that map object is kept for the life of the instance.
            Activity mainActivity = AppManager.getAppManager().getActivity(MainActivity.class);
            if (mainActivity == null) {
                return null;
            }
            nobleDataMap = ((MainActivity) mainActivity).getNobleDataMap();
        }
        // getNobleDataMap may itself return null, in which case nothing is cached and the next
        // call asks again.
        if (nobleDataMap == null) {
            return null;
        }

        return nobleDataMap.get(nobleCode);
    }

    public int getNicknameColor(UserBean user, int defaultColor) {
        NobleBean nobleData = getNobleData(user);
        // A noble without a nickname color falls back to defaultColor, just like a user who is not
        // a noble.
        if (nobleData != null && nobleData.hasNicknameColor()) {
            return nobleData.getNicknameColor();
        } else {
            return defaultColor;
        }
    }

    public int getNicknameColor(String nobleCode, int defaultColor) {
        NobleBean nobleData = getNobleData(nobleCode);
        if (nobleData != null && nobleData.hasNicknameColor()) {
            return nobleData.getNicknameColor();
        } else {
            return defaultColor;
        }
    }

    public boolean hasTitleIcon(UserBean user) {
        NobleBean nobleData = getNobleData(user);
        if (nobleData == null) {
            return false;
        }
        return nobleData.hasTitleIcon();
    }

    public String getIcon(UserBean user) {
        NobleBean nobleData = getNobleData(user);
        if (nobleData == null) {
            return "";
        }
        return nobleData.getIcon();
    }
}
