/*
 * Builds the anchor's own profile page from the income data that PersonalBaseFragment supplies
 * through refreshStatisticsInfo. That data fills two boss lists, a rank-change view and a
 * hot-value curve. The curve is drawn by loading a bundled ECharts page into a WebView. Once that
 * page finishes loading, a createChart call is injected, built from an ordered date-to-value map.
 * Each list's "more" click opens PersonalRankFragment with a RANKING_TYPE that the rank screen
 * maps to its request and row actions. The WebView is recycled when the fragment's view is
 * destroyed.
 */
package com.brimevex.dese.fragment.personal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.FragmentPersonalMeAnchorBinding;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.http.bean.person.PersonIncomeBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PersonalMeAnchorFragment extends PersonalBaseFragment<FragmentPersonalMeAnchorBinding> {
    @Override
    protected FragmentPersonalMeAnchorBinding setViewBinding() {
        return FragmentPersonalMeAnchorBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        //主播总榜
        mBinding.viewBossTotal.setListMoreClickListener(view -> {
            Bundle args = new Bundle();
            // Type 3 makes PersonalRankFragment query anchorBossRankList with type TOTAL, offer
            // the batch say-hi action, and open a private chat from each row's button.
            args.putInt("RANKING_TYPE", 3);
            args.putString("RANKING_TITLE", getString(R.string.text39));
            args.putString("TARGET_USER_ID", findUserId);
            BaseFragmentActivity.startCommonActivity(getActivity(), PersonalRankFragment.class, false, args);
        });
        //主播周榜
        mBinding.viewBossWeek.setListMoreClickListener(view -> {
            Bundle args = new Bundle();
            // Type 2 is the same ranking with type 7D, so only the time window differs from the
            // total list.
            args.putInt("RANKING_TYPE", 2);
            args.putString("RANKING_TITLE", getString(R.string.text40));
            args.putString("TARGET_USER_ID", findUserId);
            BaseFragmentActivity.startCommonActivity(getActivity(), PersonalRankFragment.class, false, args);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super.onDestroyView, while mBinding is still referenced, so the chart WebView
        // that initWbCurve loaded a page and script into is handed to CommonUtil.recycleWebView.
        CommonUtil.recycleWebView(mBinding.mineHostCurvePic.wbCurve);
    }

    @Override
    protected void refreshStatisticsInfo(PersonIncomeBean incomeBean) {
        super.refreshStatisticsInfo(incomeBean);
        //主播总榜
        mBinding.viewBossTotal.refreshData(true, incomeBean.getBossTotalList());
        mBinding.viewBossTotal.setSwitchOpen(incomeBean.isShowBossTotalList());
        mBinding.viewBossTotal.setSwitchVisibility(View.VISIBLE);
        // The switch sends the opposite of the flag captured in this incomeBean: if
        // isShowBossTotalList is true, it sends "false". The captured value only changes when a
        // later refresh installs a new listener.
        mBinding.viewBossTotal.setSwitchClickListener(view -> requestUpdateConfigure("bossTotalShow", incomeBean.isShowBossTotalList() ? "false" : "true"));
        //主播周榜
        mBinding.viewBossWeek.refreshData(true, incomeBean.getBossWeekList());
        mBinding.rlHostRank.initData(incomeBean.getRankChangeList());
        //热度值
        initHotTable(incomeBean);
    }

    /**
     * Fills the total and today hot counters and turns the hot-change list into an
     * insertion-ordered date-to-value map for initWbCurve.
     */
    private void initHotTable(PersonIncomeBean bean) {
        List<PersonIncomeBean.HotChangeBean> hotChangeList = bean.getHotChangeList();
        // With no history, both counters show "0" and the chart gets a single placeholder point.
        // This way encodeJs never receives an empty map.
        if (hotChangeList.size() == 0) {
            mBinding.mineHostCurvePic.tvHotTableSum.setText(getString(R.string.with_string_text33, "0"));
            mBinding.mineHostCurvePic.tvHotTableToday.setText(getString(R.string.with_string_text47, "0"));
            //绑定数据，渲染图表
            LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
            // The placeholder key is today's date as MM/dd, for example "05/12", with the value
            // "0".
            hashMap.put(new SimpleDateFormat("MM/dd", Locale.getDefault()).format(new Date()), "0");
            initWbCurve(hashMap);
            return;
        }
        mBinding.mineHostCurvePic.tvHotTableSum.setText(getString(R.string.with_string_text33, bean.getHotCountTotal()));
        mBinding.mineHostCurvePic.tvHotTableToday.setText(getString(R.string.with_string_text47, bean.getHotCountToday()));
        //图表数据实体
        LinkedHashMap<String, String> hashMap = new LinkedHashMap<>();
        // LinkedHashMap keeps the list's order on the x axis. A repeated timeStr overwrites the
        // earlier value but keeps the first position.
        for (PersonIncomeBean.HotChangeBean changeBean : hotChangeList) {
            hashMap.put(changeBean.getTimeStr(), String.valueOf(changeBean.getGiftHotValue()));
        }
        //绑定数据，渲染图表
        initWbCurve(hashMap);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initWbCurve(LinkedHashMap<String, String> dataMap) {
        // Does nothing when the fragment isn't attached or its activity is finishing or destroyed,
        // so the binding and WebView aren't touched in those states.
        if (!isAdded() || _mActivity.isFinishing() || _mActivity.isDestroyed()) return;
        //配置WebView
        mBinding.mineHostCurvePic.wbCurve.getSettings().setAllowFileAccess(true);
        mBinding.mineHostCurvePic.wbCurve.getSettings().setDisplayZoomControls(false);
        mBinding.mineHostCurvePic.wbCurve.getSettings().setDefaultTextEncodingName("utf-8");
        mBinding.mineHostCurvePic.wbCurve.getSettings().setSupportZoom(true);
        mBinding.mineHostCurvePic.wbCurve.getSettings().setBuiltInZoomControls(true);
        mBinding.mineHostCurvePic.wbCurve.clearCache(true);
        mBinding.mineHostCurvePic.wbCurve.getSettings().setJavaScriptEnabled(true);
        // The page is loaded before the data is pushed. The chart itself is drawn only later, from
        // onPageFinished, once createChart exists in the page.
        mBinding.mineHostCurvePic.wbCurve.loadUrl("file:///android_asset/echart/echarts_zh.html");
        mBinding.mineHostCurvePic.wbCurve.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mBinding.mineHostCurvePic.wbCurve.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        mBinding.mineHostCurvePic.wbCurve.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        //消费滑动事件，WebView不随手势滚动
        mBinding.mineHostCurvePic.wbCurve.setOnTouchListener((view, motionEvent) -> motionEvent.getAction() == MotionEvent.ACTION_MOVE);
        // On page finish, the chart call is built from dataMap and run as a javascript: URL.
        // isAdded is checked again because the page can finish after the fragment is detached.
        mBinding.mineHostCurvePic.wbCurve.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String js = encodeJs(dataMap);
                if (isAdded() && !TextUtils.isEmpty(js)) {
                    mBinding.mineHostCurvePic.wbCurve.loadUrl(js);
                }
            }
        });
    }

    /**
     * Builds "javascript:createChart([dates],[values]);". For example, {"05-11":"3","05-12":"7"}
     * gives "javascript:createChart(['05/11','05/12'],[3,7]);". Keys are quoted and escaped, while
     * values are inserted unquoted as numbers.
     */
    private String encodeJs(Map<String, String> map) {
        StringBuilder sb = new StringBuilder();
        sb.append("javascript:createChart(['");
        //横坐标数据
        for (String key : map.keySet()) {
            sb.append(escapeJsString(key.replace("-", "/"))).append("','");
        }
        // Removes the three characters "','" left after the last key. For example,
        // "(['05/11','05/12','" becomes "(['05/11','05/12".
        sb.delete(sb.length() - 3, sb.length());
        //纵坐标数据
        sb.append("'],[");
        for (String value : map.values()) {
            sb.append(value).append(',');
        }
        // Removes the comma after the last value, so "3,7," becomes "3,7".
        sb.deleteCharAt(sb.length() - 1);
        sb.append(']').append(')').append(';');
        return sb.toString();
    }

    private static String escapeJsString(String s) {
        StringBuilder out = new StringBuilder(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if ((c >= '0' && c <= '9') || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || c == '/' || c == ' ' || c == ':' || c == '.') {
                out.append(c);
            } else {
                out.append(String.format(Locale.ROOT, "\\u%04x", (int) c));
            }
        }
        return out.toString();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_personal_me_anchor;
    }
}
