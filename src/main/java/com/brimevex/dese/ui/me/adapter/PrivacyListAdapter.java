/*
 * Binds UserBean items into rows with a circular avatar, the user name and a level image, through
 * BaseQuickAdapter's convert hook. The holder registers the avatar and the remove view as
 * clickable children, so taps on them go to the adapter's child-click callback instead of the row
 * click.
 */
package com.brimevex.dese.ui.me.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.utils.LevelImageUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;

public class PrivacyListAdapter extends BaseQuickAdapter<UserBean, PrivacyListAdapter.PrivacyListAdapterrHolder> {

    public PrivacyListAdapter(Context context) {
        // Starts with a null data list and the fixed row layout. Items are supplied later through
        // the base adapter.
        super(R.layout.tl_adapter_item_privacy_list, null);
    }

    @Override
    protected void convert(PrivacyListAdapterrHolder helper, UserBean item) {
        ImageLoaderUtils.getInstance().loadCircle(item.getAvatarUrl(), R.mipmap.head_xdpi, helper.getView(R.id.iv_head));
        helper.setText(R.id.tv_name, item.getUserName());
        // The level image resource comes from LevelImageUtil for the user's level, with false as
        // the second argument.
        helper.setImageResource(R.id.GifImageView, LevelImageUtil.getLevelImageResid(item.getUserLevel(), false));
    }

    public static class PrivacyListAdapterrHolder extends BaseViewHolder {

        public PrivacyListAdapterrHolder(View view) {
            super(view);
            // Registered once per holder in the constructor, not again on each convert call.
            addOnClickListener(R.id.iv_head);
            addOnClickListener(R.id.tv_remove);
        }
    }
}
