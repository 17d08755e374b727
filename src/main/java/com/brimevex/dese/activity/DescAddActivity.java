/*
 * Lets the user write a text description for a room, with up to nine images, and save it. The
 * title's save action rejects input that has neither text nor images. Otherwise it shows a loading
 * tip, uploads any images first, and sends the returned URLs with the text in one save request. A
 * successful save posts a refresh event on EventBus and closes the screen, while any failure
 * dismisses the tip and shows the message. Picked images arrive through onActivityResult and are
 * appended to the image view.
 */
package com.brimevex.dese.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.bean.RefreshDescEventBean;
import com.brimevex.dese.databinding.ActivityDescAddBinding;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DescAddActivity extends BaseUploadImgActivity<ActivityDescAddBinding> {
    private String roomId;

    @Override
    protected ActivityDescAddBinding setViewBinding(ViewGroup parent) {
        return ActivityDescAddBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.describe);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_desc_add;
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.save));
        titleView.setRightClickListener(v -> {
            //保存
            String content = mBinding.etInput.getText().toString();
            List<String> addImgPathList = mBinding.viewImageAdd.getAddImgPathList();
            // Only the case with both empty is rejected. Text alone, or images alone, are allowed.
            if (content.length() == 0 && addImgPathList.size() == 0) {
                showToast(R.string.toast125);
                return;
            }
            showLoadingTips();
            //先上传图片 返回url后, 再做接口保存
            if (addImgPathList.size() == 0) {
                requestAddDesc(null);
            } else {
                startUpload(mBinding.viewImageAdd.getAddImgPathList(), "roomInfoImage", new MyUploadCallback());
            }
        });

        //获取参数
        Bundle bundle = getIntent().getExtras();
        // Without extras the method returns before roomId is set and before the grid limits are
        // applied, so the image view keeps its defaults.
        if (bundle == null) return;
        roomId = bundle.getString("ROOM_ID");
        mBinding.viewImageAdd.setMaxColumn(2);
        mBinding.viewImageAdd.setMaxImageCount(9);
        mBinding.viewImageAdd.setMarginTopSize(20);
        mBinding.viewImageAdd.setMarginStartSize(10);
    }

    /**
     * Description:添加公告信息
     *
     * @param imgs 信息的图片
     */
    private void requestAddDesc(String imgs) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("roomInfo", mBinding.etInput.getText().toString());
        // A null image string is sent as an empty string, so the request always carries the
        // avInfoImages key.
        params.put("avInfoImages", imgs == null ? "" : imgs);
        getHttpData("/ely/avInfo/saveOrUpdate", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String bean) {
                dismissTips();
                showToast(R.string.toast1);
                //刷新 公告信息
                EventBus.getDefault().post(new RefreshDescEventBean(0));
                finish();
            }
        });

    }

    /**
     * Description:上传信息的图片回调
     */
    private class MyUploadCallback extends SimpleUploadCallback {
        @Override
        public void onFail(String msg) {
            dismissTips();
            showToast(msg);
        }

        @Override
        public void onSuccess(List<String> imgs) {
            // getUrlStrFromList joins the uploaded URLs into the single string that requestAddDesc
            // expects. The loading tip stays up until the save request answers.
            requestAddDesc(getUrlStrFromList(imgs));
        }
    }

    /**
     * 图片处理
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only request code 66 is handled. Results that are not RESULT_OK, or that have another
        // code, are ignored, and a null or empty outputList adds nothing.
        if (requestCode == 66) {
            ArrayList<String> outputList = data.getStringArrayListExtra("outputList");
            if (outputList != null && outputList.size() > 0) {
                mBinding.viewImageAdd.addImageList(outputList);
            }
        }
    }
}
