/*
 * Shows one image at its original size, loading the URL from the "common" argument into the bound
 * image view; a click handled by onViewClick closes the host activity.
 */
package com.brimevex.dese.ui.common.fragment;

import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.DeseFragmentCommonPreviewBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

/**
 * 图片预览
 */

public class PreviewPhotoFragment extends BaseFragment<DeseFragmentCommonPreviewBinding> {
    @Override
    protected void initViews(View view) {
        // Arguments must be set, or getArguments() is null and this throws; a missing "common" key
        // passes a null URL to the loader.
        String photoUrl = getArguments().getString("common");
        ImageLoaderUtils.getInstance().loadOriginalImage(photoUrl, mBinding.imgPhoto);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_common_preview;
    }

    @Override
    protected DeseFragmentCommonPreviewBinding setViewBinding() {
        return DeseFragmentCommonPreviewBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onViewClick(View v) {
        // Finishes the whole host activity, not just this fragment.
        _mActivity.finish();
    }
}
