/*
 * Shows a user's profile page and lets the viewer act on it: follow, send one of four interaction
 * events, block or report, chat, enter the live room, and play a voice intro. The target user id
 * comes from the intent extras and is compared with the logged-in account to choose between
 * own-profile and visitor controls. Each onStart fetches the profile into personBean, which fills
 * the header, counters, medals and banner; on an own profile a guide-state request then shows
 * NewbieGuide pages. Every click is ignored until personBean exists. Each action posts to the
 * server and updates the affected views from the reply, and the MediaPlayer is created lazily and
 * released in onDestroy.
 */
package com.brimevex.dese.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.PagerAdapter;

import com.app.hubert.guide.NewbieGuide;
import com.app.hubert.guide.core.Builder;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;
import com.app.hubert.guide.model.RelativeGuide;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.manage.ManagePersonalActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.base.BasePrActivity;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.constant.GuideKey;
import com.brimevex.dese.databinding.ActivityPersonalBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TwoChooseOneDialog;
import com.brimevex.dese.fragment.AnchorHelpFragment;
import com.brimevex.dese.ui.login.activity.FillInfoActivity;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.ui.me.activity.AddCoverActivity;
import com.brimevex.dese.ui.me.widget.GoodView;
import com.brimevex.dese.utils.ButtonUtils;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.dese.widget.dialog.MediaShowDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.GuideBean;
import com.brimevex.http.bean.PullBlackBean;
import com.brimevex.http.bean.UserBaseBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserMedalBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.person.PersonEventBean;
import com.brimevex.http.bean.person.PersonUserBean;
import com.brimevex.http.util.ResultCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Subclasses supply the concrete binding through getBinding, which must return an
 * ActivityPersonalBinding because every view access here goes through that layout's fields.
 */
