/*
 * Shows a cancelable dialog listing truth-or-dare records for one room, loaded page by page.
 * show() gives the list its listener and asks for the first page. The list calls onRequest with a
 * zero-based page index, and requestTruthDareList turns that into a request with the room id and a
 * one-based page number. Results go to the list together with one adapter kept across shows, and
 * the error label also works as a retry button for the first page.
 */
package com.brimevex.dese.dialog.live;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.TruthDareAnchorListAdapterOld;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.bean.TruthDareAnchorBean;
import com.brimevex.dese.databinding.DeseWidgetTruthdareHistoryBinding;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 真心话大冒险-历史记录弹窗
 */

public class TruthDareHistoryDialog extends BaseDialog implements View.OnClickListener {

  private String mRoomId = null;
  private DeseWidgetTruthdareHistoryBinding binding;


  @Override
  protected ViewBinding getViewBinding() {
    binding = DeseWidgetTruthdareHistoryBinding.inflate(getLayoutInflater());
    return binding;
  }

  public TruthDareHistoryDialog(Context context) {
    super(context, R.style.default_dialog_style);
  }

  public void setRoomId(String roomId) {
    this.mRoomId = roomId;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setCancelable(true);
    setCanceledOnTouchOutside(true);
    if (getWindow() != null) {
      WindowManager.LayoutParams params = getWindow().getAttributes();
      // The dialog takes 80% of the screen width and half its height; for example, a 1080 by 2340
      // pixel screen gives 864 by 1170 pixels.
      params.width = (int) (DisplayUtil.getScreenWidthPx(context) * 0.8f);
      params.height = (int) (DisplayUtil.getScreenHightPx(context) * 0.5f);
      onWindowAttributesChanged(params);
    }
    binding.ivClose.setOnClickListener(this);
    binding.tvError.setOnClickListener(this);
  }

  @Override
  public void show() {
    // super.show() comes first because a Dialog runs onCreate on its first show; the list adapter
    // is created only once and reused on later shows.
    super.show();
    if (mTruthDareAnchorListAdapter == null) {
      mTruthDareAnchorListAdapter = new TruthDareAnchorListAdapterOld(context);
    }
    binding.truthDareRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(context));
    binding.truthDareRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
    // Each show() asks the list for its first page again, which ends in requestTruthDareList.
    binding.truthDareRecyclerView.requestFristPage();
  }

  private TruthDareAnchorListAdapterOld mTruthDareAnchorListAdapter;
  private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
    @Override
    public void onRequest(int pageIndex, int pageSize, boolean isUpOrDown) {
      requestTruthDareList(pageIndex, pageSize);
    }

    @Override
    public void onDataEmptyCallback(boolean isdataEmpty) {

    }
  };

  private void requestTruthDareList(int pageIndex, int pageSize) {
    Map<String, Object> params = new HashMap<>();
    params.put("roomId", mRoomId);
    // The list counts pages from 0 and the request from 1, so list page 0 is sent as page 1.
    params.put("page", (pageIndex + 1));
    params.put("pageSize", pageSize);
    getHttpData("/ely/avTruthDare/list", params, new ResultCallback<TruthDareAnchorBean>() {
      @Override
      public void onError(String code, String message) {
        // A failed first page shows the error label with the server message, while a failure on a
        // later page only shows a toast.
        if (pageIndex == 0) {
          binding.tvError.setVisibility(View.VISIBLE);
          binding.tvError.setText(message);
        } else {
          showToast(message);
        }
      }

      @Override
      public void onResponse(String code, String message, TruthDareAnchorBean bean) {
        // An empty first page shows the error label, an empty later page leaves it as it was, and
        // any non-empty page hides it; the list is refreshed in every case, even when the list is
        // null.
        if (bean.getList() == null || bean.getList().size() <= 0) {
          //第1页，并且没有数据时显示错误页面
          if (pageIndex == 0) {
            binding.tvError.setVisibility(View.VISIBLE);
          }
        } else {
          binding.tvError.setVisibility(View.GONE);
        }
        binding.truthDareRecyclerView.refreshListDatas(bean.getList(), mTruthDareAnchorListAdapter);
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.ivClose:
        dismiss();
        break;
      case R.id.tvError:
        // Tapping the error label retries from the first page.
        binding.truthDareRecyclerView.requestFristPage();
        break;
    }
  }
}
