/*
 * Turns calls that arrive from a web page through the DWebView JS bridge into native actions on
 * the hosting screen. pageAction reads the shared fields content, dataId and linkUrl from the
 * request map. It then switches on the callback type to do one of these: restyle the status bar or
 * title bar, copy text, pay, share, save a poster, run the account log-off check, open login or a
 * user card, or close the page. Any type it does not recognise is handed to AppChainUtils. The
 * constructor's context is cast to BaseActivity for most actions. Results go back to the page
 * through the CompletionHandler or through dWebView.callHandler. pageAction and the network
 * callbacks check isDestroy first so they do not act on a closed activity.
 */
package com.brimevex.dese.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.fastjson.JSON;
import com.cc.weblib.dsbridge.CompletionHandler;
import com.cc.weblib.dsbridge.DWebView;
import com.cc.weblib.dsbridge.DsBridgeRequestData;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.jaeger.library.StatusBarUtil;
import com.umeng.umzid.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.LogOffStartActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.TitleView;
import com.brimevex.dese.bean.CustomerServiceUrlBean;
import com.brimevex.dese.bean.ShareBean;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.ShareDialog;
import com.brimevex.dese.event.EventShowPersonCard;
import com.brimevex.dese.ui.login.TLLoginActivity;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.PageActionCallBack;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

public class WebViewCallBackHelper {

    /**
     * pageAction, requestLogOffCheck and requestCustomerUrl all cast this to BaseActivity without
     * checking its type first.
     */
    private Context context;

    /**
     * Title bar changed by the jsNav* actions. Those branches do nothing when it is null.
     */
    private TitleView titleView;

    public WebViewCallBackHelper(Context context, TitleView titleView, DWebView dWebView) {
        this.context = context;
        this.titleView = titleView;
        this.dWebView = dWebView;
    }

    /**
     * Used to notify the page with savePosterFinish once a poster has been written to storage.
     */
    private DWebView dWebView;

