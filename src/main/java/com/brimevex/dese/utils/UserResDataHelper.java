/*
 * Looks up icon URLs for noble levels, VIP resources and user titles by code. Each lookup first
 * reads a list that was cached through SPUtil. When that list is missing, or its save time is
 * older than the matching update stamp, the lookup posts a request to the extendUserParams
 * endpoint, and the callback stores the new list and its save time. The caller always gets the
 * list that was read before the request, so refreshed data only appears on a later lookup. For the
 * noble list, the callback also starts a one-at-a-time download of each entry's svga file into
 * shared storage.
 */
package com.brimevex.dese.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.brimevex.dese.bean.ResourcesBean;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.NobleBean;
import com.brimevex.http.bean.UserTitleBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserResDataHelper {

    Context mContext;

    public UserResDataHelper(Context context) {
        mContext = context;
    }

    /**
     * Shared instance. The context from the first getInstance call is kept for every later cache
     * read and lookup, and contexts passed on later calls are ignored.
     */
    private static UserResDataHelper instance;

    /**
     * Double-checked creation. The outer null test avoids locking once the instance exists, and
     * the inner test stops two threads that both saw null from each building one.
     */
    public static UserResDataHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (UserResDataHelper.class) {
                if (instance == null) {
                    instance = new UserResDataHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * True when the noble list must be fetched again. A list that was never saved reads as -1, so
     * it is always stale. A saved time of 1000 against a VIP_UPDATE_TIME of 2000 means newer data
     * exists. It uses the same VIP_UPDATE_TIME stamp as isVipResUpdata.
     */
    private boolean isNobleUpdata() {
        return SPUtil.getLong(mContext, "NOBLE_QUERY_NOBLE_LIST_SAVE_TIME", -1L) < SPUtil.getLong(mContext, "VIP_UPDATE_TIME");
    }

    /**
     * Returns null for a null or empty code without reading the cache. Otherwise, reading the list
     * may post a refresh request as a side effect.
     */
    public NobleBean getNobleData(String nobleCode) {
        if (!TextUtils.isEmpty(nobleCode)) {
            return getNobleBean(nobleCode, requestNobleListData(mContext));
        }
        return null;
    }

    public String getNobleUrl(String nobleCode) {
        NobleBean bean = getNobleData(nobleCode);
        return bean == null ? null : bean.getIcon();
    }

    /**
     * Returns the first entry whose noble code equals the given one. Null entries are skipped, and
     * a null list or no match gives null.
     */
    private NobleBean getNobleBean(String nobleCode, List<NobleBean> list) {
        if (list != null) {
            for (NobleBean bean : list) {
                if (bean != null && TextUtils.equals(nobleCode, bean.getNobleCode())) {
                    return bean;
                }
            }
        }
        return null;
    }

    private ResourcesBean getResourceBean(String type, List<ResourcesBean> list) {
        if (list != null) {
            for (ResourcesBean bean : list) {
                if (bean != null && TextUtils.equals(type, bean.getType())) {
                    return bean;
                }
            }
        }
        return null;
    }

    public String getVipIconUrl(String vipCode) {
        ResourcesBean bean = getVipData(vipCode);
        return bean == null ? null : bean.getIcon();
    }

    /**
     * The VIP code is matched against each resource's type field.
     */
    private ResourcesBean getVipData(String vipCode) {
        if (!TextUtils.isEmpty(vipCode)) {
            return getResourceBean(vipCode, requestVipListData(mContext));
        }
        return null;
    }

    private List<NobleBean> requestNobleListData(Context context) {
        List<NobleBean> list = SPUtil.getObject(mContext, "NOBLE_QUERY_NOBLE_LIST", new TypeToken<List<NobleBean>>() {
        });
        // A missing cache or a stale save time triggers a request. The list read above, which may
        // be stale or null, is still returned at once.
        if (list == null || isNobleUpdata()) {
            requestByTypeData(context, "noble", new ResultCallback<List<NobleBean>>() {
                @Override
                public void onResponse(String code, String msg, List<NobleBean> data) {
                    if (data != null) {
                        // The save time is written together with the list so the next staleness
                        // check measures from when this data arrived. An empty list is still
                        // stored; only null is ignored.
                        SPUtil.putLong(context, "NOBLE_QUERY_NOBLE_LIST_SAVE_TIME", System.currentTimeMillis());
                        SPUtil.putObject(context, "NOBLE_QUERY_NOBLE_LIST", data);
                        downNobleSvag(data);
                    }
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
        }
        return list;
    }

    // Downloads the svga files one after another, consuming the list
    private void downNobleSvag(final List<NobleBean> nobleBeanList) {
        if (nobleBeanList == null || nobleBeanList.isEmpty()) {
            return;
        }
        // Removing the head of the list is what moves the chain forward. Each success or fail
        // callback recurses on the shorter list, so only one download runs at a time and a failed
        // file is simply skipped.
        final NobleBean nobleBean = nobleBeanList.remove(0);
        if (nobleBean != null) {
            File pic = new File(FileUtil.getSDSavePath("/com.at.smer/svga/"), nobleBean.getCacheName());
            // A file that already exists under its cache name is not fetched again, and the chain
            // moves straight to the next entry.
            if (!pic.exists()) {
                DownloadUtil.getInstance().download(nobleBean.getSvgaIcon(), pic, new DownloadUtil.DownloadListener() {
                    @Override
                    public void success(String path) {
                        LogUtil.i("神豪svga下载成功：" + nobleBean.getNobleName() + "：" + path);
                        downNobleSvag(nobleBeanList);
                    }

                    @Override
                    public void fail() {
                        downNobleSvag(nobleBeanList);
                    }
                });
            } else {
                downNobleSvag(nobleBeanList);
            }
        }

    }

    private boolean isVipResUpdata() {
        return SPUtil.getLong(mContext, "KEY_VIP_RES_LIST_SAVE_TIME", -1L) < SPUtil.getLong(mContext, "VIP_UPDATE_TIME");
    }

    /**
     * Same cache-then-refresh pattern as requestNobleListData, applied to the VIP resource list
     * and without any file downloads.
     */
    private List<ResourcesBean> requestVipListData(Context context) {
        List<ResourcesBean> list = SPUtil.getObject(mContext, "KEY_VIP_RES_LIST", new TypeToken<List<ResourcesBean>>() {
        });
        if (list == null || isVipResUpdata()) {
            requestByTypeData(context, "vip", new ResultCallback<List<ResourcesBean>>() {
                @Override
                public void onResponse(String code, String msg, List<ResourcesBean> data) {
                    if (data != null) {
                        SPUtil.putLong(context, "KEY_VIP_RES_LIST_SAVE_TIME", System.currentTimeMillis());
                        SPUtil.putObject(context, "KEY_VIP_RES_LIST", data);
                    }
                }

                @Override
                public void onError(String code, String msg) {

                }
            });
        }
        return list;
    }

    /**
     * Warms all three caches. Each call only posts a request when its own list is missing or
     * stale.
     */
    public void requestUserParamsList(Context context) {
        requestNobleListData(context);
        requestVipListData(context);
        requestTitleListData(context);
    }

    /**
     * Posts a body with the single key type mapped to "1", for example {"title": "1"}. Nothing is
     * sent when the context is null or is a finishing or destroyed activity, so the callback then
     * never runs.
     */
    private void requestByTypeData(Context context, String type, ResultCallback resultCallback) {
        if (isDestroy(context)) {
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put(type, "1");
        HttpUtil.getInstance().post(context, "/ely/pDeer/sysOpen/extendUserParams", map, type, resultCallback);
    }

    private boolean isDestroy(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        } else {
            return context == null;
        }
    }


    /**
     * Has three outcomes. It returns null for an empty code, an empty string when no title matches
     * (including when nothing is cached yet), and otherwise the expired or normal icon URL, chosen
     * by the flag.
     */
    public String getTitleUrl(String titleCode, boolean expired) {
        if (!TextUtils.isEmpty(titleCode)) {
            UserTitleBean bean = getTitleBean(titleCode, requestTitleListData(mContext));
            if (bean == null) {
                return "";
            }
            return expired ? bean.getExpireIcon() : bean.getIconUrl();
        }
        return null;
    }

    private UserTitleBean getTitleBean(String titleCode, List<UserTitleBean> list) {
        if (list != null) {
            for (UserTitleBean bean : list) {
                if (bean != null && TextUtils.equals(titleCode, bean.getCode())) {
                    return bean;
                }
            }
        }
        return null;
    }

    private List<UserTitleBean> requestTitleListData(Context context) {
        List<UserTitleBean> list = SPUtil.getObject(mContext, "KEY_TITILE_LIST_SAVE", new TypeToken<List<UserTitleBean>>() {
        });
        // Staleness for titles is checked against TITLE_UPDATE_TIME, not the VIP stamp.
        if (list == null || isLiveTitleResUpdata()) {
            refTitleListData(context);
        }
        return list;
    }

    private boolean isLiveTitleResUpdata() {
        return SPUtil.getLong(mContext, "KEY_TITILE_LIST_SAVE_TIME", -1L) < SPUtil.getLong(mContext, "TITLE_UPDATE_TIME");
    }

    /**
     * Public, so callers can force a title refresh whether or not the cache is stale. On success
     * it stores the list and its save time, like the other requests.
     */
    public void refTitleListData(Context context) {
        requestByTypeData(context, "title", new ResultCallback<List<UserTitleBean>>() {
            @Override
            public void onResponse(String code, String msg, List<UserTitleBean> data) {
                if (data != null) {
                    SPUtil.putLong(context, "KEY_TITILE_LIST_SAVE_TIME", System.currentTimeMillis());
                    SPUtil.putObject(context, "KEY_TITILE_LIST_SAVE", data);
                }
            }

            @Override
            public void onError(String code, String msg) {

            }
        });
    }
}
