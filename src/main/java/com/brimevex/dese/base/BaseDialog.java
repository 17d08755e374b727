/*
 * Base for the app's view-binding dialogs: the subclass supplies a binding during construction,
 * and its root view becomes the content in onCreate. Helpers cover strings, toasts and HTTP posts
 * whose results are dropped once the owning activity is finishing or destroyed. Others navigate to
 * live, replay, VR, profile and product screens, or request runtime permissions.
 */
package com.brimevex.dese.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.viewbinding.ViewBinding;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.ProductDetailActivity;
import com.brimevex.dese.activity.VrPlayerActivity;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.List;
import java.util.Map;

public abstract class BaseDialog extends Dialog {
    /**
     * Built once in the constructor and reused each time the dialog is created.
     */
    private final View contentView;
    /**
     * Stored as passed in; helpers use it to check the owning activity's state and to start
     * activities.
     */
    protected Context context;

    protected BaseDialog(Context context) {
        this(context, R.style.default_dialog_style);
    }

    /**
     * getViewBinding runs inside this constructor, before any subclass field initializers or
     * constructor body, so an implementation may use context but not the subclass's own fields.
     */
    protected BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        ViewBinding vb = getViewBinding();
        contentView = vb.getRoot();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void show() {
        //在Activity销毁或死亡时弹Dialog会崩溃
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }
        super.show();
    }

    /**
     * Must return a non-null binding; it is called once, from the constructor.
     */
    protected abstract ViewBinding getViewBinding();

    protected final String getString(@StringRes int id) {
        return context.getString(id);
    }

    public final String getString(@StringRes int id, Object... args) {
        return context.getString(id, args);
    }

    protected final void showToast(@StringRes int textId) {
        showToast(context.getString(textId));
    }

    protected final void showToast(String text) {
        ToastUtil.show(context, text);
    }

    protected final <T> void getHttpData(String method, Map<String, Object> params, ResultCallback<T> resultCallback) {
        getHttpData(method, params, null, resultCallback);
    }

    protected final <T> void getHttpData(String method, Map<String, Object> params, String tag, ResultCallback<T> resultCallback) {
        // 回调时Activity可能已销毁, 需先判断再分发
        HttpUtil.getInstance().post(context, method, params, tag, new ResultCallback<T>(resultCallback.getType()) {
            @Override
            public void onError(String code, String message) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) return;
                }
                resultCallback.onError(code, message);
            }

            @Override
            public void onResponse(String code, String message, T data) {
                if (context instanceof Activity) {
                    Activity activity = (Activity) context;
                    if (activity.isFinishing() || activity.isDestroyed()) return;
                }
                resultCallback.onResponse(code, message, data);
            }
        });
    }

    /**
     * Starts the live room directly with ROOM_ID and IS_VIDEO_LIVE; the other jump helpers go
     * through IntentUtil with a bundle.
     */
    protected void jumpToLiveRoom(String roomId, boolean isVideoRoom) {
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        bundle.putBoolean("IS_VIDEO_LIVE", isVideoRoom);
        Intent intent = new Intent(context, LiveAudienceQiNiuActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    protected void jumpToReplay(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        IntentUtil.gotoActivity(context, ReplayQiNiuActivity.class, bundle);
    }

    protected void toVrPlay(String roomId) {
        Bundle bundle = new Bundle();
        bundle.putString("ROOM_ID", roomId);
        IntentUtil.gotoActivity(context, VrPlayerActivity.class, bundle);
    }

    protected void jumpToPerson(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("TARGET_USER_ID", userId);
        IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
    }

    /**
     * The image position travels under IMAGE_INDEX next to the product id, for the detail screen
     * to read.
     */
    protected void jumpToWatchProduct(String productId, int imgPosition) {
        Bundle bundle = new Bundle();
        bundle.putInt("IMAGE_INDEX", imgPosition);
        bundle.putString("PRODUCT_ID", productId);
        IntentUtil.gotoActivity(context, ProductDetailActivity.class, bundle);
    }

    /**
     * Below Android 6.0 permissions are granted at install, so success is reported at once without
     * a request. If the activity is finishing or destroyed, the method returns and neither
     * callback method runs.
     */
    protected void applyPermissions(AndroidPermissionsCallBack callBack, String[]... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            callBack.applySuccess();
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }
        XXPermissions.setCheckMode(false);
        XXPermissions xxPermissions = XXPermissions.with(context);
        xxPermissions.permission(permissions);
        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean isAll) {
                // A partial grant only shows a toast; applySuccess requires every requested
                // permission.
                if (isAll) {
                    callBack.applySuccess();
                } else {
                    showToast(R.string.premission_fail_hint);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean isNever) {
                // A permanent denial shows a hint instead of calling applyFail; only ordinary
                // denials reach the callback.
                if (isNever) {
                    showToast(R.string.text1028);
                } else {
                    callBack.applyFail();
                }
            }
        });
    }
}