    /**
     * The object argument is checked by the close, gift and log-off paths to decide whether a
     * DialogFragment or Dialog should be dismissed instead of finishing the activity. Any
     * exception from any branch is caught at the end and only printed, so the page gets no reply
     * in that case.
     */
    public void pageAction(DsBridgeRequestData dsBridgeRequestData, Object object, CompletionHandler completionHandler, PageActionCallBack pageActionCallBack) {
        try {
            if (isDestroy(context)) {
                return;
            }
            // content prefers imageEncodeing and falls back to the content key only when that gave
            // nothing. This lets poster image data and plain text share one variable across
            // branches.
            String linkUrl = null, content = null, dataId = null;
            if (dsBridgeRequestData.getHttpMap() != null) {
                if (dsBridgeRequestData.getHttpMap().containsKey("imageEncodeing")) {
                    content = String.valueOf(dsBridgeRequestData.getHttpMap().get("imageEncodeing"));
                }
                if (TextUtils.isEmpty(content) && dsBridgeRequestData.getHttpMap().get("content") != null) {
                    content = String.valueOf(dsBridgeRequestData.getHttpMap().get("content"));
                }
                if (dsBridgeRequestData.getHttpMap().get("dataId") != null) {
                    dataId = String.valueOf(dsBridgeRequestData.getHttpMap().get("dataId"));
                }
                if (dsBridgeRequestData.getHttpMap().get("linkUrl") != null) {
                    linkUrl = String.valueOf(dsBridgeRequestData.getHttpMap().get("linkUrl"));
                }
            }
            // The cast happens before the switch, so a context that is not a BaseActivity ends the
            // whole call in the catch, even for branches that never use baseActivity.
            BaseActivity baseActivity = (BaseActivity) context;
            switch (dsBridgeRequestData.getJsCallbackType()) {
                case "statusBarBg":
                    LogUtil.e("----setStatusBarbg------" + content);
                    // Only strings starting with # are tried, for example "#FF3366". A malformed
                    // value makes Color.parseColor throw; that is caught here, so the bar keeps
                    // its colour. The value 20 is passed as StatusBarUtil's alpha argument.
                    if (!TextUtils.isEmpty(content)) {
                        if (content.startsWith("#")) {
                            try {
                                StatusBarUtil.setColor(baseActivity, Color.parseColor(content), 20);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
                // Tells pageActionCallBack that the page supplied its own title, but only when a
                // title view exists.
                case "jsNavTitle":
                    if (isDestroy(context)) {
                        return;
                    }
                    if (titleView != null) {
                        titleView.setTitleText(content);
                        if (pageActionCallBack != null) {
                            pageActionCallBack.setTitleCallback(true);
                        }
                    }
                    break;
                // Hides the right button by clearing both its text and its click listener.
                case "jsNavRightBtnHidden":
                    if (titleView != null) {
                        titleView.setRightText("");
                        titleView.setRightClickListener(null);
                    }
                    break;
                case "jsSetRightBtn":
                    // The icon is 17 sp tall, and adjustViewBounds lets its width follow the
                    // image's aspect ratio. A click forwards to AppChainUtils with this branch's
                    // callback type and the dataId, which is copied into a final local so the
                    // lambda can capture it.
                    String imageIcon = (String) dsBridgeRequestData.getHttpMap().get("imageIcon");
                    ImageView rightImgView = new ImageView(context);
                    rightImgView.setAdjustViewBounds(true);
                    rightImgView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DisplayUtil.sp2px(context, 17)));
                    ImageLoaderUtils.getInstance().load(context, imageIcon, rightImgView);
                    titleView.setRightView(rightImgView);
                    String finalDataId = dataId;
                    titleView.setRightClickListener(v ->
                            AppChainUtils.toAppChain(context, dsBridgeRequestData.getJsCallbackType(), finalDataId)
                    );
                    break;
                case "jsNavTitleHidden":
                    if (titleView != null) {
                        titleView.setVisibility(View.GONE);
                    }
                    break;
                case "jsNavTitleShow":
                    if (titleView != null) {
                        titleView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Text is trimmed before copying. Empty content leaves the clipboard unchanged.
                case "jsCopy":
                    if (isDestroy(context)) {
                        return;
                    }
                    if (!TextUtils.isEmpty(content)) {
                        ClipboardManager c = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                        c.setText(content.trim());
                    }
                    break;
                case "jsToAliPay":
                    toPay(baseActivity, dsBridgeRequestData, completionHandler);
                    break;
                // Only subType jsPartnerShare opens a dialog. The whole request map is converted
                // through fastjson into a ShareBean, which is marked as share type 2. Any other
                // subType returns early, and a missing subType falls through to break with no
                // effect.
                case "jsShare":
                    if (dsBridgeRequestData.getHttpMap() == null) {
                        return;
                    }
                    if (dsBridgeRequestData.getHttpMap().get("subType") != null) {
                        if (TextUtils.equals("jsPartnerShare", (String) dsBridgeRequestData.getHttpMap().get("subType"))) {
                            ShareBean shareBean = JSON.parseObject(JSON.toJSONString(dsBridgeRequestData.getHttpMap()), ShareBean.class);
                            shareBean.setShareType(2);
                            ShareDialog dialog = new ShareDialog(baseActivity, shareBean);
                            dialog.show();
                        } else {
                            return;
                        }
                    }
                    break;
                // Accepted and ignored, so it does not reach the default jump handling below.
                case "InviteShare":
                    break;
                case "jsLogoff":
                    requestLogOffCheck(object);
                    break;
                case "jsLogin":
                    IntentUtil.gotoActivity(context, TLLoginActivity.class);
                    break;
                case "jsOpenUserInfoCard":
                    if (dsBridgeRequestData.getHttpMap() == null) {
                        return;
                    }
                    if (dsBridgeRequestData.getHttpMap().containsKey("userId")) {
                        if (dsBridgeRequestData.getHttpMap().get("userId") != null) {
                            String userId = (String) dsBridgeRequestData.getHttpMap().get("userId");
                            EventBusUtil.getInstance().post(new EventShowPersonCard(userId));
                        }
                    }
                    break;
                // Closes a hosting DialogFragment. When the page is in an activity, nothing
                // happens.
                case "jsGotoSendGift":
                    if (object instanceof DialogFragment) {
                        DialogFragment dialogFragment = (DialogFragment) object;
                        dialogFragment.dismiss();
                    }
                    break;
                // Answers the page immediately through completionHandler, sending the logged-in
                // account's info serialized as JSON.
                case "jsGetUserInfo":
                    LogUtil.e("abner web set:" + ZhAccount.getInstance().getLoginInfoBean().getRoomId());
                    String userInfo = JsonUtils.shareJsonUtils().parseObj2Json(ZhAccount.getInstance().getLoginInfoBean());
                    LogUtil.e("completionHandler jsGetUserInfo:" + userInfo);
                    completionHandler.complete(userInfo);
                    break;
                // Dismisses the DialogFragment that holds the page if there is one; otherwise the
                // whole activity finishes.
                case "jsCloseH5":
                    if (object instanceof DialogFragment) {
                        ((DialogFragment) object).dismiss();
                    } else {
                        baseActivity.finish();
                    }
                    break;
                // Null content becomes an empty string so the file name and the decoding step
                // always get a value. Storage permission is requested first. The work then runs on
                // a new thread and posts toasts and the media scan back to the UI thread.
                case "jsSavePoster":
                    String strUrl = content == null ? "" : content;
                    applyPermissions(new AndroidPermissionsCallBack() {
                                         @Override
                                         public void applySuccess() {
                                             new Thread(() -> {
                                                 try {
                                                     // Naming the file by the MD5 of its source means
                                                     // saving the same poster twice writes to the same
                                                     // file.
                                                     String saveName = MD5Util.md5Encode(strUrl) + ".png";
                                                     File imageFile = FileUtil.createSysPictureFile(context.getString(R.string.app_name) + "/" + saveName);
                                                     // Remote images are loaded, anything else is treated as base64
                                                     Bitmap posterBitmap = null;
                                                     // A value starting with http is fetched through
                                                     // ImageLoaderUtils. Any other string, including an
                                                     // empty one, goes to base64ToBitmap.
                                                     if (!TextUtils.isEmpty(strUrl) && strUrl.startsWith("http")) {
                                                         posterBitmap = ImageLoaderUtils.getInstance().load(strUrl);
                                                     } else {
                                                         posterBitmap = ImageUtil.base64ToBitmap(strUrl);
                                                     }
                                                     if (posterBitmap == null) {
                                                         baseActivity.runOnUiThread(() -> {
                                                             ToastUtil.show(context, context.getString(com.zhkate.fzzuxb.R.string.picture_save_fail));
                                                         });
                                                         return;
                                                     }
                                                     baseActivity.runOnUiThread(() -> {
                                                         ToastUtil.show(context, context.getString(com.zhkate.fzzuxb.R.string.toast5));
                                                     });
                                                     // Only a successful write notifies the page and
                                                     // triggers the scan. The file is reported both
                                                     // through MediaScannerConnection.scanFile and
                                                     // through the ACTION_MEDIA_SCANNER_SCAN_FILE
                                                     // broadcast, so gallery apps pick it up.
                                                     if (ImageUtil.saveBitmap(posterBitmap, imageFile)) {
                                                         dWebView.callHandler("savePosterFinish", null, null);
                                                         baseActivity.runOnUiThread(() -> {
                                                             MediaScannerConnection.scanFile(baseActivity, new String[]{imageFile.getAbsolutePath()}, null, null);
                                                             Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                                             Uri uri = Uri.fromFile(imageFile);
                                                             intent.setData(uri);
                                                             baseActivity.sendBroadcast(intent);
                                                         });
                                                     }
                                                 } catch (Exception e) {
                                                     e.printStackTrace();
                                                 }
                                             }).start();
                                         }

                                         @Override
                                         public void applyFail() {
                                             ToastUtil.show(context, context.getString(com.zhkate.fzzuxb.R.string.text111));
                                         }
                                     }
                            , AppPermission.FILE);
                    break;
                // Unrecognised callback types become an in-app jump built from the jump type,
                // callback type, dataId and linkUrl.
                default:
                    AppChainUtils.toAppChain(context, dsBridgeRequestData.getJumpType(), dsBridgeRequestData.getJsCallbackType(), dataId, linkUrl);
                    break;
            }

        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Does nothing when the request has no map. serverUrl is prefixed with "/" to form the path,
     * and the whole map is sent as parameters. Only success answers the page, echoing the request
     * back as JSON. Error and cancel show a toast and leave the JS call without a reply.
     */
    private void toPay(Activity mActivity, DsBridgeRequestData requestData, CompletionHandler handler) {
        if (requestData.getHttpMap() != null) {
            String url = (String) requestData.getHttpMap().get("serverUrl");
            AliPayUtil aliPayUtil = new AliPayUtil(mActivity);
            aliPayUtil.pay("/" + url, requestData.getHashMapHttpMap(), new AliPayUtil.PayResultListener() {
                @Override
                public void onPaySuccess(Object message) {
                    handler.complete(JsonUtils.shareJsonUtils().parseObj2Json(requestData));
                }

                @Override
                public void onPayError() {
                    ToastUtil.show(mActivity, mActivity.getString(com.zhkate.fzzuxb.R.string.toast22));
                }

                @Override
                public void onPayCancel() {
                    ToastUtil.show(mActivity, mActivity.getString(com.zhkate.fzzuxb.R.string.toast23));
                }
            });
        }
    }

    /**
     * Asks the server, with an empty body, whether this account may be closed. A loading indicator
     * is shown, and each callback hides it once it runs.
     */
    private void requestLogOffCheck(Object object) {
        if (isDestroy(context)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.showLoadingTips();
        HashMap<String, Object> map = new HashMap<>();
        HttpUtil.getInstance().post(context, "/ely/pDeer/user/logOffCheckAccount", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                if (isDestroy(context)) {
                    return;
                }
                baseActivity.dismissTips();
                // Two specific error codes get a dialog showing the server's message, with a
                // customer-service button and a button that closes this screen. Any other error is
                // only shown as a toast.
                if ("101054".equals(code) || "101023".equals(code)) {
                    ConfirmDialog logOffHintDialog = new ConfirmDialog(baseActivity);
                    logOffHintDialog.setContentSecond(msg);
                    logOffHintDialog.setCancelText(context.getString(com.zhkate.fzzuxb.R.string.contact_customer_service));
                    logOffHintDialog.setConfirmText(context.getString(com.zhkate.fzzuxb.R.string.text4241));
                    logOffHintDialog.setCancelListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            requestCustomerUrl();
                        }
                    });
                    logOffHintDialog.setConfirmListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            baseActivity.finish();
                        }
                    });
                    logOffHintDialog.show();
                } else {
                    ToastUtil.show(context, msg);
                }
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (isDestroy(context)) {
                    return;
                }
                baseActivity.dismissTips();
                IntentUtil.gotoActivity(baseActivity, LogOffStartActivity.class);
                // After the log-off screen opens, the current page is closed: a hosting
                // DialogFragment is dismissed, and otherwise the activity finishes, since context
                // has already been used as a BaseActivity here.
                if (object instanceof DialogFragment) {
                    DialogFragment dialogFragment = (DialogFragment) object;
                    dialogFragment.dismiss();
                } else if (context instanceof BaseActivity) {
                    baseActivity.finish();
                } else if (object instanceof Dialog) {
                    Dialog dialog = (Dialog) object;
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Fetches the customer-service address and client id, then opens the support page through
     * CommonUtil. A null bean only hides the loading indicator.
     */
    private void requestCustomerUrl() {
        if (isDestroy(context)) {
            return;
        }
        BaseActivity baseActivity = (BaseActivity) context;
        baseActivity.showLoadingTips();
        HashMap<String, Object> map = new HashMap<>();
        HttpUtil.getInstance().post(context, "/ely/index/kf", map, new ResultCallback<CustomerServiceUrlBean>() {
            @Override
            public void onError(String code, String msg) {
                if (isDestroy(context)) {
                    return;
                }
                baseActivity.dismissTips();
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String code, String msg, CustomerServiceUrlBean bean) {
                if (isDestroy(context)) {
                    return;
                }
                baseActivity.dismissTips();
                if (bean != null) {
                    CommonUtil.toCustomer(baseActivity, bean.getCustomerServiceUrl(), bean.getClientId());
                }
            }
        });
    }

    /**
     * Each vararg is one group of permissions, such as AppPermission.FILE above. Before Android
     * 6.0 permissions are granted at install time, so success is reported at once. Success
     * otherwise needs every requested permission granted. A partial grant and a denial are handled
     * here with different toasts rather than through the callback.
     */
    public void applyPermissions(AndroidPermissionsCallBack androidPermissionsCallBack, String[]... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            androidPermissionsCallBack.applySuccess();
            return;
        }
        // Switches off XXPermissions' check mode before the request is built.
        XXPermissions.setCheckMode(false);
        XXPermissions xxPermissions = XXPermissions.with(context).permission(permissions);
        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                if (allGranted) {
                    androidPermissionsCallBack.applySuccess();
                } else {
                    ToastUtil.show(context, com.zhkate.fzzuxb.R.string.premission_fail_hint);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                ToastUtil.show(context, com.zhkate.fzzuxb.R.string.text1028);
            }
        });

    }

    /**
     * A null context counts as destroyed. Any other context that is not an activity counts as
     * alive.
     */
    public boolean isDestroy(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        } else {
            return context == null;
        }
    }
}
