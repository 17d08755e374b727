/*
 * Fills the profile header from a PersonBean: avatar, nickname in noble colour with an anchor
 * badge, sex, role and constellation icons, level, nice-number icon, titles, popularity, ID,
 * online time, city, and fan and following counts. Owner-only buttons for chat price, anchor
 * authentication and VIP, and the new-fans mark, appear only when the viewer's ID matches the
 * profile's ID. refreshData stores the bean that onClick reads, and clicks before the first
 * refresh are ignored. Clicks open the avatar preview, settings screens, a web page from stored
 * config, or the fans list activity.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.ChatPriceSetActivity;
import com.brimevex.dese.activity.auth.AnchorAuthTipsActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.constant.ConstellationType;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.databinding.ViewPersonInfoBinding;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.ui.common.fragment.PreviewPhotoFragment;
import com.brimevex.dese.ui.recommend.activity.FansListActivity;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.person.PersonBean;

/***************************************************
 * Description:个人主页的个人信息界面（昵称、性别、星座、等级）
 **************************************************/
public class PersonInfoView extends ConstraintLayout implements View.OnClickListener {

    private final Context context;
    private final ViewPersonInfoBinding mBinding;
    private PersonBean personBean;


    public PersonInfoView(@NonNull Context context) {
        this(context, null);
    }

    public PersonInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PersonInfoView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;

