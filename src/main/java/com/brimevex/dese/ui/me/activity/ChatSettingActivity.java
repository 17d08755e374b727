/*
 * Chat settings for one other user, whose id comes from the "TARGET_USER_ID" extra. Loading is
 * chained: the user-info request fills the header and replaces findUserId with the server's id,
 * and only then is the ban status fetched to set the switch. Tapping the switch flips it at once
 * and saves it. A successful save is copied into the IM blacklist, and a failed one reverts the
 * switch. Retrieving records reads the message retention days, confirms in a dialog, then pulls IM
 * history back to that many days ago, 100 messages per call. Deleting the chat posts an event and
 * closes the screen.
 */
package com.brimevex.dese.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.activity.ReportUserActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.databinding.DeseActivityMeChatSettingBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventContactsDel;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.widget.imageloader.ImageLoaderUtils;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.framework.util.LogUtil;
import com.brimevex.http.bean.PullBlackBean;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.util.ResultCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe:聊天设置
 */
public class ChatSettingActivity extends BaseActivity<DeseActivityMeChatSettingBinding> {
    /**
     * Mirrors the switch icon; it stays false until requestBanList returns data.
     */
    private boolean mIsChatBanlist = false;
    /**
     * Starts as the intent extra and is overwritten by the id from the user-info response, which
     * all later requests use.
     */
    private String findUserId;

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_me_chat_setting;
    }

    @Override
    protected DeseActivityMeChatSettingBinding setViewBinding(ViewGroup container) {
        return DeseActivityMeChatSettingBinding.inflate(getLayoutInflater(), container,
                true);
    }

    @Override
    protected void initViews() {
        titleView.setVisibility(View.VISIBLE);
        // getExtras() must not be null; a missing id becomes "".
        findUserId = getIntent().getExtras().getString("TARGET_USER_ID", "");
        getUserBaseInfo();
    }


    /**
     * 获取用户信息的接口，
     */
    private void getUserBaseInfo() {
        Map<String, Object> map = new HashMap<>();
        map.put("findUserId", findUserId);
        getHttpData("/ely/deseUser/getUserInfos", map, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PersonBean data) {
                if (data != null) {
                    //得到了需要的数据
                    findUserId = data.getUserBean().getUserId();
                    mBinding.tvNickname.setText(data.getUserBean().getUserName());
                    // An empty signature is replaced by a fixed string so the field is never
                    // blank.
                    mBinding.tvUserCode.setText(TextUtils.isEmpty(data.getUserBean().getSignature()) ?
                            getString(R.string.text1012) : data.getUserBean().getSignature());
                    ImageLoaderUtils.getInstance().loadCircle(data.getUserBean().getAvatarUrl(),
                            R.mipmap.head_xdpi,
                            mBinding.ivHead);
                    // The ban status is requested only after user info succeeds, so on an info
                    // failure the switch stays off.
                    requestBanList();
                }
            }
        });
    }

    private void requestSave() {
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", findUserId);
        // Sends the value already flipped by the tap: 1 forbids chat, 0 allows it.
        map.put("banMessage", mIsChatBanlist ? 1 : 0);
        getHttpData("/ely/deseUserBan/save", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                // Flipping back undoes the change made on tap, so the icon matches the server
                // again.
                mIsChatBanlist = !mIsChatBanlist;
                mBinding.ivSwitch.setImageResource(mIsChatBanlist ? R.drawable.ic_switch_open :
                        R.drawable.ic_switch_close);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                // The IM blacklist changes only after the server accepts the save; the IM call's
                // own result is not checked.
                imbanMessage();
            }
        });
    }

    /**
     * 同步网易云信黑名单
     */
    private void imbanMessage() {
        if (mIsChatBanlist) {
            // The IM account is addressed by the lowercased user id.
            NIMClient.getService(FriendService.class).addToBlackList(findUserId.toLowerCase());
        } else {
            NIMClient.getService(FriendService.class).removeFromBlackList(findUserId.toLowerCase());
        }
    }


    /**
     * 获取服务器端是否开启禁止聊天
     */
    private void requestBanList() {
        // Each callback below dismisses the loading tip.
        showLoadingTips();
        Map<String, Object> map = new HashMap<>();
        map.put("toUserId", findUserId);
        getHttpData("/ely/deseUserBan/banInfo", map, "banInfo", new ResultCallback<PullBlackBean>() {
            @Override
            public void onError(String code, String msg) {
                dismissTips();
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PullBlackBean data) {
                dismissTips();
                if (data != null) {
                    mIsChatBanlist = data.isNotChat();
                    mBinding.ivSwitch.setImageResource(mIsChatBanlist ? R.drawable.ic_switch_open :
                            R.drawable.ic_switch_close);
                }
            }
        });
    }


    private void getChatData(long begin, long end) {
        showLoadingTips();
        // An empty message stamped at begin acts as the anchor, and up to 100 older P2P messages
        // are pulled down to the end time.
        IMMessage anchor = MessageBuilder.createEmptyMessage(
                findUserId, SessionTypeEnum.P2P, begin);
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor, end, 100,
                        QueryDirectionEnum.QUERY_OLD, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> messages) {
                        if (messages != null && messages.size() > 0) {
                            // A page with fewer than 100 messages is taken as the last one, so
                            // loading ends with a completion toast.
                            if (messages.size() < 100) {
                                dismissTips();
                                showToast(getString(R.string.constellation_text41));
                            } else {
                                LogUtil.v("第1次:" + messages.size());
                                // The last message's time becomes the next anchor, and paging
                                // continues only while it is still later than end.
                                IMMessage im_message = messages.get(messages.size() - 1);
                                if (im_message.getTime() - end > 0) {
                                    getChatData(im_message.getTime(), end);
                                }
                            }
                        } else {
                            dismissTips();
                            showToast(getString(R.string.constellation_text42));
                        }

                    }

                    @Override
                    public void onFailed(int code) {
                        dismissTips();
                        // The failure code is formatted into the toast text.
                        showToast(getString(R.string.constellation_text40, code));
                    }

                    @Override
                    public void onException(Throwable exception) {
                        dismissTips();
                    }
                });
    }


    /**
     * 查询消息保存天数
     */
    public void getConfig() {
        Map<String, Object> map = new HashMap<>();
        map.put("configKeys", "msgSaveDays");
        map.put("findUserId", findUserId);
        getHttpData("/ely/deseUserConfig/getConfigs", map, "msgSaveDays",
                new ResultCallback<String>() {
                    @Override
                    public void onError(String code, String msg) {
                        showToast(msg);
                    }

                    @Override
                    public void onResponse(String code, String msg, String value) {
                        // The server may send the literal text "null", which is treated the same
                        // as empty.
                        if (!TextUtils.isEmpty(value) && !"null".equals(value)) {
                            showDialog(value);
                        } else {
                            showToast(getString(R.string.server_data_error));
                        }
                    }
                });
    }


    /**
     * 删除聊天
     */
    public void requestDel() {
        Map<String, Object> map = new HashMap<>();
        map.put("deleteUserId", findUserId);
        getHttpData("/ely/message/delete", map, new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, String data) {
                showToast(getString(R.string.toast2));
                // The event lets other screens drop this contact before this one finishes.
                EventBusUtil.getInstance().post(new EventContactsDel());
                finish();
            }
        });
    }

    /**
     * 弹出找回聊天记录的确认框
     */
    private void showDialog(String value) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.text192));
        dialog.setContentSecond(getString(R.string.chat_text7, value, value));
        dialog.setConfirmListener(v -> {
            // value must be an integer string, since parseInt throws otherwise. For "7" the pull
            // runs from now back to now minus 7 days.
            int day = Integer.parseInt(value);
            getChatData(System.currentTimeMillis(), getOldDateLong(-day));
        });
        dialog.show();
    }

    /**
     * Returns now shifted by days; negative values go back. Calendar is lenient by default,
     * so a day outside the month rolls over, e.g. March 3 with -7 gives February 24. The
     * format/parse round trip drops the milliseconds.
     */
    private static Long getOldDateLong(int days) {
        SimpleDateFormat myFmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();//日历对象
        calendar.setTime(now);//设置日历时间
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + days);//日期加days天
        Date shiftedDate = null;
        try {
            // Formatting with second precision and parsing back truncates the milliseconds.
            shiftedDate = myFmt.parse(myFmt.format(calendar.getTime()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtil.d("oldTime:" + shiftedDate.getTime());
        return shiftedDate.getTime();//返回加days天后的时间戳
    }


    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.cl_personal_top:
            case R.id.iv_head:
                jumpToPerson(findUserId);
                break;
            case R.id.btn_sub:
                requestDel();
                break;
            case R.id.tv_retrieve_records:
                getConfig();
                break;
            case R.id.tv_hint:
                Bundle mBundle = new Bundle();
                mBundle.putString("USER_ID", findUserId);
                IntentUtil.gotoActivity(this, ReportUserActivity.class, mBundle);
                break;
            case R.id.iv_switch:
                // The switch flips before the request; requestSave sends this new value and
                // reverts it if the request fails.
                mIsChatBanlist = !mIsChatBanlist;
                mBinding.ivSwitch.setImageResource(mIsChatBanlist ? R.drawable.ic_switch_open :
                        R.drawable.ic_switch_close);
                requestSave();
                break;
            default:
                break;
        }
    }


    @Override
    public String getTitleText() {
        return getString(R.string.chat_text1);
    }
}
