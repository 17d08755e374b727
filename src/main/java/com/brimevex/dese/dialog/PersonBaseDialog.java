/*
 * Shows another user's profile card in a dialog and lets the viewer act on that user: block, mute
 * in a room, manage, follow, chat or open their page. The view binding, target id, loaded profile,
 * skin bean and HTTP helper are inherited from the parent dialog. Subclasses supply the room and
 * skin id through two abstract getters, which buildRequestParams adds to requests; the two refresh
 * overrides fill the views from the loaded beans. show resets the block state and may fetch the
 * constellation guard list. Every click goes through one onClick switch that reads the cached
 * beans, so most actions do nothing until those beans have loaded.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.friend.FriendService;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.manage.ManageLiveActivity;
import com.brimevex.dese.activity.manage.ManagePersonalActivity;
import com.brimevex.dese.adapter.GarageAdapter;
import com.brimevex.dese.bean.ConstellationList;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.PullBlackBean;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.UserMedalBean;
import com.brimevex.http.bean.UserTitleBean;
import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.bean.fansgroup.FansGroupTotalData;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.person.PersonSkinBean;
import com.brimevex.http.util.ResultCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用户信息-基类
 */
public abstract class PersonBaseDialog extends PersonBaseSkinDialog implements View.OnClickListener {

    /**
     * Created on the first chat tap and reused for later chat taps while this dialog instance
     * lives.
     */
    private PrivateChatHelper chatHelper;

    /**
     * Horizontal list adapter created in onCreate; each profile refresh replaces its rows, and the
     * garage adapter below works the same way.
     */
    private FansGroupAdapter fansGroupAdapter;

    private GarageAdapter garageAdapter;

    /**
     * Block state of the target from the last banInfo reply. It is cleared on each show and stays
     * null until that reply arrives, and the block button ignores taps while it is null.
     */
    private PullBlackBean pullBlackBean;

