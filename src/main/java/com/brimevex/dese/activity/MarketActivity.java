/*
 * Shows a market item list with a loading view, loaded by a single request. requestFirstPage
 * triggers the load callback, which calls requestMarketData. That method posts prodType "prop" to
 * the cars endpoint and switches the list to an error or content state. Refresh, load-more and
 * advance loading are all disabled, so the initial load is the only request the code shown here
 * makes.
 */
package com.brimevex.dese.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.MarketAdapter;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.ActivityMarketBinding;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class MarketActivity extends BaseActivity<ActivityMarketBinding> implements View.OnClickListener {
  private MarketAdapter adapter;

  @Override
  protected ActivityMarketBinding setViewBinding(ViewGroup viewGroup) {
    return ActivityMarketBinding.inflate(getLayoutInflater(), viewGroup, true);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.activity_market;
  }

  @Override
  protected void initViews() {
    adapter = new MarketAdapter(this);

    mBinding.recyclerView.showProgress();
    mBinding.recyclerView.setAdvanceLoadEnable(false);
    mBinding.recyclerView.setPullRefreshEnable(false);
    mBinding.recyclerView.setPullUpLoadMoreEnable(false);
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    // The page arguments are ignored, so every load sends the same request.
    mBinding.recyclerView.setLoadDataCallback((page, pageSize, isDownRefresh) -> requestMarketData());
    mBinding.recyclerView.setAdapter(adapter);
    mBinding.recyclerView.requestFirstPage();
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.rl_back:
        finish();
        break;
    }
  }

  private void requestMarketData() {
    Map<String, Object> params = new HashMap<>();
    params.put("prodType", "prop");
    getHttpData("/ely/deseCar/cars", params, new ResultCallback<String>() {
      @Override
      public void onError(String error, String msg) {
        mBinding.recyclerView.showError(msg);
        // Load state is reset on both outcomes so the list is not left stuck in loading.
        mBinding.recyclerView.resetLoadState();
      }

      @Override
      public void onResponse(String code, String msg, String result) {
        // The adapter is notified before the content view replaces the progress indicator.
        adapter.notifyDataSetChanged();
        mBinding.recyclerView.showContent();
        mBinding.recyclerView.resetLoadState();
      }
    });
  }
}
