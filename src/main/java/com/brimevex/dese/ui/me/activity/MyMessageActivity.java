/*
 * Builds the "my messages" screen as one list that merges server system-message entries with
 * instant-messaging conversations. Each onResume asks the recycler view for its first page, and
 * its request callback starts a chain. getMessageList fills mList from the server. getP2PMessage
 * turns the NIM SDK's recent contacts into "p2p" beans in mImList. requestUpdataUserInfo fetches
 * server profiles for those contacts, and upData patches the beans and appends them to mList
 * before display. Any step that fails or finds nothing ends by showing mList as it stands, so
 * conversations appear only when the whole chain succeeds. Click handlers read rows from mList by
 * position.
 */
package com.brimevex.dese.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralravan.refreshlibrary.AbnerRecyclerView;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.activity.SearchActivity;
import com.brimevex.dese.base.BaseActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.bean.MessageUserBean;
import com.brimevex.dese.databinding.DeseActivityMeMyMessageBinding;
import com.brimevex.dese.dialog.ConfirmDialog;
import com.brimevex.dese.event.EventMsgPoint;
import com.brimevex.dese.ui.me.adapter.MessageItemAdapterOld;
import com.brimevex.dese.ui.me.bean.MyMessageListBean;
import com.brimevex.dese.ui.me.fragment.MyMessageItemFragment;
import com.brimevex.dese.ui.me.fragment.SmallBroadCastFragment;
import com.brimevex.dese.ui.message.fragment.MessageCommentFragment;
import com.brimevex.dese.utils.IntentUtil;
import com.brimevex.dese.utils.JsonUtils;
import com.brimevex.dese.utils.PrivateChatHelper;
import com.brimevex.framework.util.EventBusUtil;
import com.brimevex.http.bean.person.PersonBean;
import com.brimevex.http.util.ResultCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的消息
 */
public class MyMessageActivity extends BaseActivity<DeseActivityMeMyMessageBinding> {

    private PrivateChatHelper chatHelper;

    /**
     * Backing data for the adapter. It holds server system messages first, then the IM entries
     * appended by upData, and click positions index straight into it.
     */
    private List<MyMessageListBean> mList = new ArrayList<>();
    /**
     * Holds one bean per NIM recent contact for the current load. It is cleared before each
     * contact query, so entries never pile up across reloads.
     */
    private List<MyMessageListBean> mImList = new ArrayList<>();
    /**
     * Holds the unread count of each recent contact, in the same order as mImList. It is only
     * summed to decide the unread badge event.
     */
    private List<Integer> mMsgNum = new ArrayList<>();

    private MessageItemAdapterOld mMessageItemAdapter;

    /**
     * onRequest ignores the page index and size and always reloads the whole merged list, because
     * both pull gestures are disabled in initViews.
     */
    private AbnerRecyclerView.OnRecyclerViewListener mOnRecyclerViewListener = new AbnerRecyclerView.OnRecyclerViewListener() {
        @Override
        public void onRequest(int pageIndex, int pageSize, boolean isRefresh) {
            getMessageList();
        }

        @Override
        public void onDataEmptyCallback(boolean isLoadMore) {
            // isLoadMore == false shows the text83 tip.
            if (!isLoadMore) {
                showErrorTips(getString(R.string.text83));
            }
        }
    };

    @Override
    protected DeseActivityMeMyMessageBinding setViewBinding(ViewGroup container) {
        return DeseActivityMeMyMessageBinding.inflate(getLayoutInflater(), container, true);
    }

