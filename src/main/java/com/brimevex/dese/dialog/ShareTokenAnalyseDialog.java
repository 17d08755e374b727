/*
 * Shows the content behind a parsed share token (author name, avatar, cover, text, and a live
 * badge for share type 1) and routes to that content when the look button is tapped. onClick picks
 * a target from hasDelete and the share type. Type 4 goes through toWatchVideoProduct, which
 * either offers the fan-group page or asks the server whether the video is paid; requestPay buys
 * it, and jumpToProductDetail opens the player with the returned pay state. Every displayed field
 * and request parameter comes from the one ShareTokenBean passed to the constructor, and
 * ClipboardUtil.clear is called each time the dialog is shown.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.LookVideoQiNiuActivity;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.PayStateBean;
import com.brimevex.dese.databinding.DialogShareTokenAnalyseBinding;
import com.brimevex.dese.utils.ClipboardUtil;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.ShareTokenBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析分享口令弹窗
 */
public class ShareTokenAnalyseDialog extends BaseDialog implements View.OnClickListener {

    private DialogShareTokenAnalyseBinding binding;
    /**
     * Created lazily, only on the live-room path, and reused if that path runs again.
     */
    private Handler handler;
    /**
     * Set once in the constructor and read by every view update, request and navigation below.
     */
    private final ShareTokenBean shareTokenBean;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogShareTokenAnalyseBinding.inflate(getLayoutInflater());
        return binding;
    }

    public ShareTokenAnalyseDialog(Context context, ShareTokenBean shareTokenBean) {
        super(context);
        this.shareTokenBean = shareTokenBean;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getWindow() != null) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            // Width is 86% of the screen width, truncated: a 1080 px wide screen gives 928 px.
            attributes.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.86);
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(attributes);
        }

        binding.tvNickname.setText(shareTokenBean.getUserName());
        binding.tvContent.setText(shareTokenBean.getContentText());
        // The live badge appears only for share type 1, the same type onClick sends to the live
        // room.
        binding.ivLiving.setVisibility(shareTokenBean.getShareType() == 1 ? View.VISIBLE : View.GONE);
        ImageLoaderUtils.getInstance().load(context, shareTokenBean.getCoverUrl(), binding.ivCover);
        ImageLoaderUtils.getInstance().loadCircle(context, shareTokenBean.getAvatarUrl(), R.drawable.ic_head_default, binding.ivHead);

        binding.tvLook.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Runs after super.show(), so ClipboardUtil.clear is called only once the dialog is on
        // screen, and again on every later show.
        ClipboardUtil.clear(context);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.tv_look) {
            // The dialog is dismissed before any navigation, so it closes whichever branch
            // follows, including share types outside 1 to 4, which do nothing further.
            dismiss();
            // A deleted item sends the user to the author's page by user id instead of to the
            // content itself.
            if (shareTokenBean.hasDelete()) {
                jumpToPerson(shareTokenBean.getUserId());
            } else {
                switch (shareTokenBean.getShareType()) {
                    case 1:
                        if (handler == null) {
                            handler = new Handler();
                        }
                        // The live room is opened 1500 ms after the dismissal rather than at once,
                        // with the content id and the isVideoLive flag.
                        handler.postDelayed(() -> jumpToLiveRoom(shareTokenBean.getContentId(), shareTokenBean.isVideoLive()), 1500);
                        break;
                    case 2:
                        jumpToReplay(shareTokenBean.getContentId());
                        break;
                    case 3:
                        toVrPlay(shareTokenBean.getContentId());
                        break;
                    case 4:
                        toWatchVideoProduct();
                        break;
                }
            }
        }
    }

    /**
     * 看视频
     */
    private void toWatchVideoProduct() {
        // Only-fans videos need fan membership: a non-member gets a confirm dialog whose button
        // opens FansGroupJoinFragment with ANCHOR_ID set to the author's user id, and no payment
        // request is made.
        if (shareTokenBean.isOnlyFans() && !shareTokenBean.isFansMember()) {
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setContentFirst(getString(R.string.text687));
            dialog.setContentSecond(getString(R.string.dialog_text103));
            dialog.setConfirmText(getString(R.string.text692));
            dialog.setConfirmListener(view -> {
                Bundle bundle = new Bundle();
                bundle.putString("ANCHOR_ID", shareTokenBean.getUserId());
                BaseFragmentActivity.startCommonActivity(context, FansGroupJoinFragment.class, false, bundle);
            });
            dialog.show();
        } else {
            requestPayState();
        }
    }

    /**
     * 获取是否已购买
     */
    private void requestPayState() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productionId", shareTokenBean.getContentId());
        paramsMap.put("signType", "RES");
        getHttpData("/ely/production/hasPayed", paramsMap, new ResultCallback<PayStateBean>() {
            @Override
            public void onError(String errorCode, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String id, String message, PayStateBean data) {
                // Only the exact string "0" means unpaid and opens the buy dialog; any other
                // value, including null, counts as paid and opens the player directly.
                if ("0".equals(data.getHasPayed())) {
                    BuyProductDialog dialog = new BuyProductDialog(context);
                    dialog.setPayMoney(shareTokenBean.getVideoPrice());
                    dialog.setProductType(1);
                    // Buying from this dialog leads to requestPay, which uses the same content id.
                    dialog.setBuyListener(v -> requestPay());
                    dialog.show();
                } else {
                    jumpToProductDetail(data);
                }
            }
        });
    }

    /**
     * 购买商品
     */
    private void requestPay() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("productionId", shareTokenBean.getContentId());
        // ifFans is sent as "1" or "0", taken from the member flag.
        paramsMap.put("ifFans", shareTokenBean.isFansMember() ? "1" : "0");
        paramsMap.put("signType", "RES");
        getHttpData("/ely/production/payProduction", paramsMap, new ResultCallback<PayStateBean>() {
            @Override
            public void onError(String errorCode, String msg) {
                switch (errorCode) {
                    // These two error codes are handled like paySuccess "0": the recharge dialog
                    // opens instead of a toast.
                    case "101015":
                    case "101016":
                        showNoMoneyDialog();
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }

            @Override
            public void onResponse(String id, String message, PayStateBean data) {
                // paySuccess "0" opens recharge, "1" shows a success toast and opens the player,
                // and any other value shows the server's payMsg.
                switch (data.getPaySuccess()) {
                    case "0":
                        showNoMoneyDialog();
                        break;
                    case "1":
                        showToast(R.string.toast10);
                        jumpToProductDetail(data);
                        break;
                    default:
                        showToast(data.getPayMsg());
                        break;
                }
            }
        });
    }

    private void showNoMoneyDialog() {
        RechargeDialog dialog = new RechargeDialog(context);
        dialog.show();
    }

    private void jumpToProductDetail(PayStateBean data) {
        Bundle bundle = new Bundle();
        bundle.putString("DATA_ID", shareTokenBean.getContentId());
        // The play URL comes from CommonUtil.getPlayUrl, given the content id, the token's own
        // play URL and the pay state from whichever request succeeded.
        bundle.putString("VIDEO_URL", CommonUtil.getPlayUrl(shareTokenBean.getContentId(), shareTokenBean.getPlayUrl(), data));
        bundle.putBoolean("WANT_ADD_WATER_MARK", true);
        IntentUtil.gotoActivity(context, LookVideoQiNiuActivity.class, bundle);
    }

}
