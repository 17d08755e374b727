/*
 * Loads the user's achievements from the server, shows them in a three-column grid, and opens a
 * read-only dialog for the items of a tapped achievement. After loading, it collects every item
 * with status "untake_prize" from the finished achievements and offers them one at a time in claim
 * dialogs. The next dialog is posted through a main-looper handler, and mItemNum is the shared
 * cursor into that list. Each successful reward claim advances the cursor and posts the next
 * message, so the dialogs chain until the list runs out. The title's right button sends the
 * finished achievements as JSON to AddAchievementFragment.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravan.refreshlibrary.GridDividerItemDecoration;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseFragmentMeMyachievementBinding;
import com.brimevex.dese.ui.me.adapter.AchievementAdapter;
import com.brimevex.dese.ui.me.bean.AchievementBean;
import com.brimevex.dese.ui.me.bean.AchievementItemBean;
import com.brimevex.dese.utils.JsonUtils;
import com.brimevex.dese.widget.dialog.AchievementDialog;
import com.brimevex.http.util.ResultCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyAchievementFragment extends BaseFragment<DeseFragmentMeMyachievementBinding> {
    /**
     * Created in initViews before the data request starts, so showReach and getReceive always find
     * it non-null when they post message 0.
     */
    private MyHandler mHandler;
    /**
     * Created lazily in initUI; until then getListData returns null.
     */
    private AchievementAdapter mAchievementAdapter;
    //获得到的成就数据集合
    private List<AchievementBean> mReachList = null;
    //存放包含“领取奖励” 唯独成就数据的集合
    private List<AchievementItemBean> mItems = null;
    //显示弹窗的时候存放信息的容器
    private List<AchievementItemBean> mTempItem = null;
    //显示弹窗的index 角标
    private int mItemNum = 0;
    //成就弹窗
    private AchievementDialog achievementDialog = null;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_myachievement;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lists are dropped, and pending handler messages are removed so no queued step opens
        // another claim dialog after teardown.
        if (mReachList != null) {
            mReachList.clear();
            mReachList = null;
        }
        if (mItems != null) {
            mItems.clear();
            mItems = null;
        }
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text14);
    }

    @Override
    protected DeseFragmentMeMyachievementBinding setViewBinding() {
        return DeseFragmentMeMyachievementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View view) {
        // The handler must exist before getData, because the response path can reach showReach,
        // which sends a message through it.
        mHandler = new MyHandler(this);
        getData();
        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getString(R.string.text14));
        titleView.setRightText(getString(R.string.text182));
        titleView.setRightClickListener(v -> {
            // The list may still be null if the data arrived empty or has not arrived yet, so it
            // is recomputed from the adapter on each tap that finds it null. For example, five
            // achievements with two marked isFinish "1" send a JSON array of those two.
            if (mReachList == null) {
                mReachList = getListData();
            }
            if (mReachList != null && mReachList.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("common", JsonUtils.shareJsonUtils().getGson().toJson(mReachList));
                BaseFragmentActivity.startCommonActivity(_mActivity, AddAchievementFragment.class, false, bundle);
            } else {
                showToast(getString(R.string.text1007));
            }
        });
    }

    /**
     * 获取 数据
     */
    private List<AchievementBean> getListData() {
        // Returns null when the adapter is missing or empty; otherwise it returns a new list
        // holding only the achievements whose isFinish is "1", which may be empty. Callers treat
        // null and empty alike.
        if (mAchievementAdapter == null) {
            return null;
        }
        List<AchievementBean> basic = mAchievementAdapter.getListData();
        if (basic == null || basic.size() <= 0) {
            return null;
        }
        List<AchievementBean> mList = new ArrayList<>();
        for (int i = 0; i < basic.size(); i++) {
            if ("1".equals(basic.get(i).getIsFinish())) {
                mList.add(basic.get(i));
            }
        }
        return mList;
    }

    //获取成就列表
    private void getData() {
        Map<String, Object> map = new HashMap<>();
        // Sends an empty parameter map. An error only shows a toast, so the grid stays unset and
        // the claim chain never starts.
        getHttpData("/ely/deseUserTask/myAchievements", map, "tasks", new ResultCallback<List<AchievementBean>>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, List<AchievementBean> response) {
                initUI(response);
            }
        });
    }

    /**
     * 初始化UI
     */
    private void initUI(List<AchievementBean> response) {
        if (mAchievementAdapter == null) {
            mAchievementAdapter = new AchievementAdapter();
        }
        // The adapter is reused across calls; only its data and click listener are replaced.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 3);
        mBinding.recyclerviewv.addItemDecoration(new GridDividerItemDecoration(2, Color.parseColor("#EEEEEE")));
        mBinding.recyclerviewv.setHasFixedSize(true);
        mBinding.recyclerviewv.setLayoutManager(layoutManager);
        mAchievementAdapter.setListData(response);
        mBinding.recyclerviewv.setAdapter(mAchievementAdapter);
        mAchievementAdapter.setItemClickListener(new AchievementAdapter.ItemViewClick() {
            @Override
            public void onItemViewClick(View v, int position) {
                // The click indexes into the same response list handed to the adapter. isReceive
                // false makes the dialog button just dismiss.
                showDialog(response.get(position).getItems(), false);
            }
        });
        // Runs after setListData because getListData reads the finished achievements back from the
        // adapter.
        showReach();
    }

    private void showReach() {
        // Example: two finished achievements whose items have statuses [untake_prize, taken] and
        // [untake_prize] yield two entries in mItems, and message 0 then shows the first.
        mReachList = getListData();
        if (mReachList != null && mReachList.size() > 0) {
            showLoadingTips();
            if (mItems == null) {
                mItems = new ArrayList<>();
            }
            mItems.clear();
            for (int i = 0; i < mReachList.size(); i++) {
                // Scans achievement order, then item order, which fixes the order of the claim
                // dialogs.
                for (int j = 0; j < mReachList.get(i).getItems().size(); j++) {
                    if ("untake_prize".equals(mReachList.get(i).getItems().get(j).getStatusCode())) {
                        mItems.add(mReachList.get(i).getItems().get(j));
                    }
                }
            }
            dismissTips();
            if (mItems.size() > 0) {
                mHandler.sendEmptyMessage(0);
            }
        }
    }

    //弹出对话框
    private void showDialog(List<AchievementItemBean> items, boolean isReceive) {
        // One dialog instance is reused. The listener is replaced on every call, so it captures
        // the current items and mode.
        if (achievementDialog == null) {
            achievementDialog = new AchievementDialog(_mActivity);
        }
        achievementDialog.show();
        achievementDialog.setData(isReceive, items);
        achievementDialog.setlistener(v -> {
            if (!isReceive) {
                achievementDialog.dismiss();
            } else {
                // In claim mode the handler always passes a one-element list, so only its
                // taskItemCode is claimed. The dialog closes without waiting for the server's
                // answer.
                getReceive(items.get(0).getTaskItemCode());
                achievementDialog.dismiss();
            }
        });
    }

    //领取
    private void getReceive(String taskItemCode) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("taskItemCode", taskItemCode);
        // Success increments mItemNum and posts the next step. With two items, the first success
        // sets it to 1 and shows the second, and the second sets it to 2, so the handler then
        // shows nothing. An error leaves the cursor unchanged and posts nothing, which stops the
        // chain.
        getHttpData("/ely/deseUserTask/takeReward", map, "coins", new ResultCallback<String>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String code, String message, String response) {
                dismissTips();
                mItemNum += 1;
                mHandler.sendEmptyMessage(0);
            }
        });
    }

    /**
     * Static, holding only a WeakReference, so queued messages do not keep the fragment reachable.
     */
    private static class MyHandler extends Handler {

        private final WeakReference<MyAchievementFragment> weakReference;

        private MyHandler(MyAchievementFragment fragment) {
            super(Looper.getMainLooper());
            weakReference = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message is dropped if the fragment has been collected, its activity is gone,
            // finishing or destroyed, or the fragment is not added.
            MyAchievementFragment fragment = weakReference.get();
            if (null == fragment) return;
            if (null == fragment._mActivity) {
                return;
            }
            if (fragment._mActivity.isFinishing()) {
                return;
            }
            if (fragment._mActivity.isDestroyed()) {
                return;
            }
            if (!fragment.isAdded()) {
                return;
            }
            // The bounds check is what ends the chain once every pending item has been offered.
            if (fragment.mItemNum < fragment.mItems.size()) {
                if (fragment.mTempItem == null) {
                    fragment.mTempItem = new ArrayList<>();
                }
                // mTempItem is reused and holds exactly the current item, which showDialog's
                // listener then reads.
                fragment.mTempItem.clear();
                fragment.mTempItem.add(fragment.mItems.get(fragment.mItemNum));
                fragment.showDialog(fragment.mTempItem, true);
            }
        }
    }
}
