/*
 * Shows a paged two-column grid of backpack items for one commodity type (0 to 3) and handles taps
 * on each card's buttons and image. RefreshRecyclerView asks MyLoadDataCallback for pages, which
 * go to requestDataList; each response is merged into dataList, the list the adapter also renders.
 * Taps open confirm, VIP, buy or red-packet screens, and each successful wear, select or delete
 * request reloads from the first page. setCommodityType has to be called before onLazyInitView,
 * because the adapter copies the type when it is built there. backPackTotalBean keeps the last
 * page response for the red-packet screen.
 */
package com.brimevex.dese.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.BackPackOldAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.MyOnChildViewClickListener;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.dialog.BuyCarDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.ui.me.fragment.SendRedPackOldFragment;
import com.brimevex.dese.widget.dialog.VIPCarDialog;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.BackPackOldBean;
import com.brimevex.http.bean.BackPackTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BackPackOldFragment extends BaseFragment<FragmentListBinding> implements MyOnChildViewClickListener {

    /**
     * Chooses the prodType sent to the server, the empty-state picture and text, and which branch
     * a tap follows. It stays 0 unless setCommodityType is called. The adapter keeps its own copy
     * from onLazyInitView, so a later change reaches requests but not the adapter.
     */
    private int commodityType;

    private BackPackOldAdapter adapter;
    /**
     * The same instance is handed to the adapter and to loadFinishAndRefresh, so adapter positions
     * index straight into it in onChildViewClick.
     */
    private final List<BackPackOldBean> dataList = new ArrayList<>();

    /**
     * Adapts the list's page requests to requestDataList. pageIndex starts at 0, and firstPage is
     * not used because index 0 already marks the first page.
     */
    private class MyLoadDataCallback implements RefreshRecyclerView.LoadDataCallback {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean firstPage) {
            requestDataList(pageIndex, pageSize);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        // parseColor reads this as #AARRGGBB, so the alpha ff makes the background opaque.
        mBinding.recyclerView.setBackgroundColor(Color.parseColor("#fff5f5f5"));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        MyItemDecoration itemDecoration = new MyItemDecoration(_mActivity);
        itemDecoration.setRecyclerVertical(15);
        itemDecoration.setRecyclerHorizontal(15);
        itemDecoration.setVerticalMargin(10);
        itemDecoration.setHorizontalMargin(10);

        // The adapter is built here, not in initViews, so it takes whatever commodityType was at
        // lazy-init time.
        adapter = new BackPackOldAdapter(commodityType, _mActivity, dataList);
        adapter.setOnChildClickListener(this);
        // The progress view stays up until the first response calls showError or showContent.
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        // Two cards per row.
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        mBinding.recyclerView.setLoadDataCallback(new MyLoadDataCallback());
        mBinding.recyclerView.setAdapter(adapter);
        // Starts loading at page index 0, which requestDataList sends as pageNum 1.
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    public void onChildViewClick(View view, int position) {
        // Both guards keep dataList.get from throwing when the list is empty or when no adapter
        // position exists (NO_POSITION).
        if (dataList.size() == 0) {
            return;
        }
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        BackPackOldBean bean = dataList.get(position);
        // Dispatches on which child view of the card was tapped. Ids not listed here do nothing.
        switch (view.getId()) {
            // Both this button and the forever or restrict case of tv_btn_1 lead to the same wear
            // or select confirmation.
            case R.id.tv_btn_2:
                if (bean.hasExpire()) {//true 已过期
                    return;
                }
                showChangeOrDownDialog(bean);
                break;
            case R.id.imgDel:
                showDelDialog(bean);
                break;
            // Only the type-0 item with code seniorUserAuthCard reacts to an image tap. Every
            // other image tap falls through to break.
            case R.id.iv_commodity:
                if (this.commodityType == 0) {//能量道具
                    if ("seniorUserAuthCard".equals(bean.getCommodityBean().getCode())) {
                        showHintDialog();
                    }
                }
                break;
            // Red packets either get the delete prompt when expired or open
            // SendRedPackOldFragment. The limit comes from backPackTotalBean, which onResponse
            // sets before any row reaches dataList, so it is non-null once a row can be tapped.
            case R.id.tv_btn_1:
                if (this.commodityType == 1) {//红包
                    if (bean.hasExpire()) {//true 已过期
                        showDelDialog(bean);
                    } else {//没有过期
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("BACKPACK_INFO", bean);
                        bundle.putParcelable("RED_PACK_HOME_PAGE_LIMIT", backPackTotalBean.getRedPackHomePageLimit());
                        BaseFragmentActivity.startCommonActivity(_mActivity, SendRedPackOldFragment.class, false, bundle);
                    }
                } else {
                    // Items that are forever or restricted get the wear or select dialog. Other
                    // items go to the purchase dialog, gated for VIP-only goods.
                    if (bean.isForever() || bean.isRestrict()) {
                        if (bean.hasExpire()) {//true 已过期
                            return;
                        }
                        showChangeOrDownDialog(bean);
                    } else {
                        //先判断是否为VIP专属道具，如果是的话，判断当前用户是否为VIP，不是的话，弹出提示
                        if (bean.isForVIP()) {
                            if (!ZhAccount.getInstance().getLoginUserBean().isVIP()) {
                                showVIPDialog();
                                return;
                            }
                        }
                        // The dialog gets the commodity and is told to show the gold amount.
                        BuyCarDialog dialog = new BuyCarDialog(_mActivity);
                        dialog.setCommodityBean(bean.getCommodityBean());
                        dialog.setWantShowGoldNum(true);
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Asks for confirmation and sends the delete request only when the user confirms.
     */
    private void showDelDialog(BackPackOldBean bean) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(getString(R.string.text551));
        confirmDialog.setContentSecond(getString(R.string.dialog_text32));
        confirmDialog.setConfirmListener(view -> {
            requestDel(bean);
        });
        confirmDialog.show();
    }

    /**
     * An information dialog whose confirm button only closes it.
     */
    private void showHintDialog() {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(getString(R.string.credit_text22));
        confirmDialog.setContentSecond(getString(R.string.credit_text23));
        confirmDialog.setConfirmListener(view -> {
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    /**
     * Must run before onLazyInitView for the adapter to see the type. requestDataList reads the
     * field on every page.
     */
    public void setCommodityType(int type) {
        this.commodityType = type;
    }

    /**
     * Builds the query for one page. The zero-based index becomes a one-based pageNum, so index 2
     * with pageSize 20 sends pageNum 3, pageSize 20. A type outside 0 to 3 sends no prodType at
     * all.
     */
    private void requestDataList(int index, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", index + 1);
        params.put("pageSize", pageSize);
        params.put("findType", "bag");
        switch (commodityType) {
            case 0://能量道具
                params.put("prodType", "prop");
                break;
            case 1://红包
                params.put("prodType", "redPacket");
                break;
            case 2://座驾
                params.put("prodType", "car");
                break;
            case 3:
                //皮肤道具
                params.put("prodType", "skin");
                break;
        }
        getHttpData("/ely/deseUserCar/myCars", params, new ResultCallback<BackPackTotalBean>() {
            @Override
            public void onError(String errCode, String msg) {
                // A failure on the first page replaces the list with the error view. A failure on
                // a later page only shows a toast and keeps the items already loaded.
                // resetLoadState then lets the list request again.
                if (index == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, BackPackTotalBean result) {
                // Stored on every successful page, so the red-packet limit reflects the latest
                // response.
                backPackTotalBean = result;
                List<BackPackOldBean> tempList = result.getBackPackInfoList();
                // An empty first page picks a per-type picture and message. Types 0 and 3 share
                // the same picture.
                if (index == 0 && tempList.size() == 0) {
                    switch (commodityType) {
                        case 0://能量道具
                            mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_daoju);
                            mBinding.recyclerView.showError(getString(R.string.text126));
                            break;
                        case 1://红包
                            mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_beibaohongbao);
                            mBinding.recyclerView.showError(getString(R.string.text127));
                            break;
                        case 2://座驾
                            mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_beibaozuojia);
                            mBinding.recyclerView.showError(getString(R.string.text1557));
                            break;
                        case 3://皮肤道具
                            mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_daoju);
                            mBinding.recyclerView.showError(getString(R.string.text_noskin_tips));
                            break;
                    }
                }
                // showContent is only called when items arrived. loadFinishAndRefresh runs in both
                // cases, so an empty page still reaches dataList and the adapter.
                if (tempList.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, tempList, adapter);
            }
        });
    }

    /**
     * Null until the first successful list response.
     */
    private BackPackTotalBean backPackTotalBean;

    /**
     * Cancel and outside taps only close the dialog. The ensure button closes it and opens
     * CommonBannerWebFragment with the URL stored under VIP_ENTER.
     */
    private void showVIPDialog() {
        VIPCarDialog dialog = new VIPCarDialog(getContext());
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setEnsureListener(view -> {
            dialog.dismiss();
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", SPUtil.getString(_mActivity, "VIP_ENTER"));
            BaseFragmentActivity.startCommonActivity(_mActivity, CommonBannerWebFragment.class, false, bundle);
        });
        dialog.setCancelListener(view -> dialog.dismiss());
    }

    /**
     * The texts start as long_text7 and text196, which types 0 and 1 keep. Cars switch on isSelect
     * and skins switch on isInuse to choose between two prompt and button texts.
     */
    private void showChangeOrDownDialog(BackPackOldBean bean) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        String content1 = getString(R.string.long_text7, bean.getCommodityBean().getName());
        String content2 = getString(R.string.text196);
        switch (commodityType) {
            case 2://座驾
                if (bean.isSelect()) {
                    content1 = getString(R.string.long_text7, bean.getCommodityBean().getName());
                    content2 = getString(R.string.text196);
                } else {
                    content1 = getString(R.string.long_text6, bean.getCommodityBean().getName());
                    content2 = getString(R.string.text167);
                }
                break;
            case 3://皮肤
                if (bean.isInuse()) {
                    content1 = getString(R.string.txet_cancel_skin, bean.getCommodityBean().getName());
                    content2 = getString(R.string.txet_cancelWearing);
                } else {
                    content1 = getString(R.string.text_wearing_skin, bean.getCommodityBean().getName());
                    content2 = getString(R.string.wearing);
                }
                break;
        }
        // Html.fromHtml lets the prompt string carry markup around the item name.
        confirmDialog.setContentFirst(Html.fromHtml(content1));
        confirmDialog.setConfirmText(content2);
        confirmDialog.setConfirmListener(view -> {
            // The endpoint follows bean.isSkin() rather than commodityType.
            if (bean.isSkin()) {//皮肤的穿戴
                requestSkinWearprop(bean);
            } else {//座驾或者道具的请求
                requestChangeOrDown(bean);
            }
        });
        confirmDialog.show();
    }

    /**
     * Toggles a skin. takeOn is 0 when the skin is in use and 1 when it is not, so tapping a worn
     * skin sends 0.
     */
    private void requestSkinWearprop(BackPackOldBean bean) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("carId", bean.getCommodityBean().getId());
        params.put("takeOn", bean.isInuse() ? 0 : 1);
        getHttpData("/ely/deseUserCar/wearProp", params, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String msg) {
                dismissTips();
                // These two codes open the VIP dialog instead of a toast. Any other code shows the
                // server message.
                switch (errCode) {
                    case "101021":
                    case "101031":
                        showVIPDialog();
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }

            @Override
            public void onResponse(String code, String msg, String result) {
                dismissTips();
                // Reloads from page one so every card shows the new worn state.
                mBinding.recyclerView.requestFirstPage();
            }
        });
    }

    /**
     * Toggles the selected car or prop, with the same error handling as requestSkinWearprop.
     */
    private void requestChangeOrDown(BackPackOldBean bean) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        // An already selected item sends an empty carId. Otherwise the commodity id is sent.
        params.put("carId", bean.isSelect() ? "" : bean.getCommodityBean().getId());
        getHttpData("/ely/deseUserCar/selectCar", params, "selectCars", new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String msg) {
                dismissTips();
                switch (errCode) {
                    case "101021":
                    case "101031":
                        showVIPDialog();
                        break;
                    default:
                        showToast(msg);
                        break;
                }
            }

            @Override
            public void onResponse(String code, String msg, String result) {
                dismissTips();
                mBinding.recyclerView.requestFirstPage();
            }
        });
    }

    /**
     * Removes a backpack entry by the entry's own id, not its commodity id. On success the list is
     * reloaded from page one.
     */
    private void requestDel(BackPackOldBean bean) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("id", bean.getId());
        getHttpData("/ely/deseUserCar/deleteExpireProp", params, new ResultCallback<String>() {
            @Override
            public void onError(String errCode, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String result) {
                dismissTips();
                mBinding.recyclerView.requestFirstPage();
            }
        });
    }
}
