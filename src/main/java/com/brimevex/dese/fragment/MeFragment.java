/*
 * Renders the personal "me" tab. Each time the fragment becomes visible, and on each
 * user-data-change event, it fetches the mine-info endpoint and caches the response bean in a
 * field. It then copies the VIP code into the shared account and fills in the profile, balance,
 * red-point, fans-group and level views, and may pop a VIP reminder or a level-up dialog.
 * onViewClick routes each tapped view id to a screen, and several routes read the cached bean, so
 * they do nothing until the first response arrives. The fragment joins the event bus in initViews
 * and leaves it in onDestroy. A message-point event is remembered so the next refresh keeps the
 * message badge lit.
 */
package com.brimevex.dese.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.MyIncomeActivity;
import com.brimevex.dese.activity.MyLevelActivity;
import com.brimevex.dese.activity.MyRecordActivity;
import com.brimevex.dese.activity.MyTaskActivity;
import com.brimevex.dese.activity.MyTitleActivity;
import com.brimevex.dese.activity.MyTreasureOrderActivity;
import com.brimevex.dese.activity.PayActivity;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.constant.GuideKey;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.databinding.FragmentMeBinding;
import com.brimevex.dese.dialog.FansGroupMemberFragment;
import com.brimevex.dese.dialog.MyFansGroupDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventMsgPoint;
import com.brimevex.dese.event.EventUserDataChange;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.ui.me.activity.BackPackOldActivity;
import com.brimevex.dese.ui.me.activity.MyMessageActivity;
import com.brimevex.dese.ui.me.activity.OrderTabAcitivity;
import com.brimevex.dese.ui.me.activity.SettingActivity;
import com.brimevex.dese.ui.me.fragment.AddressManageFragment;
import com.brimevex.dese.ui.me.fragment.BlackRoomFragment;
import com.brimevex.dese.ui.me.fragment.CreateGroupFragment;
import com.brimevex.dese.ui.me.fragment.InviteWebFragment;
import com.brimevex.dese.ui.me.fragment.MyAchievementFragment;
import com.brimevex.dese.ui.me.fragment.PremiumAccountFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.dialog.LevelUpBigDialog;
import com.brimevex.dese.widget.dialog.LevelUpSmallDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.MeFragmentBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 我
 */
