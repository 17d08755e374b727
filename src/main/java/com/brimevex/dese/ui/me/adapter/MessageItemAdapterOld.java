/*
 * Builds the message list, where each row is either a system channel (xiaoMi, comment,
 * moneyChange, smallSpeaker or opentips) with a fixed icon and title, or a p2p chat with the
 * peer's avatar and name. onBindViewHolder stores the position and click callback on the holder,
 * then setData fills the row. Taps on the row, delete button, live badge and avatar are routed by
 * view id to the matching OnMsgClick method with that position. Only p2p rows enable swipe on the
 * delete layout, and a looping animated badge marks peers who are live.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.DeseItemMeMessageBinding;
import com.brimevex.dese.ui.me.bean.MyMessageListBean;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class MessageItemAdapterOld extends BaseOldRecyclerAdapter<MyMessageListBean, MessageItemAdapterOld.ViewHolder> {
    private Context mContext;
    /**
     * Month-day hour:minute pattern, handed to setData on each bind.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
    private OnMsgClick mOnMsgClick;

    public MessageItemAdapterOld(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_item_me_message, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.position = position;
        // The callback is copied onto the holder on every bind, so a listener set after rows were
        // created reaches them on their next bind.
        holder.onMsgClick = mOnMsgClick;
        holder.setData(holder, getItemLists().get(position), mContext, formatter);
    }

    public void setOnMsgClick(OnMsgClick onMsgClick) {
        mOnMsgClick = onMsgClick;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DeseItemMeMessageBinding itemBinding;
        public int position;
        public OnMsgClick onMsgClick;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemMeMessageBinding.bind(itemView);
            // All four views share this holder as their listener, and onClick tells them apart by
            // view id.
            itemBinding.clItem.setOnClickListener(this);

            itemBinding.btnDel.setOnClickListener(this::onClick);
            itemBinding.gifLiveState.setOnClickListener(this::onClick);
            itemBinding.ivHead.setOnClickListener(this::onClick);

        }

        @Override
        public void onClick(View view) {
            // With no callback set, taps do nothing; ids outside the four cases are ignored.
            if (onMsgClick != null)
                switch (view.getId()) {
                    case R.id.gif_live_state:
                        onMsgClick.onLiveClick(view, position);
                        break;
                    case R.id.clItem:
                        onMsgClick.onItemClick(view, position);
                        break;
                    case R.id.btn_del:
                        onMsgClick.onViewClick(view, position);
                        break;
                    case R.id.iv_head:
                        onMsgClick.onHeadClick(view, position);
                        break;
                }
        }

        /**
         * Branches on the type string. The five system types each set a fixed icon, a title
         * resource and the item's preformatted time, and they turn swipe off. p2p loads the peer
         * avatar and turns swipe on.
         */
        public void setData(MessageItemAdapterOld.ViewHolder holder, MyMessageListBean data, Context mContext, SimpleDateFormat formatter) {
            String nickName = "";
            if ("xiaoMi".equals(data.getType())) {
                holder.itemBinding.ivHead.setImageResource(R.mipmap.xiaoxi_icon_04);
                nickName = mContext.getString(R.string.text4);
                holder.itemBinding.tvTime.setText(data.getFormatTime());
                itemBinding.slDel.setSwipeEnable(false);
            } else if ("comment".equals(data.getType())) {
                nickName = mContext.getString(R.string.comment);
                holder.itemBinding.ivHead.setImageResource(R.mipmap.xiaoxi_icon_03);
                holder.itemBinding.tvTime.setText(data.getFormatTime());
                itemBinding.slDel.setSwipeEnable(false);
            } else if ("moneyChange".equals(data.getType())) {
                nickName = mContext.getString(R.string.text536);
                holder.itemBinding.ivHead.setImageResource(R.mipmap.xiaoxi_icon_02);
                holder.itemBinding.tvTime.setText(data.getFormatTime());
                itemBinding.slDel.setSwipeEnable(false);
            } else if ("smallSpeaker".equals(data.getType())) {
                nickName = mContext.getString(R.string.text340);
                holder.itemBinding.ivHead.setImageResource(R.mipmap.xiaoxi_icon_01);
                holder.itemBinding.tvTime.setText(data.getFormatTime());
                itemBinding.slDel.setSwipeEnable(false);
            } else if ("opentips".equals(data.getType())) {
                nickName = mContext.getString(R.string.text4230);
                holder.itemBinding.ivHead.setImageResource(R.mipmap.xiaoxi_icon_05);
                holder.itemBinding.tvTime.setText(data.getFormatTime());
                itemBinding.slDel.setSwipeEnable(false);
            } else if ("p2p".equals(data.getType())) {
                itemBinding.slDel.setSwipeEnable(true);
                nickName = data.getName();
                ImageLoaderUtils.getInstance().loadCircle(mContext, data.getHeadUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
                // An empty or null peer name falls back to the unknown-name string.
                if (TextUtils.isEmpty(nickName)) {
                    nickName = mContext.getString(R.string.unknown);
                }
                String time;

                // Only a positive message time is formatted through TimeUtil; zero or a negative
                // value shows two spaces instead.
                if (data.getMsgTime() > 0) {
                    time = TimeUtil.getTimeShowString(mContext, data.getMsgTime(), false);
                } else {
                    time = "  ";
                }
                holder.itemBinding.tvTime.setText(time);

            }
            holder.itemBinding.tvNickname.setText(nickName);
            // The content is parsed as HTML, so tags in it render as styling rather than as
            // literal text.
            holder.itemBinding.tvDesc.setText(Html.fromHtml(data.getContent()));
            //是否正在直播
            holder.itemBinding.gifLiveState.setVisibility(data.isHasAvLive() ? View.VISIBLE : View.GONE);

            // The animation is decoded only when the badge is visible, so rows without a live peer
            // skip that work.
            if (itemBinding.gifLiveState.getVisibility() == View.VISIBLE) {
                gifLoop(mContext, holder.itemBinding.gifLiveState);
            }


            // Unread counts above 99 are capped, so 150 shows "99+" and 7 shows "7". A count of
            // zero or less hides the badge with INVISIBLE, which keeps its space.
            if (data.getCount() > 0) {
                holder.itemBinding.tvNum.setVisibility(View.VISIBLE);
                holder.itemBinding.tvNum.setTextSize(9);
                holder.itemBinding.tvNum.setText(data.getCount() > 99 ? "99+" : (data.getCount() + ""));
            } else {
                holder.itemBinding.tvNum.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Decodes gif_live_ing into a new GifDrawable on each call, and a loop count of 0 makes it
     * repeat without end. If decoding fails, the stack trace is printed and null is set, which
     * leaves the view without an image.
     */
    private void gifLoop(Context mContext, GifImageView imageView) {
        GifDrawable gifFromResource = null;
        try {
            gifFromResource = new GifDrawable(mContext.getResources(), R.mipmap.gif_live_ing);
            gifFromResource.setLoopCount(0);
        } catch (final IOException e) {
            e.printStackTrace();
        }
        imageView.setImageDrawable(gifFromResource);
    }


    /**
     * Each method receives the tapped view and the row position stored at bind time.
     */
    public interface OnMsgClick {
        void onItemClick(View view, int position);

        //直播
        void onLiveClick(View view, int position);

        //删除
        void onViewClick(View view, int position);

        void onHeadClick(View view, int position);
    }


}
