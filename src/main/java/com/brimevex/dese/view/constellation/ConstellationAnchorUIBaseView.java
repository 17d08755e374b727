/*
 * Base for the constellation anchor cards: it holds four child views that subclasses assign after
 * inflating their layouts, and fills them from a UserBean. refreshBaseData sets the name, loads
 * the avatar as a circle with a placeholder, puts a frame over it, loads the constellation icon
 * from a URL, and writes a formatted constellation line. Subclasses must assign all four fields
 * before refreshBaseData runs, or the first call on a null field throws.
 */
package com.brimevex.dese.view.constellation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.constant.ConstellationType;
import com.brimevex.dese.widget.MySkinHeadImageView;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.UserBean;

public abstract class ConstellationAnchorUIBaseView extends RelativeLayout {

    /**
     * Package-private, so subclasses in this package can assign these in their bindView.
     */
    MySkinHeadImageView mIvHead;
    TextView mTvName;
    TextView mTvUserCode;
    ImageView mIvConstellationIcon;

    public ConstellationAnchorUIBaseView(Context context) {
        this(context, null);
    }

    public ConstellationAnchorUIBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConstellationAnchorUIBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void refreshBaseData(Context context, UserBean bean, String iconUrl){
        mTvName.setText(bean.getUserName());

        //图片
        ImageLoaderUtils.getInstance().loadCircle(bean.getAvatarUrl(),
                R.mipmap.head_xdpi,
                mIvHead);
        // The frame is a fixed local resource, so it shows no matter how the avatar URL loads.
        mIvHead.setAvatarSkinUrl(R.mipmap.xzsh_image_txk_zb);
        ImageLoaderUtils.getInstance().load(iconUrl, mIvConstellationIcon);

        // With no constellation set, the user code text is cleared, so a reused view does not keep
        // its previous text.
        if (bean.hasSetConstellation()) {
            // The stored constellation value is mapped through ConstellationType to a string
            // resource, and that name is inserted into the constellation_text27 format.
            mTvUserCode.setText(context.getString(R.string.constellation_text27, context.getString(ConstellationType.getStringRes(bean.getConstellation()))));
        } else {
            mTvUserCode.setText("");
        }
    }
}
