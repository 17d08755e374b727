/*
 * Small dropdown with two entries, each of which closes the popup and starts an activity with a
 * Bundle. TreasureDetailActivity receives treasureSceneId under "TREASURE_ID", and
 * MarketOldActivity receives a fixed "type" value. setTreasureSceneId has to be called before the
 * detail entry is tapped, otherwise the bundle carries null.
 */
package com.brimevex.dese.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.MarketOldActivity;
import com.brimevex.dese.activity.TreasureDetailActivity;
import com.brimevex.dese.databinding.TreasureHuntMoreBinding;
import com.brimevex.dese.utils.IntentUtil;

public class TreasureHunMorePopup extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    private TreasureHuntMoreBinding mBinding;
    private String treasureSceneId;
    public void setTreasureSceneId(String treasureSceneId) {
        this.treasureSceneId = treasureSceneId;
    }

    public TreasureHunMorePopup(Context context) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView(context);
        setOutsideTouchable(true);
        // A non-null background is what lets PopupWindow dismiss on outside touches and the back
        // key on older platform versions.
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Called from the constructor. It stores the context used later to start activities and routes
     * both entries to onClick.
     */
    public void initView(Context context) {
        mContext = context;

        mBinding = TreasureHuntMoreBinding.bind(LayoutInflater.from(context).inflate(R.layout.treasure_hunt_more, new FrameLayout(context), false));
        setContentView(mBinding.getRoot());
        mBinding.tvTreasureDetail.setOnClickListener(this);
        mBinding.tvMyTreasure.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tap gets a fresh Bundle, so extras from one entry never reach the other. Taps on
        // other views create it and do nothing.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.tv_treasure_detail:
                dismiss();
                bundle.putString("TREASURE_ID", treasureSceneId);
                IntentUtil.gotoActivity(mContext, TreasureDetailActivity.class, bundle);
                break;
            case R.id.tv_my_treasure:
                dismiss();
                bundle.putString("type", "from_to_my_treasire");
                IntentUtil.gotoActivity(mContext, MarketOldActivity.class, bundle);
                break;
        }
    }
}
