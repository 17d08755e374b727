/*
 * Shows a full-width dialog anchored to the bottom of the screen with a title line, an optional
 * second line, a cancel button and a column of red text rows built at runtime from strings passed
 * to setChooseText. Tapping a row reports that row's index to the listener given to
 * setChooseClickListener. The rows are built by addChooseText, either at once when setChooseText
 * runs after the view exists or on the next show(). The hasAddChoose flag stops show() from
 * rebuilding rows that already exist, and setChooseText clears it.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyOnItemClickListener;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogMultiChooseBinding;
import com.brimevex.dese.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MultiChooseDialog extends BaseDialog {

    /**
     * Null until getViewBinding inflates the layout, which is why setChooseText checks it before
     * building rows.
     */
    private DialogMultiChooseBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogMultiChooseBinding.inflate(getLayoutInflater());
        return binding;
    }

    public MultiChooseDialog(Context context) {
        super(context, R.style.default_dialog_style);
        // Stored because onCreate and addChooseText need it to resolve drawables and to create the
        // row TextViews.
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            Window window = getWindow();
            window.setWindowAnimations(R.style.dialog_multi_choose_animation);

            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Bottom gravity with MATCH_PARENT width makes the dialog span the screen's lower
            // edge; onWindowAttributesChanged then applies the changed parameters to the window.
            layoutParams.gravity= Gravity.BOTTOM;
            onWindowAttributesChanged(layoutParams);
        }

        Drawable drawable=ContextCompat.getDrawable(context,R.drawable.shape_corners05_solid_eb);
        StateListDrawable stateListDrawable=new StateListDrawable();
        // The pressed-and-enabled entry must be added before the empty state set, because a
        // StateListDrawable uses the first entry that matches and an empty set matches every
        // state.
        int[]pressed={android.R.attr.state_pressed,android.R.attr.state_enabled};
        stateListDrawable.addState(pressed,drawable);

        stateListDrawable.addState(new int[]{},ContextCompat.getDrawable(context,R.drawable.shape_corners05_solid_f5));
        binding.tvCancel.setBackground(stateListDrawable);

        binding.tvCancel.setOnClickListener(v -> {
            dismiss();
        });
    }

    @Override
    public void show() {
        super.show();
        binding.tvContent1.setText(content1);
        // isEmpty treats null and "" alike, and GONE (rather than INVISIBLE) means the hidden line
        // takes up no space.
        if(TextUtils.isEmpty(content2)){
            binding.tvContent2.setVisibility(View.GONE);
        }else{
            binding.tvContent2.setVisibility(View.VISIBLE);
            binding.tvContent2.setText(content2);
        }

        if(!hasAddChoose){
            addChooseText();
        }

    }

    private CharSequence content1,content2;
    private List<String>chooseList;
    private MyOnItemClickListener chooseClickListener;

    /**
     * With a null list it only marks the rows as added, so show() does not call it again until
     * setChooseText runs.
     */
    private void addChooseText(){
        if(chooseList ==null){
            hasAddChoose=true;
            return;
        }
        // Keeps the layout's first two children and removes every row from an earlier build; with
        // 5 children, 3 views are removed starting at index 2.
        binding.llContent.removeViews(2,binding.llContent.getChildCount()-2);
        for (int i = 0; i< chooseList.size(); i++) {
            TextView textView=new TextView(context);
            textView.setText(chooseList.get(i));
            textView.setTextSize(18);
            textView.setTextColor(0xFFFF3B30);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            // Only the last row gets rounded bottom corners, so the column ends with the dialog's
            // rounded edge.
            textView.setBackground(getBackgroundDrawable(i==chooseList.size()-1));
            textView.setPadding(0,DisplayUtil.dip2px(context,12),0,DisplayUtil.dip2px(context,12));
            // Copied into a final local so each click lambda captures its own row's position.
            final int index=i;
            textView.setOnClickListener(v -> {
                if(chooseClickListener!=null){
                    chooseClickListener.onItemClick(v,index);
                }
            });
            binding.llContent.addView(textView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }
        hasAddChoose=true;
    }
    private boolean hasAddChoose;

    /**
     * Each state is a two-layer stack: a gray base and a lighter fill inset 1dp from the top, so a
     * 1dp gray line shows above the row as a divider; the pressed state uses a darker fill. The
     * radii array holds x,y pairs for top-left, top-right, bottom-right and bottom-left, so only
     * the two bottom corners are rounded by 5dp.
     */
    private Drawable getBackgroundDrawable(boolean isLastOne){
        GradientDrawable grayDrawable=new GradientDrawable();
        grayDrawable.setColor(0xFFD7D7D7);

        GradientDrawable dividerPressedDrawable=new GradientDrawable();
        dividerPressedDrawable.setColor(0xFFEBEBEB);

        GradientDrawable dividerDrawable=new GradientDrawable();
        dividerDrawable.setColor(0xFFF5F5F5);

        if(isLastOne) {
            int conner = DisplayUtil.dip2px(context, 5);
            grayDrawable.setCornerRadii(new float[]{0, 0, 0, 0, conner, conner, conner, conner});
            dividerPressedDrawable.setCornerRadii(new float[]{0, 0, 0, 0, conner, conner, conner, conner});
            dividerDrawable.setCornerRadii(new float[]{0, 0, 0, 0, conner, conner, conner, conner});
        }

        LayerDrawable pressedDrawable=new LayerDrawable(new Drawable[]{grayDrawable,dividerPressedDrawable});
        pressedDrawable.setLayerInset(1,0, DisplayUtil.dip2px(context,1),0,0);

        LayerDrawable normalDrawable=new LayerDrawable(new Drawable[]{grayDrawable,dividerDrawable});
        normalDrawable.setLayerInset(1,0, DisplayUtil.dip2px(context,1),0,0);

        StateListDrawable stateListDrawable=new StateListDrawable();
        int[]pressed={android.R.attr.state_pressed,android.R.attr.state_enabled};
        stateListDrawable.addState(pressed,pressedDrawable);

        stateListDrawable.addState(new int[]{},normalDrawable);
        return stateListDrawable;
    }



    public void setContentFirst(CharSequence content1) {
        this.content1 = content1;
    }

    /**
     * Appends to any existing list rather than replacing it: calling with ("A") and then ("B")
     * yields two rows, A then B. Old rows are removed before rebuilding, so none are duplicated.
     */
    public void setChooseText(String... content1) {
        if(chooseList==null){
            chooseList=new ArrayList<>(content1.length);
        }
        chooseList.addAll(Arrays.asList(content1));
        hasAddChoose=false;
        if(binding!=null&&binding.llContent!=null){
            addChooseText();
        }
    }


    /**
     * The listener is read at click time, so it can be set before or after the rows are built.
     */
    public void setChooseClickListener(MyOnItemClickListener chooseClickListener) {
        this.chooseClickListener = chooseClickListener;
    }
}
