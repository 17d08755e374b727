// Stand-in for NIM UIKit's P2P chat screen, built in code: a title bar (back, the peer's name from "user_name",
// a "more" button calling SessionEventListener.onMoreClicked), the app's tips line (the app's R.id.tv_tips, found
// by name) and a MessageFragment for the session "account", styled by the "customization" extra.
package com.netease.nim.uikit.business.session.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nim.uikit.api.model.session.SessionCustomization;
import com.netease.nim.uikit.api.model.session.SessionEventListener;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;

public class P2PMessageActivity extends AppCompatActivity {
    private static final String TAG_MESSAGE = "message_fragment";
    protected String sessionId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("account");
        SessionCustomization customization = (SessionCustomization) getIntent().getSerializableExtra("customization");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        if (customization != null) {
            root.setBackgroundColor(customization.backgroundColor);
        }
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.addView(button("<", v -> finish()));
        TextView title = new TextView(this);
        String name = getIntent().getStringExtra("user_name");
        // The title comes only from the "user_name" extra, else the account id; NIM UIKit instead
        // takes the name from its user info.
        title.setText(TextUtils.isEmpty(name) ? sessionId : name);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("...", v -> {
            SessionEventListener listener = NimUIKit.getSessionListener();
            if (listener != null) {
                listener.onMoreClicked();
            }
        }));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tips = new TextView(this);
        int tipsId = getResources().getIdentifier("tv_tips", "id", getPackageName());
        tips.setId(tipsId != 0 ? tipsId : View.generateViewId());
        tips.setVisibility(View.GONE);
        root.addView(tips, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout container = new FrameLayout(this);
        container.setId(android.R.id.widget_frame);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
        Fragment found = getSupportFragmentManager().findFragmentByTag(TAG_MESSAGE);
        MessageFragment fragment = found instanceof MessageFragment ? (MessageFragment) found : MessageFragment.newInstance(sessionId);
        fragment.setOnMsgEventListener(getOnMsgEventListener());
        if (found == null) {
            getSupportFragmentManager().beginTransaction().add(container.getId(), fragment, TAG_MESSAGE).commitNow();
        }
    }

    private TextView button(String text, View.OnClickListener click) {
        TextView v = new TextView(this);
        v.setText(text);
        v.setPadding(32, 24, 32, 24);
        v.setOnClickListener(click);
        return v;
    }

    protected MessageFragment.OnMsgEventListener getOnMsgEventListener() {
        return null;
    }
}
