/*
 * Base for list fragments that can sort by hottest or newest and apply a custom filter. Subclasses
 * supply the two sort TextViews and refreshList, and read isHottest and filterBean when they load.
 * Tapping a sort tab sets isHottest, restyles both tabs and refreshes the list. The filter dialog
 * is built once and reused. When it is dismissed, its bean is compared with filterBean, and only a
 * changed bean is copied in, sets the sort flag and triggers a refresh.
 */
package com.brimevex.dese.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.FindFilterBean;
import com.brimevex.dese.dialog.FindFilterDialog;

public abstract class FindFilterBaseFragment<V extends ViewBinding> extends BaseFragment<V> {

  /** 是否按照热门排序 */
  protected boolean isHottest = true;
  /** 自定义筛选条件对象 */
  protected final FindFilterBean filterBean = new FindFilterBean();

  /**
   * Created by the first showFilterDialog call that has an activity, then reused. Later
   * isAnimation and station arguments are ignored, and the dialog keeps its state between
   * openings.
   */
  private FindFilterDialog filterDialog;

  @Override
  protected void initViews(View view) {
    // Both hooks return null unless a subclass overrides them, so the tabs are wired only when
    // both are supplied.
    if (getNewestText() != null && getHottestText() != null) {
      getNewestText()
          .setOnClickListener(
              v -> {
                isHottest = false;
                // The tapped tab gets the highlight color and the selected shape, and the other
                // tab gets the plain ones. The hottest listener below mirrors this.
                getNewestText().setTextColor(0xfffda128);
                getHottestText().setTextColor(0xff6e6e6e);
                getNewestText().setBackgroundResource(R.drawable.shape_find_select);
                getHottestText().setBackgroundResource(R.drawable.shape_corners50_solid_ea);
                refreshList();
              });

      getHottestText()
          .setOnClickListener(
              v -> {
                isHottest = true;
                getHottestText().setTextColor(0xfffda128);
                getNewestText().setTextColor(0xff6e6e6e);
                getHottestText().setBackgroundResource(R.drawable.shape_find_select);
                getNewestText().setBackgroundResource(R.drawable.shape_corners50_solid_ea);
                refreshList();
              });
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only this request code is passed on, and only once the dialog exists. The result data is not
    // read.
    if(requestCode==39321){
      if(filterDialog!=null){
        filterDialog.reLocation();
      }
    }
  }

  protected void showFilterDialog(int station) {
    showFilterDialog(false, station);
  }

  protected void showFilterDialog(boolean isAnimation, int station) {
    if (filterDialog == null) {
      // With no activity attached, nothing is built or shown, and a later call tries again.
      if (_mActivity == null) {
        return;
      }
      filterDialog = new FindFilterDialog(isAnimation, _mActivity, station);
      filterDialog.setOnDismissListener(
          dialog -> {
            FindFilterBean newFilterBean = filterDialog.getFilterBean();
            // The equality check keeps a dismiss with no edits from reloading the list.
            if (!filterBean.equals(newFilterBean)) {
              // 有改变
              filterBean.copyValue(newFilterBean);
              // A sort choice made in the dialog replaces the one set by the tabs.
              isHottest = newFilterBean.isHottest;
              refreshList();
            }
          });
    }
    filterDialog.show();
  }

  /** 显示最热的textview */
  protected TextView getHottestText() {
    // Returning null turns off the tab wiring in initViews. Override this together with
    // getNewestText.
    return null;
  }

  /*** 显示最新的textview */
  protected TextView getNewestText() {
    return null;
  }

  /** 筛选条件更新后触发刷新列表 */
  protected abstract void refreshList();
}
