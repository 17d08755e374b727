/*
 * Shows the paged member list of one fan group, either as a dialog or full screen, and lets the
 * viewer leave the group, cancel an admin or set one. beforeShow reads the group id from the
 * arguments and asks the recycler view for its first page. The recycler view's load callback runs
 * requestFansMemberList, whose response stores the page, refreshes both head bindings, fetches the
 * star-guard list while the adapter has none, and merges the members into dataList. Manage clicks
 * choose an action by comparing the member with the current account and its admin flag, and a
 * successful edit reloads the first page.
 */
package com.brimevex.dese.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.FansGroupMemberAdapter;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.ConstellationList;
import com.brimevex.dese.databinding.FragmentFansGroupMemberBinding;
import com.brimevex.dese.databinding.IncludeFansGroupHeadDialogBinding;
import com.brimevex.dese.databinding.IncludeFansGroupHeadFragmentBinding;
import com.brimevex.dese.dialog.live.ConstellationHomeDialog;
import com.brimevex.dese.fragment.ConstellationHomeFragment;
import com.brimevex.dese.widget.dialog.ConstellationHintDialog;
import com.brimevex.dese.widget.dialog.GroupAdminSetDialog;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.fansgroup.FansGroupMember;
import com.brimevex.http.bean.fansgroup.FansGroupMemberPage;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 粉丝团成员列表
 */
public class FansGroupMemberFragment extends FansGroupBaseFragment {
    private FragmentFansGroupMemberBinding binding;
    private FansGroupMemberAdapter adapter;
    private OnExitCallback onExitCallback;
    /**
     * Shared with the adapter and filled by loadFinishAndRefresh, so an adapter position indexes
     * this list directly in handleManageClick.
     */
    private final List<FansGroupMember> dataList = new ArrayList<>();
    private String fansGroupId;
    /**
     * Latest page response; it stays null until the first response arrives, and both the star-more
     * click and GroupAdminSetDialog read it.
     */
    private FansGroupMemberPage fansGroupMemberPage;

    @Override
    protected ViewBinding getViewBinding() {
        binding = FragmentFansGroupMemberBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected IncludeFansGroupHeadDialogBinding getDialogHeadBinding() {
        return binding.includeHeadDialog;
    }

    @Override
    protected IncludeFansGroupHeadFragmentBinding getFragmentHeadBinding() {
        return binding.includeHeadFragment;
    }

    @Override
    protected void initViews(View rootView) {
        super.initViews(rootView);
        titleView.setVisibility(View.GONE);

        adapter = new FansGroupMemberAdapter(context, dataList);
        adapter.setOnManageClickListener((v, position) -> handleManageClick(position));
        // Reads the anchor id from fansGroupMemberPage, so it relies on at least one page having
        // loaded.
        adapter.setOnStartMoreClickListener(v -> {
            // In dialog form this dialog is dismissed first and the constellation dialog opens
            // with common true; in full-screen form an activity opens with common false.
            if (getShowsDialog()) {
                dismiss();
                //弹窗形式
                ConstellationHomeDialog dialog = new ConstellationHomeDialog();
                Bundle bundle = new Bundle();
                bundle.putBoolean("common", true);
                bundle.putString("userId", fansGroupMemberPage.getFansGroupBean().getAnchorId());
                dialog.setArguments(bundle);
                dialog.show(baseActivity.getSupportFragmentManager(), "ConstellationHomeDialog");
            } else {
                //全屏模式
                Bundle bundle = new Bundle();
                bundle.putString("userId", fansGroupMemberPage.getFansGroupBean().getAnchorId());
                bundle.putBoolean("common", false);
                BaseFragmentActivity.startCommonActivity(context, ConstellationHomeFragment.class, false, bundle);
            }
        });
        binding.recyclerView.setAdvanceLoadEnable(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // pageIndex is zero-based here; requestFansMemberList turns it into the server's page
        // number.
        binding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isFirstPage) -> requestFansMemberList(pageIndex, pageSize));
        binding.recyclerView.setAdapter(adapter);
        // The preference flag is written right after the first show, so the hint appears only
        // while the flag is unset.
        if (!SPUtil.getBoolean(context, "HAS_SHOW_START_HINT_TIPS")) {
            //防止频繁弹提示(12星座列表)
            new ConstellationHintDialog(context).show();
            SPUtil.putBoolean(context, "HAS_SHOW_START_HINT_TIPS", true);
        }
    }

    @Override
    protected void beforeShow() {
        // Clears the group bean so the heads are not drawn from an earlier group before the new
        // response replaces it.
        fansGroupBean = null;//清空
        if (getArguments() != null) {
            fansGroupId = getArguments().getString("FANS_GROUP_ID");
        }
        // Fires the load callback with page index 0, which calls requestFansMemberList.
        binding.recyclerView.requestFirstPage();
    }

    @Override
    protected void onFansGroupEdit() {
        //别的弹窗对数据进行编辑的回调（用于刷新界面）
        binding.recyclerView.requestFirstPage();
    }

    /**
     * 退群成功的回调
     */
    public void setOnExitCallback(OnExitCallback onExitCallback) {
        this.onExitCallback = onExitCallback;
    }

