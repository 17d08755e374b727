/*
 * Edits a replay room's settings: its title, its normal and fan prices, its cover, the pin and
 * recommend switches, and its description text and images. The screen is filled from the intent's
 * extras, and the recommend state is read from the server. Saving checks the input and then runs
 * two independent branches: one saves the description, the other updates the room data. Either
 * branch may upload images first. The fields hasSuccessCall and hasResultCall count finished
 * branches. Only when both branches succeed is the refresh event posted and the screen closed.
 */
package com.brimevex.dese.activity.replay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.yongchun.library.view.ImageSelectorActivity;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseUploadImgActivity;
import com.brimevex.dese.bean.RefreshDescEventBean;
import com.brimevex.dese.callback.AndroidPermissionsCallBack;
import com.brimevex.dese.databinding.ActivityDescModifyBinding;
import com.brimevex.dese.widget.AppPermission;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.http.bean.RoomBean;
import com.brimevex.http.bean.replay.ReplayDescTotalBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ReplayModifyActivity extends BaseUploadImgActivity<ActivityDescModifyBinding> {

    private RoomBean roomBean;
    private ReplayDescTotalBean descBean;
    /**
     * Local path of a newly picked cover. Null means the cover was not changed, so the room's
     * existing image URL is sent instead.
     */
    private String newCoverPath;
    private boolean hasFansGroup;
    /**
     * Number of save branches that succeeded. It is reset to 0 on each save, and 2 means both the
     * description and the room update worked.
     */
    private int hasSuccessCall;
    /**
     * Number of save branches that have finished, whether they failed or not. The loading tips are
     * dismissed when it reaches 2.
     */
    private int hasResultCall;
    private boolean isRecomm;
    private boolean isLayTop;
    /**
     * URL returned by the cover upload. The success event uses it instead of the local path.
     */
    private String newCoverUrl;

    @Override
    protected ActivityDescModifyBinding setViewBinding(ViewGroup container) {
        return ActivityDescModifyBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected String getTitleText() {
        return getString(R.string.text519);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        titleView.setRightText(getString(R.string.save));
        titleView.setRightClickListener(v -> {
            saveReplayModify();
        });

        //获取传过来的房间信息
        Bundle bundle = getIntent().getExtras();
        // Without extras, roomBean stays unset and no fields are filled.
        if (bundle == null) {
            return;
        }
        hasFansGroup = bundle.getBoolean("HAS_FANS_GROUP");
        roomBean = bundle.getParcelable("ROOM_BEAN");
        descBean = bundle.getParcelable("REPLAY_DESC");

        // This must run after roomBean is read, because the request uses its room id.
        requestVideoData();

        if (hasFansGroup) {
            if (roomBean.hasFanPrice()){
                mBinding.etFansPrice.setText(String.valueOf(roomBean.getPriceFans()));
            }
        } else {
            mBinding.etFansPrice.setVisibility(View.GONE);
            mBinding.tvFansPriceTitle.setVisibility(View.GONE);
        }

        // A price of 0 or less leaves the field empty, so saving is refused until a price is
        // typed.
        mBinding.etOrdinaryPrice.setText(roomBean.getPriceDefault() > 0 ? String.valueOf(roomBean.getPriceDefault()) : "");
        mBinding.etRoomTitle.setText(roomBean.getRoomName());
        // A user who is not the anchor can still edit the title, but the price fields cannot take
        // focus.
        if (!ZhAccount.getInstance().getUserId().equals(roomBean.getAnchorId())) {
            mBinding.etRoomTitle.requestFocus();
            mBinding.etFansPrice.setFocusable(false);
            mBinding.etFansPrice.setFocusableInTouchMode(false);
            mBinding.etOrdinaryPrice.setFocusable(false);
            mBinding.etOrdinaryPrice.setFocusableInTouchMode(false);
        }
        isLayTop = roomBean.isLayTop();
        mBinding.ivLayTop.setImageResource(roomBean.isLayTop() ?
                R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        ImageLoaderUtils.getInstance().load(this,
                roomBean.getRoomImageUrl(), mBinding.ivCover);

        //描述图片
        mBinding.viewImageAdd.setMaxColumn(3);
        mBinding.viewImageAdd.setMaxImageCount(9);
        mBinding.viewImageAdd.setMarginTopSize(10);
        mBinding.viewImageAdd.setMarginStartSize(10);
        // Scales an 80-unit size from a 375-unit-wide design. For example, a 1080 px wide screen
        // gives 1080 * 80 / 375 = 230.4, which is cast to 230 px.
        int imageSize = (int) ((float) getResources().getDisplayMetrics().widthPixels * 80 / 375);
        mBinding.viewImageAdd.setImageViewSize(imageSize);

        if (descBean != null) {
            mBinding.etDesc.setText(descBean.getDescribe());
            mBinding.viewImageAdd.initImageList(descBean.getDescImgUrlList());
        }
    }

    private void requestVideoData(){
        Map<String,Object> map = new HashMap<>();
        map.put("roomId",roomBean.getRoomId());
        // Reads the "ifRecomm" field of the video record. Any value above 0 turns the recommend
        // switch on.
        getHttpData("/ely/video/queryOne", map,"ifRecomm", new ResultCallback<Integer>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, Integer data) {
                isRecomm = data > 0;
                mBinding.ivRecommend.setImageResource(isRecomm ?
                        R.drawable.ic_switch_open : R.drawable.ic_switch_close);
            }
        });
    }

    private void saveReplayModify() {
        //check price
        if (mBinding.etOrdinaryPrice.getText().length() == 0) {
            showToast(R.string.toast93);
            return;
        }
        if (Integer.parseInt(mBinding.etOrdinaryPrice.getText().toString())< 288){
            showToast(getString(R.string.toast252));
            return;
        }
        // The fan price is checked only when a fans group exists and the field is filled. It must
        // be at least 258 and no higher than the normal price, so 300 and 320 would be refused.
        if (hasFansGroup && mBinding.etFansPrice.getText().length() > 0){
            String fansPrice = mBinding.etFansPrice.getText().toString();
            String ordinaryPrice = mBinding.etOrdinaryPrice.getText().toString();
            if (Integer.parseInt(fansPrice) < 258){
                showToast(getString(R.string.toast253));
                return;
            }
            if (Integer.parseInt(fansPrice) > Integer.parseInt(ordinaryPrice)){
                showToast(getString(R.string.toast267));
                return;
            }
        }
        if (mBinding.etRoomTitle.getText().length() == 0) {
            showToast(R.string.toast85);
            return;
        }

        showLoadingTips();
        // Both counters are reset before either branch starts, because the callbacks add to them
        // from both branches.
        hasSuccessCall = 0;
        hasResultCall = 0;

        boolean isDescSame = false;

        // The description counts as unchanged if it was empty before and is empty now, or if the
        // text matches exactly.
        if (descBean == null || TextUtils.isEmpty(descBean.getDescribe())) {
            if (mBinding.etDesc.getText().length() == 0) {
                isDescSame = true;
            }
        } else {
            isDescSame = mBinding.etDesc.getText().toString().equals(descBean.getDescribe());
        }

        //描述没有更改
        if (isDescSame && !mBinding.viewImageAdd.hasChange()) {
            hasSuccessCall++;
            hasResultCall++;
        } else if (mBinding.viewImageAdd.hasChange()) {
            //没有新增的本地图片
            if (mBinding.viewImageAdd.getAddImgPathList().size() == 0) {
                // No new local images means only existing ones were changed, so the remaining
                // initial URLs are sent as the list.
                requestModifyDesc(getParamFromList(mBinding.viewImageAdd.getInitialUrlList()));
            } else {
                startUpload(mBinding.viewImageAdd.getAddImgPathList(), "roomInfoImage", new SimpleUploadCallback() {
                    @Override
                    public void onFail(String msg) {
                        // A failed upload counts as finished but not successful, so the screen
                        // stays open after both branches end.
                        hasResultCall++;
                        if (hasResultCall == 2) {
                            dismissTips();
                        }
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(List<String> urlList) {
                        if (mBinding.viewImageAdd.getInitialUrlList().size() == 0) {
                            requestModifyDesc(getUrlStrFromList(urlList));
                        } else {
                            // Existing URLs come first, then the uploaded ones, joined with
                            // commas. For example, "a,b" + "," + "c" gives "a,b,c".
                            requestModifyDesc(getParamFromList(mBinding.viewImageAdd.getInitialUrlList())
                                    + "," + getUrlStrFromList(urlList));
                        }
                    }
                });
            }
        } else {
            // The text changed but the images did not, so the new text is sent with the existing
            // image list.
            requestModifyDesc(getParamFromList(mBinding.viewImageAdd.getInitialUrlList()));
        }

        //封面没有更改
        if (newCoverPath == null) {
            requestModifyRoomData(roomBean.getRoomImageUrl());
        } else {
            startUpload(newCoverPath, "roomInfoImage", new SimpleUploadCallback() {
                @Override
                public void onFail(String msg) {
                    hasResultCall++;
                    if (hasResultCall == 2) {
                        dismissTips();
                    }
                    showToast(msg);
                }

                @Override
                public void onSuccess(List<String> urlList) {
                    newCoverUrl = getUrlStrFromList(urlList);
                    requestModifyRoomData(newCoverUrl);
                }
            });
        }
    }

    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_lay_top) {
            // The pin and recommend switches change only local state. The server sees them when
            // the room data is saved.
            isLayTop = !isLayTop;
            mBinding.ivLayTop.setImageResource(isLayTop ?
                    R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        } else if (id == R.id.iv_cover) {
            showPermissions();
        } else if (id == R.id.iv_recommend) {
            isRecomm = !isRecomm;
            mBinding.ivRecommend.setImageResource(isRecomm ?
                    R.drawable.ic_switch_open : R.drawable.ic_switch_close);
        }
    }

    private void showPermissions() {
        applyPermissions(true, new AndroidPermissionsCallBack() {
            @Override
            public void applySuccess() {
                // The chosen cover comes back through onActivityResult, where request code 0 sets
                // newCoverPath.
                ImageSelectorActivity.start(ReplayModifyActivity.this,1, 2, 0);
            }

            @Override
            public void applyFail() {
                showToast(R.string.text111);
            }
        }, AppPermission.CAMERA);
    }

    /**
     * Saves the description text and the comma-joined image URLs, tagged with the current user's
     * id.
     */
    private void requestModifyDesc(String avInfoImages) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomBean.getRoomId());
        map.put("roomInfo", mBinding.etDesc.getText().toString());
        map.put("avInfoImages", avInfoImages);
        map.put("adminUserId", ZhAccount.getInstance().getUserId());
        getHttpData("/ely/avInfo/saveOrUpdate", map, new MyResultCallback());
    }

    private void requestModifyRoomData(String coverUrl) {
        Map<String, Object> map = new HashMap<>();
        map.put("roomId", roomBean.getRoomId());
        map.put("roomAnnouncement", mBinding.etRoomTitle.getText().toString());
        // The paid flag is copied from roomBean, so it is not changed here. Both label fields are
        // always sent empty.
        map.put("isNeedPay", roomBean.isNeedPay() ? "1" : "0");
        map.put("labelCode","");
        map.put("labelName","");
        map.put("payMoney", mBinding.etOrdinaryPrice.getText().toString());
        map.put("topRoom", isLayTop ? 1 : 0);
        map.put("isRecomm",isRecomm ? 1:0);
        map.put("roomImage", coverUrl);
        // The fan price is sent only for a room with a fans group and only when the field is
        // filled. Otherwise that key is left out.
        if (hasFansGroup){
            if (mBinding.etFansPrice.getText().length() > 0) {
                map.put("payMoneyFans", mBinding.etFansPrice.getText().toString());
            }
        }
        getHttpData("/ely/video/update", map, new MyResultCallback());
    }

    /**
     * Joins the URLs with commas and no trailing comma. An empty list gives an empty string.
     */
    private String getParamFromList(List<String> urlList) {
        StringBuilder param = new StringBuilder();
        for (int i = 0; i < urlList.size(); i++) {
            param.append(urlList.get(i));
            if (i != urlList.size() - 1) {
                param.append(",");
            }
        }
        return param.toString();
    }

    /**
     * Both save requests share this callback, and it updates the counters defined on the activity.
     */
    private class MyResultCallback extends ResultCallback<String> {
        @Override
        public void onError(String code, String msg) {
            hasResultCall++;
            if (hasResultCall == 2) {
                dismissTips();
            }
            showToast(msg);
        }

        @Override
        public void onResponse(String code, String msg, String data) {
            hasSuccessCall++;
            hasResultCall++;
            // The result is acted on only once both branches have reported. If one of them failed,
            // its error was already shown, and the loading tips are simply dismissed.
            if (hasResultCall == 2) {
                if (hasSuccessCall == 2) {
                    RefreshDescEventBean eventBean = new RefreshDescEventBean();
                    eventBean.setType(1);
                    eventBean.setTitle(mBinding.etRoomTitle.getText().toString());
                    // Uses the uploaded cover URL if a new cover was picked, and the room's
                    // existing URL otherwise.
                    eventBean.setCoverUrl(newCoverPath == null ?
                            roomBean.getRoomImageUrl() : newCoverUrl);
                    dismissTips();
                    showToast(R.string.toast3);
                    EventBus.getDefault().post(eventBean);
                    ReplayModifyActivity.this.finish();
                } else {
                    dismissTips();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                // Request code 0 carries the cover pick. Only the first selected path is kept, and
                // it is shown at once.
                case 0:
                    ArrayList<String> selectList = data.getStringArrayListExtra("outputList");
                    if (selectList != null && selectList.size() > 0) {
                        newCoverPath = selectList.get(0);
                        ImageLoaderUtils.getInstance().load(this, newCoverPath, mBinding.ivCover);
                    }
                    break;

                // Request code 66 adds the selected images to the description grid, where they
                // count as new local images when the room is saved.
                case 66:
                    ArrayList<String> addPathList = data.getStringArrayListExtra("outputList");
                    if (addPathList != null && addPathList.size() > 0) {
                        mBinding.viewImageAdd.addImageList(addPathList);
                    }
                    break;

                default:
                    break;

            }
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_desc_modify;
    }
}