    /**
     * Stores the target id in the inherited field; show, the click actions and every request below
     * use it as the user being acted on.
     */
    public PersonBaseDialog(Context context, String targetUserId) {
        super(context);
        this.targetUserId = targetUserId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // OR-ing in the current paint flags keeps the existing text flags and only adds the
        // underline.
        binding.tvShutUp.getPaint().setFlags(binding.tvShutUp.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.tvAdmin.getPaint().setFlags(binding.tvAdmin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Both lists scroll horizontally and start empty until refreshPersonData supplies rows.
        fansGroupAdapter = new FansGroupAdapter(context);
        binding.recyclerViewFansGroup.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewFansGroup.setAdapter(fansGroupAdapter);

        garageAdapter = new GarageAdapter(context);
        binding.recyclerViewCar.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.recyclerViewCar.setAdapter(garageAdapter);

        // All seven views route to this class's onClick, which dispatches on the view id; a tap on
        // the content container dismisses the dialog.
        binding.clContent.setOnClickListener(this);
        binding.tvBlackList.setOnClickListener(this);
        binding.tvShutUp.setOnClickListener(this);
        binding.tvAdmin.setOnClickListener(this);
        binding.llAttention.setOnClickListener(this);
        binding.tvChat.setOnClickListener(this);
        binding.tvHomePage.setOnClickListener(this);
    }

    @Override
    public void show() {
        // The block button is hidden and its state cleared before any new banInfo reply, so a
        // reused dialog cannot act on an earlier target's block state. The guard list is fetched
        // only when no profile is cached or the cached one is another user's, so reopening on the
        // same loaded user keeps the earlier list.
        super.show();
        pullBlackBean = null;
        binding.tvBlackList.setVisibility(View.GONE);
        if (personBean == null || !personBean.getUserBean().getUserId().equals(targetUserId)) {
            requestStartGuardList();
        }
    }

    @Override
    protected void buildRequestParams(Map<String, Object> params) {
        // Room fields are added only when the subclass reports a room, and isLive is sent as a
        // number, e.g. a live room gives isLive=1 and an offline one isLive=0. The skin id is
        // added only when it is not null.
        if (getRoomBean() != null) {
            params.put("roomId", getRoomBean().getRoomId());
            params.put("anchorId", getRoomBean().getAnchorId());
            params.put("isLive", getRoomBean().isLive() ? 1 : 0);
        }
        if (getSkinId() != null) {
            params.put("skinId", getSkinId());
        }
    }

    /**
     * Room the card belongs to, or null; null makes the mute tap return early and sends the admin
     * tap to personal management.
     */
    protected abstract RoomBean getRoomBean();

    protected abstract String getSkinId();

    @Override
    protected void refreshPersonData(PersonBean bean) {
        // Fills every profile view from the bean. Lists and flow layouts get fresh rows or
        // adapters on each call, so a repeated call replaces content rather than appending to it.
        UserBean userBean = bean.getUserBean();

        // Exactly one of the normal content and the logged-off view is visible, chosen by
        // hasLogOff.
        binding.clNotLogOff.setVisibility(userBean.hasLogOff() ? View.GONE : View.VISIBLE);
        binding.viewLogOff.setVisibility(userBean.hasLogOff() ? View.VISIBLE : View.GONE);

        binding.ivHead.setAvatarSkinUrl(userBean.getAvatarSkinUrl());
        // The avatar loads as a circle with the default head as placeholder, while the skin frame
        // is set separately on the same view.
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, binding.ivHead);

        binding.tvNickname.setText(userBean.getUserName());
        // Nickname color comes from the noble helper, with #333333 passed as the fallback.
        binding.tvNickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(userBean, Color.parseColor("#333333")));
        // Anchors get a trailing icon; everyone else has the drawables cleared, so a reused view
        // does not keep a previous anchor's icon.
        if (bean.isAnchor()) {
            binding.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.icon_rz, 0);
        } else {
            binding.tvNickname.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The VIP icon URL is always loaded, but the view shows only when isVIP is true; the noble
        // icon below follows the same pattern with hasTitleIcon.
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), binding.ivVip);
        binding.ivVip.setVisibility(userBean.isVIP() ? View.VISIBLE : View.GONE);
        binding.ivSex.setImageResource(SexType.getSexRes(userBean.getSexCode()));

        ImageLoaderUtils.getInstance().load(context, NobleDataHelper.getInstance().getIcon(userBean), binding.viewNoble);
        binding.viewNoble.setVisibility(NobleDataHelper.getInstance().hasTitleIcon(userBean) ? View.VISIBLE : View.GONE);

        binding.viewLevel.setUserLevel(userBean.getUserLevel());

        // 用户号
        binding.tvUserCode.setText(context.getString(R.string.with_string_text4, bean.getUserBean().getUserCode()));

        // 粉丝数
        MySpanBuilder fansBuilder = new MySpanBuilder(context.getString(R.string.fans));
        // Each stat line is its label, a space, then the value in #333333, built the same way for
        // fans, gold given and popularity.
        fansBuilder.append(" ").appendColor(bean.getPersonUserBean().getFansCount(), Color.parseColor("#333333"));
        binding.tvFansNum.setText(fansBuilder);

        // 送出金币
        MySpanBuilder giveGoldBuilder = new MySpanBuilder(context.getString(R.string.text487));
        giveGoldBuilder.append(" ").appendColor(bean.getPersonUserBean().getGiveGoldCount(), Color.parseColor("#333333"));
        binding.tvSendGoldNum.setText(giveGoldBuilder);

        // 人气
        MySpanBuilder popularityBuilder = new MySpanBuilder(context.getString(R.string.text350));
        popularityBuilder.append(" ").appendColor(bean.getPersonUserBean().getPopularityStr(), Color.parseColor("#333333"));
        binding.tvPopularity.setText(popularityBuilder);

        // An empty or null signature falls back to a placeholder string.
        binding.tvSignature.setText(TextUtils.isEmpty(userBean.getSignature()) ? context.getString(R.string.text1012) : userBean.getSignature());

        // 加入的粉丝团
        binding.tvFansGroupListTitle.setVisibility(bean.hasJoinFansGroup() ? View.VISIBLE : View.GONE);
        // The adapter is refreshed even while the section is hidden, so its rows always match the
        // latest bean.
        binding.recyclerViewFansGroup.setVisibility(bean.hasJoinFansGroup() ? View.VISIBLE : View.GONE);
        fansGroupAdapter.refresh(bean.getOpenFansGroupList());

        // 我的车库-豪车
        binding.tvCarListTitle.setVisibility(bean.isShowGarageCar() && bean.hasGarageCar() ? View.VISIBLE : View.GONE);
        // The garage needs both the show flag and at least one car; e.g. a user with cars but
        // isShowGarageCar false keeps the section hidden.
        binding.recyclerViewCar.setVisibility(bean.isShowGarageCar() && bean.hasGarageCar() ? View.VISIBLE : View.GONE);
        garageAdapter.refresh(bean.getGarageCarList());

        // 榜单称号
        binding.llTitleList.setVisibility(userBean.getTitleList().size() > 0 ? View.VISIBLE : View.GONE);
        // Each title becomes an inflated item_title view holding only its icon; attachToRoot is
        // false, so the flow layout adds the view itself.
        binding.flowLayoutTitle.setAdapter(new TagAdapter<UserTitleBean>(userBean.getTitleList()) {
            @Override
            public View getView(FlowLayout parent, int position, UserTitleBean titleBean) {
                LinearLayout tagTitleLayout = (LinearLayout) LayoutInflater.from(PersonBaseDialog.this.context).inflate(R.layout.item_title,
                        binding.flowLayoutTitle, false);
                ImageView ivIcon = tagTitleLayout.findViewById(R.id.iv_icon);

                ImageLoaderUtils.getInstance().load(PersonBaseDialog.this.context, CommonUtil.getIconUrl(titleBean), ivIcon);

                return tagTitleLayout;
            }
        });

        // 成就勋章
        binding.llAchievementList.setVisibility(bean.getSelectMedalList().size() > 0 ? View.VISIBLE : View.GONE);
        // Medal tags show a circular icon with a star placeholder plus the task name.
        binding.flowLayoutAchievement.setAdapter(new TagAdapter<UserMedalBean>(bean.getSelectMedalList()) {
            @Override
            public View getView(FlowLayout parent, int position, UserMedalBean medalBean) {
                LinearLayout tagTitleLayout = (LinearLayout) LayoutInflater.from(PersonBaseDialog.this.context).inflate(R.layout.dese_tagflowlayout_tv_new,
                        binding.flowLayoutAchievement, false);
                ImageView ivIcon = tagTitleLayout.findViewById(R.id.ivIcon);
                TextView tvName = tagTitleLayout.findViewById(R.id.tvName);

                ImageLoaderUtils.getInstance().loadCircle(PersonBaseDialog.this.context, medalBean.getIcon(), R.mipmap.dese_ic_home_starone, ivIcon);
                tvName.setText(medalBean.getTaskName());
                return tagTitleLayout;
            }
        });

        // 关注状态
        binding.tvAttention.setText(bean.getPersonUserBean().hasAttention() ? R.string.text2073 : R.string.attention);
        // The attention icon is hidden once the viewer follows the target, and the label switches
        // string with it.
        binding.ivAttention.setVisibility(bean.getPersonUserBean().hasAttention() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void refreshSkinData(PersonSkinBean bean) {
        // Each skin refresh asks for block state again. The block button's visibility is set only
        // in that reply, so it stays hidden until the server answers.
        requestPullBlackData(bean);
        // 房管可禁言他人，不能禁言自己
        binding.tvShutUp.setVisibility(bean.isRoomManage() && !ZhAccount.getInstance().getUserId().equals(targetUserId)
                ? View.VISIBLE : View.GONE);
        // The remaining buttons follow the skin bean's show flags, and the mute label reflects
        // whether the target can currently speak.
        binding.tvAdmin.setVisibility(bean.isShowAdmin() ? View.VISIBLE : View.GONE);
        binding.llAttention.setVisibility(bean.isShowAttention() ? View.VISIBLE : View.GONE);
        binding.tvChat.setVisibility(bean.isShowChat() ? View.VISIBLE : View.GONE);
        binding.tvHomePage.setVisibility(bean.isShowHomePage() ? View.VISIBLE : View.GONE);
        binding.tvShutUp.setText(bean.isCanSpeak() ? R.string.text553 : R.string.text554);
    }

    // 请求拉黑状态
    private void requestPullBlackData(PersonSkinBean skinBean) {
        // On success the reply is cached for the block tap, the label comes from isPullBlack, and
        // visibility comes from the skin bean captured when the request was made. On error only a
        // toast is shown and pullBlackBean stays null, so block taps stay ignored.
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", targetUserId);
        getHttpData("/ely/deseUserBan/banInfo", params, "banInfo", new ResultCallback<PullBlackBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PullBlackBean bean) {
                pullBlackBean = bean;
                binding.tvBlackList.setText(bean.isPullBlack() ? R.string.text4229 : R.string.text238);
                binding.tvBlackList.setVisibility(skinBean.isShowBlackList() ? View.VISIBLE : View.GONE);
            }
        });
    }

    // 加入的粉丝团适配器
    private static class FansGroupAdapter extends RecyclerView.Adapter<FansGroupAdapter.FansGroupHolder> {
        /**
         * The adapter keeps its own copy of the rows: refresh clears and re-adds them, so later
         * changes to the caller's list do not show until the next refresh.
         */
        private final Context context;
        private final List<FansGroupTotalData> dataList = new ArrayList<>();

        private FansGroupAdapter(Context context) {
            this.context = context;
        }

        private void refresh(List<FansGroupTotalData> list) {
            dataList.clear();
            dataList.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public FansGroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are plain TextViews built in code, with 13sp grey text and 10dp of right
            // padding as the gap between horizontal items.
            TextView textView = new TextView(context);
            textView.setTextSize(13);
            textView.setTextColor(0xFF999999);
            textView.setPadding(0, 0, DisplayUtil.dip2px(context, 10), 0);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new FansGroupHolder(textView);
        }

        @Override
        public void onBindViewHolder(@NonNull FansGroupHolder holder, int position) {
            // Each row reads the group from its wrapper and shows the name in 15sp orange followed
            // by a formatted member count.
            FansGroupBean bean = dataList.get(position).getFansGroupData();

            MySpanBuilder builder = new MySpanBuilder();
            builder.appendSizeAndColor(bean.getName(), DisplayUtil.sp2px(context, 15), 0xFFFF7E4B);
            builder.append(context.getString(R.string.with_int_text28, bean.getCurrentMemberNum()));

            holder.textView.setText(builder);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        private static class FansGroupHolder extends RecyclerView.ViewHolder {
            /**
             * The holder's item view is the TextView itself, kept typed so binding needs no view
             * lookup.
             */
            private final TextView textView;

            private FansGroupHolder(@NonNull TextView itemView) {
                super(itemView);
                this.textView = itemView;
            }
        }

    }

    // 请求星座守护列表
    private void requestStartGuardList() {
        // Asks for the target's guards by findUserId; the reply installs a new flow layout adapter
        // and click listener.
        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", targetUserId);
        getHttpData("/ely/deseStarSign/listStarGuard", params, "list", new ResultCallback<ArrayList<ConstellationList>>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, ArrayList<ConstellationList> list) {
                // Only entries whose hasUserInfo equals 1 are kept, and the section hides when
                // none remain. E.g. 12 entries with 3 flagged give three head tags.
                List<ConstellationList> guardList = new ArrayList<>(list.size());
                for (ConstellationList guard : list) {
                    if (guard.getHasUserInfo() == 1) {
                        guardList.add(guard);
                    }
                }

                binding.llConstellationGuardList.setVisibility(guardList.size() > 0 ? View.VISIBLE : View.GONE);
                binding.flowLayoutConstellation.setAdapter(new TagAdapter<ConstellationList>(guardList) {
                    @Override
                    public View getView(FlowLayout parent, int position, ConstellationList guard) {
                        LinearLayout tagTitleLayout = (LinearLayout) LayoutInflater.from(PersonBaseDialog.this.context).inflate(R.layout.dese_tagflowlayout_star,
                                binding.llConstellationGuardList, false);
                        MySkinHeadImageView ivHead = tagTitleLayout.findViewById(R.id.iv_head);
                        // A guard without a user object loads an empty URL, so the placeholder
                        // shows; the star skin frame is set either way.
                        String imgUrl = guard.getUser() == null ? "" : guard.getUser().getAvatarUrl();
                        ImageLoaderUtils.getInstance().loadCircle(PersonBaseDialog.this.context, imgUrl, R.mipmap.xz_image_xwyd, ivHead);

                        ivHead.setAvatarSkinUrl(guard.getStarAvatarSkin());
                        return tagTitleLayout;
                    }
                });
                // A tap indexes into the filtered guardList, the same list the adapter holds, and
                // opens that guard's personal page.
                binding.flowLayoutConstellation.setOnTagClickListener((view1, position, parent) -> {
                    Bundle bundle = new Bundle();
                    bundle.putString("TARGET_USER_ID", guardList.get(position).getUser().getUserId());
                    IntentUtil.gotoActivity(PersonBaseDialog.this.context, PersonalActivity.class, bundle);
                    return false;
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        // One bundle serves whichever branch launches an activity.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.cl_content:
                dismiss();
                break;

            case R.id.tv_black_list:
                // Ignored until banInfo has answered. The confirm dialog offers to block when the
                // target is not blocked and to unblock otherwise.
                if (pullBlackBean == null) {
                    return;
                }
                showPullBlackDialog(!pullBlackBean.isPullBlack());
                break;

            case R.id.tv_shut_up:
                // Muting needs a room. A target who can speak gets the duration chooser; one
                // already muted is unmuted at once, and the 0 minutes passed is not sent because
                // requestShutUp only adds minutes when silencing.
                if (getRoomBean() == null) {
                    return;
                }
                if (skinBean.isCanSpeak()) {
                    showShutUpDialog();
                } else {
                    requestShutUp(false, 0);
                }
                break;

            case R.id.tv_admin:
                // An admin tap on the room's own anchor opens live management for this room. Any
                // other target opens personal management built from the loaded profile, so on
                // that path the tap does nothing until the profile has loaded.
                if (getRoomBean() != null && getRoomBean().getAnchorId().equals(targetUserId)) {
                    bundle.putString("USER_ID", getRoomBean().getAnchorId());
                    bundle.putParcelable("ROOM_BEAN", getRoomBean());
                    IntentUtil.gotoActivity(context, ManageLiveActivity.class, bundle);
                } else {
                    if (personBean == null) {
                        return;
                    }
                    UserBean userBean = personBean.getUserBean();
                    bundle.putString("USER_ID", userBean.getUserId());
                    bundle.putString("HEAD_VIEW_URL", userBean.getAvatarUrl());
                    bundle.putString("NICKNAME", userBean.getUserName());
                    bundle.putString("SIGNATURE", userBean.getSignature());
                    bundle.putStringArrayList("PERSONAL_HOME_PAGE_BG_IMG_LIST", personBean.getPersonBgList());
                    IntentUtil.gotoActivity(context, ManagePersonalActivity.class, bundle);
                }
                // Dismiss runs only after an activity was launched; the early return above leaves
                // the dialog open.
                dismiss();
                break;

            case R.id.ll_attention:
                // Follow toggles, so the request asks for the opposite of the cached flag.
                if (personBean == null) {
                    return;
                }
                requestAttention(!personBean.getPersonUserBean().hasAttention());
                break;

            case R.id.tv_chat:
                if (personBean == null) {
                    return;
                }

                // Chat needs the loaded profile because the user name is passed along with the
                // target id.
                if (chatHelper == null) {
                    chatHelper = new PrivateChatHelper(context);
                }
                chatHelper.start(targetUserId, personBean.getUserBean().getUserName());
                break;

            case R.id.tv_home_page:
                // The home page opens from the id alone, so it works before the profile has
                // loaded.
                bundle.putString("TARGET_USER_ID", targetUserId);
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                break;
        }
    }

    // 显示拉黑或解除拉黑确认弹窗
    private void showPullBlackDialog(boolean isToPullBlack) {
        // Blocking shows a two-line warning with the target's name and a block confirm label;
        // unblocking shows one line. Confirm sends the request in the same direction.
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

    // 请求拉黑或解除拉黑
    private void requestPullBlack(boolean isToPullBlack) {
        // Blocking sets ifShield, banInteract and banMessage all to 1; unblocking sets all three
        // to 0.
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", targetUserId);
        params.put("ifShield", isToPullBlack ? 1 : 0);
        params.put("banInteract", isToPullBlack ? 1 : 0);
        params.put("banMessage", isToPullBlack ? 1 : 0);

        getHttpData("/ely/deseUserBan/save", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String s) {
                // On success the cached state and the label flip to the requested direction, and
                // the lowercased target id is added to or removed from the IM SDK's friend
                // blacklist.
                showToast(isToPullBlack ? R.string.toast34 : R.string.toast35);
                pullBlackBean.setIsPullBlack(isToPullBlack);
                binding.tvBlackList.setText(pullBlackBean.isPullBlack() ? R.string.text4229 : R.string.text238);

                if (isToPullBlack) {
                    NIMClient.getService(FriendService.class).addToBlackList(targetUserId.toLowerCase());
                } else {
                    NIMClient.getService(FriendService.class).removeFromBlackList(targetUserId.toLowerCase());
                }
            }
        });
    }

    // 显示多选弹窗
    private void showShutUpDialog() {
        // Five choices map by position to minutes: 5, 15, 60*24 = 1440, 7*24*60 = 10080, and -1
        // for the last option. Any choice sends its request and then closes the chooser.
        MultiChooseDialog dialog = new MultiChooseDialog(context);
        dialog.setContentFirst(context.getString(R.string.set_silence));
        dialog.setChooseText(context.getString(R.string._5_minutes), context.getString(R.string._15_minutes),
                context.getString(R.string._1_day), context.getString(R.string._7_days), context.getString(R.string.this_live_banned));
        dialog.setChooseClickListener((view, pos) -> {
            switch (pos) {
                case 0:
                    requestShutUp(true, 5);
                    break;

                case 1:
                    requestShutUp(true, 15);
                    break;

                case 2:
                    requestShutUp(true, 60 * 24);
                    break;

                case 3:
                    requestShutUp(true, 7 * 24 * 60);
                    break;

                case 4:
                    requestShutUp(true, -1);
                    break;

            }
            dialog.dismiss();
        });
        dialog.show();
    }

    // 设置禁言（解除禁言）
    private void requestShutUp(boolean isSilent, int minutes) {
        // Reads the room without a check; the mute tap returns early when there is no room.
        // msgPermit is silent or speak, and minutes is sent only when silencing.
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", getRoomBean().getRoomId());
        params.put("toUserId", targetUserId);
        params.put("msgPermit", isSilent ? "silent" : "speak");
        if (isSilent) {
            params.put("minutes", minutes);
        }

        getHttpData("/ely/roomManage/manage", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String code, String msg, String s) {
                // Success shows a toast and closes the whole profile dialog, so the mute label is
                // not refreshed here.
                showToast(context.getString(R.string.toast13));
                dismiss();
            }
        });
    }

    // 关注
    private void requestAttention(boolean isAttention) {
        // action is subscribe or unsubscribe. On success the cached flag is updated, so the next
        // tap sends the opposite action, and the label, icon and toast follow the new state.
        Map<String, Object> params = new HashMap<>();
        params.put("toUserId", targetUserId);
        params.put("action", isAttention ? "subscribe" : "unsubscribe");

        getHttpData("/ely/userFans/subscribe", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                ToastUtil.show(context, msg);
            }

            @Override
            public void onResponse(String code, String msg, String s) {
                personBean.getPersonUserBean().setHasAttention(isAttention);
                binding.tvAttention.setText(isAttention ? R.string.text2073 : R.string.attention);
                binding.ivAttention.setVisibility(isAttention ? View.GONE : View.VISIBLE);
                ToastUtil.show(context, isAttention ? R.string.toast15 : R.string.text570);
            }
        });
    }

}
