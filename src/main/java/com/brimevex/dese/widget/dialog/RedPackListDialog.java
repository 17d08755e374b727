/*
 * Lists red packets in a paged list and lets the user claim one packet or all of them through HTTP
 * calls. Tapping a row claims that packet and shows a one-line result dialog. The claim-all button
 * uses a second endpoint and shows a result list built from per-type counts. After either claim
 * succeeds, the optional OnReceiveClick listener is told and this dialog dismisses itself.
 */
package com.brimevex.dese.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.databinding.DeseWidgetDialogRedpackListBinding;
import com.brimevex.dese.ui.home.adapter.HomeRedListAdapterOld;
import com.brimevex.dese.ui.home.bean.RedSystemReceive;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.bean.redpack.RedPackListBean;
import com.brimevex.http.bean.redpack.RedPacketSysReceive;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RedPackListDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Created in onCreate and reused both for the list passed to setData and for every page loaded
     * afterwards.
     */
    private HomeRedListAdapterOld mHomeAnchorAdapter;
    private DeseWidgetDialogRedpackListBinding binding;
    @Override
    protected ViewBinding getViewBinding() {
        binding = DeseWidgetDialogRedpackListBinding.inflate(getLayoutInflater());
        return binding;
    }

    public RedPackListDialog(@NonNull Context context) {
        super(context, R.style.dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mHomeAnchorAdapter = new HomeRedListAdapterOld(context);
        binding.MaxHeightRecyclerView.setVertucalItemDecoration(context, R.drawable.list_divider_red);
        binding.MaxHeightRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(context));
        // Paging is set up with 0 and 5, and pull-to-refresh is switched off. Page requests then
        // arrive through mOnRecyclerViewListener.
        binding.MaxHeightRecyclerView.initPageInfo(0, 5);
        binding.MaxHeightRecyclerView.setPullRefreshEnable(false);
        binding.MaxHeightRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        // A row tap passes the packet's tid, description and valid time to receive, which claims
        // that single packet.
        mHomeAnchorAdapter.setItemClickListener(new HomeRedListAdapterOld.ItemViewClick() {
            @Override
            public void onItemViewClick(View view, int position, String tid, String redPacketDescribe, String validTime) {
                receive(tid,redPacketDescribe, validTime);
            }
        });
        binding.imgReceive.setOnClickListener(this);
        binding.imgClose.setOnClickListener(this);
    }

    /**
     * Fills the list with data the caller has already fetched. Call after show(), because binding
     * is read here without a null check.
     */
    public void setData(List<RedPackBean> datas){
        binding.MaxHeightRecyclerView.refreshListDatas(datas, mHomeAnchorAdapter);
    }

    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int page, int totalCount, boolean headerOrFooter) {
            // The server page is the list's page plus two, so a callback with page 0 requests page
            // 2. totalCount is sent as pageSize.
            requestRedPackData(page + 2, totalCount);
        }

        @Override
        public void onDataEmptyCallback(boolean refresh) {
            if (!refresh){
                showToast(R.string.text81);
            }
        }
    };

    private void requestRedPackData(int page, int size){
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("pageSize", size);
        getHttpData("/ely/redPacket/list", param, new ResultCallback<RedPackListBean>() {
            @Override
            public void onError(String code, String message) {

            }

            @Override
            public void onResponse(String code, String message, RedPackListBean bean) {
                // The page is shown only when the response sets isShowRedPack; otherwise the list
                // stays as it was.
                if (bean.isShowRedPack()){
                    binding.MaxHeightRecyclerView.refreshListDatas(bean.getRedPackList(), mHomeAnchorAdapter);
                }
            }
        });
    }

    /**
     * Optional listener, told after any successful claim, single or all, before this dialog
     * dismisses.
     */
    public OnReceiveClick mOnReceiveClick;

    public void setOnReceiveClick(OnReceiveClick listener){
        mOnReceiveClick = listener;
    }

    /**
     * Claims one packet by tid. On failure the server message is shown as a toast and the dialog
     * stays open. On success the result dialog appears first, then the listener runs, then this
     * dialog closes.
     */
    private void receive(String tid, String redPacketDescribe, String validTime){
        Map<String, Object> param = new HashMap<>();
        param.put("tid", tid);
        getHttpData("/ely/redPacket/receive", param, new ResultCallback<RedPacketSysReceive>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, RedPacketSysReceive bean) {
                // A receiveCoin of zero or less picks the prop style in the result dialog.
                // The added amount is receiveCoin in the coin style and receiveProp in the prop style.
                String addNum = bean.getReceiveCoin() > 0 ? bean.getReceiveCoin()+"" : bean.getReceiveProp()+"";
                // For example, receiveCoin 50 gives "50" in coin style, while receiveCoin 0 with
                // receiveProp 3 gives "3" in prop style.
                showReceiveDialog(addNum, redPacketDescribe, validTime, bean.getReceiveCoin() <= 0);
                if (mOnReceiveClick != null){
                    mOnReceiveClick.OnReceiveClick();
                }
                dismiss();
            }
        });
    }

    /**
     * show() comes before setData because RedPackReceiveDialog writes into a binding that exists
     * only after onCreate has run. validTime goes into that dialog's bottomText parameter.
     */
    private void showReceiveDialog(String addGold, String redPacketDescribe, String validTime, boolean showType) {
        RedPackReceiveDialog dialog = new RedPackReceiveDialog(context);
        dialog.show();
        dialog.setData(addGold, validTime, showType, redPacketDescribe);
    }

    /**
     * Adds one row for each reward type whose count is above zero, in this fixed order: red-packet
     * prop, prop, gift, car. Counts of 3, 0, 2 and 1 give three rows, "+3", "+2" and "+1", laid
     * out in a two-column grid. If all counts are zero, the list is empty.
     */
    private void showReceiveListDialog(RedPacketSysReceive bean) {
        //判断道具是否大于0
        List<RedSystemReceive> list = new ArrayList<>();
        if (bean.getReceiveCoinProp() > 0){
            //红包道具
            RedSystemReceive redCoinProp = new RedSystemReceive();
            redCoinProp.setRedId(R.mipmap.hongbaoliebiao_icon_hongbao01);
            redCoinProp.setAddNum("+"+bean.getReceiveCoinProp());
            redCoinProp.setRedType(context.getString(R.string.text437));
            list.add(redCoinProp);
        }
        if (bean.getReceiveProp() > 0){
            //道具
            RedSystemReceive prop = new RedSystemReceive();
            prop.setRedId(R.mipmap.hongbaoliebiao_icon_daoju01);
            prop.setAddNum("+"+bean.getReceiveProp());
            prop.setRedType(context.getString(R.string.space_text10));
            list.add(prop);
        }
        if (bean.getReceiveGift() > 0){
            //礼物
            RedSystemReceive prop = new RedSystemReceive();
            prop.setRedId(R.mipmap.hongbaoliebiao_icon_gift01);
            prop.setAddNum("+"+bean.getReceiveGift());
            prop.setRedType(context.getString(R.string.space_text11));
            list.add(prop);
        }
        if (bean.getReceiveCar() > 0){
            //座驾
            RedSystemReceive prop = new RedSystemReceive();
            prop.setRedId(R.mipmap.hongbaoliebiao_icon_zuojia01);
            prop.setAddNum("+"+bean.getReceiveCar());
            prop.setRedType(context.getString(R.string.space_text12));
            list.add(prop);
        }

        RedPackListReceiveDialog dialog = new RedPackListReceiveDialog(context);
        dialog.show();
        dialog.setData(list);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgClose:
                dismiss();
                break;
            case R.id.imgReceive:
                // The button is disabled before the request so repeated taps cannot send several
                // claim-all calls. receiveAll enables it again after either an error or a success.
                binding.imgReceive.setEnabled(false);
                receiveAll();
                break;
            default: break;
        }
    }

    private void receiveAll(){
        Map<String, Object> param = new HashMap<>();
        getHttpData("/ely/redPacket/receiveAll", param, new ResultCallback<RedPacketSysReceive>() {
            @Override
            public void onError(String code, String message) {
                binding.imgReceive.setEnabled(true);
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, RedPacketSysReceive bean) {
                // On success, the result list is shown first, then the listener is told, then the
                // button is re-enabled, and finally the dialog closes.
                showReceiveListDialog(bean);
                if (mOnReceiveClick != null){
                    mOnReceiveClick.OnReceiveClick();
                }
                binding.imgReceive.setEnabled(true);
                dismiss();
            }
        });
    }

    @FunctionalInterface
    public interface OnReceiveClick{
        void OnReceiveClick();
    }
}
