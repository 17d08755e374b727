/*
 * Lets the user pick one more usual city with the pickAreaview widget and passes the result back
 * through EventBus. The current list comes in the "PERMANENT_ADDRESS" extra. Saving appends the
 * selected city when no entry shares its code, posts EventCityListSet with the whole list and
 * finishes, while a duplicate or an empty selection only shows a toast.
 */
package com.brimevex.dese.ui.me.activity;

import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivitySelectAreaBinding;
import com.brimevex.dese.event.EventCityListSet;
import com.brimevex.http.bean.AreaChildBean;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class SelectAreaActivity extends BaseActivity<ActivitySelectAreaBinding> {

    /**
     * Never null after initViews, because an absent extra becomes an empty list.
     */
    ArrayList<AreaChildBean> usualCitysList;
    @Override
    protected ActivitySelectAreaBinding setViewBinding(ViewGroup mRoot) {
        return ActivitySelectAreaBinding.inflate(getLayoutInflater(),mRoot,true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text698));
        // The title back button and the hardware back key both go to the picker's own back step
        // instead of closing the screen.
        titleView.setLeftClickListener(v -> mBinding.pickAreaview.back());
        titleView.setRightText(getString(R.string.save));
        titleView.setRightClickListener(v -> {
            if(mBinding.pickAreaview.isSeleCity()){
                if(!isExistInUsualCitys(mBinding.pickAreaview.getSelectCity())){
                    // Appends to the list taken from the intent and posts that same object; the
                    // receiver compares lists by reference.
                    usualCitysList.add(mBinding.pickAreaview.getSelectCity());
                    EventBus.getDefault().post(new EventCityListSet(usualCitysList));
                    finish();
                }
            }else{
                showToast(R.string.toast112);
            }
        });
        if(getIntent()!=null){
            usualCitysList= getIntent().getParcelableArrayListExtra("PERMANENT_ADDRESS");
        }
        if(usualCitysList==null)usualCitysList=new ArrayList<>();
        mBinding.pickAreaview.setiOpenGps(() -> {
            Intent intent= new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // The same request code is matched in onActivityResult to start locating again.
            startActivityForResult(intent,39321);
        });

    }

    private boolean isExistInUsualCitys(AreaChildBean selectCity) {
        boolean exist = false;
        for (AreaChildBean item:usualCitysList){
            // Matches on code with the null-safe TextUtils.equals; a null selection never matches,
            // so exist stays false.
            if(item!=null&&selectCity!=null&&TextUtils.equals(item.getCode(),selectCity.getCode())){
                    exist=true;
                    break;
            }
        }
        if(exist){//已存在
            showToast(getString(R.string.you_select_city_exist,selectCity.getName()));
        }
        return exist;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBinding.pickAreaview.back();
        }
        // Returns false for every key, without calling super.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode==39321){
            // Runs for any result code, so returning from the location settings always retries
            // locating.
            mBinding.pickAreaview.reLocation();
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_select_area;
    }
}
