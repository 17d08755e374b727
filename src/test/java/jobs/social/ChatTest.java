/*
 * Robolectric tests of paid private chat between a viewer and an anchor. setUp starts the backend
 * stub and logs in as u10001 before each test; tests that act as someone else call login again on
 * top of that. Each test drives the app's screens through AppHarness. Most then check the outcome
 * outside the UI: backend state through Social.ask, stored messages and blacklists through
 * NimCloud, with balances topped up by WatchApi.giveCoins. The private helpers input and first
 * find views by type inside a window.
 */
package jobs.social;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brimevex.dese.activity.ChatActivity;
import com.brimevex.dese.ui.me.activity.MyMessageActivity;
import com.brimevex.dese.activity.ChatPriceSetActivity;
import com.brimevex.dese.activity.PersonalActivity;
import com.brimevex.dese.dialog.PrivateChatDialog;
import com.brimevex.dese.ui.me.activity.ChatSettingActivity;
import com.brimevex.dese.widget.dialog.RechargeDialog;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.AppHarness;
import backend.BackendStub;
import backend.WatchApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Private chat, paid per conversation. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    @Before
    public void setUp() {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
    }

    @Test
    public void unpaidChatAsksToPayAndPayingNeedsCoins() throws Exception {
        PersonalActivity p = ProfileTest.open("u10002");
        p.findViewById(R.id.tv_person_chat).performClick();
        // With no payment on record, the chat button raises PrivateChatDialog. Opening the chat
        // with an empty balance leads to RechargeDialog, and hasPay stays 0.
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivateChatDialog, 5000));
        Social.clickInDialog(R.id.tv_open);
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof RechargeDialog, 5000));
        assertEquals(0, Social.ask("/ely/message/payInfo", "toUserId", "u10002").get("hasPay").getAsInt());

        // holding Marco's price (10 coins), Lena pays: her coins are spent and the chat opens
        WatchApi.giveCoins("u10001", 10);
        // After the top-up of 10 coins, the same path opens ChatActivity instead of a recharge
        // prompt.
        p.findViewById(R.id.tv_person_chat).performClick();
        assertTrue(AppHarness.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof PrivateChatDialog, 5000));
        Social.clickInDialog(R.id.tv_open);
        Intent next = AppHarness.nextStarted(5000);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, Social.ask("/ely/message/payInfo", "toUserId", "u10002").get("hasPay").getAsInt());
        // The balance drops from 10 to 0, so exactly the anchor's price of 10 was taken.
        assertEquals(0, Social.ask("/ely/deseUserMoney/getMoneyUseable").get("moneyUseable").getAsInt());
        // Marco set no reply of his own: his chat greets her with the default one, which is no answer of his
        ListView rows = first(AppHarness.launch(next).getWindow().getDecorView(), ListView.class);
        // The only row is the automatic default reply, sent as from u10002, and its label starts
        // with the anchor's display name followed by a space.
        assertTrue(AppHarness.idleUntil(() -> rows.getCount() == 1, 5000));
        IMMessage reply = (IMMessage) rows.getItemAtPosition(0);
        assertEquals("u10002", reply.getFromAccount());
        assertTrue(((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString().startsWith("Marco ")); // his name, though his app never logged in
        assertEquals("Thanks for your message, I will reply soon.", reply.getContent());
        JsonObject state = Social.ask("/ely/message/noticeCheckStatus", "toUserId", "u10002");
        // An empty messageStatus with a positive countdown shows that the automatic reply did not
        // count as an answer and the reply clock is still running.
        assertEquals("", state.get("messageStatus").getAsString());
        assertTrue(state.get("countdown").getAsInt() > 0);
        PersonalActivity me = ProfileTest.open("u10001"); // her profile lists the anchor she pays to chat with
        // Once it loads, the viewer's own profile lists the paid-for anchor under
        // view_private_anchor.
        assertTrue(AppHarness.idleUntil(() -> me.findViewById(R.id.view_private_anchor) != null && Social.shows(me.findViewById(R.id.view_private_anchor), "Marco"), 5000));
    }

    @Test
    public void paidChatOpensImSendsAndBlocksFromSettings() throws Exception {
        // The chat is marked paid up front, so the chat button skips the dialog and starts
        // ChatActivity with the anchor id in the "account" extra.
        BackendStub.setPaid("u10001", "chat:u10002");
        PersonalActivity p = ProfileTest.open("u10002");
        p.findViewById(R.id.tv_person_chat).performClick();
        Intent next = AppHarness.nextStarted(5000);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("u10002", next.getStringExtra("account"));
        ChatActivity chat = AppHarness.launch(next);
        View root = chat.getWindow().getDecorView();
        input(root).setText("Hello Marco");
        Social.find(root, "Send").performClick();
        AppHarness.idle(500);
        boolean delivered = false;
        // Delivery is checked by scanning the stored session for the sent text, not by reading the
        // screen.
        for (IMMessage m : NimCloud.session("u10002", "u10001")) delivered |= "Hello Marco".equals(m.getContent());
        assertTrue(delivered);
        MyMessageActivity centre = AppHarness.launch(MyMessageActivity.class); // the chat is now a recent contact
        // Social.reveal must find the sent text somewhere in the message centre.
        assertNotNull(Social.reveal(centre, "Hello Marco"));

        // The "..." button opens ChatSettingActivity, whose iv_switch blocks the anchor.
        Social.find(root, "...").performClick();
        Intent settings = AppHarness.nextStarted(3000);
        assertEquals(ChatSettingActivity.class.getName(), settings.getComponent().getClassName());
        ChatSettingActivity s = AppHarness.launch(settings);
        AppHarness.idleUntil(() -> Social.shows(s, "Marco"), 5000);
        s.findViewById(R.id.iv_switch).performClick();
        AppHarness.idle(1000);
        // Blocking is recorded twice: banMessage 1 in the backend, and u10002 in the blacklist
        // NimCloud holds for u10001.
        assertEquals(1, Social.ask("/ely/deseUserBan/banInfo", "toUserId", "u10002").getAsJsonObject("banInfo").get("banMessage").getAsInt());
        assertTrue(NimCloud.blacklists.get("u10001").contains("u10002"));
    }

    @Test
    public void chatPaidByTheViewerIsReadAndAnsweredByTheAnchorWithoutPaying() throws Exception {
        BackendStub.setPaid("u10001", "chat:u10002"); // Lena paid for her chat with Marco
        AppHarness.imLogin(); // Lena's app gives the IM cloud her name
        // The payment belongs to u10001, yet the anchor, now logged in as u10002, opens the chat
        // straight away without paying.
        AppHarness.login("13800000002", "marco1234");
        PersonalActivity p = ProfileTest.open("u10001");
        p.findViewById(R.id.tv_person_chat).performClick();
        Intent next = AppHarness.nextStarted(5000);
        assertEquals(ChatActivity.class.getName(), next.getComponent().getClassName());
        ChatActivity chat = AppHarness.launch(next);
        View root = chat.getWindow().getDecorView(), tips = chat.findViewById(R.id.tv_tips);
        // The viewer's message is posted into the cloud directly, as if from her own app, and
        // reaches the anchor's session.
        NimCloud.postP2PText("u10001", "u10002", "Are you live tonight?");
        AppHarness.idle(1000);
        assertEquals("Are you live tonight?", NimCloud.session("u10002", "u10001").get(0).getContent());
        ListView rows = first(root, ListView.class);
        assertTrue(((TextView) rows.getAdapter().getView(0, null, rows)).getText().toString().startsWith("Lena ")); // her name, not her account
        // tips is shown while the anchor still owes an answer, and it goes GONE once the anchor's
        // reply is sent.
        assertEquals(View.VISIBLE, tips.getVisibility()); // the time left to answer
        input(root).setText("Yes, at eight");
        Social.find(root, "Send").performClick();
        assertTrue(AppHarness.idleUntil(() -> tips.getVisibility() == View.GONE, 5000)); // answered
        boolean answered = false;
        for (IMMessage m : NimCloud.session("u10001", "u10002")) answered |= "Yes, at eight".equals(m.getContent());
        assertTrue(answered);
    }

    @Test
    public void anchorSetsChatPriceWithinLimitsAndAutoReply() throws Exception {
        // setUp logged in as u10001, so u10001 is the anchor setting a price here; the screen
        // first shows 50.
        ChatPriceSetActivity a = AppHarness.launch(ChatPriceSetActivity.class);
        AppHarness.idleUntil(() -> Social.shows(a, "50"), 5000);
        ((EditText) a.findViewById(R.id.et_price)).setText("5000");
        ProfileTest.titleRight(a).performClick();
        AppHarness.idle(1000);
        // A price of 5000 lies outside the range 10 to 1000, so saving is refused with this toast.
        assertEquals("The price must be between 10 and 1000", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.tv_price_2).performClick();
        a.findViewById(R.id.cl_switch).performClick(); // her own auto-reply
        ((EditText) a.findViewById(R.id.et_reply_custom)).setText("Back at eight");
        ProfileTest.titleRight(a).performClick();
        // The second, valid save closes the screen, and the later check expects a price of 50.
        assertTrue(AppHarness.idleUntil(a::isFinishing, 5000));
        AppHarness.login("13800000003", "ivy12345");
        assertEquals(50, Social.ask("/ely/message/payInfo", "toUserId", "u10001").get("payCoins").getAsInt());
        WatchApi.giveCoins("u10003", 50); // Ivy pays: Lena's reply comes to her from Lena, and Lena is still to answer
        Social.ask("/ely/message/pay", "toUserId", "u10001");
        AppHarness.idle(500);
        // Paying sends the custom auto-reply as from u10001. messageStatus stays empty until the
        // anchor posts a message of her own, which turns it to "reply".
        IMMessage reply = NimCloud.session("u10003", "u10001").get(0);
        assertEquals("u10001", reply.getFromAccount());
        assertEquals("Back at eight", reply.getContent());
        assertEquals("", Social.ask("/ely/message/noticeCheckStatus", "toUserId", "u10001").get("messageStatus").getAsString());
        NimCloud.postP2PText("u10001", "u10003", "Hi Ivy"); // her own answer counts
        AppHarness.idle(500);
        assertEquals("reply", Social.ask("/ely/message/noticeCheckStatus", "toUserId", "u10001").get("messageStatus").getAsString());
    }

    @Test
    public void anEmojiThatNoLongerFitsTheAutoReplyIsLeftOut() throws Exception {
        ChatPriceSetActivity a = AppHarness.launch(ChatPriceSetActivity.class);
        AppHarness.idleUntil(() -> Social.shows(a, "50"), 5000);
        a.findViewById(R.id.cl_switch).performClick(); // her own auto-reply
        EditText reply = a.findViewById(R.id.et_reply_custom);
        String full = "Back at eight tonight. Thanks for writing, I answer every message once my live ends"; // 83 letters: 49.8 of 50
        reply.setText(full);
        reply.append("\uD83D\uDE00"); // a smiley weighs 1.2
        // By the weights above, 49.8 plus 1.2 would make 51 against a limit of 50, so the whole
        // character is refused and the text stays exactly full.
        assertEquals(full, reply.getText().toString());
    }

    private static EditText input(View v) {
        // Returns the first EditText in layout order under v, or null if there is none.
        return first(v, EditText.class);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T first(View v, Class<T> type) {
        if (type.isInstance(v)) return (T) v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                T e = first(((android.view.ViewGroup) v).getChildAt(i), type);
                if (e != null) return e;
            }
        }
        return null;
    }
}
