package com.brimevex.dese.widget.pickerview.adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a picker wheel.
 */
public class ArrayWheelAdapter<T> {
    private final List<T> items;
    private final int length;

    /**
     * @param length the item length the wheel is laid out for
     */
    public ArrayWheelAdapter(ArrayList<T> items, int length) {
        this.items = items == null ? new ArrayList<>() : items;
        this.length = length;
    }

    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    public int getItemsCount() {
        return items.size();
    }

    public int getMaximumLength() {
        return length;
    }
}
