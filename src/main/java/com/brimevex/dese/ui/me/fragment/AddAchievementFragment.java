/*
 * Lets the user choose which achievements to feature. initViews parses an achievement list from
 * the "common" argument, and getSelectData then fetches the achievements the current user has
 * already chosen. initUI marks the matches by taskCode and shows them in a three-column grid.
 * Tapping a cell sends a check or uncheck request, and only after the server succeeds does the
 * adapter update that position's selection.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.ralravan.refreshlibrary.GridDividerItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.databinding.DeseFragmentMeMyachievementBinding;
import com.brimevex.dese.ui.me.adapter.HomeAchievementAdapter;
import com.brimevex.dese.ui.me.bean.AchievementBean;
import com.brimevex.dese.utils.JsonUtils;
import com.brimevex.http.bean.SelectAchievementBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddAchievementFragment extends BaseProgressFragment<DeseFragmentMeMyachievementBinding> {

    private HomeAchievementAdapter mAchievementAdapter;

    @Override
    protected DeseFragmentMeMyachievementBinding setViewBinding() {
        return DeseFragmentMeMyachievementBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_myachievement;
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text14);
    }

    @Override
    protected void initViews(View view) {
        // The "common" argument carries a JSON array of AchievementBean, which Gson parses using a
        // TypeToken for the generic list type.
        String mData = getArguments().getString("common");
        List<AchievementBean> mList = JsonUtils.shareJsonUtils().getGson().fromJson(mData, new TypeToken<List<AchievementBean>>() {
        }.getType());

        getSelectData(mList);
    }

    /**
     * The task id is sent as achievementId; action is either "check" or "uncheck".
     */
    private void requestSelect(String taskId, String action, int postion) {
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("achievementId", taskId);
        map.put("action", action);
        getHttpData("/ely/deseUserTask/selectAchievement", map, new ResultCallback<String>() {
            @Override
            public void onError(String errorCode, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String errorCode, String msg, String data) {
                dismissTips();
                // The selection changes only after the server confirms: uncheck sets 0, anything
                // else sets 1. On error the toast shows and the cell stays as it was.
                if ("uncheck".equals(action)) {
                    mAchievementAdapter.notifyData(postion, 0);
                } else {
                    mAchievementAdapter.notifyData(postion, 1);
                }
            }
        });
    }

    private void getSelectData(List<AchievementBean> mList) {
        Map<String, Object> map = new HashMap<>();
        // Requests the selection of the signed-in user.
        map.put("findUserId", ZhAccount.getInstance().getUserId());
        getHttpData("/ely/deseUserTask/mySelectAchievements", map, "selectItems", new ResultCallback<List<SelectAchievementBean>>() {
            @Override
            public void onError(String errorCode, String msg) {
                dismissTips();
                // A failed fetch shows the error state, and the grid is never built.
                showError(msg);
            }

            @Override
            public void onResponse(String errorCode, String msg, List<SelectAchievementBean> data) {
                initUI(mList, data);

            }
        });
    }

    private void initUI(List<AchievementBean> mList, List<SelectAchievementBean> data) {
        // An achievement is marked when its taskCode equals any selected item's taskCode; the
        // inner break stops at the first match. For example, list codes A, B, C with selected code
        // B mark only B. A null or empty selection leaves every flag as parsed.
        if (data != null && data.size() > 0) {
            for (int i = 0; i < mList.size(); i++) {
                for (int j = 0; j < data.size(); j++) {
                    if (mList.get(i).getTaskCode().equals(data.get(j).getTaskCode())) {
                        mList.get(i).setIsSelect(1);
                        break;
                    }
                }
            }
        }

        if (mAchievementAdapter == null) {
            mAchievementAdapter = new HomeAchievementAdapter();
        }

        // A grid with three columns per row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(_mActivity, 3);

        mBinding.recyclerviewv.addItemDecoration(new GridDividerItemDecoration(2, Color.parseColor("#EEEEEE")));
        mBinding.recyclerviewv.setHasFixedSize(true);
        mBinding.recyclerviewv.setLayoutManager(linearLayoutManager);

        mAchievementAdapter.setListData(mList);

        mBinding.recyclerviewv.setAdapter(mAchievementAdapter);

        mAchievementAdapter.setItemClickListener(new HomeAchievementAdapter.ItemViewClick() {
            @Override
            public void onItemViewClick(View v, int postion, AchievementBean mListData) {
                // The next action comes from the current flag: a selected cell sends uncheck, any
                // other sends check.
                String action = mListData.getIsSelect() == 1 ? "uncheck" : "check";

                requestSelect(mListData.getTaskId(), action, postion);
            }
        });
        // Content appears only after a successful fetch has built the grid.
        showContent();
    }
}
