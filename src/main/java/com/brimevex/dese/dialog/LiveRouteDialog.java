/*
 * Shows the available live routes in a list and reports the route the user picks. onCreate sizes
 * the window, builds the adapter and wires the clicks, so setData only works once the dialog has
 * been created. Picking the route already selected does nothing; any other pick calls
 * OnSwitchClick and then closes the dialog.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.LiveRouteAdapter;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogLiveRouteBinding;
import com.brimevex.dese.widget.MaxLineLinearLayoutManager;
import com.brimevex.http.bean.live.LiveRouteBean;

import java.util.List;

public class LiveRouteDialog extends BaseDialog implements View.OnClickListener{

    private DialogLiveRouteBinding binding;

    /**
     * Created in onCreate and null before then.
     */
    private LiveRouteAdapter mLiveRouteAdapter;

    private OnSwitchClick mOnSwitchClick;

    public LiveRouteDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected ViewBinding getViewBinding() {
        return binding = DialogLiveRouteBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // Uses 80% of the screen width, e.g. 864px on a 1080px-wide screen; the height follows
            // the content.
            params.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Hands the changed attributes back so the window applies them.
            onWindowAttributesChanged(params);
        }

        // The existing adapter and its data are reused if the dialog is created again.
        if (null == mLiveRouteAdapter){
            mLiveRouteAdapter=new LiveRouteAdapter();
        }
        MaxLineLinearLayoutManager layoutManager = new MaxLineLinearLayoutManager(context);
        layoutManager.setMaxCount(8);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(mLiveRouteAdapter);

        mLiveRouteAdapter.setItemClickListener(new LiveRouteAdapter.ItemViewClick() {
            @Override
            public void onItemViewClick(View v, int position) {
                // The route's own select flag marks the one currently in use.
                LiveRouteBean liveRouteBean =mLiveRouteAdapter.getListData().get(position);
                if (null != liveRouteBean){
                    // Tapping the current route leaves the dialog open and reports nothing.
                    if (liveRouteBean.getSelect()){
                        return;
                    }
                    if (null != mOnSwitchClick){
                        mOnSwitchClick.switchClick(liveRouteBean);
                    }
                    dismiss();
                }
            }
        });

        binding.ivClose.setOnClickListener(this);
    }

    public void setOnSwitchClick(OnSwitchClick onSwitchClick) {
        this.mOnSwitchClick = onSwitchClick;
    }

    /**
     * 设置/刷新 列表数据
     */
    public void setData(List<LiveRouteBean> datas) {
        // Call only after the first show(), because the adapter does not exist before onCreate.
        mLiveRouteAdapter.setListData(datas);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id ==R.id.iv_close){
            dismiss();
        }
    }

    public interface OnSwitchClick{
        void switchClick(LiveRouteBean liveRouteBean);
    }
}
