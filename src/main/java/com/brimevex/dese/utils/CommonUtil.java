/*
 * Static helpers shared across the app: they rewrite image and video URLs to request compressed
 * thumbnails, turn possibly encrypted play URLs into usable ones, and handle assorted UI,
 * lifecycle and text checks. getThumbUrl picks a rewrite by the fourth slash-separated piece of
 * the URL and otherwise falls back to getQNThumbUrl, which adds quality parameters only when the
 * URL contains a domain from the comma-separated list stored under CONFIG_QN_FILE_DOMAIN_LIST. The
 * getPlayUrl overloads route each bean either to getVideoUrl, which AES-decrypts the URL with a
 * key cut from an MD5 digest, or to getVideoContent, which decrypts a playlist body and writes it
 * to LOCAL_M3U8_NAME through writeFile. Shared state is lastClickTime for the double-click guard
 * and the single playlist file that delLocatm3u8 removes.
 */
package com.brimevex.dese.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.FragmentActivity;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.base.BaseApplication;
import com.brimevex.dese.bean.CustomerBean;
import com.brimevex.dese.bean.CustomerFieldBean;
import com.brimevex.dese.bean.PayStateBean;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.BuyReplayResultBean;
import com.brimevex.http.bean.RoomSimpleBean;
import com.brimevex.http.bean.UserTitleBean;
import com.brimevex.http.bean.diary.DiaryDetailBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.bean.product.ProductBean;
import com.brimevex.http.util.AESEncryption;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 通用工具类
 */
public class CommonUtil {
    /**
     * Time in milliseconds of the last click that isFastDoubleClick accepted; being static, the
     * 800 ms window is shared by every caller in the app.
     */
    private static long lastClickTime = 0;

    /**
     * The result depends only on the URL; the width and height arguments do not change it.
     */
    private static String getQNThumbUrl(String url, int everageWidth, int everageHeight) {
        if (canBeAddedFormat(url)) {
            // Appends with & when a query string already exists and opens one with ? otherwise,
            // e.g. a.jpg becomes a.jpg?imageMogr2/quality/50/ignore-error/1.
            return url + (url.contains("?") ? "&" : "?") + "imageMogr2/quality/50/ignore-error/1";
        } else {
            return url;
        }
    }

