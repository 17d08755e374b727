/*
 * Shows the rewards from a claim-all as rows, with a confirm button that closes the dialog. Each
 * call to setData chooses a layout from the row count and attaches a new adapter.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogRedpackListReceiveBinding;
import com.brimevex.dese.ui.home.adapter.RedReceiveAdapter;
import com.brimevex.dese.ui.home.bean.RedSystemReceive;

import java.util.List;

public class RedPackListReceiveDialog extends BaseDialog {
    private DeseWidgetDialogRedpackListReceiveBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogRedpackListReceiveBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackListReceiveDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding.imgConfirm.setOnClickListener(v -> {
            dismiss();
        });
    }

    /**
     * Call after show(), since binding is used here without a check. The list must not be null,
     * because its size is read.
     */
    public void setData(List<RedSystemReceive> list){
        RedReceiveAdapter adapter = new RedReceiveAdapter();
        // More than two rows use a two-column grid; otherwise the rows form a single vertical
        // list. Three rows give a grid of two plus one, while two rows simply stack.
        if (list.size() > 2){
            GridLayoutManager ctManager = new GridLayoutManager(context, 2);
            binding.RecyclerView.setLayoutManager(ctManager);
        }else {
            LinearLayoutManager ctManager = new LinearLayoutManager(context);
            binding.RecyclerView.setLayoutManager(ctManager);
        }
        adapter.setListData(list);
        binding.RecyclerView.setAdapter(adapter);
    }
}
