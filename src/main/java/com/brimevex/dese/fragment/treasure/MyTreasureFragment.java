/*
 * Shows the user's own entries as a two-column paged grid and ticks a countdown on visible pending
 * entries once a second. The list widget calls requestTreasureData for each page, and the results
 * land in dataList, which the adapter and CountDownRunnable both read. A non-empty first page
 * starts the tick on the Handler. The tick reschedules itself until a visible deadline passes,
 * then clears the list and asks for page one again, which starts the tick anew. showType and
 * isFromOrder are read on each request, so changing them affects only the next load.
 */
package com.brimevex.dese.fragment.treasure;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.TreasureAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentMyTreasureBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.treasure.TreasureSimpleBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:我的夺宝Fragment
 */
public class MyTreasureFragment extends BaseFragment<FragmentMyTreasureBinding> {
    /**
     * Backing list: the adapter renders it, loadFinishAndRefresh receives it with each page, and
     * the tick reads it and may clear it.
     */
    private final List<TreasureSimpleBean> dataList = new ArrayList<>();
    /**
     * Created in initViews; onDestroy calls it without a null check, so initViews must have run
     * first.
     */
    private Handler handler;
    private CountDownRunnable runnable;
    /**
     * Sent as treasureStatus with every page request; it defaults to "all".
     */
    private String showType = "all";
    private TreasureAdapter adapter;
    private GridLayoutManager layoutManager;
    /**
     * Picks how an empty first page looks: the clEmpty view when true, an error text inside the
     * list otherwise.
     */
    private boolean isFromOrder;

    @Override
    protected FragmentMyTreasureBinding setViewBinding() {
        return FragmentMyTreasureBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        handler = new Handler();
        runnable = new CountDownRunnable();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        MyItemDecoration myItemDecoration = new MyItemDecoration(_mActivity);
        myItemDecoration.setRecyclerHorizontal(7);
        myItemDecoration.setRecyclerVertical(5);
        myItemDecoration.setVerticalMargin(12);
        myItemDecoration.setHorizontalMargin(12);
        adapter = new TreasureAdapter(_mActivity, dataList);
        layoutManager = new GridLayoutManager(_mActivity, 2);
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(myItemDecoration);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) ->
                requestTreasureData(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.requestFirstPage();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(runnable);
    }

