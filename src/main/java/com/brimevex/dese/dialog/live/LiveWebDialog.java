/*
 * Hosts a WebDialogFragment in a bottom sheet and forwards chat-room custom messages of type
 * NAMING_RED_PACKET_RAIN to it. Building the dialog with an anchor and a room writes them into the
 * account's login info, and each resume writes them again. onCreate sets the style and calls
 * initFragment, which reuses a restored web fragment or adds a new one, then registers a NIM
 * chat-room message observer that onDestroy unregisters. onStart sizes the window once per
 * instance.
 */
package com.brimevex.dese.dialog.live;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhkate.fzzuxb.R;
import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.callback.IWebPageActionCallBack;
import com.brimevex.dese.fragment.WebDialogFragment;
import com.brimevex.dese.utils.DisplayUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveWebDialog extends DialogFragment {


    /**
     * Fraction of the screen height used for the window, 0.6 by default, so a 2000 px screen gives
     * 1200 px.
     */
    private float heightPercent = 0.6f;
    String roomId; //直播间id
    String anchorId;  //主播id
    public IWebPageActionCallBack iWebPageActionCallBack;   //页面回调事件

    public LiveWebDialog() {

    }

    public LiveWebDialog(float height) {
        heightPercent = height;
    }


    /**
     * Writes the anchor and room into the login info at construction, before the dialog is shown.
     */
    public LiveWebDialog(String anchorId, String roomId, IWebPageActionCallBack iWebPageActionCallBack) {
        this.roomId = roomId;
        this.anchorId = anchorId;
        ZhAccount.getInstance().getLoginInfoBean().setLiveRoomInfo(anchorId, roomId);
        this.iWebPageActionCallBack = iWebPageActionCallBack;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Written again on every resume when this dialog was given a room, so the login info names
        // this room whenever the dialog returns to the foreground.
        if (roomId != null || anchorId != null) {
            ZhAccount.getInstance().getLoginInfoBean().setLiveRoomInfo(anchorId, roomId);
        }
    }

    /**
     * Set after the first onStart, so the window attributes are applied once per instance.
     */
    private boolean isInit;

    private Observer<List<ChatRoomMessage>> messageObserver;

    @Override
    public void onStart() {
        super.onStart();
        if (!isInit) {
            Window window = getDialog().getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0f;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = (int) (DisplayUtil.getScreenHightPx(getActivity()) * heightPercent);
            window.setAttributes(layoutParams);
            window.setWindowAnimations(R.style.popup_git_animation);
            window.setBackgroundDrawableResource(R.color.transparent);
            isInit = true;
        }
    }

    public void setiWebPageActionCallBack(IWebPageActionCallBack iWebPageActionCallBack) {
        this.iWebPageActionCallBack = iWebPageActionCallBack;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dese_widget_group_fl, container);
    }

    private void initFragment() {
        // After re-creation the child fragment manager may already hold the web fragment, and
        // reusing it avoids adding a second one.
        Fragment existing = getChildFragmentManager().findFragmentById(R.id.fl_group);
        boolean restored = existing instanceof WebDialogFragment;
        WebDialogFragment webDialogFragment = restored ? (WebDialogFragment) existing : new WebDialogFragment(this);
        Bundle bundle = getArguments();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Only a new fragment gets this dialog's arguments; a restored one keeps its own.
        if (bundle != null && !restored) {
            webDialogFragment.setArguments(bundle);
        }
        // The callback is a plain field, so it is set on the new and the restored fragment alike.
        webDialogFragment.setiWebPageActionCallBack(iWebPageActionCallBack);
        //添加fragment
        if (!restored) {
            transaction.add(R.id.fl_group, webDialogFragment);
        }
        // Committed even when nothing was added, which leaves the transaction empty in the
        // restored case.
        transaction.commit();
        messageObserver = new Observer<List<ChatRoomMessage>>() {
            @Override
            public void onEvent(List<ChatRoomMessage> chatRoomMessages) {
                // A null list is ignored; null messages, non-custom messages, messages without an
                // attachment and empty attachment strings are skipped.
                if (chatRoomMessages == null) return;
                for (IMMessage message : chatRoomMessages) {
                    if (message != null) {
                        if (message.getMsgType() == MsgTypeEnum.custom) {
                            if (message.getAttachment() != null) {
                                String msgStr = message.getAttachStr();
                                if (!TextUtils.isEmpty(msgStr)) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(msgStr);
                                        // A missing "type" key throws JSONException, which is
                                        // caught inside the loop, so the remaining messages are
                                        // still handled.
                                        String type = jsonObject.getString("type");
                                        if (TextUtils.equals(type, "NAMING_RED_PACKET_RAIN")) {
                                            //得到了红包雨的消息
                                            if (webDialogFragment != null) {
                                                // The whole attachment string is passed to the web
                                                // fragment unchanged.
                                                webDialogFragment.redEnvelopeRainCallBackH5(msgStr);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
                }
            }
        };
        // Passing true registers the observer; onDestroy passes false with the same instance to
        // remove it.
        NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, true);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        initFragment();
    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroy() {
        // Unregisters the chat-room observer and clears the field, so a second call does nothing.
        if (messageObserver != null) {
            NIMClient.getService(ChatRoomServiceObserver.class).observeReceiveMessage(messageObserver, false);
            messageObserver = null;
        }
        super.onDestroy();
    }
}
