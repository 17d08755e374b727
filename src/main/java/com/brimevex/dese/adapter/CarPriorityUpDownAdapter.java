package com.brimevex.dese.adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter whose rows can be moved to the top: the row slides up over the rows above it, which
 * slide down one place, and then swop moves the data.
 */
public abstract class CarPriorityUpDownAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final long DURATION = 300;
    private RecyclerView mRecyclerView;
    private boolean mIsMoving;

    /**
     * Height of one row in px.
     */
    protected abstract int getItemHeight();

    /**
     * Space between two rows in px.
     */
    protected abstract int getItemSpace();

    /**
     * Moves the data at fromPosition to toPosition.
     */
    protected abstract void swop(int fromPosition, int toPosition);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        mRecyclerView = null;
    }

    /**
     * Moves the row at position to the top. Taps during a move, and taps on the top row, are
     * ignored.
     */
    protected void toUp(VH holder, int position) {
        if (position <= 0 || mIsMoving) {
            return;
        }
        mIsMoving = true;
        int step = getItemHeight() + getItemSpace();
        for (int i = 0; i < position && mRecyclerView != null; i++) {
            RecyclerView.ViewHolder above = mRecyclerView.findViewHolderForAdapterPosition(i);
            if (above != null) {
                above.itemView.animate().translationY(step).setDuration(DURATION).start();
            }
        }
        holder.itemView.animate().translationY(-step * position).setDuration(DURATION).withEndAction(() -> {
            holder.itemView.setTranslationY(0);
            for (int i = 0; mRecyclerView != null && i < mRecyclerView.getChildCount(); i++) {
                mRecyclerView.getChildAt(i).setTranslationY(0);
            }
            mIsMoving = false;
            swop(position, 0);
        }).start();
    }
}
