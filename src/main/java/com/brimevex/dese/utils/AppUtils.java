/*
 * Holds a Context and answers queries about this app: package name, FileProvider authority,
 * version code and a unique id from SystemUtil. getInstance creates the instance on the first call
 * and keeps that first Context for good; contexts passed later are ignored.
 */
package com.brimevex.dese.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.brimevex.framework.util.SystemUtil;

/**
 * 工具类
 *
 */

public class AppUtils {



    private Context mContext;

    private static AppUtils appUtils;

    public static synchronized AppUtils getInstance(Context context) {
        if (appUtils == null) {
            appUtils = new AppUtils(context);
        }
        return appUtils;
    }


    public AppUtils(Context context) {
        this.mContext = context;
    }


    /**
     * 获取文件提供者名字
     */
    public String getFileProviderName() {
        // Example: package "a.b" gives the authority "a.b.fileProvider".
        return mContext.getPackageName() + ".fileProvider";
    }

    public int getAppVersionCode() {
        try {
            PackageInfo packageInfo = mContext.getPackageManager()
                    .getPackageInfo(mContext.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // -1 means the package lookup threw an exception.
        return -1;
    }

    public String getAppPackageName() {
        return mContext.getPackageName();
    }


    public String getUniqueID() {
        return SystemUtil.getUniqueID(mContext);
    }

}
