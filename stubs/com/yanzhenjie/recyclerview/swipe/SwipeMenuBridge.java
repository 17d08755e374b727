// Stand-in for SwipeRecyclerView's SwipeMenuBridge: which item, side and button a menu click came from.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {

    private final SwipeMenuLayout layout;
    private final int direction;
    private final int position;
    private final int adapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position, int adapterPosition) {
        this.layout = layout;
        this.direction = direction;
        this.position = position;
        this.adapterPosition = adapterPosition;
    }

    public void closeMenu() {
        layout.smoothClose();
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return direction;
    }

    /** Index of the clicked button in its menu. */
    public int getPosition() {
        return position;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }
}
