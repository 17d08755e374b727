/*
 * Binds a list of product comments to rows. Each row shows one styled line with the commenter's
 * name, an optional reply target and the comment text, plus the time, a pinned marker and a round
 * avatar. Row taps and long presses are passed to caller-set listeners along with the adapter
 * position. A tap on the avatar instead opens PersonalActivity for the commenter's id. The list is
 * held by reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.databinding.ItemProductCommentBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.product.ProductCommentBean;

import java.util.List;

public class ProductCommentAdapter extends RecyclerView.Adapter<ProductCommentAdapter.ViewHolder> {

    private final Context context;
    private final List<ProductCommentBean> dataList;

    /**
     * Both listeners may stay null; the row handlers then do nothing on tap and leave long presses
     * unconsumed.
     */
    private MyOnItemClickListener onItemClickListener;
    private MyOnItemClickListener onItemLongClickListener;

    public ProductCommentAdapter(Context context, List<ProductCommentBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(MyOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(MyOnItemClickListener onItemLongClickListener) {
        this.onItemLongClickListener = onItemLongClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_product_comment, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductCommentBean productCommentBean = dataList.get(position);

        // Only the name keeps the default text colour; everything after it is appended in grey
        // 0xff999999. For example, commenter A replying to B with "hi" gives "A：", then grey
        // reply_with_space text, "B：" and "hi". With no reply user, the grey part is only the
        // content.
        MySpanBuilder spanBuilder = new MySpanBuilder();
        spanBuilder.append(productCommentBean.getCommentUserName());
        spanBuilder.append("：");
        if (!TextUtils.isEmpty(productCommentBean.getReplyUserName())) {
            spanBuilder.appendColor(context.getString(R.string.reply_with_space), 0xff999999);
            spanBuilder.appendColor(productCommentBean.getReplyUserName(), 0xff999999);
            spanBuilder.appendColor("：", 0xff999999);
        }
        spanBuilder.appendColor(productCommentBean.getCommentContent(), 0xff999999);
        holder.itemBinding.tvNickname.setText(spanBuilder);

        holder.itemBinding.tvTime.setText(productCommentBean.getCommentTimeStr());

        // GONE rather than INVISIBLE lets unpinned rows give up the marker's space entirely.
        holder.itemBinding.ivTop.setVisibility(productCommentBean.isTopIndex() ? View.VISIBLE : View.GONE);

        ImageLoaderUtils.getInstance().loadCircle(context, productCommentBean.getCommentUserAvatar(),
                R.drawable.ic_head_default, holder.itemBinding.ivHead);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemProductCommentBinding itemBinding;

        private ViewHolder(View itemView) {
            super(itemView);

            itemBinding = ItemProductCommentBinding.bind(itemView);

            itemView.setOnClickListener(view -> {
                // NO_POSITION means the row was removed or is not yet laid out, so there is no item
                // to report.
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(view, position);
                }
            });

            // Returns true only when a listener handled the press, so without one the long press
            // is left unconsumed for normal platform handling.
            itemView.setOnLongClickListener(view -> {
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return false;
                }
                if (onItemLongClickListener != null) {
                    onItemLongClickListener.onItemClick(view, position);
                    return true;
                }
                return false;
            });

            // The avatar gets its own handler (this.onClick), so a tap on it opens the profile
            // instead of reaching the row's click listener.
            itemBinding.ivHead.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            Bundle bundle = new Bundle();
            // The position is read again at tap time rather than cached, so the id comes from the
            // item currently bound to this holder.
            bundle.putString("TARGET_USER_ID", dataList.get(getAdapterPosition()).getCommentUserId());
            IntentUtil.gotoActivity(context, PersonalActivity.class, bundle);
        }
    }
}
