// Stand-in for NIM UIKit's MessageFragment: a P2P session's message list (history, sent and received messages),
// an input and a send button, built in code; sends through MsgService and tells the OnMsgEventListener. A row names
// its sender by the name the IM cloud keeps for that account (UserService), its account id while it has none.
package com.netease.nim.uikit.business.session.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageFragment extends Fragment {
    public interface OnMsgEventListener {
        boolean isNeedIntercept(Context context, IMMessage message);

        void onMessageSendSuccess();

        void onMessageReceive(List<IMMessage> messages);
    }

    private final List<IMMessage> items = new ArrayList<>();
    private OnMsgEventListener listener;
    private ArrayAdapter<IMMessage> adapter;
    private ListView listView;
    private EditText input;
    private String sessionId;

    private final Observer<List<IMMessage>> receiver = messages -> {
        List<IMMessage> mine = new ArrayList<>();
        for (IMMessage m : messages) {
            if (m.getSessionType() == SessionTypeEnum.P2P && m.getSessionId().equals(sessionId)) {
                mine.add(m);
            }
        }
        if (!mine.isEmpty()) {
            items.addAll(mine);
            refresh();
            if (listener != null) {
                listener.onMessageReceive(mine);
            }
        }
    };

    public static MessageFragment newInstance(String account) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString("account", account);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnMsgEventListener(OnMsgEventListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context c = requireContext();
        sessionId = requireArguments().getString("account");
        // The whole view is built in code as a plain list over an input and a Send button; the
        // UIKit inflates its own layout, with a RecyclerView list and a fuller input panel (emoji,
        // more actions).
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(c);
        adapter = new ArrayAdapter<IMMessage>(c, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView v = (TextView) super.getView(position, convertView, parent);
                v.setText(describe(getItem(position)));
                return v;
            }
        };
        listView.setAdapter(adapter);
        // A tap anywhere on a row is reported as an avatar tap in this stub; the UIKit calls
        // onAvatarClicked only when the avatar image itself is tapped.
        listView.setOnItemClickListener((p, v, i, id) -> {
            SessionEventListener l = NimUIKit.getSessionListener();
            if (l != null) {
                l.onAvatarClicked(getActivity(), items.get(i));
            }
        });
        listView.setOnItemLongClickListener((p, v, i, id) -> {
            SessionEventListener l = NimUIKit.getSessionListener();
            if (l != null) {
                l.onAvatarLongClicked(getActivity(), items.get(i));
            }
            return l != null;
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        LinearLayout bar = new LinearLayout(c);
        input = new EditText(c);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(c);
        send.setText("Send");
        send.setOnClickListener(v -> send());
        bar.addView(send);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, true);
        loadHistory();
        return root;
    }

    private void loadHistory() {
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, Long.MAX_VALUE);
        // Only the latest 100 messages are fetched, once, when the view is created; the UIKit
        // loads further pages of older messages as the user pulls the list down.
        NIMClient.getService(MsgService.class).pullMessageHistoryEx(anchor, 0, 100, QueryDirectionEnum.QUERY_OLD, true)
                .setCallback(new RequestCallback<List<IMMessage>>() {
                    @Override
                    public void onSuccess(List<IMMessage> history) {
                        List<IMMessage> list = new ArrayList<>(history);
                        list.removeAll(items);
                        Collections.reverse(list);
                        items.addAll(0, list);
                        refresh();
                    }

                    @Override
                    public void onFailed(int code) {
                    }

                    @Override
                    public void onException(Throwable exception) {
                    }
                });
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            return;
        }
        IMMessage message = MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, text);
        if (listener != null && listener.isNeedIntercept(getActivity(), message)) {
            return;
        }
        input.setText("");
        items.add(message);
        NIMClient.getService(MsgService.class).sendMessage(message, false).setCallback(new RequestCallback<Void>() {
            @Override
            public void onSuccess(Void param) {
                refresh();
                if (listener != null) {
                    listener.onMessageSendSuccess();
                }
            }

            @Override
            public void onFailed(int code) {
                refresh();
            }

            @Override
            public void onException(Throwable exception) {
                refresh();
            }
        });
        refresh();
    }

    private String describe(IMMessage m) {
        String from = m.getFromAccount();
        UserInfo info = from == null ? null : NIMClient.getService(UserService.class).getUserInfo(from);
        String who = from != null && from.equals(NimCloud.account) ? "Me" : info != null && !TextUtils.isEmpty(info.getName()) ? info.getName() : from;
        // Messages that are not text show only their type in brackets here; the UIKit draws a view
        // for each type, such as image or audio.
        String body = m.getMsgType() == MsgTypeEnum.text ? m.getContent() : "[" + m.getMsgType() + "]";
        String state = m.getStatus() == MsgStatusEnum.fail ? " (!)" : m.getStatus() == MsgStatusEnum.sending ? " ..." : "";
        return who + "  " + TimeUtil.getTimeShowString(getContext(), m.getTime(), false) + "\n" + body + state;
    }

    private void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            listView.setSelection(items.size() - 1);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        NIMClient.getService(MsgService.class).setChattingAccount(sessionId, SessionTypeEnum.P2P);
    }

    @Override
    public void onPause() {
        super.onPause();
        NIMClient.getService(MsgService.class).setChattingAccount(null, SessionTypeEnum.P2P);
    }

    @Override
    public void onDestroyView() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(receiver, false);
        adapter = null;
        super.onDestroyView();
    }
}
