/*
 * Binds diary entries into list rows for a BaseQuickAdapter. For each row, convert fills the text
 * fields and sets visibility for the punch-in address, audit tag, punch button and private icon,
 * then builds the media block. isSelf compares the signed-in user with findUserId, so the punch
 * button can appear only on one's own diary. initImgVoide picks a grid layout by media count, and
 * bindImgVoide inflates it, loads up to four images and shows either a play badge or a total-count
 * overlay. Taps on tv_punch are registered as child clicks for the adapter's listener.
 */
package com.brimevex.dese.ui.me.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.bean.UserDiayBean;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;

import java.util.List;

public class UserDiaryHomeListAdapter extends BaseQuickAdapter<UserDiayBean, BaseViewHolder> {

    /**
     * Id of the user whose diary this list shows; isSelf compares it with the signed-in account.
     */
    private String findUserId;

    public UserDiaryHomeListAdapter(int layoutResId, String findUserId) {
        super(layoutResId);
        this.findUserId = findUserId;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    protected void convert(BaseViewHolder helper, UserDiayBean item) {
        helper.setText(R.id.tv_create_time, item.getCreateTime());
        helper.setText(R.id.tv_travel_time, item.getDateText());
        helper.setText(R.id.tv_city, item.getCityName());
        helper.setText(R.id.tv_content, item.getContent());
        // The address text is formatted with the clock place and time even when the next line
        // hides it.
        helper.setText(R.id.tv_punch_in_address, mContext.getString(R.string.has_punch_in_address, item.getClockPlace(), item.getClockTime()));

        // BaseQuickAdapter.setGone shows the view when the flag is true and sets it GONE
        // otherwise, so the address appears only when hasClock is 1.
        helper.setGone(R.id.tv_punch_in_address, item.getHasClock() == 1); //已打过卡
        helper.setGone(R.id.tv_audit, item.isNeedAudit()); //待审核
        // The punch button needs three conditions: the entry is not yet clocked (hasClock 0), the
        // diary is the viewer's own, and ifClockTime is 1. Any other case hides it.
        if (item.getHasClock() == 0 && isSelf()) {
            helper.setGone(R.id.tv_punch, item.getIfClockTime() == 1); //能打卡 & 打卡按钮
        } else {
            helper.setGone(R.id.tv_punch, false);
        }
        helper.setGone(R.id.iv_simi, item.getIfPrivate() == 1);

        LinearLayout mLinImageVoide = helper.getView(R.id.ll_img_voide);

        // A null or empty media list hides the container, so initImgVoide never receives a size of
        // 0.
        if (item.getMediaList() == null || item.getMediaList().isEmpty()) {
            mLinImageVoide.setVisibility(View.GONE);
        } else {
            initImgVoide(mLinImageVoide, item);
            mLinImageVoide.setVisibility(View.VISIBLE);
        }
        // Registered as a child click, so a tap reaches the adapter's item-child click listener
        // rather than the row click.
        helper.addOnClickListener(R.id.tv_punch);
    }

    /**
     * TextUtils.equals returns true when both ids are null.
     */
    private boolean isSelf() {
        return TextUtils.equals(ZhAccount.getInstance().getUserId(), findUserId);
    }

    /**
     * 图片初始化
     */
    private void initImgVoide(LinearLayout linearLayout, UserDiayBean item) {

        int size = item.getMediaList().size();

        int layoutId;

        // Counts 2 to 4 get their own layouts. Any other count, including more than four, falls
        // through default into the single-image layout.
        switch (size) {

            case 2:
                layoutId = R.layout.item_pic_2;
                break;
            case 3:
                layoutId = R.layout.item_pic_3;
                break;
            case 4:
                layoutId = R.layout.item_pic_4;
                break;

            default:
            case 1:
                layoutId = R.layout.item_pic_1;
                break;
        }

        // The video flag controls both how images load (thumbnail URL versus direct URL) and
        // whether the play badge shows for a single item.
        int showPay = item.isVideo() ? View.VISIBLE : View.GONE;

        bindImgVoide(linearLayout, showPay, item, size, layoutId);
    }

    /**
     * 绑定图片
     */
    private void bindImgVoide(LinearLayout linearLayout, int showPay, UserDiayBean item, int size, int layoutId) {

        // Rows are recycled, so the previous row's grid must be removed before a new one is added,
        // or grids would stack up.
        linearLayout.removeAllViews();
        final List<String> data = item.getMediaList();


        // The layout is inflated without a parent, and it becomes attached only when addView runs
        // at the end.
        ConstraintLayout view = (ConstraintLayout) LayoutInflater.from(mContext).inflate(layoutId, null);


        // At most four images are bound. The code expects the inflated root's children at indexes
        // 0 through n-1 to be ImageViews.
        for (int index = 0; index < (size > 4 ? 4 : size); index++) {
            ImageView imageView = (ImageView) view.getChildAt(index);
            if (showPay == View.VISIBLE) {
                int finalIndex = index;
                // post delays the load until the view has been laid out, so getWidth returns a
                // real width for sizing the thumbnail request; before layout it would be 0.
                imageView.post(() ->
                        ImageLoaderUtils.getInstance().load(mContext,
                                CommonUtil.getQNVideoThumbUrl(data.get(finalIndex), imageView.getWidth()),
                                imageView));
            } else {
                ImageLoaderUtils.getInstance().load(mContext, data.get(index), imageView);
            }
        }

        // With one item the play badge follows the video flag. With four items, a count overlay
        // appears when mediaCount exceeds four; for example, mediaCount 7 formats pic_size with 7.
        if (size == 1) {
            view.findViewById(R.id.iv_pay).setVisibility(showPay);
        } else if (size == 4) {
            TextView tvPicSize = view.findViewById(R.id.tv_pic_size);
            if (item.getMediaCount() > 4) {
                tvPicSize.setText(mContext.getString(R.string.pic_size, item.getMediaCount()));
                tvPicSize.setVisibility(View.VISIBLE);
            } else {
                tvPicSize.setVisibility(View.GONE);
            }
        }

        linearLayout.addView(view);
    }


}
