/*
 * Base for red-packet list dialogs. onCreate wires a RedPackAdapter over dataList into the
 * recycler the subclass supplies, and the recycler's paging callback fetches pages from the server
 * into that same list. Tapping a row does one of three things: it hands a delayed packet to
 * showRobOneDialogCallback, grabs the packet directly while remembering the row in
 * receivePosition, or opens its details. onReceiveResult then redraws that row. The dialog is
 * built either for one user or for a room and anchor, and that choice sets the query filters.
 */
package com.brimevex.dese.dialog.redpack;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.adapter.RedPackAdapter;
import com.brimevex.http.bean.redpack.RedPackBean;
import com.brimevex.http.bean.redpack.RedPackListBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class RedPackBaseListDialog extends RedPackBaseDialog {
    protected final List<RedPackBean> dataList = new ArrayList<>(10);
    protected RedPackAdapter adapter;
    /**
     * Null until onCreate runs; subclasses can use it from initView onward.
     */
    RefreshRecyclerView recycler_view;
    private OnReceiveListener showRobOneDialogCallback;
    private final String roomId, anchorId, targetUserId;
    /**
     * Index of the row being grabbed, or -1 when no grab started from a row is pending.
     */
    private int receivePosition = -1;


    /**
     * User mode: roomId stays null, and requestRedPackList uses that to choose the user filters.
     */
    protected RedPackBaseListDialog(@NonNull Context context, String targetUserId) {
        super(context);
        roomId = null;
        anchorId = null;
        this.targetUserId = targetUserId;
    }

    protected RedPackBaseListDialog(@NonNull Context context, String roomId, String anchorId) {
        super(context);
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.targetUserId = null;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The subclass must already hold its binding, since setRecyclerView returns a view from
        // it.
        recycler_view = setRecyclerView();

        adapter = new RedPackAdapter(context, dataList);
        adapter.setOnItemClickListener((view, position) -> {
            RedPackBean redPackBean = dataList.get(position);
            // A receivable delayed packet goes to the callback instead of being opened here; only
            // an immediate one stores its row and sends the grab request.
            if (redPackBean.canReceive()) {
                if (redPackBean.isDelay()) {
                    if (showRobOneDialogCallback != null) {
                        showRobOneDialogCallback.onReceive(redPackBean);
                    }
                } else {
                    receivePosition = position;
                    requestRobRedPack(redPackBean);
                }
            } else {
                if (showRedPackDetailCallback != null) {
                    showRedPackDetailCallback.onReceive(redPackBean);
                }
            }
        });
        adapter.setOnChildViewClickListener((view, position) -> {
            if (onHeadClickListener != null) {
                onHeadClickListener.onHeadClick(view, dataList.get(position).getUserInfo().getUserId());
            }
        });
        // Advance loading is switched on only when this is a RedPackAllDialog.
        recycler_view.setAdvanceLoadEnable(this instanceof RedPackAllDialog);
        recycler_view.setLayoutManager(new LinearLayoutManager(context));
        recycler_view.setLoadDataCallback((pageIndex, pageSize, byUser) -> requestRedPackList(pageIndex, pageSize));
        recycler_view.setAdapter(adapter);

        // Called last so that subclasses find recycler_view and the adapter ready.
        initView();
    }

    protected abstract void initView();

    protected abstract RefreshRecyclerView setRecyclerView();

    public void refreshCountDown(long curMillis) {
        for (RedPackBean redPackBean : dataList) {
            redPackBean.refreshCountDown(curMillis);
        }
        // Beans are updated even before the view exists; only the redraw needs the recycler. The
        // cast holds because onCreate installs a LinearLayoutManager.
        if (recycler_view == null) return;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recycler_view.getLayoutManager();
        int postStart = layoutManager.findFirstVisibleItemPosition();
        int postEnd = layoutManager.findLastVisibleItemPosition();
        if (postStart == RecyclerView.NO_POSITION) return;
        if (postEnd == RecyclerView.NO_POSITION) return;
        // Bounds the visible range to the list. With 5 items and rows 3 to 7 visible, postEnd
        // becomes 4, so only rows 3 and 4 are redrawn.
        if (postStart >= dataList.size()) return;
        if (postEnd >= dataList.size()) {
            postEnd = dataList.size() - 1;
            if (postEnd < 0) postEnd = 0;
        }
        for (int i = postStart; i <= postEnd; i++) {
            adapter.refreshPositionCountDown(layoutManager.findViewByPosition(i), dataList.get(i));
        }
    }

    @Override
    protected void onReceiveResult(boolean success) {
        // Grabs that did not start from a row click leave receivePosition at -1 and are ignored.
        // On failure the packet is handed to showRobOneDialogCallback, and the index is cleared in
        // both cases.
        if (receivePosition == -1) return;
        adapter.notifyItemChanged(receivePosition);
        if (!success && showRobOneDialogCallback != null) {
            showRobOneDialogCallback.onReceive(dataList.get(receivePosition));
        }
        receivePosition = -1;
    }

    @Override
    protected void onReceiveError() {
    }

    public void setShowRobOneDialogCallback(OnReceiveListener showRobOneDialogCallback) {
        this.showRobOneDialogCallback = showRobOneDialogCallback;
    }

    public void handleRedPackReceive(RedPackBean bean) {
        for (int i = 0; i < dataList.size(); i++) {
            final RedPackBean cacheBean = dataList.get(i);
            // Matches by equals, copies only the received and finished flags into the cached bean,
            // and stops at the first match.
            if (cacheBean.equals(bean)) {
                cacheBean.setHasReceive(bean.hasReceive());
                cacheBean.setHasFinish(bean.hasFinish());
                adapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void handleFollowChange(String userId, boolean hasFollow) {
        // Sets the flag on every packet sent by that user; rows are not notified here.
        for (RedPackBean bean : dataList) {
            if (bean.getUserInfo().getUserId().equals(userId)) {
                bean.setHasFollow(hasFollow);
            }
        }
    }

    private void requestRedPackList(final int pageIndex, int pageSize) {
        final Map<String, Object> params = new HashMap<>();
        // The recycler counts pages from 0 and the server from 1, so pageIndex 0 requests page 1.
        params.put("page", pageIndex + 1);
        params.put("pageSize", pageSize);
        // Room mode asks for received room packets with status active. User mode asks for send
        // with receiveGroup my when the target is the logged-in account, and for sendAndRoomOwner
        // with an empty receiveGroup otherwise.
        params.put("findType", roomId == null ? (ZhAccount.getInstance().getUserId().equals(targetUserId) ? "send" : "sendAndRoomOwner") : "receive");
        params.put("findOwnerId", anchorId == null ? targetUserId : anchorId);
        params.put("roomId", roomId);
        params.put("receiveGroup", roomId == null ? (ZhAccount.getInstance().getUserId().equals(targetUserId) ? "my" : "") : "room");
        params.put("status", roomId != null ? "active" : "");
        getHttpData("/ely/redPacket/redPacketList", params, new ResultCallback<RedPackListBean>() {
            @Override
            public void onError(String code, String msg) {
                // A failing first page replaces the list with the error view, while later pages
                // only show a toast; the load state is reset either way.
                if (pageIndex == 0) {
                    recycler_view.showError(msg);
                } else showToast(msg);
                recycler_view.resetLoadState();
            }

            @Override
            public void onResponse(String code, String message, RedPackListBean redPackListBean) {
                recycler_view.showContent();
                recycler_view.loadFinishAndRefresh(dataList, redPackListBean.getRedPackList(), adapter);
            }
        });
    }
}
