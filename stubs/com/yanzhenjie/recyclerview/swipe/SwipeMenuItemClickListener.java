// Stand-in for SwipeRecyclerView's SwipeMenuItemClickListener: a click on a swipe menu item.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
