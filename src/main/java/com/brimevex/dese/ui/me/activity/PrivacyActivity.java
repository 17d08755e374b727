/*
 * Lets the user toggle four profile privacy switches, each held as an int where 1 means on and any
 * other value means off. getConfig loads all four keys in one request and sets both the fields and
 * the icons. A tap flips one field, redraws its icon and sends only that key and value through
 * requestrivacy. If that request fails, restoreSwitch writes the opposite value back. The fields
 * are the only record of the current state, so a tap made before getConfig answers toggles from
 * the default 0.
 */
package com.brimevex.dese.ui.me.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.PrivacyBean;
import com.brimevex.dese.databinding.DeseActivityMeSettingPrivacyBinding;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class PrivacyActivity extends BaseActivity<DeseActivityMeSettingPrivacyBinding> {
    /**
     * Each flag mirrors the server config key of the same name used in the requests.
     */
    private int showInfos;
    private int showAvHis;
    private int showProduct;
    private int showTravel;

    @Override
    protected DeseActivityMeSettingPrivacyBinding setViewBinding(ViewGroup mRoot) {
        return DeseActivityMeSettingPrivacyBinding.inflate(getLayoutInflater(),mRoot,true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        getConfig();
    }

    /**
     * Dispatches by view id, and each case pairs one icon with one config key; the toggle turns 1
     * into 0 and any other value into 1.
     */
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.img_check_data:
                showInfos=showInfos==1?0:1;
                switchPrivacyState(mBinding.imgCheckData,"showInfos",showInfos);
                break;
            case R.id.img_check_replay:
                showAvHis=showAvHis==1?0:1;
                switchPrivacyState(mBinding.imgCheckReplay,"showAvHis",showAvHis);
                break;
            case R.id.img_check_production:
                showProduct= showProduct==1?0:1;
                switchPrivacyState(mBinding.imgCheckProduction,"showProduct",showProduct);
                break;
            case R.id.img_check_diary:
                showTravel = showTravel==1?0:1;
                switchPrivacyState(mBinding.imgCheckDiary,"showTravel",showTravel);
                break;
        }
    }

    /**
     * The icon and field change before the request is sent; onError shows the message and restores the previous state.
     */
    private void switchPrivacyState(ImageView imageView,String configKey,int state){
        setSwitch(imageView,state);
        requestrivacy(configKey,state);
    }
    @Override
    public String getTitleText() {
        return getString(R.string.setting_privacy5);
    }

    /**
     * 获取配置信息
     */
    private void getConfig() {
        Map<String,Object> map=new HashMap<>();
        // The keys are sent as one comma-separated string, and the response bean exposes one
        // getter per key.
        map.put("configKeys","showInfos,showAvHis,showProduct,showTravel");
        getHttpData("/ely/deseUserConfig/getConfigs", map, new ResultCallback<PrivacyBean>() {
            @Override
            public void onError(String errorCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PrivacyBean data) {
                // The fields are updated together with the icons so the next tap toggles from the
                // server's value.
                showProduct = data.getShowProduct();
                showAvHis = data.getShowAvHis();
                showTravel =data.getShowTravel();
                showInfos = data.getShowInfos();
                setSwitch(mBinding.imgCheckData,data.getShowInfos());
                setSwitch(mBinding.imgCheckDiary,data.getShowTravel());
                setSwitch(mBinding.imgCheckProduction,data.getShowProduct());
                setSwitch(mBinding.imgCheckReplay,data.getShowAvHis());
            }
        });
    }
    /**
     * Writes both the field and the icon for the key; an unknown key changes nothing.
     */
    private void restoreSwitch(String configKey, int state) {
        switch (configKey) {
            case "showInfos": showInfos = state; setSwitch(mBinding.imgCheckData, state); break;
            case "showAvHis": showAvHis = state; setSwitch(mBinding.imgCheckReplay, state); break;
            case "showProduct": showProduct = state; setSwitch(mBinding.imgCheckProduction, state); break;
            case "showTravel": showTravel = state; setSwitch(mBinding.imgCheckDiary, state); break;
        }
    }
    private void setSwitch(ImageView imageView,int switchState){
        // Only 1 shows the open icon; 0 or any other value shows the closed one.
        imageView.setImageResource(switchState==1?R.drawable.ic_switch_open:R.drawable.ic_switch_close);
    }

    public void requestrivacy(String configKey, Object value) {
        showLoadingTips();
        Map<String,Object> map=new HashMap<>();
        map.put("configKey",configKey);
        // The value is sent as text, so 0 becomes "0".
        map.put("configValue",value.toString());
        getHttpData("/ely/deseUserConfig/updateConfig", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String msg) {
                dismissTips();
                showToast(msg);
                // Works out the earlier state from the value sent: sending "0" restores 1, and
                // sending "1" restores 0.
                restoreSwitch(configKey, "1".equals(value.toString()) ? 0 : 1);
            }
            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
            }
        });
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_me_setting_privacy;
    }
}
