package checks;

import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.AppHarness;

import static org.junit.Assert.assertEquals;

/** Issue 17: the numbered strings (text12, toast126, with_int_text5 ...) say something, not their own resource names. */
@RunWith(RobolectricTestRunner.class)
public class StringsTest {
    @Test
    public void noStringReadsAsItsName() throws Exception {
        List<String> named = new ArrayList<>();
        for (Field f : R.string.class.getFields()) {
            if (!f.getName().matches(".*\\d")) continue;
            String text = AppHarness.app().getString(f.getInt(null)).replaceAll("%\\d\\$[.\\d]*[a-z]", "").replaceAll("[^A-Za-z0-9]", "").toLowerCase();
            String name = f.getName().replace("_", "").toLowerCase();
            if (!text.isEmpty() && text.equals(name)) named.add(f.getName());
        }
        assertEquals("strings that read as their names", new ArrayList<String>(), named);
    }
}
