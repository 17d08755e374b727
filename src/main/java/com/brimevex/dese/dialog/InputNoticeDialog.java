/*
 * Lets the user write a room notice, turn its display on or off and pick a skin from a
 * server-supplied list, then saves all three. The skin list is fetched when the dialog is created,
 * and again on a later show() only if that fetch failed; initSkin fills five fixed slots from it,
 * and lastSkinIndex tracks the chosen slot for both the highlight and the save. The keyboard and
 * the skin panel take turns in one space, and wantShowSetting tells a switch to the panel apart
 * from the user leaving, which closes the dialog. A successful save keeps the returned content for
 * the next show(), notifies the listener and dismisses.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.DialogInputNoticeBinding;
import com.brimevex.dese.widget.LengthInputFilter;
import com.brimevex.http.bean.live.LiveNoticeBean;
import com.brimevex.http.bean.live.LiveNoticeSkinBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 房间公告输入的dialog
public class InputNoticeDialog extends InputBaseDialog {

    private DialogInputNoticeBinding binding;
    private String inputText; // 输入的文字
    private String roomId; // 当前房间id
    /**
     * Sent as display 1 or 0; while false, an empty notice may be saved.
     */
    private boolean isShowNotice = true; // 是否打开公告开关
    /**
     * Set before each fetch and cleared on either outcome, so show() never starts a second fetch
     * while one is pending.
     */
    private boolean isRequestingSkin; // 是否正在请求皮肤数据
    private List<LiveNoticeSkinBean> skinList; // 皮肤数据
    /**
     * Index into skinList of the highlighted skin; it is -1 until initSkin finds a selected item,
     * and requestRelease sends nothing while it stays -1.
     */
    private int lastSkinIndex = -1; // 当前选择的皮肤
    /**
     * True while the skin panel is meant to stay up; onIMEHide dismisses the dialog when the
     * keyboard closes with this false.
     */
    private boolean wantShowSetting; // 是否打算显示设置布局
    private OnNoticeChangeListener onNoticeChangeListener; // 修改房间公告监听

    public InputNoticeDialog(Context context) {
        super(context, R.style.default_dialog_style);
    }

    @Override
    protected ViewBinding getViewBinding() {
        return binding = DialogInputNoticeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getWindow() != null) {
            // ADJUST_RESIZE shrinks the window above the keyboard, and STATE_HIDDEN keeps the
            // keyboard down at first, matching show(), which opens on the skin panel.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }
        super.onCreate(savedInstanceState);

        // Marked before the call, so the show() that triggered creation sees a fetch in flight and
        // does not start another.
        isRequestingSkin = true;
        requestSkinData();
        // Gives the panel the known keyboard height, so swapping keyboard and panel leaves the
        // input row where it is.
        if (getImeHeight() > 0) {
            ViewGroup.LayoutParams layoutParams = binding.clColorSkin.getLayoutParams();
            layoutParams.height = getImeHeight();
            binding.clColorSkin.setLayoutParams(layoutParams);
        }
        binding.etInput.requestFocus();
        binding.etInput.setFilters(new InputFilter[]{new LengthInputFilter(10)});
        // Only the keyboard's send action saves; returning false for other actions leaves them to
        // default handling.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }

            requestRelease();
            return true;
        });

        binding.viewEmpty.setOnClickListener(this);
        binding.etInput.setOnClickListener(this);
        binding.clClear.setOnClickListener(this);
        binding.clSetting.setOnClickListener(this);
        binding.tvRelease.setOnClickListener(this);
        binding.ivSwitch.setOnClickListener(this);
        binding.ivSkin1.setOnClickListener(this);
        binding.ivSkin2.setOnClickListener(this);
        binding.ivSkin3.setOnClickListener(this);
        binding.ivSkin4.setOnClickListener(this);
        binding.ivSkin5.setOnClickListener(this);
        binding.tvSkinName1.setOnClickListener(this);
        binding.tvSkinName2.setOnClickListener(this);
        binding.tvSkinName3.setOnClickListener(this);
        binding.tvSkinName4.setOnClickListener(this);
        binding.tvSkinName5.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();

        // Each show opens on the skin panel rather than the keyboard, and setting wantShowSetting
        // keeps the hidden keyboard from closing the dialog.
        binding.clColorSkin.setVisibility(View.VISIBLE);
        wantShowSetting = true; // 展示的时候显示设置布局
        // Pre-fills the last saved or caller-supplied text; a null or empty value leaves the field
        // as it was.
        if (!TextUtils.isEmpty(inputText)) {
            binding.etInput.setText(inputText);
        }

        // Retries only when the earlier fetch failed: skinList is still null and onError cleared
        // the flag.
        if (!isRequestingSkin && skinList == null) {
            isRequestingSkin = true;
            requestSkinData();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // The same toast is shown by the other ways of closing without saving, namely an outside
        // tap and the keyboard closing.
        showToast(R.string.toast274);
    }

    @Override
    protected void onIMEShow(int imeHeight) {
        // 当输入法高度和设置布局高度相同时则不再更新
        if (imeHeight == binding.clColorSkin.getHeight()) {
            return;
        }

        // Otherwise the panel follows the latest keyboard height, e.g. 780px after the keyboard
        // grows from 700px, so later swaps keep the same layout height.
        ViewGroup.LayoutParams layoutParams = binding.clColorSkin.getLayoutParams();
        layoutParams.height = imeHeight;
        binding.clColorSkin.setLayoutParams(layoutParams);
    }

    @Override
    protected void onIMEHide() {
        // Closing the keyboard counts as leaving unless the user is switching to the skin panel;
        // show() and the settings button set the flag, and hideSettingLayout clears it.
        if (!wantShowSetting) {
            dismiss();
            showToast(R.string.toast274);
        }
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setInputText(String inputText) {
        this.inputText = inputText;
    }

    public void setOnNoticeChangeListener(OnNoticeChangeListener onNoticeChangeListener) {
        this.onNoticeChangeListener = onNoticeChangeListener;
    }

    /**
     * 请求公告皮肤数据
     */
    private void requestSkinData() {
        // Sends no parameters; the callback receives the response's "skinList" field as a list of
        // skins.
        getHttpData("/ely/avLiveRoomNotice/list", new HashMap<>(), "skinList", new ResultCallback<List<LiveNoticeSkinBean>>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                showToast(errorMessage);
                // Clearing the flag lets the next show() retry.
                isRequestingSkin = false;
            }

            @Override
            public void onResponse(String result, String resultDesc, List<LiveNoticeSkinBean> list) {
                // initSkin works on the passed list; skinList becoming non-null is what enables
                // skin clicks and saving.
                initSkin(list);
                skinList = list;
                isRequestingSkin = false;
            }
        });
    }

    /**
     * 初始化皮肤
     */
    private void initSkin(List<LiveNoticeSkinBean> skinList) {
        // Starts from the layout's own constraints, so only the slots changed below differ when
        // the set is applied.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(binding.clColorSkin);
        // Slot i shows skin i. A known code sets the slot's width as a share of the panel and its
        // aspect ratio, e.g. "mjj" on a 1000px-wide panel gives 220px wide and about 135px tall
        // (220*100/163); an unknown code keeps the layout's size and image.
        for (int i = 0; i < skinList.size(); i++) {
            LiveNoticeSkinBean liveNoticeSkinBean = skinList.get(i);
            switch (liveNoticeSkinBean.getSkinCode()) {
                case "mjj": // 狗头
                    constraintSet.constrainPercentWidth(getSkinIdFromIndex(i), 0.22f);
                    constraintSet.setDimensionRatio(getSkinIdFromIndex(i), "163:100");
                    getSkinViewFromIndex(i).setImageResource(R.drawable.live_notice_input_dog_head);
                    break;
                case "xx": // 熊
                    constraintSet.constrainPercentWidth(getSkinIdFromIndex(i), 0.336f);
                    constraintSet.setDimensionRatio(getSkinIdFromIndex(i), "251:91");
                    getSkinViewFromIndex(i).setImageResource(R.drawable.live_notice_input_bear);
                    break;
                case "xfh": // 狗屁股
                    constraintSet.constrainPercentWidth(getSkinIdFromIndex(i), 0.30f);
                    constraintSet.setDimensionRatio(getSkinIdFromIndex(i), "226:82");
                    getSkinViewFromIndex(i).setImageResource(R.drawable.live_notice_input_dog_hip);
                    break;
                case "bbt": // 棒棒糖
                    constraintSet.constrainPercentWidth(getSkinIdFromIndex(i), 0.28f);
                    constraintSet.setDimensionRatio(getSkinIdFromIndex(i), "212:80");
                    getSkinViewFromIndex(i).setImageResource(R.drawable.live_notice_input_lollipop);
                    break;
            }
            // The server marks the current skin; if several are marked, the last one wins the
            // highlight.
            if (liveNoticeSkinBean.hasSelect()) {
                lastSkinIndex = i;
                getSkinTextViewFromIndex(i).setTextColor(0xFFFF7E4B);
            }
            getSkinTextViewFromIndex(i).setText(liveNoticeSkinBean.getSkinName());
        }
        // Applied once after the loop, so the panel is laid out again a single time.
        constraintSet.applyTo(binding.clColorSkin);
        getSkinSelectViewFromIndex(lastSkinIndex).setVisibility(View.VISIBLE);
    }

    /**
     * Indices 0–3 map to the first four slots and every other value maps to the fifth; the three
     * getters below follow the same rule.
     */
    private ImageView getSkinViewFromIndex(int index) {
        ImageView ivSkin;
        switch (index) {
            case 0:
                ivSkin = binding.ivSkin1;
                break;
            case 1:
                ivSkin = binding.ivSkin2;
                break;
            case 2:
                ivSkin = binding.ivSkin3;
                break;
            case 3:
                ivSkin = binding.ivSkin4;
                break;
            default:
                ivSkin = binding.ivSkin5;
        }
        return ivSkin;
    }

    private int getSkinIdFromIndex(int index) {
        int skinId;
        switch (index) {
            case 0:
                skinId = R.id.iv_skin_1;
                break;
            case 1:
                skinId = R.id.iv_skin_2;
                break;
            case 2:
                skinId = R.id.iv_skin_3;
                break;
            case 3:
                skinId = R.id.iv_skin_4;
                break;
            default:
                skinId = R.id.iv_skin_5;
        }
        return skinId;
    }

    private ImageView getSkinSelectViewFromIndex(int index) {
        ImageView ivSkinSelect;
        switch (index) {
            case 0:
                ivSkinSelect = binding.ivSkinSelect1;
                break;
            case 1:
                ivSkinSelect = binding.ivSkinSelect2;
                break;
            case 2:
                ivSkinSelect = binding.ivSkinSelect3;
                break;
            case 3:
                ivSkinSelect = binding.ivSkinSelect4;
                break;
            default:
                ivSkinSelect = binding.ivSkinSelect5;
        }
        return ivSkinSelect;
    }

    private TextView getSkinTextViewFromIndex(int index) {
        TextView tvSkinName;
        switch (index) {
            case 0:
                tvSkinName = binding.tvSkinName1;
                break;
            case 1:
                tvSkinName = binding.tvSkinName2;
                break;
            case 2:
                tvSkinName = binding.tvSkinName3;
                break;
            case 3:
                tvSkinName = binding.tvSkinName4;
                break;
            default:
                tvSkinName = binding.tvSkinName5;
        }
        return tvSkinName;
    }

    @Override
    public void onClick(View v) {
        // A slot's image and its name both select that slot; an outside tap closes without saving.
        switch (v.getId()) {
            case R.id.view_empty:
                dismiss();
                showToast(R.string.toast274);
                break;
            case R.id.et_input:
                // Tapping the field while the panel is up brings the keyboard back in the panel's
                // place.
                if (binding.clColorSkin.isShown()) {
                    hideSettingLayout();
                }
                break;
            case R.id.cl_clear:
                binding.etInput.setText("");
                break;
            case R.id.cl_setting:
                // Toggles between panel and keyboard; opening the panel sets wantShowSetting
                // first, so the keyboard closing inside showSettingLayout does not dismiss the
                // dialog.
                if (binding.clColorSkin.isShown()) {
                    hideSettingLayout();
                } else {
                    wantShowSetting = true;
                    showSettingLayout();
                }
                break;
            case R.id.iv_switch:
                // Only the local flag and its icon and text change here; nothing is saved until
                // release.
                isShowNotice = !isShowNotice;
                if (isShowNotice) {
                    binding.ivSwitch.setImageResource(R.drawable.ic_switch_open);
                    binding.tvSwitchDesc.setText(context.getString(R.string.text1033));
                } else {
                    binding.ivSwitch.setImageResource(R.drawable.ic_switch_close);
                    binding.tvSwitchDesc.setText(context.getString(R.string.text1034));
                }
                break;
            case R.id.iv_skin_1:
            case R.id.tv_skin_name_1:
                changeSkinType(0);
                break;
            case R.id.iv_skin_2:
            case R.id.tv_skin_name_2:
                changeSkinType(1);
                break;
            case R.id.iv_skin_3:
            case R.id.tv_skin_name_3:
                changeSkinType(2);
                break;
            case R.id.iv_skin_4:
            case R.id.tv_skin_name_4:
                changeSkinType(3);
                break;
            case R.id.iv_skin_5:
            case R.id.tv_skin_name_5:
                changeSkinType(4);
                break;
            case R.id.tv_release:
                requestRelease();
                break;
        }
    }

    private void changeSkinType(int index) {
        // Ignored before skins load, for slots with no skin (e.g. index 4 when the list has four
        // items), and for the slot already chosen.
        if (skinList == null) return;
        if (index >= skinList.size()) return;
        if (lastSkinIndex == index) return;
        LiveNoticeSkinBean liveNoticeSkinBean = skinList.get(index);
        // A VIP-only skin is refused for non-VIP accounts with a toast, and the current choice
        // stays.
        if (!ZhAccount.getInstance().getLoginUserBean().isVIP() && liveNoticeSkinBean.isOnlyVip()) {
            showToast(context.getString(R.string.toast254));
            return;
        }

        // Moves the highlight: hides the old slot's mark and greys its name, then shows the mark
        // and orange name on the new slot.
        getSkinSelectViewFromIndex(lastSkinIndex).setVisibility(View.INVISIBLE);
        getSkinTextViewFromIndex(lastSkinIndex).setTextColor(0xFF666666);
        getSkinSelectViewFromIndex(index).setVisibility(View.VISIBLE);
        getSkinTextViewFromIndex(index).setTextColor(0xFFFF7E4B);
        lastSkinIndex = index;
    }

    /**
     * 发起设置房间公告的请求
     */
    private void requestRelease() {
        String content = binding.etInput.getText().toString();

        // Empty text is rejected only when the notice is set to display; a hidden notice may be
        // saved empty.
        if (isShowNotice && content.length() == 0) {
            showToast(context.getString(R.string.toast94));
            return;
        }

        // Nothing is sent until the skins have loaded and one is chosen, because the skin code
        // comes from skinList.
        if (skinList == null || lastSkinIndex < 0) return;
        // roomId is sent as set through setRoomId; skin is the server code of the chosen slot, not
        // its index.
        Map<String, Object> postMap = new HashMap<>();
        postMap.put("roomId", roomId);
        postMap.put("display", isShowNotice ? 1 : 0);
        postMap.put("content", content);
        postMap.put("skin", skinList.get(lastSkinIndex).getSkinCode());

        getHttpData("/ely/avLiveRoomNotice/save", postMap, "notice", new ResultCallback<LiveNoticeBean>() {
            @Override
            public void onError(String errorCode, String errorMessage) {
                showToast(errorMessage);
            }

            @Override
            public void onResponse(String result, String resultDesc, LiveNoticeBean liveNoticeBean) {
                // Keeps the text the server saved, so the next show() pre-fills it.
                inputText = liveNoticeBean.getContent();
                // The listener runs before dismiss; on error only the toast appears and the dialog
                // stays open.
                if (onNoticeChangeListener != null) {
                    onNoticeChangeListener.onNoticeChange(liveNoticeBean);
                }
                dismiss();
            }
        });
    }

    /**
     * 显示设置布局
     */
    private void showSettingLayout() {
        // Pins the top area to its current pixel height with no weight, so it keeps its size while
        // the keyboard closes and the panel appears.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
        params.height = binding.rlTop.getHeight();
        params.weight = 0;

        hideSoftKeyboard();

        binding.clColorSkin.setVisibility(View.VISIBLE);

        // 延迟修改weight，等待系统更新布局完成后执行。
        binding.rlTop.postDelayed(() -> ((LinearLayout.LayoutParams) binding.rlTop.getLayoutParams()).weight = 1, 200);
    }

    /**
     * 隐藏设置布局
     */
    private void hideSettingLayout() {
        // Pins the top area the same way as showSettingLayout, here while the panel goes away and
        // the keyboard comes up.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
        params.height = binding.rlTop.getHeight();
        params.weight = 0;

        binding.clColorSkin.setVisibility(View.GONE);

        // Focuses the field first so the keyboard opens for it.
        binding.etInput.requestFocus();
        showSoftKeyboard(binding.etInput);

        // 延迟修改weight，等待系统更新布局完成后执行。
        binding.rlTop.postDelayed(() -> {
            ((LinearLayout.LayoutParams) binding.rlTop.getLayoutParams()).weight = 1;
            // Cleared only after the swap; from then on, closing the keyboard closes the dialog.
            wantShowSetting = false;
        }, 200);
    }

    /**
     * Called only after a successful save, with the notice the server returned, just before the
     * dialog closes.
     */
    @FunctionalInterface
    public interface OnNoticeChangeListener {

        /**
         * 公告修改监听
         *
         * @param liveNoticeBean 修改后的公告
         */
        void onNoticeChange(LiveNoticeBean liveNoticeBean);
    }
}
