/*
 * Shows a ranked list of constellation entries under a single header view that is built in code.
 * Adapter position 0 is always the header, and adapter position n is list item n - 1. setRank
 * supplies the rank text and the anchor id that each row reads when it is bound. DefaultHolder
 * binds one entry. It reports taps back through OnItemClick using the list index, not the adapter
 * position.
 */
package com.brimevex.dese.adapter.constellation;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.ConstellationList;
import com.brimevex.dese.databinding.DeseItemConstellationDetaliListBinding;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.view.constellation.ConstellationEquityView;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class ConstellationListDetailAdapterOld extends BaseOldRecyclerAdapter<ConstellationList, RecyclerView.ViewHolder>{
    /**
     * Defaults to "0", which hides the rank label and leaves the add button visible on the first
     * row until setRank passes another value.
     */
    private String mRank="0";
    public OnItemClick mOnItemClick;
    private String mAnchorId;
    private Context mContext;

    public ConstellationListDetailAdapterOld(Context context) {
        super(context);
        mContext = context;
    }

    public void setOnItemClick(OnItemClick onItemClick) {
        mOnItemClick = onItemClick;
    }



    /**
     * Only stores the values; rows already on screen keep their old state until they are rebound,
     * because nothing is notified here.
     */
    public void setRank(String rank,String anchorId){
        this.mRank = rank;
        this.mAnchorId = anchorId;
    }

    @Override
    public int getItemCount() {
        // One extra slot for the header, so an empty list still yields a count of 1, which is the
        // header alone.
        return getItemLists().size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header is created in code rather than inflated, and onBindViewHolder never binds
        // anything to it.
        if (viewType == 0) {
            ConstellationEquityView headView = new ConstellationEquityView(mContext);
            return new HeadHolder(headView);
        } else {
            View convertView = LayoutInflater.from(mContext).inflate(R.layout.dese_item_constellation_detali_list, parent, false);
            return new DefaultHolder(convertView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Skips the header and shifts every row by one: adapter position 3 maps to list item 2.
        // The holder receives the list index for its callbacks, while setData receives the adapter
        // position, so the first data row always has position 1 there.
        if(position>0){
            DefaultHolder defaultHolder = (DefaultHolder) holder;
            defaultHolder.setOnItemClick(mOnItemClick,position-1);
            defaultHolder.setData(getItemLists().get(position-1), position, mContext,mRank,mAnchorId);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public interface OnItemClick {
        void OnItemClick(int position);
        //特权添加
        void OnAddClick(int position);
        //头像点击
        void OnHeadClick(int position);
    }


    class  DefaultHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private  OnItemClick mOnItemClick;
        private int position;
        DeseItemConstellationDetaliListBinding itemBinding;

        private DefaultHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemConstellationDetaliListBinding.bind(itemView);
            // All four views share one listener, and onClick tells them apart by view id.
            itemBinding.ivAdd.setOnClickListener(this::onClick);
            itemBinding.ivHead.setOnClickListener(this::onClick);
            itemBinding.clRoot.setOnClickListener(this::onClick);
            itemBinding.tvMore.setOnClickListener(this::onClick);
        }
        /**
         * The index is captured at bind time, so a tap reports whatever index the row held when it
         * was last bound.
         */
        public void setOnItemClick(OnItemClick onItemClick, int position) {
            this.mOnItemClick = onItemClick;
            this.position = position;
        }
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_add:
                    if (mOnItemClick != null) {
                        mOnItemClick.OnAddClick(position);
                    }
                    break;
                // A tap on the row body and a tap on the "more" text both lead to the same
                // OnItemClick callback.
                case R.id.cl_root:
                case R.id.tv_more:

                    if (mOnItemClick != null) {
                        mOnItemClick.OnItemClick(position);
                    }
                    break;
                case R.id.iv_head:
                    if (mOnItemClick != null) {
                        mOnItemClick.OnHeadClick(position);
                    }
                    break;
            }
        }

        public void setData(ConstellationList constellationList, int position, Context context, String rank,String anchorId) {
            // Position 1 is the first data row, and it is the only row that shows the section
            // title and divider.
            itemBinding.tvTitle.setVisibility(position ==1?View.VISIBLE:View.GONE);
            itemBinding.ivLine.setVisibility(position ==1?View.VISIBLE:View.GONE);
            // The rank label needs both the first row and a rank other than "0". For example, rank
            // "5" shows it on row 1 and nowhere else.
            itemBinding.tvRank.setVisibility((position ==1&& !"0".equals(rank))?View.VISIBLE:View.GONE);
            itemBinding.tvRank.setText(context.getString(R.string.constellation_text8,rank));
            itemBinding.tvCoins.setVisibility(constellationList.getHasUserInfo()==0?View.GONE:View.VISIBLE);
            itemBinding.imgLevelMax.setVisibility(constellationList.getHasUserInfo()==0?View.GONE:View.VISIBLE);
            itemBinding.tvContellationTitle.setText(context.getString(R.string.constellation_text2,constellationList.getStarName()));
            // A hasUserInfo value of 0 marks an entry with no user. Such a row shows placeholder
            // text in grey and hides the coins, the level and the icon strip.
            if (constellationList.getHasUserInfo()==0){
                itemBinding.tvName.setText(context.getString(R.string.constellation_text10));
                itemBinding.tvName.setTextColor(Color.parseColor("#999999"));
                // The empty URL makes the loader fall back to the placeholder resource.
                ImageLoaderUtils.getInstance().loadCircle("", R.mipmap.xz_image_xwyd, itemBinding.ivHead);
                itemBinding.ivHead.setAvatarSkinUrl(constellationList.getStarAvatarSkin());
                itemBinding.llIcons.setVisibility(View.GONE);
            }else {
                itemBinding.llIcons.setVisibility(View.VISIBLE);
                itemBinding.tvName.setTextColor(Color.parseColor("#333333"));
                itemBinding.tvName.setText(constellationList.getUser().getUserName());
                itemBinding.tvCoins.setText(Html.fromHtml(context.getString(R.string.constellation_text4, constellationList.getCoins())));
                ImageLoaderUtils.getInstance().loadCircle(constellationList.getUser().getAvatarUrl(), R.mipmap.xz_image_xwyd, itemBinding.ivHead);
                itemBinding.ivHead.setAvatarSkinUrl(constellationList.getStarAvatarSkin());
                // The badge is hidden only when the type is exactly "none". Its icon is scaled to
                // the height of the name text.
                itemBinding.imgGood.setVisibility(!"none".equals(constellationList.getUser().getNiceIdType()) ? View.VISIBLE : View.GONE);
                ImageLoaderUtils.getInstance().loadTextHeightBitmap(constellationList.getUser().getNiceIdIcon(), itemBinding.imgGood, (int) itemBinding.tvName.getTextSize());
                int level = constellationList.getUser().getUserLevel();
                //用户等级
                itemBinding.imgLevelMax.setImageResource(LevelImageUtil.getLevelImageResid(level, false));
                itemBinding.imgVip.setVisibility(constellationList.getUser().isVIP() ? View.VISIBLE : View.GONE);
                String vipIconUrl = UserResDataHelper.getInstance(context).getVipIconUrl(constellationList.getUser().getVIPCode());
                ImageLoaderUtils.getInstance().load(vipIconUrl, itemBinding.imgVip);
            }
            // When the signed-in account is the anchor, the add button is hidden on every row.
            // Otherwise it is hidden only on row 1 once a rank is set. For example, with rank "3"
            // and a viewer who is not the anchor, row 1 has no button and row 2 has one.
            if (ZhAccount.getInstance().getUserId().equals(anchorId)){
                itemBinding.ivAdd.setVisibility(View.GONE);
            }else {
                itemBinding.ivAdd.setVisibility(position==1&& !"0".equals(rank)?View.GONE:View.VISIBLE);
            }
        }
    }

    /**
     * Only wraps the header view. No data is bound to it.
     */
    private class HeadHolder extends RecyclerView.ViewHolder {
        private HeadHolder(View itemView) {
            super(itemView);
        }
    }
}
