/*
 * Shows the current user's comment messages as a paged list. From that list the user can open the
 * content each message points to, reply to a message inline, or report it. The list control calls
 * onRequest for each page, and requestList fetches that page and then reassigns mList from the
 * adapter's item list. A reply tap stores the chosen message in mMsgCommentBean and opens the
 * input bar, and the send and report buttons then act on that stored message, choosing an endpoint
 * by its type string. A successful reply clears the input, hides the keyboard and reloads the list
 * from the first page.
 */
package com.brimevex.dese.ui.message.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.diary.DiaryDetailActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.base.BaseProgressFragment;
import com.brimevex.dese.databinding.DeseFragmentMsgCommentBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.fragment.ProductCommentFragment;
import com.brimevex.dese.ui.live.widget.KeyboardListenRelativeLayout;
import com.brimevex.dese.ui.me.bean.MsgCommentBean;
import com.brimevex.dese.ui.message.adapter.MessageCommentAdapterOld;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.bean.product.ProductCommentBean;
import com.brimevex.http.util.ResultCallback;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论消息
 *
 */
public class MessageCommentFragment extends BaseProgressFragment<DeseFragmentMsgCommentBinding> {


  /**
   * The null check in initViews keeps an existing adapter instead of creating a second one.
   */
  private MessageCommentAdapterOld mMessageCommentAdapter;
  /**
   * Adapter callbacks pass positions that index into this list, so it must stay in step with the
   * adapter's items. It is only assigned after a page response arrives.
   */
  private List<MsgCommentBean> mList;
  /**
   * Passed to CommonUtil.showVerifyDialog when saving a product comment fails with code 101043.
   */
  private ConfirmDialog verifyDialog;
  /**
   * Holds the message chosen by the most recent reply tap. While it is null, onViewClick only
   * hides the keyboard and the send and report buttons do nothing.
   */
  private MsgCommentBean mMsgCommentBean;

  @Override
  protected void initViews(View view) {
   titleView.setVisibility(View.VISIBLE);
    // The input bar becomes visible in showKeyboard, and this listener hides it again as soon as
    // the keyboard closes.
    mBinding.KeyboardListenRelativeLayout.setOnKeyboardStateChangedListener(mIOnKeyboardStateChangedListener);
    if (mMessageCommentAdapter == null) {
      mMessageCommentAdapter = new MessageCommentAdapterOld(getActivity());
    }
    mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
    // 设置recyclerView分割线
    mBinding.AbnerRecyclerView.setVertucalItemDecoration(_mActivity, R.drawable.list_divider);
    // 设置上下拉刷新监听handler
    mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
    // Starts the first page load through onRequest. The error button below calls the same method,
    // so a retry restarts from page one.
    mBinding.AbnerRecyclerView.requestFristPage();
    // 加载错误页面点击事件
    setErrorButtonClick(v -> mBinding.AbnerRecyclerView.requestFristPage());
    // Registers on the adapter created above, so this call has to come after the adapter exists.
    onReplyClick();
  }

  @Override
  public String getTitleText() {
    return getString(R.string.text24);
  }

  @Override
  protected DeseFragmentMsgCommentBinding setViewBinding() {
    return DeseFragmentMsgCommentBinding.inflate(getLayoutInflater());
  }

  @Override
  public void onViewClick(View view) {
    if (mMsgCommentBean == null) {
      hideSoftKeyboard();
      return;
    }
    switch (view.getId()) {
      case R.id.tvReport:
        // The types product, productReply and travelComment are reported as "comment"; every other
        // type is reported as "av_his_comment". For example, a "vr_video" message goes in as
        // av_his_comment, so requestReport sends its keyId instead of its productionId.
        requestReport("product".equals(mMsgCommentBean.getType()) ||
            "productReply".equals(mMsgCommentBean.getType()) ||
            "travelComment".equals(mMsgCommentBean.getType())
            ? "comment"
            : "av_his_comment");
        break;
      case R.id.tvSend:
        LogUtil.v("mMsgCommentBean.getType():" + mMsgCommentBean.getType());
        // Product comments and product replies go to the save-comment endpoint, travelComment goes
        // to the travel reply endpoint, and every other type goes to the generic comment reply
        // endpoint.
        if ("product".equals(mMsgCommentBean.getType()) || "productReply".equals(mMsgCommentBean.getType())) {
          requestComment();
        } else if ("travelComment".equals(mMsgCommentBean.getType())) {
          requestTravelReply();
        } else {
          requestCommentReplay();
        }
        break;
    }
  }

