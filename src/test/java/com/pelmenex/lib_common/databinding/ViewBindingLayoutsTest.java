/*
 * Finds the generated view-binding classes by walking
 * target/classes/com/pelmenex/<module>/databinding on disk and loads each one by name. It calls
 * each class's static inflate through reflection under AppTheme. Errors thrown inside inflate are
 * collected rather than raised at once, so one run reports every broken layout. The test ends by
 * requiring at least one class and an empty failure list. The plain Application in @Config keeps
 * the manifest Application's onCreate from running.
 */
package com.pelmenex.lib_common.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.telrevio.healthy.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Every view-binding class in the build inflates its layout and finds each view that it binds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ViewBindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The theme wrapper lets theme attributes used in the layouts resolve while they inflate.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        List<String> failures = new ArrayList<>();
        int count = 0;
        // The path is relative, so the test depends on the working directory being the module root
        // where the classes were compiled.
        for (File module : new File("target/classes/com/pelmenex").listFiles()) {
            File[] classes = new File(module, "databinding").listFiles();
            // A module with no databinding folder gives null, and is skipped.
            for (int i = 0; classes != null && i < classes.length; i++) {
                String name = classes[i].getName();
                // Only top-level binding classes count: for example, an inner class file ending
                // "Binding$1.class" is skipped.
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                // Builds the class name from the module folder and the file name minus ".class",
                // e.g. FooBinding.class in module x gives com.pelmenex.x.databinding.FooBinding.
                Class<?> type = Class.forName("com.pelmenex." + module.getName() + ".databinding."
                        + name.substring(0, name.length() - ".class".length()));
                count++;
                try {
                    ViewBinding binding;
                    try {
                        // Bindings for layouts whose root is a merge tag have no one-argument
                        // inflate, only one that takes a parent; for those, a FrameLayout is used
                        // as the parent.
                        Method inflate = type.getMethod("inflate", LayoutInflater.class);
                        binding = (ViewBinding) inflate.invoke(null, inflater);
                    } catch (NoSuchMethodException merge) {
                        ViewGroup parent = new FrameLayout(inflater.getContext());
                        Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
                        binding = (ViewBinding) inflate.invoke(null, inflater, parent);
                    }
                    // A null root fails the test at once, with the class name as the message.
                    assertTrue(type.getSimpleName(), binding.getRoot() != null);
                } catch (InvocationTargetException e) {
                    failures.add(type.getSimpleName() + ": " + e.getCause());
                }
            }
        }
        // Without this check, finding no classes at all would pass with an empty failure list.
        assertTrue("no binding classes found", count > 0);
        assertEquals("[]", failures.toString());
    }
}
