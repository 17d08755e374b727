/*
 * Shows a two-column grid of a user's replay videos. The list's page callback either loads the
 * replays directly (for the account owner or an administrator) or first checks the target user's
 * "showAvHis" setting and loads them only when it equals 1. The radio filter decides the sort
 * order and the extra audit and live-type parameters for each request. Taps branch between 2D
 * replay, VR playback, a transcode check, and a delete or re-upload dialog. EventBus events update
 * rows in place or reload the first page, and the fragment is registered in initViews and
 * unregistered in onDestroy.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.activity.release.VideoReleaseActivtiy;
import com.brimevex.dese.adapter.MyItemDecoration;
import com.brimevex.dese.adapter.PersonReplayAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.bean.PrivacyBean;
import com.brimevex.dese.bean.ReleaseDraftBean;
import com.brimevex.dese.bean.VrReUploadBean;
import com.brimevex.dese.databinding.FragmentPersonReplayBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventAuthSuccess;
import com.brimevex.dese.event.EventPrivateSet;
import com.brimevex.dese.event.EventReplayDel;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.person.PersonRoomBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonReplayFragment extends BaseFragment<FragmentPersonReplayBinding> implements View.OnClickListener {

    /**
     * Built in initViews over dataList and also passed to loadFinishAndRefresh, so both work on
     * the same row list.
     */
    private PersonReplayAdapter adapter;
    /**
     * Backing list shared by the adapter, the event handlers and handleItemClick, which reads rows
     * by adapter position.
     */
    private final List<PersonRoomBean> dataList = new ArrayList<>();
    /**
     * Id of the user whose replays are shown, read from the "TARGET_USER_ID" argument. It is used
     * as the request owner id and compared with the signed-in user to decide whether the privacy
     * check runs.
     */
    private String findUserId;

    @Override
    protected FragmentPersonReplayBinding setViewBinding() {
        return FragmentPersonReplayBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_person_replay;
    }

    @Override
    protected void initViews(View view) {
        // Registration comes before the argument check, so the fragment is subscribed even when it
        // returns early. onDestroy balances this call.
        EventBusUtil.getInstance().register(this);

        Bundle args = getArguments();
        // Without arguments nothing below runs: no filter listener, adapter or load callback is
        // set, and no page is requested.
        if (args == null) {
            return;
        }
        findUserId = args.getString("TARGET_USER_ID");

        // Any filter change reloads from the first page. requestReplayList reads the checked
        // button when it builds the request, so the new filter takes effect at once.
        mBinding.rgFilter.setOnCheckedChangeListener((radioGroup, i) -> mBinding.recyclerView.requestFirstPage());
        // The violation filter is shown only to administrators.
        mBinding.rbViolation.setVisibility(ZhAccount.getInstance().isAdministrators() ? View.VISIBLE : View.GONE);

        MyItemDecoration itemDecoration = new MyItemDecoration(_mActivity);
        itemDecoration.setRecyclerVertical(15);
        itemDecoration.setVerticalMargin(10);
        itemDecoration.setHorizontalMargin(10);

        adapter = new PersonReplayAdapter(_mActivity, dataList);
        adapter.setOnItemClickListener((v, position) -> handleItemClick(v, position));

        mBinding.recyclerView.setErrorGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        mBinding.recyclerView.setErrorDrawable(R.mipmap.queshengye_image_shipin);
        mBinding.recyclerView.showProgress();
        mBinding.recyclerView.setAdvanceLoadEnable(true);
        mBinding.recyclerView.addItemDecoration(itemDecoration);
        mBinding.recyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 2));
        // Runs for each page. Another user's list, viewed by a non-administrator, goes through
        // requestConfigure first. The account owner or an administrator goes straight to
        // requestReplayList. If findUserId is null, equals returns false and the privacy path is
        // taken unless the viewer is an administrator.
        mBinding.recyclerView.setLoadDataCallback((pageIndex, pageSize, isRefresh) -> {
            if (!ZhAccount.getInstance().getUserId().equals(findUserId) && !ZhAccount.getInstance().isAdministrators()) {
                //不是本人 并且也不是管理员
                requestConfigure(pageIndex, pageSize);
            } else {
                requestReplayList(pageIndex, pageSize);
            }
        });
        mBinding.recyclerView.setAdapter(adapter);
        // Runs only after the adapter and callback are in place, because the load callback fills
        // dataList through that adapter.
        mBinding.recyclerView.requestFirstPage();

        mBinding.ivToTop.setOnClickListener(this);
        mBinding.ivSearch.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBusUtil.getInstance().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventPrivateSet eventPrivateSet) {
        // Only type 1 events are handled. Every row whose room id matches gets the new private
        // flag and is redrawn on its own, so duplicate rows are all updated.
        if (eventPrivateSet.getType() == 1) {
            for (int i = 0; i < dataList.size(); i++) {
                PersonRoomBean item = dataList.get(i);
                if (item.getRoomId().equals(eventPrivateSet.getId())) {
                    item.setHasSetPrivate(eventPrivateSet.isPrivate());
                    adapter.notifyItemChanged(i);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventAuthSuccess event) {
        if (event!=null){
            //审核通过
            mBinding.recyclerView.requestFirstPage();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventReplayDel event) {
        if (event!=null){
            //回放已删除
            mBinding.recyclerView.requestFirstPage();
        }
    }

    @Override
    public void onClick(View v) {
        // The search button opens SearchActivity with SEARCH_FROM set to 2 and ANCHOR_ID set to
        // the viewed user.
        switch (v.getId()) {
            case R.id.iv_to_top:
                //置顶
                mBinding.recyclerView.smoothScrollTop();
                break;
            case R.id.iv_search:
                Bundle bundle = new Bundle();
                bundle.putInt("SEARCH_FROM", 2);
                bundle.putString("ANCHOR_ID", findUserId);
                IntentUtil.gotoActivity(getActivity(), SearchActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * 是否有权限
     */
    private void requestConfigure(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("configKeys", "showAvHis");
        params.put("findUserId", findUserId);
        getHttpData("/ely/deseUserConfig/getConfigs", params, new ResultCallback<PrivacyBean>() {
            @Override
            public void onError(String code,String message) {
                // A failure on the first page (pageIndex 0) replaces the list with the error view.
                // A later page keeps the loaded rows and only shows a toast. Both cases reset the
                // load state.
                if (pageIndex == 0) {
                    //首页
                    mBinding.recyclerView.showError(message);
                } else {
                    showToast(message);
                }
                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code,String msg,PrivacyBean bean) {
                // Only a showAvHis value of 1 continues to the replay request with the same page
                // values. Any other value shows the hidden-privately message instead of loading.
                if (bean.getShowAvHis() == 1) {
                    requestReplayList(pageIndex, pageSize);
                } else {
                    mBinding.recyclerView.showError(
                            getString(R.string.has_set_hide_privately));
                }
            }
        });
    }

    /**
     * 获取回放列表
     */
    private void requestReplayList(int pageIndex, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        //页码
        params.put("page", pageIndex + 1);
        //每页展示的条数
        params.put("pageSize", pageSize);
        //主播id
        params.put("ownerId", findUserId);
        //排序方式
        switch (mBinding.rgFilter.getCheckedRadioButtonId()) {
            case R.id.rb_recommend:
                //推荐
                params.put("orderType", "recommend");
                break;
            case R.id.rb_new:
                //最新
                params.put("orderType", "liveStartTime");
                break;
            case R.id.rb_hot:
                //热门
                params.put("orderType", "hotCount");
                break;
            case R.id.rb_vr:
                //vr
                params.put("orderType", "liveStartTime");
                break;
            case R.id.rb_violation:
                params.put("orderType", "liveStartTime");
                break;
            default:
                break;
        }
        // Only the violation filter sets auditStatus to "4", and only the VR filter sets liveType
        // to "3". Every other filter sends empty strings for both.
        params.put("auditStatus", mBinding.rgFilter.getCheckedRadioButtonId() == R.id.rb_violation ? "4" : "");
        params.put("liveType", mBinding.rgFilter.getCheckedRadioButtonId() == R.id.rb_vr ? "3" : "");

        getHttpData("/ely/video/queryByOwnerId", params, "videos", new ResultCallback<List<PersonRoomBean>>() {
            @Override
            public void onError(String code,String message) {
                if (pageIndex == 0) {
                    //第一页
                    mBinding.recyclerView.showError(message);
                } else {
                    showToast(message);
                }

                mBinding.recyclerView.resetLoadState();
            }

            @Override
            public void onResponse(String code,String msg,List<PersonRoomBean> result) {
                // An empty first page shows the empty-list message. Any non-empty page switches
                // back to content. loadFinishAndRefresh is then called either way to merge the
                // result into dataList.
                if (pageIndex == 0&&result.size()==0) {
                    //首页
                    mBinding.recyclerView.showError(
                            getString(R.string.text80));
                }
                if (result.size() > 0) {
                    mBinding.recyclerView.showContent();
                }

                mBinding.recyclerView.loadFinishAndRefresh(dataList, result, adapter);
            }
        });
    }

    private void handleItemClick(View view, int position) {
        // The position comes from the adapter, so it indexes the same dataList the adapter shows.
        PersonRoomBean bean = dataList.get(position);
        // Non-VR rows go to the 2D replay. VR rows that are not waiting for audit play at once.
        // Waiting VR rows depend on the viewer: an administrator gets the delete dialog on a
        // decode failure and a transcode check otherwise. The anchor gets the delete dialog or a
        // wait toast. Any other viewer gets no response.
        if (bean.isVR()) {
            //vr回放
            if (bean.isWaitingAudit()) {
                //管理员审核或者上传本人的直播
                if (ZhAccount.getInstance().isAdministrators()) {
                    //转码失败
                    if (bean.isVRDecodeFail()) {
                        showDelVrDialog(bean.getRoomId());
                    } else {
                        requestTransState(bean.getRoomId());
                    }
                } else {
                    if (bean.getAnchorId().equals(ZhAccount.getInstance().getUserId())) {
                        //本人
                        if (bean.isVRDecodeFail()) {
                            //转码失败
                            showDelVrDialog(bean.getRoomId());
                        } else {
                            //文字提示
                            showToast(R.string.audit_wait_hint2);
                        }
                    }
                }
            } else {
                toPlayVr(_mActivity, bean.getRoomId());
            }
        } else {
            //2d回放
            jumpToReplay(bean.getRoomId());
        }
    }

    /**
     * 删除vr直播 vr下架上传
     */
    private void showDelVrDialog(String roomId) {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContentFirst(getString(R.string.audit_wait_hint4));
        dialog.setContentSecond(getString(R.string.audit_wait_hint3));
        dialog.setCancelText(getString(R.string.delete));
        dialog.setConfirmText(getString(R.string.audit_wait_hint5));
        // The confirm button both re-uploads and deletes. It is blocked while ZhAccount reports an
        // upload in progress. The two requests are sent one after the other and are not chained,
        // so each completes on its own.
        dialog.setConfirmListener(view -> {
            if (ZhAccount.getInstance().isUpload(_mActivity)) {
                showToast(getString(R.string.upload_ing));
                return;
            }
            requestVrReUpload(roomId);
            requestDelReplay(roomId);
        });
        // The cancel button, labelled delete, does not delete directly. It opens a second
        // confirmation whose confirm button alone calls requestDelReplay.
        dialog.setCancelListener(view -> {
            ConfirmDialog confirmDialog = new ConfirmDialog(_mActivity);
            confirmDialog.setContentFirst(getString(R.string.text192));
            confirmDialog.setContentSecond(getString(R.string.audit_wait_hint6));
            confirmDialog.setConfirmListener(view1 -> {
                requestDelReplay(roomId);
            });
            confirmDialog.show();
        });
        dialog.show();
    }

    /**
     * vr下架上传 获取上传界面所需信息
     */
    private void requestVrReUpload(String roomId) {
        // The loading tip is dismissed in both callbacks before anything else is shown.
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        getHttpData("/ely/video/queryOne", params, new ResultCallback<VrReUploadBean>() {
            @Override
            public void onError(String code,String message) {
                showToast(message);
                dismissTips();
            }

            @Override
            public void onResponse(String code,String msg,VrReUploadBean bean) {
                dismissTips();
                //发布界面上传所需数据
                ReleaseDraftBean draftBean = new ReleaseDraftBean();
                // Copies the video's prices and room name into a draft with upload type 2 and
                // click type 5. The draft is saved under "DRAFT_VR" so the release screen can read
                // it.
                draftBean.setGold(String.valueOf(bean.getVideo().getPayMoney()));
                draftBean.setFansGold(String.valueOf(bean.getVideo().getPayMoneyFans()));
                draftBean.setUploadType(2);
                draftBean.setClickType(5);
                draftBean.setDesc(bean.getVideo().getRoomName());
                SPUtil.putObject(_mActivity, "DRAFT_VR", draftBean, false);

                Bundle bundle = new Bundle();
                bundle.putInt("common", 2);
                bundle.putString("Bundle", bean.getAuthTimeInfoVr());
                // The release screen gets the VR auth time info in the "Bundle" extra, and the
                // host activity is finished after starting it.
                IntentUtil.gotoActivity(_mActivity, VideoReleaseActivtiy.class, bundle);
                _mActivity.finish();
            }
        });
    }

    /**
     * 删除回放
     */
    private void requestDelReplay(String roomId) {
        showLoadingTips();
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        getHttpData("/ely/video/anchorDel", params, new ResultCallback<String>() {
            @Override
            public void onError(String code,String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String code,String msg,String bean) {
                dismissTips();
                showToast(R.string.toast2);
                // A successful delete reloads from the first page, so the removed replay leaves
                // the grid.
                mBinding.recyclerView.requestFirstPage();
            }
        });
    }

    private void requestTransState(String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        getHttpData("/ely/avVideoCdn/transcodeIsOk", params, "isOk", new ResultCallback<String>() {
            @Override
            public void onError(String code,String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String code,String msg,String result) {
                // A null result is ignored with no message. For a non-null result, "1" plays the
                // VR video, "7" opens the delete dialog, and any other value shows the wait hint.
                if (result == null) {
                    return;
                }
                switch (result) {
                    case "1":
                        toPlayVr(_mActivity, roomId);
                        break;
                    case "7":
                        showDelVrDialog(roomId);
                        break;
                    default:
                        showToast(R.string.audit_wait_hint1);
                        break;
                }
            }
        });
    }

}
