/*
 * Shows contacts grouped by pinyin initial, using sticky headers through StickyHeaderAdapter. Rows
 * show avatar and name, and a shared click listener sends avatar taps to onViewClick and whole-row
 * taps to onItemClick. getHeaderId keeps running state in lastChar and DisplayIndex, so header ids
 * depend on the order of calls. getPositionForSection finds the first row of a given initial.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.ContactList;
import com.brimevex.dese.databinding.DeseItemMeContactUserBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.List;

/**
 * Description : 通讯录列表适配器
 * ContactAdapter
 */
public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ViewHolder> implements StickyHeaderAdapter<ContactAdapter.HeaderHolder> {
    /**
     * This stays null until setListData runs, and getItemCount dereferences it, so the list must
     * be set before the adapter is attached.
     */
    private List<ContactList> mContactLists;
    /**
     * lastChar and DisplayIndex keep their values from one getHeaderId call to the next.
     */
    private char lastChar = 0;
    private final LayoutInflater mInflater;
    private int DisplayIndex = 0;
    private OnContactClick mContactClick;

    public ContactAdapter(Context context) {
        this.mInflater = LayoutInflater.from(context);
    }

    public void setListData(List<ContactList> contactLists) {
        // Only the reference is stored; the caller has to notify the adapter afterwards.
        this.mContactLists = contactLists;
    }

    public void setContactClick(OnContactClick contactClick) {
        this.mContactClick = contactClick;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.dese_item_me_contact_user, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactList mContactList = mContactLists.get(position);
        // For a null entry or a missing user, nothing is set, so a recycled row keeps its previous
        // avatar and name.
        if (null != mContactList && null != mContactList.getUser()) {
            ImageLoaderUtils.getInstance().loadCircle(mContactList.getUser().getAvatarUrl(), R.mipmap.head_xdpi, holder.itemBinding.ivHead);
            holder.itemBinding.tvName.setText(mContactList.getUser().getUserName());
        }
        // The current listener is handed over on every bind, so the holder's click handler always
        // uses the latest one.
        holder.setContactClick(mContactClick);
    }

    @Override
    public int getItemCount() {
        return mContactLists.size();
    }

    @Override
    public long getHeaderId(int position) {
        // Null entries, or initials stored as char 0, share the current header id; the null check
        // comes first, so getPinyinFirst is never called on null.
        if (null == mContactLists.get(position) || 0 == mContactLists.get(position).getPinyinFirst().charAt(0)) {//body或者汉字首字母无法匹配，都算在0索引位上的
            return DisplayIndex;
        } else {
            char curChar = mContactLists.get(position).getPinyinFirst().charAt(0);
            // For calls in order over initials A, A, B: the first sets lastChar to A and returns
            // 0, the second returns 0, the third stores B and returns 1. Going back to A later
            // returns 2, because the counter only grows.
            if (lastChar == 0) {//首次获取值
                lastChar = curChar;
                return DisplayIndex;
            }
            if (lastChar == curChar) {//若和上次换取的值相同，则还是当前的header悬挂，否则就是下一个header悬挂
                return DisplayIndex;
            } else {
                lastChar = curChar;
                return ++DisplayIndex;
            }
        }
    }

    /**
     * 根据首字母获取该分组第一条数据的position
     *
     * @param sectionChar sectionChar
     * @return 位置
     */

    public int getPositionForSection(char sectionChar) {
        // This is a linear scan that returns the first match, or -1 if no entry starts with
        // sectionChar; every entry must be non-null with a non-empty initial.
        for (int i = 0; i < getItemCount(); i++) {
            if (mContactLists.get(i).getPinyinFirst().charAt(0) == sectionChar) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.dese_item_me_contact_head, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {
        // Entries whose initial is char 0 get a "#" header.
        if (mContactLists.get(position).getPinyinFirst().charAt(0) == 0) {//body创建的头部显示为“#”
            viewholder.header.setText("#");
        } else {
            viewholder.header.setText("" + mContactLists.get(position).getPinyinFirst());
        }
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {
        public TextView header;

        public HeaderHolder(View itemView) {
            super(itemView);
            // The header layout's root view must be a TextView for this cast.
            this.header = (TextView) itemView;
        }
    }

    public interface OnContactClick {
        void onItemClick(View view, int position);

        void onViewClick(View view, int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        DeseItemMeContactUserBinding itemBinding;
        private OnContactClick mContactClick;

        public void setContactClick(OnContactClick contactClick) {
            this.mContactClick = contactClick;
        }

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = DeseItemMeContactUserBinding.bind(itemView);
            // One listener serves both views and tells them apart by id.
            itemBinding.ivHead.setOnClickListener(mOnClickListener);
            itemBinding.llRootView.setOnClickListener(mOnClickListener);
        }

        /**
         * Field initializers run before the constructor body, so this listener already exists when
         * the constructor attaches it.
         */
        private View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks on a holder with no current adapter position are ignored.
                if (getAdapterPosition() == RecyclerView.NO_POSITION)
                    return;
                switch (view.getId()) {
                    case R.id.ll_rootView:
                        // The listener is read at click time, so it is the one given by the last
                        // bind.
                        if (null != mContactClick) {
                            mContactClick.onItemClick(view, getAdapterPosition());
                        }
                        break;
                    case R.id.iv_head:
                        if (null != mContactClick) {
                            mContactClick.onViewClick(view, getAdapterPosition());
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

}
