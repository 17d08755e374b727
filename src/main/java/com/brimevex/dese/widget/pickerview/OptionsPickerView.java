package com.brimevex.dese.widget.pickerview;

import android.content.Context;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * Up to three linked wheels (e.g. province, city, area): with linkage the second and third
 * wheels show the items under the option chosen on the wheel before. Confirm hands back the
 * three indexes.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wheel1, wheel2, wheel3;
    private ArrayList<T> options1;
    private ArrayList<ArrayList<T>> options2;
    private ArrayList<ArrayList<ArrayList<T>>> options3;
    private boolean linkage;
    private OnOptionsSelectListener onOptionsSelectListener;

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    public OptionsPickerView(Context context) {
        super(context, null);
        wheel1 = addWheel();
        wheel2 = addWheel();
        wheel3 = addWheel();
        wheel1.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (linkage) {
                setWheelValues(wheel2, names(at(options2, newVal)), 0);
                setWheelValues(wheel3, names(at(at(options3, newVal), 0)), 0);
            }
        });
        wheel2.setOnValueChangedListener((p, oldVal, newVal) -> {
            if (linkage) {
                setWheelValues(wheel3, names(at(at(options3, wheel1.getValue()), newVal)), 0);
            }
        });
    }

    private static <E> List<E> at(List<? extends List<E>> lists, int index) {
        return lists != null && index >= 0 && index < lists.size() ? lists.get(index) : null;
    }

    private static String[] names(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(items.get(i));
        }
        return names;
    }

    public void setPicker(ArrayList<T> options1, ArrayList<ArrayList<T>> options2,
                          ArrayList<ArrayList<ArrayList<T>>> options3, boolean linkage) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.linkage = linkage;
        wheel2.setVisibility(options2 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        wheel3.setVisibility(options3 == null ? android.view.View.GONE : android.view.View.VISIBLE);
        setSelectOptions(0, 0, 0);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheel1.setWrapSelectorWheel(cyclic1);
        wheel2.setWrapSelectorWheel(cyclic2);
        wheel3.setWrapSelectorWheel(cyclic3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        setWheelValues(wheel1, names(options1), option1);
        if (linkage) {
            setWheelValues(wheel2, names(at(options2, wheel1.getValue())), option2);
            setWheelValues(wheel3, names(at(at(options3, wheel1.getValue()), wheel2.getValue())), option3);
        } else {
            setWheelValues(wheel2, names(at(options2, 0)), option2);
            setWheelValues(wheel3, names(at(at(options3, 0), 0)), option3);
        }
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.onOptionsSelectListener = listener;
    }

    @Override
    protected void onConfirm() {
        if (onOptionsSelectListener != null && options1 != null && !options1.isEmpty()) {
            onOptionsSelectListener.onOptionsSelect(wheel1.getValue(), wheel2.getValue(), wheel3.getValue());
        }
    }
}
