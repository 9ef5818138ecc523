/*
 * Checks the bottom-sheet activity that hosts a fragment chosen by a provider class. The provider
 * class and extras go into the start intent. The activity builds the fragment through the provider
 * and places it in its container, and a tap on the background finishes it. The intent Robolectric
 * records is replayed into a built activity, because a started activity does not really launch
 * here.
 */
package com.zenvitec.buzzresource.components.bottomsheet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenvitec.buzzresource.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZenvitecBottomSheetTest {

    /**
     * requireArguments throws if the fragment was created without a bundle, so this fragment only
     * works through the provider.
     */
    public static class TextFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setText(requireArguments().getString("message"));
            return text;
        }
    }

    /**
     * Passes the bundle it receives unchanged as the fragment's arguments, so the extras given to
     * startActivity reach the TextFragment.
     */
    public static class MessageProvider implements ZenvitecBottomSheetFragmentProvider {
        @Override
        public Fragment getFragment(Context context, Bundle bundle) {
            Fragment fragment = new TextFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    /** The sheet shows its provider's fragment with the extras it was started with; a tap outside closes it. */
    @Test
    public void showsTheProvidedFragmentAndClosesOnATapOutside() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("message", "3 missions left");
        // Robolectric only records this launch, and the next line reads the recorded intent back.
        ZenvitecBottomSheet.startActivity(app, MessageProvider.class, extras);
        Intent intent = shadowOf(app).getNextStartedActivity();

        ZenvitecBottomSheet sheet = Robolectric.buildActivity(ZenvitecBottomSheet.class, intent).setup().get();
        // Idling for a simulated second lets the fragment transaction and any posted work finish
        // before the container is inspected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Fragment shown = sheet.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(shown instanceof TextFragment);
        assertEquals("3 missions left", ((TextView) shown.requireView()).getText().toString());

        // The background view is outside the fragment, so this click stands for a tap outside the
        // sheet.
        sheet.findViewById(R.id.bottomSheetBackground).performClick();
        // Closing may be posted or animated, so the looper is idled again before checking.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(sheet.isFinishing());
    }
}
