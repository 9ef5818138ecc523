/*
 * Runs a full-screen lock screen that shows the time and date and lets the user drag a handle onto
 * one of two drop zones. onCreate inflates the layout, fills in the clock, and builds a DragHelper
 * that receives the handle's touches and reports drag start, drag end and drops back to this
 * activity. A drop on the landing zone enables notifications, opens LandingActivity and finishes.
 * A drop on the unlock zone just finishes. A ClockReceiver, registered only between onResume and
 * onPause, refreshes the clock on each time tick and finishes the screen when it receives a custom
 * action.
 */
package com.zalsatix.aos.ui.lockscreen.zzal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.landing.LandingActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import app.unlocker.drag.DragDirection;
import app.unlocker.drag.DragHelper;
import app.unlocker.drag.DragListener;
import app.unlocker.drag.DropZoneListener;

import app.ui.binding.LockScreenZzalBinding;

public class ZZALLockScreenActivity extends AppBaseActivity implements View.OnTouchListener, View.OnClickListener, DragListener, DropZoneListener {

    /**
     * Created once per activity and registered again on each resume. As an inner class it reaches
     * binding and finish through this activity.
     */
    final ZZALLockScreenActivity.ClockReceiver clockReceiver = new ZZALLockScreenActivity.ClockReceiver();
    /**
     * Built in setupDropZones during onCreate. onTouch forwards to it without a null check, so it
     * has to exist before any touch on the handle arrives.
     */
    DragHelper dropController;
    private LockScreenZzalBinding binding;

    /**
     * Sets text color, label and icon on both zones, then builds the drag helper from the handle,
     * its home view, the container that limits movement and the two zones.
     */
    private void setupDropZones() {
        // landing
        {

            binding.landingZone.setContentTextColor(0xFFFFFFFF);
            binding.landingZone.setContentText(R.string.lock_screen_drop_zone_game_landing_text);
            binding.landingZone.setContentDrawables(0, R.drawable.lock_screen_icon_landing, 0, 0);

        }

        // unlock
        {
            binding.unlockZone.setContentTextColor(0xFFFFFFFF);
            binding.unlockZone.setContentText(R.string.lock_screen_drop_zone_unlock_text);
            binding.unlockZone.setContentDrawables(0, R.drawable.lock_screen_icon_unlock, 0, 0);
        }

        int w = getResources().getDimensionPixelOffset(R.dimen.lock_screen_unlocker_size_width);
        int h = getResources().getDimensionPixelOffset(R.dimen.lock_screen_unlocker_size_height);

        // The offset is half the unlocker's width and height; for example, a 120 by 80 pixel
        // unlocker gives (60, 40).
        Point dragOffset = new Point(w / 2, h / 2);

        DragHelper.Builder builder = new DragHelper.Builder(this);
        {
            builder.setAxis(DragDirection.ALL);
            builder.setDragView(binding.unlockerDragView);
            builder.setOriginView(binding.unlockerDragHolder);
            builder.setDragOffset(dragOffset);
            builder.setContainerView(binding.dragLimitArea);

            // Only these two zones take part in the drag, which matches the two names onDrop
            // checks for.
            builder.setZones(Arrays.asList(binding.landingZone, binding.unlockZone));
        }
        dropController = builder.build();

        // The listeners are set after build, and they route onDragStart, onDragEnd and the zone
        // events back to this activity.
        dropController.setDragListener(this);
        dropController.setDropZoneListener(this);

        // The helper sees motion only through onTouch, so without this listener no drag would ever
        // start.
        binding.unlockerDragView.setOnTouchListener(this);

    }

    /**
     * Weekday labels indexed from Sunday at 0, matching Calendar.DAY_OF_WEEK minus one.
     */
    private final String[] weekdayNames = {"일", "월", "화", "수", "목", "금", "토"};

