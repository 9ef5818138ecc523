/*
 * Builds a NestedUnitScrollView around a column that holds a 400 px tall HorizontalScrollView
 * above a 3000 px spacer. It registers the horizontal view as a unit view and sends a hand-made
 * touch gesture through the window's decor view. The gesture starts at the unit's centre and
 * drifts more sideways than down, and the test expects the unit's horizontal scroll to have moved.
 * touch builds each MotionEvent with the same down and event time.
 */
package com.zalsatix.aos.biz.component.scroll;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A mostly sideways drag over a unit view inside the scroll view moves that unit, not the page. */
@RunWith(RobolectricTestRunner.class)
public class NestedUnitScrollViewTest {

    @Test
    public void sidewaysDragOverAUnitViewScrollsTheUnit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NestedUnitScrollView scroll = new NestedUnitScrollView(activity, null);
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        HorizontalScrollView unit = new HorizontalScrollView(activity);
        View wide = new View(activity);
        // The content is 3000 px wide, wider than the unit, so the unit has room to scroll
        // sideways.
        wide.setMinimumWidth(3000);
        unit.addView(wide, new HorizontalScrollView.LayoutParams(3000, 400));
        column.addView(unit, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 400));
        // The 3000 px spacer makes the column taller than the window, so the outer view could
        // scroll vertically as well and the gesture has two possible targets.
        column.addView(new View(activity), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3000));
        scroll.addView(column);
        activity.setContentView(scroll);
        // Idling the looper lets layout run, so getGlobalVisibleRect below gives the unit's real
        // position.
        shadowOf(Looper.getMainLooper()).idle();
        // The unit is added to the list that getUnitViews returns, after layout and before any
        // touch arrives.
        scroll.getUnitViews().add(unit);

        Rect at = new Rect();
        unit.getGlobalVisibleRect(at);
        View window = activity.getWindow().getDecorView();
        // The moves go 100 px left and 40 down, then 200 left and 60 down from the start, so
        // horizontal travel exceeds vertical at each step and scrollX must end above 0.
        touch(window, MotionEvent.ACTION_DOWN, at.centerX(), at.centerY());
        touch(window, MotionEvent.ACTION_MOVE, at.centerX() - 100, at.centerY() + 40);
        touch(window, MotionEvent.ACTION_MOVE, at.centerX() - 200, at.centerY() + 60);
        touch(window, MotionEvent.ACTION_UP, at.centerX() - 200, at.centerY() + 60);

        assertTrue("unit scrolled: " + unit.getScrollX(), unit.getScrollX() > 0);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
