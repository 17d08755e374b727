/*
 * Displays one treasure scene: a header built from the scene detail, a paged list of joined users,
 * and a bottom button whose action depends on the scene state. The first page request (pager 0)
 * loads the detail and then chains user-list page 0, while later pages load only users. The detail
 * response stores detailBean and sets buttonType, which onViewClick later switches on. For an
 * in-progress scene it also starts a countdown loop in which MyHandler calls handlerCountDown once
 * a second to refresh the header's remaining time. isOnStop and the clearing of pending messages
 * in onDestroy control that loop.
 */
package com.brimevex.dese.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.TreasureDetailAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.ActivityTreasureDetailBinding;
import com.brimevex.dese.dialog.BuyTreasureOldDialog;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.me.fragment.MarketCreateOrderFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.treasure.TreasureDetailBean;
import com.brimevex.http.bean.treasure.TreasureJoinBean;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TreasureDetailActivity extends BaseActivity<ActivityTreasureDetailBinding> {

    /**
     * Bottom button mode set from the detail response: 0 buy tickets, 1 claim the prize, 2 prize
     * already claimed, 3 open the newer scene. Mode 2 has no case in onViewClick, so a click then
     * does nothing.
     */
    private int buttonType;
    private String treasureId;
    /**
     * True between onStop and onStart. While it is set, the countdown keeps rescheduling itself
     * but skips the header update.
     */
    private boolean isOnStop;
    private MyHandler handler;
    private TreasureDetailBean detailBean;
    private LinearLayoutManager layoutManager;
    private TreasureDetailAdapter adapter;
    private final List<TreasureJoinBean> dataList = new ArrayList<>();

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text561));

        // Without extras the method returns before the handler, adapter and list are set up, so
        // nothing is loaded and handler stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }

        treasureId = bundle.getString("TREASURE_ID");

        handler = new MyHandler(this);
        adapter = new TreasureDetailAdapter(this, dataList);
        layoutManager = new LinearLayoutManager(this);
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setLoadDataCallback(new MyLoadDataCallback());
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
    }

    @Override
    protected void onStart() {
        super.onStart();
        isOnStop = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        isOnStop = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is null when initViews returned early because the extras were missing.
        if (handler != null) {
            // Passing null drops every pending message, which ends the countdown loop so MyHandler
            // does not run after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected ActivityTreasureDetailBinding setViewBinding(ViewGroup parent) {
        return ActivityTreasureDetailBinding.inflate(getLayoutInflater(), parent, true);
    }

    /**
     * Acts on the mode chosen by the latest detail response, and uses the stored detailBean for
     * names and ids.
     */
    public void onViewClick(View view) {
        switch (buttonType) {
            case 0: // 购买夺宝券
                BuyTreasureOldDialog buyDialog = new BuyTreasureOldDialog(this);
                buyDialog.setTreasureBean(detailBean);
                buyDialog.show();
                break;

            case 1: // 领取商品
                MySpanBuilder builder = new MySpanBuilder(getString(R.string.text461));
                builder.appendColor(detailBean.getName(), 0xFFFF7E4B).appendColor("?", 0xFFFF7E4B);

                ConfirmDialog dialog = new ConfirmDialog(this);
                dialog.setContentFirst(builder);
                // Real goods and other prizes get different second lines, and the confirm action
                // below branches the same way.
                if (detailBean.isRealCommodity()) {
                    dialog.setContentSecond(getString(R.string.toast147));
                } else {
                    dialog.setContentSecond(getString(R.string.text890));
                }
                dialog.setConfirmListener(v -> {
                    if (detailBean.isRealCommodity()) {
                        // Real goods go to order creation with the scene id, the commodity id
                        // under the key common, and CREATE_ORDER_FROM set to 2. Other prizes are
                        // claimed directly through requestReceive.
                        Bundle bundle = new Bundle();
                        bundle.putInt("CREATE_ORDER_FROM", 2);
                        bundle.putString("TREASURE_ID", treasureId);
                        bundle.putString("common", detailBean.getCommodityId());
                        bundle.putBoolean("Bundle", false);
                        BaseFragmentActivity.startCommonActivity(this, MarketCreateOrderFragment.class, false, bundle);
                    } else {
                        requestReceive();
                    }
                });
                dialog.show();
                break;

            case 3: // 跳转新的夺宝界面
                Bundle bundle = new Bundle();
                bundle.putString("TREASURE_ID", detailBean.getNewTreasureSceneId());
                // Opens a fresh instance of this activity for the newer scene id instead of
                // reloading this one.
                IntentUtil.gotoActivity(this, TreasureDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Routes list loads: pager 0 (first load or refresh) reloads the detail, and any other pager
     * fetches that page of joined users.
     */
    private class MyLoadDataCallback implements RefreshRecyclerView.LoadDataCallback {

        @Override
        public void onRequest(int currentPager, int pageSize, boolean isRefresh) {
            if (currentPager == 0) {
                // Pending countdown messages are cleared before reloading. A detail response in
                // state 0 sends a new message, and without this a second one-second loop would run
                // alongside the old one.
                handler.removeMessages(0);
                requestDetailData(pageSize);
            } else {
                requestJoinUserList(currentPager, pageSize);
            }
        }
    }

    private void requestDetailData(int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("treasureSceneId", treasureId);
        getHttpData("/ely/treasure/detail", params, "detail", new ResultCallback<TreasureDetailBean>() {
            @Override
            public void onError(String errorCode, String message) {
                showToast(message);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String resultCode, String message, TreasureDetailBean bean) {
                detailBean = bean;

                // State 0 is in progress. State 1 shows claim buttons only to a winner, and
                // otherwise a link to a newer scene if there is one. Every other state shows only
                // that link or hides the bar.
                switch (bean.getState()) {
                    case 0: // 进行中
                        buttonType = 0;
                        mBinding.clBottom.setVisibility(View.VISIBLE);
                        mBinding.tvBtnTitle.setText(getString(R.string.text416));
                        mBinding.tvPrice.setText(String.valueOf(bean.getPrice()));
                        mBinding.ivBtn.setImageResource(R.drawable.treasure_detail_btn_buy);
                        break;

                    case 1:
                        if (bean.hasWin()) { // 中奖
                            mBinding.clBottom.setVisibility(View.VISIBLE);
                            // INVISIBLE hides the price but, unlike GONE, keeps its space in the
                            // bar layout.
                            mBinding.tvPrice.setVisibility(View.INVISIBLE);
                            mBinding.tvBtnTitle.setText(getString(R.string.toast184));
                            if (bean.hasReceivePrize()) { // 已领取
                                buttonType = 2;
                                mBinding.ivBtn.setImageResource(R.drawable.treasure_detail_btn_has_receive);
                            } else { // 未领取
                                buttonType = 1;
                                mBinding.ivBtn.setImageResource(R.drawable.treasure_detail_btn_receive);
                            }
                        } else if (bean.hasNewTreasure()) { // 跳转到新的夺宝界面
                            buttonType = 3;
                            mBinding.clBottom.setVisibility(View.VISIBLE);
                            mBinding.tvPrice.setVisibility(View.INVISIBLE);
                            mBinding.tvBtnTitle.setText(getString(R.string.text1510));
                            mBinding.ivBtn.setImageResource(R.drawable.treasure_detail_btn_go_to);
                        } else {
                            mBinding.clBottom.setVisibility(View.GONE);
                        }
                        break;

                    default: // 其他状态
                        if (bean.hasNewTreasure()) { // 跳转到新的夺宝界面
                            buttonType = 3;
                            mBinding.clBottom.setVisibility(View.VISIBLE);
                            mBinding.tvPrice.setVisibility(View.INVISIBLE);
                            mBinding.tvBtnTitle.setText(getString(R.string.text1510));
                            mBinding.ivBtn.setImageResource(R.drawable.treasure_detail_btn_go_to);
                        } else {
                            mBinding.clBottom.setVisibility(View.GONE);
                        }
                        break;
                }

                // The adapter receives the detail for its header row and is fully rebound.
                adapter.setDetailBean(detailBean);
                adapter.notifyDataSetChanged();
                // Only an in-progress scene starts the countdown. The immediate message makes the
                // first tick without waiting a second.
                if (bean.getState() == 0) {
                    handler.sendEmptyMessage(0);
                }
                // The user list is requested only after the detail succeeds, so on a detail error
                // no users are loaded for that refresh.
                requestJoinUserList(0, pageSize);
            }
        });

    }

    private void requestJoinUserList(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // Server page numbers start at 1 while the pager starts at 0, so pager 0 is sent as
        // pageNum 1 and pager 2 as pageNum 3.
        params.put("pageNum", pageNum + 1);
        params.put("pageSize", pageSize);
        params.put("treasureSceneId", treasureId);
        getHttpData("/ely/treasure/userList", params, "userList", new ResultCallback<List<TreasureJoinBean>>() {
            @Override
            public void onError(String errorCode, String message) {
                showToast(message);
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String resultCode, String message, List<TreasureJoinBean> listData) {
                mBinding.recyclerView.loadFinishAndRefresh(dataList, listData, adapter);
            }
        });
    }

    private void requestReceive() {
        Map<String, Object> params = new HashMap<>();
        // Sends the id read from the loaded detail as treasureSceneId.
        params.put("treasureSceneId",detailBean.getTreasureId());
        getHttpData("/ely/treasure/takeReward", params, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String resultCode, String message, String bean) {
                showToast(getString(R.string.toast28));
                // On success the bar switches to the claimed mode locally without reloading the
                // detail, so further clicks do nothing.
                buttonType = 2;
                mBinding.ivBtn.setImageResource(R.drawable.treasure_detail_btn_has_receive);
            }
        });
    }


    /**
     * Runs on the main looper and holds the activity only weakly, so queued countdown messages do
     * not keep a closed activity in memory. Messages that arrive after the activity is gone,
     * finishing or destroyed are dropped, which ends the loop.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<TreasureDetailActivity> weakReference;

        private MyHandler(TreasureDetailActivity activity) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            TreasureDetailActivity activity = weakReference.get();
            if (activity == null) {
                return;
            }

            if (activity.isFinishing()) {
                return;
            }

            if (activity.isDestroyed()) {
                return;
            }

            activity.handlerCountDown();
        }
    }

    private void handlerCountDown() {
        // Header row 0 is off screen, so there is nothing to update and the loop just keeps
        // ticking.
        if (layoutManager.findFirstVisibleItemPosition() > 0) { // 头部已滚出屏幕
            handler.sendEmptyMessageDelayed(0, 1000);
        } else if (isOnStop) { // APP进入到后台
            handler.sendEmptyMessageDelayed(0, 1000);
        } else {
            // findViewByPosition returns null when row 0 is not laid out. The text update is then
            // skipped, but the next tick is still scheduled.
            View view = layoutManager.findViewByPosition(0);
            if (view != null) {
                // getRemainderSecond is compared with the current epoch time in seconds, so it
                // acts as the end time, and the result is clamped at 0. Example: 90061 seconds
                // left gives 1 day, the remainder 3661 gives 1 hour, and the remainder 61 gives 1
                // minute and 1 second.
                int second = Math.max(0, (int) (detailBean.getRemainderSecond() - (System.currentTimeMillis() / 1000)));
                boolean ended = second == 0;
                int day = second / 86400;
                second %= 86400;
                int hour = second / 3600;
                second %= 3600;
                int minute = second / 60;
                second %= 60;

                StringBuilder builder = new StringBuilder(getString(R.string.text650));
                // Days are shown only when nonzero, while hours, minutes and seconds always
                // appear, even as 0.
                if (day > 0) {
                    builder.append(day).append(getString(R.string.text134));
                }
                builder.append(hour).append(getString(R.string.hours))
                        .append(minute).append(getString(R.string.minute))
                        .append(second).append(getString(R.string.second));
                TextView tvView = view.findViewById(R.id.tv_count_down);
                tvView.setText(builder);
                // Once the time reaches 0 the zero text is shown and no further tick is scheduled,
                // which ends the loop.
                if (ended) {
                    return;
                }
            }
            handler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_treasure_detail;
    }

}