    /**
     * Writes 12-hour time to timeText and a year. month. day line to dayText, adding the weekday
     * label when one was picked.
     */
    private void updateClock() {
        Calendar cal = Calendar.getInstance();

        // Calendar.HOUR runs from 0 to 11, so 0 is printed as 12. For example, 12:05 in the
        // afternoon gives HOUR 0, MINUTE 5 and AM_PM 1, which prints "12:05 PM".
        int hour = cal.get(Calendar.HOUR);
        int minute = cal.get(Calendar.MINUTE);
        String ap = String.format("%s", ((cal.get(Calendar.AM_PM) == 0) ? "AM" : "PM"));

        String timeText = String.format(Locale.getDefault(), "%d:%02d %s", (hour == 0) ? 12 : hour, minute, ap);
        binding.timeText.setText(timeText);

        int weekday = cal.get(Calendar.DAY_OF_WEEK);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one turns Wednesday
        // (4) into index 3.
        weekday -= 1;

        String weekdayName = "";
        if (weekday >= 0 && weekday <= weekdayNames.length) {
            weekdayName = weekdayNames[weekday];
        }

        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so March comes back as 2 and is printed as 3.
        int month = cal.get(Calendar.MONTH) + 1;
        int date = cal.get(Calendar.DAY_OF_MONTH);

        String dayText = String.format(Locale.getDefault(), "%d. %d. %d", year, month, date);
        // If no weekday label was picked, dayText shows only the numeric date.
        if (!TextUtils.isEmpty(weekdayName)) {
            binding.dayText.setText(String.format("%s. %s", dayText, weekdayName));
        } else {
            binding.dayText.setText(String.format("%s", dayText));
        }
    }



    @Override
    public void onDragOver(String holderName) {

    }

    @Override
    public void onDragEnter(String holderName) {

    }

    @Override
    public void onDragExit(String holderName) {

    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideEnterAnim;
    }

    /**
     * The name is matched, ignoring case, against the static holder names of the two ZZAL zones.
     * Any other name is ignored and the screen stays open.
     */
    @Override
    public void onDrop(String holderName) {
        if (holderName.equalsIgnoreCase(ZDropLandingZoneView.holderName)) {
            // Notifications are enabled before the landing page opens; the unlock branch does not
            // change them.
            AppApplication.getInstance().setNotificationEnabled(true);
            // start landing page
            LandingActivity.start(this, "000000", "");
            // Passing zero for both animations makes the switch to the landing page immediate, and
            // then this lock screen finishes.
            overridePendingTransition(0, 0);
            finish();
        } else if (holderName.equalsIgnoreCase(ZDropUnLockZoneView.holderName)) {
            finish();
        }
    }


    @Override
    public void onAttachedToWindow() {
        Window window = getWindow();
        // These flags let the window show above the keyguard and dismiss it. They are added before
        // the superclass call.
        window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        super.onAttachedToWindow();
    }

    @Override
    public void onBackPressed() {
        // Back closes the lock screen directly, the same outcome as a drop on the unlock zone.
        finish();
    }

    @Override
    public void onClick(View view) {
        final int vid = view.getId();
        if (vid == binding.zzalBalanceArea.getId()) {
        } else {

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = LockScreenZzalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.zzalBalanceArea.setOnClickListener(this);

        // The clock is filled once here. After that, only ClockReceiver updates it, and only while
        // the activity is resumed.
        updateClock();
        // This runs after setContentView because setupDropZones reads the zone and handle views
        // from binding.
        setupDropZones();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onPause() {
        super.onPause();
        try {
            // This undoes the registration made in onResume. The catch keeps a failed unregister,
            // for example after a registration that failed, from stopping onPause.
            unregisterReceiver(clockReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            IntentFilter intentFilter = new IntentFilter();
            // The minute tick drives updateClock while the screen is in the foreground.
            intentFilter.addAction(Intent.ACTION_TIME_TICK);
            // A custom action, listed alongside the tick, that makes ClockReceiver finish this
            // lock screen.
            intentFilter.addAction("zzal.action.launched.lockscreen");
            // On TIRAMISU and later, registration uses the overload that takes a flags argument;
            // older versions use the two-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(clockReceiver, intentFilter,4);
            } else {
                registerReceiver(clockReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        final int vid = view.getId();
        // Only the drag handle's touches go to the helper, and its return value decides whether
        // the event is consumed.
        if (vid == binding.unlockerDragView.getId()) {
            return dropController.handleTouch(motionEvent);
        }
        return false;
    }

    @Override
    public void onDragStart() {
        // The unlocker container is dimmed while a drag runs, and onDragEnd clears it again.
        binding.unlockerContainer.setBackgroundColor(Color.parseColor("#D9000000")); // 0.85 = D9
    }

    @Override
    public void onDragEnd() {
        // A fully transparent color, which removes the dimming applied in onDragStart.
        binding.unlockerContainer.setBackgroundColor(Color.parseColor("#00000000"));
    }

    /**
     * A non-static inner class, so onReceive can call updateClock and finish on the enclosing
     * activity.
     */
    class ClockReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Intents without an action are dropped, which also keeps the equalsIgnoreCase calls
            // below from running on a null action.
            if (TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            if (intent.getAction().equalsIgnoreCase(Intent.ACTION_TIME_TICK)) {
                updateClock();
            } else if (intent.getAction().equalsIgnoreCase("zzal.action.launched.lockscreen")) {
                finish();
            }
        }
    }

}
