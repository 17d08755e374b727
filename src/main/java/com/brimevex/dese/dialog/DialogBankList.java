/*
 * Bottom sheet listing the user's bank cards. onCreate builds the adapter over the list and
 * selected index passed to the constructor. Tapping a row reports it through onSel and dismisses;
 * tapping its delete control reports onDel and leaves the sheet open so the caller can refresh it
 * through redDataList. An empty list shows the no-data view instead of the list.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.BankListAdpate;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.UserBankBean;
import com.brimevex.dese.databinding.DialogBankListBinding;

import java.util.List;

/**
 * 具体描述：银行卡列表
 */
public class DialogBankList extends BaseDialog {
    BankListAdpate adpate;
    private DialogBankListBinding binding;
    /**
     * Backs the empty-state check; the adapter is built over it in onCreate.
     */
    private  List<UserBankBean> dataList;
    /**
     * Row the adapter marks as selected when first bound.
     */
    private final int selIndex;
    public DialogBankList(Context context, List<UserBankBean> dataList,int selIndex) {
        super(context);
        this.dataList = dataList;
        this.selIndex=selIndex;
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBankListBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void redDataList(List<UserBankBean> list) {
        // adpate is only assigned in onCreate, so a refresh is expected after the dialog has been
        // shown.
        dataList.clear();
        // A null list empties dataList and shows the no-data view.
        if (list != null) {
            dataList.addAll(list);
            adpate.replaceData(list);
        }
        showViewHide();
    }

    IDialogSel iDialogSel;

    public void setiDialogSel(IDialogSel iDialogSel) {
        this.iDialogSel = iDialogSel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built here rather than in the constructor because it needs the inflated binding.
        adpate = new BankListAdpate(R.layout.item_sel_bank, dataList,selIndex);
        adpate.setOnItemClickListener((baseQuickAdapter, view, position) -> {
            UserBankBean userBankBean = baseQuickAdapter.getItem(position);
            adpate.notifyDataSetChanged(position);
            if (iDialogSel != null) iDialogSel.onSel(userBankBean);
            // Selecting a card closes the sheet after the callback.
            dismiss();
        });
        adpate.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId()==R.id.tv_del){
                UserBankBean item = adapter.getItem(position);
                if (iDialogSel != null) {
                    // Delete only reports the card; removing it and refreshing is up to the
                    // callback.
                    iDialogSel.onDel(item);
                }
            }
        });
        binding.rvItem.setAdapter(adpate);
        binding.rvItem.setLayoutManager(new LinearLayoutManager(getContext()));

        binding.ivBack.setOnClickListener(view -> {

            dismiss();

        });

        // Sets the initial empty or list visibility from the constructor data.
        showViewHide();
    }

    private void showViewHide() {
        // A null list leaves both views as the layout defines them.
        if (dataList != null) {
            binding.tvNodata.setVisibility(dataList.size() > 0 ? View.GONE : View.VISIBLE);
            binding.rvItem.setVisibility(dataList.size() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // 初始化dialog宽度
        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Full screen width pinned to the bottom, reapplied after each show.
            params.width = context.getResources().getDisplayMetrics().widthPixels;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(params);
        }
    }


    public interface  IDialogSel{
           void onDel(UserBankBean userBankBean);
           void onSel(UserBankBean userBankBean);
    }
}
