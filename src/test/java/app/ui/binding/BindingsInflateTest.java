/*
 * Checks every compiled view-binding class in app.ui.binding. The binding class files are found in
 * the directory that holds ActivityIntroBinding.class. Each one is loaded by name, and those
 * without a static inflate method are skipped. Each remaining layout is inflated with no parent,
 * then passed back through bind. bind must return a binding on the same root view. A failure
 * inside either call is reported with the binding's name. The final check makes sure an empty
 * directory listing cannot pass the test.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Every binding class of the app inflates its layout, and its bind() finds each view it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // Layouts that use Material components only inflate under a MaterialComponents theme, so
        // the inflater uses one.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
        // Resolving a class file's URL to a File only works when the classes sit in a directory on
        // disk.
        File dir = new File(BindingsInflateTest.class.getResource("ActivityIntroBinding.class").toURI()).getParentFile();
        String[] files = dir.list((d, name) -> name.endsWith("Binding.class") || name.endsWith("Binding2.class"));
        // File.list returns names in no fixed order, so sorting keeps the test order the same from
        // run to run.
        Arrays.sort(files);
        int inflated = 0;
        for (String file : files) {
            Class<?> type = Class.forName("app.ui.binding." + file.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            } catch (NoSuchMethodException bindOnly) {
                continue; // bound through the binding whose layout includes it
            }
            try {
                // Inflates with a null parent and attach set to false, the same as inflating a
                // standalone layout.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, null, false);
                View again = ((ViewBinding) type.getMethod("bind", View.class).invoke(null, binding.getRoot())).getRoot();
                assertEquals(binding.getRoot(), again);
            } catch (InvocationTargetException e) {
                // Unwraps the exception thrown by reflection and names the binding class, so the
                // failure points at the layout that broke.
                throw new AssertionError(type.getSimpleName() + ": " + e.getCause(), e.getCause());
            }
            inflated++;
        }
        // Guards against no file matching, which would otherwise let the loop pass without
        // checking anything.
        assertTrue(inflated > 0);
    }
}
