/*
 * Shows a full-screen country list fetched from the server and returns the chosen entry's phone
 * code, name and server code as the activity result. initViews builds an empty list and adapter,
 * wires the listeners, then requests the data. The response turns each bean into a sort model with
 * a spelling and a sort letter, appends it to mAllCountryList, then sorts the list and hands it to
 * the adapter. Typing filters the list through GetCountryNameSort.search, and the side bar jumps
 * to a letter's first row. Cancel returns "+86" with no name or code.
 */
package com.brimevex.dese.ui.common.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.bean.CountryBean;
import com.brimevex.dese.widget.ClearableEditText;
import com.brimevex.dese.widget.country.CharacterParserUtil;
import com.brimevex.dese.widget.country.CountryComparator;
import com.brimevex.dese.widget.country.CountrySortAdapter;
import com.brimevex.dese.widget.country.CountrySortModel;
import com.brimevex.dese.widget.country.GetCountryNameSort;
import com.brimevex.dese.widget.country.SideBar;
import com.brimevex.http.util.HttpUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择国家
 */
public class CountryPickAcitivity extends BaseActivity {

    private ClearableEditText country_edt_search;
    private ListView country_lv_countryList;
    private TextView dialog;
    private SideBar sideBar;
    /**
     * Full unfiltered list, filled only by the server response; every filtered view is computed
     * from it again.
     */
    private List<CountrySortModel> mAllCountryList;
    private CountryComparator pinyinComparator;
    private CharacterParserUtil characterParserUtil;
    private CountrySortAdapter adapter;
    private GetCountryNameSort countryChangeUtil;
    /**
     * Passed to the adapter; it stays true unless the "common" extra says otherwise.
     */
    private boolean isShowNum = true;

    @Override
    protected int getContentLayoutId() {
        // Android requires requestWindowFeature before the content view is set, so this only works
        // if the layout id is requested before the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return R.layout.dese_activity_countrypick;
    }

    @Override
    protected void initViews() {
        country_edt_search = findViewById(R.id.tv);
        country_lv_countryList = findViewById(R.id.country_lv_list);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Missing extras or a missing "common" key leave isShowNum at its default of true.
            isShowNum = getIntent().getExtras().getBoolean("common", true);
        }
        // 拼音索引框
        dialog = findViewById(R.id.country_dialog);
        sideBar = findViewById(R.id.country_sidebar);
        sideBar.setTextView(dialog);
        // 拼音数据源
        mAllCountryList = new ArrayList<>();
        pinyinComparator = new CountryComparator();
        countryChangeUtil = new GetCountryNameSort();
        characterParserUtil = new CharacterParserUtil();
        Collections.sort(mAllCountryList, pinyinComparator);
        // The adapter starts with the still-empty list and is refreshed through updateListView
        // once the server data arrives.
        adapter = new CountrySortAdapter(this, mAllCountryList, isShowNum);
        country_lv_countryList.setAdapter(adapter);
        setListener();
        // 获取国家代码列表
        getCountryList();

