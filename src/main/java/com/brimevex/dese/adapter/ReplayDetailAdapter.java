/*
 * Binds a replay detail screen into a RecyclerView. Position 0 is a header showing the replay
 * owner's profile, description, image strip, stats and action buttons, and each later position p
 * shows the comment at dataList index p - 1. setBaseData must supply the replay, person and
 * description beans before any item appears; getItemCount reports zero while personBean is null.
 * Both holder kinds copy their shared profile views into BaseHolder fields, so refreshBaseHolder
 * fills the avatar, nickname and level row the same way for the header and for comments. Follow
 * and praise taps post requests whose callbacks update the beans and the visible views in place.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.DescAddActivity;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.activity.replay.ReplayModifyActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.databinding.ItemReplayDetailDefaultBinding;
import com.brimevex.dese.databinding.ItemReplayDetailHeadBinding;
import com.brimevex.dese.dialog.FansGroupJoinFragment;
import com.brimevex.dese.dialog.PersonInfoDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.ui.me.widget.CommonRecyclerViewIconView;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.bean.replay.ReplayBean;
import com.brimevex.http.bean.replay.ReplayCommentBean;
import com.brimevex.http.bean.replay.ReplayDescTotalBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifImageView;

/**
 * View type 0 is the single header and view type 1 is a comment row, so the adapter always has one
 * more item than dataList whenever personBean is set.
 */
public class ReplayDetailAdapter extends RecyclerView.Adapter<ReplayDetailAdapter.BaseHolder> {
    private final Context context;
    /**
     * Stored by reference, so changes the caller makes to this list show up only after the caller
     * notifies the adapter.
     */
    private final List<ReplayCommentBean> dataList;
    /**
     * Acts as the gate for the whole list: while it is null, getItemCount returns 0 and nothing
     * binds.
     */
    private PersonBean personBean;
    private ReplayDescTotalBean replayDescTotalBean;
    private MyOnItemClickListener onItemClickListener;
    private MyOnChildViewClickListener onChildClickListener;
    /**
     * Kept separately from dataList, so the header total does not follow the number of rows in the
     * list.
     */
    private int commentCount;
    private boolean hasFansGroup;
    private ReplayBean replayBean;
    /**
     * Created lazily and reused for every avatar tap, then retargeted before each show.
     */
    private PersonInfoDialog personInfoDialog;

