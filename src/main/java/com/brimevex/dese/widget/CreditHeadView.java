/*
 * Builds a vertical, horizontally centred header in code: an orange score line above a grey hint.
 * setCreditScore formats the score into a string resource. setDescVisibility shows the hint only
 * when the given user id is non-empty and equals the id held by the ZhAccount instance.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;

/**
 * Header of the credit detail list: the credit score, and a hint that is shown only on one's own
 * credit page.
 */
public class CreditHeadView extends LinearLayout {
    private final TextView tvScore;
    private final TextView tvDesc;

    public CreditHeadView(Context context) {
        this(context, null);
    }

    public CreditHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // 15 dp is used for the padding on all sides, and half of it separates the hint from the
        // score.
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        // The header sets its own full-width, wrap-height layout params, so it can be added as a
        // header without the caller supplying any.
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvScore = new TextView(context);
        tvScore.setTextSize(22);
        tvScore.setTextColor(0xffff6000);
        addView(tvScore, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvDesc = new TextView(context);
        tvDesc.setTextSize(13);
        tvDesc.setTextColor(0xff999999);
        tvDesc.setGravity(Gravity.CENTER);
        tvDesc.setPadding(0, pad / 2, 0, 0);
        tvDesc.setText(R.string.credit_head_desc);
        addView(tvDesc, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public void setCreditScore(int score) {
        // The number is passed as a string argument to the credit_score format resource.
        tvScore.setText(getContext().getString(R.string.credit_score, String.valueOf(score)));
    }

    /**
     * The hint shows when the page belongs to the logged-in user.
     */
    public void setDescVisibility(String userId) {
        // A null or empty id always hides the hint, even if the account's id is also empty. Any
        // other id must match the account's id exactly.
        boolean self = !TextUtils.isEmpty(userId) && TextUtils.equals(userId, ZhAccount.getInstance().getUserId());
        tvDesc.setVisibility(self ? VISIBLE : GONE);
    }
}
