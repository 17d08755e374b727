/*
 * Shows a fans-group member list as one header row followed by one row per member from the
 * supplied list. Adapter position 0 is the header, which is bound from the FansGroupMemberPage and
 * start12List. Position n maps to dataList index n-1 for binding, clicks and the manage callback.
 * Nothing is shown until setFansGroupMemberPage supplies a page, because getItemCount returns zero
 * while it is null. None of the setters notify the adapter, so the caller must refresh after
 * setting data. Member rows compare user ids with the logged-in account from ZhAccount to pick the
 * manage icon and to hide controls on the anchor's row.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.ConstellationList;
import com.brimevex.dese.constant.SexRoleType;
import com.brimevex.dese.databinding.ItemFansGroupMemberDefaultBinding;
import com.brimevex.dese.databinding.ItemFansGroupMemberHeadBinding;
import com.brimevex.dese.ui.me.fragment.GroupMsgFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.dialog.RuleHintDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.fansgroup.FansGroupBean;
import com.brimevex.http.bean.fansgroup.FansGroupMember;
import com.brimevex.http.bean.fansgroup.FansGroupMemberPage;

import java.util.List;

/**
 * 粉丝团成员滚动列表适配器：头部为 FansGroupBean
 */
public class FansGroupMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The constructor stores the caller's list reference, so members the caller adds or removes
     * appear once the caller notifies the adapter.
     */
    private final List<FansGroupMember> dataList;
    private MyOnChildViewClickListener onManageClickListener;
    /**
     * Supplies the header data, the anchor id and the role permission; while it is null the
     * adapter reports no rows at all.
     */
    private FansGroupMemberPage fansGroupMemberPage;
    /**
     * Data for the header's constellation view; null hides that view.
     */
    private List<ConstellationList> start12List;
    private View.OnClickListener onStartMoreClickListener;

    public FansGroupMemberAdapter(Context context, List<FansGroupMember> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setFansGroupMemberPage(FansGroupMemberPage fansGroupMemberPage) {
        this.fansGroupMemberPage = fansGroupMemberPage;
    }

    public List<ConstellationList> getStart12List() {
        return start12List;
    }

    public void setStart12List(List<ConstellationList> start12List) {
        this.start12List = start12List;
    }

    /**
     * 管理按钮点击监听。position 参数为 dataList 中的位置（已减去头部）。
     */
    public void setOnManageClickListener(MyOnChildViewClickListener onManageClickListener) {
        this.onManageClickListener = onManageClickListener;
    }

    public void setOnStartMoreClickListener(View.OnClickListener onStartMoreClickListener) {
        this.onStartMoreClickListener = onStartMoreClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // getItemViewType returns 0 only for position 0, so this branch builds the header holder
        // and every other type gets a member row.
        if (viewType == 0) {
            // 头部
            return new HeadHolder(LayoutInflater.from(context).inflate(R.layout.item_fans_group_member_head, parent, false));
        } else {
            return new DefaultHolder(LayoutInflater.from(context).inflate(R.layout.item_fans_group_member_default, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // This branches on position, not on view type; the casts hold because both rules put the
        // header at position 0. For example, position 3 binds dataList.get(2).
        if (position == 0) {
            refreshHeadHolder((HeadHolder) holder);
        } else {
            refreshDefaultHolder(dataList.get(position - 1), (DefaultHolder) holder);
        }
    }

    private void refreshHeadHolder(HeadHolder bindingHolder) {
        // Header binding only happens when getItemCount is nonzero, which requires a non-null
        // page.
        FansGroupBean fansGroupBean = fansGroupMemberPage.getFansGroupBean();
        // A null or empty notice falls back to a hint string.
        bindingHolder.binding.tvNotice.setText(TextUtils.isEmpty(fansGroupBean.getNotice()) ? context.getString(R.string.group_notion_hint) : fansGroupBean.getNotice());
        bindingHolder.binding.viewConstellation.setVisibility(start12List == null ? View.GONE : View.VISIBLE);
        // The list is passed on even when it is null; in that case the view was hidden just above.
        bindingHolder.binding.viewConstellation.refreshStartData(start12List);
        // The last-message text and time are set only when the page carries a last message.
        if (fansGroupMemberPage.getLastMsg() != null) {
            bindingHolder.binding.tvLastMsg.setText(fansGroupMemberPage.getLastMsg().getMessage());
            bindingHolder.binding.tvLastMsgTime.setText(fansGroupMemberPage.getLastMsg().getMessageTime());
        }
        // The last-message block is visible only when the logged-in user's id equals the group's
        // anchor id.
        bindingHolder.binding.clLastMsg.setVisibility(ZhAccount.getInstance().getUserId().equals(fansGroupBean.getAnchorId()) ? View.VISIBLE : View.GONE);// 只有主播显示


    }

    private void refreshDefaultHolder(FansGroupMember fansGroupMember, DefaultHolder bindingHolder) {
        UserBean userBean = fansGroupMember.getUserInfo();
        // Any rank of 3 or below, including zero or negative values, gets white text; higher ranks
        // get a fixed darker color.
        bindingHolder.binding.tvRank.setTextColor(fansGroupMember.getRank() <= 3 ? Color.WHITE : 0xFF666666);
        bindingHolder.binding.tvRank.setText(context.getString(R.string.with_int_text23, fansGroupMember.getRank()));

        // Ranks 1, 2 and 3 each get their own fixed background. Every other rank is set to
        // transparent, which also clears a top-three color left on a recycled row.
        switch (fansGroupMember.getRank()) {
            case 1: // 第一名
                bindingHolder.binding.tvRank.setBackgroundColor(0xFFFFE242);
                break;
            case 2:
                bindingHolder.binding.tvRank.setBackgroundColor(0xFFD1DFE0);
                break;
            case 3:
                bindingHolder.binding.tvRank.setBackgroundColor(0xFFF0AE59);
                break;
            default:
                bindingHolder.binding.tvRank.setBackgroundColor(Color.TRANSPARENT);
                break;
        }

        // Builds the value line from two string pieces, with the rank value between them drawn in
        // a highlight color.
        MySpanBuilder builder = new MySpanBuilder(context.getString(R.string.cut_text10_1));
        builder.appendColor(fansGroupMember.getRankValue(), 0xFFFFE242);
        builder.append(context.getString(R.string.cut_text10_2));
        bindingHolder.binding.tvValue.setText(builder);

        // When user info is missing, the avatar, name, level and badge views are left as they are.
        if (userBean != null) {
            ImageLoaderUtils.getInstance().load(context, NobleDataHelper.getInstance().getIcon(userBean), bindingHolder.binding.viewNoble);
            // The noble icon is always loaded, then hidden when the user has no title icon.
            bindingHolder.binding.viewNoble.setVisibility(NobleDataHelper.getInstance().hasTitleIcon(userBean) ? View.VISIBLE : View.GONE);

            bindingHolder.binding.tvNickname.setText(userBean.getUserName());
            bindingHolder.binding.ivSexRole.setImageResource(SexRoleType.getSexRoleRes(userBean.getSexRoleCode()));
            bindingHolder.binding.viewLevel.setUserLevel(userBean.getUserLevel()); // Level
            // This shows or hides the forever-member badge.
            bindingHolder.binding.ivForeverFans.setVisibility(fansGroupMember.isForeverMember() ? View.VISIBLE : View.GONE);
            // 是否为酋长
            bindingHolder.binding.ivChief.setVisibility(fansGroupMember.getRank() == 1 ? View.VISIBLE : View.GONE);
            ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(userBean.getVIPCode()), bindingHolder.binding.ivVip);// VIP icon
            ImageLoaderUtils.getInstance().loadCircle(context, userBean.getAvatarUrl(), R.drawable.ic_head_default, bindingHolder.binding.ivHead);
        }

        // The image depends on isSuperAdmin, but the icon is shown only when isFansAdmin is true.
        // Anchor rows hide it again further down.
        bindingHolder.binding.ivAdmin.setImageResource(fansGroupMember.isSuperAdmin() ? R.drawable.ic_fans_group_admin_super : R.drawable.ic_fans_group_admin_live);
        bindingHolder.binding.ivAdmin.setVisibility(fansGroupMember.isFansAdmin() ? View.VISIBLE : View.GONE);

        // 处理右侧按钮 ：本人"退出"按钮,主播“移除管理员”按钮
        // 是否为本人
        if (fansGroupMember.getUserId().equals(ZhAccount.getInstance().getUserId())) {
            // On the viewer's own row the manage button is always shown, with the exit image.
            bindingHolder.binding.ivManage.setVisibility(View.VISIBLE);
            bindingHolder.binding.ivManage.setImageResource(R.drawable.ic_fans_group_manage_exit);
        } else {
            // On other members' rows the button shows only when the page permission allows
            // granting roles. Its image toggles between remove-admin and add-admin according to
            // the member's current admin state.
            bindingHolder.binding.ivManage.setVisibility(fansGroupMemberPage.getFansPermit().canGrantRole() ? View.VISIBLE : View.GONE);
            bindingHolder.binding.ivManage.setImageResource(fansGroupMember.isFansAdmin() ? R.drawable.ic_fans_group_manage_remove_admin : R.drawable.ic_fans_group_manage_add_admin);
        }

        // 判断是否是房主
        if (fansGroupMember.getUserId().equals(fansGroupMemberPage.getFansGroupBean().getAnchorId())) {
            // The anchor's row hides rank, value, admin icon and manage button. This runs last, so
            // it overrides the choices above, even when the anchor is the viewer.
            bindingHolder.binding.tvRank.setVisibility(View.GONE);
            bindingHolder.binding.tvValue.setVisibility(View.GONE);
            bindingHolder.binding.ivAdmin.setVisibility(View.GONE);
            bindingHolder.binding.ivManage.setVisibility(View.GONE);
        }

    }


    @Override
    public int getItemCount() {
        // With no page there are no rows, not even the header. With a page and 4 members, the
        // count is 5.
        if (fansGroupMemberPage == null) {
            return 0;
        }
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    /**
     * 成员条目
     */
    private class DefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ItemFansGroupMemberDefaultBinding binding;

        private DefaultHolder(@NonNull View itemView) {
            super(itemView);

            // The head, admin icon and manage button share this holder as their click listener;
            // onClick tells them apart by view id.
            binding = ItemFansGroupMemberDefaultBinding.bind(itemView);
            binding.ivHead.setOnClickListener(this);
            binding.ivAdmin.setOnClickListener(this);
            binding.ivManage.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects any moves since binding.
            // NO_POSITION, while an update is pending, drops the click.
            int adapterPosition = getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) return;

            // Subtracting 1 skips the header row.
            FansGroupMember fansGroupMember = dataList.get(adapterPosition - 1);
            int viewId = v.getId();
            if (viewId == R.id.iv_head) {
                // 查看用户主页
                if (fansGroupMember.getUserInfo() == null) return;
                // The target user id comes from the member's user info; a click with no user info
                // returns before this.
                Bundle bundle = new Bundle();
                bundle.putString("TARGET_USER_ID", fansGroupMember.getUserInfo().getUserId());
                IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
            } else if (viewId == R.id.iv_admin) {
                // 管理员 icon
                RuleHintDialog ruleHintDialog = new RuleHintDialog(context);
                // The dialog is shown first, and its title and body are filled in afterwards.
                ruleHintDialog.show();
                // The title and body strings are chosen by whether the member is a super admin.
                ruleHintDialog.setDialogTitle(context.getString(fansGroupMember.isSuperAdmin() ? R.string.text681 : R.string.text682));
                ruleHintDialog.setDialogContent(context.getString(fansGroupMember.isSuperAdmin() ? R.string.text2208 : R.string.text2209));
                ruleHintDialog.setAdminHint(0);
            } else if (viewId == R.id.iv_manage) {
                // 管理 - 加入管理员/移出管理员/退出
                if (onManageClickListener != null) {
                    // The listener receives the dataList index rather than the adapter position,
                    // so the row at position 1 reports 0.
                    onManageClickListener.onChildViewClick(v, adapterPosition - 1);
                }
            }
        }
    }

    // 头
    private class HeadHolder extends RecyclerView.ViewHolder {
        private final ItemFansGroupMemberHeadBinding binding;

        private HeadHolder(@NonNull View itemView) {
            super(itemView);
            binding = ItemFansGroupMemberHeadBinding.bind(itemView);
            // The listener field is read at click time, so a listener set after the header was
            // created still receives the click.
            binding.viewConstellation.setTitleMoreClickListener(v -> {
                // 更多
                if (onStartMoreClickListener != null) {
                    onStartMoreClickListener.onClick(v);
                }
            });

            binding.clLastMsg.setOnClickListener(v -> {
                Bundle args = new Bundle();
                // The page is read at click time, and the group id is passed under the key
                // "common".
                args.putString("common", fansGroupMemberPage.getFansGroupBean().getId());
                BaseFragmentActivity.startCommonActivity(context, GroupMsgFragment.class, false, args);
            });
        }
    }
}
