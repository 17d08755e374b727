/*
 * Shows entries still in progress as a two-column paged grid with a live countdown on each visible
 * entry. Pages reach dataList through the widget's load callback and requestTreasureData, and the
 * adapter and CountDownRunnable share that list. A non-empty first page starts a once-a-second
 * tick on the Handler. Expired entries are removed in place, at most one per tick, and the tick
 * stops by itself once the list is empty.
 */
package com.brimevex.dese.fragment.treasure;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.TreasureAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.http.bean.treasure.TreasureSimpleBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:即将揭晓Fragment
 */
public class SoonUnveiledFragment extends BaseFragment<FragmentListBinding> {
    /**
     * Backing list shared by the adapter, the load callback and the tick, which removes expired
     * entries from it.
     */
    private final List<TreasureSimpleBean> dataList = new ArrayList<>();
    private Handler handler;
    private CountDownRunnable runnable;
    private TreasureAdapter adapter;
    private GridLayoutManager layoutManager;

    @Override
    protected void initViews(View view) {
        handler = new Handler();
        runnable = new CountDownRunnable();
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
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
        // Drops the pending tick so it does not run after the fragment is destroyed.
        handler.removeCallbacks(runnable);
    }

    /**
     * Builds the countdown label from a deadline in epoch seconds: hours, minutes and seconds,
     * preceded by days only when at least one full day remains. Example: 7322 s left gives 0 days
     * (omitted), 2 h, 2 min, 2 s.
     */
    private CharSequence getStringFromSecond(long deadline) {
        MySpanBuilder mySpanBuilder = new MySpanBuilder();
        int textSize = DisplayUtil.sp2px(_mActivity, 10);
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

    private void requestTreasureData(int pageIndex, int pageSize) {
        Map<String, Object> paramsMap = new HashMap<>();
        // Pages start at 0 in the widget and at 1 in the request.
        paramsMap.put("pageNum", pageIndex + 1);
        paramsMap.put("pageSize", pageSize);
        getHttpData("/ely/treasure/ingList", paramsMap, "treasureList", new ResultCallback<List<TreasureSimpleBean>>() {
            @Override
            public void onError(String errCode, String msg) {
                // Only a failed first page replaces the list with an error; later failures toast
                // and keep the loaded rows. The load state is reset in both cases.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, List<TreasureSimpleBean> response) {
                // An empty first page shows the empty-list text as an error instead of the grid.
                if (pageIndex == 0 && response.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (pageIndex == 0 && response.size() > 0) {
                    // Remove then post, so a reload never leaves two tick chains running.
                    handler.removeCallbacks(runnable);
                    handler.post(runnable);
                }
                if (response.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, response, adapter);
            }
        });
    }

    /**
     * Per-second tick over visible rows only; rows off screen get their label once they scroll
     * into view and a later tick reaches them.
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
            // Visible positions can run past the end of dataList while the adapter catches up, for
            // example right after a removal; the tick then just waits a second.
            if (dataList.size() <= firstVisibleIndex || dataList.size() <= lastVisibleIndex) {
                handler.postDelayed(this, 1000);
                return;
            }
            for (int index = firstVisibleIndex; index <= lastVisibleIndex; index++) {
                // The remainder value is used as a deadline in epoch seconds, scaled to
                // milliseconds to compare with the clock.
                long remainderMilliSecond = dataList.get(index).getRemainderSecond() * 1000L - System.currentTimeMillis();
                if (remainderMilliSecond <= 0) {
                    // The loop stops after one removal because later indexes have shifted; further
                    // expired rows are removed on later ticks, one per second.
                    dataList.remove(index);
                    adapter.notifyItemRemoved(index);
                    // Rebinds from the removed slot onward so the shifted rows redraw at their new
                    // positions.
                    adapter.notifyItemRangeChanged(index, adapter.getItemCount());
                    break;
                }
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
            // The chain ends once the list is empty; only a later non-empty first page starts it
            // again.
            if (dataList.size() > 0) {
                handler.postDelayed(this, 1000);
            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }
}
