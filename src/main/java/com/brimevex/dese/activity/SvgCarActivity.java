/*
 * Plays an SVGA animation passed in the extras and closes the screen when the animation finishes
 * or onViewClick is called. Playback starts in onResume and stops in onDestroy.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.opensource.svgaplayer.SVGACallback;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivitySvgCarBinding;

public class SvgCarActivity extends BaseActivity<ActivitySvgCarBinding> {

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_svg_car;
    }

    @Override
    protected ActivitySvgCarBinding setViewBinding(ViewGroup parent) {
        return ActivitySvgCarBinding.inflate(getLayoutInflater(), parent, true);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (null == bundle) {
            return;
        }

        // IS_RETURN_BACK picks the label of the back text; a missing key reads as false.
        mBinding.tvBack.setText(getString(bundle.getBoolean("IS_RETURN_BACK") ? R.string.back : R.string.text569));

        mBinding.ivSvg.setSvgaBean(bundle.getParcelable("SVGA_BEAN"));
        mBinding.ivSvg.setCallback(new SVGACallback() {

            @Override
            public void onFinished() {
                // runOnUiThread makes finish run on the main thread, whichever thread reports
                // completion.
                runOnUiThread(() -> {
                    SvgCarActivity.this.finish();
                });
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBinding.ivSvg.start();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before the base teardown.
        mBinding.ivSvg.stop();
        super.onDestroy();
    }

    /**
     * Closes the screen whichever view was clicked.
     */
    public void onViewClick(View view) {
        finish();
    }
}
