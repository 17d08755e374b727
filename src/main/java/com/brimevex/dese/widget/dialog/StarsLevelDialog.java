/*
 * Asks the user to rate a room with stars and an optional note, then saves the rating through an
 * HTTP call. The dialog cannot be cancelled by back or outside taps, so only the confirm button's
 * request closes it. A rating below one star shows a toast and sends nothing; otherwise a loading
 * tip shows on the hosting activity and is cleared, with the dialog dismissed, whether the request
 * succeeds or fails.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetStarsLevelDialogBinding;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 评星弹窗
 */
public class StarsLevelDialog extends BaseDialog {
    private DeseWidgetStarsLevelDialogBinding binding;
    private final String roomId;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetStarsLevelDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    public StarsLevelDialog(Context mContext, String roomId) {
        super(mContext, R.style.dialog_style);
        this.roomId = roomId;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.btnConfirm.setOnClickListener(v -> requestSaveScore());
    }

    /**
     * 请求保存评分
     */
    private void requestSaveScore() {
        // The rating is cut to a whole number, so 2.5 stars is sent as 2 and 0.5 stars as 0, which
        // is rejected.
        int score = (int) binding.ratingBar.getRating();
        if (score <= 0) {
            ToastUtil.show(context, context.getString(R.string.dialog_live_close_title));
            return;
        }
        // The context must be a BaseActivity, or this cast throws ClassCastException.
        BaseActivity activity = (BaseActivity) context;
        if (activity != null) {
            activity.showLoadingTips();
        }

        Map<String, Object> map = new HashMap<>();
        map.put("dataId", roomId);
        map.put("otherInfo", binding.etHint.getText().toString());
        map.put("score", score);
        // The request pairs the room id with the fixed data type roomPushScore.
        map.put("dataType", "roomPushScore");

        getHttpData("/ely/tfScore/save", map, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String msg) {
                if (activity != null) {
                    activity.dismissTips();
                }
                if (StarsLevelDialog.this != null && StarsLevelDialog.this.isShowing()) {
                    StarsLevelDialog.this.dismiss();
                }
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                if (activity != null) {
                    activity.dismissTips();
                }
                if (StarsLevelDialog.this != null && StarsLevelDialog.this.isShowing()) {
                    StarsLevelDialog.this.dismiss();
                }
            }
        });
    }
}
