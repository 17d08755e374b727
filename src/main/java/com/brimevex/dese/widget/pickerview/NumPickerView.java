package com.brimevex.dese.widget.pickerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.brimevex.dese.widget.pickerview.adapter.ArrayWheelAdapter;

/**
 * One-wheel picker over the numbers min to max, or over the adapter's items. On confirm the
 * listener gets the text picked (a number without its unit) and, for OnSelectListenerEx, its
 * index.
 */
public class NumPickerView extends BasePickerView {
    private final NumberPicker wheel;
    private final String[] values;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(String text);
    }

    public interface OnSelectListenerEx extends OnSelectListener {
        void onSelectIndex(int index);
    }

    public NumPickerView(Context context, int min, int max, String unit) {
        this(context, min, max, unit, null, null);
    }

    public NumPickerView(Context context, int min, int max, String unit, ArrayWheelAdapter<String> adapter) {
        this(context, min, max, unit, null, adapter);
    }

    public NumPickerView(Context context, int min, int max, String unit, Window window, ArrayWheelAdapter<String> adapter) {
        super(context, window);
        if (adapter != null) {
            values = new String[adapter.getItemsCount()];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(adapter.getItem(i));
            }
        } else {
            values = new String[Math.max(0, max - min + 1)];
            for (int i = 0; i < values.length; i++) {
                values[i] = String.valueOf(min + i);
            }
        }
        wheel = addWheel();
        wheel.setWrapSelectorWheel(false);
        setWheelValues(wheel, values, 0);
        if (!TextUtils.isEmpty(unit)) {
            TextView tvUnit = new TextView(context);
            tvUnit.setText(unit);
            wheelsLayout.addView(tvUnit);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onConfirm() {
        if (onSelectListener == null || values.length == 0) {
            return;
        }
        int index = wheel.getValue();
        if (onSelectListener instanceof OnSelectListenerEx) {
            ((OnSelectListenerEx) onSelectListener).onSelectIndex(index);
        }
        onSelectListener.onSelect(values[index]);
    }
}
