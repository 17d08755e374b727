/*
 * Home recommend tab. It loads the page through two separate requests that both fill one
 * HomeRecommendAdapter. It reloads on pull-to-refresh, on a tab-switch event for index 0, and each
 * time the fragment becomes visible. The first response can also open a level-up dialog. Alongside
 * the list it runs a red-pack icon, which shakes and then slides right, and a month-card view that
 * is told to hide two seconds after setup or after it reappears. The Handler, the three
 * ValueAnimators' update listeners and the EventBus registration are released in onDestroy.
 */
package com.brimevex.dese.fragment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.home.HomeRecommendAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.MonthCardBean;
import com.brimevex.dese.databinding.FragmentHomeRecommendNewBinding;
import com.brimevex.dese.dialog.redpack.RedPackDropDialog;
import com.brimevex.dese.event.EventHomeRankState;
import com.brimevex.dese.event.EventHomeTabSwitch;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.view.RetractRightImageView;
import com.brimevex.dese.widget.dialog.LevelUpBigDialog;
import com.brimevex.dese.widget.dialog.LevelUpSmallDialog;
import com.brimevex.dese.widget.dialog.RedPackListDialog;
import com.brimevex.dese.widget.dialog.RedPackReceiveDialog;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.home.HomePageBean1;
import com.brimevex.http.bean.home.HomePageBean2;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.bean.redpack.RedPackListBean;
import com.brimevex.http.bean.redpack.RedPacketSysReceive;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 首页-推荐 */
public class HomeRecommendFragment extends BaseFragment<FragmentHomeRecommendNewBinding>
    implements View.OnClickListener {
  /** 已返回的首页请求数，两次都返回后停止刷新 */
  private int hasReceiveCount;
  /**
   * Created in initViews with no Looper argument, so it posts to the looper of the thread running
   * initViews. It schedules MonthRunnable.
   */
  private Handler handler;
  private MonthRunnable monthRunnable;
  private HomeRecommendAdapter adapter;
  /** 红包动画 */
  private ValueAnimator rotateAnimator, hideAnimator, showAnimator;

  @Override
  protected FragmentHomeRecommendNewBinding setViewBinding() {
    return FragmentHomeRecommendNewBinding.inflate(getLayoutInflater());
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_home_recommend_new;
  }

  @Override
  protected void initViews(View view) {
    mBinding.swipeLayout.setOnRefreshListener(this::refreshData);
    // Shows the spinner straight away for the first load, which starts a few lines below.
    mBinding.swipeLayout.setRefreshing(true);
    handler = new Handler();

    adapter = new HomeRecommendAdapter(_mActivity);
    mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
    mBinding.recyclerView.setAdapter(adapter);

    // Builds the animators that onClick and requestRedPackData use, so it has to run before either
    // of them.
    initRedPack();
    requestHomeData1();
    requestHomeData2();

    EventBusUtil.getInstance().register(this);
    // Uses the handler created above, so it must come after it.
    initMonthCard();
    mBinding.ivRedPack.setOnClickListener(this);
  }

  private void refreshData() {
    // Resets the count so the error paths can count to two again for this round.
    hasReceiveCount = 0;
    requestHomeData1();
    requestHomeData2();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMainThread(final EventHomeTabSwitch event) {
    // Only the tab at index 0 reloads. It scrolls to the top first.
    if (event.getIndex() == 0) {
      mBinding.recyclerView.scrollToPosition(0);
      mBinding.swipeLayout.setRefreshing(true);
      refreshData();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (handler != null) {
      // Removes a pending MonthRunnable so it does not run after the fragment is destroyed.
      handler.removeCallbacks(monthRunnable);
    }
    rotateAnimator.removeAllUpdateListeners();
    hideAnimator.removeAllUpdateListeners();
    showAnimator.removeAllUpdateListeners();
    mBinding.ivMonthCard.clearAnimationListeners();
    EventBusUtil.getInstance().unregister(this);
  }

  /** 请求首页数据（第一部分） */
  private void requestHomeData1() {
    getHttpData(
        "/ely/index/index1",
        new HashMap<>(),
        new ResultCallback<HomePageBean1>() {
          @Override
          public void onError(String code, String msg) {
            // The count covers finished calls from both requests. On error, the spinner stops only
            // when the count reaches two. For example, index2 succeeds (count 1), then index1
            // fails (count 2), and refreshing ends. The success paths stop the spinner directly.
            ++hasReceiveCount;
            if (hasReceiveCount == 2) {
              mBinding.swipeLayout.setRefreshing(false);
            }
            showToast(msg);
          }

          @Override
          public void onResponse(String code, String msg, HomePageBean1 bean) {
            ++hasReceiveCount;
            if (bean == null) {
              return;
            }
            // The level-up dialog comes from this response.
            levelChange(bean.getAlertLevel());
            adapter.setHomePageBean1(bean);
            adapter.notifyDataSetChanged();
            mBinding.swipeLayout.setRefreshing(false);
            // The flag is stored in preferences and EventHomeRankState is posted, so that other
            // subscribers get the ranking switches from this response.
            SPUtil.putBoolean(
                _mActivity, "IS_SHOW_RICH_TOTAL_RANKING", bean.isShowRichTotalRanking());
            EventBusUtil.getInstance().post(new EventHomeRankState(bean.isShowRank()));
          }
        });
  }

  /** 请求首页数据（第二部分） */
  private void requestHomeData2() {
    getHttpData(
        "/ely/index/index2",
        new HashMap<>(),
        new ResultCallback<HomePageBean2>() {
          @Override
          public void onError(String code, String msg) {
            ++hasReceiveCount;
            if (hasReceiveCount == 2) {
              mBinding.swipeLayout.setRefreshing(false);
            }
            showToast(msg);
          }

          @Override
          public void onResponse(String code, String msg, HomePageBean2 bean) {
            ++hasReceiveCount;
            adapter.setHomePageBean2(bean);
            adapter.notifyDataSetChanged();
            mBinding.swipeLayout.setRefreshing(false);
          }
        });
  }

  /** 用户等级变化 */
  private void levelChange(final int levelState) {
    // 等级：0不变,1-50小级， >50大级
    if (levelState > 0 && levelState <= 50) {
      // The level value picks the dialog. For example, 30 opens the small dialog, 51 opens the big
      // one, and 0 or a negative value opens none.
      LevelUpSmallDialog smallDialog = new LevelUpSmallDialog(_mActivity);
      smallDialog.show();
      smallDialog.setData(levelState);
    } else if (levelState > 0) {
      LevelUpBigDialog bigDialog = new LevelUpBigDialog(_mActivity);
      bigDialog.show();
      bigDialog.setData(levelState);
    }
  }

  /** 初始化月卡弹框 */
  private void initMonthCard() {
    monthRunnable = new MonthRunnable();
    // The first hide runs two seconds after setup.
    handler.postDelayed(monthRunnable, 2000);

    mBinding.ivMonthCard.setViewClick(
        new RetractRightImageView.onViewClick() {
          @Override
          public void onViecClick() {
            requestMonthData();
          }

          @Override
          public void onShow() {
            // Each time the view reports it is shown again, the hide is scheduled for two seconds
            // later.
            handler.postDelayed(monthRunnable, 2000);
          }
        });
  }

  /** 请求月卡数据 */
  private void requestMonthData() {
    // The loading tips are dismissed in both callbacks.
    showLoadingTips();
    getHttpData(
        "/ely/deseMonthCard/pathInfo",
        new HashMap<>(),
        "pathInfo",
        new ResultCallback<MonthCardBean>() {
          @Override
          public void onError(String code, String msg) {
            dismissTips();
            showToast(msg);
          }

          @Override
          public void onResponse(String code, String msg, MonthCardBean monthCardBean) {
            dismissTips();
            final Bundle bundle = new Bundle();
            // The returned URL is passed as webUrl to CommonBannerWebFragment in a common
            // activity.
            bundle.putString("webUrl", monthCardBean.getUrl());
            BaseFragmentActivity.startCommonActivity(_mActivity, CommonBannerWebFragment.class, false, bundle);
          }
        });
  }

  @Override
  public void onSupportVisible() {
    // Each time the fragment becomes visible, it fetches the red-pack list and the first home part
    // again.
    super.onSupportVisible();
    // 拉取红包信息
    requestRedPackData();
    // 刷新一次
    requestHomeData1();
  }

  /**
   * 红包
   */
  /** 红包列表 */
  private RedPackListBean redPackListBean;
  /** 红包是否被点击过 */
  private boolean isRedClicked;
  /**
   * Built once, in showRedDropDialog.
   */
  private RedPackDropDialog redPackDropDialog;

  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.iv_red_pack) {
      // The first tap only stops the shake and slides the icon back into place. Later taps use the
      // list from the latest requestRedPackData. If there are more than 3 unclaimed packs, or the
      // newest pack is already claimed, the list dialog opens. Otherwise the newest pack is
      // claimed directly. An empty list does nothing.
      if (isRedClicked) {
        // 点击过
        if (redPackListBean.getRedPackList().size() > 0) {
          // For example, a canReceive of 4 opens the list. A canReceive of 2 with index 0
          // unclaimed claims that pack.
          if (redPackListBean.getCanReceive() > 3) {
            // 红包未领取总数>3
            showRedPackListDialog(redPackListBean.getRedPackList());
          } else {
            // 取最新的一个红包，判断是否领取过
            final RedPackBean redPackBean = redPackListBean.getRedPackList().get(0);
            if (redPackBean.hasReceive()) {
              // 已领取过
              showRedPackListDialog(redPackListBean.getRedPackList());
            } else {
              // 未领取过 直接领取
              requestOpenRedPack(
                  redPackBean.getId(), redPackBean.getSystemMsg(), "" + redPackBean.getPeriodDay());
            }
          }
        }
      } else {
        // 首次点击，提示红包领取
        isRedClicked = true;
        rotateAnimator.cancel();
        // Cancelling rotateAnimator fires onAnimationEnd, which starts hideAnimator, so
        // hideAnimator has to be cancelled after it. The rotation is then reset, because cancel
        // leaves the last angle in place.
        hideAnimator.cancel();
        mBinding.ivRedPack.setRotation(0);
        showAnimator.start();
      }
    }
  }

  /** 摇晃结束后向右收起红包 */
  private  class MyAnimationListener implements Animator.AnimatorListener{


    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
      // This listener is attached only to rotateAnimator, so the slide to the right starts when
      // the shake ends or is cancelled.
      hideAnimator.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
  }

  private  class MyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Chooses between rotating the icon and moving its start margin.
     */
    private final boolean isRotate;

    private MyUpdateListener(boolean isRotate) {
      this.isRotate = isRotate;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
      if (isRotate) {
        // The rotate values are angles in degrees, and the other animators give start margins in
        // pixels. The Integer cast holds because every animator is built with ofInt.
        mBinding.ivRedPack.setRotation((Integer) animator.getAnimatedValue());

      } else {
        ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) mBinding.ivRedPack.getLayoutParams();
        params.setMarginStart((Integer) animator.getAnimatedValue());
        // Setting the params again is what applies the new margin.
        mBinding.ivRedPack.setLayoutParams(params);
      }
    }
  }

  /** 初始化红包弹框的动画：提示领取的摇晃 */
  private void initRedPack() {
    // For a 1080 px wide screen, start is 918 and end is 918 + 81 = 999, so hiding moves the icon
    // 81 px to the right.
    int screenWidth = getResources().getDisplayMetrics().widthPixels;
    int start = (int) (screenWidth * 0.85);
    int end = start + (int) (screenWidth * 0.075);

    ConstraintLayout.LayoutParams params =
        (ConstraintLayout.LayoutParams) mBinding.ivRedPack.getLayoutParams();
    params.setMarginStart(start);
    mBinding.ivRedPack.setLayoutParams(params);

    // Swings to 40 degrees, back to 0, to -40, back, to 40 and back to 0, all within one second.
    rotateAnimator = ValueAnimator.ofInt(0, 40, 0, -40, 0, 40, 0);
    rotateAnimator.setDuration(1000);
    rotateAnimator.addUpdateListener(new MyUpdateListener(true));
    rotateAnimator.addListener(new MyAnimationListener());

    hideAnimator = ValueAnimator.ofInt(start, end);
    hideAnimator.setDuration(500);
    hideAnimator.addUpdateListener(new MyUpdateListener(false));

    // This is the reverse of hideAnimator. It returns the margin from end to start.
    showAnimator = ValueAnimator.ofInt(end, start);
    showAnimator.setDuration(500);
    showAnimator.addUpdateListener(new MyUpdateListener(false));
  }

  /** 获取红包列表 */
  private void requestRedPackData() {
    final Map<String, Object> params = new HashMap<>();
    // Only the first page of up to ten packs is requested.
    params.put("page", 1);
    params.put("pageSize", 10);
    getHttpData(
        "/ely/redPacket/list",
        params,
        new ResultCallback<RedPackListBean>() {
          @Override
          public void onResponse(String code, String msg, RedPackListBean bean) {
            // onClick and the drop dialog's listener read this stored list later, so they act on
            // the latest load.
            redPackListBean = bean;
            if (bean.isShowRedPack()) {
              // 是否显示红包入口
              if (bean.getCanReceive() > 0) {
                // 有红包：领取红包&一次权限：自动弹出弹框&动画
                mBinding.ivRedPack.setVisibility(View.VISIBLE);
                // The shake restarts on every load that has unclaimed packs. The drop dialog opens
                // only when the response reports it has not been shown on the home page.
                rotateAnimator.start();
                if (!bean.hasShowHomepage()) {
                  showRedDropDialog(bean);
                }
              } else {
                // The icon is hidden when there is nothing to claim or when the entry is turned
                // off.
                mBinding.ivRedPack.setVisibility(View.GONE);
              }
            } else {
              mBinding.ivRedPack.setVisibility(View.GONE);
            }
          }

          @Override
          public void onError(String code, String msg) {}
        });
  }

  /** 红包掉落框 */
  private void showRedDropDialog(final RedPackListBean bean) {
    // The dialog and its click listener are built once. The listener reads the latest loaded list.
    if (redPackDropDialog == null) {
      redPackDropDialog = new RedPackDropDialog(_mActivity);
      redPackDropDialog.setOpenClickListener(
          v -> {
            // The dialog closes first. The branches below then match the later-tap path in
            // onClick.
            redPackDropDialog.dismiss();
            if (redPackListBean.getRedPackList().size() > 0) {
              if (redPackListBean.getCanReceive() > 3) {
                // 红包未领取总数>3
                showRedPackListDialog(redPackListBean.getRedPackList());
              } else {
                // 取最新的一个红包，判断是否领取过
                final RedPackBean redPackBean = redPackListBean.getRedPackList().get(0);
                if (redPackBean.hasReceive()) {
                  // 已领取过
                  showRedPackListDialog(redPackListBean.getRedPackList());
                } else {
                  // 未领取过 直接领取
                  requestOpenRedPack(
                      redPackBean.getId(),
                      redPackBean.getSystemMsg(),
                      "" + redPackBean.getPeriodDay());
                }
              }
            }
          });
    }
    // Keeps repeated loads from showing the dialog a second time.
    if (!redPackDropDialog.isShowing()) {
      redPackDropDialog.show();
    }
  }

  /** 全部红包领取框 */
  private void showRedPackListDialog(final List<RedPackBean> redPackList) {
    final RedPackListDialog dialog = new RedPackListDialog(_mActivity);
    dialog.show();
    dialog.setData(redPackList);
    // After a claim in the list dialog, the list is reloaded. This updates the icon and may
    // restart the shake.
    dialog.setOnReceiveClick(this::requestRedPackData);
  }

  /** 请求开启红包 */
  private void requestOpenRedPack(
      final String redId, final String systemMsg, final String periodDay) {
    final Map<String, Object> params = new HashMap<>();
    params.put("tid", redId);
    getHttpData(
        "/ely/redPacket/receive",
        params,
        new ResultCallback<RedPacketSysReceive>() {
          @Override
          public void onError(String code, String msg) {
            showToast(msg);
          }

          @Override
          public void onResponse(String code, String msg, RedPacketSysReceive bean) {
            // A positive coin amount means a coin pack. Otherwise the prop value is shown, with
            // isProp set to true. Both values are turned into strings.
            if (bean.getReceiveCoin() > 0) {
              // 金币红包
              showReceiveRedPackDialog("" + bean.getReceiveCoin(), systemMsg, periodDay, false);
            } else {
              // 道具
              showReceiveRedPackDialog("" + bean.getReceiveProp(), systemMsg, periodDay, true);
            }
            // Reloads the list so the counts and the icon reflect the claim.
            requestRedPackData();
          }
        });
  }

  /** 领取红包框 */
  private void showReceiveRedPackDialog(
      final String amount, final String systemMsg, final String periodDay, final boolean isProp) {
    final RedPackReceiveDialog dialog = new RedPackReceiveDialog(_mActivity);
    dialog.show();
    dialog.setData(amount, periodDay, isProp, systemMsg);
  }

  private  class MonthRunnable implements Runnable {

    @Override
    public void run() {
      // Runs from the handler two seconds after setup or after onShow.
      mBinding.ivMonthCard.doHideAnimation();
    }
  }
}
