/*
 * Manages one room, given a RoomBean under "ROOM_BEAN" and optionally a LiveNoticeBean under
 * "ROOM_NOTICE" in the intent extras. initViews fills in the title, cover and notice, and for
 * non-live rooms fetches extra description text and up to nine images from "/ely/avInfo/list".
 * Every delete control opens one shared ConfirmDialog, whose listener carries an operation type
 * and an image position. Confirming posts to "/ely/appAdmin/disable", or to "/ely/appAdmin/enable"
 * for unbanning, and on success clears the matching views. Deleting a whole live or replay needs a
 * reason picked first in a wheel picker, and a flag blocks further attempts after one success.
 */
package com.brimevex.dese.activity.manage;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.bean.RefreshDescEventBean;
import com.brimevex.dese.bean.RefreshManageEventBean;
import com.brimevex.dese.databinding.ActivityManageLiveBinding;
import com.brimevex.dese.databinding.IncludeManageBanUserBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.utils.DisplayUtil;
import com.brimevex.dese.utils.HttpParamHelper;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.dese.widget.pickerview.NumPickerView;
import com.brimevex.dese.widget.pickerview.adapter.ArrayWheelAdapter;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.live.LiveNoticeBean;
import com.brimevex.http.bean.replay.ReplayDescImgBean;
import com.brimevex.http.bean.replay.ReplayDescTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ManageLiveActivity extends ManageBaseActivity<ActivityManageLiveBinding> {
  /**
   * Filled with twenty-four reason strings in initViews and handed to the picker when the picker
   * is first built, so its order is the order shown.
   */
  private ArrayList<String> delReasonList;
  private NumPickerView numPickerView;
  /**
   * Stays null until a reason is picked in the picker; while it is null, the whole-room delete
   * click only shows a toast.
   */
  private String delReason;
  /**
   * Read from the extras in both getTitleText and initViews; the dialog handlers below call it as
   * if it were set.
   */
  private RoomBean roomBean;
  /**
   * Created on first use and then reused; each opening replaces its confirm listener, so only the
   * latest type and position take effect.
   */
  private ConfirmDialog confirmDialog;
  /**
   * Set only by the replay description response, so it stays null for live rooms, and the
   * description deletions then return early. refreshDescImg removes entries from its image list,
   * so the list tracks the visible slots.
   */
  private ReplayDescTotalBean replayDescBean;
  /**
   * Set after a successful delete of type 4 or 5; later taps on the delete button only show a
   * toast.
   */
  private boolean liveOrReplayHasDel;

  @Override
  protected ActivityManageLiveBinding setViewBinding(ViewGroup container) {
    // Passing true attaches the inflated layout to the given container at once.
    return ActivityManageLiveBinding.inflate(getLayoutInflater(), container, true);
  }

  @Override
  public String getTitleText() {
    // Also stores roomBean as a side effect. VR takes priority over live when choosing the title;
    // a non-VR room is chosen by isLive. Returns an empty title when the extras or the bean are
    // missing.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      roomBean = extras.getParcelable("ROOM_BEAN");
      if (roomBean != null) {
        return getString(roomBean.isVR() ? R.string.manage_title:(roomBean.isLive() ? R.string.text477 : R.string.text582));
      }
    }
    return "";
  }

  @Override
  public IncludeManageBanUserBinding getManageBanUserBinding() {
    return mBinding.includeManageBanUser;
  }

  @Override
  protected void initViews() {
    super.initViews();
    titleView.setVisibility(View.VISIBLE);
    titleView.setDividingVisibility(View.GONE);

    Bundle extras = getIntent().getExtras();
    // Returning here leaves delReasonList and roomBean unset, so the picker and the dialog
    // handlers have nothing to work with.
    if (extras == null) return;

    // Runs before the roomBean check, so the cover margins are applied even when the bean is
    // missing.
    initCoverLocation();

    roomBean = extras.getParcelable("ROOM_BEAN");
    if (roomBean == null) return;

    // Violation replays hide the delete-reason row and show the unban control instead, which leads
    // to dialog type 7.
    mBinding.clDeleteReason.setVisibility(roomBean.isViolationReplay() ? View.GONE:View.VISIBLE);

    mBinding.tvRelieveBan.setVisibility(roomBean.isViolationReplay() ? View.VISIBLE:View.GONE);

    mBinding.tvRoomTitle.setText(new MySpanBuilder(getString(R.string.text312))
            .appendColor(roomBean.getRoomName(), -6710887));
    // The cover delete icon is made visible only when an image URL exists; otherwise it keeps its
    // layout visibility.
    if (!TextUtils.isEmpty(roomBean.getRoomImageUrl())) {
      mBinding.ivDeleteCover.setVisibility(View.VISIBLE);
      ImageLoaderUtils.getInstance().load(this, roomBean.getRoomImageUrl(), mBinding.ivCover);
    }

    LiveNoticeBean roomNotice = extras.getParcelable("ROOM_NOTICE");
    // When there is no notice, or it is not flagged for display, placeholder text is shown and the
    // delete-notice control is hidden with INVISIBLE, so it keeps its space.
    if (roomNotice != null && roomNotice.isNeedShow()) {
      mBinding.tvRoomNoticeContent.setText(roomNotice.getContent());
    } else {
      mBinding.tvRoomNoticeContent.setText(R.string.text71);
      mBinding.tvDeleteRoomNotice.setVisibility(View.INVISIBLE);
    }

    //多出的描述信息和删除功能
    if (roomBean.isLive()) {
      // Live rooms make no description request; the button text and background differ between live
      // and replay or VR.
      mBinding.clDesc.setVisibility(View.GONE);
      mBinding.tvDelLiveOrReplay.setText(getString(R.string.text483));
      mBinding.tvDelLiveOrReplay.setBackgroundResource(R.drawable.shape_corners05_solid_43);
    } else {
      // Asynchronous: it shows loading tips, and the response later fills clDesc and the image
      // slots.
      requestReplayDescribe();
      mBinding.tvDelLiveOrReplay.setText(getString(roomBean.isVR() ? R.string.manage_del_vr
              :R.string.manage_del_replay));
      mBinding.tvDelLiveOrReplay.setBackgroundResource(R.drawable.shape_corners05_solid_99);
    }

    // The capacity matches the twenty-four entries added below.
    delReasonList = new ArrayList<>(24);
    delReasonList.add(getString(R.string.del_reason_1));
    delReasonList.add(getString(R.string.del_reason_2));
    delReasonList.add(getString(R.string.del_reason_3));
    delReasonList.add(getString(R.string.del_reason_4));
    delReasonList.add(getString(R.string.del_reason_5));
    delReasonList.add(getString(R.string.del_reason_6));
    delReasonList.add(getString(R.string.del_reason_7));
    delReasonList.add(getString(R.string.del_reason_8));
    delReasonList.add(getString(R.string.del_reason_9));
    delReasonList.add(getString(R.string.del_reason_10));
    delReasonList.add(getString(R.string.del_reason_11));
    delReasonList.add(getString(R.string.del_reason_12));
    delReasonList.add(getString(R.string.del_reason_13));
    delReasonList.add(getString(R.string.del_reason_14));
    delReasonList.add(getString(R.string.del_reason_15));
    delReasonList.add(getString(R.string.del_reason_16));
    delReasonList.add(getString(R.string.del_reason_17));
    delReasonList.add(getString(R.string.del_reason_18));
    delReasonList.add(getString(R.string.del_reason_19));
    delReasonList.add(getString(R.string.del_reason_20));
    delReasonList.add(getString(R.string.del_reason_21));
    delReasonList.add(getString(R.string.del_reason_22));
    delReasonList.add(getString(R.string.del_reason_23));
    delReasonList.add(getString(R.string.del_reason_24));

  }

  @Override
  public IncludeManageBanUserBinding getCommBinding() {
    // Returns the same include binding as getManageBanUserBinding.
    return mBinding.includeManageBanUser;
  }

  private void requestReplayDescribe() {
    // Sends only roomId. An error only shows a toast, leaving the description views as laid out.
    // On a response, a null body or empty text hides the text block, but the images are handled
    // separately, so images can appear without text.
    showLoadingTips();
    Map<String, Object> params = new HashMap<>();
    params.put("roomId", roomBean.getRoomId());
    getHttpData("/ely/avInfo/list", params, new ResultCallback<ReplayDescTotalBean>() {
      @Override
      public void onError(String errCode, String msg) {
        dismissTips();
        showToast(msg);
      }

      @Override
      public void onResponse(String code, String message, ReplayDescTotalBean data) {
        dismissTips();
        replayDescBean = data;
        if (replayDescBean == null || TextUtils.isEmpty(replayDescBean.getDescribe())) {
          mBinding.clDesc.setVisibility(View.GONE);
        } else {
          mBinding.clDesc.setVisibility(View.VISIBLE);
          mBinding.tvDesc.setText(new MySpanBuilder(getString(R.string.text313))
                  .appendColor(replayDescBean.getDescribe(), -6710887));
        }
        // The image margins are set before initDescImg makes any slot visible.
        initDescImgLocation();
        initDescImg(replayDescBean == null ? null : replayDescBean.getDescImgDataList());
      }
    });
  }

  @Override
  public void onViewClick(View v) {
    super.onViewClick(v);
    // Each iv_delete_desc_N maps to type 3 with the zero-based position N-1, which indexes
    // replayDescBean's image list.
    switch (v.getId()) {
      case R.id.tv_delete_title:
        initAndShowTipsDialog(0);
        break;
      case R.id.iv_delete_cover:
        initAndShowTipsDialog(1);
        break;

      case R.id.tv_delete_desc:
        initAndShowTipsDialog(2);
        break;
      case R.id.iv_delete_desc_1:
        initAndShowTipsDialog(3, 0);
        break;
      case R.id.iv_delete_desc_2:
        initAndShowTipsDialog(3, 1);
        break;
      case R.id.iv_delete_desc_3:
        initAndShowTipsDialog(3, 2);
        break;
      case R.id.iv_delete_desc_4:
        initAndShowTipsDialog(3, 3);
        break;
      case R.id.iv_delete_desc_5:
        initAndShowTipsDialog(3, 4);
        break;
      case R.id.iv_delete_desc_6:
        initAndShowTipsDialog(3, 5);
        break;
      case R.id.iv_delete_desc_7:
        initAndShowTipsDialog(3, 6);
        break;
      case R.id.iv_delete_desc_8:
        initAndShowTipsDialog(3, 7);
        break;
      case R.id.iv_delete_desc_9:
        initAndShowTipsDialog(3, 8);
        break;

      case R.id.iv_del_reason_arrow_right:
      case R.id.iv_del_reason_arrow_down:
      case R.id.tv_del_reason:
        showNumberPicker();
        break;
      // The checks run in order: already deleted first, then a missing reason, and only then the
      // confirm dialog, type 4 for live and 5 otherwise.
      case R.id.tv_del_live_or_replay:
        if (liveOrReplayHasDel) {
          showToast(roomBean.isLive() ? R.string.toast191 : R.string.toast192);
          return;
        }
        if (delReason == null) {
          showToast(R.string.toast122);
          return;
        }
        initAndShowTipsDialog(roomBean.isLive() ? 4 : 5);
        break;
      case R.id.tv_delete_room_notice:
        initAndShowTipsDialog(6);
        break;
      case R.id.tv_relieve_ban: //解除封禁
        initAndShowTipsDialog(7);
        break;
      default:
        break;
    }
  }

  /**
   * 弹出对应的弹窗
   * @param type 0:标题,1:封面,2:介绍,3:多出的图片,4:直播,5:回放,6:房间公告,7：解除封禁
   */
  private void initAndShowTipsDialog(int type) {
    initAndShowTipsDialog(type, 0);
  }

  /**
   * The listener is attached before the text is set. Position matters only for type 3; the
   * one-argument overload passes 0.
   */
  private void initAndShowTipsDialog(int type, int position) {
    if (confirmDialog == null) {
      confirmDialog = new ConfirmDialog(this);
    }
    confirmDialog.setConfirmListener(new DialogConfirmListener(position, type));
    switch (type) {
      case 0:
        confirmDialog.setContentFirst(getString(R.string.dialog_text24));
        break;
      case 1:
        confirmDialog.setContentFirst(getString(R.string.dialog_text25));
        break;
      case 2:
        confirmDialog.setContentFirst(getString(R.string.dialog_text28));
        break;
      case 3:
        confirmDialog.setContentFirst(getString(R.string.dialog_text29));
        break;
      case 4:
        confirmDialog.setContentFirst(getString(R.string.dialog_text26));
        break;
      case 5:
        confirmDialog.setContentFirst(getString(R.string.dialog_text27));
        break;
      case 6:
        confirmDialog.setContentFirst(getString(R.string.dialog_text35));
        break;
      case 7:
        confirmDialog.setContentFirst(getString(R.string.unban_hint));
        break;
      default:
        break;
    }
    confirmDialog.show();
  }

  /**
   * Captures the type and position when the dialog opens; onClick maps them to a server data type
   * and id.
   */
  private class DialogConfirmListener implements View.OnClickListener {
    private final int position;
    private final int operationType;

    private DialogConfirmListener(int position, int operationType) {
      this.position = position;
      this.operationType = operationType;
    }

    @Override
    public void onClick(View v) {
      switch (operationType) {
        case 0:
          // Title and cover send the room id with a data type chosen by live or not; the
          // description sends describeId, and an image sends its own id.
          ban(roomBean.isLive() ? "av_live_title" : "av_his_title", roomBean.getRoomId(), "内容违规");
          break;
        case 1:
          ban(roomBean.isLive() ? "av_live_cover" : "av_his_cover", roomBean.getRoomId(), "内容违规");
          break;
        case 2:
          if (replayDescBean == null) return;
          ban("roomInfo", replayDescBean.getDescribeId(), "内容违规");
          break;
        case 3:
          if (replayDescBean == null) return;
          // The position comes from the tapped slot, so it matches the list as last shifted by
          // refreshDescImg.
          ban("roomInfoImage", replayDescBean.getDescImgDataList().get(position).getId(), "内容违规");
          break;
        case 4:
          // Whole live or replay deletion sends the picked delReason instead of the fixed text.
          ban("av_live", roomBean.getRoomId(), delReason);
          break;
        case 5:
          ban("av_his", roomBean.getRoomId(), delReason);
          break;
        case 6:
          delRoomNotice();
          break;
        case 7:
          unban();
          break;
        default: break;
      }
    }

    /**
     * Sends data type "av_his" with the room and anchor ids. On success it shows a toast, posts
     * RefreshManageEventBean on EventBus and finishes the activity; on error it only shows a
     * toast.
     */
    private void unban() {
      Map<String, Object> params = new HashMap<>();
      params.put("dataType", "av_his");
      params.put("roomId", roomBean.getRoomId());
      params.put("toUserId", roomBean.getAnchorId());
      params.put("remark", getString(R.string.text252));
      getHttpData("/ely/appAdmin/enable", params,new ResultCallback<String>() {
        @Override
        public void onError(String errCode, String msg) {
          showToast(msg);
        }

        @Override
        public void onResponse(String code, String msg, String data) {
          showToast(R.string.toast13);
          EventBus.getDefault().post(new RefreshManageEventBean());
          finish();
        }
      });
    }

    /**
     * Parameters are built by HttpParamHelper.buildBanParam with the anchor id. The success
     * handler switches on the enclosing listener's operationType so that only the affected views
     * change; an error only shows a toast.
     */
    private void ban(final String dataType, String dataId, String reason) {
      Map<String, Object> params = HttpParamHelper.buildBanParam(roomBean.getAnchorId(), dataType, dataId, reason);
      getHttpData("/ely/appAdmin/disable", params, new ResultCallback<String>() {
        @Override
        public void onError(String errCode, String msg) {
          showToast(msg);
        }

        @Override
        public void onResponse(String code, String msg, String data) {
          switch (operationType) {
            case 0:
              // Resets the label to its prefix without the name and hides the delete control, so a
              // title cannot be deleted twice.
              mBinding.tvRoomTitle.setText(R.string.text312);
              mBinding.tvDeleteTitle.setVisibility(View.GONE);
              break;
            case 1:
              mBinding.ivCover.setImageDrawable(null);
              mBinding.ivDeleteCover.setVisibility(View.GONE);
              break;
            case 2:
              mBinding.tvDesc.setText(R.string.text313);
              mBinding.tvDeleteDesc.setVisibility(View.GONE);
              // Tells other subscribers that the description changed.
              EventBus.getDefault().post(new RefreshDescEventBean(0));
              break;
            case 3:
               // Shifts the later images left and hides the freed last slot.
               refreshDescImg(position);
              break;
            case 4:
            case 5:
              // No view is cleared here; only the flag and the toast change.
              liveOrReplayHasDel = true;
              showToast(R.string.toast2);
              break;
            default: break;
          }
        }
      });
    }

  }

  /**
   * Reuses the disable endpoint with data type "roomNotice", the room id as data id and an empty
   * reason. On success the notice text is blanked and its delete control hidden.
   */
  private void delRoomNotice() {
    if (roomBean == null) return;
    Map<String, Object> params = HttpParamHelper.buildBanParam(roomBean.getAnchorId(), "roomNotice", roomBean.getRoomId(), "");
    getHttpData("/ely/appAdmin/disable", params, new ResultCallback<String>() {
      @Override
      public void onError(String errCode, String msg) {
        showToast(msg);
      }

      @Override
      public void onResponse(String code, String msg, String data) {
        mBinding.tvRoomNoticeContent.setText("");
        mBinding.tvDeleteRoomNotice.setVisibility(View.INVISIBLE);
        showToast(R.string.toast2);
      }
    });
  }

  /**
   * Built once on the first tap, from delReasonList; later taps reopen the same picker with its
   * previous state.
   */
  private void showNumberPicker() {
    if (numPickerView == null) {
      numPickerView = new NumPickerView(this, 1, 7, "",
              new ArrayWheelAdapter<String>(delReasonList, 2));
      numPickerView.setOnSelectListener(new NumPickerView.OnSelectListenerEx() {
        @Override
        public void onSelect(String selectStr) {
          // Storing the text both allows the whole-room delete and shows the choice; swapping the
          // arrows marks that a reason is set.
          delReason = selectStr;
          mBinding.tvDelReason.setText(selectStr);
          mBinding.tvDelReason.setTextColor(-13421773);
          mBinding.ivDelReasonArrowDown.setVisibility(View.INVISIBLE);
          mBinding.ivDelReasonArrowRight.setVisibility(View.VISIBLE);
        }

        @Override
        public void onSelectIndex(int index) { }
      });
    }
    numPickerView.show();
  }

  //初始化封面位置
  private void initCoverLocation() {
    // Sizes scale with the screen width in pixels. Example: width 1080 gives baseMargin 23.76; if
    // dip2px(2) returns 6, coverTopMargin = (int)29.76 = 29.
    DisplayMetrics dm = getResources().getDisplayMetrics();
    int width = dm.widthPixels;//按照宽度计算,竖屏比例
    double baseMargin = width * 0.022; //包括标题栏和第一条分割线的高度 + 标题和描述的上边距
    float dividerHeight = DisplayUtil.dip2px(this, 2);//分割线高度
    int coverTopMargin = (int) (baseMargin + dividerHeight);

    View viewLine2 = findViewById(R.id.view_line_2);

    // The cover and the second divider share the same top margin.
    setTopMargin(coverTopMargin, mBinding.ivCover);
    setTopMargin(coverTopMargin, viewLine2);

    double iconOffset = width * 0.14;//封面右上角，图标与封面的间距
    // Example: width 1080 gives iconOffset 151.2 and dMargin = (int)(151.2 - 23.76) = 127, the
    // offset applied to the cover's delete icon.
    int dMargin = (int) (iconOffset - baseMargin);

    setDelMargin(dMargin, mBinding.ivDeleteCover);
  }

  //设置多出的描述图的位置
  private void initDescImgLocation() {
    // Uses the same width-based scheme as initCoverLocation, so the description icons get the same
    // dMargin as the cover icon.
    DisplayMetrics dm = getResources().getDisplayMetrics();
    int width = dm.widthPixels;//按照宽度计算,竖屏比例

    double baseMargin = width * 0.022; //包括标题栏和第一条分割线的高度 + 介绍的上边距
    double iconOffset = width * 0.14;//封面右上角，图标与封面的间距
    int dMargin = (int) (iconOffset - baseMargin);

    float dividerHeight = DisplayUtil.dip2px(this, 2);//分割线高度
    int descTopMargin = (int) (baseMargin + dividerHeight);

    float dividerGap = DisplayUtil.dip2px(this, 15);//两条分隔线之间的高度
    // Example: width 1080 with dip2px(15) returning 45 gives descImgGap = (int)(23.76 + 45) = 68,
    // used for the image divider and for ivDesc5 and ivDesc9.
    int descImgGap = (int) (baseMargin + dividerGap);

    View viewLine9 = findViewById(R.id.view_line_desc_img);
    setTopMargin(descImgGap, viewLine9);
    setDelMargin(dMargin, mBinding.ivDeleteDesc1);
    setDelMargin(dMargin, mBinding.ivDeleteDesc2);
    setDelMargin(dMargin, mBinding.ivDeleteDesc3);
    setDelMargin(dMargin, mBinding.ivDeleteDesc4);
    setDelMargin(dMargin, mBinding.ivDeleteDesc5);
    setDelMargin(dMargin, mBinding.ivDeleteDesc6);
    setDelMargin(dMargin, mBinding.ivDeleteDesc7);
    setDelMargin(dMargin, mBinding.ivDeleteDesc8);
    setDelMargin(dMargin, mBinding.ivDeleteDesc9);

    // Only ivDesc1 gets the smaller descTopMargin; the other slots keep the margins from their
    // layout.
    setTopMargin(descTopMargin, mBinding.ivDesc1);
    setTopMargin(descImgGap, mBinding.ivDesc5);
    setTopMargin(descImgGap, mBinding.ivDesc9);
  }

  private void initDescImg(List<ReplayDescImgBean> descImgBeanList) {
    // A null or empty list hides the whole image container.
    if (descImgBeanList == null || descImgBeanList.size() == 0) {
      mBinding.clDescImg.setVisibility(View.GONE);
      return;
    }
    // Enters at the list size and falls through to case 1, so a list of size N shows slots N down
    // to 1, with image i in slot i+1. Example: three images enter case 3 and then run cases 2 and
    // 1. Slots that are not reached keep their layout visibility.
    switch (descImgBeanList.size()) {
      case 9:
        mBinding.ivDesc9.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc9.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(8).getUrl(), mBinding.ivDesc9);
      case 8:
        mBinding.ivDesc8.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc8.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(7).getUrl(), mBinding.ivDesc8);
      case 7:
        mBinding.ivDesc7.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc7.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(6).getUrl(), mBinding.ivDesc7);
      case 6:
        mBinding.ivDesc6.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc6.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(5).getUrl(), mBinding.ivDesc6);
      case 5:
        mBinding.ivDesc5.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc5.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(4).getUrl(), mBinding.ivDesc5);
      case 4:
        mBinding.ivDesc4.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc4.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(3).getUrl(), mBinding.ivDesc4);
      case 3:
        mBinding.ivDesc3.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc3.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(2).getUrl(), mBinding.ivDesc3);
      case 2:
        mBinding.ivDesc2.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc2.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(1).getUrl(), mBinding.ivDesc2);
      case 1:
        mBinding.ivDesc1.setVisibility(View.VISIBLE);
        mBinding.ivDeleteDesc1.setVisibility(View.VISIBLE);
        ImageLoaderUtils.getInstance().load(this, descImgBeanList.get(0).getUrl(), mBinding.ivDesc1);
        break;
      default:
        break;
    }
    mBinding.clDescImg.setVisibility(View.VISIBLE);
  }

  /**
   * Works in two steps: it hides the last filled slot, then reloads the slots from removeIndex
   * onward with the shifted list. Example: with five images and removeIndex 1, slot 5 is hidden,
   * the list shrinks to four, and slots 2 to 4 load items 1 to 3.
   */
  private void refreshDescImg(int removeIndex) {
    if (replayDescBean == null) return;

    List<ReplayDescImgBean> descImgDataList = replayDescBean.getDescImgDataList();
    // Uses the size before removal, so it picks the slot that becomes empty; with one image left,
    // the whole container is hidden instead.
    switch (descImgDataList.size()) {
      case 9:
        mBinding.ivDesc9.setVisibility(View.GONE);
        mBinding.ivDeleteDesc9.setVisibility(View.GONE);
        break;
      case 8:
        mBinding.ivDesc8.setVisibility(View.GONE);
        mBinding.ivDeleteDesc8.setVisibility(View.GONE);
        break;
      case 7:
        mBinding.ivDesc7.setVisibility(View.GONE);
        mBinding.ivDeleteDesc7.setVisibility(View.GONE);
        break;
      case 6:
        mBinding.ivDesc6.setVisibility(View.GONE);
        mBinding.ivDeleteDesc6.setVisibility(View.GONE);
        break;
      case 5:
        mBinding.ivDesc5.setVisibility(View.GONE);
        mBinding.ivDeleteDesc5.setVisibility(View.GONE);
        break;
      case 4:
        mBinding.ivDesc4.setVisibility(View.GONE);
        mBinding.ivDeleteDesc4.setVisibility(View.GONE);
        break;
      case 3:
        mBinding.ivDesc3.setVisibility(View.GONE);
        mBinding.ivDeleteDesc3.setVisibility(View.GONE);
        break;
      case 2:
        mBinding.ivDesc2.setVisibility(View.GONE);
        mBinding.ivDeleteDesc2.setVisibility(View.GONE);
        break;
      case 1:
        mBinding.clDescImg.setVisibility(View.GONE);
        break;
      default:
        break;
    }

    // Removes from the same list held by replayDescBean, so later positions refer to the shortened
    // list.
    descImgDataList.remove(removeIndex);

    // Falls through from removeIndex to reload every later slot; the size guards skip slots past
    // the new end. removeIndex 8 needs no reload, since the last slot is already hidden.
    switch (removeIndex) {
      case 0:
        if (descImgDataList.size() > 0) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(0).getUrl(), mBinding.ivDesc1);
        }
      case 1:
        if (descImgDataList.size() > 1) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(1).getUrl(), mBinding.ivDesc2);
        }
      case 2:
        if (descImgDataList.size() > 2) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(2).getUrl(), mBinding.ivDesc3);
        }
      case 3:
        if (descImgDataList.size() > 3) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(3).getUrl(), mBinding.ivDesc4);
        }
      case 4:
        if (descImgDataList.size() > 4) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(4).getUrl(), mBinding.ivDesc5);
        }
      case 5:
        if (descImgDataList.size() > 5) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(5).getUrl(), mBinding.ivDesc6);
        }
      case 6:
        if (descImgDataList.size() > 6) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(6).getUrl(), mBinding.ivDesc7);
        }
      case 7:
        if (descImgDataList.size() > 7) {
          ImageLoaderUtils.getInstance().load(context, descImgDataList.get(7).getUrl(), mBinding.ivDesc8);
        }
      default:
        break;
    }
    // Posted after every image deletion, just as after a description text deletion.
    EventBus.getDefault().post(new RefreshDescEventBean(0));
  }

  @Override
  protected int getContentLayoutId() {
    // The same layout as the one inflated through ActivityManageLiveBinding in setViewBinding.
    return R.layout.activity_manage_live;
  }
}
