/*
 * Edits a list of cover images shown in a two-column grid, starting from the "key_list_img" extra.
 * Adapter callbacks either remove an image or, once camera permission is granted, open an image
 * selector limited to the count the adapter passes. The selector's "outputList" result is appended
 * to the adapter's list. The complete button splits that list into remote and local entries and
 * returns both with RESULT_OK.
 */
package com.brimevex.dese.ui.me.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.databinding.DeseActivityMeAddcoverBinding;
import com.brimevex.dese.ui.me.adapter.MyAddCaremeAdapter;
import com.brimevex.dese.widget.AppPermission;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:我的添加封面
 */
public class AddCoverActivity extends BaseActivity<DeseActivityMeAddcoverBinding> {

    /**
     * The adapter owns the image list; every change goes through getList() and then a full
     * refresh.
     */
    private MyAddCaremeAdapter mMyAddCaremeAdapter;
    /**
     * Set by addPic just before the permission request, so the selector limit is the count from
     * the latest add click.
     */
    private int mMaxNum;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_me_addcover;
    }

    @Override
    protected DeseActivityMeAddcoverBinding setViewBinding(ViewGroup container) {
        return DeseActivityMeAddcoverBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        // getExtras() must not be null; a missing list starts the grid empty.
        ArrayList<String> arrayList = getIntent().getExtras().getStringArrayList("key_list_img");
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        setHeaderRight();
        mMyAddCaremeAdapter = new MyAddCaremeAdapter(arrayList);
        mMyAddCaremeAdapter.setOnClickListener(mOnClickListener);
        mBinding.RecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.RecyclerView.setAdapter(mMyAddCaremeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so any result with RESULT_OK and a non-empty
        // "outputList" is appended.
        if (resultCode == RESULT_OK) {
            //输出的图片地址
            ArrayList<String> mOutputList = data.getStringArrayListExtra("outputList");
            if (mOutputList != null && mOutputList.size() > 0) {
                mMyAddCaremeAdapter.getList().addAll(mOutputList);
                mMyAddCaremeAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 标题栏右侧设置完成按钮
     */
    private void setHeaderRight() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.complete));
        titleView.setRightClickListener(view -> {
            commitFinish(mMyAddCaremeAdapter.getList());
        });
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text602);
    }

    //删除图片与添加图片的点击回调
    private MyAddCaremeAdapter.OnClickListener mOnClickListener = new MyAddCaremeAdapter.OnClickListener() {
        @Override
        public void delete(int position) {
            // Removing by position shifts later items down, and notifyDataSetChanged rebinds the
            // whole grid to match.
            mMyAddCaremeAdapter.getList().remove(position);
            mMyAddCaremeAdapter.notifyDataSetChanged();
        }

        @Override
        public void addPic(int maxNum) {
            mMaxNum = maxNum;
            showPermissionDialog();
        }
    };

    /**
     * 打开照片选择控制权限dialog
     */
    public void showPermissionDialog() {
        // Camera permission gates the selector because the selector is started with the camera
        // option on; a denial only shows a toast.
        applyPermissions(true,
                new AndroidPermissionsCallBack() {
                    @Override
                    public void applySuccess() {
                        startImageSelector();
                    }

                    @Override
                    public void applyFail() {
                        showToast(R.string.text111);
                    }
                }, AppPermission.CAMERA);
    }

    private void startImageSelector() {
        // 开始选择图片(参数:上下文,最大选择图片数量,选择模式,是否显示相机,是否预览,是否裁剪)
        ImageSelectorActivity.start(AddCoverActivity.this, mMaxNum, 1, true, true, true);
    }
    /**
     * 封面选择完成回调
     *
     * @param imgLists 图片数据
     */
    private void commitFinish(List<String> imgLists) {
        // With no images the screen stays open and shows a toast instead of returning a result.
        if (imgLists == null || imgLists.size() < 1) {
            showToast(R.string.toast132);
            return;
        }
        ArrayList<String> list = new ArrayList<>();
        StringBuilder common = new StringBuilder();
        // Entries starting with "http" are joined with a trailing comma; the rest are passed back
        // as a list. For example, ["http1", "/p/b", "http2"] gives common "http1,http2," and
        // outputList ["/p/b"].
        for (String item : imgLists) {
            if (item.startsWith("http")) {
                common.append(item).append(",");
            } else {
                list.add(item);
            }
        }
        Intent intent = new Intent();
        intent.putExtra("common", common.toString());
        intent.putStringArrayListExtra("outputList", list);
        setResult(RESULT_OK, intent);
        finish();
    }
}
