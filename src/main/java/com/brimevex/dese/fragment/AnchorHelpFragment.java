/*
 * Shows one image whose address is read through SPUtil.getString under the key
 * ANCHOR_HELP_IMAGE_URL. Once the views exist, ImageLoaderUtils loads that address into the bound
 * image view.
 */
package com.brimevex.dese.fragment;

import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentAnchorHelpBinding;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SPUtil;

public class AnchorHelpFragment extends BaseFragment<FragmentAnchorHelpBinding> {
    @Override
    protected FragmentAnchorHelpBinding setViewBinding() {
        return FragmentAnchorHelpBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        // _mActivity is the context for both the preference read and the image load.
        ImageLoaderUtils.getInstance().load(_mActivity, SPUtil.getString(_mActivity, "ANCHOR_HELP_IMAGE_URL"), mBinding.ivImage);
    }
    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_anchor_help;
    }
}
