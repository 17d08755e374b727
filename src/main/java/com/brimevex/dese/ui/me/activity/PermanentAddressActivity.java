/*
 * Shows the user's usual cities as rows in linItem and keeps them in step with the server. The
 * list arrives as the "PERMANENT_ADDRESS" extra and is drawn by bindCity. A row's delete button,
 * or a city picked in SelectAreaActivity, leads to saveUsualCitys. That method uploads the
 * comma-joined codes and, on success, adopts the new list, redraws it and posts EventCityListSet.
 * Picks come back through EventBus rather than an activity result, so the registration in
 * initViews pairs with the unregister in onDestroy. isBackGround limits handling to events that
 * arrive while this screen is stopped.
 */
package com.brimevex.dese.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityPermanentAddressBinding;
import com.brimevex.dese.event.EventCityListSet;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.AreaChildBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PermanentAddressActivity extends BaseActivity<ActivityPermanentAddressBinding> {
    /**
     * Current list; it is replaced as a whole after each successful save or accepted event and is
     * not edited in place here.
     */
    private ArrayList<AreaChildBean> usualCitysList;
    /**
     * True between onStop and the next onResume; onEventMainThread acts only while it is set.
     */
    private boolean isBackGround;

    @Override
    protected ActivityPermanentAddressBinding setViewBinding(ViewGroup mRoot) {
        return ActivityPermanentAddressBinding.inflate(getLayoutInflater(),mRoot,true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        isBackGround=false;
    }

    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);
        usualCitysList= getIntent().getParcelableArrayListExtra("PERMANENT_ADDRESS");
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.permant_address));
        titleView.setRightText(getString(R.string.text698));
        titleView.setRightClickListener(v -> {
            // The three-city limit is checked against the row count, not the list size, and null
            // entries draw no row.
            if(mBinding.linItem.getChildCount()<3){
            Bundle bundle=new Bundle();
            // The picker gets the current list so it can reject duplicates and append to it.
            bundle.putParcelableArrayList("PERMANENT_ADDRESS",usualCitysList);
            IntentUtil.gotoActivity(PermanentAddressActivity.this, SelectAreaActivity.class,bundle);
            }else {
                showToast(R.string.maximum_of_3_permanent_address);
            }
        });
        bindCity(usualCitysList);
    }

    private void bindCity(List<AreaChildBean> cityList) {
        // A missing extra is treated as an empty list, which leaves the container empty.
        if(cityList==null)cityList=new ArrayList<>();
        mBinding.linItem.removeAllViews();
        mBinding.linItem.setGravity(Gravity.TOP);
        for (AreaChildBean item:cityList){
            bindItemView(item);
        }

    }

    private void bindItemView(AreaChildBean item) {
            if (item != null) {
                View cityView = LayoutInflater.from(this).inflate(R.layout.item_permanent_address, null);
                TextView tv_city_name = cityView.findViewById(R.id.tv_city_name);
                Button btn_del = cityView.findViewById(R.id.btn_del);
                tv_city_name.setText(item.getName());
                // The tag carries the bean to the delete handler below.
                cityView.setTag(item);
                btn_del.setOnClickListener(v -> {
                    if (cityView.getTag() != null) {
                        // Refuses to delete the last remaining row, so at least one city stays.
                        if (mBinding.linItem.getChildCount() == 1) {
                            showToast(R.string.permant_address_can_not_be_empty);
                            return;
                        }
                        AreaChildBean city = (AreaChildBean) cityView.getTag();
                        // Works on a copy so the field changes only once the server accepts;
                        // remove(Object) drops the first element equal to the tagged bean.
                        ArrayList<AreaChildBean> newList = new ArrayList<>(usualCitysList);
                        newList.remove(city);
                        saveUsualCitys(cityView,newList);
                    }
                });
                mBinding.linItem.addView(cityView);
            }
            if(mBinding.linItem.getChildCount()==0){
                addNoDataView();
            }
    }

    private void saveUsualCitys(final View cityView, ArrayList<AreaChildBean> usualCitysList) {
        showLoadingTips();
        Map<String,Object> map=new HashMap<>();
        String usualCitys="";
        // Codes a and b give "a,b,", skipping null entries; the trailing comma is cut below to
        // give "a,b". An empty list leaves an empty string, which is sent as it is.
        for (AreaChildBean item:usualCitysList){
            if(item!=null){
                usualCitys+=item.getCode()+",";
            }
        }
        if(!TextUtils.isEmpty(usualCitys)&&usualCitys.lastIndexOf(",")!=-1){
            usualCitys=usualCitys.substring(0,usualCitys.lastIndexOf(","));
        }
        map.put("usualCityCodes",usualCitys);
        getHttpData("/ely/deseUser/updateUsualCityCodes", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                if(cityView!=null){
                    mBinding.linItem.removeView(cityView);
                }
                dismissTips();
                // The field is set before posting, so if this activity receives its own event, the
                // identity check in onEventMainThread finds the same object and does not save
                // again.
                PermanentAddressActivity.this.usualCitysList = usualCitysList;
                bindCity(usualCitysList);
                EventBus.getDefault().post(new EventCityListSet(usualCitysList));
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCityListSet event) {
        // Acts only while stopped, that is while another screen such as the picker is on top;
        // events posted while this screen is visible are ignored.
        if(isBackGround){
            // Uses reference comparison, not equals: a different list object counts as a new
            // selection and is adopted and saved with no row to remove.
            if(event.getCityList()!=null && event.getCityList()!=usualCitysList){
                usualCitysList=event.getCityList();
                if(usualCitysList!=null){
                    saveUsualCitys(null,event.getCityList());
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        isBackGround=true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void addNoDataView() {
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_permanent_address;
    }
}
