/*
 * Shows a list of accounts, each row with avatar, name, code and level, and marks accounts that
 * hold a token with a distinct icon and outline. setListData copies the given items into the
 * adapter's own list and redraws every row. getListData returns that same live list, so edits made
 * through it show only after a notify call. Each holder scales its row and avatar heights from the
 * screen height when it is created. A row tap goes to the ItemViewClick set most recently, along
 * with the row's adapter position.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.databinding.ItemLoginAccountPickBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.AccountsPickBean;

import java.util.ArrayList;
import java.util.List;

public class AccountPickAdapter extends RecyclerView.Adapter<AccountPickAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Never reassigned, so it is never null; setListData copies into it and does not keep the
     * caller's list.
     */
    private List<AccountsPickBean> mListData = new ArrayList<>();
    @NonNull
    @Override
    public AccountPickAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_login_account_pick, parent, false);
        // Taken from each newly inflated row and kept for binding, where it loads strings and
        // images.
        mContext = v.getContext();
        return new ViewHolder(v);
    }

    public void setListData(List<AccountsPickBean> listBeans) {
        mListData.clear();
        mListData.addAll(listBeans);
        notifyDataSetChanged();
    }

    public List<AccountsPickBean> getListData() {
        return mListData;
    }

    public interface ItemViewClick {
        void onItemViewClick(View v, int position);
    }

    /**
     * Read at tap time, not when the holder is built, so a listener set after rows exist still
     * gets taps; while null, taps do nothing.
     */
    public ItemViewClick mItemClickListener;
    public void setItemClickListener(ItemViewClick itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountPickAdapter.ViewHolder holder, int position) {
        holder.setData(mListData.get(position), position, mContext);
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemLoginAccountPickBinding itenBinding;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itenBinding = ItemLoginAccountPickBinding.bind(itemView);
            DisplayMetrics displayMetrics = itemView.getContext().getResources().getDisplayMetrics();
            int screenHeight = displayMetrics.heightPixels;

            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            // Both heights scale with screen height against a base of 666 pixels. On a
            // 1332-pixel-tall screen the row is 72 * 1332 / 666 = 144 and the avatar 40 * 1332 /
            // 666 = 80, with the int cast truncating any fraction.
            layoutParams.height = (int) (72 * screenHeight / 666f);
            itemView.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams headLayoutParams = itenBinding.ivHead.getLayoutParams();
            headLayoutParams.height = (int) (40 * screenHeight / 666f);
            itenBinding.ivHead.setLayoutParams(headLayoutParams);

            itemView.setOnClickListener(v -> {
                if (mItemClickListener != null)
                    mItemClickListener.onItemViewClick(v, getAdapterPosition());
            });
        }

        public void setData(AccountsPickBean bean, int position, Context mContext) {
            // A null or empty token picks the "no" icon and the transparent outline. Any non-empty
            // token picks the "yes" icon and the 697be8 outline.
            itenBinding.ivAccountState.setImageResource(TextUtils.isEmpty(bean.getToken())
                    ? R.mipmap.ic_account_pick_no : R.mipmap.ic_account_pick_yes);
            itenBinding.clRoot.setBackgroundResource(TextUtils.isEmpty(bean.getToken())
                    ? R.drawable.shape_corners10_solid_f4f3fb_line_transparent : R.drawable.shape_corners10_solid_f4f3fb_line_697be8);
            ImageLoaderUtils.getInstance().loadCircle(mContext, bean.getHeadPicture(),
                    R.mipmap.head_xdpi, itenBinding.ivHead);
            itenBinding.tvName.setText(bean.getUserName());
            itenBinding.tvId.setText(mContext.getString(R.string.with_string_text4, bean.getUserCode()));
            // A null or empty level shows as 0; otherwise the string is parsed as a decimal
            // integer.
            itenBinding.viewLevel.setUserLevel(!TextUtils.isEmpty(bean.getUserLevel()) ? Integer.parseInt(bean.getUserLevel()) : 0);
        }
    }
}
