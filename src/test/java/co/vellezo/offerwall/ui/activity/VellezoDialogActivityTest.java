/*
 * Checks the dialog activity that shows a message passed in its start intent. With a message, it
 * shows a dialog with that text and a confirm button, and the button finishes the activity. With a
 * message of one space, it finishes right after setup.
 */
package co.vellezo.offerwall.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import co.vellezo.offerwall.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VellezoDialogActivityTest {

    @Test
    public void showsTheErrorAndClosesOnConfirm() {
        // The intent comes from the companion's factory, so the message reaches the activity the
        // same way callers pass it.
        Intent intent = VellezoDialogActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "참여할 수 없는 광고입니다.");
        ActivityController<VellezoDialogActivity> controller = Robolectric.buildActivity(VellezoDialogActivity.class, intent).setup();

        // The shown dialog is read from Robolectric's record of the latest dialog, since the
        // activity is not asked for it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("참여할 수 없는 광고입니다.", ((TextView) dialog.findViewById(R.id.messageLabel)).getText().toString());
        assertEquals("확인", ((TextView) dialog.findViewById(R.id.submitButton)).getText().toString());
        assertFalse(controller.get().isFinishing());

        dialog.findViewById(R.id.submitButton).performClick();
        // Idling the main looper runs any work the click posted before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void closesAtOnceWithoutAMessage() {
        // A one-space message counts as no message here: the activity must already be finishing
        // when setup returns, with no dialog to dismiss.
        Intent intent = VellezoDialogActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), " ");
        assertTrue(Robolectric.buildActivity(VellezoDialogActivity.class, intent).setup().get().isFinishing());
    }
}
