/*
 * Displays HomeHailoffBean rows from the base adapter's item list as fixed-ratio cards from
 * dese_adapter_item_haifvideo. The holder constructor sizes the card and the avatar once from the
 * screen width, so every recycled card keeps the same size. onBindViewHolder saves the position
 * and calls setData, which fills the user, title, cover and both coin amounts, strikes through the
 * regular price and wires click listeners afresh on every bind. A cover tap goes to the inherited
 * onRecyclerViewListener, and an avatar tap opens PersonalActivity for the row's user id.
 */
package com.brimevex.dese.ui.home.adapter;

import android.content.Context;
import android.graphics.Paint;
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
import com.brimevex.dese.databinding.DeseAdapterItemHaifvideoBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.HomeHailoffBean;

public class HomeHaifVideAdapterOld extends BaseOldRecyclerAdapter<HomeHailoffBean, HomeHaifVideAdapterOld.ViewHolder> {

    private Context mContext;

    public HomeHaifVideAdapterOld(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public HomeHaifVideAdapterOld.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_adapter_item_haifvideo, viewGroup, false);
        return new HomeHaifVideAdapterOld.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeHaifVideAdapterOld.ViewHolder holder, int position) {
        holder.position = position;
        holder.setData(getItemLists().get(position), mContext);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        int position;
        DeseAdapterItemHaifvideoBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = DeseAdapterItemHaifvideoBinding.bind(view);
            // Sizes scale against a design width of 375 units. On a 1080 px screen the card is
            // 1080*168/375 = 483 px wide (483.84 truncated) and 483*245/168 = 704 px tall, which
            // keeps a 168:245 ratio.
            int width = mContext.getResources().getDisplayMetrics().widthPixels;
            //卡片
            int cardWidth = (int) (width * 168 / 375f);
            ViewGroup.LayoutParams params = itemBinding.clRoot.getLayoutParams();
            params.width = cardWidth;
            params.height = (int) (cardWidth * 245 / 168f);
            itemBinding.clRoot.setLayoutParams(params);

            //头像
            int headWidth = (int) (width * 36 / 375f);
            params = itemBinding.ivHead.getLayoutParams();
            params.width = headWidth;
            params.height = headWidth;
            itemBinding.ivHead.setLayoutParams(params);
        }

        public void setData(HomeHailoffBean homeHailoffBean, Context context) {
            // When the user is missing, the nickname is set to empty text and loadCircle gets a
            // null URL together with the head placeholder.
            itemBinding.tvNickname.setText(homeHailoffBean.getUser() != null ? homeHailoffBean.getUser().getUserName() : "");
            itemBinding.tvTitle.setText(homeHailoffBean.getRoomName());
            ImageLoaderUtils.getInstance().loadCircle(context, homeHailoffBean.getUser() != null ? homeHailoffBean.getUser().getAvatarUrl() : null, R.mipmap.head_xdpi, itemBinding.ivHead);
            ImageLoaderUtils.getInstance().load(context, homeHailoffBean.getRoomImage(), R.mipmap.dese_bg_photo_default_187pt_xhdpi, itemBinding.ivCover);
            // tvGold shows the discounted coin price and tvGoldHaif shows the regular price, and
            // both are turned into text by string concatenation.
            itemBinding.tvGold.setText("" + homeHailoffBean.getDiscountCoin());
            itemBinding.tvGoldHaif.setText("" + homeHailoffBean.getCoin());
            itemBinding.tvGoldHaif.getPaint().setAntiAlias(true);//抗锯齿
            // ORing the flag keeps the paint's other flags, and it has no further effect when a
            // recycled view already has the flag set.
            itemBinding.tvGoldHaif.getPaint().setFlags(itemBinding.tvGoldHaif.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // TextUtils.equals treats a null type as not room, so the badge stays visible. Rooms
            // hide the badge with GONE.
            itemBinding.imgVIPRight.setVisibility(TextUtils.equals("room", homeHailoffBean.getType()) ? View.GONE:View.VISIBLE);
            itemBinding.ivCover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRecyclerViewListener != null) {
                        onRecyclerViewListener.onItemClick(v, position);
                    }
                }
            });

            if (!TextUtils.isEmpty(homeHailoffBean.getUserId())) {
                itemBinding.ivHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("TARGET_USER_ID", homeHailoffBean.getUserId());
                        IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
                    }

                });
            } else {
                itemBinding.ivHead.setOnClickListener(null);
            }
            // When the user is null, the sign badge keeps whatever visibility the holder's
            // previous bind gave it.
            if (homeHailoffBean.getUser() != null) {
                itemBinding.ivSign.setVisibility(homeHailoffBean.getUser().isSignAnchor() ? View.VISIBLE : View.GONE);
            }
        }
    }
}
