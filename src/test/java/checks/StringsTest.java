package checks;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import app.AppHarness;

import static org.junit.Assert.assertEquals;

/** The numbered strings (text12, toast126, with_int_text5 ...) say something, not their own resource names. */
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

    /**
     * A layout text the code never replaces says what its view is, not its id spelled out. A literal text
     * with letters is the id spelled out when it reads as the id's last words (tv_pwd_line: "Pwd line"; an unnamed
     * label: its parent's id) and no code calls setText/setHint on the view (its Binding field, its id, R.id, or a
     * variable found by that id); a plain word that is also the id ("Cancel" for tv_cancel) comes from the strings.
     */
    @Test
    public void noLayoutTextIsItsViewId() throws Exception {
        String code;
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            code = files.filter(f -> f.toString().endsWith(".java")).map(f -> {
                try {
                    return new String(Files.readAllBytes(f), "UTF-8");
                } catch (java.io.IOException e) {
                    throw new RuntimeException(e);
                }
            }).collect(Collectors.joining("\n"));
        }
        Set<String> replaced = new HashSet<>();
        Matcher m = Pattern.compile("(\\w+)\\s*\\.\\s*set(?:Text|Hint)\\s*\\(").matcher(code);
        while (m.find()) replaced.add(m.group(1));
        m = Pattern.compile("set(?:Text|Hint)\\s*\\(\\s*R\\.id\\.(\\w+)").matcher(code);
        while (m.find()) replaced.add(m.group(1));
        m = Pattern.compile("(\\w+)\\s*=\\s*[^;=]*findViewById\\(\\s*R\\.id\\.(\\w+)\\s*\\)").matcher(code);
        while (m.find()) if (replaced.contains(m.group(1))) replaced.add(m.group(2));
        String android = "http://schemas.android.com/apk/res/android";
        Resources res = AppHarness.app().getResources();
        List<String> spelled = new ArrayList<>();
        for (File f : new File("src/main/res/layout").listFiles()) {
            String layout = f.getName().replace(".xml", "");
            XmlResourceParser p = res.getLayout(R.layout.class.getField(layout).getInt(null));
            Deque<String> ids = new ArrayDeque<>();
            for (int e = p.next(); e != XmlResourceParser.END_DOCUMENT; e = p.next()) {
                if (e == XmlResourceParser.END_TAG) ids.pop();
                if (e != XmlResourceParser.START_TAG) continue;
                int idRes = p.getAttributeResourceValue(android, "id", 0);
                String id = idRes == 0 ? null : res.getResourceEntryName(idRes);
                String owner = id != null ? id : ids.isEmpty() ? "" : ids.peek();
                ids.push(id == null ? "" : id);
                for (String attr : new String[]{"text", "hint"}) {
                    String text = p.getAttributeValue(android, attr);
                    if (text == null || p.getAttributeResourceValue(android, attr, 0) != 0 || !text.matches("(?s).*[A-Za-z].*")) continue;
                    if (id != null && (replaced.contains(id) || replaced.contains(binding(id)))) continue;
                    String[] words = owner.split("_|(?<=[a-z0-9])(?=[A-Z])");
                    for (int k = 0; k < words.length && !owner.isEmpty(); k++) {
                        if (letters(String.join("", Arrays.copyOfRange(words, k, words.length))).equals(letters(text))) {
                            spelled.add(layout + " " + owner + " \"" + text + "\"");
                            break;
                        }
                    }
                }
            }
        }
        assertEquals("layout texts that spell out their view's id", new ArrayList<String>(), spelled);
    }

    private static String letters(String s) {
        return s.replaceAll("[^A-Za-z0-9]", "").toLowerCase();
    }

    /** The Binding field of an id: tv_pwd_line is tvPwdLine. */
    private static String binding(String id) {
        StringBuilder b = new StringBuilder();
        for (String part : id.split("_")) b.append(b.length() == 0 || part.isEmpty() ? part : Character.toUpperCase(part.charAt(0)) + part.substring(1));
        return b.toString();
    }
}
