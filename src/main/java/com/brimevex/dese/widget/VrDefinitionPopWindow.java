/*
 * Shows a popup listing the video formats available for a room; when one is picked, it fetches the
 * playback address for that format and hands it to a registered listener. Construction inflates
 * the layout, wires up the RecyclerView and immediately posts the list request, whose result fills
 * the adapter. A click posts a second request for the chosen format. Both the success and error
 * paths of that request clear the loading tip and dismiss the popup, and only success reaches the
 * listener. The context must be a BaseActivity, because the switch request casts it to show and
 * hide the loading tip.
 */
package com.brimevex.dese.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.DefinitionPickAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.DefintionPickBean;
import com.brimevex.dese.bean.VrBitRateBean;
import com.brimevex.dese.databinding.ViewVrDefinitionPickBinding;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VrDefinitionPopWindow extends PopupWindow {
    private ViewVrDefinitionPickBinding mBinding;
    private Context mContext;
    private String mVrDefinition;//视频当前播放视频的清晰度
    private DefinitionPickAdapter mDefinitionPickAdapter;
    private String mRoomId;
    private OnSwitchVrUrlCallBack mSwitchVrUrlCallBack;

    public VrDefinitionPopWindow(Context context, String roomId, String definition) {
        this.mContext = context;
        this.mVrDefinition = definition;
        mRoomId = roomId;
        initWindow(context);
    }

    public void initWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.view_vr_definition_pick, null);
        mBinding = ViewVrDefinitionPickBinding.bind(view);
        setContentView(mBinding.getRoot());
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The colour has a zero alpha byte, so the popup background is fully transparent.
        ColorDrawable dw = new ColorDrawable(0xffffff);
        setBackgroundDrawable(dw);
        initRecyclerView();

    }

    private void initRecyclerView() {
        mBinding.RecyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mBinding.RecyclerView.setLayoutManager(linearLayoutManager);
        if (mDefinitionPickAdapter==null) {
            mDefinitionPickAdapter = new DefinitionPickAdapter();
        }
        // The adapter receives the currently playing definition before it is attached.
        mDefinitionPickAdapter.setVrDefinition(mVrDefinition);
        mBinding.RecyclerView.setAdapter(mDefinitionPickAdapter);
        mDefinitionPickAdapter.setItemClickListener(new DefinitionPickAdapter.ItemViewClick() {
            @Override
            public void onItemViewClick(View view, int position) {
                // The position indexes the adapter's current list.
                DefintionPickBean bean = mDefinitionPickAdapter.getListData().get(position);
                requestSwitch(bean.getFormat());
            }
        });
        // This request is issued last, after the adapter and click listener are in place, so the
        // response always has an adapter to fill.
        requestDefinitionList();
    }

    //    请求清晰度列表数据
    private void requestDefinitionList() {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomId);
        HttpUtil.getInstance().post(mContext, "/ely/video/getRoomFormatList", map, "datas", new ResultCallback<List<DefintionPickBean>>() {
            @Override
            public void onError(String code, String message) {
                ToastUtil.show(mContext, message);
            }

            @Override
            public void onResponse(String code, String message, List<DefintionPickBean> data) {
                // Replaces the adapter's list. Position lookups in the click listener read this
                // same list.
                mDefinitionPickAdapter.setListData(data);
            }
        });

    }

    private void requestSwitch(String format) {
        // Throws ClassCastException if the popup was built with a context that is not a
        // BaseActivity.
        BaseActivity baseActivity = (BaseActivity) mContext;
        baseActivity.showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", mRoomId);
        map.put("videoFormat", format);
        // The sign type is always the constant RES; only the room and format vary between calls.
        map.put("signType", "RES");
        HttpUtil.getInstance().post(mContext, "/ely/video/getRoomFormatSign", map, new ResultCallback<VrBitRateBean>() {
            @Override
            public void onError(String code, String message) {
                baseActivity.dismissTips();
                ToastUtil.show(mContext, message);
                dismiss();
            }

            @Override
            public void onResponse(String code, String message, VrBitRateBean data) {
                baseActivity.dismissTips();
                if (mSwitchVrUrlCallBack!=null) {
                    // format is the value captured from the clicked item. The URL and bit rate
                    // come from the response and its nested data object.
                    mSwitchVrUrlCallBack.onSwitch(format, data.getOriginUrl(),data.getData().getBitRate());
                }
                // The popup is dismissed whether or not a listener was set, so without a listener
                // the result is dropped silently.
                dismiss();
            }
        });
    }


    public void setSwitchVrUrlCallBack(OnSwitchVrUrlCallBack switchVrUrlCallBack) {
        mSwitchVrUrlCallBack = switchVrUrlCallBack;
    }

    /**
     * Receives the chosen format, the origin URL and the bit rate from a successful switch
     * request.
     */
    public interface OnSwitchVrUrlCallBack{

        void onSwitch(String format,String originUrl, String rate);
    }
}
