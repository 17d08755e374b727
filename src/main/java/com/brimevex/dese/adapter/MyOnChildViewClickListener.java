/*
 * Callback for a tap on a view inside a list item, passing that item's position.
 */
package com.brimevex.dese.adapter;

import android.view.View;

public interface MyOnChildViewClickListener {

    void onChildViewClick(View view, int position);
}
