/*
 * Inflates its own layout into this container and binds it, giving the PK panel a background and
 * letting callers fill in a user's name, avatar and sign badge, plus a separate status line.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ViewLivePkInfoBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;

public class LivePKInfoView extends ConstraintLayout {

    private final ViewLivePkInfoBinding mBinding;
    private Context context;

    public LivePKInfoView(Context context) {
        this(context, null);
    }

    public LivePKInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivePKInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setBackgroundResource(R.drawable.shape_live_pk_info_bg);

        // With attachToRoot true the returned view is this container itself, which the binding
        // then uses to find the children.
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_live_pk_info, this, true);

        mBinding = ViewLivePkInfoBinding.bind(rootView);
    }

    /**
     * The sign badge is GONE rather than hidden for unsigned users, so it takes no space, and the
     * avatar is drawn as a circle with the default head image as its placeholder.
     */
    public void refreshUserData(UserBean userBean) {
        mBinding.tvNickname.setText(userBean.getUserName());
        mBinding.ivSign.setVisibility(userBean.isSignAnchor() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivHead);
    }

    /**
     * Takes a string resource id rather than text.
     */
    public void refreshState(@StringRes int textId) {
        mBinding.tvState.setText(textId);
    }
}
