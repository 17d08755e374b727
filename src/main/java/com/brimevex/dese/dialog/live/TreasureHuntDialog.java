/*
 * Shows a bottom-anchored, full-screen-flagged dialog where the user picks one of up to three
 * treasure tabs from the supplied list, views its detail and buys one share. Choosing a tab (the
 * first one at startup) sets the shared treasureSceneId and calls requestDetailData, whose
 * response fills every label, the progress bar and the buy button, and stores treasureDetailBean.
 * The buy button reads that cached detail: depending on its state it either sends a purchase for
 * the current scene or switches to the next scene id and reloads. The hosting context must be a
 * BaseActivity, because every network callback casts it to one to dismiss the loading tips.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.LiveTreasureHuntDialogBinding;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.popup.TreasureHunMorePopup;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.dialog.RuleHintDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.DateUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.framework.util.ToastUtil;
import com.brimevex.http.bean.treasure.TreasureDetailBean;
import com.brimevex.http.bean.treasure.TreasureShortBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 直播夺宝选项卡
 */
public class TreasureHuntDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Created lazily on the first tap on the more icon and reused after that, so it always
     * receives the latest scene id before it is shown.
     */
    private TreasureHunMorePopup popup;
    private LiveTreasureHuntDialogBinding binding;
    /**
     * Tabs come from this list in order; only indexes 0 to 2 are ever shown.
     */
    private final List<TreasureShortBean> treasureList;
    /**
     * Scene id that detail, purchase and the more popup all act on; it changes when a tab is
     * picked or a next scene is opened.
     */
    private String treasureSceneId;
    /**
     * Detail from the most recent successful detail response, or null before the first one
     * arrives; requestTreasure branches on its state.
     */
    private TreasureDetailBean treasureDetailBean;
    /**
     * Original tint of the buy button, kept so it can be restored after a closed scene has greyed
     * the button.
     */
    private ColorStateList buyTint;


    @Override
    protected ViewBinding getViewBinding() {
        binding = LiveTreasureHuntDialogBinding.inflate(getLayoutInflater());
        return binding;
    }

    public TreasureHuntDialog(@NonNull Context context, List<TreasureShortBean> treasureList) {
        super(context, R.style.transparent_dialog_style);
        this.context = context;
        this.treasureList = treasureList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            window.setWindowAnimations(R.style.bottom_dialog_anim);
            window.setGravity(Gravity.BOTTOM);
        }
        initView();
    }

    private void initView() {
        // Captured before any detail response can grey the button, so that the later restore gets
        // the layout's own tint.
        buyTint = ViewCompat.getBackgroundTintList(binding.tvBuy);
        // With a null list neither tabs nor click listeners are set up, so the dialog only shows
        // its static layout.
        if (treasureList != null) {
            bindTabView();
            bindOnClick();
        }
        binding.tvRule.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvRule.getPaint().setAntiAlias(true);
    }

    /**
     * 绑定监听
     */
    private void bindOnClick() {
        binding.tvRule.setOnClickListener(this);
        binding.imgMore.setOnClickListener(this);
        binding.tvBuy.setOnClickListener(this);
        binding.linRoot.setOnClickListener(this);
        binding.clContent.setOnClickListener(this);


        binding.linLeft.setOnClickListener(this);
        binding.linCenter.setOnClickListener(this);
        binding.linRight.setOnClickListener(this);
    }

    /**
     * 设置tab view
     */
    private void bindTabView() {
        // Worked cases: size 1 fills only the left tab, hides the centre tab, makes the tab bar
        // invisible and uses x20 height; size 2 puts item 1 on the right tab; size 3 or more fills
        // left, centre and right from items 0, 1 and 2 and skips the rest.
        if (treasureList != null) {
            int listSize = treasureList.size();
            for (int position = 0; position < listSize; position++) {
                if (position > 2) {
                    continue;
                }
                TreasureShortBean item = treasureList.get(position);
                if (position == 0) {
                    bindLeftTab(listSize, item);
                } else if (position == 1) {
                    // With exactly two items the second one goes to the right slot, so the two
                    // visible tabs sit at the edges while the centre stays hidden.
                    if (listSize > 2) {
                        bindCenterTab(listSize, item);
                    } else {
                        bindRightTab(listSize, item);
                    }
                } else {
                    bindRightTab(listSize, item);
                }

            }


            binding.linCenter.setVisibility(listSize < 3 ? View.GONE : View.VISIBLE);
            binding.linTab.setVisibility(listSize == 1 ? View.INVISIBLE : View.VISIBLE);
            ConstraintLayout.LayoutParams linLayout = (ConstraintLayout.LayoutParams) binding.linTab.getLayoutParams();
            // The layout params object is changed in place; the bar is 20 high for one item and 33
            // otherwise, and the background image differs for three tabs.
            linLayout.height = (int) context.getResources().getDimension(listSize == 1 ? R.dimen.x20 : R.dimen.x33);
            binding.linTab.setBackgroundResource(listSize > 2 ? R.mipmap.duobao_image_tab_dk02 : R.mipmap.duobao_image_tab_dk01);
        }
    }

    /**
     * 设置右侧tab
     */
    private void bindRightTab(int listSize, TreasureShortBean item) {
        // bindTabView only calls this for position 1 or 2, so listSize is always at least 2 here
        // and the hide branch is not reached from there.
        if (listSize > 1) {
            binding.tvRight.setText(item.getName());
            binding.linRight.setTag(item.getTreasureId());
            binding.ivRight.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        } else {
            binding.linRight.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 设置中间tab
     */
    private void bindCenterTab(int listSize, TreasureShortBean item) {
        if (listSize > 2) {
            binding.linCenter.setVisibility(View.VISIBLE);
            binding.tvCenter.setText(item.getName());
            binding.linCenter.setTag(item.getTreasureId());
            binding.ivCenter.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        } else {
            binding.linCenter.setVisibility(View.GONE);
        }
    }

    /**
     * 设置左侧tab
     */
    private void bindLeftTab(int listSize, TreasureShortBean item) {
        // Position 0 is always the default selection, so this tab also triggers the first detail
        // request.
        if (listSize > 0) {
            binding.tvLeft.setText(item.getName());
            binding.linLeft.setTag(item.getTreasureId());
            binding.linLeft.setSelected(true);
            //默认展示第一个
            treasureSceneId = String.valueOf(item.getTreasureId());
            requestDetailData(treasureSceneId);
            binding.ivLeft.setVisibility(item.isGold() ? View.VISIBLE : View.GONE);
        } else {
            binding.linLeft.setVisibility(View.GONE);
        }
    }

    /**
     * 请求夺宝数据
     *
     * @param treasureSceneId 场次号
     */
    private void requestDetailData(String treasureSceneId) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("treasureSceneId", treasureSceneId);
        // Each response overwrites every field, so switching tabs or scenes never leaves values
        // from the previous scene behind.
        getHttpData("/ely/treasure/detail", map, "detail", new ResultCallback<TreasureDetailBean>() {
            @Override
            public void onError(String code, String errorMsg) {
                ((BaseActivity) context).dismissTips();
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String msg, TreasureDetailBean data) {
                ((BaseActivity) context).dismissTips();
                treasureDetailBean = data;
                binding.tvCommodityValue.setText(String.valueOf(data.getCommodityValue()));
                binding.tvTotalNum.setText(context.getString(R.string.with_int_text47, data.getTotalPeopleNum()));
                binding.tvHasJoinNum.setText(context.getString(R.string.with_int_text63, data.getHasJoinNum()));
                // 剩余份数
                MySpanBuilder spanRemainderNum = new MySpanBuilder(context.getString(R.string.text317));
                // Only the remaining count is coloured red, between the two fixed text parts.
                spanRemainderNum.appendColor(String.valueOf(data.getRemainderNum()), Color.parseColor("#E53935"));
                spanRemainderNum.append(context.getString(R.string.cut_text8_2));
                binding.tvRemainderNum.setText(spanRemainderNum);

                binding.tvMyHasJoinNum.setText(context.getString(R.string.my_has_join_num, data.getUserBuyCount()));
                binding.tvBuy.setText(context.getString(R.string.panic_buying, String.valueOf(data.getPrice())));
                // Max is set before progress so that the joined count is measured against this
                // scene's total.
                binding.progressBar.setMax(data.getTotalPeopleNum());
                binding.progressBar.setProgress(data.getHasJoinNum());
                binding.tvShopStatus.setVisibility(data.getState() == 1 ? View.VISIBLE : View.GONE);
                ImageLoaderUtils.getInstance().load(context, data.getImageUrl(), 0, binding.imgActCover);

                // Enabled state and tint are reset first, because a previous response for a
                // state-3 scene may have disabled and greyed the button.
                binding.tvBuy.setEnabled(true);
                ViewCompat.setBackgroundTintList(binding.tvBuy, buyTint);
                // State 3 shows the closed text and disables the button; state 1 only changes the
                // text, and the click then opens the next scene instead of buying.
                if (data.getState() == 3) {
                    binding.tvBuy.setText(R.string.act_has_close);
                    binding.tvBuy.setEnabled(false);
                    CommonUtil.setBackgroundTint(binding.tvBuy, context.getResources().getColor(R.color.color_d5d5d5));
                } else if (data.getState() == 1) {
                    binding.tvBuy.setText(R.string.join_next_episode);
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_rule:
                showHintDialog(context, context.getString(R.string.treasure_explanation),
                        context.getString(R.string.treasure_explanation_tips));
                break;
            case R.id.img_more:
                // The inner null check after this always passes, because the popup has just been
                // created if it was missing.
                if (popup == null) {
                    popup = new TreasureHunMorePopup(context);
                }
                if (popup != null) {
                    popup.setTreasureSceneId(treasureSceneId);
                    // A second tap while the popup is already open does nothing except update its
                    // scene id.
                    if (!popup.isShowing()) {
                        popup.showAsDropDown(v);
                    }
                }

                break;

            case R.id.lin_root:
                dismiss();
                break;
            case R.id.lin_center:
            case R.id.lin_left:
            case R.id.lin_right:
                setTabClick(v);
                break;
            case R.id.tv_buy:
                // The first-join tips dialog appears at most once per day: once it is confirmed,
                // the current time is saved, and later taps on the same day skip straight to
                // requestTreasure.
                if (DateUtil.isToday(SPUtil.getLong(context, "SHOW_LIVE_TREASURE_TIPS_TIME"))) {
                    requestTreasure();
                } else {
                    TipsDialog dialog = new TipsDialog(context);
                    dialog.setContentFirst(context.getString(R.string.firsttime_join_tips));
                    dialog.setConfirmListener(view -> {
                        SPUtil.putLong(context, "SHOW_LIVE_TREASURE_TIPS_TIME", System.currentTimeMillis());
                        requestTreasure();
                    });
                    dialog.show();
                }
                break;

        }
    }

    /**
     * 设置tab点击
     */
    private void setTabClick(View v) {
        // A tab without a tag keeps the previous scene id, but its detail is still requested
        // again.
        if (v.getTag() != null) {
            treasureSceneId = v.getTag().toString();
        }
        requestDetailData(treasureSceneId);

        // Exactly one tab ends up selected; setTabTag relies on this to know which tab should
        // receive a new scene id.
        switch (v.getId()) {
            case R.id.lin_center:
                binding.linLeft.setSelected(false);
                binding.linCenter.setSelected(true);
                binding.linRight.setSelected(false);
                break;
            case R.id.lin_left:
                binding.linLeft.setSelected(true);
                binding.linCenter.setSelected(false);
                binding.linRight.setSelected(false);
                break;
            case R.id.lin_right:
                binding.linLeft.setSelected(false);
                binding.linCenter.setSelected(false);
                binding.linRight.setSelected(true);
                break;
        }

    }

    /**
     * 抢购，或在进行中时开启下一期
     */
    private void requestTreasure() {

        // When no detail has loaded yet, it still buys using whatever treasureSceneId holds.
        if (treasureDetailBean == null || treasureDetailBean.getState() != 1) {
            sendBuy();
        } else {
            //开启下一期

            if (TextUtils.isEmpty(treasureDetailBean.getNewTreasureSceneId())) {
                showToast(R.string.no_next_time);
            } else {
                // The selected tab's tag is rewritten as well, so tapping that tab again loads the
                // new scene and not the old one.
                treasureSceneId = treasureDetailBean.getNewTreasureSceneId();
                setTabTag(treasureDetailBean.getNewTreasureSceneId());
                ((BaseActivity) context).showLoadingTips();
                requestDetailData(treasureSceneId);
            }

        }

    }

    /**
     * Writes the id to every tab whose selected flag is set; setTabClick and bindLeftTab keep that
     * to a single tab.
     */
    private void setTabTag(String newTreasureSceneId) {

        if (binding.linLeft.isSelected()) {
            binding.linLeft.setTag(newTreasureSceneId);
        }
        if (binding.linCenter.isSelected()) {
            binding.linCenter.setTag(newTreasureSceneId);
        }

        if (binding.linRight.isSelected()) {
            binding.linRight.setTag(newTreasureSceneId);
        }
    }

    /**
     * 购买
     */
    private void sendBuy() {
        ((BaseActivity) context).showLoadingTips(context.getString(R.string.snapped_up));
        // One purchase request always asks for exactly one share of the current scene.
        Map<String, Object> map = new HashMap<>(2);
        map.put("treasureSceneId", treasureSceneId);
        map.put("num", 1);
        getHttpData("/ely/treasure/purchase", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                ((BaseActivity) context).dismissTips();
                // Error code 101016 opens RechargeDialog instead of a toast and does not refresh
                // the detail; every other error shows its message and reloads the detail to show
                // current counts.
                switch (code) {
                    case "101016":
                        new RechargeDialog(context).show();
                        break;
                    default:
                        showToast(errorMsg);
                        requestDetailData(treasureSceneId);
                        break;
                }

            }

            @Override
            public void onResponse(String code, String msg, String data) {
                ((BaseActivity) context).dismissTips();
                ToastUtil.show(context, context.getString(R.string.snapped_up_show_num));
                // Reloading after a successful purchase updates the remaining count, progress and
                // the user's own count.
                requestDetailData(treasureSceneId);
            }
        });
    }


    /**
     * 显示提示内容
     */
    private void showHintDialog(Context context, String title, String content) {
        RuleHintDialog ruleHintDialog = new RuleHintDialog(context);
        // The title, content and admin hint are set after show(), so they are applied to the
        // dialog that is already shown.
        ruleHintDialog.show();
        ruleHintDialog.setDialogTitle(title);
        ruleHintDialog.setDialogContent(content);
        ruleHintDialog.setAdminHint(View.GONE);
    }

}
