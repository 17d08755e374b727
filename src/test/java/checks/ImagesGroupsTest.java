/*
 * Inflates every layout in the app's own res/layout folder into a themed activity and checks two
 * things in each view tree. Image views made tappable in the XML, or listed in CODE_TAPPED, must
 * draw a drawable that is not a plain shape, and each ConstraintLayout Group must list ids its
 * parent holds. A Factory2 on the inflater records the tappable ids while inflating, and check
 * then walks the finished tree. A second test launches two screens and checks which views each
 * mode shows.
 */
package checks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.brimevex.dese.activity.auth.AuditStatusActivity;
import com.brimevex.dese.activity.verify.VerifyRegisterActivity;
import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.AppHarness;

import static org.junit.Assert.assertEquals;

/** Tapped image controls draw a picture with a word, and every Group reaches the views it shows and hides. */
@RunWith(RobolectricTestRunner.class)
public class ImagesGroupsTest {
    /**
     * The android XML namespace, used to read onClick, clickable and id from each view's
     * attributes.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /** Image controls the code taps through a listener (not android:onClick) and draws no picture on. */
    private static final List<String> CODE_TAPPED = Arrays.asList("dialog_red_pack_rob_one/iv_rob", "dialog_red_pack_rob_one/iv_close",
            "dialog_content_level/iv_pick", "view_media_vr_view_full/iv_full_gift", "view_media_ctrl_view_full/iv_gift_or_prop");
    /** Tapped pictures and marks beside their own label: a plain shape needs no word there. */
    private static final List<String> NO_WORD = Arrays.asList("activity_product_detail/iv_head",
            "activity_manage_live/iv_del_reason_arrow_down", "activity_manage_live/iv_del_reason_arrow_right");

    @Test
    public void everyLayoutsTappedImagesDrawAndGroupsHoldSiblings() throws Exception {
        ActivityController<AppCompatActivity> c = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() so the activity is created with it, and layouts that
        // read theme attributes can inflate.
        c.get().setTheme(R.style.AppTheme);
        Activity host = c.setup().get();
        // The views a layout itself makes tappable (android:onClick, android:clickable), by id; views
        // that widgets inflate for themselves use the screen's own inflater and are checked in their layouts.
        Set<Integer> declared = new HashSet<>();
        // Cloned into the host so inflated views get the themed activity as their context, and the
        // factory applies only to this inflater.
        LayoutInflater inflater = LayoutInflater.from(AppHarness.app()).cloneInContext(host);
        inflater.setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                // Attributes are read while each view is created; a view without an id records
                // View.NO_ID.
                if (attrs.getAttributeValue(ANDROID, "onClick") != null || attrs.getAttributeBooleanValue(ANDROID, "clickable", false)) {
                    declared.add(attrs.getAttributeResourceValue(ANDROID, "id", View.NO_ID));
                }
                // Returning null leaves view creation to the inflater, so the factory only records
                // ids.
                return null;
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                return onCreateView(null, name, context, attrs);
            }
        });
        // unseen starts as a copy of CODE_TAPPED and loses each entry that check finds, so entries
        // left over name controls that no layout holds.
        List<String> faults = new ArrayList<>(), unseen = new ArrayList<>(CODE_TAPPED);
        int checked = 0;
        for (Field f : R.layout.class.getFields()) {
            if (!new File("src/main/res/layout/" + f.getName() + ".xml").exists()) continue; // the libraries' layouts
            // declared holds one layout's ids at a time, so it is emptied before each inflation.
            declared.clear();
            // Into a parent, so <merge> roots and layout params inflate as they do in the app.
            check(f.getName(), inflater.inflate(f.getInt(null), new FrameLayout(host), true), declared, unseen, faults);
            checked++;
        }
        assertEquals(faults.toString(), 0, faults.size());
        assertEquals("image controls not found", new ArrayList<>(), unseen);
        // The count must match the entries in the layout folder, so every file there has been
        // inflated through an R.layout field.
        assertEquals(new File("src/main/res/layout").list().length, checked);
    }

    private static void check(String layout, View v, Set<Integer> declared, List<String> unseen, List<String> faults) {
        // View.NO_ID is -1, whose top byte is not zero, so it is excluded on its own; ids from
        // View.generateViewId keep a zero top byte and have no entry name to look up.
        int id = v.getId();
        String name = id != View.NO_ID && id >>> 24 != 0 ? v.getResources().getResourceEntryName(id) : ""; // not the ids views make at run time
        if (v instanceof Group) {
            int[] ids = ((Group) v).getReferencedIds();
            // A Group with no ids shows and hides nothing.
            if (ids.length == 0) faults.add(layout + "/" + name + " lists no views");
            for (int ref : ids) {
                // The Group's parent is cast to ConstraintLayout; a listed id it cannot find is
                // reported by its entry name.
                if (((ConstraintLayout) v.getParent()).getViewById(ref) == null) faults.add(layout + "/" + name + " can't reach " + v.getResources().getResourceEntryName(ref));
            }
        }
        if (v instanceof ImageView && (declared.contains(id) || unseen.remove(layout + "/" + name))) {
            // Falls back to the background when no source drawable is set.
            Drawable d = ((ImageView) v).getDrawable() != null ? ((ImageView) v).getDrawable() : v.getBackground();
            // A GradientDrawable is a drawn shape, which the next line reports unless NO_WORD
            // lists the view.
            if (d == null) faults.add(layout + "/" + name + " draws nothing");
            else if (d instanceof GradientDrawable && !NO_WORD.contains(layout + "/" + name)) faults.add(layout + "/" + name + " shows no word");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) check(layout, ((ViewGroup) v).getChildAt(i), declared, unseen, faults);
        }
    }

    @Test
    public void verifyAndAuditStatusShowOneModeOnly() throws Exception {
        for (String type : new String[]{"enter_type_phone", "enter_type_email"}) {
            // The common extra picks the mode: phone mode shows the phone field and the country
            // code, email mode only the email field.
            VerifyRegisterActivity v = AppHarness.launch(new Intent(AppHarness.app(), VerifyRegisterActivity.class).putExtra("common", type));
            boolean email = type.endsWith("email");
            assertEquals(type, !email, v.findViewById(R.id.et_phone).isShown());
            assertEquals(type, !email, v.findViewById(R.id.tv_country_code).isShown());
            assertEquals(type, email, v.findViewById(R.id.et_email).isShown());
        }
        for (boolean fail : new boolean[]{false, true}) {
            // KEY_PAGEACTION true must show the failure text and the button, false only the
            // in-progress text.
            AuditStatusActivity a = AppHarness.launch(new Intent(AppHarness.app(), AuditStatusActivity.class).putExtra("KEY_PAGEACTION", fail));
            assertEquals(fail, a.findViewById(R.id.tv_audit_fail).isShown());
            assertEquals(!fail, a.findViewById(R.id.tv_audit_ing).isShown());
            assertEquals(fail, a.findViewById(R.id.btn_sub).isShown());
        }
    }
}
