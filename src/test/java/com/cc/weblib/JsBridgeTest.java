/*
 * Opens InviteWebFragment through BaseFragmentActivity and finds its DWebView. It then calls the
 * page's _dsbridge JavaScript interface directly, as a script would, to request the jsCopy action.
 * Finally it checks that the text passed in the call ends up on the system clipboard.
 */
package com.cc.weblib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.brimevex.dese.activity.auth.AnchorAuthEndActivity;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.me.fragment.InviteWebFragment;
import com.cc.weblib.dsbridge.DWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    @Test
    public void aWebPageCallReachesItsJavaHandler() throws Exception {
        String url = AppHarness.backend();
        // The session is logged in before any screen starts, and the backend URL returned by
        // AppHarness.backend() forms the page address.
        AppHarness.login("13800000001", "lena1234");
        Bundle extras = new Bundle();
        extras.putString("webUrl", url + "/h5/rule");
        extras.putString("webtitle", "Rules");
        Activity from = AppHarness.launch(AnchorAuthEndActivity.class);
        BaseFragmentActivity.startCommonActivity(from, InviteWebFragment.class, false, extras);
        // startCommonActivity only fires an intent. The web activity exists once the next started
        // intent, awaited for up to 5000 ms, is launched.
        Activity web = AppHarness.launch(AppHarness.nextStarted(5000));
        DWebView page = find(web.getWindow().getDecorView());

        DWebView.JsBridge bridge = (DWebView.JsBridge) shadowOf(page).getJavascriptInterface("_dsbridge");
        // Arguments are a method name and a JSON string. data.jsCallbackType picks the copy
        // action, data.httpMap.content is the text to copy, and _dscbstub names a callback.
        bridge.call("pageAction", "{\"data\":{\"jsCallbackType\":\"jsCopy\",\"httpMap\":{\"content\":\"invite-123\"}},\"_dscbstub\":\"cb1\"}");
        AppHarness.idle(300);
        ClipboardManager clipboard = (ClipboardManager) web.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("invite-123", clipboard.getText().toString());
    }

    /**
     * Depth-first search of the view tree that returns the first DWebView it meets, or null when
     * there is none.
     */
    private static DWebView find(View v) {
        if (v instanceof DWebView) return (DWebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                DWebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
