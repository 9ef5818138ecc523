/*
 * Shows the current 12-hour time and a numeric date with weekday, then closes itself after 2.5
 * seconds with RESULT_OK. It also turns off the application's notification flag, which
 * IntroMainActivity reads to pick its transitions, and its window flags let it appear over the
 * keyguard.
 */
package com.zalsatix.aos.ui.intro;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import java.util.Calendar;
import java.util.Locale;

import app.ui.binding.IntroLockScreenBinding;

public class IntroLockScreenActivity extends AppBaseActivity {
  private IntroLockScreenBinding binding;
  /**
   * Seven weekday labels indexed by Calendar.DAY_OF_WEEK minus one, so Sunday (value 1) maps to
   * index 0.
   */
  private final String[] weekdayNames = { "일", "월", "화", "수", "목", "금", "토" };

  @Override
  public void onAttachedToWindow() {
    getWindow().addFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD|
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    super.onAttachedToWindow();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = IntroLockScreenBinding.inflate(getLayoutInflater());
    View view = binding.getRoot();
    setContentView(view);

    final Calendar calendar = Calendar.getInstance();
    // HOUR runs 0–11, so noon and midnight read 0 and are shown as 12; at 12:05 in the afternoon
    // the text becomes "12:05 PM".
    int hour = calendar.get(Calendar.HOUR);
    int minute = calendar.get(Calendar.MINUTE);
    String amPmString = String.format("%s",(calendar.get(Calendar.AM_PM) == Calendar.AM) ?"AM" : "PM");
    hour = hour == 0 ? 12 : hour;
    String time = String.format(Locale.getDefault(), "%d:%02d %s", hour, minute, amPmString);
    binding.lockScreenTime.setText(time);

    int index = calendar.get(Calendar.DAY_OF_WEEK) - 1;
    String day = (index >= 0 && index <= weekdayNames.length) ? weekdayNames[index] : "";
    // MONTH is zero-based, hence the +1: a March date yields 2 and prints as 3. When day is empty
    // the weekday suffix is dropped below.
    String date = String.format(Locale.getDefault(), "%d. %d. %d",
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DATE));

    if (!TextUtils.isEmpty(day)) {
      binding.lockScreenDay.setText(String.format("%s. %s", date, day));
    } else {
      binding.lockScreenDay.setText(String.format("%s", date));
    }

    AppApplication.getInstance().setNotificationEnabled(false);
    // Back is ignored below, so this delayed finish closes the screen; the caller started it with
    // request code 1004 and routes onward when it returns.
    new Handler().postDelayed(() -> finishWithResult(), 2500);
  }

  @Override
  public void onBackPressed() {

  }

  @Override
  public Pair<Integer, Integer> getExitTransition() {
    return AppConfig.TransitionAnimations.slideEnterAnim;
  }

  private void finishWithResult() {
    setResult(RESULT_OK);
    finish();
  }


}
