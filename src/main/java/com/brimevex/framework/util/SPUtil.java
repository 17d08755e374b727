/*
 * Stores and reads typed values in two SharedPreferences files, a shared "PublicData" file and a
 * per-user "User"+id file, and moves entries out of two older files into them. Each accessor
 * resolves its file through getSharedPreferences, and the overloads without an isPublic flag use
 * the public file. setUserId must run before private access, because the private file is opened
 * once and cached until the id changes. handleOldSP runs MoveThread in the background, which
 * copies known keys under new names, clears the old files, then calls the callback on the UI
 * thread.
 */
package com.brimevex.framework.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SPUtil {

    /**
     * Suffix of the private file name, so "User" + userId names the file; if it was never set,
     * Java string concatenation gives "Usernull".
     */
    private static String userId;
    /**
     * Lazily opened on the first public access and then reused for the life of the process.
     */
    private static SharedPreferences publicSp;
    private static SharedPreferences privateSp;

    /** 设置当前用户 id,用于区分用户私有的 SP 文件 */
    public static void setUserId(String userId) {
        // Dropping the cached handle is what makes the switch take effect: after setUserId("7"),
        // the next private access opens "User7" instead of the previous user's file.
        SPUtil.userId = userId;
        SPUtil.privateSp = null;
    }

    /**
     * 获取公共或当前用户私有的 Sp，首次使用时创建并缓存
     */
    private static SharedPreferences getSharedPreferences(Context context, boolean isPublic) {
        // The isPublic flag is the only thing that picks the file, and every public accessor
        // funnels through here.
        if (isPublic) {
            if (publicSp == null) {
                // The application context is used, so the cached instance does not hold on to
                // whichever Activity or Context first triggered the open.
                publicSp = context.getApplicationContext().getSharedPreferences("PublicData", Context.MODE_PRIVATE);
            }
            return publicSp;
        } else {
            if (privateSp == null) {
                // The name is built from userId at the moment of first use, so later changes to
                // userId only apply after setUserId has cleared this cache.
                privateSp = context.getApplicationContext().getSharedPreferences("User" + userId, Context.MODE_PRIVATE);
            }
            return privateSp;
        }
    }

    /**
     * 检查清理废弃的 SP 文件
     */
    public static void handleOldSP(Activity activity, MoveCallback callback) {
        // Each call starts a new thread, so calling it twice runs two migrations at once over the
        // same files.
        new MoveThread(activity, callback).start();
    }

    /**
     * Reads the "Test" and "SpUtil" files, writes their recognized keys into the public file
     * (drafts go to per-user files), then clears both sources.
     */
    public static class MoveThread extends Thread {

        private final Activity activity;
        private final MoveCallback callback;

        public MoveThread(Activity activity, MoveCallback callback) {
            this.activity = activity;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Opened through the Activity directly rather than through the cache, since this is a
            // legacy file name outside the two current files.
            SharedPreferences test = activity.getSharedPreferences("Test", Context.MODE_PRIVATE);
            // getAll returns every key present, so only keys that actually exist are copied; an
            // empty file skips straight to the clear.
            for (String key : test.getAll().keySet()) {
                LogUtil.d("清理旧 SharePreManager 中的 key: " + key);
                // Each case renames one legacy key to its new public key; keys with no matching
                // case are not copied and are lost when the file is cleared below.
                switch (key) {
                    // 服务器域名
                    case "request_url_new":
                        // The key came from getAll, so the stored value is returned and the null
                        // default only applies if it is missing.
                        putString(activity, "SERVER_REQUEST_URL", test.getString(key, null));
                        break;
                    case "new_request_config_url":
                        putString(activity, "SERVER_REQUEST_CONFIG_URL", test.getString(key, null));
                        break;

                    // 定位文件的Sp
                    case "location_city":
                        putString(activity, "LOCATION_CITY_NAME", test.getString(key, null));
                        break;
                    case "city_code":
                        putString(activity, "LOCATION_CITY_CODE", test.getString(key, null));
                        break;
                    case "LONGITUDE":
                        putString(activity, "LOCATION_LONGITUDE", test.getString(key, null));
                        break;
                    case "LATITUDE":
                        putString(activity, "LOCATION_LATITUDE", test.getString(key, null));
                        break;

                    // 登录的用户信息
                    case "key_user":
                        putString(activity, "CURRENT_LOGIN_USER_INFO", test.getString(key, null));
                        break;
                    case "key_local_user":
                        putString(activity, "LOGIN_USER_LIST", test.getString(key, null));
                        break;

                    // SVGA+小喇叭 缓存的 key
                    case "SVGA_UPDATE_TIME":
                        putString(activity, "SVGA_UPDATE_TIME", test.getString(key, null));
                        break;
                    case "SMALL_HORN_COLOR_CODE":
                        putString(activity, "SMALL_HORN_COLOR_CODE", test.getString(key, null));
                        break;
                    case "SMALL_HORN_SKIN_CODE":
                        putString(activity, "SMALL_HORN_SKIN_CODE", test.getString(key, null));
                        break;

                    // 搜索记录的 key
                    case "Searchdata":
                        putString(activity, "SEARCH_KEYS_USER", test.getString(key, null));
                        break;
                    case "SearchAnchordata":
                        putString(activity, "SEARCH_KEYS_ANCHOR", test.getString(key, null));
                        break;
                    case "searchLiveReplayKeys":
                        putString(activity, "SEARCH_KEYS_ROOM", test.getString(key, null));
                        break;
                    case "SEARCH_KEYS_DIARY":
                        putString(activity, "SEARCH_KEYS_DIARY", test.getString(key, null));
                        break;
                }
            }

            // 最后清空旧 Sp 文件
            SharedPreferences.Editor edit = test.edit();
            // Clearing happens only after the loop has read every value, because the copies above
            // take their values from this same file.
            edit.clear();
            edit.apply();


            // Second legacy file, handled the same way, but it also holds per-user draft entries
            // that are routed by key suffix.
            SharedPreferences spUtil = activity.getSharedPreferences("SpUtil", Context.MODE_PRIVATE);
            for (String key : spUtil.getAll().keySet()) {
                LogUtil.d("清理旧 SPUtils 中的 key: " + key);
                switch (key) {
                    // 缓存的上传相关的 key
                    case "UPLOAD_CACHE_TX":
                        putString(activity, "UPLOAD_CACHE_TX", spUtil.getString(key, null));
                        break;
                    case "UploadManagerName":
                        putString(activity, "UPLOAD_CACHE_QN", spUtil.getString(key, null));
                        break;

                    case "sp_key_bank":
                        putString(activity, "DRAW_MONEY_BANK_NAME", spUtil.getString(key, null));
                        break;
                    case "sp_key_bank_no":
                        putString(activity, "DRAW_MONEY_BANK_NUM", spUtil.getString(key, null));
                        break;
                    case "sp_key_ali":
                        putString(activity, "DRAW_MONEY_ALI_PAY_ACCOUNT", spUtil.getString(key, null));
                        break;
                    case "sp_key_name":
                        putString(activity, "DRAW_MONEY_FULL_NAME", spUtil.getString(key, null));
                        break;
                    case "sp_key_phone":
                        putString(activity, "DRAW_MONEY_PHONE", spUtil.getString(key, null));
                        break;

                    case "tourist_login_dev":
                        // Boolean flags are copied with putBoolean so the value keeps its type in
                        // the new file.
                        putBoolean(activity, "IS_TOURIST_LOGIN_DEBUG", spUtil.getBoolean(key, false));
                        break;
                    case "tourist_login_release":
                        putBoolean(activity, "IS_TOURIST_LOGIN_RELEASE", spUtil.getBoolean(key, false));
                        break;

                    default:
                        // 草稿的 key 为 用户id + 后缀，迁移到对应用户的私有 Sp
                        if (key.endsWith("uploadDraftData")) {
                            // The suffix length is cut off to recover the user id:
                            // "42uploadDraftData" is 17 characters, minus 15 for the suffix,
                            // leaves "42", so the draft goes to file "User42".
                            String draftUserId = key.substring(0, key.length() - 15);
                            // Written straight to the user's file rather than through
                            // getSharedPreferences, since the draft belongs to the user in the
                            // key, not to the current userId.
                            SharedPreferences userSp = activity.getSharedPreferences("User" + draftUserId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = userSp.edit();
                            edit1.putString("DRAFT_UPLOADING", spUtil.getString(key, null));
                            edit1.apply();
                        } else if (key.endsWith("vrDraftData")) {
                            // "vrDraftData" is 11 characters, so "42vrDraftData" yields "42".
                            String draftUserId = key.substring(0, key.length() - 11);
                            SharedPreferences userSp = activity.getSharedPreferences("User" + draftUserId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = userSp.edit();
                            edit1.putString("DRAFT_VR", spUtil.getString(key, null));
                            edit1.apply();
                        } else if (key.endsWith("videoDraftData")) {
                            // "videoDraftData" is 14 characters, so "42videoDraftData" yields
                            // "42".
                            String draftUserId = key.substring(0, key.length() - 14);
                            SharedPreferences userSp = activity.getSharedPreferences("User" + draftUserId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = userSp.edit();
                            edit1.putString("DRAFT_VIDEO", spUtil.getString(key, null));
                            edit1.apply();
                        } else if (key.endsWith("squareDraftData")) {
                            // "squareDraftData" is 15 characters, the same length as the upload
                            // suffix.
                            String draftUserId = key.substring(0, key.length() - 15);
                            SharedPreferences userSp = activity.getSharedPreferences("User" + draftUserId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = userSp.edit();
                            edit1.putString("DRAFT_SQUARE", spUtil.getString(key, null));
                            edit1.apply();
                        } else if (key.endsWith("travelDraftData")) {
                            // "travelDraftData" is also 15 characters; the draft is stored under
                            // DRAFT_TOUR.
                            String draftUserId = key.substring(0, key.length() - 15);
                            SharedPreferences userSp = activity.getSharedPreferences("User" + draftUserId, Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit1 = userSp.edit();
                            edit1.putString("DRAFT_TOUR", spUtil.getString(key, null));
                            edit1.apply();
                        }
                        break;
                }
            }

            // 最后清空旧 Sp 文件
            SharedPreferences.Editor edit1 = spUtil.edit();
            // As with the first file, clearing follows the loop so every value has been read
            // before removal.
            edit1.clear();
            edit1.apply();

            // The callback is posted to the UI thread after both clears have been queued; with
            // apply, those writes may still be finishing on disk when onFinish runs.
            if (callback != null) activity.runOnUiThread(callback::onFinish);
        }
    }

    /** 删除 key 对应的值 */
    public static void remove(Context context, String key) {
        // Two-argument overloads default isPublic to true, so callers must use the explicit
        // overload to touch the user's private file.
        remove(context, key, true);
    }

    /** 删除 key 对应的值 */
    public static void remove(Context context, String key, boolean isPublic) {
        getSharedPreferences(context, isPublic).edit().remove(key).apply();
    }
    /** 存入一个布尔类型的变量值[全局] */
    public static void putBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value, true);
    }

    /** 存入一个布尔类型的变量值 */
    public static void putBoolean(Context context, String key, boolean value, boolean isPublic) {
        // apply queues the write without waiting for it, so a read right after this call, in the
        // same process, already sees the new value through the cached instance.
        getSharedPreferences(context, isPublic).edit().putBoolean(key, value).apply();
    }

    /** 获取一个布尔类型的变量值,默认[false][全局] */
    public static boolean getBoolean(Context context, String key) {
        // Missing keys read as false; the same defaulting chain gives 0 for getInt and getLong.
        return getBoolean(context, key, false);
    }

    /** 获取一个布尔类型的变量值[全局] */
    public static boolean getBoolean(Context context, String key, boolean defVaule) {
        return getBoolean(context, key, defVaule, true);
    }

    /** 获取一个布尔类型的变量值 */
    public static boolean getBoolean(Context context, String key, boolean defVaule, boolean isPublic) {
        return getSharedPreferences(context, isPublic).getBoolean(key, defVaule);
    }
    /** 存入一个int类型的变量值[全局] */
    public static void putInt(Context context, String key, int value) {
        putInt(context, key, value, true);
    }

    /** 存入一个int类型的变量值 */
    public static void putInt(Context context, String key, int value, boolean isPublic) {
        getSharedPreferences(context, isPublic).edit().putInt(key, value).apply();
    }

    /** 取出一个int类型的变量值,默认[0][全局] */
    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    /** 取出一个int类型的变量值[全局] */
    public static int getInt(Context context, String key, int defVaule) {
        return getInt(context, key, defVaule, true);
    }

    /** 取出一个int类型的变量值 */
    public static int getInt(Context context, String key, int defVaule, boolean isPublic) {
        return getSharedPreferences(context, isPublic).getInt(key, defVaule);
    }

    /** 存入一个long类型的变量值[全局] */
    public static void putLong(Context context, String key, long value) {
        putLong(context, key, value, true);
    }

    /** 存入一个long类型的变量值 */
    public static void putLong(Context context, String key, long value, boolean isPublic) {
        getSharedPreferences(context, isPublic).edit().putLong(key, value).apply();
    }

    /** 取出一个long类型的变量值,默认[0][全局] */
    public static long getLong(Context context, String key) {
        return getLong(context, key, 0L);
    }

    /** 取出一个long类型的变量值[全局] */
    public static long getLong(Context context, String key, long defVaule) {
        return getLong(context, key, defVaule, true);
    }

    /** 取出一个long类型的变量值 */
    public static long getLong(Context context, String key, long defVaule, boolean isPublic) {
        return getSharedPreferences(context, isPublic).getLong(key, defVaule);
    }
    /** 保存一个String类型值[全局] */
    public static void putString(Context context, String key, String value) {
        putString(context, key, value, true);
    }

    /** 保存一个String类型值 */
    public static void putString(Context context, String key, String value, boolean isPublic) {
        getSharedPreferences(context, isPublic).edit().putString(key, value).apply();
    }

    /** 取出一个String类型值,默认[""][全局] */
    public static String getString(Context context, String key) {
        // Missing keys read as an empty string, not null, unless a different default is passed.
        return getString(context, key, "");
    }

    /** 取出一个String类型值[全局] */
    public static String getString(Context context, String key, String defVaule) {
        return getString(context, key, defVaule, true);
    }

    /** 取出一个String类型值 */
    public static String getString(Context context, String key, String defVaule, boolean isPublic) {
        return getSharedPreferences(context, isPublic).getString(key, defVaule);
    }

    /** 保存一个[对象][全局] */
    public static <T> void putObject(Context context, String key, T object) {
        putObject(context, key, object, true);
    }

    /** 保存一个[对象] */
    public static <T> void putObject(Context context, String key, T object, boolean isPublic) {
        // The object is stored as its Gson JSON text under a String key, so it must be read back
        // with one of the getObject overloads.
        Gson gson = new Gson();
        String json = gson.toJson(object);
        getSharedPreferences(context, isPublic).edit().putString(key, json).apply();
    }

    /** 取出一个[对象][全局] */
    public static <T> T getObject(Context context, String key, Class<T> type) {
        return getObject(context, key, type, true);
    }

    /** 取出一个[对象] */
    public static <T> T getObject(Context context, String key, Class<T> type, boolean isPublic) {
        String json = getSharedPreferences(context, isPublic).getString(key, "");
        // Both a missing key and a stored empty string give null rather than a deserialized
        // object.
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        // Gson builds the object from the JSON using the given class; malformed JSON makes Gson
        // throw instead of returning null.
        return gson.fromJson(json, type);
    }

    /** 取出一个[可换泛型对象][全局] */
    public static <T> T getObject(Context context, String key, TypeToken<T> typeToken) {
        return getObject(context, key, typeToken, true);
    }

    /** 取出一个[可换泛型对象] */
    public static <T> T getObject(Context context, String key, TypeToken<T> typeToken, boolean isPublic) {
        String json = getSharedPreferences(context, isPublic).getString(key, "");
        if (TextUtils.isEmpty(json)) return null;
        Gson gson = new Gson();
        // The TypeToken carries the full generic type, such as a List of a class, which a plain
        // Class cannot express.
        return gson.fromJson(json, typeToken.getType());
    }

    /**
     * Single-method interface, so handleOldSP callers can pass a lambda or method reference that
     * runs on the UI thread after migration.
     */
    @FunctionalInterface
    public interface MoveCallback {
        void onFinish();
    }
}
