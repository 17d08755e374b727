/*
 * Shows one backpack item's details and offers the actions that fit its commodity type. These are
 * renewing, using or taking off a car, wearing or removing a skin, opening a red pack, or deleting
 * an expired item. setBackpackBean is expected before show, which fills the texts and buttons from
 * the bean. Tapping the second option opens a ConfirmDialog or a RedPackUseDialog, and confirming
 * sends a request through getHttpData. A successful request closes this dialog, while an error
 * shows the server's message as a toast.
 */
package com.brimevex.dese.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DialogBackpackUseBinding;
import com.brimevex.dese.dialog.redpack.RedPackUseDialog;
import com.brimevex.http.bean.BackpackBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class BackpackUseDialog extends BaseDialog implements View.OnClickListener {

    private DialogBackpackUseBinding binding;

    /**
     * Set by setBackpackBean. show skips filling the views while it is null, and the option
     * handlers require it to be set.
     */
    private BackpackBean backpackBean;

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogBackpackUseBinding.inflate(getLayoutInflater());
        return binding;
    }

    public BackpackUseDialog(Context context) {
        super(context, R.style.default_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    public void setBackpackBean(BackpackBean backpackBean) {
        this.backpackBean = backpackBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getWindow() != null) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = (int) (0.8d * context.getResources().getDisplayMetrics().widthPixels);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            onWindowAttributesChanged(lp);
        }
        binding.viewBgTop.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvOption1.setOnClickListener(this);
        binding.tvOption2.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        if (null != backpackBean) {
            // The count is formatted into a string resource with an integer placeholder, so a
            // count of 3 fills that placeholder with 3.
            binding.tvCount.setText(context.getString(R.string.with_int_text0, backpackBean.getCount()));
            binding.tvExpireDay.setText(
                    backpackBean.isForever() ? "" : backpackBean.getExpireDay()
            );
            binding.tvShopName.setText(backpackBean.getName());
            binding.tvShopDesc.setText(backpackBean.getShopDesc());
            // Types handled are 2 for a car, 3 for a skin, 0 for other props and 1 for a red pack;
            // any other type leaves the option buttons as the layout defines them.
            switch (backpackBean.getCommodityType()) {
                case 2:   //座驾
                    binding.tvOption1.setText(R.string.text195);  //续费
                    binding.tvOption2.setText(backpackBean.isInUse() ? R.string.text196 : R.string.text167);  //卸载 使用
                    // Renewal is hidden for permanent items and for items that were received as
                    // presents.
                    binding.tvOption1.setVisibility(backpackBean.isForever() || backpackBean.isPresent() ? View.GONE : View.VISIBLE);
                    break;
                case 3:   //皮肤
                    binding.tvOption1.setText(R.string.text195);   //续费
                    binding.tvOption2.setText(backpackBean.isInUse() ? R.string.txet_cancelWearing : R.string.wearing); //取消佩戴 佩戴
                    binding.tvOption1.setVisibility(backpackBean.isForever() || backpackBean.isPresent() ? View.GONE : View.VISIBLE);
                    break;
                case 0:   //其它小道具
                    binding.tvOption1.setVisibility(View.GONE);
                    // Other props can only be deleted, and only once they have expired; otherwise
                    // no action button is shown.
                    binding.tvOption2.setVisibility(backpackBean.hasExpire() ? View.VISIBLE : View.GONE);
                    binding.tvOption2.setText(R.string.delete);
                    break;
                case 1:   //红包
                    binding.tvOption1.setVisibility(View.GONE);
                    // Red packs show delete once expired and use otherwise, matching the branch
                    // taken in onClick.
                    binding.tvOption2.setText(backpackBean.hasExpire() ? context.getString(R.string.delete)
                            : context.getString(R.string.use));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_option_2:
                // Order matters: red packs are checked first, then type 0 props, and everything
                // else (cars and skins) goes to the wear or remove confirmation.
                if (backpackBean.isRedPack()) {
                    if (backpackBean.hasExpire()) {  //红包已过期 删除
                        showDelDialog();
                    } else {  //红包
                        RedPackUseDialog redPackUseDialog = new RedPackUseDialog(context);
                        redPackUseDialog.refreshBean(backpackBean);
                        redPackUseDialog.show();
                    }
                } else if (backpackBean.getCommodityType() == 0) {  //其它小道具 已过期 删除
                    // A type 0 item only reaches here once expired, because its button is hidden
                    // before that.
                    showDelDialog();
                } else {
                    showChangeOrDownDialog();
                }
                break;
        }
    }

    //删除
    private void showDelDialog() {
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setContentFirst(context.getString(R.string.text551));
        dialog.setContentSecond(context.getString(R.string.dialog_text32));
        dialog.setConfirmListener((view) -> requestDel());
        dialog.show();
    }

    //卸载 or 使用
    private void showChangeOrDownDialog() {
        ConfirmDialog dialog = new ConfirmDialog(context);
        // Any item that is not a car is treated as a skin here.
        if (backpackBean.isCar()) {  //座驾
            if (backpackBean.isInUse()) {  //去卸载
                // The item name is formatted into an HTML string resource and shown as styled
                // text.
                dialog.setContentFirst(Html.fromHtml(context.getString(R.string.long_text7, backpackBean.getName())));
                dialog.setConfirmText(context.getString(R.string.text196));
            } else {  //去上车
                dialog.setContentFirst(Html.fromHtml(context.getString(R.string.long_text6, backpackBean.getName())));
                dialog.setConfirmText(context.getString(R.string.text167));
            }
        } else if (backpackBean.isInUse()) {  //皮肤 去卸载
            dialog.setContentFirst(Html.fromHtml(context.getString(R.string.txet_cancel_skin, backpackBean.getName())));
            dialog.setConfirmText(context.getString(R.string.txet_cancelWearing));
        } else {  //去佩戴
            dialog.setContentFirst(Html.fromHtml(context.getString(R.string.text_wearing_skin, backpackBean.getName())));
            dialog.setConfirmText(context.getString(R.string.wearing));
        }
        // Confirming sends the wear request; this dialog stays open until the server answers.
        dialog.setConfirmListener((view) -> requestSwitchWare());
        dialog.show();
    }

    //删除
    private void requestDel() {
        Map<String, Object> params = new HashMap<>();
        // The deletion identifies the item by both its price id, sent as the sku code, and its
        // backpack entry id.
        params.put("skuCode", backpackBean.getPriceId());
        params.put("pkgId", backpackBean.getId());   //背包道具id
        getHttpData("/ely/deseShop/deleteExpireProp", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String url, String desc, String data) {
                // The dialog closes only on success; on error it stays open and shows the toast.
                dismiss();
            }
        });
    }

    //上下车|更换皮肤
    private void requestSwitchWare() {
        Map<String, Object> params = new HashMap<>();
        params.put("pkgId", backpackBean.getId());   //背包道具id
        // Inverts the current state: an item that is not in use sends 1 to wear it, and one in use
        // sends 0 to take it off.
        params.put("inuse", !backpackBean.isInUse() ? 1 : 0);   //1-使用 0-卸下
        getHttpData(
                "/ely/deseUserPkg/wearProp",
                params,
                new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(String url, String desc, String data) {
                        dismiss();
                    }
                }
        );
    }
}
