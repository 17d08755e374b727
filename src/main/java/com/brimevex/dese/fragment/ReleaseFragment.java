/*
 * Builds a three-column grid of publish entry points from a server list and routes each tap
 * through a chain of checks to the matching live, diary, square, video or upload-progress screen.
 * Visibility triggers requestReleaseList, and a tap maps the tab type to the shared clickType
 * field. The tap then runs applyPermission, toNext and toClickType, and finally either the diary
 * request or queryPermission, which branches to queryExistsRoom, requestSquareCount or a screen
 * launch. Because the later steps run in asynchronous callbacks, they all read clickType as set by
 * the most recent tap, so it must be assigned before applyPermission starts the chain.
 */
package com.brimevex.dese.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.faceunity.entity.BeautyParameterModel;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.AnchorExamActivity;
import com.brimevex.dese.activity.auth.AnchorAuthTipsActivity;
import com.brimevex.dese.activity.diary.DiaryMealActivity;
import com.brimevex.dese.activity.diary.DiaryReleaseActivity;
import com.brimevex.dese.activity.release.SquareReleaseActivity;
import com.brimevex.dese.activity.release.UploadProgressActivity;
import com.brimevex.dese.activity.release.VideoReleaseActivtiy;
import com.brimevex.dese.activity.verify.VerifyBindActivity;
import com.brimevex.dese.adapter.ReleaseAdapter;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.DiaryPermission;
import com.brimevex.dese.bean.ReleaseDraftBean;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.constant.CDNType;
import com.brimevex.dese.databinding.FragmentReleaseBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.dialog.TipsDialog;
import com.brimevex.dese.event.EventUploadState;
import com.brimevex.dese.ui.common.fragment.CommonBannerWebFragment;
import com.brimevex.dese.utils.CommonUtil;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.SPUtil;
import com.brimevex.http.bean.ExistsRoomBean;
import com.brimevex.http.bean.FindTabBean;
import com.brimevex.http.bean.PermissionBean;
import com.brimevex.http.bean.RoomCloseAnchorBean;
import com.brimevex.http.bean.RoomCreateBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReleaseFragment extends BaseFragment<FragmentReleaseBinding> implements View.OnClickListener {

    /**
     * Created on the first non-empty response only; later responses just replace its data, so the
     * layout manager, adapter binding and item click listener are installed once.
     */
    private ReleaseAdapter mReleaseAdapter;
    /**
     * Index chosen from the tapped tab's type: 0 and 1 lead to the live flow (video live when 0),
     * 4 to the diary request, and 2, 3 and 5 to dynamic publishing. It is read again inside
     * network callbacks, so it keeps the last tapped value until another tap replaces it.
     */
    private int clickType;

    @Override
    protected FragmentReleaseBinding setViewBinding() {
        return FragmentReleaseBinding.inflate(getLayoutInflater());
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_release;
    }

    @Override
    protected void initViews(View rootView) {
        // With no arguments the close button keeps its layout visibility and gets no click
        // listener; with arguments it shows only when "common" is true.
        if (getArguments() != null) {
            boolean isCommon = getArguments().getBoolean("common", false);
            mBinding.ivClose.setVisibility(isCommon? View.VISIBLE: View.GONE);
            mBinding.ivClose.setOnClickListener(this);
        }
    }

    /**
     * Refetches on every return to visibility, so the grid follows the server's current list after
     * coming back from a release screen.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        requestReleaseList();
    }

    private void requestReleaseList() {
        Map<String, Object> data = new HashMap<>();
        // The "show_add" type code selects which set of controls the endpoint returns for this
        // grid.
        data.put("typeCode", "show_add");
        getHttpData("/ely/index/controls", data, "controls", new ResultCallback<List<FindTabBean>>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String status, String msg, List<FindTabBean> findTabBeans) {
                // A null or empty response leaves the current grid and its data untouched.
                if (findTabBeans != null && findTabBeans.size() > 0) {
                    // Walks backwards so removing index i does not shift entries not yet visited;
                    // with three items where only index 1 is hidden, removing it moves the old
                    // index 2 down to 1, which has already been checked.
                    for (int i = findTabBeans.size() - 1; i >= 0; i--) {
                        if (!findTabBeans.get(i).isNeedShow()) {
                            findTabBeans.remove(i);
                        }
                    }
                    if (mReleaseAdapter == null) {
                        mReleaseAdapter = new ReleaseAdapter();
                        mReleaseAdapter.setListData(findTabBeans);
                        mBinding.RecyclerView.setHasFixedSize(true);
                        mBinding.RecyclerView.setLayoutManager(new GridLayoutManager(_mActivity, 3));
                        mBinding.RecyclerView.setAdapter(mReleaseAdapter);
                        onItemClick();
                    } else {
                        mReleaseAdapter.setListData(findTabBeans);
                    }
                }
            }
        });
    }

    private void onItemClick() {
        if (mReleaseAdapter != null) {
            mReleaseAdapter.setItemClickListener((view, position) -> {
                // Drops taps that arrive too soon after the previous one, so a double tap does not
                // start two permission and network chains.
                if (CommonUtil.isFastDoubleClick()) {
                    return;
                }
                FindTabBean findTabBean = mReleaseAdapter.getListData().get(position);
                // Tab type to clickType mapping, e.g. type 8 gives 0 and type 5 gives 4; a type
                // outside these six cases leaves clickType at whatever the previous tap set.
                switch (findTabBean.getTabType()) {
                    case 8:
                        clickType = 0;
                        break;
                    case 9:
                        clickType = 1;
                        break;
                    case 4:
                        clickType = 2;
                        break;
                    case 7:
                        clickType = 3;
                        break;
                    case 5:
                        clickType = 4;
                        break;
                    case 6:
                        clickType = 5;
                        break;
                }
                applyPermission();
            });
        }
    }

    @Override
    public void onClick(View v) {
        // Same debounce as the grid taps; only the close button is handled, and it finishes the
        // host activity rather than popping the fragment.
        if (CommonUtil.isFastDoubleClick()) return;
        if (v.getId() == R.id.iv_close){
            _mActivity.finish();
        }
    }

    /**
     * The AppPermission.LIVE group is requested for every clickType, not just live; only success
     * continues to toNext, and refusal ends the chain with a toast.
     */
    private void applyPermission() {
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                toNext();
            }

            @Override
            public void applyFail() {
                showToast(getString(R.string.text111));
            }
        }, AppPermission.LIVE);
    }

    private void toNext() {
        // Live types skip the draft check entirely. Otherwise, when the account flag reports an
        // upload in progress, the stored "DRAFT_UPLOADING" draft decides the outcome. A draft with
        // the same clickType reopens its progress screen; a draft with a different type only shows
        // upload_hint, e.g. a draft from type 3 blocks a tap mapped to 2.
        if (clickType == 0 || clickType == 1) {
            // 直播不检查上传中的草稿
            toClickType();
        } else {
            if (ZhAccount.getInstance().isUpload(_mActivity)) {
                ReleaseDraftBean draftBean = SPUtil.getObject(_mActivity, "DRAFT_UPLOADING", ReleaseDraftBean.class, false);
                if (draftBean != null) {
                    if (draftBean.getClickType() == clickType) {
                        // A null upload-state event is posted before opening the progress screen.
                        EventBusUtil.getInstance().post(new EventUploadState(null));
                        toUploadActivity(draftBean);
                    } else {
                        showInfoTips(getString(R.string.upload_hint));
                    }
                } else {
                    // The flag says uploading but no draft is stored, so the flag is cleared and
                    // the normal route continues.
                    ZhAccount.getInstance().setUploadState(_mActivity, false);
                    toClickType();
                }
            } else {
                toClickType();
            }
        }
    }

    private void toClickType() {
        // The diary (4) has its own eligibility endpoint; every other type goes through the
        // live/video auth status check.
        if (clickType == 4){
            // 日记
            requestDiaryPermission();
        }else {
            queryPermission();
        }
    }

    private void requestDiaryPermission() {
        getHttpData("/ely/deseTravel/toAdd", new HashMap<>(), new ResultCallback<DiaryPermission>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String status, String msg, DiaryPermission data) {
                String todoCode = data.getTodoCode();
                switch (todoCode){
                    case "buyPage":
                        IntentUtil.gotoActivity(_mActivity,DiaryMealActivity.class);
                        break;
                    case "addPage":
                        Bundle bundle = new Bundle();
                        bundle.putString("auditHint", data.getAuthTimeInfo());
                        IntentUtil.gotoActivity(_mActivity, DiaryReleaseActivity.class,bundle);
                        break;
                    case "authPage":
                        CommonUtil.showVerifyDialog(null, _mActivity);
                        break;
                }
            }
        });
    }

    private void queryPermission() {
        getHttpData("/ely/liveVideo/authStatus", new HashMap<>(), new ResultCallback<PermissionBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String status, String msg, PermissionBean permissionBean) {
                // Phone binding is checked before any clickType branch, so an unbound account
                // never reaches a release screen.
                if (permissionBean.isNeedBindPhone()) {
                    showBindPhoneDialog();
                    return;
                }
                switch (clickType) {
                    case 0:
                    case 1:
                        // For live, a user who may go live and has passed the test goes on to the
                        // room check; one who has not taken it is sent to the exam. One who may
                        // not go live either gets a toast (admin auth needed) or the auth tips
                        // screen with the deposit price and the whole permission bean.
                        if (permissionBean.canReleaseLive()) {
                            if (permissionBean.isHasTest()) {
                                queryExistsRoom();
                            } else {
                                // 去考试
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("IS_VIDEO_LIVE", clickType == 0);
                                IntentUtil.gotoActivity(_mActivity, AnchorExamActivity.class, bundle);
                            }
                        } else {
                            if (permissionBean.isNeedAdminAuth()) {
                                // 需要公司认证
                                showToast(R.string.toast313);
                            } else {
                                // 需要个人实名或交保证金
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("IS_VIDEO_LIVE", clickType == 0);
                                bundle.putString("DEPOSIT_PRICE", permissionBean.getChargePriceStr());
                                bundle.putParcelable("TL_ANCHOR_AUTH_TYPE", permissionBean);
                                IntentUtil.gotoActivity(_mActivity, AnchorAuthTipsActivity.class, bundle);
                            }
                        }
                        break;
                    case 2:
                    case 3:
                    case 5:
                        if (permissionBean.canReleaseDynamic()) {
                            // Types 2 and 3 first check the remaining publish count; type 5 goes
                            // straight to video release in mode 2 with the VR audit hint.
                            if (clickType == 3 || clickType == 2) {
                                // 验证剩余发布次数
                                requestSquareCount(clickType, permissionBean.getAuthTimeInfo());
                            } else {
                                toReleaseVideoActivtiy(2, permissionBean.getAuthTimeInfoVr());
                            }
                        } else {
                            CommonUtil.showVerifyDialog(null, _mActivity);
                        }
                        break;
                }
            }
        });
    }

    private void queryExistsRoom() {
        getHttpData("/ely/liveVideo/existsRoom", new HashMap<>(), new ResultCallback<ExistsRoomBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String status, String msg, ExistsRoomBean existsRoomBean) {
                // The live time limit and its tips are saved before branching, so both the
                // create-room and the reconnect path can read them from preferences.
                SPUtil.putInt(_mActivity, "LIVE_MAX_TIME", existsRoomBean.getLiveMaxTimeout());
                SPUtil.putObject(_mActivity, "LIVE_MAX_TIME_TIPS", existsRoomBean.getLiveMaxTips());
                // An unclosed room leads to the reconnect-or-close dialog; otherwise the
                // create-room screen is chosen by the CDN type resolved from the response string.
                if (existsRoomBean.hasNotCloseRoom()) {
                    showReconnectDialog(existsRoomBean);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("LINE_CODE", existsRoomBean.getLineCode());
                    bundle.putString("CDN_TYPE", existsRoomBean.getCDNTypeStr());
                    bundle.putString("measureType", existsRoomBean.getMeasureType());
                    bundle.putBoolean("IS_VIDEO_LIVE", clickType == 0);
                    CDNType.jumpToCreateRoom(CDNType.resolve(existsRoomBean.getCDNTypeStr()), _mActivity, bundle);
                }

                // Beauty parameters are applied only when the response carries them, after the
                // navigation call has been issued.
                if (existsRoomBean.getFaceBeautyParams() != null) {
                    BeautyParameterModel.initBeautyParm(existsRoomBean.getFaceBeautyParams());
                }
            }
        });
    }

    private void showReconnectDialog(ExistsRoomBean existsRoomBean) {
        // Without room data there is no room id to reconnect to or close, so no dialog is shown.
        if (existsRoomBean.getRoomData() == null) {
            return;
        }
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContentFirst(getString(R.string.live_reconnect));
        dialog.setContentSecond(getString(R.string.live_broadcast_reconnect_prompt));
        dialog.setConfirmText(getString(R.string.text481));
        dialog.setCancelText(getString(R.string.text482));
        // Confirming reconnects to the old room; cancelling shows a loading tip and closes it.
        dialog.setConfirmListener(v -> requestReconnectLive(existsRoomBean));
        dialog.setCancelListener(v -> {
            showLoadingTips();
            requestCloseLive(existsRoomBean.getRoomData().getRoomId());
        });
        dialog.show();
    }

    private void requestCloseLive(String roomId) {
        Map<String, Object> params = new HashMap<>();
        params.put("roomId", roomId);
        // The close request always sends the fixed reason code "2" with the room id.
        params.put("closeReason", "2");
        getHttpData("/ely/liveVideo/closeVideo", params, new ResultCallback<RoomCloseAnchorBean>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String status, String msg, RoomCloseAnchorBean roomCloseBean) {
                // Both outcomes dismiss the loading tip that the cancel listener showed; success
                // does nothing else.
                dismissTips();
            }
        });
    }

    private void requestReconnectLive(ExistsRoomBean existsRoomBean) {
        Map<String, Object> data = new HashMap<>();
        data.put("roomId", existsRoomBean.getRoomData().getRoomId());
        getHttpData("/ely/liveVideo/reconnectRoom", data, new ResultCallback<RoomCreateBean>() {
            @Override
            public void onError(String code, String message) {
                showToast(message);
            }

            @Override
            public void onResponse(String status, String msg, RoomCreateBean roomCreateBean) {
                // A missing bean or missing room data ends the reconnect silently, with no toast.
                if (roomCreateBean == null) {
                    return;
                }
                if (roomCreateBean.getRoomData() == null) {
                    return;
                }
                // The resume flag is set before the bean is put into the bundle, so the live
                // screen receives it.
                roomCreateBean.setResumeLive(true);
                Bundle bundle = new Bundle();
                bundle.putString("LINE_CODE", roomCreateBean.getLineCode());
                // This path passes the CDN type under "SDK_TYPE", while the create-room path uses
                // "CDN_TYPE".
                bundle.putString("SDK_TYPE", roomCreateBean.getCDNTypeStr());
                bundle.putString("ROOM_ID", roomCreateBean.getRoomData().getRoomId());
                // Video or audio comes from the existing room's own data here, not from the tapped
                // clickType.
                bundle.putBoolean("IS_VIDEO_LIVE", roomCreateBean.getRoomData().isVideo());
                bundle.putParcelable("ROOM_CREATE_BEAN", roomCreateBean);
                bundle.putParcelable("LIVE_BITRATE_BEAN", existsRoomBean.getLiveBitrateBean());
                CDNType.jumpToAnchorLive(CDNType.resolve(roomCreateBean.getCDNTypeStr()), _mActivity, bundle);
            }
        });
    }

    /**
     * The clickType parameter shadows the field and carries the value from the call. The loading
     * tip shown here is dismissed in both callbacks. A residue count above zero opens square
     * release for 3 or video release mode 1 for 2; a null or zero count, e.g. a residueCount of 0,
     * shows the insufficient-count dialog instead.
     */
    private void requestSquareCount(int clickType, String auditHint) {
        showLoadingTips();
        getHttpData("/ely/production/publishResidueCount", new HashMap<>(), "residueCount", new ResultCallback<Integer>() {
            @Override
            public void onError(String code, String message) {
                dismissTips();
                showToast(message);
            }

            @Override
            public void onResponse(String status, String msg, Integer integer) {
                dismissTips();
                if (integer != null && integer > 0) {
                    if (clickType == 3) {
                        jumpToReleaseSquare(auditHint);
                    } else {
                        toReleaseVideoActivtiy(1, auditHint);
                    }
                } else {
                    showReleaseNumberDialog();
                }
            }
        });
    }

    private void showReleaseNumberDialog() {
        TipsDialog dialog = new TipsDialog(_mActivity);
        dialog.setContentFirst(getString(R.string.send_number_insufficient));
        dialog.setContentSecond(getString(R.string.send_number_help));
        dialog.setContentSecondColor(0xFFF64487);
        // Tapping the second content line opens a web page whose URL comes from preferences under
        // "PUBLISH_PRODCUTION_LIMIT", defaulting to an empty string.
        dialog.setContent2Listener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("webUrl", SPUtil.getString(getActivity(), "PUBLISH_PRODCUTION_LIMIT", ""));
            BaseFragmentActivity.startCommonActivity(getActivity(), CommonBannerWebFragment.class, false, bundle);
        });
        dialog.show();
    }

    private void showBindPhoneDialog() {
        ConfirmDialog dialog = new ConfirmDialog(_mActivity);
        dialog.setContentFirst(getString(R.string.text551));
        dialog.setContentSecond(getString(R.string.dialog_text100));
        // Only the confirm button acts, opening phone binding with "common" set to
        // "enter_type_phone".
        dialog.setConfirmListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("common", "enter_type_phone");
            IntentUtil.gotoActivity(_mActivity, VerifyBindActivity.class, bundle);
        });
        dialog.show();
    }

    private void jumpToReleaseSquare(String auditHint) {
        Bundle bundle = new Bundle();
        bundle.putString("auditHint", auditHint);
        IntentUtil.gotoActivity(_mActivity, SquareReleaseActivity.class, bundle);
    }

    /**
     * The mode goes under "common": 1 comes from the count-checked path (clickType 2) and 2 from
     * clickType 5. The audit hint is stored under the key "Bundle".
     */
    private void toReleaseVideoActivtiy(int number, String auditHint) {
        Bundle bundle = new Bundle();
        bundle.putInt("common", number);
        bundle.putString("Bundle", auditHint);
        IntentUtil.gotoActivity(_mActivity, VideoReleaseActivtiy.class, bundle);
    }

    private void toUploadActivity(ReleaseDraftBean draftBean) {
        Bundle bundle = new Bundle();
        // The stored draft is passed as a parcelable so the progress screen shows the upload
        // already underway.
        bundle.putParcelable("parcelable", draftBean);
        IntentUtil.gotoActivity(_mActivity, UploadProgressActivity.class, bundle);
    }
}
