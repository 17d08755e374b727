/*
 * Shows FreeVideoListBean rows from the base adapter's item list in the
 * dese_adapter_item_freevideo layout. onBindViewHolder records the position on the holder and
 * calls setData. setData fills the name, description, id, avatar, cover, sign, VIP, level and
 * nice-number views, and it attaches fresh click listeners on every bind. A cover tap goes to the
 * inherited onRecyclerViewListener with the stored position, while an avatar tap opens
 * PersonalActivity directly for the row's user id.
 */
package com.brimevex.dese.ui.home.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.databinding.DeseAdapterItemFreevideoBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.UserResDataHelper;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.FreeVideoListBean;

public class HomeFreeVideAdapterOld extends BaseOldRecyclerAdapter<FreeVideoListBean, HomeFreeVideAdapterOld.ViewHolder> {

    private Context mContext;

    public HomeFreeVideAdapterOld(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public HomeFreeVideAdapterOld.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_item_freevideo, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeFreeVideAdapterOld.ViewHolder viewHolder, int position) {
        // The cover listener reads this field when tapped, so it must be set on every bind.
        viewHolder.position = position;
        viewHolder.setData(getItemLists().get(position), mContext);
    }

    //自定义的ViewHolder，持有每个Item的的所有界面元素
    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        DeseAdapterItemFreevideoBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = DeseAdapterItemFreevideoBinding.bind(view);
        }

        public void setData(FreeVideoListBean freeVideoBean, Context context) {
            itemBinding.tvName.setText(freeVideoBean.getUsername());
            itemBinding.tvDesc.setText(freeVideoBean.getInfomation());
            itemBinding.tvId.setText(freeVideoBean.getUserCode());
            ImageLoaderUtils.getInstance().loadCircle(context, freeVideoBean.getHeadpic(), R.mipmap.head_xdpi, itemBinding.imgHead);
            ImageLoaderUtils.getInstance().load(context, freeVideoBean.getCoverUrl(), R.mipmap.dese_bg_photo_default_187pt_xhdpi, itemBinding.imgBg);
            itemBinding.ivSign.setVisibility(freeVideoBean.isSignAnchor() ? View.VISIBLE : View.GONE);
            // The VIP icon URL is looked up by the user's VIP code through the UserResDataHelper
            // instance obtained with the row's context.
            ImageLoaderUtils.getInstance().load(UserResDataHelper.getInstance(context).getVipIconUrl(freeVideoBean.getUser().getVIPCode()),itemBinding.ivVip);
            itemBinding.ivLevel.setUserLevel(freeVideoBean.getLevel());
            // The nice-number icon is scaled to the height of the name text. getTextSize() returns
            // pixels as a float and the cast drops the fraction, so 42.75 becomes 42.
            ImageLoaderUtils.getInstance().loadTextHeightBitmap(freeVideoBean.getNiceIdIcon(),itemBinding.ivGood,(int)itemBinding.tvName.getTextSize());
            itemBinding.ivGood.setVisibility(freeVideoBean.hasNiceNumber() ? View.VISIBLE:View.GONE);
            // A null type does not equal room, so the badge stays visible. For rooms, INVISIBLE
            // hides the badge but keeps its space in the layout.
            itemBinding.imgVIPRight.setVisibility("room".equals(freeVideoBean.getType()) ? View.INVISIBLE:View.VISIBLE);
            // A new listener is created on each bind, and if no adapter listener is set the tap is
            // ignored.
            itemBinding.imgBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(v, position);
                    }
                }
            });
            // The else branch removes the previous row's listener, so a recycled avatar whose user
            // id is empty or null cannot open another user's profile.
            if (!TextUtils.isEmpty(freeVideoBean.getUserId())) {
                itemBinding.imgHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The target user id travels under the TARGET_USER_ID key in the bundle
                        // that IntentUtil.gotoActivity hands to PersonalActivity.
                        bundle.putString("TARGET_USER_ID", freeVideoBean.getUserId());
                        IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                    }
                });
            } else {
                itemBinding.imgHead.setOnClickListener(null);
            }
        }
    }
}