public abstract class PersonalBaseActivity<V extends ViewBinding>
        extends BasePrActivity<V>
        implements View.OnClickListener {
    /**
     * Floating animation played over an event icon after that event request succeeds.
     */
    private GoodView goodView;
    /**
     * Created on the first chat tap and reused for later taps.
     */
    private PrivateChatHelper chatHelper;
    /**
     * Target user id read from the extras and sent with every request; it stays null when the
     * activity starts without extras.
     */
    protected String findUserId;
    /**
     * True when the target id equals the logged-in account's id; this drives which toolbar and
     * footer controls are visible and what a banner tap does.
     */
    protected boolean isLookMySelf;
    /**
     * Stays null until the first profile response; onClick returns early while it is null.
     */
    private PersonBean personBean;
    /**
     * Stays null until the ban-info reply arrives, so the more menu does nothing before then;
     * requestPullBlack flips it locally after a successful toggle.
     */
    private PullBlackBean pullBlackBean;
    /**
     * Created on the first voice playback and reused, so only one clip plays at a time.
     */
    private MediaPlayer mediaPlayer;
    /**
     * Chooses how a profile-load error is shown: a full error view before any success, a toast
     * after one.
     */
    private boolean isFirstRequest = true;

    @Override
    protected void initViews() {
        // Without extras the method returns before any setup, so no click listeners are attached,
        // although onStart still requests the profile.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        findUserId = bundle.getString("TARGET_USER_ID");
        isLookMySelf = TextUtils.equals(findUserId, ZhAccount.getInstance().getUserId());

        getBinding().appBar.setExpanded(true);
        getBinding().appBar.addOnOffsetChangedListener(new MyOnOffsetChangedListener());
        goodView = new GoodView(this);
        // Own profile: footer and more button hidden, edit shown. Visitor: the reverse. The manage
        // button needs a visitor who is an administrator, and the offset listener reapplies these
        // rules whenever the app bar expands.
        getBinding().llPersonFooterView.setVisibility(isLookMySelf ? View.GONE : View.VISIBLE);
        getBinding().rlEdit.setVisibility(isLookMySelf ? View.VISIBLE : View.GONE);
        getBinding().rlMore.setVisibility(isLookMySelf ? View.GONE : View.VISIBLE);
        getBinding().tvManage.setVisibility(isLookMySelf || !ZhAccount.getInstance().isAdministrators() ? View.GONE : View.VISIBLE);
        // The cast requires the live-state view's drawable to be a GifDrawable; a loop count of 0
        // makes the GIF repeat without end.
        GifDrawable gifFromResource = (GifDrawable) getBinding().personalTopData.gifLiveState.getDrawable();
        gifFromResource.setLoopCount(0);

        // Ban state is fetched once per creation, whereas profile data is fetched on every
        // onStart.
        requestPullBlackData();
        getBinding().personalTopData.gifLiveState.setOnClickListener(this);
        getBinding().personalTopData.ivAnchorHelp.setOnClickListener(this);
        getBinding().personalTopData.llClickLike.setOnClickListener(this);
        getBinding().personalTopData.llSayHi.setOnClickListener(this);
        getBinding().personalTopData.llRequestLive.setOnClickListener(this);
        getBinding().personalTopData.llRequestGuard.setOnClickListener(this);
        getBinding().personalTopData.rlVoiceSummary.setOnClickListener(this);
        getBinding().personalTopData.rlGuardPeople.setOnClickListener(this);
        getBinding().rlBack.setOnClickListener(this);
        getBinding().rlEdit.setOnClickListener(this);
        getBinding().rlMore.setOnClickListener(this);
        getBinding().tvManage.setOnClickListener(this);
        getBinding().llAttention.setOnClickListener(this);
        getBinding().tvPersonChat.setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting in onStart reloads the profile each time the screen returns, for example
        // after editing info or covers in another activity.
        requestUserData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops and releases the player so it does not keep playing after the screen is gone;
        // nulling the field lets play() create a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10005 is the request code the banner adapter uses when the owner taps a banner image to
        // open AddCoverActivity.
        if (resultCode == RESULT_OK && requestCode == 10005) {
            // "outputList" holds newly picked local images that still need uploading; "common"
            // holds the image string that is kept unchanged.
            ArrayList<String> imgList = data.getStringArrayListExtra("outputList");
            String uploadImage = data.getStringExtra("common");
            if (imgList != null && imgList.size() > 0) {
                showLoadingTips();
                // Uploads under the "bg" type. The uploaded URLs are appended directly after the
                // kept string, so the separator comes only from that string and from
                // getUrlStrFromList.
                startUpload(imgList, "bg", new BaseUploadImgActivity.SimpleUploadCallback() {
                    @Override
                    public void onFail(String errorTips) {
                        dismissTips();
                        showToast(errorTips);
                    }

                    @Override
                    public void onSuccess(List<String> pathList) {
                        if (TextUtils.isEmpty(uploadImage)) {
                            requestEditBanner(getUrlStrFromList(pathList));
                        } else {
                            requestEditBanner(uploadImage + getUrlStrFromList(pathList));
                        }
                    }
                });
            } else {
                // With no new images the kept string is sent as is, so covers can be removed
                // without an upload.
                requestEditBanner(uploadImage);
            }
        }
    }

    private void requestPullBlackData() {
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", findUserId);
        getHttpData("/ely/deseUserBan/banInfo", params, "banInfo", new ResultCallback<PullBlackBean>() {
            @Override
            public void onError(String errCode, String errMessage) {
                showToast(errMessage);
            }

            @Override
            public void onResponse(String retCode, String desc, PullBlackBean dataBean) {
                // Saved for the more menu, where it selects the block or unblock label and the
                // direction of the toggle.
                pullBlackBean = dataBean;
            }
        });
    }

    private void requestEditBanner(String commonImgs) {
        Map<String, Object> params = new HashMap<>();
        params.put("headImgs", commonImgs);
        // Either outcome dismisses the loading tips started before the upload; success reloads the
        // profile so the banner shows the saved list.
        getHttpData("/ely/deseUser/updateBackground", params, "headImgs", new ResultCallback<List<String>>() {
            @Override
            public void onError(String errCode, String errMessage) {
                dismissTips();
                showToast(errMessage);
            }

            @Override
            public void onResponse(String retCode, String desc, List<String> dataBean) {
                dismissTips();
                requestUserData();
            }
        });
    }

    private void requestUserData() {
        Map<String, Object> param = new HashMap<>();
        param.put("findUserId", findUserId);
        getHttpData("/ely/deseUser/getUserInfos", param, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String errCode, String errMessage) {
                // Before the first success an error replaces the page with an error view; later
                // refreshes keep the shown content and only toast.
                if (isFirstRequest) {
                    showError(errMessage);
                } else {
                    showToast(errMessage);
                }
            }

            @Override
            public void onResponse(String retCode, String desc, PersonBean dataBean) {
                // Stored before any views are filled, so onClick works from this point on.
                personBean = dataBean;
                refreshUserData(dataBean);
                // Medals the profile already lists are bound directly; an empty list triggers a
                // separate medal request, which may itself bind an empty list and hide the row.
                List<UserMedalBean> selectMedalList = dataBean.getSelectMedalList();
                if (selectMedalList.size() > 0) {
                    bindSelectMedals(selectMedalList);
                } else {
                    requestMedalList();
                }
                if (isFirstRequest) {
                    isFirstRequest = false;
                }
                // On an own profile the content stays hidden until the guide request finishes,
                // whichever way it ends, so guide highlights are placed over views that are
                // already shown.
                if (isLookMySelf) {
                    requestGuideState();
                } else {
                    showContent();
                }
            }
        });
    }

    private void requestGuideState() {
        getHttpData("/ely/deseUser/isNewUser", new HashMap<>(), new ResultCallback<GuideBean>() {
            @Override
            public void onError(String errCode, String errMessage) {
                showContent();
            }

            @Override
            public void onResponse(String retCode, String desc, GuideBean dataBean) {
                showContent();
                // The show-normal flag is stored before the early return, so it is saved even when
                // no guide appears.
                SPUtil.putBoolean(context, "IS_NEED_SHOW_GUIDE", dataBean.isShowNormal(), false);
                // No guide is built when neither guide flag is set.
                if (!dataBean.isShowNormal() && !dataBean.isShowAnchor()) {
                    return;
                }
                // Corner radius of 5dp, converted to pixels, for the rounded chat-price highlight.
                int round = DisplayUtil.dip2px(context, 5f);
                // 个人资料
                ImageView ivChatPrice = getBinding().viewPersonInfo.getIvChatPrice();
                // Both hint layouts are placed start-and-bottom relative to their highlighted
                // view.
                RelativeGuide relativeGuide1 = new RelativeGuide(R.layout.guide_personal_1, Gravity.START | Gravity.BOTTOM);
                RelativeGuide relativeGuide2 = new RelativeGuide(R.layout.guide_personal_2, Gravity.START | Gravity.BOTTOM);
                GuidePage guidePage1 = new GuidePage();
                // Page one circles the edit icon; page two draws a rounded rectangle around the
                // chat-price icon of the info view.
                guidePage1.addHighLight(getBinding().ivEdit, HighLight.Shape.CIRCLE, relativeGuide1);
                GuidePage guidePage2 = new GuidePage();
                guidePage2.addHighLight(ivChatPrice, HighLight.Shape.ROUND_RECTANGLE, round, relativeGuide2);
                // The guide label is built from the logged-in account's id.
                Builder builder = NewbieGuide.with(context).setLabel(GuideKey.getPersonalKey(ZhAccount.getInstance().getUserId()));
                // Pages are added only for the flags that are set, normal before anchor. If only
                // the anchor flag is set, a single page is shown.
                if (dataBean.isShowNormal()) builder.addGuidePage(guidePage1);
                if (dataBean.isShowAnchor()) builder.addGuidePage(guidePage2);
                builder.show();
            }
        });
    }

    /**
     * Fills every profile view from one response. It is protected so subclasses can extend it, and
     * it runs again on each successful reload.
     */
    protected void refreshUserData(PersonBean dataBean) {
        PersonUserBean personUserBean = dataBean.getPersonUserBean();
        // Request-live and request-guard are mutually exclusive: anchors get request-live and
        // everyone else gets request-guard.
        getBinding().personalTopData.llRequestLive.setVisibility(dataBean.isAnchor() ? View.VISIBLE : View.GONE);
        getBinding().personalTopData.llRequestGuard.setVisibility(dataBean.isAnchor() ? View.GONE : View.VISIBLE);
        getBinding().tvTitle.setText(dataBean.getUserBean().getUserName());
        // Tag 0 means expanded and 1 means collapsed; the offset listener compares against this
        // tag so it restyles only when the state changes.
        getBinding().tvTitle.setTag(0);
        getBinding().personalTopData.gifLiveState.setVisibility(dataBean.getUserBean().isLiving() ? View.VISIBLE : View.GONE);
        // An empty signature falls back to the default text1012 string.
        getBinding().personalTopData.tvPersonalSummary.setText(TextUtils.isEmpty(dataBean.getUserBean().getSignature()) ? getString(R.string.text1012) : dataBean.getUserBean().getSignature());
        getBinding().personalTopData.tvClickLikeNum.setText(dataBean.getEventLikeCount());
        getBinding().personalTopData.tvSayHiNum.setText(dataBean.getEventHiCount());
        getBinding().personalTopData.tvRequestLive.setText(dataBean.getEventLiveCount());
        getBinding().personalTopData.tvRequestGuard.setText(dataBean.getEventGuardCount());
        // Each icon uses its selected variant when the viewer has already sent that event to this
        // user.
        getBinding().personalTopData.ivClickLike.setImageResource(dataBean.hasEventLike() ? R.drawable.ic_person_icon_like_select : R.drawable.ic_person_icon_like_not_select);
        getBinding().personalTopData.ivSayHi.setImageResource(dataBean.hasEventHi() ? R.drawable.ic_person_icon_say_hi_select : R.drawable.ic_person_icon_say_hi_white);
        getBinding().personalTopData.ivRequestLive.setImageResource(dataBean.hasEventLive() ? R.drawable.ic_person_icon_live_select : R.drawable.ic_person_icon_live_not_select);
        getBinding().personalTopData.ivRequestGuard.setImageResource(dataBean.hasEventGuard() ? R.drawable.ic_person_icon_guard_select : R.drawable.ic_person_icon_guard_not_select);
        getBinding().personalTopData.tvVoiceTime.setText(getString(R.string.with_float_text1, personUserBean.getVoiceDuration()));
        // The voice row is hidden when there is no voice path; onClick still checks the path
        // before playing.
        getBinding().personalTopData.rlVoiceSummary.setVisibility(TextUtils.isEmpty(personUserBean.getVoicePath()) ? View.GONE : View.VISIBLE);

        UserBean guardUserBean = dataBean.getGuardUserBean();
        // The guard row appears only when the response carries a guard user, whose avatar loads as
        // a circle with a default head.
        if (guardUserBean == null) {
            getBinding().personalTopData.rlGuardPeople.setVisibility(View.GONE);
        } else {
            getBinding().personalTopData.rlGuardPeople.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().loadCircle(getApplicationContext(), guardUserBean.getAvatarUrl(), R.drawable.ic_head_default, getBinding().personalTopData.ivGuardPeopleHead);
        }
        getBinding().viewPersonInfo.refreshData(dataBean);
        // The anchor help entry shows only to an anchor viewing their own profile.
        getBinding().personalTopData.ivAnchorHelp.setVisibility(isLookMySelf && dataBean.isAnchor() ? View.VISIBLE : View.GONE);
        // Follow button styling; requestAttention repeats the same three rules after a toggle.
        getBinding().ivAttention.setImageResource(personUserBean.hasAttention() ? R.drawable.ic_follow_has : R.drawable.ic_follow_not);
        getBinding().tvAttention.setText(personUserBean.hasAttention() ? R.string.person_attention_pree : R.string.attention);
        getBinding().tvAttention.setTextColor(personUserBean.hasAttention() ? 0xff333333 : 0xffff6000);
        // An empty or null background list leaves any existing banner untouched.
        setBanner(dataBean.getPersonBgList());
    }

    /**
     * Fades the toolbar in as the app bar collapses and swaps the title, back icon and action
     * buttons between the expanded and collapsed looks.
     */
    private class MyOnOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Alpha grows with scroll. With a range of 300 and an offset of -150 the fraction is
            // 0.5, so white's alpha 255 becomes 127; at offset 0 the toolbar is transparent.
            getBinding().toolbar.setBackgroundColor(changeAlpha(getResources().getColor(R.color.white), Math.abs(verticalOffset * 1f) / appBarLayout.getTotalScrollRange()));
            // 当前状态是展开
            if (verticalOffset == 0) {
                // The tag check makes the restyle run once per change into the expanded state
                // rather than on every offset event.
                if (!Integer.valueOf(0).equals(getBinding().tvTitle.getTag())) {
                    getBinding().tvTitle.setTag(0);
                    // A color value of 0 is fully transparent, so the title is invisible while the
                    // header is expanded.
                    getBinding().tvTitle.setTextColor(0);
                    getBinding().ivBack.setImageResource(R.drawable.arrow_left_white);
                    getBinding().rlMore.setVisibility(isLookMySelf ? View.GONE : View.VISIBLE);
                    getBinding().tvManage.setVisibility(isLookMySelf || !ZhAccount.getInstance().isAdministrators() ? View.GONE : View.VISIBLE);
                    // Same condition as isLookMySelf: the edit button returns only on one's own
                    // profile.
                    if (TextUtils.equals(findUserId, ZhAccount.getInstance().getUserId())) {
                        getBinding().rlEdit.setVisibility(View.VISIBLE);
                    }
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                // 当前状态是折叠状态
                if (!Integer.valueOf(1).equals(getBinding().tvTitle.getTag())) {
                    // Fully collapsed: dark title and back arrow, and more, manage and edit are
                    // hidden. Partial offsets change only the toolbar background.
                    getBinding().tvTitle.setTag(1);
                    getBinding().tvTitle.setTextColor(0xff333333);
                    getBinding().rlMore.setVisibility(View.GONE);
                    getBinding().tvManage.setVisibility(View.GONE);
                    getBinding().ivBack.setImageResource(R.drawable.arrow_left_51);
                    getBinding().rlEdit.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap, including back, does nothing until the profile has loaded.
        if (personBean == null) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.rl_guard_people:
                // A tap on the guard row opens that guard's profile when a non-empty id is
                // present.
                UserBaseBean guardUserBean = personBean.getGuardUserBean();
                if (guardUserBean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(guardUserBean.getUserId())) {
                    jumpToPerson(guardUserBean.getUserId());
                }
                break;
            case R.id.ll_attention:
                // The current follow state is passed in; requestAttention inverts it to choose the
                // action.
                requestAttention(findUserId, personBean.getPersonUserBean().hasAttention());
                break;
            case R.id.rl_edit:
                bundle.putInt("common", 275);
                bundle.putInt("event", 289);
                IntentUtil.gotoActivity(PersonalBaseActivity.this, FillInfoActivity.class, bundle);
                break;
            case R.id.gif_live_state:
                // Rejects rapid repeat taps so one tap leads to a single IM login and room launch.
                if (ButtonUtils.isFastDoubleClick()) {
                    return;
                }
                loginIM(personBean.getRoomId(), personBean.isVideo());
                break;
            case R.id.iv_anchor_help:
                BaseFragmentActivity.startCommonActivity(PersonalBaseActivity.this, AnchorHelpFragment.class, false, new Bundle());
                break;
            // Each event-type string matches a case in requestAddEvent, which picks the selected
            // icon from it.
            case R.id.ll_click_like:
                requestAddEvent("like", getBinding().personalTopData.ivClickLike, getBinding().personalTopData.tvClickLikeNum);
                break;
            case R.id.ll_say_hi:
                requestAddEvent("hi", getBinding().personalTopData.ivSayHi, getBinding().personalTopData.tvSayHiNum);
                break;
            case R.id.ll_request_live:
                requestAddEvent("live", getBinding().personalTopData.ivRequestLive, getBinding().personalTopData.tvRequestLive);
                break;
            case R.id.ll_request_guard:
                requestAddEvent("guard", getBinding().personalTopData.ivRequestGuard, getBinding().personalTopData.tvRequestGuard);
                break;
            case R.id.rl_voice_summary:
                String voicePath = personBean.getPersonUserBean().getVoicePath();
                if (!TextUtils.isEmpty(voicePath)) {
                    play(voicePath, getBinding().personalTopData.ivVoiceIcon);
                }
                break;
            case R.id.tv_manage:
                UserBean userBean = personBean.getUserBean();
                bundle.putString("USER_ID", userBean.getUserId());
                bundle.putString("HEAD_VIEW_URL", userBean.getAvatarUrl());
                bundle.putString("NICKNAME", userBean.getUserName());
                bundle.putString("SIGNATURE", userBean.getSignature());
                bundle.putStringArrayList("PERSONAL_HOME_PAGE_BG_IMG_LIST", personBean.getPersonBgList());
                IntentUtil.gotoActivity(PersonalBaseActivity.this, ManagePersonalActivity.class, bundle);
                break;
            case R.id.rl_more:
                // The menu needs the ban state, so taps are ignored until the ban-info reply
                // arrives.
                if (pullBlackBean == null) {
                    return;
                }
                TwoChooseOneDialog chooseDialog = new TwoChooseOneDialog(PersonalBaseActivity.this);
                chooseDialog.setChooseText1(getString(R.string.report));
                // The second option's label reflects the current state: text4229 when already
                // blocked, text238 otherwise.
                chooseDialog.setChooseText2(getString(pullBlackBean.isPullBlack() ? R.string.text4229 : R.string.text238));
                chooseDialog.setChooseListener1(v1 -> {
                    // Report first captures the screen and then passes the saved screenshot path
                    // to the report screen.
                    captureScreen(path -> {
                        jumpToReport(path);
                    });
                });
                // The toggle direction is the opposite of the current ban state, evaluated when
                // the option is tapped.
                chooseDialog.setChooseListener2(v1 -> showPullBlackDialog(!pullBlackBean.isPullBlack()));
                chooseDialog.show();
                break;
            case R.id.tv_person_chat:
                if (chatHelper == null) {
                    chatHelper = new PrivateChatHelper(this);
                }
                chatHelper.start(findUserId, personBean.getUserBean().getUserName());
                break;
        }
    }

    /**
     * Builds the confirmation for either direction; only the block wording has a second content
     * line. The server request is sent only after confirmation.
     */
    private void showPullBlackDialog(boolean isToPullBlack) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        if (isToPullBlack) {
            confirmDialog.setContentFirst(getString(R.string.with_string_text116, personBean.getUserBean().getUserName()));
            confirmDialog.setContentSecond(getString(R.string.text1122));
            confirmDialog.setConfirmText(getString(R.string.text238));
        } else {
            confirmDialog.setContentFirst(getString(R.string.with_string_text117, personBean.getUserBean().getUserName()));
            confirmDialog.setConfirmText(getString(R.string.text4229));
        }
        confirmDialog.setConfirmListener(v -> requestPullBlack(isToPullBlack));
        confirmDialog.show();
    }

    private void requestPullBlack(boolean isToPullBlack) {
        Map<String, Object> param = new HashMap<>();
        param.put("toUserId", findUserId);
        // A single flag sets shield, interaction ban and message ban together: 1 for block, 0 for
        // unblock.
        param.put("ifShield", isToPullBlack ? 1 : 0);
        param.put("banInteract", isToPullBlack ? 1 : 0);
        param.put("banMessage", isToPullBlack ? 1 : 0);
        getHttpData("/ely/deseUserBan/save", param, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String errMessage) {
                showToast(errMessage);
            }

            @Override
            public void onResponse(String retCode, String desc, String dataBean) {
                showToast(isToPullBlack ? R.string.toast34 : R.string.toast35);
                // The local state flips so the next menu shows the opposite option. The IM
                // client's blacklist is then updated to match, using the lowercased user id.
                pullBlackBean.setIsPullBlack(isToPullBlack);
                if (isToPullBlack) {
                    NIMClient.getService(FriendService.class).addToBlackList(findUserId.toLowerCase());
                } else {
                    NIMClient.getService(FriendService.class).removeFromBlackList(findUserId.toLowerCase());
                }
            }
        });
    }

    private void requestAttention(String toUserId, boolean hasAttention) {
        Map<String, Object> param = new HashMap<>();
        param.put("toUserId", toUserId);
        // The action comes from the state before the tap: a followed user is unsubscribed,
        // otherwise subscribed.
        param.put("action", hasAttention ? "unsubscribe" : "subscribe");
        getHttpData("/ely/userFans/subscribe", param, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String errMessage) {
                showToast(errMessage);
            }

            @Override
            public void onResponse(String retCode, String desc, String dataBean) {
                PersonUserBean personUserBean = personBean.getPersonUserBean();
                // The server is not re-queried; the local flag is inverted and the button restyled
                // from it.
                personUserBean.setHasAttention(!hasAttention);
                // The toast is picked from the previous state: toast16 after unfollowing, toast15
                // after following.
                showToast(hasAttention ? R.string.toast16 : R.string.toast15);
                getBinding().ivAttention.setImageResource(personUserBean.hasAttention() ? R.drawable.ic_follow_has : R.drawable.ic_follow_not);
                getBinding().tvAttention.setText(personUserBean.hasAttention() ? R.string.person_attention_pree : R.string.attention);
                getBinding().tvAttention.setTextColor(personUserBean.hasAttention() ? 0xff333333 : 0xffff6000);
            }
        });
    }


    /**
     * Entering a live room needs an IM session. When the client is not LOGINED it logs in with the
     * current account first and jumps only on success; a failure only shows a toast.
     */
    private void loginIM(final String roomId, final boolean isVideo) {
        final StatusCode status = NIMClient.getStatus();
        if (status != StatusCode.LOGINED) {
            ZhAccount.getInstance().loginIM(context, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
                @Override
                public void onSuccess() {
                    jumpToLiveRoom(roomId, isVideo);
                }

                @Override
                public void onFail(String errMsg) {
                    showToast(errMsg);
                }
            });
        } else {
            jumpToLiveRoom(roomId, isVideo);
        }
    }

    private void jumpToReport(String screenPath) {
        Bundle bundle = new Bundle();
        bundle.putString("USER_ID", findUserId);
        // The target user id fills both the user and the room-or-product fields of the report.
        bundle.putString("ROOM_OR_PRODUCT_ID", findUserId);
        bundle.putString("SCREENSHOT_PATH", screenPath);
        IntentUtil.gotoActivity(PersonalBaseActivity.this, ReportChooseActivity.class, bundle);
    }

    /**
     * Sends one interaction event to the target user and updates the given icon and counter from
     * the reply.
     */
    private void requestAddEvent(String method, ImageView imageView, TextView tvEvent) {
        Map<String, Object> param = new HashMap<>();
        param.put("eventType", method);
        param.put("toUserId", findUserId);
        getHttpData("/ely/deseUserEvent/addEvent", param, "method", new ResultCallback<PersonEventBean>() {
            @Override
            public void onError(String errCode, String errMessage) {
                showToast(errMessage);
            }

            @Override
            public void onResponse(String retCode, String desc, PersonEventBean dataBean) {
                // The counter is set from the count the server returns rather than incremented
                // locally.
                tvEvent.setText(String.valueOf(dataBean.getCount()));
                switch (method) {
                    case "like":
                        imageView.setImageResource(R.drawable.ic_person_icon_like_select);
                        break;
                    case "live":
                        imageView.setImageResource(R.drawable.ic_person_icon_live_select);
                        break;
                    case "hi":
                        imageView.setImageResource(R.drawable.ic_person_icon_say_hi_select);
                        break;
                    case "guard":
                        imageView.setImageResource(R.drawable.ic_person_icon_guard_select);
                        break;
                }
                // The animation copies the icon's current drawable, which is the selected variant
                // for the four known types; an unknown type keeps the old icon but the animation
                // still plays.
                goodView.setImage(imageView.getDrawable());
                goodView.show(imageView);
            }
        });
    }

    /**
     * Keeps the RGB channels and scales alpha by the fraction. For opaque white (alpha 255) and a
     * fraction of 0.2, alpha becomes (int) 51.0 = 51.
     */
    private int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);
    }

    /**
     * 勋章列表
     */
    private void requestMedalList() {
        Map<String, Object> param = new HashMap<>();
        param.put("findUserId", findUserId);
        // Used only when the profile response has no selected medals.
        getHttpData("/ely/deseUserTask/mySelectAchievements", param, "selectItems", new ResultCallback<List<UserMedalBean>>() {
            @Override
            public void onError(String errCode, String errMessage) {
                showToast(errMessage);
            }

            @Override
            public void onResponse(String retCode, String desc, List<UserMedalBean> dataBean) {
                bindSelectMedals(dataBean);
            }
        });
    }

    /**
     * Shows each medal as an icon-and-name tag, or hides the row when the list is empty. Tapping a
     * tag opens a dialog with that medal's icon, level title and info.
     */
    private void bindSelectMedals(final List<UserMedalBean> medalBeans) {
        if (medalBeans.size() > 0) {
            getBinding().personalTopData.personMedalFlowLayout.setVisibility(View.VISIBLE);
            getBinding().personalTopData.personMedalFlowLayout.setAdapter(new TagAdapter<UserMedalBean>(medalBeans) {
                @Override
                public View getView(FlowLayout parent, int position, UserMedalBean userMedalBean) {
                    // Inflated with the flow layout as parent but not attached, so the layout
                    // params apply and the adapter returns the view for FlowLayout to add.
                    LinearLayout tvLayout = (LinearLayout) LayoutInflater.from(getApplicationContext()).inflate(R.layout.dese_tagflowlayout_tv_new, getBinding().personalTopData.personMedalFlowLayout, false);
                    ImageView ivIcon = tvLayout.findViewById(R.id.ivIcon);
                    // The medal icon loads as a circle with a star placeholder.
                    ImageLoaderUtils.getInstance().loadCircle(getApplicationContext(), userMedalBean.getIcon(), R.mipmap.dese_ic_home_starone, ivIcon);
                    ((TextView) tvLayout.findViewById(R.id.tvName)).setText(userMedalBean.getTaskName());
                    return tvLayout;
                }
            });
            getBinding().personalTopData.personMedalFlowLayout.setOnTagClickListener((view, position, parent) -> {
                if (medalBeans.size() == 0) return false;
                MediaShowDialog mediashowdialog = new MediaShowDialog(PersonalBaseActivity.this);
                mediashowdialog.setCancelable(true);
                mediashowdialog.setCanceledOnTouchOutside(false);
                mediashowdialog.show();
                mediashowdialog.setHead(medalBeans.get(position).getIcon());
                mediashowdialog.setBigTitleText(medalBeans.get(position).getTaskNameLevel());
                mediashowdialog.setSmallTitleText(medalBeans.get(position).getTaskInfo());
                // Returns false whichever tag is tapped.
                return false;
            });
        } else {
            getBinding().personalTopData.personMedalFlowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play runs only while the screen is resumed; setBanner also starts it after it sets
        // an adapter.
        getBinding().autoViewPager.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getBinding().autoViewPager.stopAutoPlay();
    }

    /**
     * Must return the same binding instance on every call, because listeners and adapters are
     * attached to its views.
     */
    public abstract ActivityPersonalBinding getBinding();

    private void setBanner(final ArrayList<String> imgPathList) {
        // An empty or null list keeps the current banner, so a reload that returns no backgrounds
        // does not clear it.
        if (imgPathList == null || imgPathList.size() == 0) {
            return;
        }
        getBinding().autoViewPager.setIndicateVisibility(View.GONE);
        // A new adapter is set on each reload, and its views are built from the fresh list.
        getBinding().autoViewPager.setAdapter(new ViewPagerAdapter(PersonalBaseActivity.this, imgPathList, isLookMySelf));
        // 启动自动轮播
        getBinding().autoViewPager.startAutoPlay();
    }

    /**
     * Builds one ImageView per image path up front. The pager adds and removes these stored views
     * by position, and each view is its own page key.
     */
    private static class ViewPagerAdapter extends PagerAdapter {
        private final List<View> viewList;

        private ViewPagerAdapter(final Context context, final ArrayList<String> imgPathList, final boolean isLookMySelf) {
            // A null list yields an adapter with no pages.
            if (imgPathList == null) {
                viewList = new ArrayList<>(0);
                return;
            }
            viewList = new ArrayList<>(imgPathList.size());
            for (int i = 0; i < imgPathList.size(); i++) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each image is center-cropped and shows a loading placeholder until the image
                // arrives.
                ImageLoaderUtils.getInstance().load(context, imgPathList.get(i), R.mipmap.dese_bg_banner_loading_xhdpi, imageView);
                // Copies the loop index into a local so each click lambda keeps its own position.
                int index = i;
                imageView.setOnClickListener(v -> {
                    Bundle bundle = new Bundle();
                    // The owner is sent to the cover editor with request code 10005, whose result
                    // is handled in onActivityResult; a visitor opens the image viewer at the
                    // tapped index.
                    if (isLookMySelf) {
                        bundle.putStringArrayList("key_list_img", imgPathList);
                        IntentUtil.gotoActivityForResult(context, AddCoverActivity.class, bundle, 10005);
                    } else {
                        bundle.putInt("IMAGE_INDEX", index);
                        bundle.putStringArrayList("IMG_PATH_LIST", imgPathList);
                        IntentUtil.gotoActivity(context, LookImageActivity.class, bundle);
                    }
                });
                viewList.add(imageView);
            }
        }

        @Override
        public int getCount() {
            return viewList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are keyed by the view itself, as returned from instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(viewList.get(position));
        }
    }

    /**
     * The icon's background must be an AnimationDrawable or null. The player is stopped and reset
     * before each new source so one instance can switch clips; prepareAsync avoids blocking while
     * the URL loads, and playback and the icon animation start only once it is prepared.
     */
    void play(String url, final ImageView voiceIcon) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            final AnimationDrawable background = (AnimationDrawable) voiceIcon.getBackground();
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(mediaPlayer -> {
                if (background != null) {
                    background.start();
                }
                mediaPlayer.start();
            });
            mediaPlayer.setOnCompletionListener(mediaPlayer -> {
                // On completion the animation stops and returns to its first frame, so the icon
                // looks idle again.
                if (background != null) {
                    background.stop();
                    background.selectDrawable(0);
                }
            });
        } catch (IOException e) {
            // A data-source failure is only logged, so nothing plays and the user sees no message.
            e.printStackTrace();
        }
    }
}
