/*
 * Shows the members of one star sign for a given user and lets the viewer join it, leave it, or
 * leave their current sign to switch to it. initViews reads the star code, user id and live flag
 * from the arguments, prepares the list, and starts requestDetail, whose response fills the header
 * through setHead and fills the adapter. Row taps go through OnItemClick, either to a pay-info
 * lookup that leads to a join or switch dialog, or to a plain exit dialog. The isLive flag decides
 * throughout whether the screen sits inside ConstellationDetailDialog or fills a whole activity.
 */
package com.brimevex.dese.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.adapter.constellation.ConstellationDetailAdapterOld;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.ConstellationDetail;
import com.brimevex.dese.bean.ConstellationPayInfo;
import com.brimevex.dese.databinding.DeseFragmentConstellationDetailBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.live.ConstellationDetailDialog;
import com.brimevex.dese.event.EventStarJoin;
import com.brimevex.dese.view.constellation.ConstellationDetailTitleView;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

public class ConstellationDetailFragment extends BaseFragment<DeseFragmentConstellationDetailBinding> {
    /**
     * Created once in initRecyclerView and reused. requestDetail's response uses it without a null
     * check, so initRecyclerView must run before any response arrives, which the call order in
     * initViews ensures.
     */
    private ConstellationDetailAdapterOld mConstellationListDetailAdapter;
    private String mStarCode;
    private String findUserId;
    /**
     * True when the screen is hosted in ConstellationDetailDialog. It defaults to true when the
     * "common" argument is absent, so a bundle without that key gives the dialog layout.
     */
    private boolean isLive;
    /**
     * Set by the hosting dialog. The header close button checks it for null, but requestExitStar
     * calls dismiss on it directly when isLive is true, so it must be set before a plain leave can
     * succeed in live mode.
     */
    private ConstellationDetailDialog mConstellationDetailDialog;

    public void setConstellationDetailDialog(ConstellationDetailDialog constellationDetailDialog) {
        mConstellationDetailDialog = constellationDetailDialog;
    }

    @Override
    protected void initViews(View view) {
        // The "Bundle" key carries the star code, the same key
        // ConstellationHomeFragment.toStarDetail writes. getArguments is used with no fallback, so
        // arguments must be supplied.
        mStarCode = getArguments().getString("Bundle");
        findUserId = getArguments().getString("userId");
        isLive = getArguments().getBoolean("common", true);
        // Order matters: the adapter and its click handler must exist before the detail response
        // tries to fill the list.
        initRecyclerView();
        requestDetail();
    }

    @Override
    protected DeseFragmentConstellationDetailBinding setViewBinding() {
        return DeseFragmentConstellationDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_constellation_detail;
    }


