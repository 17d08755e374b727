/*
 * Binds user search results; each row shows level, nickname, user code, signature and avatar. Once
 * a SearchUserBean is set, the nickname and code are parsed as HTML. The code is built from the
 * bean's highlight color inside the with_string_text4 format. Before that, plain text is shown.
 * Row taps go to the item listener and chat-icon taps go to OnChatClick, both with the adapter
 * position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemSearchUserBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.SearchUserBean;
import com.brimevex.http.bean.UserBean;

import java.util.List;

public class SearchUserAdapter extends RecyclerView.Adapter<SearchUserAdapter.ViewHolder> {
    private Context context;
    private List<UserBean> dataList;
    /**
     * Carries the highlight color; only the first non-null value is kept.
     */
    private SearchUserBean searchUserBean;
    private MyOnItemClickListener itemClickListener;
    private OnChatClick onChatClick;

    /**
     * Once a bean is stored, later calls do nothing.
     */
    public void setSearchUserBean(SearchUserBean searchUserBean) {
        if (this.searchUserBean == null) {
            this.searchUserBean = searchUserBean;
        }
    }

    public SearchUserAdapter(Context context, List<UserBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setItemClickListener(MyOnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnChatClick(OnChatClick onChatClick) {
        this.onChatClick = onChatClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_user, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserBean bean = dataList.get(position);
        holder.itemBinding.viewLevel.setUserLevel(bean.getUserLevel());
        // Without the bean both fields show raw text. With it, the nickname is also parsed as
        // HTML, though only the code getter receives the color.
        if (searchUserBean == null) {
            holder.itemBinding.tvNickname.setText(bean.getUserName());
            holder.itemBinding.tvUserCode.setText(bean.getUserCode());
        } else {
            holder.itemBinding.tvNickname.setText(Html.fromHtml(bean.getUserName()));
            holder.itemBinding.tvUserCode.setText(Html.fromHtml(context.getString(R.string.with_string_text4,
                    bean.getUserCode(searchUserBean.getEmColor()))));
        }
        // An empty or null signature shows the text931 string instead.
        holder.itemBinding.tvSignature.setText(TextUtils.isEmpty(bean.getSignature()) ? context.getString(R.string.text931) : bean.getSignature());
        ImageLoaderUtils.getInstance().loadCircle(context, bean.getAvatarUrl(), R.drawable.ic_head_default, holder.itemBinding.ivHead);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ItemSearchUserBinding itemBinding;

        private ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemSearchUserBinding.bind(itemView);
            // Taps are ignored while the holder has no adapter position, so neither listener
            // receives NO_POSITION.
            itemView.setOnClickListener(v -> {
                if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, getAdapterPosition());
                }
            });
            itemBinding.ivChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    if (onChatClick != null) {
                        onChatClick.onChatClick(getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Receives the adapter position of the row whose chat icon was tapped.
     */
    public interface OnChatClick {
        void onChatClick(int position);
    }
}
