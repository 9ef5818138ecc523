/*
 * Shows the tutorial dialog on a bare Robolectric activity, with no SDK or server. It checks the
 * pages through the dialog's RecyclerView and checks that a tap closes it.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.tutorial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TutorialDialogTest {
    /** As the mission pack shows it on a first visit: three pages, the first telling what missions give; a tap closes it. */
    @Test
    public void showsThreePagesAndClosesOnATap() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TutorialDialog dialog = new TutorialDialog(activity);
        dialog.showTutorial();
        // Running the main looper lets the dialog's list lay out and bind its pages before they
        // are read.
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView pages = dialog.findViewById(R.id.recyclerView);
        assertEquals(3, pages.getAdapter().getItemCount());
        // Child 0 is the first page, since nothing has been scrolled.
        TextView title = pages.getChildAt(0).findViewById(R.id.title1st);
        assertEquals("미션을 완료할 때마다\n보너스 포인트가 쌓여요", title.getText().toString());
        assertTrue(dialog.isShowing());

        ((View) pages.getParent()).performClick();
        // Dismissal happens within the click, because nothing runs the looper between the tap and
        // this check.
        assertFalse(dialog.isShowing());
    }
}
