/*
 * Comment input dialog for a live room with a switchable horn mode, whose color and skin panel
 * takes the place of the soft keyboard. onCreate starts two independent requests: fans info, which
 * builds the color chips and gates colors and skins, and the commodity list, which finds the small
 * horn item used for the price hint. It also restores the saved skin and color codes from SPUtil.
 * The click handlers and the keyboard hooks share isOpenHorn, wantShowSetting, lastColorIndex and
 * lastSkinType. wantShowSetting is what stops the keyboard closing for the panel from also closing
 * the dialog. sendMessage checks permissions and length, then hands the text, color code and skin
 * code to OnSendClickListener.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.databinding.DialogInputHornBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.LiveCheckMutedHttpUtils;
import com.brimevex.dese.utils.NobleDataHelper;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.CommodityBean;
import com.brimevex.http.bean.NobleBean;
import com.brimevex.http.bean.UserFansInfoBean;
import com.brimevex.http.bean.live.LiveBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InputHornDialog extends InputBaseDialog {

    private final LiveBean liveBean;
    private DialogInputHornBinding binding;
    private UserFansInfoBean userFansInfoBean;
    /**
     * Not reset in show(), so horn mode carries over between show() calls on the same instance.
     */
    private boolean isOpenHorn;
    /**
     * Set before the keyboard is hidden for the panel so onIMEHide does not dismiss; cleared in
     * show() and 200 ms after the panel closes.
     */
    private boolean wantShowSetting;

    /**
     * Index into both the fans color list and the children of llColorContent, which are added in
     * the same order; stays 0 when no saved code matches.
     */
    private int lastColorIndex;
    /**
     * Restored from SPUtil in onCreate, defaulting to "default".
     */
    private String lastSkinType;//vip,fans,default,shenHao

    /**
     * Null until the commodity request returns an item marked as small horn.
     */
    private CommodityBean smallHornBean;//小喇叭

    public interface OnSendClickListener {
        void onSend(boolean isHorn, String content, String colorCode, String skinCode);//vip,fans,default,shenHao
    }

    private OnSendClickListener sendClickListener;

    @Override
    protected ViewBinding getViewBinding() {
        // onCreate and every later method read binding, which is assigned only here.
        binding = DialogInputHornBinding.inflate(getLayoutInflater());
        return binding;
    }

    public void setSendClickListener(OnSendClickListener sendClickListener) {
        this.sendClickListener = sendClickListener;
    }

    public InputHornDialog(Context context, LiveBean liveBean) {
        super(context, R.style.default_dialog_style);
        this.liveBean = liveBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            // Keeps the keyboard open with the dialog and resizes the window so the visible frame
            // shrinks, which is what the base listener measures.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        // Both requests run asynchronously in either order; the hint code in requestHornData and
        // refreshHornAndHint covers both orders.
        requestParamData();
        requestHornData();

        lastSkinType = SPUtil.getString(context, "SMALL_HORN_SKIN_CODE", "default");
        // A saved value outside these four cases leaves no skin marked.
        switch (lastSkinType) {
            case "default":
                binding.ivSkinSelectDefault.setVisibility(View.VISIBLE);
                break;
            case "vip":
                binding.ivSkinSelectVip.setVisibility(View.VISIBLE);
                break;
            case "fans":
                binding.ivSkinSelectFansGroup.setVisibility(View.VISIBLE);
                break;
            case "shenHao":
                binding.ivSkinSelectNoble.setVisibility(View.VISIBLE);
                break;
        }

        binding.etInput.requestFocus();
        // Only the IME send action is handled; it is consumed even when no listener is set, so
        // nothing is sent then.
        binding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId != EditorInfo.IME_ACTION_SEND)
                return false;

            if (sendClickListener == null)
                return true;

            sendMessage();
            return true;
        });
        binding.viewEmpty.setOnClickListener(this);
        binding.ivHornSwitch.setOnClickListener(this);
        binding.etInput.setOnClickListener(this);
        binding.clSetting.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.ivSkinDefault.setOnClickListener(this);
        binding.ivSkinVip.setOnClickListener(this);
        binding.ivSkinFansGroup.setOnClickListener(this);
        binding.ivSkinNoble.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Each show starts with the panel hidden and the keyboard expected.
        binding.clColorSkin.setVisibility(View.GONE);
        wantShowSetting = false;

        refreshHornAndHint();
    }

    @Override
    protected void onIMEShow(int imeHeight) {
        // The panel is sized to the keyboard height so it fills the same space when it replaces
        // the keyboard; an equal height skips the relayout.
        if (imeHeight == binding.clColorSkin.getHeight())
            return;
        ViewGroup.LayoutParams layoutParams = binding.clColorSkin.getLayoutParams();
        layoutParams.height = imeHeight;
        binding.clColorSkin.setLayoutParams(layoutParams);
    }

    @Override
    protected void onIMEHide() {
        // A keyboard close not caused by opening the panel closes the whole dialog.
        if (wantShowSetting) return;

        dismiss();
    }

    //用户粉丝信息
    private void requestParamData() {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("findUserId", liveBean.getAnchorUser().getUserId());
        getHttpData("/ely/deseUser/getUserFansInfo", httpParams, new ResultCallback<UserFansInfoBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, UserFansInfoBean fansInfoBean) {
                userFansInfoBean = fansInfoBean;
                int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
                //百分比
                double itemWidthPercentage = 0.083;
                LayoutInflater inflater = getLayoutInflater();
                List<UserFansInfoBean.ColorInfo> colorInfoList = fansInfoBean.getColorInfoList();
                // Saved code from changeColor; when no item matches it, lastColorIndex keeps its
                // earlier value.
                String lastColorCode = SPUtil.getString(context, "SMALL_HORN_COLOR_CODE", "default");
                for (int i = 0; i < colorInfoList.size(); i++) {
                    UserFansInfoBean.ColorInfo colorInfo = colorInfoList.get(i);

                    View colorItem = inflater.inflate(R.layout.item_live_comment_color, binding.llColorContent, false);
                    View colorView = colorItem.findViewById(R.id.view_color);
                    ImageView ivSelect = colorItem.findViewById(R.id.iv_select);
                    TextView tvName = colorItem.findViewById(R.id.tv_name);
                    //有外间距
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) colorItem.getLayoutParams();
                    // Example: a 1080 px wide screen gives 89.64, plus dip2px(20) = 60 at density
                    // 3, and the int cast yields 149 px.
                    int colorSize = (int) (screenWidth * itemWidthPercentage + DisplayUtil.dip2px(context, 20.0f));
                    layoutParams.width = colorSize;
                    // Only the first item gets a start margin and only the last an end margin; a
                    // one-item list gets both.
                    layoutParams.setMarginStart(i == 0 ? DisplayUtil.dip2px(context, 5.0f) : 0);
                    layoutParams.setMarginEnd(i == colorInfoList.size() - 1 ? DisplayUtil.dip2px(context, 5.0f) : 0);
                    colorItem.setLayoutParams(layoutParams);
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setShape(GradientDrawable.OVAL);
                    gradientDrawable.setColor(colorInfo.getColor());
                    colorView.setBackground(gradientDrawable);
                    tvName.setText(colorInfo.getName());
                    // If several items share the saved code, the last one becomes lastColorIndex,
                    // though each gets a visible mark.
                    if (lastColorCode.equals(colorInfo.getCode())) {
                        ivSelect.setVisibility(View.VISIBLE);
                        lastColorIndex = i;
                    }
                    binding.llColorContent.addView(colorItem);
                    int finalI = i;
                    // finalI gives the lambda an effectively final copy of the loop index.
                    colorItem.setOnClickListener(v -> changeColor(finalI));
                }
            }
        });
    }

    //小喇叭
    private void requestHornData() {
        Map<String, Object> httpParams = new HashMap<>();
        httpParams.put("pageNum", 1);
        httpParams.put("pageSize", 10);
        httpParams.put("prodType", "prop");

        getHttpData("/ely/deseCar/cars", httpParams, "cars", new ResultCallback<List<CommodityBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, List<CommodityBean> commodityBeans) {
                // Only the first small horn item is used; the loop breaks after it.
                for (CommodityBean commodityBean : commodityBeans) {
                    if (!commodityBean.isSmallHorn()) continue;
                    smallHornBean = commodityBean;
                    // The hint is updated here only if horn mode is already on; otherwise
                    // refreshHornAndHint sets it when horn mode is turned on.
                    if (isOpenHorn) {
                        if (ZhAccount.getInstance().getLoginUserBean().isVIP() && smallHornBean.hasVIPPrice()) {
                            binding.etInput.setHint(context.getString(R.string.with_string_text73, smallHornBean.getVIPPriceStr()));
                        } else {
                            binding.etInput.setHint(context.getString(R.string.with_string_text73, smallHornBean.getDefaultPriceStr()));
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.view_empty:
                dismiss();
                break;
            case R.id.iv_horn_switch:
                isOpenHorn = !isOpenHorn;
                refreshHornAndHint();
                break;
            case R.id.et_input:
                // Tapping the input while the panel is open switches back to the keyboard.
                if (binding.clColorSkin.isShown()) {
                    hideSettingLayout();
                }
                break;
            case R.id.cl_setting:
                // The setting panel is reachable only in horn mode.
                if (!isOpenHorn) return;
                if (binding.clColorSkin.isShown()) {
                    hideSettingLayout();
                } else {
                    // Must be set before showSettingLayout, because that hides the keyboard and
                    // triggers onIMEHide.
                    wantShowSetting = true;
                    showSettingLayout();
                }
                break;
            case R.id.tv_send:
                sendMessage();
                break;
            case R.id.iv_skin_default:
                changeSkin("default");
                break;
            case R.id.iv_skin_vip:
                changeSkin("vip");
                break;
            case R.id.iv_skin_fans_group:
                changeSkin("fans");
                break;
            case R.id.iv_skin_noble:
                changeSkin("shenHao");
                break;
        }
    }

    private void refreshHornAndHint() {
        if (isOpenHorn) {
            binding.ivHornSwitch.setImageResource(R.drawable.live_comment_input_btn_horn_open);
            binding.ivHorn.setVisibility(View.VISIBLE);
            binding.clSetting.setVisibility(View.VISIBLE);
            // Without horn price data a generic hint is shown until requestHornData finds the
            // item.
            if (smallHornBean == null) {
                binding.etInput.setHint(R.string.text1511);
            } else if (ZhAccount.getInstance().getLoginUserBean().isVIP() && smallHornBean.hasVIPPrice()) {
                binding.etInput.setHint(context.getString(R.string.with_string_text73, smallHornBean.getVIPPriceStr()));
            } else {
                binding.etInput.setHint(context.getString(R.string.with_string_text73, smallHornBean.getDefaultPriceStr()));
            }
        } else {
            binding.ivHornSwitch.setImageResource(R.drawable.live_comment_input_btn_horn_close);
            binding.ivHorn.setVisibility(View.GONE);
            // INVISIBLE rather than GONE keeps the setting button's space in the row.
            binding.clSetting.setVisibility(View.INVISIBLE);
            binding.etInput.setHint(R.string.text1504);
        }
    }

    private void showSettingLayout() {
        // rlTop is pinned to its current pixel height with weight 0 while the panel and keyboard
        // swap, then given weight 1 again after 200 ms.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
        layoutParams.height = binding.rlTop.getHeight();
        layoutParams.weight = 0.0f;

        // The keyboard is hidden before the panel appears; onIMEShow has already given the panel
        // the keyboard's height.
        hideSoftKeyboard();

        binding.clColorSkin.setVisibility(View.VISIBLE);
        binding.rlTop.postDelayed(() -> {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
            layoutParams1.weight = 1.0f;
        }, 200);
    }

    private void hideSettingLayout() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
        layoutParams.height = binding.rlTop.getHeight();
        layoutParams.weight = 0.0f;

        binding.clColorSkin.setVisibility(View.GONE);

        binding.etInput.requestFocus();
        showSoftKeyboard(binding.etInput);

        binding.rlTop.postDelayed(() -> {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) binding.rlTop.getLayoutParams();
            layoutParams1.weight = 1.0f;
            // Cleared only after the delay, so the keyboard reopening during the swap cannot lead
            // to a dismiss.
            wantShowSetting = false;
        }, 200);
    }

    private void changeColor(int index) {
        if (index == lastColorIndex)
            return;

        // Requires the fans info response; the chips that call this are created only from that
        // response.
        UserFansInfoBean.ColorInfo colorInfo = userFansInfoBean.getColorInfoList().get(index);
        // Locked colors are ignored without a message; codes other than these three need no check.
        if ("vip".equals(colorInfo.getCode())) {
            if (!userFansInfoBean.isVIP())
                return;
        } else if ("fans".equals(colorInfo.getCode())) {
            if (!userFansInfoBean.isFansMember())
                return;
        } else if ("shenHao".equals(colorInfo.getCode())) {
            // Noble rights are looked up for liveBean's user through NobleDataHelper.
            NobleBean nobleBean = NobleDataHelper.getInstance().getNobleData(liveBean.getUserBean());
            if (nobleBean == null || !nobleBean.hasSmallHornColor()) {
                return;
            }
        }
        // The old chip's mark is cleared before the new one is set, so only one chip stays marked.
        binding.llColorContent.getChildAt(lastColorIndex).findViewById(R.id.iv_select)
                .setVisibility(View.INVISIBLE);
        binding.llColorContent.getChildAt(index).findViewById(R.id.iv_select)
                .setVisibility(View.VISIBLE);
        lastColorIndex = index;

        // Read back by requestParamData the next time the dialog is created.
        SPUtil.putString(context, "SMALL_HORN_COLOR_CODE", colorInfo.getCode());
    }

    private void changeSkin(String skinType) {
        if (lastSkinType.equals(skinType))
            return;

        // Without fans info the vip and fans skins are refused silently, while "default" and
        // "shenHao" continue to their own checks.
        if (userFansInfoBean == null && (skinType.equals("vip") || skinType.equals("fans"))) return;
        if (skinType.equals("vip")) {
            if (!userFansInfoBean.isVIP()) {
                showToast(context.getString(R.string.toast254));
                return;
            }
        } else if (skinType.equals("fans")) {
            if (!userFansInfoBean.isFansMember()) {
                showToast(context.getString(R.string.toast255));
                return;
            }
        } else if (skinType.equals("shenHao")) {
            NobleBean nobleBean = NobleDataHelper.getInstance().getNobleData(liveBean.getUserBean());
            if (nobleBean == null || !nobleBean.hasSmallHornSkin()) {
                showToast(context.getString(R.string.toast307));
                return;
            }
        }

        // The old skin's mark is cleared first so only the new selection stays visible.
        switch (lastSkinType) {
            case "default":
                binding.ivSkinSelectDefault.setVisibility(View.INVISIBLE);
                break;
            case "vip":
                binding.ivSkinSelectVip.setVisibility(View.INVISIBLE);
                break;
            case "fans":
                binding.ivSkinSelectFansGroup.setVisibility(View.INVISIBLE);
                break;
            case "shenHao":
                binding.ivSkinSelectNoble.setVisibility(View.INVISIBLE);
                break;
        }

        switch (skinType) {
            case "default":
                binding.ivSkinSelectDefault.setVisibility(View.VISIBLE);
                break;
            case "vip":
                binding.ivSkinSelectVip.setVisibility(View.VISIBLE);
                break;
            case "fans":
                binding.ivSkinSelectFansGroup.setVisibility(View.VISIBLE);
                break;
            case "shenHao":
                binding.ivSkinSelectNoble.setVisibility(View.VISIBLE);
                break;
        }
        lastSkinType = skinType;
        SPUtil.putString(context, "SMALL_HORN_SKIN_CODE", skinType);
    }

    private void sendMessage() {
        // A blocked user is stopped before any other check.
        if (liveBean.hasPullBlack()) {
            showToast(R.string.toast275);
            return;
        }

        // When speaking is not allowed, the permission is re-fetched asynchronously and the flags
        // updated, but nothing is sent; a later tap uses the new flags.
        if (!liveBean.isCanSpeak()){
            String roomId = liveBean.getRoomData().getRoomId();
            String anchorUserId = liveBean.getAnchorUser().getUserId();
            LiveCheckMutedHttpUtils.roomManageCheckMsgPermit(context, roomId, anchorUserId, liveCheckCanSpeakBean -> {
                liveBean.setCanSpeakByUser(liveCheckCanSpeakBean.isCanSpeakByUser());
                liveBean.setCanSpeakBySys(liveCheckCanSpeakBean.isCanSpeakBySys());
            });
            return;
        }

        String content = binding.etInput.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast(context.getString(R.string.toast217));
            return;
        }

        if (isOpenHorn) {
            // Horn messages are limited to 20 characters and normal ones to 42, counted as
            // String.length() UTF-16 units.
            if (content.length() > 20) {
                showToast(context.getString(R.string.toast258));
                return;
            }
        } else {
            if (content.length() > 42) {
                showToast(context.getString(R.string.toast233));
                return;
            }
        }

        // Nothing is sent until fans info has loaded, because the color code is taken from its
        // list.
        if (userFansInfoBean == null) return;
        sendClickListener.onSend(isOpenHorn, content, userFansInfoBean.getColorInfoList().get(lastColorIndex).getCode(),
                lastSkinType);
        // The input is cleared only after the listener has received the content.
        binding.etInput.setText("");
    }
}