    /**
     * Paging and pull-to-refresh are off because the full member list arrives in one response. The
     * adapter is only created when missing, so a repeated call keeps the existing one.
     */
    private void initRecyclerView() {
        if (mConstellationListDetailAdapter == null) {
            mConstellationListDetailAdapter = new ConstellationDetailAdapterOld(_mActivity);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.RecyclerView.setRecyclerViewLayoutManager(linearLayoutManager);
        mBinding.RecyclerView.setPullLoadEnable(false);
        mBinding.RecyclerView.setPullRefreshEnable(false);
        // Attached after the adapter is created, since OnItemClick does nothing while the adapter
        // is null.
        OnItemClick();
    }

    /**
     * Live-mode header, built on the first successful response and then only refreshed, so a later
     * requestDetail (for example after a join) does not add a second header to rlHead.
     */
    private ConstellationDetailTitleView mConstellationDetailTitleView;
    /**
     * Star name from the latest detail response. showAddDialog puts it into its message, so it
     * stays null until a detail request has succeeded.
     */
    private String mStarName;

    /**
     * 详情
     */
    private void requestDetail() {
        // The request is keyed by both the star code and the viewed user's id. The response
        // supplies the star name, the header data and the member rows.
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("star", mStarCode);
        requestParams.put("findUserId", findUserId);
        getHttpData("/ely/deseStarSign/listUserByStar", requestParams,
                new ResultCallback<ConstellationDetail>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String responseCode, String responseMsg, ConstellationDetail data) {
                        // A null payload is ignored. A payload whose list is null still updates
                        // the name and header but shows the empty-state tip instead of rows.
                        if (data != null) {
                            mStarName = data.getStarName();
                            setHead(data);
                            if (data.getList() != null) {
                                mConstellationListDetailAdapter.setConstellationDetail(data);
                                mBinding.RecyclerView.refreshListDatas(data.getList(), mConstellationListDetailAdapter);
                            } else {
                                showErrorTips(getString(R.string.constellation_text10));
                            }
                        }
                    }
                });
    }

    private void setHead(ConstellationDetail data) {
        // In live mode the base title bar is hidden and a custom header with a close button is
        // used. Otherwise the standard title bar shows a fixed title, and the star name does not
        // appear in it.
        if (isLive) {
            titleView.setVisibility(View.GONE);
            if (mConstellationDetailTitleView == null) {
                mConstellationDetailTitleView = new ConstellationDetailTitleView(_mActivity);
                mConstellationDetailTitleView.refreshData(data.getStarName());
                mConstellationDetailTitleView.setCloseOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mConstellationDetailDialog != null) {
                            mConstellationDetailDialog.dismiss();
                        }
                    }
                });
                mBinding.rlHead.addView(mConstellationDetailTitleView);
            } else {
                mConstellationDetailTitleView.refreshData(data.getStarName());
            }
        } else {
            titleView.setVisibility(View.VISIBLE);
            titleView.setTitleText(_mActivity.getString(R.string.constellation_text11));
        }
    }

    private void OnItemClick() {
        if (mConstellationListDetailAdapter != null) {
            mConstellationListDetailAdapter.setOnItemClick(new ConstellationDetailAdapterOld.OnItemClick() {
                @Override
                public void OnHeadClick(String userID) {
                    jumpToPerson(userID);
                }

                @Override
                public void OnAddClick(int isAdd, String userID) {
                    // isAdd 0 means the tapped row offers joining, so pay info is fetched first.
                    // Any other value opens the plain leave dialog with coin 0; confirming it
                    // quits and then closes the screen.
                    if (isAdd == 0) {
                        requestPayinfo(userID);
                    } else {
                        showExitDialog(false, userID, mStarCode, 0);
                    }
                }
            });
        }
    }

    /**
     * 获取支付金额
     */
    private void requestPayinfo(String userID) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("anchorId", findUserId);
        getHttpData("/ely/deseStarSign/payInfo", requestParams,
                new ResultCallback<ConstellationPayInfo>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String responseCode, String responseMsg, ConstellationPayInfo data) {
                        // 0：没有星座；1：有星座
                        if (data.getHasStar() == 0) {
                            // With no current sign the join dialog opens directly. Otherwise the
                            // exit dialog opens in switch mode, naming the sign currently held and
                            // carrying the price forward so the join can follow once the quit
                            // succeeds.
                            showAddDialog(mStarCode, data.getPayCoin());
                        } else {
                            showExitDialog(true,
                                    data.getStarName(), mStarCode, data.getPayCoin());
                        }
                    }
                });
    }

    /**
     * 成为星座新成员
     */
    private void showAddDialog(String starCode, int coin) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(_mActivity.getString(R.string.constellation_text6));
        confirmDialog.setContentSecond(_mActivity.getString(R.string.constellation_text7,
                mStarName, mStarName));
        // The price drives both the button label and the flag sent to the server. For example,
        // coin 30 shows the priced label and sends ifFansGroupFree 0, while coin 0 or less shows
        // the free label and sends 1.
        confirmDialog.setConfirmText(coin > 0 ? getString(R.string.constellation_text29, coin) :
                getString(R.string.constellation_text28));
        confirmDialog.setConfirmListener(v -> requestJoinStar(starCode, coin > 0 ? 0 : 1));
        confirmDialog.show();
    }

    /**
     * 加入星座
     */
    private void requestJoinStar(String starCode, int ifFansGroupFree) {
        Map<String, Object> requestParams = new HashMap<>();
        requestParams.put("anchorId", findUserId);
        requestParams.put("star", starCode);
        requestParams.put("ifFansGroupFree", ifFansGroupFree);
        getHttpData("/ely/deseStarSign/join", requestParams,
                new ResultCallback<String>() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        showToast(errorMsg);
                    }

                    @Override
                    public void onResponse(String responseCode, String responseMsg, String data) {
                        // After a join the list is reloaded to show the new membership.
                        // EventStarJoin is posted so ConstellationHomeFragment, which subscribes
                        // to it, reloads its own list as well.
                        showToast(R.string.constellation_text9);
                        requestDetail();
                        EventBusUtil.getInstance().post(new EventStarJoin());
                    }
                });
    }

    /**
     * isExitAdd chooses between two flows that share the quit request. true means switch: leave
     * the current sign, then offer to join this one. false means a plain leave. nowStarName only
     * appears in the switch text.
     */
    private void showExitDialog(boolean isExitAdd, String nowStarName, String nowStarCode,
                                int coin) {
        ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
        confirmDialog.setContentFirst(isExitAdd ? _mActivity.getString(R.string.constellation_text35, nowStarName) :
                _mActivity.getString(R.string.text192));
        confirmDialog.setContentSecond(isExitAdd ? _mActivity.getString(R.string.constellation_text36) :
                _mActivity.getString(R.string.constellation_text33));
        confirmDialog.setConfirmText(isExitAdd ? getString(R.string.constellation_text37) :
                getString(R.string.constellation_text34));
        confirmDialog.setConfirmListener(view -> requestExitStar(isExitAdd, nowStarCode, coin));
        confirmDialog.show();
    }


    /**
     * 退出星座群
     */
    private void requestExitStar(boolean isExitAdd, String nowStarCode, int coin) {
        // The star code is not sent. It is kept only so the join dialog can be reopened for it
        // after the quit.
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
                        // After a plain leave, a toast shows and the whole screen closes: the
                        // dialog in live mode, the activity otherwise. After a switch, the join
                        // dialog reopens for the chosen sign with the price fetched earlier; for
                        // example, coin 30 leads to a paid join.
                        if (!isExitAdd) {
                            showToast(R.string.constellation_text32);
                            if (isLive) {
                                mConstellationDetailDialog.dismiss();
                            } else {
                                _mActivity.finish();
                            }
                        } else {
                            showAddDialog(nowStarCode, coin);
                        }
                    }
                });
    }
}
