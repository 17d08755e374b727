/*
 * Finds every generated Binding class by listing the compiled classes beside ActivityMainBinding
 * and creates each one through the first factory it has. Each created binding must yield a root
 * view. Exceptions thrown inside a factory are collected, so one run reports every failing layout.
 * The number of bound classes is pinned at 472, so a Binding that drops out of the listing is
 * caught as well.
 */
package com.brimevex.dese.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zhkate.fzzuxb.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /** Every layout inflates, and its Binding finds each view it binds. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // Turning the resource URI into a File only works while the classes sit in a directory,
        // not inside a jar.
        File dir = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI()).getParentFile();
        List<String> failed = new ArrayList<>();
        int count = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            FrameLayout parent = new FrameLayout(inflater.getContext());
            try {
                Object binding;
                try {
                    // The three-argument inflate is the usual form; merge-rooted layouts generate
                    // a two-argument inflate that attaches to the parent, and a Binding with
                    // neither is reached through bind.
                    Method m = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                    binding = m.invoke(null, inflater, parent, false);
                } catch (NoSuchMethodException noAttachForm) {
                    try {
                        binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class).invoke(null, inflater, parent);
                    } catch (NoSuchMethodException bindOnly) {
                        // Rebuilds the layout name from the class name: ActivityMainBinding
                        // becomes ActivityMain, then Activity_Main, then activity_main.
                        String layout = type.getSimpleName().replace("Binding", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                        int id = inflater.getContext().getResources().getIdentifier(layout, "layout", "com.zhkate.fzzuxb");
                        // A rootView typed as plain View marks a merge layout, whose children need
                        // the parent attached during inflation; otherwise the layout is inflated
                        // detached.
                        boolean merge = type.getDeclaredField("rootView").getType() == View.class;
                        binding = type.getMethod("bind", View.class).invoke(null, merge ? inflater.inflate(id, parent, true) : inflater.inflate(id, parent, false));
                    }
                }
                assertTrue(type.getMethod("getRoot").invoke(binding) != null);
                count++;
            } catch (InvocationTargetException e) {
                failed.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(String.join("\n", failed), 0, failed.size());
        assertEquals(472, count);
    }
}
