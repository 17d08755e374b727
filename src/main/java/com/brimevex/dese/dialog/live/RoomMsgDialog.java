/*
 * Shows a paged list of barrage messages for one room and lets the user act on a tapped message.
 * show() empties the shared list and asks the recycler for its first page; the recycler's load
 * callback calls requestBarrageList, whose response is handed to loadFinishAndRefresh together
 * with dataList and the adapter. A tapped SYSTEM message opens its notice link in a web page. Any
 * other message opens a confirm dialog that starts the live or replay screen, then closes this
 * dialog and finishes the host activity.
 */
package com.brimevex.dese.dialog.live;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.ralravan.refreshlibrary.RefreshRecyclerView;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.live.LiveAudienceQiNiuActivity;
import com.brimevex.dese.activity.replay.ReplayQiNiuActivity;
import com.brimevex.dese.adapter.RoomMsgAdapter;
import com.brimevex.dese.base.BaseDialog;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DialogRoomBarrageBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.http.bean.RoomMsgBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomMsgDialog extends BaseDialog implements View.OnClickListener {

    private DialogRoomBarrageBinding binding;
    private RoomMsgAdapter adapter;
    /**
     * The same list instance is handed to the adapter in onCreate, so every change to it must be
     * followed by a notify call or by loadFinishAndRefresh.
     */
    private final List<RoomMsgBean> dataList = new ArrayList<>();

    private final String roomId;

    public RoomMsgDialog(Context context, String roomId) {
        super(context, R.style.transparent_dialog_style);
        this.context = context;
        this.roomId = roomId;
    }

    @Override
    protected ViewBinding getViewBinding() {
        binding = DialogRoomBarrageBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new RoomMsgAdapter(context, dataList);
        adapter.setRoomId(roomId);
        // The position indexes dataList directly, so it stays valid only while the adapter shows
        // this same list.
        adapter.setChildClickListener((view, position) -> {
            RoomMsgBean msgBean = dataList.get(position);
            switch (msgBean.getType()) {
                case "SYSTEM" -> jumpToNotice(msgBean);
                default -> {
                    // The confirm path later casts context to Activity in order to finish it, so a
                    // non-activity context drops the tap here instead.
                    if (!(context instanceof Activity)) {
                        return;
                    }
                    showGotoLookDialog(msgBean);
                }
            }
        });
        binding.recyclerView.setAdvanceLoadEnable(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setLoadDataCallback(new MyLoadDataCallback());
        binding.recyclerView.setAdapter(adapter);
        binding.clRoot.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
    }

    @Override
    public void show() {
        super.show();
        // Each show starts from an empty list, so reopening the dialog never shows rows left over
        // from the last time. The notify comes before requestFirstPage so the old rows are gone
        // while page one loads.
        dataList.clear();
        adapter.notifyDataSetChanged();
        binding.recyclerView.requestFirstPage();
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    private class MyLoadDataCallback implements RefreshRecyclerView.LoadDataCallback {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean refresh) {
            requestBarrageList(pageIndex, pageSize);
        }
    }

    private void requestBarrageList(final int pageIndex, final int pageSize) {
        Map<String, Object> params = new HashMap<>();
        // The recycler's page index counts from zero, while the request counts from one: index 0
        // is sent as pageNum 1.
        params.put("pageNum", pageIndex + 1);
        params.put("pageSize", pageSize);
        params.put("roomId", roomId);
        params.put("ifAllRoom", "1");
        getHttpData("/ely/roomBarrage/barrageList", params,"barrages", new ResultCallback<List<RoomMsgBean>>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                binding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code, String msg, List<RoomMsgBean> dataList) {
                // Only an empty first page clears the old rows and shows the empty label. An empty
                // later page leaves the label as it is, and any non-empty page hides it.
                if (pageIndex == 0 && dataList.size() == 0) {
                    RoomMsgDialog.this.dataList.clear();
                    adapter.notifyDataSetChanged();
                    binding.tvEmpty.setVisibility(View.VISIBLE);
                }
                if (dataList.size() > 0) {
                    binding.tvEmpty.setVisibility(View.INVISIBLE);
                }
                binding.recyclerView.loadFinishAndRefresh(RoomMsgDialog.this.dataList, dataList, adapter);
            }
        });
    }

    // 跳转到公告
    private void jumpToNotice(RoomMsgBean msgBean) {
        RoomMsgBean.NoticeData noticeData = msgBean.getNoticeData();
        if (noticeData == null) {
            return;
        }
        // A notice with no outside link has nothing to open, so the tap does nothing.
        if (noticeData.getLinkOutURL() == null) {
            return;
        }
        Bundle data = new Bundle();
        data.putString("webUrl", noticeData.getLinkOutURL());
        data.putString("webtitle", noticeData.getTitle());
        BaseFragmentActivity.startCommonActivity(context, CommonBannerWebFragment.class, false, data);
    }

    // 显示立即前往提示框
    private void showGotoLookDialog(final RoomMsgBean msgBean) {
        // The confirm listener reads both the room data and the room id, so a message missing
        // either gets no dialog.
        if (msgBean.getRoomData() == null) {
            return;
        }
        if (msgBean.getRoomId() == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(context);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The live flag picks the message text here and, in the listener, the target screen, so
        // both stay in step.
        if (msgBean.getRoomData().isLive()) {
            // 直播
            dialog.setContentFirst(Html.fromHtml(context.getString(R.string.live_go_look, msgBean.getAnchorData().getUserName())));
        } else {
            // 回放
            dialog.setContentFirst(Html.fromHtml(context.getString(R.string.live_go_look1, msgBean.getAnchorData().getUserName())));
        }
        dialog.setConfirmListener(v -> {
            Bundle extras = new Bundle();
            extras.putString("ROOM_ID", msgBean.getRoomId());
            if (msgBean.getRoomData().isLive()) {
                // 直播
                extras.putBoolean("IS_VIDEO_LIVE", msgBean.getRoomData().isVideo());
                IntentUtil.gotoActivity(context, LiveAudienceQiNiuActivity.class, extras);
            } else {
                // 回放
                IntentUtil.gotoActivity(context, ReplayQiNiuActivity.class, extras);
            }
            // This dialog is dismissed and the host activity finished, so the chosen room's screen
            // replaces the current one rather than stacking on top of it.
            dismiss();
            ((Activity) context).finish();
        });
        dialog.show();
    }

}
