/*
 * Renders a room's message list; each row has a "click to look" button and a styled message line
 * built with MySpanBuilder. onBindViewHolder first sets the button's text and visibility. It then
 * appends the sender icon and passes a callback to appendImages; that callback adds an optional
 * level image and calls addMsgText, which writes the finished span into tvMsg. The roomId from
 * setRoomId is compared with each non-system message's room, so it needs to be set before rows
 * bind. Button taps go to the child listener with the adapter position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.LiveNetworkIconBean;
import com.brimevex.dese.databinding.ItemRoomBarrageBinding;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.RoomMsgBean;

import java.util.ArrayList;
import java.util.List;

public class RoomMsgAdapter extends RecyclerView.Adapter<RoomMsgAdapter.ViewHolder> {
    private final Context context;
    private final List<RoomMsgBean> dataList;
    private MyOnChildViewClickListener childClickListener;
    /**
     * Id of the room currently shown; it decides whether a non-system message's button is visible.
     */
    private String roomId;

    public RoomMsgAdapter(Context context, List<RoomMsgBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setChildClickListener(MyOnChildViewClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_room_barrage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final RoomMsgBean bean = dataList.get(position);
        // System messages always show the button with the onlooker text. Other messages show it
        // only when they come from a different room and carry room data; otherwise it is set to
        // GONE, so a recycled row does not keep an earlier state.
        if (bean.getType().equals("SYSTEM")) {
            holder.itemBinding.ivClickToLook.setText(R.string.click_onlookers);
            holder.itemBinding.ivClickToLook.setVisibility(View.VISIBLE);
        } else {
            holder.itemBinding.ivClickToLook.setText(R.string.click_looks);
            if (!roomId.equals(bean.getRoomId()) && bean.getRoomData() != null) {
                holder.itemBinding.ivClickToLook.setVisibility(View.VISIBLE);
            } else {
                holder.itemBinding.ivClickToLook.setVisibility(View.GONE);
            }
        }
        final MySpanBuilder builder = new MySpanBuilder();
        List<LiveNetworkIconBean> imageTextBeans = new ArrayList<>(1);
        LiveNetworkIconBean imageTextBean = new LiveNetworkIconBean();
        // Icon height scales with the message text size by 46/28, and the int cast truncates. For
        // example, a text size of 28px gives 46, and 42px gives 69.
        imageTextBean.setHeight((int) (holder.itemBinding.tvMsg.getTextSize() * 46 / 28));
        imageTextBean.setUrl(bean.getIconUrl());
        imageTextBean.setTextPaint(holder.itemBinding.tvMsg.getPaint());
        imageTextBeans.add(imageTextBean);
        // The level image and message text are appended inside this callback, so they follow the
        // icon in the span. tvMsg only gets its text when the callback reaches addMsgText.
        builder.appendImages(context, imageTextBeans, () -> {
            // UNKNOWN messages and messages without sender data get no level image, only the text.
            if (!bean.getType().equals("UNKNOWN") && bean.getSendUserData() != null) {
                builder.appendLevelImage(context, bean.getSendUserData().getUserLevel(), holder.itemBinding.tvMsg.getPaint())
                        .append(" ");
            }
            addMsgText(builder, bean, holder.itemBinding.tvMsg);
        });
    }

    /**
     * Appends the sender name, fixed phrases and content chosen by message type, then sets the
     * built span on tvMsg. A type that matches no case adds nothing here beyond what was already
     * appended.
     */
    private void addMsgText(MySpanBuilder builder, RoomMsgBean bean, TextView tvMsg) {
        String colon = context.getString(R.string.colon);
        String defaultName = context.getString(R.string.text403);
        // Messages without a sender fall back to the default name
        String username = bean.getSendUserData() != null
                ? bean.getSendUserData().getUsername(defaultName) : defaultName;
        // Sender names in every case use the yellow 0xFFFFE242, and gift names use the cyan
        // 0xFF51F3F9.
        switch (bean.getType()) {
            case "UNKNOWN":
                // Only UNKNOWN checks for null content before appending; the other cases append
                // the content as returned.
                if (bean.getContent() != null) {
                    builder.append(bean.getContent());
                }
                break;
            case "SYSTEM":
                builder.appendColor(context.getString(R.string.text663), 0xFFFFE242).append(" ");
                builder.append(bean.getContent());
                break;
            // Both horn types render as name, colon, content, with no space after the name.
            case "SMALL_HORN":
            case "BIG_HORN":
                builder.appendColor(username, 0xFFFFE242);
                builder.append(colon).append(bean.getContent());
                break;
            // Truth and dare rows differ only in the middle phrase (cut_text18_2 vs cut_text18_3).
            // Both place the anchor's name and the content between the same fixed strings.
            case "TRUTH":
            case "TRUTH_CHAT":
                builder.appendColor(username, 0xFFFFE242).append(" ");
                builder.append(context.getString(R.string.cut_text18_1));
                builder.append(bean.getAnchorData().getUserName());
                builder.append(context.getString(R.string.cut_text18_2));
                builder.append(bean.getContent());
                builder.append(context.getString(R.string.cut_text18_4));
                break;
            case "DARE":
            case "DARE_CHAT":
                builder.appendColor(username, 0xFFFFE242).append(" ");
                builder.append(context.getString(R.string.cut_text18_1));
                builder.append(bean.getAnchorData().getUserName());
                builder.append(context.getString(R.string.cut_text18_3));
                builder.append(bean.getContent());
                builder.append(context.getString(R.string.cut_text18_4));
                break;
            case "BIG_RED_PACKET":
                builder.appendColor(username, 0xFFFFE242).append(" ");
                builder.append(context.getString(R.string.text1568));
                break;
            // The three gift types share one template: cut_text7_1 formatted with the anchor's
            // name, then the gift name in cyan, then cut_text7_2.
            case "GIFT_KING":
            case "GIFT_HORN":
            case "GIFT_FLOWER_BOX":
                builder.appendColor(username, 0xFFFFE242).append(" ");
                builder.append(context.getString(R.string.cut_text7_1, bean.getAnchorData().getUserName()));
                if (TextUtils.isEmpty(bean.getGiftName())) {
                    builder.appendColor("null", 0xFF51F3F9);
                } else {
                    builder.appendColor(bean.getGiftName(), 0xFF51F3F9);
                }
                builder.append(context.getString(R.string.cut_text7_2));
                break;
        }
        tvMsg.setText(builder);
    }

    /**
     * Holds the row binding; only the look button gets a click handler, not the row itself.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ItemRoomBarrageBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemRoomBarrageBinding.bind(itemView);
            itemBinding.ivClickToLook.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Skips taps while the holder has no adapter position, for example after its item was
            // removed and before layout. This way the listener never receives NO_POSITION.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            if (childClickListener != null) {
                childClickListener.onChildViewClick(v, getAdapterPosition());
            }
        }
    }
}