    /**
     * Cancels the pending tick before reloading; a non-empty first page posts it again.
     */
    public void onRefresh() {
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        mBinding.recyclerView.requestFirstPage();
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public void setFromOrder(boolean fromOrder) {
        isFromOrder = fromOrder;
    }

    private void requestTreasureData(int pageIndex, int pageSize) {
        Map<String, Object> paramsMap = new HashMap<>();
        // The widget counts pages from 0 and the request from 1, so pageIndex 0 is sent as pageNum
        // 1.
        paramsMap.put("pageNum", pageIndex + 1);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("treasureStatus", showType);
        getHttpData("/ely/treasure/myList", paramsMap, "treasureList", new ResultCallback<List<TreasureSimpleBean>>() {
            @Override
            public void onError(String errCode, String msg) {
                // A failed first page replaces the list with an error; a failed later page only
                // toasts and keeps the rows already loaded. In both cases the load state is reset
                // so another load can start.
                if (pageIndex == 0) {
                    mBinding.clEmpty.setVisibility(View.GONE);
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, List<TreasureSimpleBean> response) {
                if (pageIndex == 0) {
                    if (response.size() > 0) {
                        mBinding.clEmpty.setVisibility(View.GONE);
                        // Removing before posting keeps a single tick chain even when page one
                        // reloads while a tick is still pending.
                        handler.removeCallbacks(runnable);
                        handler.post(runnable);
                    } else {
                        if (isFromOrder) {
                            mBinding.clEmpty.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.recyclerView.showError(getString(R.string.text71));
                        }
                    }
                }
                // Checked for every page, so an empty later page leaves the current view state as
                // it is.
                if (response.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, response, adapter);
            }
        });
    }

    /**
     * Formats the time left until a deadline given in epoch seconds, with smaller grey unit labels
     * after each number. Example: 90061 s left gives day 1, hour 1, minute 1, second 1; 3661 s
     * left gives day 0, so the day part is skipped and it shows 1 h 1 min 1 s.
     */
    private CharSequence getStringFromSecond(long deadline) {
        MySpanBuilder mySpanBuilder = new MySpanBuilder();
        int textSize = DisplayUtil.sp2px(_mActivity, 10);
        // The clock is cut to whole seconds before subtracting, matching the seconds unit of
        // deadline.
        int totalTime = (int) (deadline - System.currentTimeMillis() / 1000);
        int day = totalTime / 86400;
        int hour = totalTime % 86400 / (60 * 60);
        int minute = totalTime % 3600 / 60;
        int second = totalTime % 60;
        if (day > 0) {
            mySpanBuilder.append(String.valueOf(day));
            mySpanBuilder.appendSizeAndColor(getString(R.string.text134), textSize, 0xFF999999);
        }
        mySpanBuilder.append(String.valueOf(hour));
        mySpanBuilder.appendSizeAndColor(getString(R.string.hours), textSize, 0xFF999999);
        mySpanBuilder.append(String.valueOf(minute));
        mySpanBuilder.appendSizeAndColor(getString(R.string.minute), textSize, 0xFF999999);
        mySpanBuilder.append(String.valueOf(second));
        mySpanBuilder.appendSizeAndColor(getString(R.string.second), textSize, 0xFF999999);
        return mySpanBuilder;
    }

    /**
     * Once-a-second tick that rewrites the countdown labels of visible rows only; a row scrolled
     * into view gets its label on the next tick.
     */
    private class CountDownRunnable implements Runnable {
        @Override
        public void run() {
            int firstVisibleIndex = layoutManager.findFirstVisibleItemPosition();
            int lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
            // NO_POSITION means nothing is laid out yet, so the tick just tries again a second
            // later.
            if (firstVisibleIndex == RecyclerView.NO_POSITION || lastVisibleIndex == RecyclerView.NO_POSITION) {
                handler.postDelayed(this, 1000);
                return;
            }
            // Visible positions can run past the end of dataList while the list and adapter are
            // out of step, for example just after a clear; the tick waits a second instead of
            // indexing out of range.
            if (dataList.size() <= firstVisibleIndex || dataList.size() <= lastVisibleIndex) {
                handler.postDelayed(this, 1000);
                return;
            }
            boolean hadRefresh = false;
            for (int index = firstVisibleIndex; index <= lastVisibleIndex; index++) {
                // Only entries whose state is 0 are counted down; all others are left untouched.
                if (dataList.get(index).getState() == 0) {
                    // getRemainderSecond is used as a deadline in epoch seconds, scaled to
                    // milliseconds to compare with the clock.
                    long remainderMilliSecond = dataList.get(index).getRemainderSecond() * 1000L - System.currentTimeMillis();
                    // One passed deadline clears the whole list and reloads page one; the tick is
                    // not rescheduled here, because a non-empty reload posts it again.
                    if (remainderMilliSecond <= 0) {
                        dataList.clear();
                        adapter.notifyDataSetChanged();
                        mBinding.recyclerView.requestFirstPage();
                        hadRefresh = true;
                        break;
                    }
                    // A position inside the visible range can still have no attached view; such
                    // rows are skipped this tick.
                    View itemView = layoutManager.findViewByPosition(index);
                    if (itemView == null) {
                        continue;
                    }
                    TextView tvCountDown = itemView.findViewById(R.id.tv_count_down);
                    if (tvCountDown == null) {
                        continue;
                    }
                    tvCountDown.setText(getStringFromSecond(dataList.get(index).getRemainderSecond()));
                }
            }
            if (!hadRefresh) {
                handler.postDelayed(this, 1000);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_my_treasure;
    }
}
