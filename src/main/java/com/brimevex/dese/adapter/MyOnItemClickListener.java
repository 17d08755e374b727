/*
 * Single-method callback receiving the tapped item view and its adapter position.
 */
package com.brimevex.dese.adapter;

import android.view.View;

@FunctionalInterface
public interface MyOnItemClickListener {

    /**
     * 监听点击事件
     */
    void onItemClick(View view, int position);
}
