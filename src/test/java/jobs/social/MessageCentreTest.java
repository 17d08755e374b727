/*
 * Checks the message centre for u10001, whom setUp logs in. The first test logs into the IM itself
 * through ZhAccount, waits for the callback, posts a peer message, and expects system messages,
 * comments and the conversation in MyMessageActivity, then opens the notice list. The second
 * replies to a comment and reads the reply back as the comment's author.
 */
package jobs.social;

import android.content.Intent;
import android.widget.EditText;

import com.brimevex.dese.account.ZhAccount;
import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.login.bean.IMLoginCallBack;
import com.brimevex.dese.ui.me.activity.MyMessageActivity;
import com.brimevex.dese.ui.me.fragment.MyMessageItemFragment;
import com.brimevex.dese.ui.message.fragment.MessageCommentFragment;
import com.netease.nimlib.sdk.NimCloud;
import com.zhkate.fzzuxb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

import app.AppHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Message centre (system messages, comments, IM conversations). */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {
    @Before
    public void setUp() {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
    }

    @Test
    public void listsSystemMessagesCommentsAndConversations() throws Exception {
        // The callback and the idleUntil lambda both need an effectively final local, so a mutable
        // AtomicBoolean holds the result. A failed login throws AssertionError inside the
        // callback.
        AtomicBoolean im = new AtomicBoolean();
        ZhAccount.getInstance().loginIM(AppHarness.app(), "u10001", new IMLoginCallBack() {
            @Override
            public void onSuccess() {
                im.set(true);
            }

            @Override
            public void onFail(String msg) {
                throw new AssertionError(msg);
            }
        });
        assertTrue(AppHarness.idleUntil(im::get, 5000));
        NimCloud.postP2PText("u10002", "u10001", "See you tonight");
        MyMessageActivity a = AppHarness.launch(MyMessageActivity.class);
        assertNotNull(Social.reveal(a, "See you tonight"));
        assertNotNull(Social.reveal(a, "Marco"));
        assertNotNull(Social.reveal(a, a.getString(R.string.text4)));
        assertNotNull(Social.reveal(a, "Lovely set!"));

        // Clicking clItem in the welcome notice's row must open MyMessageItemFragment, which lists
        // the same notice.
        Social.clickInRow(a, "Welcome! Your profile is ready.", R.id.clItem);
        Intent next = AppHarness.nextStarted(3000);
        assertEquals(MyMessageItemFragment.class.getName(), next.getStringExtra("packageName"));
        BaseFragmentActivity notices = AppHarness.launch(next);
        assertNotNull(Social.reveal(notices, "Welcome! Your profile is ready."));
    }

    @Test
    public void replyToACommentReachesItsAuthor() throws Exception {
        BaseFragmentActivity a = AppHarness.launch(new Intent(AppHarness.app(), BaseFragmentActivity.class)
                .putExtra("packageName", MessageCommentFragment.class.getName()));
        assertNotNull(Social.reveal(a, "Lovely set!"));
        // The input bar must stay hidden until Reply is tapped in the row. isShown also checks
        // ancestors, so a hidden parent counts as hidden.
        assertFalse("the reply bar shows before Reply", a.findViewById(R.id.etInput).isShown() || a.findViewById(R.id.tvSend).isShown());
        Social.clickInRow(a, "Lovely set!", R.id.tvReply);
        assertTrue("Reply opens no input", a.findViewById(R.id.etInput).isShown() && a.findViewById(R.id.tvSend).isShown());
        ((EditText) a.findViewById(R.id.etInput)).setText("Thank you Ivy");
        a.findViewById(R.id.tvSend).performClick();
        AppHarness.idle(1000);
        // Logging in as u10003 changes whose comments myMsgComments returns; its first entry must
        // be the reply just sent.
        AppHarness.login("13800000003", "ivy12345");
        assertEquals("Thank you Ivy", Social.ask("/ely/production/myMsgComments").getAsJsonArray("comments")
                .get(0).getAsJsonObject().get("commentContent").getAsString());
    }
}