  private KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener mIOnKeyboardStateChangedListener =
      new KeyboardListenRelativeLayout.IOnKeyboardStateChangedListener() {
        @Override
        public void onKeyboardStateChanged(int state) {
          // 键盘收起
          if (state == KeyboardListenRelativeLayout.KEYBOARD_STATE_HIDE) {
            // Only the hide state is handled here. The show path sets the bar visible itself in
            // showKeyboard.
            mBinding.rlInputEditText.setVisibility(View.GONE);
          }
        }
      };

  private void onReplyClick() {
    if (mMessageCommentAdapter != null) {
      mMessageCommentAdapter.setOnReplyClick(new MessageCommentAdapterOld.OnReplyClick() {
        @Override
        public void replyClick(int position) {
          // The position is looked up in mList, so this relies on mList having been set by a page
          // response.
          mMsgCommentBean = mList.get(position);
          showKeyboard();
        }

        @Override
        public void onItemClick(int position) {
          MsgCommentBean msgCommentBean = mList.get(position);
          // Product messages open ProductCommentFragment full screen, with the message's toUserId
          // passed as ANCHOR_ID. travelComment opens the diary detail screen and vr_video starts
          // VR playback. Any other type goes to jumpToReplay using the productionId.
          if ("product".equals(msgCommentBean.getType()) || "productReply".equals(msgCommentBean.getType())) {
            Bundle bundle = new Bundle();
            bundle.putString("PRODUCT_ID", msgCommentBean.getProductionId());
            bundle.putString("ANCHOR_ID", msgCommentBean.getToUserId());
            bundle.putBoolean("IS_FULL_SCREEN", true);
            BaseFragmentActivity.startCommonActivity(_mActivity, ProductCommentFragment.class, false, bundle);
          } else if ("travelComment".equals(msgCommentBean.getType())) {
            if (msgCommentBean == null) {
              return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("DIARY_ID", msgCommentBean.getProductionId());
            IntentUtil.gotoActivity(MessageCommentFragment.this.getActivity(), DiaryDetailActivity.class, bundle);
          } else if ("vr_video".equals(msgCommentBean.getType())) {
            if (msgCommentBean == null) {
              return;
            }
            toPlayVr(getActivity(), msgCommentBean.getProductionId());
          } else {
            jumpToReplay(msgCommentBean.getProductionId());
          }
        }
      });
    }
  }

  private void showKeyboard() {
    // The input bar is made visible first so that etInput can take focus before the soft keyboard
    // is requested.
    mBinding.rlInputEditText.setVisibility(View.VISIBLE);
    InputMethodManager imm = (InputMethodManager) mBinding.etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) {
      mBinding.etInput.requestFocus();
      imm.showSoftInput(mBinding.etInput, 0);
    }
  }

