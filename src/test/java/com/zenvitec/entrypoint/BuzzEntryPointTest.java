/*
 * Checks the floating button, popup and bottom sheet entry points inside Robolectric host
 * activities, asserting what each one shows and that a tap fires an ACTION_VIEW intent for the
 * item's link. The button tests call show more than once on one content frame, and once after
 * hide, and expect a single attached view each time. The popup test gives each popup an
 * EntryPointPreferences built on the application, so a new popup instance continues the item
 * rotation. Each call to nextOpened takes the next intent from the shadow application's queue of
 * started activities, so checks read intents in launch order.
 */
package com.zenvitec.entrypoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.entrypoint.domain.model.EntryPointGroup;
import com.zenvitec.entrypoint.domain.model.EntryPointItem;
import com.zenvitec.entrypoint.domain.model.FabData;
import com.zenvitec.entrypoint.presentation.BuzzEntryPointBottomSheet;
import com.zenvitec.entrypoint.presentation.BuzzEntryPointFab;
import com.zenvitec.entrypoint.presentation.BuzzEntryPointPopup;
import com.zenvitec.entrypoint.presentation.EntryPointPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** The entry points into the benefit hub, shown by a host screen once the app has started and set the SDK up. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenvitec.entrypoint")
public class BuzzEntryPointTest {
    /**
     * Carries both a message label and a tooltip label, which the button test reads back from
     * textFabMessage and fabTooltipText.
     */
    private static final EntryPointItem ROULETTE = new EntryPointItem("ep-1", "", "https://benefit.example/roulette",
            new FabData.Label("Spin for points", null, null), new FabData.Label("New", null, null));
    /**
     * Has no labels and is used where only the opened link is checked.
     */
    private static final EntryPointItem MISSIONS = new EntryPointItem("ep-2", "", "https://benefit.example/missions", null, null);

    private static AppCompatActivity hostScreen() {
        // setup() takes the activity through create, start and resume, so views can be added to
        // its content frame and dialogs shown over it.
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static String nextOpened(Application app) {
        // Pops the oldest intent the application started that no earlier call has taken.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        return opened.getDataString();
    }

    @Test
    public void theFabShowsItsMessageInTheHostScreenAndATapOpensTheItemsPage() {
        Application app = RuntimeEnvironment.getApplication();
        // No code in this class creates the instance, so it must already exist from the
        // application start that Robolectric runs before the test.
        assertNotNull("the app's start joins the entry points to the SDK", BuzzEntryPoint.Companion.getInstance());
        AppCompatActivity host = hostScreen();
        ViewGroup content = host.findViewById(android.R.id.content);

        BuzzEntryPointFab fab = new BuzzEntryPointFab(new EntryPointGroup(List.of(ROULETTE)));
        fab.show(host, content);
        // Showing again on the same frame must not add a second view, which the child count of 1
        // confirms.
        fab.show(host, content);
        assertEquals(1, content.getChildCount());
        assertEquals("Spin for points", ((TextView) content.findViewById(R.id.textFabMessage)).getText().toString());
        assertEquals("New", ((TextView) content.findViewById(R.id.fabTooltipText)).getText().toString());

        // The click is handled synchronously, so the intent is already queued when nextOpened
        // reads it.
        content.findViewById(R.id.buttonFab).performClick();
        assertEquals("https://benefit.example/roulette", nextOpened(app));
    }

    @Test
    public void theFabHiddenByTheHostShowsAgainWhenTheHostShowsIt() {
        AppCompatActivity host = hostScreen();
        ViewGroup content = host.findViewById(android.R.id.content);
        BuzzEntryPointFab fab = new BuzzEntryPointFab(new EntryPointGroup(List.of(ROULETTE)));
        fab.show(host, content);
        fab.hide();

        // After hide, show on the same frame must bring back the single view; isShown is true only
        // when the view and all its ancestors are visible and attached to a window.
        fab.show(host, content);
        assertEquals(1, content.getChildCount());
        assertTrue(content.findViewById(R.id.buttonFab).isShown());
    }

    @Test
    public void thePopupOpensTheItemsPageAndTheNextShowingGivesTheNextItemAcrossLaunches() {
        Application app = RuntimeEnvironment.getApplication();
        EntryPointGroup group = new EntryPointGroup(List.of(ROULETTE, MISSIONS));
        BuzzEntryPointPopup popup = new BuzzEntryPointPopup();
        // These preferences are built on the application context, so a second
        // EntryPointPreferences on the same application reads the position this popup stores.
        popup.init(group, new EntryPointPreferences(app));

        popup.show(hostScreen());
        Dialog shown = ShadowDialog.getLatestDialog();
        // A second show on another host while the first dialog is up leaves the latest dialog
        // unchanged, so no new dialog is created.
        popup.show(hostScreen());
        assertEquals(shown, ShadowDialog.getLatestDialog());
        shown.findViewById(R.id.entryPointButton).performClick();
        // Idling the main looper runs any work the click posted, so isShowing reflects the
        // dismissal.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shown.isShowing());
        assertEquals("https://benefit.example/roulette", nextOpened(app));

        // A later launch keeps the turn: the next popup offers the second item.
        BuzzEntryPointPopup later = new BuzzEntryPointPopup();
        // A fresh popup with fresh preferences over the same stored data offers MISSIONS, because
        // the stored position moved past ROULETTE when it was opened.
        later.init(group, new EntryPointPreferences(app));
        later.show(hostScreen());
        ShadowDialog.getLatestDialog().findViewById(R.id.entryPointButton).performClick();
        assertEquals("https://benefit.example/missions", nextOpened(app));
    }

    @Test
    public void theBottomSheetSitsAtTheFootOfTheHostScreenAndOpensTheItemsPage() {
        BuzzEntryPointBottomSheet sheet = new BuzzEntryPointBottomSheet();
        // The sheet is given null for preferences while holding a single item.
        sheet.init(new EntryPointGroup(List.of(MISSIONS)), null);
        sheet.show(hostScreen());

        Dialog shown = ShadowDialog.getLatestDialog();
        // The window's gravity attribute is how the test checks that the sheet sits at the bottom
        // of the screen.
        assertEquals(Gravity.BOTTOM, shown.getWindow().getAttributes().gravity);
        shown.findViewById(R.id.entryPointButton).performClick();
        // Unlike the popup, the sheet reports not showing straight after the click, with no looper
        // idle.
        assertFalse(shown.isShowing());
        assertEquals("https://benefit.example/missions", nextOpened(RuntimeEnvironment.getApplication()));
    }
}