    private static boolean canBeAddedFormat(String url) {
        // The domain list is read from preferences on every call; an empty or absent setting means
        // no URL qualifies.
        String domainList = SPUtil.getString(BaseApplication.getInstance(), "CONFIG_QN_FILE_DOMAIN_LIST","");
        if (!TextUtils.isEmpty(domainList) && !TextUtils.isEmpty(url)) {
            String[] split = domainList.split(",");
            for (String domain : split) {
                if (url.indexOf(domain) > 0) {
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 获取图片压缩url，按路径第四段区分：
     * qn：   字符串拼接：imageMogr2/quality/50/ignore-error/1
     * ten：  字符串拼接：imageMogr2/rquality/50
     * cf：   协议 + "//" + 域名 + "/cdn-cgi/image/fit=contain,width=宽度" + 路径
     * dfs：  字符串拼接：width=宽&height=0 或 width=0&height=高
     * 其他： 按配置的域名列表处理
     *
     * @return src
     */
    public static String getThumbUrl(String url, int everageWidth, int everageHeight) {
        // Null or empty input is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        String[] urlPath = url.split("/");
        if (urlPath.length < 4) {
            return getQNThumbUrl(url, everageWidth, everageHeight);
        } else {
            switch (urlPath[3]) {
                case "ten":
                    url += (url.contains("?") ? "&" : "?") + "imageMogr2/rquality/50";
                    break;
                case "qn":
                    url += (url.contains("?") ? "&" : "?") + "imageMogr2/quality/50/ignore-error/1";
                    break;
                case "dfs":
                    // Only the larger dimension is sent and the other is 0: width 300 and height
                    // 200 add width=300&height=0, and equal sizes take the height branch.
                    String widthHeight = "";
                    if (everageWidth > everageHeight) {
                        widthHeight = "width=" + everageWidth + "&height=0";
                    } else {
                        widthHeight = "width=0&height=" + everageHeight;
                    }
                    if (!TextUtils.isEmpty(widthHeight)) {
                        url += (url.contains("?") ? "&" : "?") + widthHeight;
                    }
                    break;
                case "cf":
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(urlPath[0]).append("//").append(urlPath[2]);
                    stringBuilder.append("/cdn-cgi/image/fit=contain,width=").append(everageWidth);
                    for (int i = 4; i < urlPath.length; i++) {
                        stringBuilder.append("/").append(urlPath[i]);
                    }
                    url = stringBuilder.toString();
                    break;
                default:
                    // Unrecognised first segments fall back to the configured domain list.
                    url = getQNThumbUrl(url, everageWidth, everageHeight);
                    break;

            }
            return url;
        }

    }

    /**
     * 获取所有的视频首帧图
     */
    public static ArrayList<String> getDiaryThumbList(int everageWidth, DiaryDetailBean diary) {
        // Capacity is taken from the media list, so getMediaList must be non-null for every diary
        // passed in.
        ArrayList<String> list = new ArrayList<>(diary.getMediaList().size());
        // A video diary with a cover image yields just that one image; without a cover, every
        // media URL is decrypted when flagged and turned into a first-frame thumbnail.
        if (diary.isVideo()) {
            if(TextUtils.isEmpty(diary.getCoverImg())) {
                for (String url : diary.getMediaList()) {
                    // A failed decryption gives an empty string, which still receives the frame
                    // suffix.
                    url = getVideoUrl(diary.isPlayUrlEncypt(), url, diary.getTid(), diary.getReqTime());
                    list.add(getQNVideoThumbUrl(url, everageWidth));
                }
            } else {
                list.add(diary.getCoverImg());
            }
        }  else {
            // Image diaries use their media URLs as thumbnails without any rewriting.
            return diary.getMediaList();
        }
        return list;
    }

    /**
     * Adds a first-frame JPEG request at offset 0 scaled to the given width, e.g. v.mp4 with 200
     * becomes v.mp4?vframe/jpg/offset/0/w200; url must not be null.
     */
    public static String getQNVideoThumbUrl(String url, int width) {
        if (url.contains("?")) {
            return url + "&vframe/jpg/offset/0/w" + width;
        } else {
            return url + "?vframe/jpg/offset/0/w" + width;
        }
    }

    /**
     * Examines only the first one or two chars of str, which must be non-empty.
     */
    private static boolean isEmojiCharacter(String str) {
        char codePoint = str.charAt(0);
        // A high surrogate is combined with the next char into a code point: 0xD83D then 0xDE00
        // gives 0x3D*0x400 + 0x200 + 0x10000 = 0x1F600, which lies inside 0x1D000 to 0x1F77F.
        if (codePoint >= 0xD800 && codePoint <= 0xDBFF) {
            if (str.length() > 1) {
                char codePoint2 = str.charAt(1);
                int uc = ((codePoint - 0xD800) * 0x400) + (codePoint2 - 0xDC00) + 0x10000;
                if (uc >= 0x1D000 && uc <= 0x1F77F) {
                    return true;
                }
            }
        } else {
            // Any other two-char string counts only when its second char is U+20E3; a single char
            // is matched against the fixed ranges below.
            if (str.length() > 1) {
                char codePoint3 = str.charAt(1);
                return codePoint3 == 0x20E3;
            }
            if ((codePoint >= 0x2100 && codePoint <= 0x27FF)
                    || (codePoint >= 0x2B05 && codePoint <= 0x2b07)
                    || (codePoint >= 0x2934 && codePoint <= 0x2935)
                    || (codePoint >= 0x3297 && codePoint <= 0x3299)
                    || codePoint == 0xa9 || codePoint == 0x303d
                    || codePoint == 0x3030 || codePoint == 0x2b55 || codePoint == 0x2b1c
                    || codePoint == 0x2b1b || codePoint == 0x2b50) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否包含颜文字，包含时返回false
     */
    public static boolean hasNoEmoji(String str) {
        // Null or empty input returns false, the same answer as text that contains an emoji.
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        boolean hasEmoji = false;
        // split("") yields one string per char; when the result begins with an empty element,
        // start skips it so isEmojiCharacter is never given an empty string.
        String[] split = str.split("");
        int start = split.length > 0 && split[0].isEmpty() ? 1 : 0;
        int len = split.length - start;
        String[] chars = new String[len];
        System.arraycopy(split, start, chars, 0, chars.length);
        for (int i = 0; i < chars.length; i++) {
            hasEmoji = isEmojiCharacter(chars[i]);
            if (hasEmoji) {
                break;
            }
        }
        return !hasEmoji;
    }

    /**
     * 是否为空
     */
    public static boolean isNull(String str) {
        // Null, empty and any casing of none, such as None or NONE, all count as absent.
        if (TextUtils.isEmpty(str)) {
            return true;
        }
        if (TextUtils.equals("none", str.toLowerCase())) {
            return true;
        }
        return false;
    }

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        // A rejected click leaves lastClickTime untouched, so the window runs from the last
        // accepted click: accepted at 1000, a click at 1800 is rejected while one at 1801 is
        // accepted and becomes the new reference.
        if (lastClickTime >= time - 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static void setBackgroundTint(View view, @ColorInt int color) {
        if (view == null) {
            return;
        }
        try {
            // Any exception from wrapping or tinting is caught and printed, leaving the view
            // unchanged if it happens before setBackground.
            Drawable drawable = DrawableCompat.wrap(view.getBackground());
            DrawableCompat.setTint(drawable, color);
            view.setBackground(drawable);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        Drawable differentStateDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(differentStateDrawable, color);
        return differentStateDrawable;
    }

    /**
     * Computes completed years in the default time zone: the year difference, floored at 0, minus
     * one if this year's birthday has not arrived. Today at month 3 day 10 with a birth 24 years
     * earlier at month 3 day 11 gives equal months and a negative day difference, so 23.
     */
    public static String getAgeFromBirthTime(long timeStamp) {

        // The same Calendar is reused for the birth time, so today's fields must be read before
        // setTimeInMillis overwrites them.
        Calendar now = Calendar.getInstance();
        int nowYear = now.get(Calendar.YEAR);
        int nowMonth = now.get(Calendar.MONTH) + 1;
        int nowDay = now.get(Calendar.DAY_OF_MONTH);

        now.setTimeInMillis(timeStamp);
        int theYear = now.get(Calendar.YEAR);
        int theMonth = now.get(Calendar.MONTH) + 1;
        int theDay = now.get(Calendar.DAY_OF_MONTH);

        int age = nowYear - theYear > 0 ? nowYear - theYear : 0;

        age = age - (nowMonth - theMonth < 0 ? 1 : 0);
        if (nowMonth - theMonth == 0) {
            age = age - (nowDay - theDay < 0 ? 1 : 0);
        }
        return age + "";
    }

    public static boolean regularJudge(String data, String rule) {
        // The pattern is compiled on every call, and find() succeeds on a match anywhere in data,
        // so rule needs ^ and $ to test the whole string.
        Pattern pattern = Pattern.compile(rule);
        Matcher matcher = pattern.matcher(data);
        return matcher.find();   //进行规则判断
    }


    public static void setWatchTime(Context context, long time) {
        SPUtil.putLong(context, "WATCH_ROOM_TIME", time, false);
    }

    public static long getWatchTime(Context context) {
        // Returns 0 when no time has been stored under WATCH_ROOM_TIME.
        return SPUtil.getLong(context, "WATCH_ROOM_TIME", 0, false);
    }

    /**
     * A new dialog is built only when null is passed, so callers keep the returned instance and
     * pass it back to reuse it; a reused dialog keeps its texts and listener and is shown only if
     * not already showing. Confirming opens PayActivity.
     */
    public static ConfirmDialog showVerifyDialog(ConfirmDialog dialog, Context context) {
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setContentFirst(context.getString(R.string.dialog_text111));
            dialog.setContentSecond(context.getString(R.string.dialog_text112));
            dialog.setConfirmText(context.getText(R.string.text452));
            dialog.setConfirmListener((view) -> {
                IntentUtil.gotoActivity(context, PayActivity.class);
            });
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Returns rawUrl unchanged when urlEncrypt is false. Otherwise abs(hashCode) % 10 of the MD5
     * of tl + id + _ + user id + _ + time picks a start index 0 to 9 for a 16-char AES key, e.g.
     * index 3 takes chars 3 to 18, so the digest needs at least 25 chars. Any failure returns an
     * empty string.
     */
    public static String getVideoUrl(final boolean urlEncrypt, final String rawUrl, final String id, final String time) {
        String url = rawUrl;
        if(urlEncrypt) {
            try {
                String str = MD5Util.md5Encode("tl" + id + "_" + ZhAccount.getInstance().getUserId() + "_" + time);
                int index = Math.abs(str.hashCode()) % 10;
                String aes_of_md5 = str.substring(index, index + 16);
                String content = AESEncryption.decrypt(url, aes_of_md5);
                url = content;
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.i("aes---------解密失败");
                url = "";
            }

       }

        return url;
    }

    public static String getPlayUrl(RoomSimpleBean roomSimpleBean) {
        // Encrypted file content takes priority and is written to a local playlist; otherwise the
        // play URL is decrypted only when flagged.
        if(roomSimpleBean.isPlayFileEncypt()) {
            return getVideoContent(roomSimpleBean.getPlayFile(), roomSimpleBean.getRoomId(), roomSimpleBean.getUserIP(), roomSimpleBean.getReqTime());
        } else {
            return getVideoUrl(roomSimpleBean.isPlayUrlEncypt(), roomSimpleBean.getPlayUrl(), roomSimpleBean.getRoomId(), roomSimpleBean.getReqTime());
        }
    }
    public static String getPlayUrl(String ucode, BuyReplayResultBean buyReplayResultBean) {
        // Same choice as the room overload, with ucode as the id in both key derivations.
        if(buyReplayResultBean.isAvFileEncypt()) {
            return getVideoContent(buyReplayResultBean.getAvFile(), ucode, buyReplayResultBean.getUserIp(), buyReplayResultBean.getReqTime());
        } else {
            return getVideoUrl(buyReplayResultBean.isAvUrlEncypt(), buyReplayResultBean.getPlayUrl(), ucode, buyReplayResultBean.getReqTime());
        }
    }

        public static String getPlayUrl(LiveBean liveBean) {
        // getRoomData must be non-null, since both the pull URL and the room id come from it.
        return getVideoUrl(liveBean.isPlayUrlEncypt(), liveBean.getRoomData().getPullUrl(), liveBean.getRoomData().getRoomId(), liveBean.getReqTime());
    }
    public static String getPlayUrl(ProductBean productBean) {
        if(productBean.isPlayUrlEncypt()) {
            return getVideoUrl(productBean.isPlayUrlEncypt(), productBean.getProductUrl(), productBean.getProductId(), productBean.getReqTime());
        }
        return productBean.getProductUrl();
    }

    public static String getPlayUrl(String roomId, String playUrl, PayStateBean payStateBean){
        // The m3u8 URL is decrypted only when both flags are set; otherwise the caller's playUrl
        // is returned and the bean's URL is ignored.
        if(payStateBean.hasEncrypt()&&payStateBean.isUrlEncrypt()) {
           return getVideoUrl(payStateBean.isUrlEncrypt(), payStateBean.getM3u8Url(), roomId, payStateBean.getReqTime());
        }else {
            return playUrl;
        }
    }
    /**
     * Key derivation mirrors getVideoUrl but uses the tlplroom prefix and the user IP. The
     * plaintext goes to the one shared LOCAL_M3U8_NAME file, so each call overwrites the previous
     * playlist; any failure returns an empty string.
     */
    public static String getVideoContent(String fileContent, String roomId, String userIp, String reqTime) {
        String url = "";
        try {
            String str = MD5Util.md5Encode("tlplroom" + roomId + "_" + userIp + "_" + reqTime);
            int index = Math.abs(str.hashCode()) % 10;
            String aes_of_md5 = str.substring(index, index + 16);
            String content = AESEncryption.decrypt(fileContent, aes_of_md5);
            url = writeFile(content, LOCAL_M3U8_NAME);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.i("aes---------解密失败");
        }
        return url;
    }

    /**
     * Static final and initialised when the class loads, so it is set before any method of this
     * class runs even though it is declared after its first use.
     */
    private static final String  LOCAL_M3U8_NAME = FileUtil.getSDSavePath("/.at/m3u8/") + "a.m3u8";
    public static String writeFile(String content, String name) {
        String url = "";
        try {
            File file = new File(name);
            if (!file.exists()) {
                file.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(content.getBytes());
            }
            url = String.format("http://127.0.0.200:%d%s",
                    5362, file.getAbsolutePath());
        } catch (Exception e1) {
            url = "";
            e1.printStackTrace();
        }
        return url;
    }

    /**
     * Removes the shared playlist written by getVideoContent; errors are only printed.
     */
    public static void delLocatm3u8() {
        try {
            File file = new File(LOCAL_M3U8_NAME);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Only a BitmapDrawable is released: its bitmap is recycled unless already recycled, then the
     * view is cleared so it does not draw it again. Other drawables stay in place, and exceptions
     * are ignored.
     */
    public static void cleanImageView(ImageView imgImageView) {
        if (null == imgImageView) {
            return;
        }
        try {
            if (!(imgImageView.getDrawable() instanceof BitmapDrawable)) {
                return;
            }
            BitmapDrawable bd = (BitmapDrawable) imgImageView.getDrawable();
            if (bd.getBitmap() != null && !bd.getBitmap().isRecycled()) {
                bd.getBitmap().recycle();
            }
            LogUtil.d("-------cleanImageView-------释放ImageView的图片资源");
            imgImageView.setImageDrawable(null);
        } catch (Exception e){
        }
    }

    public static void recycleWebView(WebView webView) {
        if (webView != null) {
            // The view is detached before destroy(), and its parent is cast to ViewGroup.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                (( ViewGroup ) parent).removeView(webView);
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }


    /**
     * Parameters are appended with &, so str must already carry a query string. Logged-in users
     * add otherParams JSON built from user name and code; clientId is appended only when str does
     * not mention it; customField JSON holds device model, OS release, a fixed app version and
     * login type. JSON is appended without URL encoding before the ACTION_VIEW intent starts.
     */
    public static void toCustomer(Context context, String str, String clientId) {
        if (context == null) {
            return;
        }
        StringBuilder url = new StringBuilder();
        CustomerFieldBean customerFieldBean = new CustomerFieldBean();
        customerFieldBean.setPhone_Model(Build.MODEL);
        customerFieldBean.setSystem_Model(Build.VERSION.RELEASE);
        customerFieldBean.setApp_Version("6.9.3.2");
        customerFieldBean.setLogin_Type(ZhAccount.getInstance().getLoginUserBean().getLoginType());

        url.append(str);
        if (ZhAccount.getInstance().hasLogin(context)) {
            CustomerBean customerBean = new CustomerBean(context.getString(R.string.customer_text, ZhAccount.getInstance().getLoginUserBean().getUserName(), ZhAccount.getInstance().getLoginUserBean().getUserCode()));
            url.append("&otherParams=").append(JsonUtils.shareJsonUtils().parseObj2Json(customerBean));
        }
        if (!str.matches(".*clientId.*")) {
            url.append("&clientId=").append(clientId);
        }
        url.append("&customField=").append(JsonUtils.shareJsonUtils().parseObj2Json(customerFieldBean));
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url.toString()));
        context.startActivity(intent);

    }
    public static boolean isDestroy(Activity mActivity) {
        // True for null, finishing, or on API 17 and above destroyed activities.
        return mActivity == null || mActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mActivity.isDestroyed());
    }

    public static boolean isDestroy(Context context) {
        // Activities are checked for finishing or destroyed state; any other context counts as
        // destroyed only when null.
        if(context instanceof Activity) {
            Activity mActivity = (Activity) context;
           return mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed();
        } else if(context instanceof FragmentActivity) {
            FragmentActivity mActivity = (FragmentActivity) context;
            return mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing();
        } else {
            return context == null;
        }
    }

    public static boolean canOptimizeVideo(String videoUrl) {
        return getVideoUrlType(videoUrl) != -1;
    }

    /**
     * Checked in order: 1 for m3u8 matched case-insensitively, 2 for mp4 and 3 for flv matched
     * case-sensitively, and -1 for empty or other URLs; canOptimizeVideo accepts all three.
     */
    public static int getVideoUrlType(String videoUrl) {
        if(TextUtils.isEmpty(videoUrl)) {
            return -1;
        }
        if(videoUrl.toLowerCase().contains(".m3u8")) {
            return 1;
        } else if (videoUrl.contains(".mp4")){
            return 2;
        } else if (videoUrl.contains(".flv")) {
            return 3;
        } else {
            return -1;
        }
    }

    /**
     * An explicit icon URL wins. Otherwise the code is looked up by title type: system_noble and
     * system_vip use their own tables, while an empty or other type uses the title table with
     * ifExpire == 1 as the expired flag. A null bean gives an empty string.
     */
    public static String getIconUrl(UserTitleBean titleBean) {
        if(titleBean == null) {
            return "";
        }
        if(TextUtils.isEmpty(titleBean.getIconUrl())) {
            String code = titleBean.getCode();
            if(TextUtils.isEmpty(titleBean.getTitleType())) {
               return UserResDataHelper.getInstance(BaseApplication.getInstance()).getTitleUrl(code, titleBean.getIfExpire()==1);
            } else {
                String videoType = titleBean.getTitleType();
                switch (videoType) {
                    case "system_noble":
                        return UserResDataHelper.getInstance(BaseApplication.getInstance()).getNobleUrl(code);
                    case "system_vip":
                        return UserResDataHelper.getInstance(BaseApplication.getInstance()).getVipIconUrl(code);
                    default:
                        return UserResDataHelper.getInstance(BaseApplication.getInstance()).getTitleUrl(code, titleBean.getIfExpire()==1);
                }
            }
        } else {
            return titleBean.getIconUrl();
        }
    }
    /**
     * Divides amount by rate to reserve decimals with banker's rounding: 10.25 over 1 at one place
     * gives 10.2, and 10.35 gives 10.4. new BigDecimal(rate) keeps the exact binary value of the
     * double, a zero rate throws ArithmeticException, and a non-numeric amount throws
     * NumberFormatException.
     */
    public static String fourDiscardSixInto(String amount, double rate, int reserve) {
        BigDecimal amt = new BigDecimal(amount);
        BigDecimal rat = new BigDecimal(rate);
        return amt.divide(rat, reserve, BigDecimal.ROUND_HALF_EVEN).toString();
    }

}
