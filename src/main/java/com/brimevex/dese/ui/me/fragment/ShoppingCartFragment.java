/*
 * Runs the cart screen. It loads the cart, shows one row per item and keeps the price bar in step
 * with the server. getList fetches the rows, and initUI copies them into both the adapter and
 * mShoppingCartBeanList, which every row, swipe and button handler indexes by position. Ticking a
 * row, ticking select-all or changing a quantity sends a request, and the totals that come back
 * are drawn by setPrice. The title's right button toggles isManaging. That flag, together with the
 * confirm button's tag, decides whether the confirm button places an order or deletes the selected
 * rows after a confirmation dialog.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.widget.DefaultItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseFragmentMeShoppingcartBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventRefShopCar;
import com.brimevex.dese.ui.me.adapter.ShoppingCartAdapter;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.OrderDetailBean;
import com.brimevex.http.bean.ShoppingCartListBean;
import com.brimevex.http.bean.TotalMoneyBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingCartFragment extends BaseFragment<DeseFragmentMeShoppingcartBinding> {


    private ShoppingCartAdapter mShoppingCartAdapter = null;

    /**
     * Fragment-side copy of the adapter's rows. The select flags and quantities are edited here
     * first and then pushed back with setListData.
     */
    private List<ShoppingCartListBean> mShoppingCartBeanList = new ArrayList<ShoppingCartListBean>();


    private boolean isManaging;//是否在管理

    /**
     * While true, the select-all box is being set from loaded data and its listener does nothing.
     */
    private boolean isSettingPick;


    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Posts a cart-refresh event whenever this screen stops being visible, so subscribers can
        // reload cart data.
        EventBusUtil.getInstance().post(new EventRefShopCar());
    }

    @Override
    protected void initViews(View mRoot) {
        setHeader();
        LinearLayoutManager layoutManager = new LinearLayoutManager(_mActivity);
        mBinding.recyclerView.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#f4f4f4")));
        mBinding.recyclerView.setLayoutManager(layoutManager);

        // The adapter is kept across view re-creation. It is only attached to the RecyclerView by
        // initUI on the first load.
        if (mShoppingCartAdapter == null) {
            mShoppingCartAdapter = new ShoppingCartAdapter();
        }

        itemOnclick();
        getList(true);

    }

    @Override
    protected DeseFragmentMeShoppingcartBinding setViewBinding() {
        return DeseFragmentMeShoppingcartBinding.inflate(getLayoutInflater());
    }

    private void setHeader() {
        // Tag 2 marks order mode and tag 1 marks delete mode. onViewClick casts this tag to int,
        // so it has to be set before the first click.
        mBinding.deseIncludeMarketConfirmOrder.btnConfirm.setTag(2);
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text333));
        titleView.setRightText(getString(R.string.manage));
        titleView.setRightClickListener(view ->  setDelState());
    }
    /**
     * Flips between order mode and batch-delete mode. The price text is hidden while deleting,
     * because totals do not matter when choosing rows to remove.
     */
    private void setDelState(){
        if (isManaging){
            isManaging =false;
            mBinding.deseIncludeMarketConfirmOrder.btnConfirm.setText(getString(R.string.text495));
            mBinding.deseIncludeMarketConfirmOrder.btnConfirm.setTag(2);
            mBinding.deseIncludeMarketConfirmOrder.tvPrice.setVisibility(View.VISIBLE);
            titleView.setRightText(getString(R.string.manage));
        }else {
            isManaging =true;
            //设置批量删除的状态
            mBinding.deseIncludeMarketConfirmOrder.btnConfirm.setText(getString(R.string.delete));
            mBinding.deseIncludeMarketConfirmOrder.btnConfirm.setTag(1);
            mBinding.deseIncludeMarketConfirmOrder.tvPrice.setVisibility(View.GONE);
            titleView.setRightText(getString(R.string.complete));
        }
    }

    /**
     * 条目按钮监听事件
     */
    private void itemOnclick() {

        if (mShoppingCartAdapter != null)
            mShoppingCartAdapter.setItemClickListener(new ShoppingCartAdapter.ItemShoppingCartViewClick() {
                @Override
                public void onPickViewClick(int position, int isSelect, String shoppingCardId) {
                    // The local flag is set before the request so that the later setListData in
                    // getShoppingCartSelect shows the new state.
                    mShoppingCartBeanList.get(position).setIsSelect(isSelect);
                    //点击多选框执行请求
                    getShoppingCartSelect(isSelect, shoppingCardId);
                }
                @Override
                public void onAddNum(TextView mTextView, int position, String shoppingCartId, int numCurrent) {
                    //加号
                    shoppingCartModification(shoppingCartId, numCurrent + 1, mShoppingCartBeanList.get(position).getIsSelect(), position);
                }

                @Override
                public void onSUBNum(TextView mTextView, int position, String shoppingCartId, int numCurrent) {
                    //减号
                    if (numCurrent - 1 <= 0) {
                        delOne(mShoppingCartBeanList.get(position).getTid());
                    } else {
                        shoppingCartModification(shoppingCartId, numCurrent - 1, mShoppingCartBeanList.get(position).getIsSelect(), position);
                    }
                }
            });
    }

    /**
     * 获取列表
     *
     */
    private void getList(boolean isFrist) {
        Map<String, Object> map = new HashMap<>();
        // Only the first page of 10 rows is requested, and no further pages are ever asked for
        // here.
        map.put("page", 0);
        map.put("pageSize", 10);
        getHttpData("/ely/shoppingCart/list", map, new ResultCallback<OrderDetailBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, OrderDetailBean dataInfo) {
                initUI(dataInfo,isFrist);
            }
        });
    }


    /**
     * 设置数据
     */
    private void initUI(OrderDetailBean orderDetailBean, boolean isFrist) {
        if (orderDetailBean.getProductList() != null) {
            if (orderDetailBean.getProductList().size() > 0) {
                mBinding.rlNull.setVisibility(View.GONE);
                mShoppingCartAdapter.setListData(orderDetailBean.getProductList());
                mShoppingCartAdapter.setState(true, true);
                // The swipe menu, its click listener and the adapter are bound only on the first
                // load. Later reloads with isFrist false only replace the data.
                if (isFrist){
                    mBinding.recyclerView.setSwipeMenuCreator(swipeMenuCreator);
                    mBinding.recyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
                    mBinding.recyclerView.setAdapter(mShoppingCartAdapter);
                }
                mShoppingCartBeanList.clear();
                // The list is refilled from the adapter's data rather than from the response, so
                // positions match what the adapter shows.
                mShoppingCartBeanList.addAll(mShoppingCartAdapter.getListData());
            } else {
                mShoppingCartBeanList.clear();
                mShoppingCartAdapter.setListData(new ArrayList<ShoppingCartListBean>());
                mBinding.rlNull.setVisibility(View.VISIBLE);
            }
        } else {
            mShoppingCartBeanList.clear();
            mShoppingCartAdapter.setListData(new ArrayList<ShoppingCartListBean>());
            mBinding.rlNull.setVisibility(View.VISIBLE);
        }
        mBinding.deseIncludeMarketConfirmOrder.CbImgPick.setVisibility(View.VISIBLE);
        //全选
        mBinding.deseIncludeMarketConfirmOrder.CbImgPick.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isSettingPick) {
                    return;
                }
                // In manage mode, select-all only changes the local flags used to pick rows for
                // deletion. Outside manage mode, it also sends selectAll so the server's selection
                // and totals follow.
                if (mShoppingCartBeanList.size() > 0) {
                    for (int i = 0; i < mShoppingCartBeanList.size(); i++) {
                        mShoppingCartBeanList.get(i).setIsSelect(isChecked?1:0);
                    }
                }
                if (!isManaging){
                    //全选或不全选发请求
                    getShoppingCartAllSelect(isChecked?1:0);
                }
            }
        });

        // setChecked here only shows the loaded selection; isSettingPick keeps the listener above
        // from overwriting row flags or sending selectAll.
        if (!isManaging){
            //判断购物车条目是否全部选中 选中则全选按钮打叉
            boolean isAllPick=true;//全部选中
            // An empty list leaves isAllPick true, so the box is shown as checked when there are
            // no rows.
            for (int i = 0; i < mShoppingCartBeanList.size(); i++) {
                if (mShoppingCartBeanList.get(i).getIsSelect() == 0) {
                    isAllPick = false;//只要有一个没有选中全选按钮就不打叉
                    break;
                }
            }
            isSettingPick = true;
            mBinding.deseIncludeMarketConfirmOrder.CbImgPick.setChecked(isAllPick);
            isSettingPick = false;
        }
        //计算金额
        shoppingCartGetTotalAmount();
    }

    /**
     * @param totalAmount   总计
     * @param productAmount 商品
     * @param expressFee    运费
     */
    private void setPrice(int totalAmount, int productAmount, int expressFee) {
        mBinding.deseIncludeMarketPrice.tvProductPrice.setText("\uFFE5" + productAmount / 100f);
        mBinding.deseIncludeMarketPrice.tvFreight.setText("\uFFE5" + expressFee / 100f);
        // The total is put into an HTML-formatted string resource and rendered with Html.fromHtml
        // so the markup styles the text.
        Spanned spanned = Html.fromHtml(String.format(getString(R.string.long_text4), "" + totalAmount / 100f));
        mBinding.deseIncludeMarketConfirmOrder.tvPrice.setText(spanned);
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        if (view.getId() == R.id.btnConfirm) {//去下单或者删除
            // The tag set by setHeader or setDelState chooses the action: 1 deletes the selected
            // rows and any other value goes to ordering.
            if ((int) mBinding.deseIncludeMarketConfirmOrder.btnConfirm.getTag() == 1) {
                del();
            } else {
                toOrder();
            }
        }
    }

    /**
     * Only checks locally that at least one row is selected. The bundle passes just a source code
     * of 0 and a flag, not the selected rows themselves.
     */
    private void toOrder() {
        showLoadingTips();
        int num = 0;
        for (int i = 0; i < mShoppingCartBeanList.size(); i++) {
            if (mShoppingCartBeanList.get(i).getIsSelect() == 1) {
                num++;
            }
        }
        dismissTips();
        if (num>0){
            Bundle bundle = new Bundle();
            bundle.putInt("CREATE_ORDER_FROM", 0);
            bundle.putBoolean("Bundle", true);
            BaseFragmentActivity.startCommonActivity(_mActivity, MarketCreateOrderFragment.class, false, bundle);
        }else {
            showToast(R.string.toast131);
        }
    }

    /**
     * 判断是否有选中的条目
     */
    private void del() {
        // Collects the tid of every row whose select flag is 1. These are joined with commas for
        // the delete request, and the count is shown in the dialog.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < mShoppingCartBeanList.size(); i++) {
            if (mShoppingCartBeanList.get(i).getIsSelect() == 1) {
                list.add( mShoppingCartBeanList.get(i).getTid());
            }
        }
        String tids = ArrayListString(list);
        if (list.size() > 0) {
            showDelDialog(tids, list.size());
        }else {
            showToast(R.string.toast130);
        }
    }
    /**
     * 删除条目
     */
    private void delOne(String tid) {
        showDelDialog(tid,1);
    }


    /**
     *   以 , 分隔拼接
     */
    public String ArrayListString (List<String> list) {
        String buffer = "";
        if (list != null && list.size() > 0) {
            for (String category : list) {
                buffer = buffer + category + ",";
            }
            buffer = buffer.substring(0, buffer.length() - 1);
        }
        return buffer;
    }



    /**
     * 展示删除对话框
     *
     * @param num 选择的 num条 条目
     */
    private void showDelDialog(String tids, int num) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(getString(R.string.with_int_text72,num));
        // The delete request is sent only when the user confirms. Dismissing the dialog sends
        // nothing.
        confirmDialog.setConfirmListener(view ->  shoppingCartDel(tids));
        confirmDialog.show();
    }



    /**
     * Every row gets a single right-side "delete" item with a fixed pixel width taken from a
     * dimension resource.
     */
    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {

        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            int width = getResources().getDimensionPixelSize(R.dimen.x70);
            SwipeMenuItem deleteItem = new SwipeMenuItem(_mActivity);
            deleteItem.setBackground(R.drawable.selector_green);
            deleteItem.setText(getString(R.string.delete));
            deleteItem.setTextColor(Color.WHITE);
            deleteItem.setWidth(width);
            deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            rightMenu.addMenuItem(deleteItem);
        }

    };
    private SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {

        @Override
        public void onItemClick(SwipeMenuBridge menuBridge) {
            // Closes the swiped-open menu before acting, so the row is not left open while the
            // dialog shows.
            menuBridge.closeMenu();
            int direction = menuBridge.getDirection();
            int adapterPosition = menuBridge.getAdapterPosition();
            menuBridge.getPosition();
            // 右侧菜单
            if (direction == -1) {
                String tid = mShoppingCartBeanList.get(adapterPosition).getTid();
                delOne(tid);
            }
        }

    };

    /**
     *
     * @param shoppingCartId 单个条目id string类型
     * @param isSelect 1或0 是否选中
     */
    private void getShoppingCartSelect(int isSelect, String shoppingCartId) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("shoppingCarId", shoppingCartId);
        map.put("select", isSelect);
        getHttpData("/ely/shoppingCart/select", map, new ResultCallback<TotalMoneyBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, TotalMoneyBean detailBean) {
                dismissTips();
                setPrice(detailBean.getTotalAmount(), detailBean.getProductAmount(), detailBean.getExpressFee());
                mShoppingCartAdapter.setListData(mShoppingCartBeanList);
            }
        });
    }

    /**
     * 选中 or 取消选中
     *
     * @param isChangeAll 1或0 是否全选处理
     */
    private void getShoppingCartAllSelect(int isChangeAll) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("select", isChangeAll);
        getHttpData("/ely/shoppingCart/selectAll", map, new ResultCallback<TotalMoneyBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showErrorTips(msg);
            }

            @Override
            public void onResponse(String code, String msg, TotalMoneyBean responeseBean) {
                dismissTips();
                setPrice(responeseBean.getTotalAmount(), responeseBean.getProductAmount(), responeseBean.getExpressFee());
                mShoppingCartAdapter.setListData(mShoppingCartBeanList);
            }
        });
    }

    /**
     * 条目数量变更
     *
     * @param shoppingCartId string 单个条目
     * @param numCurrent     修改后的条目数量
     * @param isSelect       state 1 已被选中 0 未选中
     */
    private void shoppingCartModification(String shoppingCartId, int numCurrent, int isSelect, int position) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("tid", shoppingCartId);
        map.put("qty", numCurrent);
        getHttpData("/ely/shoppingCart/updateQty", map, new ResultCallback<TotalMoneyBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, TotalMoneyBean responeseBean) {
                dismissTips();
                mShoppingCartAdapter.setListData(mShoppingCartBeanList);
                mShoppingCartBeanList.get(position).setQty(numCurrent);
                // Totals are redrawn only when the changed row is selected. Otherwise the price
                // bar keeps its previous values.
                if (isSelect == 1) {
                    setPrice(responeseBean.getTotalAmount(), responeseBean.getProductAmount(), responeseBean.getExpressFee());
                }
            }
        });


    }


    /**
     * 获取合计金额
     */
    public void shoppingCartGetTotalAmount() {
        getHttpData("/ely/shoppingCart/getTotalAmount", new HashMap<>(), new ResultCallback<TotalMoneyBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, TotalMoneyBean dataInfo) {
                // A null response body leaves the price bar unchanged.
                if (dataInfo != null)
                    setPrice(dataInfo.getTotalAmount(), dataInfo.getProductAmount(), dataInfo.getExpressFee());
            }
        });
    }


    /**
     * 删除条目
     */
    private void shoppingCartDel(String tids) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("tids", tids);
        getHttpData("/ely/shoppingCart/delete", map, new ResultCallback<TotalMoneyBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, TotalMoneyBean dataInfo) {
                dismissTips();
                // This checks the list as it was before the delete. When it is not empty, the cart
                // is reloaded without rebinding the adapter.
                if (mShoppingCartBeanList.size() <= 0){
                    mBinding.rlNull.setVisibility(View.VISIBLE);
                }else {
                    getList(false);
                }
            }
        });
    }

    /**
     * 填充layout
     */
    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_shoppingcart;
    }
}
