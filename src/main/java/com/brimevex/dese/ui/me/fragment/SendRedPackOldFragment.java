/*
 * Form for sending a red packet from a backpack item. initViews reads the item and the count
 * limits from the fragment arguments and fills in the gold amount, the count hint and the
 * description. The chosen group arrives through an EventBus event posted by
 * RedPacketClassFragment, which tvSendClass opens, so the fragment registers on EventBus at setup
 * and unregisters in onDestroy. btnSend checks the group and count in a fixed order, fills in a
 * default message, and calls useProp. On success it shows a toast and closes the activity.
 */
package com.brimevex.dese.ui.me.fragment;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.zhkate.fzzuxb.R;
import com.brimevex.dese.base.BaseFragment;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.databinding.DeseFragmentMeSendredpackBinding;
import com.brimevex.dese.event.EventRedPackGroup;
import com.brimevex.dese.widget.MySpanBuilder;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.BackPackOldBean;
import com.brimevex.http.bean.BackPackTotalBean;
import com.brimevex.http.bean.SendPropResultBean;
import com.brimevex.http.util.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发送红包
 */
public class SendRedPackOldFragment extends BaseFragment<DeseFragmentMeSendredpackBinding> {

    /**
     * Read from the arguments; supplies the gold count, red type, expiry hours and both ids sent
     * in the request.
     */
    private BackPackOldBean backPackInfo;
    /**
     * Upper bound for the count. It stays 0 when the limit argument is missing or the red type is
     * not 0, 1 or 2, and then every positive count fails the max check.
     */
    private int mSendNum;
    /**
     * Null until a group event arrives; sending is refused while it is empty.
     */
    private String groupName = null;


    @Override
    protected void initViews(View contentView) {
        titleView.setVisibility(View.VISIBLE);
        // Registers before the early return below, so the group event is still received when the
        // limit argument is missing.
        EventBusUtil.getInstance().register(SendRedPackOldFragment.this);
        backPackInfo = getArguments().getParcelable("BACKPACK_INFO");
        BackPackTotalBean.RedPackNumLimit homePageLimitDTO = getArguments().getParcelable("RED_PACK_HOME_PAGE_LIMIT");
        // Without limits, the labels stay unset and mSendNum keeps 0.
        if (homePageLimitDTO == null) {
            return;
        }
        mBinding.tvGold.setText(getString(R.string.with_string_text13, String.valueOf(backPackInfo.getCommodityBean().getRedPackGoldCount())));
        // The red type picks which limit string is parsed: 0 uses limitCount10, 1 uses
        // limitCount30, 2 uses limitCount50. For example, red type 1 with limitCount30 "20" sets
        // mSendNum to 20, and the hint shows 20.
        switch (backPackInfo.getCommodityBean().getRedType()) {
            case 0:
                mSendNum = Integer.parseInt(homePageLimitDTO.getLimitCount10());
                break;
            case 1:
                mSendNum = Integer.parseInt(homePageLimitDTO.getLimitCount30());
                break;
            case 2:
                mSendNum = Integer.parseInt(homePageLimitDTO.getLimitCount50());
                break;
        }
        mBinding.tvSendNum.setHint(getString(R.string.with_int_text74, mSendNum));
        // Bought items hide the system hint; other items name the present in it.
        if (backPackInfo.isBuy()) {
            mBinding.tvSystemHint.setVisibility(View.GONE);
        } else {
            mBinding.tvSystemHint.setText(getString(R.string.with_string_text49, backPackInfo.getPresentName()));
        }
        // Builds the description from five string pieces: the expiry hours are shown in red and
        // the fourth piece in blue.
        MySpanBuilder mySpanBuilder = new MySpanBuilder(getString(R.string.cut_text14_1));
        mySpanBuilder.appendColor(getString(R.string.cut_text14_2, backPackInfo.getExpireHour()), Color.RED);
        mySpanBuilder.append(getString(R.string.cut_text14_3));
        mySpanBuilder.appendColor(getString(R.string.cut_text14_4), 0xFF248DFA);
        mySpanBuilder.append(getString(R.string.cut_text14_5));
        mBinding.tvSystemDesc.setText(mySpanBuilder);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtil.getInstance().unregister(SendRedPackOldFragment.this);
    }

    @Override
    public String getTitleText() {
        return getString(R.string.text357);
    }

    @Override
    protected DeseFragmentMeSendredpackBinding setViewBinding() {
        return DeseFragmentMeSendredpackBinding.inflate(getLayoutInflater());
    }


    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.tvSendClass:
                // The picker reports its choice through EventRedPackGroup, not through an activity
                // result.
                BaseFragmentActivity.startCommonActivity(_mActivity, RedPacketClassFragment.class, false, null);
                break;
            case R.id.btnSend:
                // Checks run in order: group, empty count, parse, positive, then the limit. With
                // mSendNum 20, an input of "25" passes the first checks and gets the limit hint.
                if (TextUtils.isEmpty(groupName)) {
                    showToast(R.string.toast128);
                    return;
                }
                String sendNumStr = mBinding.tvSendNum.getText().toString();
                if (TextUtils.isEmpty(sendNumStr)) {
                    showToast(R.string.toast101);
                    return;
                }
                // Text that is not an int, or is out of int range, gets the same count hint as an
                // empty count.
                int sendNum;
                try {
                    sendNum = Integer.valueOf(sendNumStr);
                } catch (NumberFormatException e) {
                    showToast(R.string.toast101);
                    return;
                }
                if (sendNum <= 0) {
                    showToast(R.string.toast101);
                    return;
                }
                if (sendNum > mSendNum) {
                    showToast(getString(R.string.with_int_text74, mSendNum));
                    return;
                }
                String message = mBinding.etRedDesc.getText().toString();
                // An empty note is replaced by the default text, so the request always carries a
                // message.
                if (TextUtils.isEmpty(message)) {
                    message = getString(R.string.text910);
                }
                requestUserProp(sendNum, message);
                break;
        }
    }

    //使用红包道具
    private void requestUserProp(int nums, String message) {
        Map<String, Object> mapData = new HashMap<>();
        mapData.put("propId", backPackInfo.getCommodityId());//道具Id
        mapData.put("prodType", "redPacket");//商品类型
        mapData.put("isInRoom", 0);//是否在房间
        mapData.put("message", message);//留言
        mapData.put("nums", nums);//数量
        mapData.put("userPropId", backPackInfo.getId());//背包道具id

        // On error, the server message is shown and the form stays open for another try.
        getHttpData("/ely/deseUserCar/useProp", mapData, new ResultCallback<SendPropResultBean>() {

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, SendPropResultBean value) {
                showToast(getString(R.string.toast8));
                _mActivity.finish();
            }
        });
    }

    /**
     * MAIN thread mode lets the handler update tvSendClass directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventRedPackGroup event) {
        if (event != null) {
            groupName = event.getGroupName();
            mBinding.tvSendClass.setText(event.getGroupName());
        }
    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_fragment_me_sendredpack;
    }
}
