/*
 * Shows one paged ranking or user list chosen by the RANKING_TYPE argument (1–7) from the profile
 * fragments. TARGET_USER_ID is sent as findUserId. The type selects the query parameters and
 * endpoint in requestRankList and what a row's button does. It also decides whether a batch say-hi
 * action appears in the title bar. The recycler view asks for pages through its load callback.
 * Results merge into dataList, which the adapter shares, and say-hi responses set hasSayHi on
 * those rows before refreshing the adapter.
 */
package com.brimevex.dese.fragment.personal;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusCode;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.PersonalRankAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.databinding.FragmentListBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.http.bean.person.PersonEventBean;
import com.brimevex.http.bean.person.PersonRankBean;
import com.brimevex.http.bean.person.PersonRoomBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalRankFragment extends BaseFragment<FragmentListBinding> {
    private PersonalRankAdapter adapter;
    /**
     * Owned here and passed to the adapter, so updates made through loadFinishAndRefresh or
     * setHasSayHi show after a notify call. Row positions index into this list.
     */
    private final List<PersonRankBean> dataList = new ArrayList<>();
    /**
     * Stays 0 when there are no arguments, and 0 matches none of the switch cases below.
     */
    private int rankType;
    private String findUserId;

    @Override
    public String getTitleText() {
        // Returns "" only when there are no arguments. If arguments exist without RANKING_TITLE,
        // the result is whatever getString returns for the missing key.
        return getArguments() == null ? "" : getArguments().getString("RANKING_TITLE");
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_list;
    }

    @Override
    protected FragmentListBinding setViewBinding() {
        return FragmentListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews(View rootView) {
        if (getArguments() != null) {
            rankType = getArguments().getInt("RANKING_TYPE");
            findUserId = getArguments().getString("TARGET_USER_ID");
        }
        titleView.setVisibility(View.VISIBLE);
        // The batch say-hi action is offered only for types 2, 3, 6 and 7, the same set
        // requestBatchSayHi has endpoints for.
        if (rankType == 2 || rankType == 3 || rankType == 6 || rankType == 7) {
            titleView.setRightText(getString(R.string.text2025));
            titleView.setRightClickListener(view -> showOnKeySayHiDialog());
        }
        adapter = new PersonalRankAdapter(_mActivity, rankType, dataList);
        // Tapping a row opens the profile of that row's user.
        adapter.setOnItemClickListener((view, position) -> jumpToPerson(dataList.get(position).getUserBean().getUserId()));
        adapter.setOnChildViewClickListener((view, position) -> {
            switch (view.getId()) {
                case R.id.tv_btn:
                    switch (rankType) { //1：主播财富榜，2：主播周榜，3：主播总榜，4：我的贵宾，5：私信主播，6：推荐主播，7：推荐同城用户
                        case 1:
                        case 5:
                        case 6:
                        case 7:
                            // Types 1, 5, 6 and 7 enter the live room of the row's room data.
                            loginIM(dataList.get(position).getRoomBean());
                            break;
                        case 2:
                        case 3:
                        case 4:
                            String userId = dataList.get(position).getUserBean().getUserId();
                            // The chat helper is created on first use and reused for later rows.
                            if (chatHelper == null) chatHelper = new PrivateChatHelper(_mActivity);
                            chatHelper.start(userId, dataList.get(position).getUserBean().getUserName());
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.iv_say_hi:
                    requestSayHi(position);
                    break;
                default:
                    break;
            }
        });
        mBinding.recyclerView.setBackgroundColor(Color.WHITE);
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(_mActivity));
        // pageIndex is 0-based here. Page 0 is treated as the first page in the callbacks below.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> requestRankList(pageIndex, pageSize));
        mBinding.recyclerView.setAdapter(adapter);
        //执行首页加载
        mBinding.recyclerView.requestFirstPage();
    }

    private void requestRankList(int pageIndex, int pageSize) {
        Map<String, Object> param = new HashMap<>();
        // The server expects 1-based pages, so pageIndex 0 is sent as pageNum 1.
        param.put("pageNum", pageIndex + 1);
        param.put("pageSize", pageSize);
        param.put("findUserId", findUserId);
        // Every type sends dataType COIN. Types 5 and 6 add no type or findType parameter.
        param.put("dataType", "COIN");
        switch (rankType) {
            case 1:
                //1：主播财富榜
                param.put("type", "TOTAL");
                break;
            case 2:
                //2：主播周榜
                param.put("type", "7D");
                break;
            case 3:
            case 4:
                //3：主播总榜；4：我的贵宾
                param.put("type", "TOTAL");
                break;
            case 5:
                //5：私信主播
                break;
            case 6:
                //6：推荐主播
                break;
            case 7:
                //7：推荐同城用户
                param.put("findType", "sameCity");
                break;
            default:
                break;
        }
        String url = "";
        switch (rankType) { //1：主播财富榜，2：主播周榜，3：主播总榜，4：我的贵宾，5：私信主播，6：推荐主播，7：推荐同城用户
            case 1:
                url = "/ely/deseUserIncomeSource/bossAnchorRankList";
                break;
            case 2:
            case 3:
            case 4:
                url = "/ely/deseUserIncomeSource/anchorBossRankList";
                break;
            case 5:
                url = "/ely/message/myPriMsgAnchor";
                break;
            case 6:
            case 7:
                url = "/ely/deseUser/userCommands";
                break;
            default:
                break;
        }
        getHttpData(url, param, "ranks", new ResultCallback<List<PersonRankBean>>() {
            @Override
            public void onError(String code, String msg) {
                // A failed first page replaces the list with an error view. A failed later page
                // only shows a toast, so rows already loaded stay visible. Both cases reset the
                // load state so another load can run.
                if (pageIndex == 0) {
                    mBinding.recyclerView.showError(msg);
                } else {
                    showToast(msg);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<PersonRankBean> data) {
                // An empty first page shows the empty message. loadFinishAndRefresh still runs for
                // every response, including empty ones.
                if (pageIndex == 0 && data.size() == 0) {
                    mBinding.recyclerView.showError(getString(R.string.text71));
                }
                if (data.size() > 0) {
                    mBinding.recyclerView.showContent();
                }
                mBinding.recyclerView.loadFinishAndRefresh(dataList, data, adapter);
            }
        });
    }

    private void showOnKeySayHiDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContentFirst(getString(R.string.dialog_text109));
        dialog.setContentSecond(getString(R.string.dialog_text110));
        // Confirming sends one batch say-hi for the whole current ranking.
        dialog.setConfirmListener(view -> requestBatchSayHi());
        dialog.show();
    }

    private void loginIM(PersonRoomBean roomBean) {
        // Nothing happens when the row's room belongs to the current user.
        if (ZhAccount.getInstance().getUserId().equals(roomBean.getAnchorId())) return;
        if (NIMClient.getStatus() == StatusCode.LOGINED) { //已登录，进入房间
            jumpToLiveRoom(roomBean.getRoomId(), roomBean.isVideo());
            return;
        }
        //重新登录IM
        showLoadingTips();
        // When not logged in to IM, it logs in first and enters the room only on success. The
        // loading tip is dismissed on both outcomes.
        ZhAccount.getInstance().loginIM(_mActivity, ZhAccount.getInstance().getUserId(), new IMLoginCallBack() {
            @Override
            public void onSuccess() {
                dismissTips();
                jumpToLiveRoom(roomBean.getRoomId(), roomBean.isVideo());
            }

            @Override
            public void onFail(String msg) {
                dismissTips();
                showToast(msg);
            }
        });
    }

    /**
     * Greets one row's user. On success, only that row is marked as greeted and redrawn at the
     * same position.
     */
    private void requestSayHi(int position) {
        showLoadingTips();
        Map<String, Object> param = new HashMap<>();
        param.put("eventType", "hi");
        param.put("toUserId", dataList.get(position).getUserBean().getUserId());
        getHttpData("/ely/deseUserEvent/addEvent", param, "method", new ResultCallback<PersonEventBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PersonEventBean data) {
                dismissTips();
                showToast(R.string.toast13);
                dataList.get(position).setHasSayHi(true);
                adapter.notifyItemChanged(position);
            }
        });
    }

    private void requestBatchSayHi() {
        showLoadingTips();
        Map<String, Object> param = new HashMap<>();
        // The batch request is always sent as page 1 with size 100, whatever has been loaded into
        // the list.
        param.put("pageNum", 1);
        param.put("pageSize", 100);
        param.put("eventType", "hi");
        param.put("dataType", "COIN");
        switch (rankType) {
            case 2:
                param.put("type", "7D");
                break;
            case 3:
                param.put("type", "TOTAL");
                break;
            case 7:
                param.put("findType", "sameCity");
                break;
            default:
                break;
        }
        String url = ""; //1：主播财富榜，2：主播周榜，3：主播总榜，4：我的贵宾，5：私信主播，6：推荐主播，7：推荐同城用户
        // The endpoint is chosen from the same type set that shows the title-bar action: 2/3 use
        // the boss-ranking variant and 6/7 the recommendation variant.
        if (rankType == 2 || rankType == 3) {
            url = "/ely/deseUserIncomeSource/anchorBossRankListSayHi";
        } else if (rankType == 6 || rankType == 7) {
            url = "/ely/deseUser/userCommandsSayHi";
        }
        getHttpData(url, param, "method", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                dismissTips();
                showToast(R.string.toast13);
                // On success, every loaded row is marked as greeted and the whole list is redrawn.
                for (PersonRankBean bean : dataList) {
                    bean.setHasSayHi(true);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Null until the first private-chat click on a row of type 2, 3 or 4.
     */
    private PrivateChatHelper chatHelper;
}
