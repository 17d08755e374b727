/*
 * Keeps its own lists of header and footer views. Each adapter passed to setAdapter is put inside
 * a new WrapAdapter that is given those views, and the wrapper is what RecyclerView actually
 * displays. Views added later go to the lists and to the current wrapper. An observer on the real
 * adapter turns each change into a full refresh of the wrapper.
 */
package com.ralravan.refreshlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView whose adapter is wrapped in a WrapAdapter, so header and footer views can be added
 * before or after setAdapter. Any change the real adapter reports refreshes the whole wrapper.
 */
public class WrapRecyclerView extends RecyclerView {

    /**
     * These lists outlive any one wrapper, so a new adapter gets all the headers and footers added
     * so far.
     */
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFooterViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private Adapter mRealAdapter;

    /**
     * Every range event is routed to onChanged. No position range is passed on; the wrapper just
     * redraws everything.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            if (mWrapAdapter != null) {
                mWrapAdapter.notifyDataSetChanged();
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            onChanged();
        }
    };

    public WrapRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public WrapRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Unregistering from the old adapter stops its changes from refreshing the new wrapper.
        if (mRealAdapter != null) {
            mRealAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mRealAdapter = adapter;
        mWrapAdapter = null;
        if (adapter == null) {
            super.setAdapter(null);
            return;
        }
        // Headers and then footers go into the wrapper in the order they were added.
        mWrapAdapter = new WrapAdapter<>(adapter);
        for (View view : mHeaderViews) {
            mWrapAdapter.addHeaderView(view);
        }
        for (View view : mFooterViews) {
            mWrapAdapter.addFooterView(view);
        }
        // The observer is registered only on the real adapter. The wrapper is the one the
        // RecyclerView observes.
        adapter.registerAdapterDataObserver(mObserver);
        super.setAdapter(mWrapAdapter);
        // adjustSpanSize runs here and again in setLayoutManager, so it is applied whichever of
        // the two calls comes last.
        mWrapAdapter.adjustSpanSize(this);
    }

    @Override
    public void setLayoutManager(@Nullable LayoutManager layout) {
        super.setLayoutManager(layout);
        if (mWrapAdapter != null) {
            mWrapAdapter.adjustSpanSize(this);
        }
    }

    /**
     * 返回被包装的真实适配器
     */
    public Adapter getRealAdapter() {
        return mRealAdapter;
    }

    /**
     * A view added before any adapter is kept and handed to the wrapper when setAdapter creates
     * it.
     */
    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.addHeaderView(view);
        }
    }

    public void addFooterView(View view) {
        mFooterViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.addFooterView(view);
        }
    }

    /**
     * Both counts come from the stored lists, so they include views added while no adapter was
     * set.
     */
    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public int getFootersCount() {
        return mFooterViews.size();
    }
}