public class MeFragment extends BaseFragment<FragmentMeBinding> {
    /**
     * Created lazily on the first fans-group tap made while the user has joined more than one
     * group, then reused on later taps.
     */
    private MyFansGroupDialog fansGroupDialog;
    /**
     * Last value carried by an EventMsgPoint. requestBaseData ORs it with the server's new-message
     * flag, so a pending point survives refreshes until an event reports false.
     */
    private boolean wantShowMsgPoint;

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Inflated from the fragment's own layout inflater; the base class exposes the result as
     * mBinding, which every view update below goes through.
     */
    @Override
    protected FragmentMeBinding setViewBinding() {
        return FragmentMeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        // Pairs with the unregister in onDestroy; between the two calls both onEventMainThread
        // overloads receive events on the main thread.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Runs on every return to visibility, so coming back from any screen reloads the data, and
        // the VIP and level dialogs can appear again whenever the response still asks for them.
        requestBaseData();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The guide runs only when this stored flag is true; a missing flag reads as false. The
        // guide is labelled with a per-user key and highlights the profile header with the
        // guide_me layout placed below it.
        boolean isNeedShowGuide = SPUtil.getBoolean(_mActivity, "IS_NEED_SHOW_GUIDE", false, false);
        if (isNeedShowGuide) {
            NewbieGuide.with(this)
                    .setLabel(GuideKey.getMeKey(ZhAccount.getInstance().getUserId()))
                    .addGuidePage(GuidePage.newInstance()
                            .addHighLight(mBinding.clPersonalTop,
                                    HighLight.Shape.ROUND_RECTANGLE,
                                    new RelativeGuide(R.layout.guide_me, Gravity.BOTTOM)))
                    .show();
        }
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        // One fresh Bundle per tap, filled only by the branches that need arguments; ids not
        // listed here do nothing beyond the base handling.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.rl_premium:           // 靓号
                // The premium-number screen needs the nice-id type from the response, so a tap
                // before the first successful load is ignored.
                if (meFragmentBean == null) {
                    return;
                }
                bundle.putString("common", meFragmentBean.getNiceIdType());
                BaseFragmentActivity.startCommonActivity(getActivity(), PremiumAccountFragment.class, false, bundle);
                break;
            case R.id.tv_title_my_income:   // 我的收益
            case R.id.ll_my_income:
                IntentUtil.gotoActivity(_mActivity, MyIncomeActivity.class);
                break;
            case R.id.tv_title_my_gold:     // 我的金币
            case R.id.ll_my_gold:
            case R.id.tv_my_gold_go_recharge:
                IntentUtil.gotoActivity(_mActivity, PayActivity.class);
                break;
            case R.id.rl_msg:               // 消息
                IntentUtil.gotoActivity(_mActivity, MyMessageActivity.class, bundle);
                break;
            case R.id.rl_receive_address:   // 收货地址
                BaseFragmentActivity.startCommonActivity(_mActivity, AddressManageFragment.class, false, bundle);
                break;
            case R.id.rl_my_order:          // 我的订单
                bundle.putInt("TARGET_ORDER_TYPE", 0);
                IntentUtil.gotoActivity(_mActivity, OrderTabAcitivity.class, bundle);
                break;
            case R.id.rl_black_house:       // 小黑屋
                BaseFragmentActivity.startCommonActivity(_mActivity, BlackRoomFragment.class, false, null);
                break;
            case R.id.rl_rule:              // 规则
                bundle.putString("common", "userRule");
                BaseFragmentActivity.startCommonActivity(_mActivity, GwRuleFragment.class, false, bundle);
                break;
            case R.id.rl_setting:           // 设置
                // Settings needs the FAQ link from the response, while the avatar URL comes from
                // the logged-in user bean held by the account singleton.
                if (meFragmentBean == null) {
                    return;
                }
                bundle.putString("common", ZhAccount.getInstance().getLoginUserBean().getAvatarUrl());
                bundle.putString("h5_faq", meFragmentBean.getFaq());
                IntentUtil.gotoActivity(_mActivity, SettingActivity.class, bundle);
                break;
            case R.id.iv_invite_image:      // 邀请链接
                // 跳转邀请webview
                if (meFragmentBean != null && !TextUtils.isEmpty(meFragmentBean.getInviteUrl())) {
                    // Reached only when a response is cached and its invite URL is non-empty;
                    // otherwise the tap does nothing.
                    bundle.putString("webUrl", meFragmentBean.getInviteUrl());
                    BaseFragmentActivity.startCommonActivity(getActivity(), InviteWebFragment.class, false, bundle);
                }
                break;
            case R.id.tv_title_fans_group: // 粉丝团
            case R.id.tv_fans_group:
                // The route depends on how many fans groups are joined. With 0, only an anchor is
                // sent to group creation and others get nothing. With 1, the member screen opens
                // with that group's id. With 2 or more, the shared dialog lists them.
                if (meFragmentBean == null) {
                    return;
                }
                switch (meFragmentBean.getJoinFansGroupNum()) {
                    // 没加入任何粉丝团
                    case 0:
                        // 去创建粉丝团
                        if (meFragmentBean.isAnchor()) {
                            BaseFragmentActivity.startCommonActivity(_mActivity, CreateGroupFragment.class, false, null);
                        }
                        break;
                    case 1: // 加入了1个粉丝团,直接进入
                        bundle.putString("FANS_GROUP_ID", meFragmentBean.getJoinFansGroupId());
                        BaseFragmentActivity.startCommonActivity(_mActivity, FansGroupMemberFragment.class, false, bundle);
                        break;
                    default: // 加入了大于1个粉丝团
                        if (fansGroupDialog == null) {
                            fansGroupDialog = new MyFansGroupDialog(_mActivity);
                        }
                        fansGroupDialog.show();
                        break;
                }
                break;
            case R.id.rl_my_backpack:       // 我的背包
                IntentUtil.gotoActivity(_mActivity, BackPackOldActivity.class);
                break;
            case R.id.iv_head:            // 个人中心
            case R.id.cl_personal_top:
                // The avatar and the header both open the personal page of the logged-in user.
                jumpToPerson(ZhAccount.getInstance().getUserId());
                break;
            case R.id.rl_my_mission:        // 我的任务
                IntentUtil.gotoActivity(_mActivity, MyTaskActivity.class);
                break;
            case R.id.cl_btn_level:
                IntentUtil.gotoActivity(_mActivity, MyLevelActivity.class);
                break;
            case R.id.cl_btn_title:
                IntentUtil.gotoActivity(_mActivity, MyTitleActivity.class);
                break;
            case R.id.cl_btn_medal:
                BaseFragmentActivity.startCommonActivity(_mActivity, MyAchievementFragment.class, false, bundle);
                break;
            case R.id.cl_btn_noble:
                // Both the bean and its user data are needed. Nobles get the centre URL and others
                // the privileges URL, each read from stored configuration with an empty-string
                // default.
                if (meFragmentBean == null || meFragmentBean.getUserData() == null) {
                    return;
                }
                String url = SPUtil.getString(_mActivity,
                        meFragmentBean.getUserData().isNoble() ? "CONFIG_NOBLE_CENTER_URL" : "CONFIG_NOBLE_POWER_URL", "");
                bundle.putString("webUrl", url);
                BaseFragmentActivity.startCommonActivity(_mActivity, CommonBannerWebFragment.class, false, bundle);
                break;
            case R.id.cl_btn_vip:
                if (meFragmentBean == null) {
                    return;
                }
                // The VIP web page URL comes straight from the cached response, with no emptiness
                // check here.
                bundle.putString("webUrl", meFragmentBean.getVipEntry());
                BaseFragmentActivity.startCommonActivity(getActivity(), CommonBannerWebFragment.class, false, bundle);
                break;
            case R.id.rl_my_treasure:
                bundle.putInt("TARGET_TREASURE_ORDER_TYPE", 0);
                IntentUtil.gotoActivity(_mActivity, MyTreasureOrderActivity.class, bundle);
                break;
            case R.id.rl_copy:
                if (meFragmentBean == null || meFragmentBean.getUserData() == null) {
                    return;
                }
                // Copies the user code to the system clipboard as plain text, then confirms with a
                // toast.
                ClipboardManager clipboardManager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData id = ClipData.newPlainText("label", meFragmentBean.getUserData().getUserCode());
                clipboardManager.setPrimaryClip(id);
                showToast(R.string.toast33);
                break;
            case R.id.rl_buy_record:
                // The same record screen serves both entries; this flag picks purchase records,
                // and the favourites branch below passes false.
                bundle.putBoolean("IS_BUY_RECORD", true);
                IntentUtil.gotoActivity(_mActivity, MyRecordActivity.class, bundle);
                break;
            case R.id.rl_favorite:
                bundle.putBoolean("IS_BUY_RECORD", false);
                IntentUtil.gotoActivity(_mActivity, MyRecordActivity.class, bundle);
                break;
        }
    }

    /**
     * 显示vip提示弹框
     *
     * @param bean
     */
    private void showVipTipsDialog(MeFragmentBean bean) {
        // Does nothing unless the server sets showVipTips. In the about-to-expire case, vipExpire
        // is parsed as a long and formatted as yyyy-MM-dd; an empty source string or an empty
        // formatted result ends the method without a dialog. Otherwise a fixed reminder text is
        // used.
        if (bean.isShowVipTips()) {
            Spanned spanned;
            if (bean.isShowVipReadyExpireTips()) {
                String timeStr = bean.getUserData().getVipExpire();
                if (TextUtils.isEmpty(timeStr)) {
                    return;
                }
                String expireStr = DateUtil.getFormatTimeStr(Long.parseLong(timeStr), "yyyy-MM-dd");
                if (TextUtils.isEmpty(expireStr)) {
                    return;
                }
                // The resource string is passed through Html.fromHtml, so it may carry markup, and
                // the formatted expiry date fills its format argument.
                spanned = Html.fromHtml(getString(R.string.me_vip_tips, expireStr));
            } else {
                spanned = Html.fromHtml(getString(R.string.me_vip_tips1));
            }
            // A new dialog is built on every call, unlike the level-up dialogs, which are cached.
            TipsDialog dialog = new TipsDialog(getActivity());
            dialog.setContentFirst(spanned);
            dialog.setConfirmText(getString(R.string.me_vip_pay));
            dialog.setConfirmListener(view -> {
                Bundle bundle = new Bundle();
                // Reads the meFragmentBean field at tap time rather than the bean parameter; the
                // two differ only if a later refresh has replaced the field.
                bundle.putString("webUrl", meFragmentBean.getVipEntry());
                BaseFragmentActivity.startCommonActivity(getActivity(), CommonBannerWebFragment.class, false, bundle);
            });
            dialog.setCloseIconVisible(true);
            dialog.setCheckBoxCallBack(isChecked -> {
                if (isChecked) {
                    // Ticking the box sends this pop type so the server can stop showing the
                    // reminder; unticking sends nothing.
                    requestSaveVipDialogState(bean.getVipPopType());
                }
            });
            dialog.show();
        }
    }

    /**
     * 提示框点击不再提示，记录状态
     */
    private void requestSaveVipDialogState(int type) {
        // The type travels as a string, for example pop type 2 is sent as "2".
        Map<String, Object> params = new HashMap<>();
        params.put("type", String.valueOf(type));
        getHttpData("/ely/vip/notPopSave", params, new ResultCallback<Object>() {
            @Override
            public void onResponse(String retCode, String message, Object responseBean) {

            }

            @Override
            public void onError(String retCode, String message) {
                // Success is ignored; only a failure is shown to the user, as a toast with the
                // server message.
                showToast(message);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventMsgPoint event) {
        boolean hasMsgPoint = event.hasMsgPoint();
        // Stored first so a refresh arriving later can honour it. This handler only lights the
        // badge; hiding happens in requestBaseData once both flags are false.
        wantShowMsgPoint = hasMsgPoint;
        if (hasMsgPoint) {
            mBinding.ivMsgRedPoint.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventUserDataChange event) {
        // Any non-null change event triggers a full refetch rather than a partial view update.
        if (event != null) {
            requestBaseData();
        }
    }

    /**
     * Latest mine-info response, null until the first success and read by the click routes and the
     * VIP dialog listener. It is assigned before the user-data check, so a response without user
     * data still enables routes that need only the bean, while the noble and copy routes also need
     * user data.
     */
    private MeFragmentBean meFragmentBean;

    /**
     * 请求个人信息相关
     */
    private void requestBaseData() {
        // No parameters are sent; the endpoint returns the whole page state in one bean.
        getHttpData("/ely/index/mineInfo", new HashMap<>(), new ResultCallback<MeFragmentBean>() {

            @Override
            public void onResponse(String retCode, String message, MeFragmentBean bean) {
                meFragmentBean = bean;
                UserBean userBean = bean.getUserData();
                if (userBean == null) {
                    return;
                }
                // The VIP code is written into the shared login user bean before refreshUserInfo,
                // so the local refresh sees the new value.
                ZhAccount.getInstance().getLoginUserBean().setVipType(userBean.getVIPCode());
                // 刷新本地的用户信息
                ZhAccount.getInstance().refreshUserInfo(getActivity());
                // vip提示弹框
                showVipTipsDialog(bean);
                // The nickname colour comes from the noble helper, with 0xFF333333 passed as the
                // fallback colour.
                mBinding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(userBean, 0xFF333333));
                mBinding.tvNickname.setText(userBean.getUserName());   // 用户名
                mBinding.tvUserCode.setText(userBean.getUserCode());   // 用户ID
                mBinding.tvMyIncome.setText(bean.getIncomeStr());
                mBinding.rlCopy.setVisibility(View.VISIBLE);
                mBinding.ivSign.setVisibility(userBean.isSignAnchor() ? View.VISIBLE : View.INVISIBLE);  // 是否有签约主播标识
                mBinding.rlPremium.getRoot().setVisibility(bean.isShowNiceIdView() ? View.VISIBLE : View.GONE);
                // The nickname's pixel text size sizes the nice-id icon and the title icons, so
                // they match the nickname line height.
                int textSize = (int) mBinding.tvNickname.getTextSize();

                mBinding.ivGood.setVisibility(userBean.hasNiceNumber() ? View.VISIBLE : View.GONE);   // 新靓号图标显示
                ImageLoaderUtils.getInstance().loadTextHeightBitmap(userBean.getNiceIdIcon(), mBinding.ivGood, textSize);
                mBinding.CommonRecyclerViewIconView.switchTouchEvent(true);
                mBinding.CommonRecyclerViewIconView.setTitlesData(userBean.getTitleList(), textSize);

                // 我的金币
                if (bean.getGoldCoin() > 0) {
                    // With a positive balance, the amount, coin icon and recharge link are shown.
                    // With zero or less, a prompt string in orange replaces the amount and the
                    // icon and link are hidden.
                    mBinding.tvMyGold.setText(bean.getGoldCoinStr());
                    mBinding.tvMyGold.setTextColor(0xFF333333);
                    mBinding.ivMyGold.setVisibility(View.VISIBLE);
                    mBinding.tvMyGoldGoRecharge.setVisibility(View.VISIBLE);
                } else {
                    mBinding.tvMyGold.setText(getString(R.string.arrow_text11));
                    mBinding.tvMyGold.setTextColor(0xFFFF7E4B);
                    mBinding.ivMyGold.setVisibility(View.GONE);
                    mBinding.tvMyGoldGoRecharge.setVisibility(View.GONE);
                }
                // 消息
                if (bean.hasNewMsg() || wantShowMsgPoint) {
                    // Lit when either source reports messages. For example, hasNewMsg false with
                    // wantShowMsgPoint true still shows the point, and only false and false makes
                    // it invisible.
                    mBinding.ivMsgRedPoint.setVisibility(View.VISIBLE);
                } else {
                    mBinding.ivMsgRedPoint.setVisibility(View.INVISIBLE);
                }
                // 勋章
                mBinding.ivMedalRedPoint.setVisibility(bean.hasNewMedal() ? View.VISIBLE : View.INVISIBLE);
                // 任务
                mBinding.ivMissionRedPoint.setVisibility(bean.hasNewMission() ? View.VISIBLE : View.INVISIBLE);
                // 头像
                ImageLoaderUtils.getInstance().loadCircle(_mActivity, userBean.getAvatarUrl(), R.mipmap.head_xdpi, mBinding.ivHead);
                // The avatar skin is set separately from the circular avatar image loaded just
                // above.
                mBinding.ivHead.setAvatarSkinUrl(userBean.getAvatarSkinUrl());
                // 爵位
                ImageLoaderUtils.getInstance().load(_mActivity, NobleDataHelper.getInstance().getIcon(userBean), mBinding.viewNoble);
                // The icon load is always attempted, but the view stays visible only when the
                // helper reports a title icon.
                mBinding.viewNoble.setVisibility(NobleDataHelper.getInstance().hasTitleIcon(userBean) ? View.VISIBLE : View.GONE);
                // 显示性别
                mBinding.ivSex.setImageResource(SexType.getSexRes(userBean.getSexCode()));
                // vip
                String vipCode = userBean.getVIPCode();
                ImageLoaderUtils.getInstance().load(
                        UserResDataHelper.getInstance(_mActivity).getVipIconUrl(vipCode), mBinding.ivVip);
                ImageLoaderUtils.getInstance().load(getActivity(), bean.getInviteImageUrl(), mBinding.ivInviteImage);
                // 升级
                levelChange(bean.getAlertLevel());
                // 自己的等级
                mBinding.viewLevel.setUserLevel(userBean.getUserLevel());
                // The nobility button's GIF is rewound and started only when it is not already
                // running, so repeated refreshes do not restart an animation in progress.
                if (mBinding.ivBtnNoble.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifFromResource = (GifDrawable) mBinding.ivBtnNoble.getDrawable();
                    if (!gifFromResource.isRunning()) {
                        // 防止重复绘制
                        gifFromResource.seekToFrame(0);
                        gifFromResource.start();
                    }
                }

                // Both branches set the same title. An anchor with no groups gets a prompt text in
                // orange; every other case shows the single group's name for 1, and the count for
                // more, so 3 groups shows "3".
                if (bean.isAnchor()) {
                    // 主播
                    if (bean.getJoinFansGroupNum() == 0) {
                        // 未加入粉丝团
                        mBinding.tvTitleFansGroup.setText(getString(R.string.text33));
                        mBinding.tvFansGroup.setText(getString(R.string.arrow_text17));
                        mBinding.tvFansGroup.setTextColor(0xFFFF7E4B);
                    } else {
                        // 加入粉丝团
                        mBinding.tvTitleFansGroup.setText(getString(R.string.text33));
                        switch (bean.getJoinFansGroupNum()) {
                            case 0:
                                mBinding.tvFansGroup.setText("0");
                                break;
                            case 1:
                                mBinding.tvFansGroup.setText(bean.getJoinFansGroupName());
                                break;
                            default:
                                mBinding.tvFansGroup.setText(String.valueOf(bean.getJoinFansGroupNum()));
                                break;
                        }
                    }
                } else {
                    // 普通用户
                    mBinding.tvTitleFansGroup.setText(getString(R.string.text33));
                    switch (bean.getJoinFansGroupNum()) {
                        case 0:
                            mBinding.tvFansGroup.setText("0");
                            break;
                        case 1:
                            // 加入了1个粉丝团,显示粉丝团名称
                            mBinding.tvFansGroup.setText(bean.getJoinFansGroupName());
                            break;
                        default:
                            // 加入多个粉丝团显示数量
                            mBinding.tvFansGroup.setText(String.valueOf(bean.getJoinFansGroupNum()));
                            break;
                    }
                }

            }

            @Override
            public void onError(String retCode, String message) {
                // On failure only a toast is shown; the cached bean and the views keep the
                // previous data.
                showToast(message);
            }
        });
    }

    /**
     * Cached level-up dialogs, each created once and reused so that repeated refreshes reuse one
     * instance.
     */
    private LevelUpSmallDialog levelUpSmallDialog;
    private LevelUpBigDialog levelUpBigDialog;

    /**
     * 升级提示
     */
    private void levelChange(int level) {
        // Levels 1 to 50 use the small dialog and levels above 50 the big one; 0 or negative shows
        // nothing. For example, 50 picks small and 51 picks big. An already showing dialog is left
        // alone, and the data is set after show().
        if (level > 0 && level <= 50) {
            if (levelUpSmallDialog == null) {
                levelUpSmallDialog = new LevelUpSmallDialog(_mActivity);
            }
            if (levelUpSmallDialog != null && !levelUpSmallDialog.isShowing()) {
                levelUpSmallDialog.show();
                levelUpSmallDialog.setData(level);
            }
        } else if (level > 0) {
            if (levelUpBigDialog == null) {
                levelUpBigDialog = new LevelUpBigDialog(_mActivity);
            }
            if (levelUpBigDialog != null && !levelUpBigDialog.isShowing()) {
                levelUpBigDialog.show();
                levelUpBigDialog.setData(level);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Leaves the bus so events no longer reach a destroyed fragment or its binding.
        EventBusUtil.getInstance().unregister(this);
    }
}
