// Stand-in for SwipeRecyclerView's SwipeMenuRecyclerView on the androidx RecyclerView: wraps item views with swipe menus.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;

public class SwipeMenuRecyclerView extends RecyclerView {

    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator menuCreator;
    private SwipeMenuItemClickListener menuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        this.menuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        // Only an adapter set while a menu creator is already present gets wrapped in this stub,
        // so the creator must be set first. The library's class wraps every non-null adapter in
        // its own wrapper.
        super.setAdapter(adapter == null || menuCreator == null ? adapter : new MenuAdapter(adapter));
    }

    /** Delegates to the app's adapter; each holder's itemView becomes a SwipeMenuLayout around the original view. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private class MenuAdapter extends Adapter<ViewHolder> {
        private final Adapter inner;

        MenuAdapter(Adapter inner) {
            this.inner = inner;
            setHasStableIds(inner.hasStableIds());
            inner.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeChanged(int start, int count, @Nullable Object payload) {
                    notifyItemRangeChanged(start, count, payload);
                }

                @Override
                public void onItemRangeInserted(int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeRemoved(int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }

                @Override
                public void onItemRangeMoved(int from, int to, int count) {
                    notifyDataSetChanged();
                }
            });
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
            SwipeMenu leftMenu = new SwipeMenu(), rightMenu = new SwipeMenu();
            menuCreator.onCreateMenu(leftMenu, rightMenu, viewType);
            if (!leftMenu.hasMenuItems() && !rightMenu.hasMenuItems()) return holder;
            SwipeMenuLayout layout = new SwipeMenuLayout(parent.getContext(), holder.itemView, leftMenu, rightMenu,
                    (menuLayout, direction, position) -> {
                        if (menuItemClickListener != null) {
                            menuItemClickListener.onItemClick(new SwipeMenuBridge(menuLayout, direction, position, holder.getAdapterPosition()));
                        }
                    });
            try {
                Field itemView = ViewHolder.class.getDeclaredField("itemView");
                itemView.setAccessible(true);
                itemView.set(holder, layout);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (holder.itemView instanceof SwipeMenuLayout) ((SwipeMenuLayout) holder.itemView).smoothClose();
            inner.onBindViewHolder(holder, position);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (holder.itemView instanceof SwipeMenuLayout) ((SwipeMenuLayout) holder.itemView).smoothClose();
            inner.onBindViewHolder(holder, position, payloads);
        }

        @Override
        public int getItemCount() {
            return inner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return inner.getItemViewType(position);
        }

        @Override
        public long getItemId(int position) {
            return inner.getItemId(position);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            inner.onViewRecycled(holder);
        }
    }
}
