/*
 * Shows a prompt for a LiveBean's room, with the anchor, the room title, the price, a blurred
 * background and a buy button. Cancel gestures do not close it. The bean and touch listener can be
 * set before or after creation: the setters apply them at once when binding exists, and show()
 * applies them otherwise. Both buttons dismiss the dialog first and then call the matching
 * listener.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogBuyLiveBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.live.LiveBean;

import pl.droidsonroids.gif.GifDrawable;

public class BuyLiveDialog extends BaseDialog implements View.OnClickListener {

    private DialogBuyLiveBinding binding;

    /**
     * binding is assigned only here, and every other method reads it; until this runs, the setters
     * just store their values.
     */
    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBuyLiveBinding.inflate(getLayoutInflater());
        return binding;
    }

    public BuyLiveDialog(Context context) {
        // With setCancelable(false), back presses and outside touches cannot cancel the dialog;
        // the close button is the way out.
        super(context, R.style.default_dialog_style);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private OnCloseListener closeListener;
    private View.OnClickListener buyClickListener;
    private View.OnTouchListener onTouchListener;
    private LiveBean liveBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires ivLiving's drawable to be a GifDrawable; a loop count of 0 makes the
        // GIF repeat without end.
        GifDrawable gifDrawable = (GifDrawable) binding.ivLiving.getDrawable();
        gifDrawable.setLoopCount(0);
        binding.rlClose.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
    }

    @Override
    public void show() {
        // super.show() creates the dialog on first use, which fills binding, so the bean can only
        // be drawn after it.
        super.show();
        if (liveBean != null) {
            refreshView(liveBean);
        }
        // Applies a touch listener that was set while binding was still null.
        if (onTouchListener != null)
            binding.ivBg.setOnTouchListener(onTouchListener);
    }

    @Override
    public void onBackPressed() {
        // Because the dialog is not cancelable, the framework's back handling leaves it showing,
        // yet closeListener is still notified.
        super.onBackPressed();
        if (closeListener != null) closeListener.onClose();
    }

    @Override
    public void onClick(View v) {
        // Each button dismisses before calling out, so the listener runs with the dialog already
        // closed.
        int id = v.getId();
        if (id == R.id.rl_close) {
            dismiss();
            if (closeListener != null) closeListener.onClose();
        } else if (id == R.id.tv_buy) {
            dismiss();
            if (buyClickListener != null) buyClickListener.onClick(v);
        }
    }

    public void setLiveBean(LiveBean liveBean) {
        this.liveBean = liveBean;
        // Before creation only the bean is stored, and show() draws it later.
        if (binding != null && binding.tvNickname != null) {
            refreshView(liveBean);
        }
    }

    public void setBuyClickListener(View.OnClickListener buyClickListener) {
        this.buyClickListener = buyClickListener;
    }

    public void setCloseClickListener(OnCloseListener closeListener) {
        this.closeListener = closeListener;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
        // before the dialog is created the listener is applied later in show()
        if (binding != null && binding.ivBg != null) binding.ivBg.setOnTouchListener(onTouchListener);
    }

    private void refreshView(LiveBean bean) {
        int money;
        // The price depends on fan membership and is used for both the tip text and the buy
        // button.
        money = bean.getRoomData().getPrice(bean.isFansMember());
        binding.tvNickname.setText(bean.getRoomData().getAnchorName());
        binding.tvRoomTitle.setText(context.getString(R.string.with_string_text88,
                bean.getRoomData().getRoomName()));
        // When the bean cannot be watched yet, the tip quotes the price; otherwise it shows a
        // fixed string.
        if (!bean.canWatch()) {
            binding.tvTips.setText(context.getString(R.string.with_int_text85, money));
        } else {
            binding.tvTips.setText(R.string.text1035);
        }

        // A 1 dp border is converted to pixels for the circular avatar, which is outlined in ARGB
        // colour 0xFF00D48C.
        int viewBorderThickness = DisplayUtil.dip2px(context, 1.0F);
        ImageLoaderUtils.getInstance().loadCircle(context, bean.getRoomData().getAnchorHeadUrl(), R.mipmap.head_xdpi,
                binding.ivHead, viewBorderThickness, 0xFF00D48C);
        ImageLoaderUtils.getInstance()
                .loadBlur(context, bean.getRoomData().getRoomImageUrl(), binding.ivBg);

        // The button text is a leading space, the coin image sized to 17 sp in pixels, a space,
        // and then the formatted price.
        MySpanBuilder mySpanBuilder = new MySpanBuilder(" ");
        mySpanBuilder.appendImage(context, R.drawable.ic_gold_coin, DisplayUtil.sp2px(context, 17.0F)).append(" ");
        mySpanBuilder.append(context.getString(R.string.with_int_text44, money));
        binding.tvBuy.setText(mySpanBuilder);

    }


    @FunctionalInterface
    public interface OnCloseListener {

        void onClose();
    }

}
