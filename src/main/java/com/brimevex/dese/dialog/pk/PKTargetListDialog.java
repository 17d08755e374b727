/*
 * Shows a bottom dialog where the user picks a line from a grid, sees the PK targets on that line
 * and switches PK acceptance on or off. Each show() fetches the line list and the switch state.
 * The line-list response fills the grid with the first three lines or all of them, then calls
 * requestTargetList with the current lineCode. Tapping a grid cell updates lineCode, sdkType and
 * isPk and reloads the targets. Tapping a target's start button dismisses the dialog and passes
 * the current isAcceptPK and that target to OnPKClickListener; the info panel and the rule web
 * page take turns being visible.
 */
package com.brimevex.dese.dialog.pk;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.PKTargetListHeadAdapter;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.PKHonorRankBean;
import com.brimevex.dese.databinding.DialogPkTargetListBinding;
import com.brimevex.dese.databinding.ItemLivePkTargetListBinding;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.SystemUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.bean.live.LiveRouteBean;
import com.brimevex.http.bean.pk.PKTargetBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * PK目标列表选择弹框
 * PKTargetListDialog
 */
public class PKTargetListDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Set only in getViewBinding; every other method reaches its views through this field.
     */
    private DialogPkTargetListBinding binding;
    private final String roomId;
    /** 是否接受PK */
    private boolean isAcceptPK = true;
    /**
     * Bound to dataList once in onCreate, so target reloads change that list in place rather than
     * replacing it.
     */
    private AnchorAdapter adapter;
    private final List<PKTargetBean> dataList = new ArrayList<>();
    /**
     * Starts as the value given to setRequestData and is replaced by the tapped line's code; both
     * the line request and the target request send it.
     */
    private String lineCode;
    /**
     * Starts from setRequestData and is replaced on a line tap, but only the line-list request
     * sends it.
     */
    private String sdkType;
    private OnPKClickListener onPKClickListener;
    private PKTargetListHeadAdapter pkTargetListHeadAdapter;
    /**
     * Index into allRouteList of the highlighted cell; requestLiveRouteList resets it to 0, and a
     * tap on the same index is ignored.
     */
    private int lastPosition;
    /**
     * pkFlag of the selected line; it picks the empty-list text and decides whether the switch
     * toggle shows a toast.
     */
    private boolean isPk = false;
    /**
     * Full server list; grid positions index into it whether the grid shows all lines or only the
     * first three.
     */
    private final List<LiveRouteBean> allRouteList = new ArrayList<>(); // 所有的路线列表
    /**
     * Holds at most the first three lines; getRouteList refills and returns this same instance,
     * which becomes the collapsed grid data.
     */
    private final List<LiveRouteBean> tempRouteList = new ArrayList<>(); // 临时路线列表
    private View.OnClickListener onPoolClickListener;

    @Override
    protected ViewBinding getViewBinding() {
        // Inflates once and keeps the binding so onCreate and the callbacks can use it.
        binding = DialogPkTargetListBinding.inflate(getLayoutInflater());
        return binding;
    }

    public PKTargetListDialog(Context context, String roomId) {
        super(context, R.style.default_dialog_style);
        this.roomId = roomId;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * 设置请求数据
     *
     * @param lineCode 本地默认的线路 对应服务器的线路数据
     * @param sdkType  本地默认的线路 对应服务器的线路数据
     */
    public void setRequestData(String lineCode, String sdkType) {
        // Call before show(), because the first line-list and target requests send whatever values
        // are stored here at that moment.
        this.lineCode = lineCode;
        this.sdkType = sdkType;
    }

    public void setOnPKClickListener(OnPKClickListener onPKClickListener) {
        this.onPKClickListener = onPKClickListener;
    }

    public void setOnPoolClickListener(View.OnClickListener onPoolClickListener) {
        this.onPoolClickListener = onPoolClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the dialog full width, 80 percent of screen height and anchored to the bottom; for
        // example, a 2000 px tall screen gives a 1600 px dialog.
        if (getWindow() != null) {
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.8f);
            layoutParams.gravity = Gravity.BOTTOM;
            onWindowAttributesChanged(layoutParams);
        }
        binding.groupRoute.setVisibility(View.VISIBLE);
        binding.tvRouteMore.setVisibility(View.VISIBLE);
        adapter = new AnchorAdapter(context, dataList);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Pull-to-refresh reloads only the target list for the current lineCode; the page
        // arguments are ignored and load-more is turned off, so the list is fetched as one piece.
        binding.recyclerView.setLoadDataCallback((page, pageSize, isSilence) -> requestTargetList());
        binding.recyclerView.setPullUpLoadMoreEnable(false);
        binding.recyclerView.setAdapter(adapter);

        pkTargetListHeadAdapter = new PKTargetListHeadAdapter(context);
        binding.recyclerViewRoute.setLayoutManager(new GridLayoutManager(context, 3));
        binding.recyclerViewRoute.setAdapter(pkTargetListHeadAdapter);

        binding.ivClose.setOnClickListener(this);
        binding.clInfo.setOnClickListener(this);
        binding.ivPkSwitch.setOnClickListener(this);
        binding.tvEnterPool.setOnClickListener(this);
        binding.tvRouteMore.setOnClickListener(this);
        binding.tvNull.setOnClickListener(this);
        // The grid click handler is attached here, and the rule URL is fetched once per onCreate,
        // while lines and switch state are fetched again on every show().
        onHeadItemClick();
        requestRuleUrl();
    }

    @Override
    public void show() {
        super.show();
        // Each show reloads the lines, which in turn reloads the targets, and reads the switch
        // state again.
        requestLiveRouteList();
        requestSwitchState();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_close) {
            // The close button works as back: from the rule page it returns to the info panel, and
            // only from the info panel does it dismiss.
            if (binding.wvRule.getVisibility() == View.VISIBLE) {// h5规则页-->主播数据页
                binding.clInfo.setVisibility(View.VISIBLE);
                binding.wvRule.setVisibility(View.GONE);
            } else { // 主播数据页-->关闭弹窗
                dismiss();
            }
        } else if (viewId == R.id.iv_pk_switch) {
            requestOpenOrClosePK();
        } else if (viewId == R.id.cl_info) { // 规则提示 数据页->规则页
            binding.clInfo.setVisibility(View.GONE);
            binding.wvRule.setVisibility(View.VISIBLE);
        } else if (viewId == R.id.tv_enter_pool) {// 关闭弹窗并回调进入池点击
            dismiss();
            if (onPoolClickListener != null) {
                onPoolClickListener.onClick(v);
            }
        } else if (viewId == R.id.tv_null) {// 刷新页面
            requestLiveRouteList();
        } else if (viewId == R.id.tv_route_more) {// 线路更多
            // Toggles expand and collapse. For example, with 5 lines the collapsed grid holds 3
            // entries, so a tap shows all 5; the next tap sees 5 entries and goes back to
            // tempRouteList. With 3 or fewer lines the button is hidden, see requestLiveRouteList.
            if (pkTargetListHeadAdapter.getListSize() == 3 && allRouteList.size() > 3) {
                binding.tvRouteMore.setText(context.getString(R.string.text209));
                binding.tvRouteMore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_route_up,0);
                pkTargetListHeadAdapter.setDataList(allRouteList);
            } else {
                binding.tvRouteMore.setText(context.getString(R.string.livee_route_more));
                binding.tvRouteMore.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_route_down,0);
                pkTargetListHeadAdapter.setDataList(tempRouteList);
            }
        }
    }

    private void onHeadItemClick() {
        pkTargetListHeadAdapter.setOnItemClick(new PKTargetListHeadAdapter.OnItemClick() {
            @Override
            public void onItemClick(View v, int pos) {
                // Ignores a tap on the already selected cell, so the same target list is not
                // requested twice.
                if (lastPosition == pos) return;// 当前已选择不响应点击
                pkTargetListHeadAdapter.setPickPosition(pos);
                lastPosition = pos;
                // pos is valid in allRouteList for both grid states because the collapsed list is
                // a prefix of the full one.
                LiveRouteBean liveRoute = allRouteList.get(pos);
                lineCode = liveRoute.getLineCode();
                sdkType = liveRoute.getSdkType();
                isPk = liveRoute.getPkFlag();
                requestTargetList();
            }
        });
    }

    /**
     * 请求h5规则链接
     */
    private void requestRuleUrl() {
        Map<String, Object> params = new HashMap<>();
        // Calls the rank endpoint with first-page parameters only to read pkRulesH5; the rest of
        // the rank data is not used.
        params.put("type", "none");
        params.put("periodNeerCur", "0");
        params.put("ownerId", ZhAccount.getInstance().getUserId());
        params.put("pageNum", 1);
        params.put("pageSize", 10);
        getHttpData("/ely/pkRoom/pkRank", params, new ResultCallback<PKHonorRankBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, PKHonorRankBean bean) {
                // If the bean or its rule URL is empty, the rule web view stays unloaded.
                if (bean == null) {
                    return;
                }
                if (!TextUtils.isEmpty(bean.getPkRulesH5())) {
                    binding.wvRule.loadUrl(bean.getPkRulesH5());
                }
            }
        });
    }

    /**
     * 获取pk目标列表
     */
    private void requestTargetList() {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("lineCode", lineCode);
        getHttpData("/ely/pk/getPkUserList", params, "list", new ResultCallback<List<PKTargetBean>>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, List<PKTargetBean> list) {
                // Clears and refills the list that the adapter shares, so notifyDataSetChanged
                // redraws from the new content.
                dataList.clear();
                if (list != null) {
                    dataList.addAll(list);
                }
                adapter.notifyDataSetChanged();
                binding.recyclerView.resetLoadState();
                // A null or empty response hides the list and shows tvNull. Its text depends on
                // isPk, and tapping it reloads the lines and then the targets.
                binding.recyclerView.setVisibility(list != null && list.size() > 0 ? View.VISIBLE : View.GONE);
                binding.tvNull.setVisibility(list != null && list.size() > 0 ? View.GONE : View.VISIBLE);
                binding.tvNull.setText(isPk ? context.getString(R.string.no_pk): context.getString(R.string.rounte_ban_pk));
            }
        });
    }

    /**
     * 查询线路列表
     * */
    private void requestLiveRouteList(){
        // Each refresh shows the more button and highlights the first cell again, matching isPk,
        // which is later read from list.get(0).
        binding.groupRoute.setVisibility(View.VISIBLE);
        binding.tvRouteMore.setVisibility(View.VISIBLE);// 每次刷新 默认摁照更多显示
        lastPosition = 0;
        pkTargetListHeadAdapter.setPickPosition(0);
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        params.put("lineCode", lineCode);
        params.put("sdkType", sdkType);
        params.put("qd", SystemUtil.getUmengChannel(context));
        params.put("sysType", "android");
        getHttpData("/ely/liveVideo/queryPKLineList", params, "lines", new ResultCallback<List<LiveRouteBean>>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, List<LiveRouteBean> list) {
                if (list != null && list.size() > 0) {
                    // The more button is kept only when there are more than three lines, for
                    // example visible for 4 and hidden for 3.
                    binding.tvRouteMore.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
                    binding.tvRouteMore.setText(context.getString(R.string.livee_route_more));
                    // The current-line label always shows the first entry's name, formatted as
                    // HTML from the string resource.
                    binding.tvNowRoute.setText(Html.fromHtml(context.getString(R.string.livee_route_now
                            , list.get(0).getLineName())));
                    allRouteList.clear();
                    allRouteList.addAll(list);
                    pkTargetListHeadAdapter.setDataList(getRouteList(list));
                    isPk = list.get(0).getPkFlag();
                }
                // Runs even when the line list is null or empty, so the target list still
                // refreshes with the lineCode already held.
                requestTargetList();
            }
        });
    }

    /**
     * 获取路线列表
     * @param list 全部线路数据列表
     */
    private List<LiveRouteBean> getRouteList(List<LiveRouteBean> list){
        // Returns at most three entries in server order; for example, 5 lines give entries 0 to 2,
        // and 2 lines give both.
        tempRouteList.clear();
        if (list.size() > 3){
            for (int i=0; i<3; i++){
                tempRouteList.add(list.get(i));
            }
        } else {
            tempRouteList.addAll(list);
        }
        return tempRouteList;
    }

    /**
     * 请求pk开关
     */
    private void requestSwitchState() {
        Map<String, Object> params = new HashMap<>();
        getHttpData("/ely/pk/ifClosePk", params, "ifClosePk", new ResultCallback<Integer>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, Integer obj) {
                // Only an explicit 0 means accepting; null or any other value shows the switch as
                // closed.
                isAcceptPK = obj != null && obj == 0;
                binding.ivPkSwitch.setImageResource(isAcceptPK ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
            }
        });
    }

    /**
     * 开关pk
     */
    private void requestOpenOrClosePK() {
        Map<String, Object> params = new HashMap<>();
        params.put("todoCode", "NOT_TODO_PK");
        // Sends 1 while currently accepting and 0 otherwise; the local flag flips only in
        // onResponse, so a failed request leaves the switch icon unchanged.
        params.put("status", isAcceptPK ? 1 : 0);
        getHttpData("/ely/tfTodo/todo", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, String s) {
                isAcceptPK = !isAcceptPK;
                binding.ivPkSwitch.setImageResource(isAcceptPK ? R.drawable.ic_switch_open : R.drawable.ic_switch_close);
                // The open or close toast appears only when the selected line has pkFlag set; the
                // icon updates either way.
                if (isPk){
                    showToast(isAcceptPK ?
                            context.getString(R.string.rounte_open_pk):
                            context.getString(R.string.rounte_close_pk));
                }
            }
        });
    }

    /**
     * Inner adapter that reads the dialog's target list and, from its view holders, calls the
     * dialog's dismiss and OnPKClickListener.
     */
    class AnchorAdapter extends RecyclerView.Adapter<AnchorAdapter.ViewHolder> {
        private final Context context;
        private final List<PKTargetBean> dataList;

        private AnchorAdapter(Context context, List<PKTargetBean> dataList) {
            this.context = context;
            this.dataList = dataList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_pk_target_list, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows name, level, the hot count in orange followed by a suffix string, and
            // a circular avatar with a default placeholder.
            PKTargetBean bean = dataList.get(position);
            UserBean user = bean.getUser();
            holder.itebinding.tvNickname.setText(user.getUserName());
            holder.itebinding.viewLevel.setUserLevel(user.getUserLevel());
            MySpanBuilder spanBuilder = new MySpanBuilder();
            spanBuilder.appendColor(bean.getHotCount(), 0xFFFF7E4B);
            spanBuilder.append(context.getString(R.string.text179));
            holder.itebinding .tvHotCount.setText(spanBuilder);
            ImageLoaderUtils.getInstance().loadCircle(context, user.getAvatarUrl(), R.drawable.ic_head_default, holder.itebinding.ivHead);
        }

        @Override
        public int getItemCount() {
            return dataList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            ItemLivePkTargetListBinding itebinding;

            private ViewHolder(@NonNull View itemView) {
                super(itemView);
                itebinding = ItemLivePkTargetListBinding.bind(itemView);
                itebinding.tvStartPk.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Ignores taps on a row with no adapter position, for example while the list is
                // being rebuilt, so dataList.get is not called with -1.
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                // Dismisses first, then reports the isAcceptPK value at tap time along with the
                // tapped target.
                dismiss();
                if (onPKClickListener != null) {
                    onPKClickListener.onClick(isAcceptPK, dataList.get(getAdapterPosition()));
                }
            }
        }
    }

    /**
     * Single-method callback, so callers can pass a lambda for the start button tap.
     */
    @FunctionalInterface
    public interface OnPKClickListener {
        /**
         * PK点击事件
         *
         * @param isAcceptPK 是否允许PK
         * @param bean       pk 目标
         */
        void onClick(boolean isAcceptPK, PKTargetBean bean);
    }
}
