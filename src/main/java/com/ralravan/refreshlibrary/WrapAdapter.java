/*
 * Wraps a real adapter and lays out header views first, then the real items shifted by the header
 * count, then footer views, all in one position range. Headers and footers get negative view types
 * (header i is i - 1024, footer i is i - 2048), which onCreateViewHolder maps back to the stored
 * view; every other type, and all binding, go to the real adapter. adjustSpanSize has to run once
 * a layout manager is set, so that grid headers and footers fill a row and staggered ones take the
 * full span.
 */
package com.ralravan.refreshlibrary;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

public class WrapAdapter<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //Header
    private final ArrayList<FixedViewInfo> mHeaderViewInfoList = new ArrayList<>();
    //Footer
    private final ArrayList<FixedViewInfo> mFooterViewInfoList = new ArrayList<>();

    private final T mRealAdapter;

    public WrapAdapter(T mRealAdapter) {
        this.mRealAdapter = mRealAdapter;
    }

    /**
     * Set only by adjustSpanSize and read when a header or footer holder is created; holders made
     * before that call are not set to full span.
     */
    private boolean isStaggeredGrid;

    public T getWrappedAdapter() {
        return mRealAdapter;
    }

    public void adjustSpanSize(RecyclerView recyclerView) {
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
            // Replaces any earlier lookup on this manager. With a span count of 3, headers and
            // footers take 3 and every real item takes 1.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    boolean isHeaderOrFooter = isHeaderPosition(position) || isFooterPosition(position);
                    return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
                }
            });
        }

        if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            isStaggeredGrid = true;
        }
    }

    public void addHeaderView(View v) {
        if (v == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }
        FixedViewInfo info = new FixedViewInfo();
        info.view = v;
        // Headers are numbered upward from -1024, so the first is -1024 and the second -1023,
        // which matches the range isHeader accepts.
        info.viewType = mHeaderViewInfoList.size() - 1024;

        mHeaderViewInfoList.add(info);

        notifyDataSetChanged();
    }

    public void addFooterView(View v) {
        addFooterView(v, false);
    }

    public void addFooterView(View v, boolean reNumber) {
        if (v == null) {
            throw new IllegalArgumentException("the view to add must not be null!");
        }
        FixedViewInfo info = new FixedViewInfo();
        info.view = v;
        info.viewType = mFooterViewInfoList.size() - 2048;

        mFooterViewInfoList.add(info);

        if (reNumber) {
            for (int i = 0; i < mFooterViewInfoList.size(); i++) {
                // Numbers the footers in reverse. With 3 footers, the first footer slot gets
                // -2046, which onCreateViewHolder turns into index 2, so footers show in the
                // reverse of the order they were added.
                mFooterViewInfoList.get(i).viewType = mFooterViewInfoList.size() - 2048 - i - 1;
            }
        }
        notifyDataSetChanged();
    }

    public int getHeadersCount() {
        return mHeaderViewInfoList.size();
    }

    public int getFootersCount() {
        return mFooterViewInfoList.size();
    }

    @Override
    public int getItemCount() {
        return mHeaderViewInfoList.size() + mRealAdapter.getItemCount() + mFooterViewInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeaderPosition(position)) {
            return mHeaderViewInfoList.get(position).viewType;
        }
        if (isFooterPosition(position)) {
            // The footer index is the position minus headers and real items; for example, with 2
            // headers and 5 items, position 7 is footer 0.
            return mFooterViewInfoList.get(position - mHeaderViewInfoList.size() - mRealAdapter.getItemCount()).viewType;
        }
        return mRealAdapter.getItemViewType(position - mHeaderViewInfoList.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (isHeader(viewType)) {
            // Undoes the type formula: -1023 + 1024 gives index 1, the second header.
            int position = Math.abs(viewType + 1024);
            View headerView = mHeaderViewInfoList.get(position).view;
            return createHeaderFooterViewHolder(headerView);
        }

        if (isFooter(viewType)) {
            int position = Math.abs(viewType + 2048);
            View footerView = mFooterViewInfoList.get(position).view;
            return createHeaderFooterViewHolder(footerView);
        }

        return mRealAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Headers and footers have fixed views and nothing to bind; only real items go on, with
        // the header count subtracted.
        if (isHeaderPosition(position) || position >= mHeaderViewInfoList.size() + mRealAdapter.getItemCount()) {
            return;
        }
        mRealAdapter.onBindViewHolder(holder, position - mHeaderViewInfoList.size());
    }

    private boolean isHeader(int viewType) {
        return viewType >= -1024 && viewType < mHeaderViewInfoList.size() - 1024;
    }

    private boolean isFooter(int viewType) {
        return viewType >= -2048 && viewType < mFooterViewInfoList.size() - 2048;
    }

    private boolean isHeaderPosition(int position) {
        return position < mHeaderViewInfoList.size();
    }

    private boolean isFooterPosition(int position) {
        return position >= mHeaderViewInfoList.size() + mRealAdapter.getItemCount();
    }

    private RecyclerView.ViewHolder createHeaderFooterViewHolder(View v) {
        if (isStaggeredGrid) {
            //适配瀑布流模式，是把view的span设置为满屏
            StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setFullSpan(true);
            v.setLayoutParams(layoutParams);
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the fixed
        // view.
        return new RecyclerView.ViewHolder(v) {
        };
    }

    public static class FixedViewInfo {
        /**
         * view to add.
         */
        public View view;
        /**
         * viewType that is assigned to this view.
         */
        public int viewType;
    }

}
