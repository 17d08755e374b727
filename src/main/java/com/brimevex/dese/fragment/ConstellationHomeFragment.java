/*
 * Shows an anchor's star-sign home: an anchor header, the viewer's rank and a list of signs, with
 * actions to open a sign's members and to join or switch signs. initViews reads the user id and
 * live flag, prepares the list and title bar, starts the starHome request and registers on the
 * event bus; onDestroy unregisters. An EventStarJoin posted after a join on the detail screen
 * triggers another fetch. Tapping a row opens ConstellationDetailFragment, either as
 * ConstellationDetailDialog in live mode or through a common activity. A join first queries pay
 * info and then shows either a join dialog or an exit-then-join dialog.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.constellation.ConstellationListDetailAdapterOld;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.ConstellationHomeBean;
import com.brimevex.dese.bean.ConstellationList;
import com.brimevex.dese.bean.ConstellationPayInfo;
import com.brimevex.dese.databinding.DeseFragmentConstellationListDetailBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.live.ConstellationDetailDialog;
import com.brimevex.dese.dialog.live.ConstellationHomeDialog;
import com.brimevex.dese.event.EventStarJoin;
import com.brimevex.dese.view.constellation.ConstellationAnchorLiveView;
import com.brimevex.dese.view.constellation.ConstellationAnchorView;
import com.brimevex.dese.widget.dialog.RuleHintDialog;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.UserBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConstellationHomeFragment extends BaseFragment<DeseFragmentConstellationListDetailBinding> {

    /**
     * Created once in initRecyclerView and reused. The starHome response and every row click read
     * it, so it must exist before the first response, which the call order in initViews ensures.
     */
    private ConstellationListDetailAdapterOld mConstellationListDetailAdapter;
    private String findUserId;
    /**
     * True when hosted in ConstellationHomeDialog. It defaults to true when "common" is missing
     * and is passed on unchanged to the detail screen.
     */
    private boolean isLive;
    /**
     * Set by the hosting dialog. The header close button checks it for null, but toStarDetail
     * dismisses it directly in live mode, so it must be set before a row can be opened there.
     */
    private ConstellationHomeDialog mConstellationHomeDialog;

    public void setConstellationHomeDialog(ConstellationHomeDialog constellationHomeDialog) {
        mConstellationHomeDialog = constellationHomeDialog;
    }

    @Override
    protected void initViews(View view) {
        findUserId = getArguments().getString("userId");
        isLive = getArguments().getBoolean("common", true);
        initRecyclerView();
        setHead();
        requestDetail();
        // Paired with the unregister in onDestroy, so join events stop reaching this fragment once
        // it is destroyed.
        EventBusUtil.getInstance().register(this);
    }

    @Override
    protected DeseFragmentConstellationListDetailBinding setViewBinding() {
        return DeseFragmentConstellationListDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_constellation_list_detail;
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the reload may update views.
     * ConstellationDetailFragment posts this event after a successful join.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventStarJoin eventStarJoin) {
        if (eventStarJoin != null) {
            requestDetail();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(this);
    }


    private void initRecyclerView() {
        if (mConstellationListDetailAdapter == null) {
            mConstellationListDetailAdapter = new ConstellationListDetailAdapterOld(_mActivity);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.RecyclerView.setRecyclerViewLayoutManager(linearLayoutManager);
        mBinding.RecyclerView.setPullLoadEnable(false);
        mBinding.RecyclerView.setPullRefreshEnable(false);
        OnItemClick();
    }

    /**
     * Only one of these two headers is created, chosen by isLive. Each is added to the list header
     * once and only refreshed on later responses.
     */
    private ConstellationAnchorView constellationAnchorView;
    private ConstellationAnchorLiveView constellationAnchorLiveView;

    public void setHead() {
        // The title text is set even when the bar is hidden. Only standalone mode gets the rule
        // icon; in live mode the anchor header's "more" button opens the same rule dialog.
        titleView.setVisibility(isLive ? View.GONE : View.VISIBLE);
        titleView.setTitleText(_mActivity.getString(R.string.constellation_text11));
        if (!isLive) {
            titleView.setRightDrawableId(R.mipmap.zhibojian_ic_z);
            titleView.setRightClickListener(view -> showRuleHintDialog());
        }
    }

    /**
     * 详情
     */
    private void requestDetail() {
        // Only the viewed user's id is sent. The response supplies the anchor, the anchor's sign,
        // the viewer's rank and the rows.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("findUserId", findUserId);
        getHttpData("/ely/deseStarSign/starHome", requestParams,
                new ResultCallback<ConstellationHomeBean>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // Load errors go to showErrorTips, while the join, quit and pay-info
                        // actions below report their errors as toasts.
                        showErrorTips(errorMsg);
                    }

                    @Override
                    public void onResponse(String responseCode, String responseMsg,
                                           ConstellationHomeBean data) {
                        if (data != null) {
                            initAnchorView(data.getAnchor(), data.getAnchorStar());
                            // The rank and the anchor's id are handed to the adapter before the
                            // rows are refreshed. getAnchor is dereferenced here, so a payload
                            // without an anchor is not handled.
                            mConstellationListDetailAdapter.setRank(data.getMyRank(),
                                    data.getAnchor().getUserId());
                            mBinding.RecyclerView.refreshListDatas(data.getList(), mConstellationListDetailAdapter);
                        }
                    }
                });
    }

    private void initAnchorView(UserBean anchor, String anchorStar) {
        // The first response builds the header and attaches it to the list; later responses, such
        // as those after EventStarJoin, only refresh it, so headers do not stack.
        if (isLive) {
            if (constellationAnchorLiveView == null) {
                constellationAnchorLiveView = new ConstellationAnchorLiveView(_mActivity);
                constellationAnchorLiveView.refreshData(anchor, anchorStar);
                constellationAnchorLiveView.setClose(view -> {
                    if (mConstellationHomeDialog != null) {
                        mConstellationHomeDialog.dismiss();
                    }
                });
                constellationAnchorLiveView.setMoreClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRuleHintDialog();
                    }
                });
                mBinding.RecyclerView.addRecyclerHeaderView(constellationAnchorLiveView);
            } else {
                constellationAnchorLiveView.refreshData(anchor, anchorStar);
            }
        } else {
            if (constellationAnchorView == null) {
                constellationAnchorView = new ConstellationAnchorView(_mActivity);
                constellationAnchorView.refreshData(anchor, anchorStar);
                mBinding.RecyclerView.addRecyclerHeaderView(constellationAnchorView);
            } else {
                constellationAnchorView.refreshData(anchor, anchorStar);
            }
        }
    }

    private void OnItemClick() {
        if (mConstellationListDetailAdapter != null) {
            mConstellationListDetailAdapter.setOnItemClick(new ConstellationListDetailAdapterOld.OnItemClick() {
                @Override
                public void OnHeadClick(int pos) {
                    // pos indexes the adapter's item list directly. A row or user that is null is
                    // skipped instead of opening a profile.
                    ConstellationList constellationList = mConstellationListDetailAdapter.getItemLists().get(pos);
                    if (constellationList != null && constellationList.getUser() != null) {
                        jumpToPerson(constellationList.getUser().getUserId());
                    }
                }

                @Override
                public void OnItemClick(int pos) {
                    ConstellationList constellationList = mConstellationListDetailAdapter.getItemLists().get(pos);
                    toStarDetail(constellationList);
                }

                @Override
                public void OnAddClick(int pos) {
                    ConstellationList constellationList = mConstellationListDetailAdapter.getItemLists().get(pos);
                    // Remembers the tapped sign's name. requestExitStar later reopens the join
                    // dialog with this name after a switch.
                    mStarName = constellationList.getStarName();
                    requestPayinfo(constellationList);
                }
            });
        }
    }

    private String mStarName;


    /**
     * Shared by the title-bar icon in standalone mode and the header's "more" button in live mode.
     */
    private void showRuleHintDialog() {
        RuleHintDialog ruleHintDialog = new RuleHintDialog(_mActivity);
        ruleHintDialog.show();
        ruleHintDialog.setDialogTitle(getString(R.string.constellation_text44));
        ruleHintDialog.setDialogContent(getString(R.string.constellation_text43));
        ruleHintDialog.setAdminHint(View.GONE);
    }

    /**
     * 获取支付金额
     */
    private void requestPayinfo(ConstellationList constellationList) {
        // The loading tip is cleared in both the error and the success callback.
        showLoadingTips();
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("anchorId", findUserId);
        getHttpData("/ely/deseStarSign/payInfo", requestParams,
                new ResultCallback<ConstellationPayInfo>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        dismissTips();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String responseCode, String responseMsg, ConstellationPayInfo data) {
                        dismissTips();
                        // 0：没有星座；1：有星座
                        if (data.getHasStar() == 0) {
                            // With no current sign, the join dialog opens for the tapped sign
                            // using that sign's own name. Otherwise the exit dialog names the sign
                            // the server says is currently held, but carries the tapped sign's
                            // code and the price forward.
                            showAddDialog(constellationList.getStarName(), constellationList.getStarCode(), data.getPayCoin());
                        } else {
                            showExitDialog(data.getStarName(), constellationList.getStarCode(), data.getPayCoin());
                        }
                    }
                });
    }

    /**
     * 成为星座新成员
     */
    private void showAddDialog(String starNameOne, String starCode, int coin) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(_mActivity.getString(R.string.constellation_text6));
        confirmDialog.setContentSecond(_mActivity.getString(R.string.constellation_text7,
                starNameOne, starNameOne));
        // For example, coin 30 shows the priced label and sends ifFansGroupFree 0, while coin 0 or
        // less shows the free label and sends 1.
        confirmDialog.setConfirmText(coin > 0 ? getString(R.string.constellation_text29, coin) :
                getString(R.string.constellation_text28));
        confirmDialog.setConfirmListener(v -> requestStar(starCode, coin > 0 ? 0 : 1));
        confirmDialog.show();
    }

    /**
     * 加入星座
     */
    private void requestStar(String starCode, int ifFansGroupFree) {
        showLoadingTips();
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("anchorId", findUserId);
        requestParams.put("star", starCode);
        requestParams.put("ifFansGroupFree", ifFansGroupFree);
        getHttpData("/ely/deseStarSign/join", requestParams,
                new ResultCallback<String>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        dismissTips();
                        showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String responseCode, String responseMsg, String data) {
                        dismissTips();
                        showToast(R.string.constellation_text9);
                        // Only this list reloads. Unlike the detail screen's join, no
                        // EventStarJoin is posted here.
                        requestDetail();
                    }
                });
    }

    /**
     * The keys match what ConstellationDetailFragment.initViews reads: the star code under
     * "Bundle", the user id, and the live flag under "common". In live mode the home dialog is
     * closed before the detail dialog is shown.
     */
    private void toStarDetail(ConstellationList constellationList) {
        Bundle bundle = new Bundle();
        bundle.putString("Bundle", constellationList.getStarCode());
        bundle.putString("userId", findUserId);
        bundle.putBoolean("common", isLive);
        if (isLive) {
            mConstellationHomeDialog.dismiss();
            ConstellationDetailDialog constellationDetailDialog = new ConstellationDetailDialog();
            constellationDetailDialog.setArguments(bundle);
            constellationDetailDialog.show(_mActivity.getSupportFragmentManager(),
                    "ConstellationDetailDialog");
        } else {
            BaseFragmentActivity.startCommonActivity(_mActivity, ConstellationDetailFragment.class,
                    false, bundle);
        }
    }

    /**
     * This screen has only the switch flow: the dialog always offers to leave the current sign and
     * then join the tapped one.
     */
    private void showExitDialog(String starNameOne, String starCode,
                                int coin) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(_mActivity.getString(R.string.constellation_text35, starNameOne));
        confirmDialog.setContentSecond(_mActivity.getString(R.string.constellation_text36));
        confirmDialog.setConfirmText(getString(R.string.constellation_text37));
        confirmDialog.setConfirmListener(view -> requestExitStar(starNameOne, starCode, coin));
        confirmDialog.show();
    }

    /**
     * 退出星座群
     */
    private void requestExitStar(String starNameOne, String nowStarCode, int coin) {
        // Only the anchor id is sent. The star code and price ride along so the join can be
        // offered once the quit succeeds.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("anchorId", findUserId);
        getHttpData("/ely/deseStarSign/quit", requestParams,
                new ResultCallback<String>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String responseCode, String responseMsg, String data) {
                        // mStarName comes from the last OnAddClick, which is the sign the viewer
                        // tapped, not starNameOne, the sign just left.
                        showAddDialog(mStarName, nowStarCode, coin);
                    }
                });
    }
}
