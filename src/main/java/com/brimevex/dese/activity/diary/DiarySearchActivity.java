/*
 * Runs a diary keyword search with a remembered search history, showing the results in a
 * two-column staggered grid. The history is read from shared preferences under
 * "SEARCH_KEYS_DIARY", kept most-recent-first and capped at ten entries, and written back by
 * saveSearchHistory. Pressing the keyboard search key or tapping a history entry sets searchKey,
 * updates the history, clears the result list and calls requestFirstPage. The recycler view's load
 * callback sends each page request through requestDiaryList, which queries the server with
 * searchKey. Tapping a result opens DiaryDetailActivity with that diary's id.
 */
package com.brimevex.dese.activity.diary;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.gson.reflect.TypeToken;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.DiaryListAdapter;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityDiarySearchBinding;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.diary.DiaryBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DiarySearchActivity extends BaseActivity<ActivityDiarySearchBinding> {
    private DiaryListAdapter adapter;
    /**
     * Shared with the adapter: it is cleared before each new search and filled by
     * loadFinishAndRefresh as pages arrive.
     */
    private final List<DiaryBean> dataList = new ArrayList<>();
    /**
     * Ordered most recent first and capped at ten by saveSearchHistory; the delete action clears
     * it in place.
     */
    private List<String> searchHistoryList;
    /**
     * Captured once per search and sent as "content" in every page request, so later pages keep
     * the same keyword even if the input text is edited afterwards.
     */
    private String searchKey = "";

    @Override
    protected ActivityDiarySearchBinding setViewBinding(ViewGroup container) {
        return ActivityDiarySearchBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_diary_search;
    }

    @Override
    protected void initViews() {
        //显示历史搜索
        searchHistoryList = SPUtil.getObject(this, "SEARCH_KEYS_DIARY", new TypeToken<List<String>>() {
        });
        // Null when nothing has been saved yet or the history was deleted; the initial capacity of
        // ten matches the history cap.
        if (searchHistoryList == null) {
            mBinding.rlHistory.setVisibility(View.GONE);
            searchHistoryList = new ArrayList<>(10);
        } else {
            mBinding.rlHistory.setVisibility(View.VISIBLE);
            mBinding.viewHistorySearch.setTextList(searchHistoryList);
        }
        // The tapped keyword is already in the list, so saving it only moves it to the front, e.g.
        // [a, b, c] with c tapped becomes [c, a, b].
        mBinding.viewHistorySearch.setItemClickListener((view, position) -> {
            searchKey = searchHistoryList.get(position);
            saveSearchHistory(searchKey);
            mBinding.etInput.setText(searchKey);
            // Puts the cursor after the keyword's last character.
            mBinding.etInput.setSelection(searchKey.length());
            mBinding.viewHistorySearch.setTextList(searchHistoryList);
            mBinding.rlHistory.setVisibility(View.GONE);
            // The old results are cleared and the adapter notified before the first page is
            // requested, so stale items never show beside the new ones.
            dataList.clear();
            adapter.notifyDataSetChanged();
            mBinding.recyclerView.requestFirstPage();
        });
        mBinding.etInput.addTextChangedListener(new MyTextWatcher());
        //搜索操作
        mBinding.etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Returning false for other actions and for empty input leaves the event to default
            // handling and starts no search.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (mBinding.etInput.getText().length() == 0) {
                return false;
            }
            hideSoftKeyboard();
            searchKey = mBinding.etInput.getText().toString();
            saveSearchHistory(searchKey);
            mBinding.viewHistorySearch.setTextList(searchHistoryList);
            mBinding.rlHistory.setVisibility(View.GONE);
            dataList.clear();
            adapter.notifyDataSetChanged();
            mBinding.recyclerView.requestFirstPage();
            return true;
        });
        MyItemDecoration myItemDecoration = new MyItemDecoration(this);
        myItemDecoration.setRecyclerHorizontal(10);
        myItemDecoration.setRecyclerVertical(15);
        myItemDecoration.setVerticalMargin(10);
        myItemDecoration.setHorizontalMargin(10);
        adapter = new DiaryListAdapter(this, dataList);
        adapter.setItemClickListener((view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("DIARY_ID", dataList.get(position).getId());
            IntentUtil.gotoActivity(this, DiaryDetailActivity.class, bundle);
        });
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(myItemDecoration);
        mBinding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // pageIndex is zero-based here; requestDiaryList converts it, and the refresh flag is not
        // used.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, refresh) -> requestDiaryList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_zuopin);
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_delete:
                SPUtil.remove(this, "SEARCH_KEYS_DIARY");
                mBinding.rlHistory.setVisibility(View.GONE);
                // Cleared in place rather than replaced, so later saves start from an empty list.
                searchHistoryList.clear();
                break;
            case R.id.rl_back:
                finish();
                break;
        }
    }

    private class MyTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Clearing the input brings the history panel back, whether or not any history is
            // stored.
            if (s.length() == 0) {
                mBinding.rlHistory.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves an existing keyword to the front or inserts a new one there, trims the list to ten and
     * persists it. If the keyword is already first, it returns early without writing, since
     * nothing changed.
     */
    private void saveSearchHistory(String keyword) {
        //是否已存在
        int position = -1;
        for (int i = 0; i < searchHistoryList.size(); i++) {
            if (keyword.equals(searchHistoryList.get(i))) {
                position = i;
                break;
            }
        }
        if (position != -1) {
            //如有则移到第一位
            if (position == 0) {
                return;
            } else {
                searchHistoryList.remove(position);
                searchHistoryList.add(0, keyword);
            }
        } else {
            searchHistoryList.add(0, keyword);
        }
        //最多保存十条搜索历史
        if (searchHistoryList.size() > 10) {
            // A single removal is enough because each call adds at most one entry, so the size can
            // reach eleven at most, e.g. ten stored plus one new keyword.
            searchHistoryList.remove(searchHistoryList.size() - 1);
        }
        SPUtil.putObject(this, "SEARCH_KEYS_DIARY", searchHistoryList);
    }

    private void requestDiaryList(int pageIndex, int pageSize) {
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put("pageSize", pageSize);
        // The server's page numbers start at one, so index 0 is sent as page 1.
        hashMap.put("page", pageIndex + 1);
        // Every filter except pageSize, page and content is sent as an empty string, so only the
        // keyword narrows the results.
        hashMap.put("startDate", "");
        hashMap.put("endDate", "");
        hashMap.put("content", searchKey);
        hashMap.put("cityCode", "");
        hashMap.put("sex", "");
        hashMap.put("tendency", "");
        hashMap.put("findUserId", "");
        hashMap.put("distance", "");
        hashMap.put("unit", "");
        hashMap.put("longitude", "");
        hashMap.put("latitude", "");
        // The list of diaries is read from the "datas" field of the response.
        getHttpData("/ely/deseTravel/searchTravelDetailByPageEs", hashMap, "datas", new ResultCallback<List<DiaryBean>>() {

            @Override
            public void onError(String code, String message) {
                showToast(message);
                // Resets the load state so the list can request this page again after the error.
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, List<DiaryBean> data) {
                //第一页，没有数据显示空页面
                if (pageIndex == 0 && data.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.toast295));
                }
                if (data.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, data, adapter);
            }
        });
    }

    /**
     * Returns quietly when the input service or window is missing, and hides the keyboard through
     * the decor view's window token.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }
        if (getWindow() == null) {
            return;
        }
        if (inputMethodManager.isActive()) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), 0);
        }
    }
}
