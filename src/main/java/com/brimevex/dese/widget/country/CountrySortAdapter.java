/*
 * Backs a country list view with rows built in code and reused through a tag holder. The header
 * letter of a row shows only when that row is the first in the list with its letter, found by
 * scanning from the top. Grouping is therefore correct only if the list is already sorted by sort
 * letter. getPositionForSection also serves callers that jump the list to a letter.
 */
package com.brimevex.dese.widget.country;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Country rows grouped by sort letter: the first row of each letter carries the letter as a
 * header. The dial code is shown when isShowNum is set.
 */
public class CountrySortAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Held by reference; changes to the caller's list show at the next notify.
     */
    private List<CountrySortModel> list;
    private final boolean isShowNum;

    public CountrySortAdapter(Context context, List<CountrySortModel> list, boolean isShowNum) {
        this.context = context;
        this.list = list;
        this.isShowNum = isShowNum;
    }

    /**
     * Shows the list given; it is kept by reference.
     */
    public void updateListView(List<CountrySortModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private char getSectionForPosition(int position) {
        String letters = list.get(position).sortLetters;
        // Rows without a sort letter are grouped under '#'.
        return letters == null || letters.isEmpty() ? '#' : letters.charAt(0);
    }

    /**
     * The position of the first row with the given sort letter, or -1.
     */
    public int getPositionForSection(char section) {
        // Linear scan, case-insensitive; getView calls this for each row, so binding costs time in
        // proportion to the list size.
        for (int i = 0; i < getCount(); i++) {
            if (Character.toUpperCase(getSectionForPosition(i)) == Character.toUpperCase(section)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The row is a header text view above a name/number line; the holder keeps the three text
        // views so recycled rows skip lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            float density = context.getResources().getDisplayMetrics().density;
            int pad = (int) (15 * density);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            holder.tvLetter = new TextView(context);
            holder.tvLetter.setBackgroundColor(0xfff5f5f5);
            holder.tvLetter.setTextColor(0xff999999);
            holder.tvLetter.setPadding(pad, pad / 3, pad, pad / 3);
            root.addView(holder.tvLetter, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            LinearLayout row = new LinearLayout(context);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad, pad, pad);
            holder.tvName = new TextView(context);
            holder.tvName.setTextColor(0xff333333);
            holder.tvName.setTextSize(15);
            row.addView(holder.tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            holder.tvNumber = new TextView(context);
            holder.tvNumber.setTextColor(0xff999999);
            holder.tvNumber.setTextSize(15);
            row.addView(holder.tvNumber, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            root.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            convertView = root;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        CountrySortModel model = list.get(position);
        // Example: with sort letters A, A, B, rows 0 and 2 show their headers and row 1 does not.
        boolean first = position == getPositionForSection(getSectionForPosition(position));
        holder.tvLetter.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.tvLetter.setText(String.valueOf(getSectionForPosition(position)));
        holder.tvName.setText(model.countryName);
        holder.tvNumber.setText(model.countryNumber);
        holder.tvNumber.setVisibility(isShowNum ? View.VISIBLE : View.GONE);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
        TextView tvNumber;
    }
}
