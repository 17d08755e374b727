package com.ralravan.refreshlibrary;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedList;

/**
 * Adapter base for AbnerRecyclerView: it owns the item list that refreshListDatas fills, and the
 * listener its subclasses report item and child view clicks to.
 */
public abstract class BaseOldRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final LinkedList<T> itemLists = new LinkedList<>();
    protected OnRecyclerViewListener onRecyclerViewListener;

    public BaseOldRecyclerAdapter(Context context) {
    }

    public LinkedList<T> getItemLists() {
        return itemLists;
    }

    @Override
    public int getItemCount() {
        return itemLists.size();
    }

    public void setOnRecyclerViewListener(OnRecyclerViewListener onRecyclerViewListener) {
        this.onRecyclerViewListener = onRecyclerViewListener;
    }

    public interface OnRecyclerViewListener {
        void onItemClick(View view, int position);

        void onViewClick(View view, int position);
    }

    public interface OnRecyclerViewExListener extends OnRecyclerViewListener {
    }
}
