/*
 * Binds a list of CommonCommentBean rows into item_diary_comment views, showing the commenter's
 * badges, the comment text, the like count and a nested reply view. onBindViewHolder fills each
 * row and uses refreshBaseHolder and refreshLevel for the user-related views, while DefaultHolder
 * wires clicks on the row, avatar, delete and like controls. Row and delete clicks go to listeners
 * set by the owner, avatar clicks open PersonalActivity for other users, and like clicks post to
 * the server and then update the bean and the row in place. The refreshSubComments flag, set
 * through notifyDataSetChanged(boolean), makes the next bound row with replies reload its reply
 * list.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.CommonCommentBean;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.constant.SexType;
import com.brimevex.dese.databinding.ItemDiaryCommentBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiaryDetailCommentAdapter extends RecyclerView.Adapter<DiaryDetailCommentAdapter.BaseHolder> {
    /**
     * Held by reference and returned as-is by getDataList, so changes the owner makes to this list
     * appear after a notify call.
     */
    private List<CommonCommentBean> dataList;
    private Context context;
    /**
     * Consumed and cleared by the first row with replies that binds after it is set.
     */
    private boolean refreshSubComments;//是否刷新二级评论

    public List<CommonCommentBean> getDataList() {
        return this.dataList;
    }


    public DiaryDetailCommentAdapter(Context context, List<CommonCommentBean> list) {
        this.context = context;
        this.dataList = list;
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_diary_comment, parent, false);
        return new DefaultHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        CommonCommentBean dataBean = this.dataList.get(position);
        final UserBean userBean = dataBean.getCommentUserBean();
        final DefaultHolder itemHolder = (DefaultHolder) holder;
        // The delete control shows only when the comment author's id equals the signed-in account
        // id; both branches set visibility because holders are recycled.
        if ((dataBean.getCommentUserBean().getUserId().equals(ZhAccount.getInstance().getUserId()))) {
            itemHolder.commentBinding.tvDel.setVisibility(View.VISIBLE);
        } else {
            itemHolder.commentBinding.tvDel.setVisibility(View.GONE);
        }

        this.refreshBaseHolder(userBean, holder);
        // The noble icon is always requested, but the view is shown only when hasTitleIcon is true
        // for the user.
        ImageLoaderUtils.getInstance().load(this.context, NobleDataHelper.getInstance().getIcon(userBean), itemHolder.commentBinding.viewNoble);
        itemHolder.commentBinding.viewNoble.setVisibility(
                (NobleDataHelper.getInstance().hasTitleIcon(userBean)) ? View.VISIBLE : View.GONE);
        itemHolder.commentBinding.tvComment.setText(dataBean.getComment());
        itemHolder.commentBinding.tvCommentDate.setText(dataBean.getCommentTime());
        itemHolder.commentBinding.tvClickLikeNum.setText(String.valueOf(dataBean.getPraiseCount()));
        itemHolder.commentBinding.tvClickLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                dataBean.hasPraise() ? R.drawable.replay_praise_select : R.drawable.replay_praise_not_select,
                0, 0, 0
        );
        // ivHeadBg here and ivTitle below are reset on every bind, so a recycled row carries none
        // of its earlier state into these views.
        itemHolder.commentBinding.ivHeadBg.setVisibility(View.INVISIBLE);
        // Rows with no replies hide the reply view; otherwise it is first reset to the bean's base
        // state.
        if (dataBean.getReplyCount() > 0) {
            itemHolder.commentBinding.viewReplay.setVisibility(View.VISIBLE);
            itemHolder.commentBinding.viewReplay.refreshToBaseState(dataBean);
            // Because the flag is cleared right after, only one row per refresh calls
            // requestReplyList(1, true); rows bound later show only the base state.
            if (this.refreshSubComments) {
                itemHolder.commentBinding.viewReplay.requestReplyList(1, true);
                this.refreshSubComments = false;  //刷新完成
            }
        } else {
            itemHolder.commentBinding.viewReplay.setVisibility(View.GONE);
        }
        itemHolder.commentBinding.ivTitle.setVisibility(View.GONE);
        // The nice-number icon is loaded only when the user has one; otherwise the view is hidden
        // so a recycled row shows no old icon.
        if (userBean.hasNiceNumber()) {
            itemHolder.commentBinding.ivNiceId.setVisibility(View.VISIBLE);
            ImageLoaderUtils.getInstance().load(this.context, userBean.getNiceIdIcon(), itemHolder.commentBinding.ivNiceId);
        } else {
            itemHolder.commentBinding.ivNiceId.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.dataList.size();
    }

    /**
     * RecyclerView rebinds rows in the layout pass that notifyDataSetChanged requests, not inside
     * the call, so setting the flag after super still reaches onBindViewHolder.
     */
    public void notifyDataSetChanged(boolean refreshSubComments) {
        super.notifyDataSetChanged();
        this.refreshSubComments = refreshSubComments;
    }

    private MyOnItemClickListener onItemClickListener;
    private MyOnChildViewClickListener onChildClickListener;

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnChildClickListener(MyOnChildViewClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }


    /**
     * Click handling is registered once when the holder is created, and the adapter position is
     * read at click time so it follows later inserts and removals.
     */
    class DefaultHolder extends BaseHolder implements View.OnClickListener {

        private DefaultHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(v -> {
                // NO_POSITION means the holder has no current item, so the click is dropped.
                if (this.getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                if (DiaryDetailCommentAdapter.this.onItemClickListener != null) {
                    DiaryDetailCommentAdapter.this.onItemClickListener.onItemClick(v, this.getAdapterPosition());
                }
            });
            // The avatar, delete and like controls share onClick, which dispatches on the clicked
            // view's id.
            this.commentBinding.ivHead.setOnClickListener(this);
            this.commentBinding.tvDel.setOnClickListener(this);
            this.commentBinding.tvClickLikeNum.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (this.getAdapterPosition() == RecyclerView.NO_POSITION) return;
            switch (v.getId()) {
                case R.id.iv_head:
                    String userId = DiaryDetailCommentAdapter.this.dataList.get(this.getAdapterPosition() - 1).getCommentUserBean().getUserId();
                    // Tapping one's own avatar does nothing; any other user's id is passed to
                    // PersonalActivity under TARGET_USER_ID.
                    if (!userId.equals(ZhAccount.getInstance().getUserId())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TARGET_USER_ID", userId);
                        IntentUtil.gotoActivity(DiaryDetailCommentAdapter.this.context, PersonalActivity.class, bundle);
                    }
                    break;
                case R.id.tv_del: {
                    if (DiaryDetailCommentAdapter.this.onChildClickListener != null) {
                        // No deletion happens here; the owner's child listener receives the view
                        // and adapter position and decides what to do.
                        DiaryDetailCommentAdapter.this.onChildClickListener.onChildViewClick(v, this.getAdapterPosition());
                    }
                }
                break;
                case R.id.tv_click_like_num:
                    this.requestPraise(v, DiaryDetailCommentAdapter.this.dataList.get(this.getAdapterPosition() - 1));
                    break;
            }
        }


        /**
         * 点赞
         */
        private void requestPraise(View view, final CommonCommentBean commentBean) {
            // The loading tip is shown only when the context is a BaseActivity, and both callbacks
            // dismiss it under the same check.
            if (DiaryDetailCommentAdapter.this.context instanceof BaseActivity) {
                ((BaseActivity) DiaryDetailCommentAdapter.this.context).showLoadingTips();
            }
            // The like view stays disabled until a callback runs, so a second tap can't send
            // another request while one is pending.
            if (view != null) view.setEnabled(false);
            Map<String, Object> map = new HashMap<>();
            map.put("commentId", commentBean.getId());
            HttpUtil.getInstance().post(DiaryDetailCommentAdapter.this.context, "/ely/tfComment/praise", map, new ResultCallback<String>() {
                @Override
                public void onError(String code, String msg) {
                    if (view != null) view.setEnabled(true);
                    if (DiaryDetailCommentAdapter.this.context instanceof BaseActivity) {
                        ((BaseActivity) DiaryDetailCommentAdapter.this.context).dismissTips();
                    }
                    ToastUtil.show(DiaryDetailCommentAdapter.this.context, msg);
                }

                @Override
                public void onResponse(String code, String msg, String data) {
                    if (view != null) view.setEnabled(true);
                    if (DiaryDetailCommentAdapter.this.context instanceof BaseActivity) {
                        ((BaseActivity) DiaryDetailCommentAdapter.this.context).dismissTips();
                    }
                    // The state is flipped locally, not read from the response, and the count
                    // moves in the direction of the new value: 5 likes with hasPraise false
                    // becomes true with 6, and a second success returns it to false with 5.
                    commentBean.setHasPraise(!commentBean.hasPraise());
                    commentBean.setPraiseCount(commentBean.hasPraise() ? commentBean.getPraiseCount() + 1 : commentBean.getPraiseCount() - 1);
                    // This holder's views are updated directly rather than through a notify call,
                    // so only this row redraws.
                    DefaultHolder.this.commentBinding.tvClickLikeNum.setText(String.valueOf(commentBean.getPraiseCount()));
                    DefaultHolder.this.commentBinding.tvClickLikeNum.setCompoundDrawablesWithIntrinsicBounds(
                            commentBean.hasPraise() ? R.drawable.replay_praise_select : R.drawable.replay_praise_not_select, 0, 0, 0);
                }
            });
        }
    }


    /**
     * Holds the item_diary_comment binding, created once per inflated view so each bind reuses the
     * same view references.
     */
    static class BaseHolder extends RecyclerView.ViewHolder {
        ItemDiaryCommentBinding commentBinding;

        private BaseHolder(@NonNull View itemView) {
            super(itemView);
            this.commentBinding = ItemDiaryCommentBinding.bind(itemView);
        }
    }

    /**
     * Fills the commenter's identity views from the UserBean; the title icon row is hidden when
     * the title list is null or empty and otherwise sized to the nickname's text size.
     */
    private void refreshBaseHolder(UserBean userBean, BaseHolder holder) {
        holder.commentBinding.tvNickname.setText(userBean.getUserName());
        this.refreshLevel(userBean.getUserLevel(), holder);
        ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), holder.commentBinding.ivVip);
        holder.commentBinding.ivSign.setVisibility(userBean.isSignAnchor() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.mipmap.head_xdpi, holder.commentBinding.ivHead);
        holder.commentBinding.ivHead.setAvatarSkinUrl(userBean.getAvatarSkinUrl());
        holder.commentBinding.ivSexRole.setImageResource(SexRoleType.getSexRoleRes(userBean.getSexRoleCode()));
        holder.commentBinding.ivSex.setImageResource(SexType.getSexRes(userBean.getSexCode()));
        if (userBean.getTitleList() != null && userBean.getTitleList().size() > 0) {
            holder.commentBinding.recyclerViewIcon.setVisibility(View.VISIBLE);
            holder.commentBinding.recyclerViewIcon.setTitlesData(userBean.getTitleList(),
                    (int) holder.commentBinding.tvNickname.getTextSize());
        } else {
            holder.commentBinding.recyclerViewIcon.setVisibility(View.GONE);
        }
    }


    /**
     * Caps the level badge's height at the nickname's text size in pixels, so the badge matches
     * the name's height.
     */
    private void refreshLevel(int level, BaseHolder holder) {
        holder.commentBinding.ivLevel.setMaxHeight((int) holder.commentBinding.tvNickname.getTextSize());
        holder.commentBinding.ivLevel.setImageResource(LevelImageUtil.getLevelImageResid(level, false));
    }
}
