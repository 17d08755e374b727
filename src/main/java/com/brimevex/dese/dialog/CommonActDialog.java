/*
 * Shows a queue of gift-box notices one at a time, each as a list of prizes over a loaded
 * background with an action button. Callers queue notices through setBoxNotice or addBoxQueue,
 * then call show(), which takes the first notice. Each tap on the button or root either reveals a
 * still-hidden prize list or moves on to the next notice, and the dialog dismisses once the queue
 * is empty. The notice on screen is kept in boxNotice and read by the drop animation listener and
 * the click handler. bindPrizeList rebuilds the views and loads images asynchronously, and one of
 * those load callbacks starts the drop animation.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.ImageListener;
import com.brimevex.dese.databinding.DialogCommonActDropBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.im.notice.BoxNotice;

import java.util.LinkedList;
import java.util.Queue;

public class CommonActDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set when the base class asks for the view binding; every view access below goes through it.
     */
    private DialogCommonActDropBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogCommonActDropBinding.inflate(getLayoutInflater());
        return binding;
    }

    /**
     * FIFO order: notices are shown in the order they were queued; a null entry polls as null and
     * so ends the dialog like an empty queue.
     */
    private final Queue<BoxNotice> boxQueue = new LinkedList<>();

    public CommonActDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    /**
     * Notice currently bound to the views; null until the first poll and after the queue runs out.
     */
    private BoxNotice boxNotice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Loaded once and reused for every notice; it is started from an image-load callback in
        // bindPrizeList, never directly.
        dropAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.score_business_query_in);
        dropAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // A closed box (showReceive 1) starts with its prize list hidden so the first tap
                // can open it; any other value shows the prizes at once.
                binding.llPrizeList.setVisibility(boxNotice.getShowReceive() == 1 ? View.GONE : View.VISIBLE);
                // The button stays hidden while the box drops in and reappears when the animation
                // ends.
                binding.btnOpen.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.btnOpen.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        initListener();
    }

    @Override
    public void show() {
        super.show();
        // Polls only if the window really appeared; with an empty queue the first poll dismisses
        // right away, so notices must be queued before show().
        if (isShowing()) {
            pollQueue();
        }
    }

    /**
     * Appends rather than replaces, so two calls queue two notices.
     */
    public void setBoxNotice(BoxNotice boxNotice) {
        addBoxQueue(boxNotice);
    }

    /**
     * A notice added while the dialog is open is reached when the user advances past the current
     * one.
     */
    public void addBoxQueue(BoxNotice boxNotice) {
        boxQueue.add(boxNotice);
    }

    private Animation dropAnimation;

    private void pollQueue() {
        boxNotice = boxQueue.poll();

        // An empty queue dismisses, which also clears the queue and the prize views.
        if (boxNotice == null) {
            dismiss();
        } else {
            bindPrizeList(boxNotice);
        }
    }

    private void initListener() {
        binding.btnOpen.setOnClickListener(this);
        binding.clRoot.setOnClickListener(this);
        binding.ivCover.setOnClickListener(this);
    }

    private void bindPrizeList(BoxNotice boxNotice) {

        if (boxNotice == null) {
            return;
        }

        // Clears the previous notice's rows so they do not stack; the tips row is added first,
        // then one row per prize.
        binding.llPrizeList.removeAllViews();

        binding.llPrizeList.addView(tvTips(boxNotice));// 礼盒内弹抽级别描述
        // 按钮文字（领取按钮/收入背包）
        binding.btnOpen.setText(boxNotice.getShowReceive() == 0 ? R.string.received_a_backpack : R.string.click_open);
        // 一个礼盒可能由多个礼品构成
        if (boxNotice.getItems() != null) {
            for (BoxNotice.PrizeBean prizeBean : boxNotice.getItems()) {
                binding.llPrizeList.addView(prizeItemView(boxNotice, prizeBean));// 添加每个礼品的view
            }
        }

        // Only a closed box loads its cover image; when it arrives the cover is shown and the drop
        // starts, so a failed load leaves the animation unstarted.
        if (boxNotice.getShowReceive() == 1) {
            // 加载礼盒图片
            ImageLoaderUtils.getInstance().load(getContext(), boxNotice.getBoxImage(), new ImageListener() {
                @Override
                public void onLoadComplete(Bitmap bitmap) {
                    binding.ivCover.setImageBitmap(bitmap);
                    // The captured notice has showReceive 1 in this branch, so the cover is made
                    // visible.
                    binding.ivCover.setVisibility(boxNotice.getShowReceive() == 0 ? View.GONE : View.VISIBLE);
                    binding.clRoot.startAnimation(dropAnimation);
                }

                @Override
                public void onLoadFailed(Throwable throwable) {

                }
            });
        }

        // 加载背景图
        ImageLoaderUtils.getInstance().load(getContext(), boxNotice.getReceiveBg(), new ImageListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                ConstraintSet cs = new ConstraintSet();
                cs.clone(binding.clRoot);
                // Prize count picks the list's width:height ratio: 2 gives 325:338, 3 gives
                // 325:400 (height about 1.23 times width), and 0, 1 or more than 3 fall back to
                // 325:289.
                int num = boxNotice.getItems() == null ? 0 : boxNotice.getItems().size();
                switch (num) {
                    case 2:
                        cs.setDimensionRatio(R.id.ll_prize_list, "325:338");
                        break;
                    case 3:
                        cs.setDimensionRatio(R.id.ll_prize_list, "325:400");
                        break;
                    default:
                        cs.setDimensionRatio(R.id.ll_prize_list, "325:289");
                        break;
                }
                // The cloned set changes only the ratio; applying it writes the new constraint
                // back to the root layout.
                cs.applyTo(binding.clRoot);
                binding.llPrizeList.setBackground(new BitmapDrawable(bitmap));
                // For an already-opened box the background load starts the drop, so each notice
                // with showReceive 0 or 1 starts it from exactly one callback, and any other value
                // starts it from none.
                if (boxNotice.getShowReceive() == 0) {
                    binding.clRoot.startAnimation(dropAnimation);
                }
            }

            @Override
            public void onLoadFailed(Throwable throwable) {

            }
        });

        // 加载按钮图片
        ImageLoaderUtils.getInstance().load(getContext(), boxNotice.getShowReceive() == 0 ? boxNotice.getToBagBtn() : boxNotice.getReceiveBtn(), new ImageListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                // The button image is chosen by showReceive: 0 uses the to-bag image, any other
                // value the receive image.
                binding.btnOpen.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onLoadFailed(Throwable throwable) {

            }
        });

        binding.llPrizeList.setGravity(Gravity.CENTER_HORIZONTAL);
    }

    // 礼盒内容
    private View prizeItemView(BoxNotice boxNotice, BoxNotice.PrizeBean prizeBean) {
        // Inflated without a parent; the LinearLayout supplies layout params when the row is
        // added.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_prize, null, false);

        ImageView iv_prize_icon = view.findViewById(R.id.iv_prize_icon);
        TextView tvPrizeName = view.findViewById(R.id.tv_prize_name);
        ImageLoaderUtils.getInstance().load(getContext(), prizeBean.getIcon(), iv_prize_icon);

        ImageLoaderUtils.getInstance().load(getContext(), boxNotice.getItemBg(), new ImageListener() {
            @Override
            public void onLoadComplete(Bitmap bitmap) {
                iv_prize_icon.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onLoadFailed(Throwable throwable) {

            }
        });

        // Row label is the prize_name format filled with the prize name and its data value.
        tvPrizeName.setText(getContext().getString(R.string.prize_name, prizeBean.getName(), prizeBean.getDataValue()));
        return view;
    }

    private TextView tvTips(BoxNotice boxNotice) {
        TextView tvTips = new TextView(getContext());
        LinearLayout.LayoutParams cParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin is given in dp in the notice and converted to pixels, so it offsets the
        // prize rows even when there is no tip text.
        cParams.topMargin = DisplayUtil.dip2px(getContext(), boxNotice.getItemTop());
        if (TextUtils.isEmpty(boxNotice.getTips())) {
            // Empty tips keep the row but with zero height, so only the margin takes space.
            cParams.height = 0;
        } else {
            tvTips.setMaxLines(2);
            tvTips.setEllipsize(TextUtils.TruncateAt.END);
            // 65dp padding on each side, with at most two lines ending in an ellipsis.
            int padding = DisplayUtil.dip2px(getContext(), 65);
            tvTips.setPadding(padding, 0, padding, 0);
            tvTips.setText(boxNotice.getTips());
        }

        tvTips.setLayoutParams(cParams);
        tvTips.setTextColor(getContext().getResources().getColor(R.color.color_dd0404));
        return tvTips;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_open || id == R.id.cl_root) {
            // A hidden list means a closed box: the first tap opens it and swaps the button to the
            // to-bag text and image; the next tap advances. A closed box therefore needs two taps
            // and an opened one needs one.
            if (binding.llPrizeList.getVisibility() == View.GONE) {
                binding.ivCover.setVisibility(View.GONE);
                binding.llPrizeList.setVisibility(View.VISIBLE);
                binding.btnOpen.setText(R.string.received_a_backpack);

                ImageLoaderUtils.getInstance().load(getContext(), boxNotice.getToBagBtn(), new ImageListener() {
                    @Override
                    public void onLoadComplete(Bitmap bitmap) {
                        binding.btnOpen.setBackground(new BitmapDrawable(bitmap));
                    }

                    @Override
                    public void onLoadFailed(Throwable throwable) {

                    }
                });

            } else {
                // Moves to the next queued notice, or dismisses if there is none.
                pollQueue();
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        binding.llPrizeList.removeAllViews();
        // Drops any notices still waiting, so a later show() needs a fresh set queued.
        boxQueue.clear();
    }
}