    private void requestFansMemberList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("fansGroupId", fansGroupId);
        // The server counts pages from 1: page index 0 sends pageNum 1, index 2 sends 3.
        params.put("pageNum", pageIndex + 1);
        params.put("pageSize", pageSize);
        getHttpData("/ely/fansMember/list", params, new ResultCallback<FansGroupMemberPage>() {
            @Override
            public void onError(String code, String errorMsg) {
                // A failed first page swaps the list for an error view, with code 10306 choosing
                // its own message; a failed later page only toasts and keeps the rows already
                // shown.
                if (pageIndex == 0) {
                    binding.recyclerView.showError(getString("10306".equals(code) ? R.string.toast256 : R.string.load_fail));
                } else {
                    showToast(errorMsg);
                }
                // Resets the load state after an error so the page can be requested again.
                binding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, FansGroupMemberPage page) {
                fansGroupMemberPage = page;

                // Updates the group bean in the base class, then redraws both heads with the
                // page's edit permission.
                fansGroupBean = page.getFansGroupBean();
                refreshDialogHead(fansGroupBean, page.hasEditPermit());
                refreshFragmentHead(fansGroupBean, page.hasEditPermit());

                // The star list is requested only while the adapter holds none; if that request
                // fails the list stays null, so the next page response tries again.
                if (adapter.getStart12List() == null) {
                    request12StartList(page.getFansGroupBean().getAnchorId());
                }
                adapter.setFansGroupMemberPage(page);

                // An empty first page shows the empty message. An empty later page shows neither
                // the message nor the content view and only merges nothing.
                if (pageIndex == 0 && page.getFansMemberList().size() == 0) {
                    binding.recyclerView.showError(getString(R.string.toast295));
                }
                if (page.getFansMemberList().size() > 0) {
                    binding.recyclerView.showContent();
                }
                // Merges this page's members into dataList and refreshes the adapter.
                binding.recyclerView.loadFinishAndRefresh(dataList, page.getFansMemberList(), adapter);
            }
        });
    }

    /**
     * 星座星守护列表
     */
    private void request12StartList(String findUserId) {
        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", findUserId);
        getHttpData("/ely/deseStarSign/listStarGuard", params, "list", new ResultCallback<List<ConstellationList>>() {
            @Override
            public void onError(String code, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String info, List<ConstellationList> list) {
                adapter.setStart12List(list);
                // Only the first adapter item is redrawn once the star list arrives.
                adapter.notifyItemChanged(0);
            }
        });
    }

    /**
     * There are three cases: the member is the current account (leave), an existing admin (cancel
     * admin), or anyone else (set admin).
     */
    private void handleManageClick(int position) {
        FansGroupMember member = dataList.get(position);
        // Compares by user id with the logged-in account; a match means the viewer tapped their
        // own row.
        if (member.getUserId().equals(ZhAccount.getInstance().getUserId())) {
            //自己点击退群
            ConfirmDialog dialog = new ConfirmDialog(context);
            dialog.setContentFirst(context.getString(R.string.dialog_text107));
            dialog.setConfirmListener(v -> requestLeaveGroup(member.getFansGroupId()));
            dialog.show();
        } else {
            if (member.isFansAdmin()) {
                //取消管理员
                ConfirmDialog dialog = new ConfirmDialog(context);
                dialog.setContentFirst(Html.fromHtml(getString(R.string.long_text8, member.getNickname())));
                dialog.setConfirmListener(v -> requestRemoveAdmin(member));
                dialog.show();
            } else {
                //管理员设置
                GroupAdminSetDialog dialog = new GroupAdminSetDialog(context);
                dialog.show();
                dialog.setData(fansGroupMemberPage, member.getFansGroupId(), member.getUserId());
                // The dialog's right button reloads the first page and then closes the dialog.
                dialog.setOnRightClick(() -> {
                    binding.recyclerView.requestFirstPage();
                    dialog.dismiss();
                });
            }
        }
    }

    /**
     * The parameter shadows the field; the id sent comes from the tapped member.
     */
    private void requestLeaveGroup(String fansGroupId) {
        Map<String, Object> params = new HashMap<>();
        params.put("fansGroupId", fansGroupId);
        getHttpData("/ely/fansMember/leaveGroup", params, "leaveStatus", new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String info, String leaveStatus) {
                // Only the status "success" acts: it notifies the exit callback, then closes the
                // dialog or finishes the host activity. Any other status does nothing.
                if ("success".equals(leaveStatus)) {
                    if (onExitCallback != null) {
                        onExitCallback.onExitSuccess(fansGroupId);
                    }
                    if (getShowsDialog()) {
                        dismiss();
                    } else {
                        baseActivity.finish();
                    }
                }
            }
        });
    }

    private void requestRemoveAdmin(FansGroupMember member) {
        Map<String, Object> params = new HashMap<>();
        params.put("fansGroupId", member.getFansGroupId());
        params.put("toUserId", member.getUserId());
        // An empty role type with grant type "cancel" removes the member's admin role.
        params.put("roleType", "");
        params.put("grantType", "cancel");
        getHttpData("/ely/fansMember/grantRole", params, new ResultCallback<String>() {
            @Override
            public void onError(String code, String errorMsg) {
                showToast(errorMsg);
            }

            @Override
            public void onResponse(String code, String info, String obj) {
                showToast(getString(R.string.toast13));
                // Reloads from page 1 so the changed role shows in the list.
                binding.recyclerView.requestFirstPage();
            }
        });
    }

    /**
     * Receives the id of the group left, after the server reports success.
     */
    @FunctionalInterface
    public interface OnExitCallback {
        void onExitSuccess(String fansGroupId);
    }
}