    public ReplayDetailAdapter(Context context, List<ReplayCommentBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    /**
     * Must run before the first header is created, because the HeadHolder constructor and
     * refreshHead read replayDescTotalBean and replayBean without null checks.
     */
    public void setBaseData(boolean hasFansGroup, ReplayBean replayBean, PersonBean personBean, ReplayDescTotalBean replayDescTotalBean) {
        this.hasFansGroup = hasFansGroup;
        this.personBean = personBean;
        this.replayBean = replayBean;
        this.replayDescTotalBean = replayDescTotalBean;
    }

    /**
     * Only read when the header binds, so a new value needs a header rebind to become visible.
     */
    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the delete tap with the adapter position, which is one more than the comment's
     * dataList index.
     */
    public void setOnChildClickListener(MyOnChildViewClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * The constructor already receives personId and the room, but setTargetUserId and setRoomBean
     * run on every call so that a reused dialog shows the newly tapped user.
     */
    private void showPersonDialog(String personId) {
        if (personInfoDialog == null)
            personInfoDialog = new PersonInfoDialog(context, personId, replayBean.getRoomData());
        personInfoDialog.setTargetUserId(personId);
        personInfoDialog.setRoomBean(replayBean.getRoomData());
        personInfoDialog.show();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Matches getItemViewType: type 0 inflates the header layout and any other type inflates
        // the comment layout.
        return viewType == 0 ?
                new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_replay_detail_head, parent, false)) :
                new DefaultHolder(LayoutInflater.from(context).inflate(R.layout.item_replay_detail_default, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        // The cast is valid because getItemViewType gives position 0 type 0, and
        // onCreateViewHolder builds a HeadHolder for that type.
        if (position == 0)
            refreshHead((HeadHolder) holder);
        else {
            // Subtracts one for the header; for example, position 3 binds dataList.get(2).
            ReplayCommentBean replayCommentBean = dataList.get(position - 1);
            UserBean userBean = replayCommentBean.getCommentUserBean();

            DefaultHolder defaultHolder = (DefaultHolder) holder;
            // The delete button appears only on comments whose author id equals the logged-in
            // user's id; the comparison throws if the comment's user id is null.
            if (replayCommentBean.getCommentUserBean().getUserId().
                    equals(ZhAccount.getInstance().getUserId())) {
                defaultHolder.getmBinding().tvDel.setVisibility(View.VISIBLE);
            } else {
                defaultHolder.getmBinding().tvDel.setVisibility(View.GONE);
            }

            // INVISIBLE rather than GONE keeps the pin icon's space, so row layout does not shift
            // between pinned and unpinned comments.
            defaultHolder.getmBinding().ivTop.setVisibility(replayCommentBean.isTopIndex() ? View.VISIBLE : View.INVISIBLE);

            refreshBaseHolder(userBean, holder);
            defaultHolder.getmBinding().tvComment.setText(replayCommentBean.getComment());
            defaultHolder.getmBinding().tvCommentDate.setText(replayCommentBean.getCommentTime());
            defaultHolder.getmBinding().tvClickLikeNum.setText(String.valueOf(replayCommentBean.getPraiseCount()));
            // The praise icon is chosen from the bean's hasPraise flag on every bind, so recycled
            // rows never keep another comment's icon state.
            defaultHolder.getmBinding().tvClickLikeNum.setCompoundDrawablesWithIntrinsicBounds(replayCommentBean.hasPraise() ?
                    R.drawable.replay_praise_select : R.drawable.replay_praise_not_select, 0, 0, 0);

            if (replayCommentBean.isAnchorComment()) {
                defaultHolder.getmBinding().ivHeadBg.setVisibility(View.VISIBLE);
            } else {
                defaultHolder.getmBinding().ivHeadBg.setVisibility(View.INVISIBLE);
            }

            // 是否有回复
            if (replayCommentBean.getReplyCount() > 0) {
                // The reply view gets the replay and this comment so it can show the comment's
                // reply thread.
                defaultHolder.getmBinding().viewReplay.setVisibility(View.VISIBLE);
                defaultHolder.getmBinding().viewReplay.refreshToBaseState(replayBean, replayCommentBean);
            } else {
                defaultHolder.getmBinding().viewReplay.setVisibility(View.GONE);
            }
            // The title image is hidden on every comment row, whatever the user's data.
            defaultHolder.getmBinding().ivTitle.setVisibility(View.GONE);
            if (userBean.hasNiceNumber()) {
                defaultHolder.getmBinding().ivNiceId.setVisibility(View.VISIBLE);
                ImageLoaderUtils.getInstance().load(context, userBean.getNiceIdIcon(), defaultHolder.getmBinding().ivNiceId);
            } else {
                defaultHolder.getmBinding().ivNiceId.setVisibility(View.GONE);
            }
            // The VIP badge is loaded for every comment user, with the icon URL resolved from the
            // user's VIP code.
            ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), defaultHolder.getmBinding().ivVip);
            defaultHolder.getmBinding().ivSign.setVisibility(userBean.isSignAnchor() ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setBaseData provides a personBean; otherwise it returns the comment
        // count plus one for the header, so 4 comments give 5 items.
        if (personBean == null)
            return 0;
        return dataList.size() + 1;
    }

    /**
     * Fills the profile row common to the header and comment rows through the fields that
     * BaseHolder.bindView set, so it works for either holder type.
     */
    private void refreshBaseHolder(UserBean userBean, BaseHolder baseHolder) {
        baseHolder.tv_nickname.setText(userBean.getUserName());
        // 0xff333333 is passed as the fallback colour, which the helper uses when the user has no
        // special nickname colour.
        baseHolder.tv_nickname.setTextColor(NobleDataHelper.getInstance().getNicknameColor(userBean, 0xff333333));
        ImageLoaderUtils.getInstance().load(context, NobleDataHelper.getInstance().getIcon(userBean), baseHolder.view_noble);
        baseHolder.view_noble.setVisibility(NobleDataHelper.getInstance().hasTitleIcon(userBean) ? View.VISIBLE : View.GONE);
        refreshLevel(userBean.getUserLevel(), baseHolder);

        // The avatar loads as a circle with a bundled placeholder, and the skin frame is set
        // separately on the same custom view.
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.mipmap.head_xdpi, baseHolder.iv_head);
        baseHolder.iv_head.setAvatarSkinUrl(userBean.getAvatarSkinUrl());
        baseHolder.iv_sex_role.setImageResource(SexRoleType.getSexRoleRes(userBean.getSexRoleCode()));
        baseHolder.iv_sex.setImageResource(SexType.getSexRes(userBean.getSexCode()));

        // A null or empty title list hides the icon strip; otherwise the icons are sized from the
        // nickname's text size so they line up with the name.
        if (userBean.getTitleList() != null && userBean.getTitleList().size() > 0) {
            baseHolder.recyclerView_Icon.setVisibility(View.VISIBLE);
            baseHolder.recyclerView_Icon.setTitlesData(userBean.getTitleList(), (int) baseHolder.tv_nickname.getTextSize());
        } else {
            baseHolder.recyclerView_Icon.setVisibility(View.GONE);
        }
    }

    private void refreshLevel(int level, BaseHolder baseHolder) {
        // Caps the level image height to the nickname text size, so the badge never renders taller
        // than the name beside it.
        baseHolder.iv_level.setMaxHeight((int) baseHolder.tv_nickname.getTextSize());
        baseHolder.iv_level.setImageResource(LevelImageUtil.getLevelImageResid(level, false));
    }

    /**
     * The header shows personBean's user, while the edit, attention and profile-tap logic use the
     * room's anchor id from replayBean.
     */
    private void refreshHead(HeadHolder headHolder) {
        UserBean userBean = personBean.getUserBean();
        refreshBaseHolder(userBean, headHolder);

        headHolder.getmBinding().tvRoomVideoTime.setText(replayBean.getVedioDuration());
        // Three description states: no text and no images shows the empty hint, text present shows
        // tvDesc, and images alone hide both text views and rely on the image strip.
        if (TextUtils.isEmpty(replayDescTotalBean.getDescribe()) && replayDescTotalBean.getDescImgUrlList().size() == 0) {
            headHolder.getmBinding().tvDesc.setVisibility(View.GONE);
            headHolder.getmBinding().tvDescEmpty.setVisibility(View.VISIBLE);
            // Only the profile owner gets the clickable span that leads to adding a description;
            // other viewers get a plain text hint.
            if (userBean.getUserId().equals(ZhAccount.getInstance().getUserId())) {
                headHolder.getmBinding().tvDescEmpty.setText(headHolder.spanBuilder);
            } else {
                headHolder.getmBinding().tvDescEmpty.setText(context.getString(R.string.text1559));
            }
        } else {
            if (TextUtils.isEmpty(replayDescTotalBean.getDescribe())) {
                headHolder.getmBinding().tvDesc.setVisibility(View.GONE);
            } else {
                headHolder.getmBinding().tvDesc.setText(replayDescTotalBean.getDescribe());
                headHolder.getmBinding().tvDesc.setVisibility(View.VISIBLE);
            }
            headHolder.getmBinding().tvDescEmpty.setVisibility(View.GONE);
        }
        // Builds a fresh image adapter from the current description bean, so images changed since
        // the holder was created are shown.
        headHolder.notifyDataSetChange();

        headHolder.getmBinding().recyclerViewImg.setVisibility(replayDescTotalBean.getDescImgUrlList().size() > 0 ? View.VISIBLE : View.GONE);

        // The replay's anchor and fans with canManageReplay get the edit button. Other viewers get
        // the fans-group button, and the attention button until they follow the anchor.
        if (replayBean.getRoomData().getAnchorId().equals(ZhAccount.getInstance().getUserId())) {
            headHolder.getmBinding().ivEdit.setVisibility(View.VISIBLE);
            headHolder.getmBinding().ivAttention.setVisibility(View.GONE);
            headHolder.getmBinding().ivFansGroup.setVisibility(View.GONE);
        } else if (personBean.getFansPermit() != null && personBean.getFansPermit().canManageReplay()) {
            headHolder.getmBinding().ivEdit.setVisibility(View.VISIBLE);
            headHolder.getmBinding().ivAttention.setVisibility(View.GONE);
            headHolder.getmBinding().ivFansGroup.setVisibility(View.GONE);
        } else {
            headHolder.getmBinding().ivEdit.setVisibility(View.GONE);
            headHolder.getmBinding().ivAttention.setVisibility(replayBean.hasAttention() ? View.GONE : View.VISIBLE);
            headHolder.getmBinding().ivFansGroup.setVisibility(View.VISIBLE);
        }

        // A count of zero or below shows the empty-comments view and prints 0 instead of the raw
        // value.
        if (commentCount > 0) {
            headHolder.getmBinding().tvCommentEmpty.setVisibility(View.GONE);
            headHolder.getmBinding().tvCommentCount.setText(context.getString(R.string.with_int_text43, commentCount));
        } else {
            headHolder.getmBinding().tvCommentEmpty.setVisibility(View.VISIBLE);
            headHolder.getmBinding().tvCommentCount.setText(context.getString(R.string.with_int_text43, 0));
        }
        headHolder.getmBinding().tvCity.setText(replayBean.getAnchorUser().getCityName());
        headHolder.getmBinding().tvAnchorPopularity.setText(personBean.getPersonUserBean().getPopularityStr());

        headHolder.getmBinding().tvRoomPopularity.setText(replayBean.getRoomPopularityCountStr());
        headHolder.getmBinding().tvUserCode.setText(context.getString(R.string.with_string_text4, userBean.getUserCode()));
        headHolder.getmBinding().tvOnlineState.setText(context.getString(R.string.with_string_text1, personBean.getOnlineState()));
        // The empty-string concatenation turns the room name into a String before it goes to the
        // format resource.
        headHolder.getmBinding().tvRoomName.setText(context.getString(R.string.with_string_text11, replayBean.getRoomData().getRoomName() + ""));

        headHolder.getmBinding().tvBuyCount.setText(String.valueOf(replayBean.getBuyCount()));
        headHolder.getmBinding().tvSeeCount.setText(String.valueOf(replayBean.getBrowseCount()));

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other position is a comment row.
        return position == 0 ? 0 : 1;
    }

    /**
     * The type parameter is not used by the class body; subclasses keep their own typed binding
     * fields.
     */
    class BaseHolder<V extends ViewBinding> extends RecyclerView.ViewHolder {

        ImageView iv_sex_role;
        ImageView iv_sex;
        CommonRecyclerViewIconView recyclerView_Icon;
        ImageView view_noble;
        GifImageView iv_level;
        TextView tv_nickname;
        MySkinHeadImageView iv_head;

        private BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Any binding that is not the header binding is cast to the comment binding, so passing
         * another binding type throws ClassCastException.
         */
        public void bindView(ViewBinding viewBinding) {
            if (viewBinding instanceof ItemReplayDetailHeadBinding) {
                ItemReplayDetailHeadBinding headBinding = (ItemReplayDetailHeadBinding) viewBinding;
                iv_head = headBinding.ivHead;
                iv_sex_role = headBinding.ivSexRole;
                iv_sex = headBinding.ivSex;
                tv_nickname = headBinding.tvNickname;
                view_noble = headBinding.viewNoble;
                iv_level = headBinding.ivLevel;
                recyclerView_Icon = headBinding.recyclerViewIcon;
            } else {
                ItemReplayDetailDefaultBinding defaultBinding = (ItemReplayDetailDefaultBinding) viewBinding;
                iv_head = defaultBinding.ivHead;
                iv_sex_role = defaultBinding.ivSexRole;
                iv_sex = defaultBinding.ivSex;
                tv_nickname = defaultBinding.tvNickname;
                view_noble = defaultBinding.viewNoble;
                iv_level = defaultBinding.ivLevel;
                recyclerView_Icon = defaultBinding.recyclerViewIcon;
            }
        }

    }

    /**
     * Builds its click handlers, span text and image strip once at creation, and refreshHead only
     * updates values on each bind.
     */
    class HeadHolder extends BaseHolder<ItemReplayDetailHeadBinding> implements View.OnClickListener {

        /**
         * Holds three string pieces with only the middle piece clickable, and is reused as the
         * empty-description text for the owner.
         */
        private final MySpanBuilder spanBuilder;
        ItemReplayDetailHeadBinding headBinding;

        public ItemReplayDetailHeadBinding getmBinding() {
            return headBinding;
        }

        /**
         * bind and bindView must run before anything else here, because the base fields and
         * headBinding are used by later steps and by refreshHead.
         */
        private HeadHolder(@NonNull View itemView) {
            super(itemView);
            headBinding = ItemReplayDetailHeadBinding.bind(itemView);
            this.bindView(headBinding);
            spanBuilder = new MySpanBuilder(context.getString(R.string.cut_text1_1));
            spanBuilder.appendClickable(context.getString(R.string.cut_text1_2), new MyClickableSpan());
            spanBuilder.append(context.getString(R.string.cut_text1_3));
            MyItemDecoration spaceItemDecoration = new MyItemDecoration(context);
            spaceItemDecoration.setRecyclerVertical(15);
            spaceItemDecoration.setVerticalMargin(5);
            headBinding.recyclerViewImg.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            headBinding.recyclerViewImg.addItemDecoration(spaceItemDecoration);
            // Without LinkMovementMethod, taps on the ClickableSpan in the empty-description text
            // would not reach MyClickableSpan.onClick.
            headBinding.tvDescEmpty.setMovementMethod(LinkMovementMethod.getInstance());

            // Fills the image strip immediately, which requires replayDescTotalBean to already be
            // set when the header is created.
            notifyDataSetChange();

            headBinding.ivHead.setOnClickListener(this);
            headBinding.ivEdit.setOnClickListener(this);
            headBinding.ivAttention.setOnClickListener(this);
            headBinding.ivFansGroup.setOnClickListener(this);
        }

        /**
         * Replaces the adapter instead of notifying the old one, so the strip always reflects the
         * bean's current image list.
         */
        private void notifyDataSetChange() {
            ReplayDescImgAdapter replayDescImgAdapter = new ReplayDescImgAdapter(context, replayDescTotalBean.getDescImgUrlList());
            headBinding.recyclerViewImg.setAdapter(replayDescImgAdapter);
        }

        @Override
        public void onClick(View v) {
            // One bundle serves every branch; only the keys each target screen reads are added.
            Bundle bundle = new Bundle();
            switch (v.getId()) {
                case R.id.iv_head:
                    String targetUserId = replayBean.getRoomData().getAnchorId();
                    // Tapping the header avatar opens the anchor's profile page only when the
                    // anchor is someone other than the logged-in user.
                    if (!targetUserId.equals(ZhAccount.getInstance().getUserId())) {
                        bundle.putString("TARGET_USER_ID", targetUserId);
                        IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                    }
                    break;
                case R.id.iv_fans_group:
                    // Opens the fans-group join screen for the anchor when hasFansGroup is true,
                    // and otherwise shows a tips dialog.
                    if (hasFansGroup) {
                        bundle.putString("ANCHOR_ID", replayBean.getRoomData().getAnchorId());
                        BaseFragmentActivity.startCommonActivity(context, FansGroupJoinFragment.class, false, bundle);
                    } else {
                        showNotFasGroupDialog();
                    }
                    break;
                case R.id.iv_attention:
                    requestAttention();
                    break;
                case R.id.iv_edit:
                    // The modify screen receives the fans-group flag, the current description bean
                    // and the room data as parcelables.
                    bundle.putBoolean("HAS_FANS_GROUP", hasFansGroup);
                    bundle.putParcelable("REPLAY_DESC", replayDescTotalBean);
                    bundle.putParcelable("ROOM_BEAN", replayBean.getRoomData());
                    IntentUtil.gotoActivity(context, ReplayModifyActivity.class, bundle);
                    break;
            }
        }

        private void showNotFasGroupDialog() {
            TipsDialog tipsDialog = new TipsDialog(context);
            tipsDialog.setContentFirst(context.getString(R.string.text892));
            tipsDialog.show();
        }

        /**
         * Posts a subscribe action for the room's anchor; an error only shows the server message
         * as a toast and leaves the button visible.
         */
        private void requestAttention() {
            Map<String, Object> map = new HashMap<>();
            map.put("toUserId", replayBean.getRoomData().getAnchorId());
            map.put("action", "subscribe");
            HttpUtil.getInstance().post(context, "/ely/userFans/subscribe", map, new ResultCallback<String>() {
                @Override
                public void onError(String status, String msg) {
                    ToastUtil.show(context, msg);
                }

                @Override
                public void onResponse(String statusDesc, String status, String data) {
                    // Sets both beans' attention flags as well as hiding the button, because
                    // refreshHead reads replayBean.hasAttention() and would otherwise show the
                    // button again on the next bind.
                    headBinding.ivAttention.setVisibility(View.GONE);
                    personBean.getPersonUserBean().setHasAttention(true);
                    replayBean.setHasAttention(true);
                }
            });
        }

        /**
         * Handles the clickable middle piece of the empty-description hint by opening the
         * description-adding screen with the replay's room id.
         */
        private class MyClickableSpan extends ClickableSpan {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("ROOM_ID", replayBean.getRoomId());
                IntentUtil.gotoActivity(context, DescAddActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // The colour is set after super.updateDrawState, so it replaces the default link
                // colour while keeping the rest of the base link styling.
                ds.setColor(0xff333333);
            }
        }
    }

    /**
     * Routes a tap on the row to the item listener, delete to the child listener, avatar to the
     * person dialog, and the like count to a praise request.
     */
    class DefaultHolder extends BaseHolder<ItemReplayDetailDefaultBinding> implements View.OnClickListener {
        ItemReplayDetailDefaultBinding defBinding;

        public ItemReplayDetailDefaultBinding getmBinding() {
            return defBinding;
        }

        private DefaultHolder(@NonNull View itemView) {
            super(itemView);
            defBinding = ItemReplayDetailDefaultBinding.bind(itemView);
            this.bindView(defBinding);

            itemView.setOnClickListener(v -> {
                // Skips taps that arrive while the holder has no adapter position, such as during
                // removal, so listeners never get NO_POSITION.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                if (onItemClickListener != null)
                    onItemClickListener.onItemClick(v, getAdapterPosition());
            });
            defBinding.ivHead.setOnClickListener(this);
            defBinding.tvDel.setOnClickListener(this);
            defBinding.tvClickLikeNum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_click_like_num:
                case R.id.tv_click_like_num:
                    // Maps the adapter position back to the comment by subtracting the header
                    // offset.
                    ReplayCommentBean replayCommentBean = dataList.get(getAdapterPosition() - 1);
                    if (replayCommentBean.hasPraise()) // 已经点赞
                        return;
                    requestPraise(replayCommentBean);
                    break;
                case R.id.iv_head:
                    // Tapping a comment's avatar opens the person dialog only for comments written
                    // by someone other than the logged-in user.
                    String personId = dataList.get(getAdapterPosition() - 1).getCommentUserBean().getUserId();
                    if (!personId.equals(ZhAccount.getInstance().getUserId())) {
                        showPersonDialog(personId);
                    }
                    break;
                case R.id.tv_del:
                    // The listener gets the raw adapter position, so a receiver must subtract one
                    // to find the comment in dataList.
                    if (null != onChildClickListener) {
                        onChildClickListener.onChildViewClick(v, getAdapterPosition());
                    }
                    break;
            }
        }

        /**
         * Sends only the comment id; the bean and the row change only after a successful response,
         * and an error just shows a toast.
         */
        private void requestPraise(ReplayCommentBean replayCommentBean) {
            Map<String, Object> map = new HashMap<>();
            map.put("commentId", replayCommentBean.getId());
            HttpUtil.getInstance().post(context, "/ely/avComment/praise", map, new ResultCallback<String>() {
                @Override
                public void onError(String status, String msg) {
                    ToastUtil.show(context, msg);
                }

                @Override
                public void onResponse(String statusDesc, String status, String data) {
                    // Flips the praise flag and then moves the count in the same direction; since
                    // onClick returns early for praised comments, this normally goes from
                    // unpraised to praised, for example from 7 to 8.
                    replayCommentBean.setHasPraise(!replayCommentBean.hasPraise());
                    replayCommentBean.setPraiseCount(replayCommentBean.hasPraise() ? replayCommentBean.getPraiseCount() + 1 : replayCommentBean.getPraiseCount() - 1);
                    defBinding.tvClickLikeNum.setText(String.valueOf(replayCommentBean.getPraiseCount()));
                    defBinding.tvClickLikeNum.setCompoundDrawablesWithIntrinsicBounds(replayCommentBean.hasPraise() ?
                            R.drawable.replay_praise_select : R.drawable.replay_praise_not_select, 0, 0, 0);
                }
            });
        }
    }
}
