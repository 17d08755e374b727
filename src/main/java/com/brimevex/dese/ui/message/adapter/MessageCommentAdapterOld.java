/*
 * Adapts a list of MsgCommentBean to comment-message rows. Each row is bound with the avatar,
 * name, content, level badge, a hint chosen by comment type, and the time. Tapping the avatar
 * opens PersonalActivity for the commenter. Taps on the reply button and on the row are forwarded
 * to OnReplyClick with the row's position.
 */
package com.brimevex.dese.ui.message.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.BaseOldRecyclerAdapter;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.databinding.DeseItemMsgCommentBinding;
import com.brimevex.dese.ui.me.bean.MsgCommentBean;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

public class MessageCommentAdapterOld extends BaseOldRecyclerAdapter<MsgCommentBean, MessageCommentAdapterOld.ViewHolder> {


    /**
     * This listener is passed into each holder at bind time and captured by its click handlers.
     * Rows bound before setOnReplyClick was called keep the earlier value until they are bound
     * again.
     */
    private OnReplyClick mOnReplyClick;
    private Context mContext;

    public void setOnReplyClick(OnReplyClick mOnReplyClick) {
        this.mOnReplyClick = mOnReplyClick;
    }

    public MessageCommentAdapterOld(Context context) {
        super(context);
        mContext = context;
    }

    public interface OnReplyClick {
        void replyClick(int position);

        void onItemClick(int position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dese_item_msg_comment, parent, false);
        return new MessageCommentAdapterOld.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The bind position is captured by the row's click handlers, so callers receive the index
        // the row had when it was last bound.
        holder.setData(getItemLists().get(position), mContext, position,mOnReplyClick);
    }

    /**
     * As a non-static inner class, the holder can read the adapter's mContext when it looks up
     * hint strings.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        DeseItemMsgCommentBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemMsgCommentBinding.bind(itemView);
        }

        public void setData(MsgCommentBean msgCommentBean, Context context,int position,OnReplyClick onReplyClick) {
            ImageLoaderUtils.getInstance().loadCircle(context, msgCommentBean.getHeadPicture(), R.mipmap.head_xdpi, itemBinding.ivHead);
            // Concatenating with an empty string turns a null field into the text "null" instead
            // of passing null to setText.
            itemBinding.tvName.setText(msgCommentBean.getFromUserName() + "");
            itemBinding.tvContent.setText(msgCommentBean.getCommentContent() + "");
            itemBinding.imgMaxLevel.setImageResource(LevelImageUtil.getLevelImageResid(msgCommentBean.getUserLevel(), false));
            // The hint is chosen by type: "travelComment", "product", "video" and "vr_video" each
            // map to their own string, and any other value, including null, falls through to
            // text833. Calling equals on the literal makes a null type safe to compare.
            if ("travelComment".equals(msgCommentBean.getType())) {
                itemBinding.tvHint.setText(mContext.getString(R.string.text2217));

            }else{
                if ("product".equals(msgCommentBean.getType())) {
                    itemBinding.tvHint.setText(mContext.getString(R.string.text831));
                } else if ("video".equals(msgCommentBean.getType())) {
                    itemBinding.tvHint.setText(mContext.getString(R.string.text832));
                } else if ("vr_video".equals(msgCommentBean.getType())) {
                    itemBinding.tvHint.setText(mContext.getString(R.string.comment_vr));
                }else {
                    itemBinding.tvHint.setText(mContext.getString(R.string.text833));
                }
            }


            itemBinding.tvTime.setText(msgCommentBean.getCreateTime() + "");
            // The listeners are replaced on every bind, so a recycled holder never keeps the
            // handlers of its previous item.
            itemBinding.ivHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle mBundle = new Bundle();
                    // The bundle carries the commenter's id under the key TARGET_USER_ID.
                    mBundle.putString("TARGET_USER_ID", msgCommentBean.getFromUserId());
                    IntentUtil.gotoActivity(context, PersonalActivity.class, mBundle);

                }
            });
            itemBinding.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     if(onReplyClick!=null){
                         onReplyClick.replyClick(position);
                     }
                }
            });

            itemBinding.lyMainWeixin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onReplyClick!=null){
                        onReplyClick.onItemClick(position);
                    }
                }
            });

        }
    }
}
