/*
 * Builds a payment endpoint by joining a server base with a path. The path falls back to the
 * stored preference "url_ver", then to "/ely".
 */
package com.brimevex.dese.bean;

import android.text.TextUtils;

import com.brimevex.dese.base.BaseApplication;
import com.brimevex.framework.util.SPUtil;

public class AliPayPathBean {

    private String payPath;
    private String payQd;
    private String serverUrl;

    /**
     * Null or empty payPath is replaced by the preference value, or "/ely" if that is empty too,
     * and cached in the field. One trailing slash is trimmed from the returned value only, so a
     * stored "/ely/" returns "/ely".
     */
    public String getPayPath() {
        if (TextUtils.isEmpty(payPath)) {
            payPath = SPUtil.getString(BaseApplication.getInstance(), "url_ver", "/ely");
            if (TextUtils.isEmpty(payPath)) {
                payPath = "/ely";
            }
        }
        if (!TextUtils.isEmpty(payPath) && payPath.endsWith("/")) {
            return payPath.substring(0, payPath.length() - 1);
        } else {
            return payPath;
        }
    }

    /**
     * A base ending in "/" is returned with that slash trimmed and no path added. Any other
     * non-empty base gets the path appended, with a "/" inserted when the path lacks one; e.g.
     * "a.b" with "pay" gives "a.b/pay". Null or empty bases come back unchanged.
     */
    public String getServerUrl() {
        if (!TextUtils.isEmpty(serverUrl) && serverUrl.endsWith("/")) {
            return serverUrl.substring(0, serverUrl.length() - 1);
        } else if (!TextUtils.isEmpty(serverUrl)) {
            // Overwrites the field with the trimmed path.
            payPath = getPayPath();
            if (payPath.startsWith("/")) {
                return serverUrl + payPath;
            } else {
                return serverUrl + "/" + payPath;
            }
        } else {
            return serverUrl;
        }
    }
}
