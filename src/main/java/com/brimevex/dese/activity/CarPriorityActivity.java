/*
 * Loads the user's ordered list of car types from the server into a RecyclerView and saves a new
 * order each time the adapter reports one. requestCarPriority hands the loaded list to initData,
 * which on first load sets up the list, decoration and adapter callback, and on later loads only
 * refreshes the data. requestSave joins the car types with commas and sends them under the config
 * key "carOrderList". mCarPriorityBeans keeps the last order the server accepted, which is put
 * back when a save fails.
 */
package com.brimevex.dese.activity;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.CarPriorityAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.CarPriorityBean;
import com.brimevex.dese.databinding.DeseActivityCarpriorityBinding;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
 *专享车
 * **/

public class CarPriorityActivity extends BaseActivity<DeseActivityCarpriorityBinding> {
    /**
     * Stays null until the first successful load; being non-null marks the one-time setup as done.
     */
    private CarPriorityAdapter mCarPriorityAdapter = null;
    private List<CarPriorityBean> mCarPriorityBeans;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_carpriority;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.car_priority_text10);
    }

    @Override
    protected DeseActivityCarpriorityBinding setViewBinding(ViewGroup container) {
        return DeseActivityCarpriorityBinding.inflate(getLayoutInflater(), container, true);
    }


    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // On a failed load only a toast is shown and the list stays empty.
        requestCarPriority();

    }

    /**
     * 获取专享车状态
     */
    private void requestCarPriority() {
        Map<String, Object> param = new HashMap<>();
        getHttpData("/ely/deseCar/carOrderList", param, "orderList", new ResultCallback<List<CarPriorityBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<CarPriorityBean> data) {
                mCarPriorityBeans = data;
                // mCarPriorityBeans is assigned here, on load, and after each successful save. It is the list that
                // requestSave restores on failure.
                initData(data);
            }
        });
    }


    /*
     *初始化数据
     * */

    private void initData(List<CarPriorityBean> bean) {
        // Layout manager, adapter, decoration and click callback are set once here; repeating the
        // decoration on every refresh would stack the offsets.
        if (mCarPriorityAdapter == null) {
            mBinding.RecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mCarPriorityAdapter = new CarPriorityAdapter(this);
            mCarPriorityAdapter.setDatas(bean);
            mBinding.RecyclerView.setAdapter(mCarPriorityAdapter);
            mBinding.RecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Adds a 2-pixel gap above each row.
                    outRect.top = 2;
                }
            });
            // Called only after the adapter is created, so the null check inside always passes on
            // this path.
            OnClickSwitch();
        } else {
            // Later loads swap in the new list and redraw every row.
            mCarPriorityAdapter.setDatas(bean);
            mCarPriorityAdapter.notifyDataSetChanged();
        }
    }

    /*
     *             点击回调更改数据
     * */
    private void OnClickSwitch() {
        if (mCarPriorityAdapter != null)//点击更换数据
            mCarPriorityAdapter.setOnClickSwitch(new CarPriorityAdapter.OnClickSwitch() {
                @Override
                public void onClickSwitch(List<CarPriorityBean> list) {
                    requestSave(list);
                }

            });
    }

    /*
     * 点击保存车的排列
     * */

    public void requestSave(List<CarPriorityBean> list) {
        showLoadingTips();
        StringBuffer productType = new StringBuffer();
        // Builds a comma list with no trailing comma: types x, y, z give "x,y,z", and an empty
        // list sends an empty string.
        for (int i = 0; i < list.size(); i++) {
            productType.append(list.get(i).getCarType());
            if (i != list.size() - 1) productType.append(",");
        }
        Map<String, Object> userInfoParams = new HashMap<>();
        userInfoParams.put("configKey", "carOrderList");
        userInfoParams.put("configValue", productType.toString());
        getHttpData("/ely/deseUserSysconfig/updateConfig", userInfoParams, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
                //数据还原
                mCarPriorityAdapter.setDatas(mCarPriorityBeans);
                mCarPriorityAdapter.notifyDataSetChanged();
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                // Kept as a separate list object, so later changes to the list passed in do not
                // alter the saved order.
                mCarPriorityBeans = new ArrayList<>(list);
                showToast(getString(R.string.toast13));
            }
        });
    }
}
