/*
 * A non-modal dropdown anchored below the status bar, offering "all" plus three options (sex
 * labels or another set, chosen by isFilterSex), with reset and confirm buttons. lastSelectType
 * tracks the highlighted option while the dropdown is open, and saveSelectType holds the confirmed
 * one. Confirm copies the highlight into saveSelectType and passes it to the listener as the
 * position. show re-highlights saveSelectType, so a choice made without confirming is undone on
 * the next show.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogFilterDiarySexBinding;
import com.brimevex.dese.utils.DisplayUtil;

/**
 * 日记筛选弹窗
 */
public class FilterDiarySexDialog extends BaseDialog implements View.OnClickListener {
    private DialogFilterDiarySexBinding binding;
    private MyOnItemClickListener optionClickListener;
    /**
     * True labels the three options with sex strings; false uses the other three strings.
     */
    private final boolean isFilterSex;
    /**
     * Extra offset from the top added below the status bar height.
     */
    private final int marginTop;
    //选中逻辑(OnClick事件会先取消上次选中，再选中本次，所以取消行为值和选中值的变量都是要缓存的)
    // 0全部；1、2、3对应列表条目顺序
    private int saveSelectType;
    /**
     * The option currently highlighted on screen, 0 to 3, which is changed on every option tap.
     */
    private int lastSelectType;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogFilterDiarySexBinding.inflate(getLayoutInflater());
        return binding;
    }

    public FilterDiarySexDialog(Context context, boolean isFilterSex, int marginTop) {
        super(context, R.style.transparent_dialog_style);
        this.marginTop = marginTop;
        this.isFilterSex = isFilterSex;
    }

    public void setOptionClickListener(MyOnItemClickListener listener) {
        this.optionClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);//下层页面可操作
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The window hangs from the top, pushed down by marginTop plus the status bar: a
            // marginTop of 120 with a status bar of 60 puts it at y 180.
            lp.gravity = Gravity.DISPLAY_CLIP_VERTICAL | Gravity.TOP;
            lp.y = marginTop + DisplayUtil.getStatusBarHeight(context);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            onWindowAttributesChanged(lp);
        }
        // The three option labels follow isFilterSex; the "all" option keeps its layout text.
        binding.tvOption1.setText(context.getString(isFilterSex ? R.string.man : R.string.s));
        binding.tvOption2.setText(context.getString(isFilterSex ? R.string.woman : R.string.m));
        binding.tvOption3.setText(context.getString(isFilterSex ? R.string.text2005 : R.string.o));
        binding.tvOptionAll.setOnClickListener(this);
        binding.tvOption1.setOnClickListener(this);
        binding.tvOption2.setOnClickListener(this);
        binding.tvOption3.setOnClickListener(this);
        binding.tvReset.setOnClickListener(this);
        binding.tvConfirm.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        changeSelectType(saveSelectType);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_option_all) {
            changeSelectType(0);
        } else if (id == R.id.tv_option_1) {
            changeSelectType(1);
        } else if (id == R.id.tv_option_2) {
            changeSelectType(2);
        } else if (id == R.id.tv_option_3) {
            changeSelectType(3);
        } else if (id == R.id.tv_reset) {
            changeSelectType(0);
        } else if (id == R.id.tv_confirm) {
            dismiss();
            //把选中的type发送出去
            saveSelectType = lastSelectType;
            if (optionClickListener != null) {
                optionClickListener.onItemClick(v, saveSelectType);
            }
        }
    }

    /**
     * Clears the old highlight and then sets the new one, so at most one of the four options is
     * styled as selected.
     */
    private void changeSelectType(int selectType) {
        //切换新的选中视图
        if (lastSelectType == selectType) {
            return;//防止连续多次点击相同选项
        }
        // Values outside 0 to 3 match no case and change no view, but are still recorded below.
        switch (lastSelectType) {
            case 0:
                setTextViewState(false, binding.tvOptionAll);
                break;
            case 1:
                setTextViewState(false, binding.tvOption1);
                break;
            case 2:
                setTextViewState(false, binding.tvOption2);
                break;
            case 3:
                setTextViewState(false, binding.tvOption3);
                break;
        }
        switch (selectType) {
            case 0:
                setTextViewState(true, binding.tvOptionAll);
                break;
            case 1:
                setTextViewState(true, binding.tvOption1);
                break;
            case 2:
                setTextViewState(true, binding.tvOption2);
                break;
            case 3:
                setTextViewState(true, binding.tvOption3);
                break;
        }
        lastSelectType = selectType;
    }

    private void setTextViewState(boolean isSelect, TextView textView) {
        // Selected options get the orange text and select background; the others get dark grey
        // text and the plain background.
        textView.setTextColor(isSelect ? 0xFFFF7E4B : 0xFF333333);
        textView.setBackgroundResource(isSelect ? R.drawable.shape_room_filter_select : R.drawable.shape_room_filter_not_select);
    }
}