    @Override
    protected void initViews() {
        mBinding.tvToolBarTitle.setText(getString(R.string.text12));

        if (mMessageItemAdapter == null)
            mMessageItemAdapter = new MessageItemAdapterOld(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mBinding.AbnerRecyclerView.setVertucalItemDecoration(this, R.drawable.list_divider);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.AbnerRecyclerView.setRecyclerViewLayoutManager(linearLayoutManager);
        mBinding.AbnerRecyclerView.setRecyclerListener(mOnRecyclerViewListener);
        // With pull-to-load and pull-to-refresh off, the only load trigger is requestFristPage in
        // onResume.
        mBinding.AbnerRecyclerView.setPullLoadEnable(false);
        mBinding.AbnerRecyclerView.setPullRefreshEnable(false);
        onClick();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every return to the screen, so read counts and deleted conversations are
        // re-read from the server and the SDK.
        if (mBinding.AbnerRecyclerView != null)
            mBinding.AbnerRecyclerView.requestFristPage();
    }

    /**
     * 获取我的消息
     */
    private void getMessageList() {
        getHttpData("/ely/deseSystemMsg/myMessages", new HashMap<>(), "msgs", new ResultCallback<List<MyMessageListBean>>() {
            @Override
            public void onResponse(String code, String msg, List<MyMessageListBean> myMessageListBeans) {
                // The server list replaces mList entirely. The error branch below leaves mList
                // untouched and redisplays the previous load.
                mList.clear();
                mList.addAll(myMessageListBeans);
                mImList.clear();
                getP2PMessage();
            }

            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);
            }
        });
    }

    // 获取点对点会话
    private void getP2PMessage() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> recents, Throwable throwable) {
                // Treats 200 as success. On any other code mImList stays empty and only the system
                // messages are shown.
                if (code == 200 && recents != null) {
                    mMsgNum.clear();
                    for (int j = 0; j < recents.size(); j++) {
                        UserInfo info = NIMClient.getService(UserService.class).getUserInfo(recents.get(j).getContactId());
                        // When the SDK has no cached profile, avatar and name start blank. They
                        // are filled later in upData from the server response.
                        MyMessageListBean bean = info != null
                                ? new MyMessageListBean("p2p", recents.get(j).getContent(), info.getAvatar(), info.getName(), recents.get(j).getContactId(), recents.get(j).getUnreadCount(), recents.get(j).getTime(), recents.get(j))
                                : new MyMessageListBean("p2p", recents.get(j).getContent(), "", "", recents.get(j).getContactId(), recents.get(j).getUnreadCount(), recents.get(j).getTime(), recents.get(j));
                        mMsgNum.add(recents.get(j).getUnreadCount());
                        mImList.add(bean);
                    }
                    int count = 0;
                    for (int j = 0; j < mMsgNum.size(); j++) {
                        count = count + mMsgNum.get(j);
                    }
                    // Posts only the "no unread" event. With a total above zero nothing is posted
                    // here.
                    if (count <= 0) {
                        EventBusUtil.getInstance().post(new EventMsgPoint(false));
                    }
                    requestUpdataUserInfo();
                } else {
                    mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);
                }
            }
        });
    }

    /**
     * 刷新用户信息
     */
    private void requestUpdataUserInfo() {
        // Skips the profile request when there are no conversations and shows the system messages
        // alone.
        if (mImList.size()==0){
            mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);
            return;
        }
        List<String> listId = new ArrayList<>();
        for (int i = 0; i < mImList.size(); i++) {
            listId.add(mImList.get(i).getId());
        }
        Map<String, Object> params = new HashMap<>();
        params.put("findUserIds", listId);
        getHttpData("/ely/message/userInfos", params, "userMap", new ResultCallback<String>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
                mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);

            }

            @Override
            public void onResponse(String code, String msg, String userIf) {
                if (TextUtils.isEmpty(userIf)) {
                    showToast(getString(R.string.load_fail));
                    mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);
                    return;
                }
                // The response is a JSON object keyed by user id. Each value carries the user
                // profile and an optional assistant user id.
                Map<String, MessageUserBean> map = JsonUtils.shareJsonUtils().getGson().fromJson(userIf, new TypeToken<Map<String, MessageUserBean>>() {
                }.getType());
                Map<String, MessageUserBean> upDateUserList = new HashMap<>();
                // Looks each id up as given, then lowercased, then uppercased, and stores any hit
                // under the original id. For example, id "Ab12" matches a key "ab12" and is stored
                // as "Ab12", so upData can look it up with getId().
                for (int i = 0; i < listId.size(); i++) {
                    if (null != map.get(listId.get(i))) {
                        upDateUserList.put(listId.get(i), map.get(listId.get(i)));
                    } else if (null != map.get(listId.get(i).toLowerCase())) {
                        upDateUserList.put(listId.get(i), map.get(listId.get(i).toLowerCase()));
                    } else if (null != map.get(listId.get(i).toUpperCase())) {
                        upDateUserList.put(listId.get(i), map.get(listId.get(i).toUpperCase()));
                    }
                }
                // Adds conversations only if every returned entry matched an id. For example, with
                // 3 ids and a 3-entry map of which 2 matched, sizes 2 and 3 differ and only the
                // system messages are shown.
                if (upDateUserList.size() == map.size()) {
                    upData(upDateUserList);
                } else {
                    mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);
                }
            }
        });
    }

    /**
     * Fills each IM bean from its matched profile. It also collects beans with no profile, or a
     * profile without a user, so they can be dropped before the beans are appended to mList.
     */
    private void upData(Map<String, MessageUserBean> upDateUserList) {
        List<MyMessageListBean> list = new ArrayList<>();
        for (MyMessageListBean messageListBean : mImList) {
            MessageUserBean bean = upDateUserList.get(messageListBean.getId());
            if (bean != null && bean.getUser() != null) {
                messageListBean.setHeadUrl(bean.getUser().getAvatarUrl());
                messageListBean.setName(bean.getUser().getUserName());
                messageListBean.setHasAvLive(bean.getUser().isLiving());
                messageListBean.setUserId(bean.getUser().getUserId());
                // When the profile names an assistant account, this row takes the content, time
                // and unread count of that assistant's own conversation, if the assistant also
                // appears in mImList.
                if (!TextUtils.isEmpty(bean.getAssistantUserId())) {
                    MyMessageListBean child = getAssistantMsgBean(bean.getAssistantUserId());
                    if (child != null) {
                        messageListBean.setContent(child.getContent());
                        messageListBean.setMsgTime(child.getMsgTime());
                        messageListBean.setCount(child.getCount());
                    }
                }
            } else {
                list.add(messageListBean);
            }
        }

        // Drops the collected beans from mImList before the append, so rows without server
        // profiles never reach the adapter.
        mImList.removeAll(list);
        mList.addAll(mImList);
        mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);
    }

    /**
     * Linear search by contact id. It returns null when the assistant has no recent conversation,
     * and then the row keeps its own content.
     */
    private MyMessageListBean getAssistantMsgBean(String assistantUserId) {
        for (MyMessageListBean bean : mImList) {
            if (TextUtils.equals(bean.getId(), assistantUserId))
                return bean;
        }
        return null;
    }

    private void onClick() {
        if (mMessageItemAdapter != null) {
            mMessageItemAdapter.setOnMsgClick(new MessageItemAdapterOld.OnMsgClick() {
                @Override
                public void onItemClick(View view, int position) {
                    if (position >= mList.size()) {
                        return;
                    }
                    MyMessageListBean listBean = mList.get(position);
                    // Dispatches on the row type. Any type other than comment, p2p or smallSpeaker
                    // opens the generic item fragment with the type passed under the "common" key.
                    if ("comment".equals(listBean.getType())) {
                        BaseFragmentActivity.startCommonActivity(MyMessageActivity.this, MessageCommentFragment.class, false, null);
                    } else if ("p2p".equals(listBean.getType())) {
                        // Uses the server user id set in upData, not the NIM contact id. The
                        // helper is created lazily and reused for later clicks.
                        String accountId = listBean.getUserId();
                        String name = listBean.getName();
                        if (chatHelper == null)
                            chatHelper = new PrivateChatHelper(context);
                        chatHelper.start(accountId, name);
                    } else if ("smallSpeaker".equals(listBean.getType())) {
                        BaseFragmentActivity.startCommonActivity(MyMessageActivity.this, SmallBroadCastFragment.class, false, null);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("common", listBean.getType());
                        BaseFragmentActivity.startCommonActivity(MyMessageActivity.this, MyMessageItemFragment.class, false, bundle);
                    }
                }

                @Override
                public void onViewClick(View view, int position) {
                    showDelDialog(position);
                }

                @Override
                public void onLiveClick(View view, int position) {
                    getUserBaseInfo(position);
                }

                @Override
                public void onHeadClick(View view, int position) {
                    if (position >= mList.size()) {
                        return;
                    }
                    if (mList != null) {
                        MyMessageListBean bean = mList.get(position);
                        if ("p2p".equals(bean.getType())) {
                            // Does not open a profile page for the signed-in user's own
                            // conversation.
                            if (ZhAccount.getInstance().getUserId().equals(bean.getId()))
                                return;
                            jumpToPerson(bean.getId());
                        }
                    }
                }
            });
        }
    }

    /**
     * Looks up the row's contact on the server and opens that user's live room, choosing the room
     * type from the returned video flag. A null result does nothing.
     */
    private void getUserBaseInfo(int position) {
        MyMessageListBean bean = mList.get(position);
        Map<String, Object> params = new HashMap<>();
        params.put("findUserId", bean.getId());
        getHttpData("/ely/deseUser/getUserInfos", params, new ResultCallback<PersonBean>() {
            @Override
            public void onError(String code, String msg) {
                showToast(msg);
            }

            @Override
            public void onResponse(String code, String msg, PersonBean personBean) {
                if (null != personBean) {
                    jumpToLiveRoom(personBean.getRoomId(), personBean.isVideo());
                }
            }
        });
    }

    /**
     * 删除会话
     */
    private void showDelDialog(int position) {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setContentFirst(getString(R.string.tip));
        dialog.setContentSecond(getString(R.string.chat_text9));
        dialog.setConfirmListener(v -> {
            // The position is read when the user confirms. Only the local row is removed, and the
            // next onResume rebuilds the list from the server and the SDK.
            MyMessageListBean bean = mList.get(position);
            NIMClient.getService(MsgService.class).deleteRecentContact(bean.getRecentContact());
            mList.remove(position);
            mBinding.AbnerRecyclerView.refreshListDatas(mList, mMessageItemAdapter);
        });
        dialog.show();
    }


    /**
     * Dispatches clicks by view id: friend list, search (with SEARCH_FROM 0), or closing the
     * screen.
     */
    public void onViewClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_friend_list:
                IntentUtil.gotoActivity(this, ContactsActivity.class);
                break;
            case R.id.iv_add_friend:
                bundle.putInt("SEARCH_FROM", 0);
                IntentUtil.gotoActivity(this, SearchActivity.class, bundle);
                break;
            case R.id.tv_close:
                finish();
                break;
        }
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.dese_activity_me_my_message;
    }
}
