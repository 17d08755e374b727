/*
 * Shows up to four recent search keys plus a clear footer, keeping one stored list per history
 * type in SPUtil. historyType 0, 1 or 2 selects the USER, ANCHOR or ROOM key. The constructor
 * loads the stored list, and addSearchHistory moves or inserts a key at the front, trims the list
 * and saves it. Tapping the footer clears the list, removes the stored key and calls the clear
 * callback. Rows are TextViews built in code, and the footer sits at position dataList.size() only
 * while keys exist.
 */
package com.brimevex.dese.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;
import com.brimevex.framework.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史记录适配器
 */
public class SearchHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * 0 user, 1 anchor, 2 room; any other value loads nothing and never saves.
     */
    private final int historyType;
    private final float density;
    private List<String> dataList;
    private View.OnClickListener onClearCallback;
    private OnHistoryClickListener onHistoryClickListener;

    public SearchHistoryAdapter(@NonNull Context context, int historyType) {
        this.context = context;
        this.historyType = historyType;
        // Screen density cached for dp2px.
        density = context.getResources().getDisplayMetrics().density;
        switch (historyType) {
            case 0:
                dataList = SPUtil.getObject(context, "SEARCH_KEYS_USER", new TypeToken<List<String>>() {
                });
                break;
            case 1:
                dataList = SPUtil.getObject(context, "SEARCH_KEYS_ANCHOR", new TypeToken<List<String>>() {
                });
                break;
            case 2:
                dataList = SPUtil.getObject(context, "SEARCH_KEYS_ROOM", new TypeToken<List<String>>() {
                });
                break;
        }
        // A missing stored list, or an unmatched type, becomes an empty list, so later code
        // indexes dataList without null checks.
        if (dataList == null) {
            dataList = new ArrayList<>(0);
        }
    }

    public void setOnHistoryClickListener(OnHistoryClickListener onHistoryClickListener) {
        this.onHistoryClickListener = onHistoryClickListener;
    }

    public void setOnClearCallback(View.OnClickListener onClearCallback) {
        this.onClearCallback = onClearCallback;
    }

    /**
     * Keeps keys most-recent-first with no duplicates. A key already at index 0 returns without
     * notifying or saving, and a key found lower down moves to the front. For example, [a,b,c,d]
     * with c gives [c,a,b,d]; with e it gives [e,a,b,c,d], then d is dropped. key needs to be
     * non-null, since equals is called on it.
     */
    public void addSearchHistory(String key) {
        int hasIndex = -1;
        for (int i = 0; i < dataList.size(); i++) {
            if (key.equals(dataList.get(i))) {
                hasIndex = i;
                break;
            }
        }
        if (hasIndex != -1) {
            if (hasIndex == 0) {
                return;
            } else {
                dataList.remove(hasIndex);
                dataList.add(0, key);
            }
        } else {
            dataList.add(0, key);
        }
        // Dropping one entry is enough because each call adds at most one.
        if (dataList.size() > 4) {
            dataList.remove(dataList.size() - 1);
        }
        notifyDataSetChanged();
        // After an insert the list is always non-empty, so the save runs for types 0 to 2.
        if (dataList.size() > 0) {
            switch (historyType) {
                case 0:
                    SPUtil.putObject(context, "SEARCH_KEYS_USER", dataList);
                    break;
                case 1:
                    SPUtil.putObject(context, "SEARCH_KEYS_ANCHOR", dataList);
                    break;
                case 2:
                    SPUtil.putObject(context, "SEARCH_KEYS_ROOM", dataList);
                    break;
            }
        }
    }

    /**
     * Type 0 marks the footer at the index just past the last key; every other position is a key
     * row of type 1.
     */
    @Override
    public int getItemViewType(int position) {
        return position == dataList.size() ? 0 : 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both row kinds share a TextView with 20dp horizontal and 10dp vertical padding. The
        // footer is centered on white; key rows get 16sp dark text and a trailing history icon.
        TextView textView = new TextView(context);
        textView.setPadding(dp2px(20), dp2px(10), dp2px(20), dp2px(10));
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (viewType == 0) {
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            textView.setBackgroundColor(Color.WHITE);
            return new FootHolder(textView);
        } else {
            textView.setTextSize(16);
            textView.setTextColor(0xFF333333);
            textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_search_history_icon, 0);
            return new DefaultHolder(textView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The footer position fails this check, so its text stays the string set in its
        // constructor.
        if (position < dataList.size()) {
            DefaultHolder h = (DefaultHolder) holder;
            h.textView.setText(dataList.get(position));
            // The last key row gets a plain white background, while earlier rows use the
            // layer_search_history drawable.
            if (position == dataList.size() - 1) {
                h.textView.setBackgroundColor(Color.WHITE);
            } else {
                h.textView.setBackgroundResource(R.drawable.layer_search_history);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns zero when there are no keys, which also hides the footer; otherwise it counts
        // one extra row for the footer.
        return dataList == null || dataList.size() == 0 ? 0 : dataList.size() + 1;
    }

    private class FootHolder extends RecyclerView.ViewHolder {

        private FootHolder(TextView itemView) {
            super(itemView);
            itemView.setText(R.string.text786);
            // Clears the list first, so the notified adapter reports zero items. It then deletes
            // the stored key for this type and passes the tapped view to the clear callback.
            itemView.setOnClickListener(v -> {
                dataList.clear();
                notifyDataSetChanged();
                switch (historyType) {
                    case 0:
                        SPUtil.remove(context, "SEARCH_KEYS_USER");
                        break;
                    case 1:
                        SPUtil.remove(context, "SEARCH_KEYS_ANCHOR");
                        break;
                    case 2:
                        SPUtil.remove(context, "SEARCH_KEYS_ROOM");
                        break;
                }
                if (onClearCallback != null) {
                    onClearCallback.onClick(v);
                }
            });
        }
    }

    private class DefaultHolder extends RecyclerView.ViewHolder {
        private final TextView textView;

        private DefaultHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
            textView.setOnClickListener(v -> {
                // Ignores taps while the holder has no adapter position, so dataList is never
                // indexed with NO_POSITION.
                int adapterPosition = getAdapterPosition();
                if (adapterPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                if (onHistoryClickListener != null) {
                    onHistoryClickListener.onHistoryClick(dataList.get(adapterPosition));
                }
            });
        }
    }

    /**
     * Converts dp to pixels rounded to nearest; for example, 10dp at density 2.75 gives 27.5 + 0.5
     * = 28.
     */
    private int dp2px(float dp) {
        return (int) (dp * density + 0.5f);
    }

    @FunctionalInterface
    public interface OnHistoryClickListener {
        /**
         * 历史记录的项点击事件
         *
         * @param key 搜索的key
         */
        void onHistoryClick(String key);
    }
}
