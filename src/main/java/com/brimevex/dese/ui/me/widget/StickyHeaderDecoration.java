/*
 * Draws section headers over a RecyclerView without adding them as items: getItemOffsets reserves
 * a header's height above each row that starts a section, and onDrawOver paints headers into those
 * gaps plus a pinned one for the first visible row. One header view is reused, rebound and
 * remeasured for every position, so it must be drawn right after getHeader.
 */
package com.brimevex.dese.ui.me.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.ui.me.adapter.StickyHeaderAdapter;

/**
 * Draws the adapter's section headers above the first row of each section, and keeps the header
 * of the top section pinned at the top until the next one pushes it away.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {
    private final StickyHeaderAdapter adapter;
    /**
     * Created lazily on first use; after each getHeader it holds the last bound position.
     */
    private RecyclerView.ViewHolder headerHolder;

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The adapter may hand out ids by call order, so the two ids are always read back to back.
     */
    private boolean hasHeader(int position) {
        // With header ids 1, 1, 2, positions 0 and 2 start sections.
        return position == 0 || adapter.getHeaderId(position) != adapter.getHeaderId(position - 1);
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        if (headerHolder == null) {
            headerHolder = adapter.onCreateHeaderViewHolder(parent);
        }
        View header = headerHolder.itemView;
        adapter.onBindHeaderViewHolder(headerHolder, position);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        // A fixed layout height is used exactly; otherwise the header takes its content height.
        // The width always matches the list.
        int heightSpec = lp != null && lp.height > 0 ? View.MeasureSpec.makeMeasureSpec(lp.height, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(widthSpec, heightSpec);
        // Laid out at the origin; where it appears comes from the canvas translation in
        // onDrawOver.
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
        return header;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && hasHeader(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The first visible row always gets its section's header; later rows only when they
            // start a section.
            if (position == RecyclerView.NO_POSITION || (i != 0 && !hasHeader(position))) {
                continue;
            }
            View header = getHeader(parent, position);
            float top = child.getTop() - header.getHeight();
            if (i == 0) {
                // The top section's header stays pinned, pushed up by the next section's header.
                top = 0;
                for (int j = 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && hasHeader(nextPosition)) {
                        // The next header sits just above its row, so the pinned one must end
                        // above that: with header height 50 and the next row at top 80, top is 80
                        // − 100 = −20, sliding it 20 px up; at 130 it stays 0.
                        top = Math.min(0, next.getTop() - header.getHeight() * 2);
                        break;
                    }
                }
                // If this row starts a section and its own gap is still below the pinned spot, the
                // header is drawn in the gap instead.
                if (child.getTop() - header.getHeight() > top && hasHeader(position)) {
                    top = child.getTop() - header.getHeight();
                }
            }
            c.save();
            c.translate(0, top);
            header.draw(c);
            c.restore();
        }
    }
}
