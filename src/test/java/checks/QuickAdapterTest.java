package checks;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brimevex.dese.base.BaseFragmentActivity;
import com.brimevex.dese.ui.me.fragment.PrivacyListFragment;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.AppHarness;

import static checks.Screens.find;
import static checks.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The blacklist (a BaseQuickAdapter list): its rows show, a row's remove button acts on that row's user. */
@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {
    static View row(View root, String name) {
        View v = find(root, x -> x.getId() == R.id.tv_name && name.equals(String.valueOf(((TextView) x).getText())));
        return v == null ? null : (View) v.getParent();
    }

    /** A row can be as tall as the screen once its picture is in: the shown list is laid out tall enough for all its rows. */
    static boolean tall(View root) {
        View list = find(root, v -> v instanceof RecyclerView);
        if (list == null || list.getWidth() == 0) return false;
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getTop() + list.getMeasuredHeight());
        return true;
    }

    static String shield(String userId) {
        return Screens.ask("/ely/deseUserBan/banInfo", "toUserId", userId).replaceAll(".*\"ifShield\":(\\d).*", "$1");
    }

    @Test
    public void removeInARowUnblocksThatRowsUserOnly() throws Exception {
        AppHarness.backend();
        AppHarness.login("13800000001", "lena1234");
        for (String u : new String[]{"u10002", "u10003"}) Screens.ask("/ely/deseUserBan/save", "toUserId", u, "ifShield", 1, "banInteract", 1, "banMessage", 1);
        BaseFragmentActivity a = Screens.page(PrivacyListFragment.class);
        View root = a.getWindow().getDecorView();
        waitFor("both rows", () -> tall(root) && row(root, "Marco") != null && row(root, "Ivy") != null);
        // the second row, so that a click reaching the first row's item would show
        ViewGroup list = (ViewGroup) find(root, v -> v instanceof RecyclerView);
        String second = String.valueOf(((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText()), first = second.equals("Ivy") ? "Marco" : "Ivy";
        list.getChildAt(1).findViewById(R.id.tv_remove).performClick();
        waitFor(second + "'s row gone", () -> row(root, second) == null);
        assertNotNull(row(root, first));
        assertEquals("0", shield(second.equals("Ivy") ? "u10003" : "u10002"));
        assertEquals("1", shield(second.equals("Ivy") ? "u10002" : "u10003"));
    }
}
