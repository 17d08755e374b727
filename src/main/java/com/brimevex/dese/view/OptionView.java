/*
 * Turns the children of an AverageView into selectable options in single or multi mode, keeping
 * each child's selected state in step with selectIndexList. After super.setAdapter, each child
 * present gets a click listener for its index, and clicks go through setIndexSelectState, which
 * enforces the mode, the optional maximum and whether an empty selection is allowed.
 * setCanSelectNone has to be called before setAdapter to affect the default selection, and until
 * setAdapter runs the selection setters do nothing.
 */
package com.brimevex.dese.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class OptionView extends AverageView {

    private OnOptionClickListener onOptionClickListener;
    private View.OnClickListener onOverrunListener;
    //是否多选
    private boolean isMulti;
    //是否允许一个都不选中
    private boolean canSelectNone;
    /**
     * Zero or below means no limit; the limit applies in multi mode in setIndexSelectState and in
     * setSelectList whatever the mode.
     */
    private int maxSelectCount;
    /**
     * Selected child indices in the order they were chosen; null until setAdapter or getSelectList
     * creates it.
     */
    private List<Integer> selectIndexList;

    public OptionView(Context context) {
        this(context, null);
    }

    public OptionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        if (selectIndexList == null) {
            // The multi flag only sizes the list's initial capacity here.
            selectIndexList = new ArrayList<>(isMulti ? adapter.getItemCount() : 1);
        }
        // The old selection is dropped on every setAdapter. Unless empty selection is allowed,
        // child 0 becomes the only selection.
        selectIndexList.clear();
        // With empty selection disallowed, the adapter must yield at least one child so child 0
        // exists.
        if (!canSelectNone) {
            selectIndexList.add(0);
            getChildAt(0).setSelected(true);
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new MyOnClickListener(i));
        }
    }

    public void setIsMulti(boolean isMulti) {
        this.isMulti = isMulti;
    }

    public void setCanSelectNone(boolean canSelectNone) {
        this.canSelectNone = canSelectNone;
    }

    public void setMaxSelectCount(int count) {
        this.maxSelectCount = count;
    }

    public void setOnOptionClickListener(OnOptionClickListener onOptionClickListener) {
        this.onOptionClickListener = onOptionClickListener;
    }

    public void setOnOverrunListener(OnClickListener onOverrunListener) {
        this.onOverrunListener = onOverrunListener;
    }

    /**
     * A request for the state an index already has changes nothing. Example in multi mode with max
     * 2 and {0, 1} selected: selecting 3 fires the overrun listener and leaves the list as is;
     * deselecting 1 leaves {0}, and deselecting 0 then is refused unless canSelectNone.
     */
    public void setIndexSelectState(int index, boolean select) {
        if (selectIndexList == null) {
            return;
        }
        if (index < 0 || index >= getChildCount()) {
            return;
        }
        if (select == selectIndexList.contains(index)) {
            return;
        }
        if (isMulti) {
            if (select) {
                if (maxSelectCount > 0 && selectIndexList.size() >= maxSelectCount) {
                    if (onOverrunListener != null) {
                        onOverrunListener.onClick(this);
                    }
                } else {
                    selectIndexList.add(index);
                    getChildAt(index).setSelected(true);
                }
            } else {
                if (canSelectNone || selectIndexList.size() > 1) {
                    // The cast makes remove take the value rather than a list position.
                    selectIndexList.remove((Integer) index);
                    getChildAt(index).setSelected(false);
                }
            }
        } else {
            // In single mode a deselect is honoured only when empty selection is allowed; a select
            // clears every previous choice first.
            if (canSelectNone || select) {
                for (Integer i : selectIndexList) {
                    getChildAt(i).setSelected(false);
                }
                selectIndexList.clear();
                if (select) {
                    selectIndexList.add(index);
                    getChildAt(index).setSelected(true);
                }
            }
        }
    }

    /**
     * An out-of-range index returns before anything changes, unlike the list form where an
     * all-invalid list falls back to child 0.
     */
    public void setSelectList(int select) {
        if (select < 0 || select >= getChildCount()) {
            return;
        }
        List<Integer> list = new ArrayList<>(1);
        list.add(select);
        setSelectList(list);
    }

    /**
     * Ignores the mode and keeps valid indices in order up to the maximum. Example with max 2:
     * input [3, -1, 5, 7] selects [3, 5]; if nothing valid remains and empty selection is
     * disallowed, child 0 is selected.
     */
    public void setSelectList(List<Integer> list) {
        if (selectIndexList == null) {
            return;
        }
        for (Integer i : selectIndexList) {
            getChildAt(i).setSelected(false);
        }
        selectIndexList.clear();
        for (Integer i : list) {
            if (i < 0 || i >= getChildCount()) {
                continue;
            }
            selectIndexList.add(i);
            if (maxSelectCount > 0 && selectIndexList.size() >= maxSelectCount) {
                break;
            }
        }
        if (!canSelectNone && selectIndexList.size() == 0) {
            selectIndexList.add(0);
        }
        for (Integer i : selectIndexList) {
            getChildAt(i).setSelected(true);
        }
    }

    /**
     * Returns 0 both when nothing is selected and when child 0 is the first selection.
     */
    public int getSelectIndex() {
        if (selectIndexList == null || selectIndexList.size() == 0) {
            return 0;
        }
        return selectIndexList.get(0);
    }

    /**
     * Hands out the internal list itself, so changing it does not update the children's selected
     * state.
     */
    public List<Integer> getSelectList() {
        if (selectIndexList == null) {
            selectIndexList = new ArrayList<>(0);
        }
        return selectIndexList;
    }

    private class MyOnClickListener implements OnClickListener {

        private final int position;

        private MyOnClickListener(int position) {
            this.position = position;
        }

        /**
         * The listener is told the requested state, which can differ from the outcome when
         * setIndexSelectState refuses the change, such as at the maximum or for the last remaining
         * selection.
         */
        @Override
        public void onClick(View v) {
            if (selectIndexList.contains(position)) {
                setIndexSelectState(position, false);
                if (onOptionClickListener != null) {
                    onOptionClickListener.onOptionClick(v, position, false);
                }
            } else {
                setIndexSelectState(position, true);
                if (onOptionClickListener != null) {
                    onOptionClickListener.onOptionClick(v, position, true);
                }
            }
        }
    }

    @FunctionalInterface
    public interface OnOptionClickListener {

        //select 点击的选项是要选中还是取消选中
        void onOptionClick(View v, int position, boolean select);
    }

}