        // inflate with attachToRoot true returns this view itself, which the binding then searches
        // for its child views.
        mBinding = ViewPersonInfoBinding.bind(LayoutInflater.from(context).inflate(R.layout.view_person_info, this, true));
        //框架自带方法，替代findViewById（）
        bindOnClick();
    }

    private void bindOnClick() {
        mBinding.ivHead.setOnClickListener(this);
        mBinding.ivChatPrice.setOnClickListener(this);
        mBinding.ivAnchorAuth.setOnClickListener(this);
        mBinding.ivOpenVip.setOnClickListener(this);
        mBinding.rlFansNum.setOnClickListener(this);
        mBinding.rlAttentionNum.setOnClickListener(this);
    }

    public void refreshData(PersonBean personBean) {
        //更新数据
        this.personBean = personBean;

        final UserBean userBean = personBean.getUserBean();
        mBinding.ivHead.setAvatarSkinUrl(personBean.getUserBean().getAvatarSkinUrl());

        mBinding.ivSign.setVisibility(personBean.getUserBean().isSignAnchor() ? View.VISIBLE : View.GONE);
        //加载VIP等级
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), mBinding.ivVip);
        //加载头像
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, mBinding.ivHead);
        //昵称
        mBinding.tvNickname.setText(userBean.getUserName());
        //昵称颜色为贵族颜色
        mBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(personBean.getUserBean().getNobleCode(), 0xFF333333));
        // The certification icon is added for anchors and cleared otherwise.
        if (personBean.isAnchor()) {
            //添加头像后面的认证图标
            mBinding.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_rz, 0);
        } else {
            // The badge is cleared explicitly because refreshData may run again on the same view
            // and must not keep an earlier anchor's icon.
            mBinding.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
        //性爱关系
        mBinding.ivSexLove.setImageResource(SexRoleType.getSexRoleRes(userBean.getSexRoleCode()));
        //性别
        mBinding.ivSex.setImageResource(SexType.getSexRes(userBean.getSexCode()));
        //星座
        mBinding.ivConstellation.setVisibility(userBean.hasSetConstellation() ? VISIBLE : GONE);
        // The constellation image is set even when the view is hidden, so it is ready if a later
        // refresh makes it visible.
        mBinding.ivConstellation.setImageResource(ConstellationType.getDrawableRes(userBean.getConstellation()));
        //等级
        mBinding.viewLevel.setUserLevel(userBean.getUserLevel());
        //靓号
        mBinding.ivGood.setVisibility(userBean.hasNiceNumber() ? VISIBLE : GONE);
        // The nice-number icon is loaded whether or not it is visible; its height is matched to
        // the nickname's text size in pixels so it lines up with the text.
        ImageLoaderUtils.getInstance().loadTextHeightBitmap(personBean.getUserBean().getNiceIdIcon(), mBinding.ivGood, (int) mBinding.tvNickname.getTextSize());
        //头衔
        mBinding.viewTitleList.setVisibility(userBean.hasTitle() ? VISIBLE : GONE);
        // Titles are replaced only when present. Otherwise the old title data stays in the hidden
        // view.
        if (userBean.hasTitle()) {
            mBinding.viewTitleList.setTitlesData(userBean.getTitleList(), (int) mBinding.tvNickname.getTextSize());
        }

        //热值
        mBinding.tvPopularity.setText(personBean.getPersonUserBean().getPopularityStr());
        //个人ID
        mBinding.tvPersonalId.setText(context.getString(R.string.with_string_text4, userBean.getUserCode()));
        //最后在线时间
        mBinding.tvOnlineTime.setText(context.getString(R.string.with_string_text1, personBean.getOnlineState()));
        //常住地
        mBinding.tvUsualCity.setVisibility(personBean.getPersonUserBean().hasSetUsualCity() ? VISIBLE : GONE);
        mBinding.tvUsualCity.setText(context.getString(R.string.with_string_text111, personBean.getPersonUserBean().getUsualCityStr()));

        //判断是不是自己在浏览
        boolean hasMe = TextUtils.equals(userBean.getUserId(), ZhAccount.getInstance().getUserId());
        // Chat price shows for an anchor and authentication for a non-anchor, so on the viewer's
        // own profile at most one of them is visible.
        mBinding.ivChatPrice.setVisibility(hasMe && personBean.isAnchor() ? VISIBLE : GONE);
        mBinding.ivAnchorAuth.setVisibility(hasMe && !personBean.isAnchor() ? VISIBLE : GONE);
        mBinding.ivOpenVip.setVisibility(hasMe && !userBean.isVIP() ? VISIBLE : GONE);
        //粉丝、关注数
        mBinding.tvFansNum.setText(personBean.getPersonUserBean().getFansCount());
        mBinding.tvAttentionNum.setText(personBean.getPersonUserBean().getAttentionCount());
        //新的粉丝
        mBinding.ivNewFans.setVisibility(hasMe && personBean.hasNewFans() ? VISIBLE : GONE);
    }

    /**
     * Gives callers the chat price icon view itself, for example to position other UI against it.
     */
    public ImageView getIvChatPrice() {
        return mBinding.ivChatPrice;
    }

    @Override
    public void onClick(View v) {
        // Every branch reads personBean, so clicks that arrive before refreshData do nothing.
        if (personBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.iv_head:
                //预览用户头像
                bundle.putString("common", personBean.getUserBean().getAvatarUrl());
                BaseFragmentActivity.startCommonActivity(context, PreviewPhotoFragment.class, false, bundle);
                break;
            case R.id.iv_chat_price:
                //跳转设置文字交友价格界面
                IntentUtil.gotoActivity(context, ChatPriceSetActivity.class);
                break;
            case R.id.iv_anchor_auth:
                //进入主播认证教程界面
                bundle.putBoolean("IS_VIDEO_LIVE", true);
                bundle.putString("DEPOSIT_PRICE", personBean.getAnchorAuthMoney());
                IntentUtil.gotoActivity(context, AnchorAuthTipsActivity.class, bundle);
                break;
            case R.id.iv_open_vip:
                //跳转到开通VIP的界面
                bundle.putString("webUrl", SPUtil.getString(context, "VIP_ENTER"));
                BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, bundle);
                break;
            case R.id.rl_fans_num:
                bundle.putString("userId", personBean.getUserBean().getUserId());
                // The fans and following counts open the same activity for this user; only the int
                // under "common" differs, 280 here and 281 below.
                bundle.putInt("common", 280);
                IntentUtil.gotoActivity(context, FansListActivity.class, bundle);
                break;
            case R.id.rl_attention_num:
                bundle.putString("userId", personBean.getUserBean().getUserId());
                bundle.putInt("common", 281);
                IntentUtil.gotoActivity(context, FansListActivity.class, bundle);
                break;
        }
    }
}