  /**
   * Hides the keyboard using the window token of the activity's decor view. It returns early when
   * there is no input method service or no window, and only issues the hide request while the
   * input method is active.
   */
  private void hideSoftKeyboard() {
    InputMethodManager imm = (InputMethodManager) mBinding.etInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm == null) {
      return;
    }
    if (_mActivity.getWindow() == null) {
      return;
    }
    if (imm.isActive()) {
      imm.hideSoftInputFromWindow(_mActivity.getWindow().peekDecorView().getWindowToken(), 0);
    }
  }

  /**
   * 分页请求与空数据回调
   */
  private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {

    @Override
    public void onRequest(int pageNum, int pageSize, boolean isRefresh) {
      // Forwards the page request unchanged; the page number is adjusted in requestList.
      requestList(pageNum,pageSize);
    }

    @Override
    public void onDataEmptyCallback(boolean isLoadMore) {
      // The empty-state image is set on every empty callback, but the message is shown only when
      // isLoadMore is false.
      setErrorDrawable(R.mipmap.dese_ic_null_comment_xhdpi);
      if(!isLoadMore){
      showError(getString(R.string.text72));
      }
    }
  };

  /**
   * 请求评论消息列表
   */
  private void requestList(int pageNum,int pageSize) {
    Map<String, Object> params = new HashMap<>();

    // The list control's pageNum appears to be zero-based while the server's page starts at 1. For
    // example, the first load has pageNum 0 and sends page 1.
    params.put("page", pageNum + 1);
    params.put("pageSize", pageSize);
    getHttpData("/ely/production/myMsgComments", params,
        "comments", new ResultCallback<List<MsgCommentBean>>() {
          @Override
          public void onError(String resultCode, String resultMsg) {
            // An error is shown only for the first page, so a failed load-more leaves the items
            // already on screen in place.
            if (pageNum == 0) {
              showError(resultMsg);
            }
          }

          @Override
          public void onResponse(String resultCode, String resultMsg, List<MsgCommentBean> list) {
            showContent();
            mBinding.AbnerRecyclerView.refreshListDatas(list, mMessageCommentAdapter);
            // mList is re-read after every refresh because refreshListDatas may replace or extend
            // the adapter's list.
            mList = mMessageCommentAdapter.getItemLists();
          }
        });
  }


  /**
   * 评论
   */
  private void requestComment() {
    // A missing product id is checked before empty input, so that case shows toast43 even when the
    // user has typed text.
    if (TextUtils.isEmpty(mMsgCommentBean.getProductionId())) {
      showToast(getString(R.string.toast43));
      return;
    }
    if (TextUtils.isEmpty(mBinding.etInput.getText().toString())) {
      showToast(getString(R.string.toast94));
      return;
    }
    Map<String, Object> params = new HashMap<>();
    params.put("productionId", mMsgCommentBean.getProductionId());
    params.put("commentContent", mBinding.etInput.getText().toString());
    params.put("fromUserid", ZhAccount.getInstance().getUserId());
    params.put("toUserId", mMsgCommentBean.getToUserId());
    // reqUserid is sent only when the message carries one.
    if (!TextUtils.isEmpty(mMsgCommentBean.getReqUserid())){
      params.put("reqUserid",mMsgCommentBean.getReqUserid());
    }
    getHttpData("/ely/productionComment/saveComment", params,
        "productionComments", new ResultCallback<List<ProductCommentBean>>() {
          @Override
          public void onError(String resultCode, String resultMsg) {
            // Result code 101043 opens the verification dialog; any other failure just shows the
            // server message.
            if (TextUtils.equals(resultCode, "101043")) {
              CommonUtil.showVerifyDialog(verifyDialog, getActivity());
            } else {
              showToast(resultMsg);
            }
          }

          @Override
          public void onResponse(String resultCode, String resultMsg, List<ProductCommentBean> bean) {
            // The input is cleared and the list reloaded only when the response list is not null;
            // otherwise the typed text stays.
            if (bean != null) {
              mBinding.etInput.setHint(getString(R.string.comment));
              mBinding.etInput.setText("");
              hideSoftKeyboard();
              mBinding.AbnerRecyclerView.requestFristPage();
            }
          }
        });
  }

  // 评论后的回复
  private void requestCommentReplay() {
    if (TextUtils.isEmpty(mBinding.etInput.getText().toString())) {
      showToast(getString(R.string.toast94));
      return;
    }
    Map<String, Object> params = new HashMap<>();
    // The reply targets the message's keyId as the comment and is addressed to its fromUserId,
    // which is the author of the comment being answered.
    params.put("commentId", mMsgCommentBean.getKeyId());
    params.put("fromUserId", ZhAccount.getInstance().getUserId());
    params.put("toUserId", mMsgCommentBean.getFromUserId());
    params.put("type", "reply_comment");
    params.put("replyMsg", mBinding.etInput.getText().toString());
    getHttpData("/ely/avCommentReply/reply", params,
        new ResultCallback<String>() {
          @Override
          public void onError(String resultCode, String resultMsg) {
            showToast(resultMsg);
          }

          @Override
          public void onResponse(String resultCode, String resultMsg, String aVoid) {
            mBinding.etInput.setHint(getString(R.string.comment));
            mBinding.etInput.setText("");
            hideSoftKeyboard();
            mBinding.AbnerRecyclerView.requestFristPage();
          }
        });
  }


  private void requestReport(String datatype) {
    Map<String, Object> params = new HashMap<>();
    // Reports of av_his_comment identify the item by keyId, while the "comment" type uses
    // productionId.
    params.put("dataId", datatype.equals("av_his_comment") ? mMsgCommentBean.getKeyId() : mMsgCommentBean.getProductionId());
    // Sends one report reason: the localized comment_report string wrapped in a single-element
    // list.
    params.put("reportTypes", Collections.singletonList(getString(R.string.comment_report)));
    params.put("dataType", datatype);
    getHttpData("/ely/report/save", params,
        "boolean", new ResultCallback<String>() {

          @Override
          public void onError(String resultCode, String resultMsg) {
            showToast(resultMsg);
            hideSoftKeyboard();
          }

          @Override
          public void onResponse(String resultCode, String resultMsg, String isTrue) {
            showToast(getString(R.string.toast20));
            hideSoftKeyboard();
          }
        });
  }

  /**
   * 回复游记评论
   */
  private void requestTravelReply() {
    if (TextUtils.isEmpty(mBinding.etInput.getText().toString())) {
      showToast(R.string.toast217);
      return;
    }
    // The loading tip appears only when the host context is a BaseActivity. Both callbacks dismiss
    // it under the same check, so it closes whether the request succeeds or fails.
    if(getContext() instanceof BaseActivity) {
      ((BaseActivity) getContext()).showLoadingTips();
    }

    Map<String, Object> params = new HashMap<>();
    // The message's keyId becomes the parent comment and its productionId becomes the travel diary
    // id; ifReply "1" marks the request as a reply.
    params.put("parentCommentId", mMsgCommentBean.getKeyId());
    params.put("toUserId", mMsgCommentBean.getFromUserId());
    params.put("dataType", "travel");
    params.put("dataId", mMsgCommentBean.getProductionId());
    params.put("comment", mBinding.etInput.getText().toString());
    params.put("ifReply", "1");
    getHttpData("/ely/tfComment/reply", params,
            new ResultCallback<String>() {

              @Override
              public void onError(String resultCode, String resultMsg) {
                if(getContext() instanceof BaseActivity) {
                  ((BaseActivity) getContext()).dismissTips();
                }
                showToast(resultMsg);
              }

              @Override
              public void onResponse(String resultCode, String resultMsg, String aVoid) {
                if(getContext() instanceof BaseActivity) {
                  ((BaseActivity) getContext()).dismissTips();
                }
                showToast(R.string.reply_success);
                mBinding.etInput.setHint(getString(R.string.comment));
                mBinding.etInput.setText("");
                hideSoftKeyboard();
                mBinding.AbnerRecyclerView.requestFristPage();
              }
            });
  }

  /**
   * Supplies the content layout resource, which matches the DeseFragmentMsgCommentBinding class
   * inflated in setViewBinding.
   */
  @Override
  protected int getContentLayoutId() {
    return R.layout.dese_fragment_msg_comment;
  }

}
