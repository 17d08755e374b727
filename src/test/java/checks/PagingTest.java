/*
 * Checks that the system-notice list loads in pages and shows an empty state when there is nothing
 * to load. Eleven reports are posted first so that the logged-in user's list holds twelve notices.
 * The first page must show ten rows, and a pull past the list's end must append the remaining two.
 * A user with no notices must then see the empty-state text with the list hidden. rows() gives
 * waitFor a count it can poll, reading 0 until the list is both shown and has an adapter.
 */
package checks;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.me.fragment.MyMessageItemFragment;
import com.ralravan.refreshlibrary.WrapRecyclerView;
import com.ralravan.refreshlibrary.base.AbsRefreshLayout;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.AppHarness;

import static checks.Screens.text;
import static checks.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** AbnerRecyclerView's paging on the system-notice list against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PagingTest {
    /** The rows the notice list holds; 0 while the list is not shown (loading). */
    static int rows(BaseFragmentActivity a) {
        // Screens.find skips views that are not shown, so this yields null while the list is
        // hidden during loading, and rows() then reports 0.
        WrapRecyclerView list = (WrapRecyclerView) Screens.find(a.findViewById(R.id.AbnerRecyclerView), v -> v instanceof RecyclerView);
        return list == null || list.getRealAdapter() == null ? 0 : list.getRealAdapter().getItemCount();
    }

    @Test
    public void firstPageThenLoadMoreAppendsAndAnEmptyAnswerShowsTheEmptyState() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        // each report brings a system notice: with the seeded one, 12 = a page of 10 and 2 more
        for (int i = 0; i < 11; i++) {
            // A reply starting with "error" means the report was refused, and the notice count
            // would then be short.
            assertFalse(Screens.ask("/ely/report/save", "dataType", "user", "dataId", "u10002", "reportTypes", Collections.singletonList("spam")).startsWith("error"));
        }
        BaseFragmentActivity a = Screens.page(MyMessageItemFragment.class, "common", "xiaoMi");
        waitFor("first page", () -> rows(a) == 10);
        RecyclerView list = (RecyclerView) Screens.find(a.findViewById(R.id.AbnerRecyclerView), v -> v instanceof RecyclerView);
        // pulled up past its end, as a finger would
        AbsRefreshLayout pull = (AbsRefreshLayout) list.getParent();
        // The last argument is the unconsumed vertical scroll; a positive 1000 means the drag ran
        // past the bottom, and onStopNestedScroll ends the gesture as a lifted finger would.
        pull.onNestedScroll(list, 0, 0, 0, 1000);
        pull.onStopNestedScroll(list);
        waitFor("next page appended", () -> rows(a) == 12);
        // Idling and then asserting again catches a further page being appended after the count
        // first reaches 12.
        AppHarness.idle(500);
        assertEquals(12, rows(a));

        AppHarness.login("13800000003", "ivy12345");
        BaseFragmentActivity empty = Screens.page(MyMessageItemFragment.class, "common", "xiaoMi");
        waitFor("empty state", () -> text(empty.findViewById(R.id.progressLayout), empty.getString(R.string.text71)) != null);
        assertFalse(empty.findViewById(R.id.AbnerRecyclerView).isShown());
    }
}