        titleView.setVisibility(View.VISIBLE);
        titleView.setTitleText(getTitleText());
        titleView.setLeftText(getString(R.string.cancel));
        // Cancel goes through the same result path with only "+86", so the name and server-code
        // extras are left out.
        titleView.setLeftClickListener(v -> setResult("+86"));
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text2031);
    }

    private void setListener() {
        // 根据输入框输入值的改变来过滤搜索
        country_edt_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 这里的s表示改变之后的整个字符串
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the field's whole current text; an empty field restores the full list
                // instead of searching.
                String key = country_edt_search.getText().toString();
                if (key.length() > 0) {
                    // The cast requires search to return an ArrayList; any other List type throws
                    // ClassCastException here.
                    ArrayList<CountrySortModel> filterDateList = (ArrayList<CountrySortModel>) countryChangeUtil.search(key, mAllCountryList);
                    adapter.updateListView(filterDateList);
                } else {
                    adapter.updateListView(mAllCountryList);
                }
                // 重置滚动位置
                country_lv_countryList.setSelection(0);
            }
        });

        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    country_lv_countryList.setSelection(position);
                }
            }
        });

        country_lv_countryList.setOnItemClickListener((parent, view, position, id) -> {
            // Runs the same search again on the current text, so the clicked position is read from
            // a list built the same way as the one given to the adapter. For example, with text
            // typed, position 0 is the first search match, not the first country overall.
            String key = country_edt_search.getText().toString();
            String countryNumber, countryName, countryCode;
            if (key.length() > 0) {
                ArrayList<CountrySortModel> filterDateList = (ArrayList<CountrySortModel>) countryChangeUtil.search(key, mAllCountryList);
                countryNumber = filterDateList.get(position).countryNumber;
                countryName = filterDateList.get(position).countryName;
                countryCode = filterDateList.get(position).countryCode;
            } else {
                countryNumber = mAllCountryList.get(position).countryNumber;
                countryName = mAllCountryList.get(position).countryName;
                countryCode = mAllCountryList.get(position).countryCode;
            }
            setResult(countryNumber, countryName, countryCode);
        });
    }

    /**
     * Puts countryNumber in the result even when it is null. The name is trimmed, and an empty
     * name or code is left out. The activity then finishes with result code 4098.
     */
    private void setResult(String countryNumber, String countryName, String countryCode) {
        Intent intent = new Intent();
        intent.putExtra("countryNumber", countryNumber);
        if (!TextUtils.isEmpty(countryName)) {
            intent.putExtra("COUNTRY_NAME", countryName.trim());
        }
        if (!TextUtils.isEmpty(countryCode)) {
            intent.putExtra("COUNTRY_SERVER_CODE", countryCode);
        }
        setResult(4098, intent);
        finish();
    }

    /**
     * Passes null for name and code, so the result carries only countryNumber.
     */
    private void setResult(String countryNumber) {
        setResult(countryNumber, null, null);
    }

    @Override
    protected ViewBinding setViewBinding(ViewGroup rootView) {
        // Views are looked up with findViewById instead of a binding.
        return null;
    }

    private void getCountryList() {
        // The loading tip is dismissed in both onError and onResponse.
        showLoadingTips();
        ArrayMap<String, Object> params = new ArrayMap<>();

        HttpUtil.getInstance().post(CountryPickAcitivity.this, "/ely/tfCountryCode/getCountrys", params, "country", new ResultCallback<List<CountryBean>>() {

                    @Override
                    public void onError(String code, String msg) {
                        // On error the list simply stays empty.
                        dismissTips();
                    }

                    @Override
                    public void onResponse(String code, String msg, List<CountryBean> jsonData) {
                        dismissTips();
                        // A null or empty response leaves the list and adapter unchanged.
                        if(jsonData ==null || jsonData.isEmpty()) return;
                        for (CountryBean bean : jsonData) {
                            String countryName = bean.getNameCn();
                            String countryNumber = bean.getPhoneCode();
                            // The spelling is stored on the model and is also the first fallback
                            // for the sort letter.
                            String pingyin = characterParserUtil.getSelling(countryName);
                            CountrySortModel sortModel = new CountrySortModel(countryName, countryNumber, pingyin, bean.getCountryCode());
                            // 服务端设置了首选字母
                            String key = bean.getFirstChar();
                            // Sort letter priority: the server's firstChar, then a letter from the
                            // spelling, then a letter from the Chinese name. If all three are
                            // missing, sortLetters stays null.
                            if (TextUtils.isEmpty(key)) {
                                // 看看拼音有没有
                                key = countryChangeUtil.getSortLetterBySortKey(pingyin);
                                if (key == null) {
                                    // 再用中文名查找
                                    key = countryChangeUtil.getSortLetterBySortKey(countryName);
                                }
                            }
                            // 设置使用哪个首选字母
                            sortModel.sortLetters = key;
                            // 添加进mAllCountryList这个List
                            mAllCountryList.add(sortModel);
                        }
                        // 根据a-z进行排序源数据
                        Collections.sort(mAllCountryList, pinyinComparator);
                        // 改变List
                        adapter.updateListView(mAllCountryList);
                    }
                });
    }
}
