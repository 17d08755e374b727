// Stand-in for SwipeRecyclerView's SwipeMenuCreator: fills the left and right menus of an item view type.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
