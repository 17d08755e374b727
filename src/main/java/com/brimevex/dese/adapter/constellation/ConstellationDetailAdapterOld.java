/*
 * Shows a constellation detail page as a single list. Adapter position 0 is a header built from
 * the ConstellationDetail given to setConstellationDetail, and each position p ≥ 1 shows the rank
 * entry at list index p − 1. getItemCount, getItemViewType, onCreateViewHolder and
 * onBindViewHolder all rely on this one-row offset. Before each holder fills its views,
 * setUserIconData sets the nice-id, level and VIP badges for that row's user. Avatar and
 * join-button taps go to the optional OnItemClick listener. setConstellationDetail must be called
 * before the header binds, because the header dereferences the detail without a check.
 */
package com.brimevex.dese.adapter.constellation;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.ConstellationDetail;
import com.brimevex.dese.bean.ConstellationDetailRank;
import com.brimevex.dese.databinding.DeseItemConstellationDetailBinding;
import com.brimevex.dese.databinding.DeseItemConstellationDetailHeadBinding;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;

public class ConstellationDetailAdapterOld extends BaseOldRecyclerAdapter<ConstellationDetailRank, RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Header data. It stays null until setConstellationDetail is called, and binding position 0
     * while it is null throws.
     */
    private ConstellationDetail mConstellationDetail;
    /**
     * The click callback, which may be null. Every click handler below checks it before calling.
     */
    public OnItemClick mOnItemClick;

    public void setConstellationDetail(ConstellationDetail constellationDetail) {
        mConstellationDetail = constellationDetail;
    }

    public ConstellationDetailAdapterOld(Context context) {
        super(context);
        this.mContext = context;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        // The +1 is the header row, so an empty rank list still shows the header.
        return getItemLists().size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 gets the header layout. Every other type gets the rank-row layout.
        if (viewType == 0)
            return new HeadHolder(LayoutInflater.from(mContext).inflate(R.layout.dese_item_constellation_detail_head, parent, false));
        return new DefaultHolder(LayoutInflater.from(mContext).inflate(R.layout.dese_item_constellation_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            HeadHolder headHolder = (HeadHolder) holder;
            // The header badges belong to the guard user, whose absence is handled by the null
            // check in setUserIconData. Using the nickname's text size as the height makes the
            // badges as tall as the name text.
            setUserIconData(headHolder.headBinding.imgVip, headHolder.headBinding.imgGood, headHolder.headBinding.imgLevelMax, mConstellationDetail.getGuardUser(), (int) headHolder.headBinding.tvNickname.getTextSize());
            headHolder.setData(mConstellationDetail, mContext, mOnItemClick);
        } else {
            DefaultHolder defaultHolder = (DefaultHolder) holder;
            // The rank item is read at position − 1 because the header takes position 0.
            setUserIconData(defaultHolder.defBinding.imgVip, defaultHolder.defBinding.imgGood, defaultHolder.defBinding.imgLevelMax, getItemLists().get(position - 1).getUser(), (int) defaultHolder.defBinding.tvNickname.getTextSize());
            position -= 1;
            // Adding 1 back hands setData the original adapter position. For example, adapter
            // position 1 binds list item 0 and passes 1, which marks the first rank row.
            defaultHolder.setData(getItemLists().get(position), position + 1, mContext, mOnItemClick);
        }
    }

    private void setUserIconData(ImageView imgVip, ImageView imgGood, ImageView imgLevelMax, UserBean userBean, int height) {
        // With no user, the three icon views are left untouched.
        if (userBean == null)
            return;
        // A nice-id type of "none" hides the nice-id badge. The icon below is still loaded either
        // way.
        imgGood.setVisibility("none".equals(userBean.getNiceIdType()) ? View.GONE : View.VISIBLE);
        ImageLoaderUtils.getInstance().loadTextHeightBitmap(userBean.getNiceIdIcon(),
                imgGood, height);
        // The level image is a resource id looked up from the user's level.
        imgLevelMax.setImageResource(
                LevelImageUtil.getLevelImageResid(userBean.getUserLevel(), false));
        // The VIP badge shows only for VIP users. Its image URL is resolved from the user's VIP
        // code.
        imgVip.setVisibility(userBean.isVIP() ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().loadTextHeightBitmap(
                UserResDataHelper.getInstance(mContext).getVipIconUrl(userBean.getVIPCode()),
                imgVip, height);
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the header type (0). Every later position is type 1.
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    public class DefaultHolder extends RecyclerView.ViewHolder {
        DeseItemConstellationDetailBinding defBinding;

        private DefaultHolder(@NonNull View itemView) {
            super(itemView);
            defBinding = DeseItemConstellationDetailBinding.bind(itemView);
        }

        public void setData(ConstellationDetailRank constellationDetailRank, int position, final Context mContext, final OnItemClick onItemClick) {
            // Position 1 is the first rank row. Only that row shows the divider and the column
            // titles, which act as a heading for the whole ranking.
            defBinding.view.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            defBinding.tvRankTitle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            defBinding.tvAnchorTitle.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            defBinding.tvAnchorCoin.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            ImageLoaderUtils.getInstance().loadCircle(constellationDetailRank.getUser().getAvatarUrl(), R.mipmap.head_xdpi, defBinding.ivHead);
            defBinding.ivHead.setAvatarSkinUrl(constellationDetailRank.getUser().getAvatarSkinUrl());
            defBinding.tvNickname.setText(constellationDetailRank.getUser().getUserName());
            // Appending an empty string turns the value into text, so setText can never read a
            // numeric value as a resource id.
            defBinding.tvCoin.setText(constellationDetailRank.getRankValue() + "");
            defBinding.tvRankNum.setText(mContext.getString(R.string.constellation_text30, constellationDetailRank.getRank()));
            // Only the second rank row gets this literal suffix after its formatted rank.
            if (position == 2)
                defBinding.tvRankNum.setText(mContext.getString(R.string.constellation_text30, constellationDetailRank.getRank()) + "6+");
            // The rank text turns orange only when the first rank row belongs to the signed-in
            // account. Every other row is grey.
            defBinding.tvRankNum.setTextColor(Color.parseColor(
                    (ZhAccount.getInstance().getUserId().equals(constellationDetailRank.getUser().getUserId()) && position == 1) ? "#FF6000" : "#999999")
            );
            // Rank is compared as a string. Ranks "1" to "3" swap the text for a medal image, and
            // INVISIBLE keeps the text's space so the row does not shift. Each branch sets both
            // views, which matters because holders are recycled.
            switch (constellationDetailRank.getRank()) {
                case "1":
                    defBinding.tvRankNum.setVisibility(View.INVISIBLE);
                    defBinding.ivRank.setImageResource(R.mipmap.pk_no1);
                    defBinding.ivRank.setVisibility(View.VISIBLE);
                    break;
                case "2":
                    defBinding.tvRankNum.setVisibility(View.INVISIBLE);
                    defBinding.ivRank.setImageResource(R.mipmap.pk_no2);
                    defBinding.ivRank.setVisibility(View.VISIBLE);
                    break;
                case "3":
                    defBinding.tvRankNum.setVisibility(View.INVISIBLE);
                    defBinding.ivRank.setImageResource(R.mipmap.pk_no3);
                    defBinding.ivRank.setVisibility(View.VISIBLE);
                    break;
                default:
                    defBinding.ivRank.setVisibility(View.GONE);
                    defBinding.tvRankNum.setVisibility(View.VISIBLE);
                    break;
            }
            // The listener is replaced on every bind, so it always captures this row's user.
            defBinding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null)
                        onItemClick.OnHeadClick(constellationDetailRank.getUser().getUserId());
                }
            });

        }
    }

    public class HeadHolder extends RecyclerView.ViewHolder {
        DeseItemConstellationDetailHeadBinding headBinding;

        private HeadHolder(@NonNull View itemView) {
            super(itemView);
            headBinding = DeseItemConstellationDetailHeadBinding.bind(itemView);
        }

        public void setData(final ConstellationDetail constellationDetail, Context mContext, final OnItemClick onItemClick) {
            // The title is a string resource formatted with the star name.
            headBinding.tvTitle.setText(mContext.getString(R.string.constellation_text2, constellationDetail.getStarName()));
            // With a guard user, the header shows that user's name, avatar and skin. Without one,
            // the avatar falls back to a placeholder image loaded from an empty URL.
            if (constellationDetail.getGuardUser() != null) {
                headBinding.tvNickname.setText(constellationDetail.getGuardUser().getUserName());
                ImageLoaderUtils.getInstance().loadCircle(constellationDetail.getGuardUser().getAvatarUrl(), R.mipmap.head_xdpi, headBinding.ivRankOne);
                headBinding.ivRankOne.setAvatarSkinUrl(constellationDetail.getGuardAvatarSkin());
            } else {
                ImageLoaderUtils.getInstance().loadCircle("", R.mipmap.xz_image_xwyd, headBinding.ivRankOne);
            }
            // The anchor must be present, because its avatar and user id are read without a check.
            ImageLoaderUtils.getInstance().loadCircle(constellationDetail.getAnchor().getAvatarUrl(), R.mipmap.xz_image_xwyd, headBinding.ivAnchor);
            headBinding.ivAnchor.setAvatarSkinUrl(R.drawable.xz_image_xqy_zb);
            // A hasJoin value of 0 shows the join icon. Any other value shows the exit icon.
            headBinding.ivJoin.setImageResource(constellationDetail.getHasJoin() == 0 ? R.mipmap.sexz_icon_jr : R.drawable.ic_fans_group_manage_exit);
            headBinding.ivAnchor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onItemClick != null)
                        onItemClick.OnHeadClick(constellationDetail.getAnchor().getUserId());
                }
            });
            headBinding.ivRankOne.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The guard user is checked again at tap time, so tapping the placeholder
                    // avatar does nothing.
                    if (constellationDetail != null && constellationDetail.getGuardUser() != null) {
                        if (onItemClick != null)
                            onItemClick.OnHeadClick(constellationDetail.getGuardUser().getUserId());
                    }
                }
            });
            headBinding.ivJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The current join state and star name are passed along, so the listener can
                    // decide whether this tap means joining or leaving.
                    if (onItemClick != null)
                        onItemClick.OnAddClick(constellationDetail.getHasJoin(), constellationDetail.getStarName());
                }
            });
            // The join button is hidden when the anchor is the signed-in account. This depends on
            // ZhAccount returning a non-null user id.
            headBinding.ivJoin.setVisibility(
                    constellationDetail.getAnchor().getUserId().equals(
                            ZhAccount.getInstance().getUserId()
                    ) ? View.GONE : View.VISIBLE
            );
        }
    }

    /**
     * Callbacks for the detail list. OnHeadClick gets the user id of the tapped avatar, and
     * OnAddClick gets the join state and star name.
     */
    public interface OnItemClick {
        void OnHeadClick(String userId);

        void OnAddClick(int hasJoin, String starName);
    }
}
