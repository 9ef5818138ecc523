/*
 * Schedules and cancels two one-shot alarms that broadcast to AppCommonReceiver: a join
 * recommendation with request code 3002 and a welcome notice with request code 3001. Each fires a
 * given number of milliseconds from now on the wall clock and wakes the device. Canceling rebuilds
 * the same action and request code so it matches the scheduled PendingIntent. getJoinCaseValue
 * separately maps sign-up attributes to a case number from 1 to 4.
 */
package app.core;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.receiver.AppCommonReceiver;

import prefs.AppPreferences;

public abstract class NotificationAlarms {

	public static void scheduleJoinRecommendNotification(final Context context, final long millis) {

		final Intent intent = new Intent(context, AppCommonReceiver.class).setAction("zzal.action.join.recommend.notification");
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3002, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		// millis is a delay from now, not an absolute time; RTC_WAKEUP wakes the device when that
		// time comes.
		final long triggerMillis = millis + System.currentTimeMillis();
		final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			// From API 23 the alarm uses setExactAndAllowWhileIdle (setAndAllowWhileIdle on API 31
			// and later without exact-alarm permission), so it still fires while the device is in Doze.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !am.canScheduleExactAlarms()) {
				am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
			} else {
				am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
			}
		} else {
			am.setExact(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
		}
	}

	public static void cancelJoinRecommendNotification(final Context context) {
		final Intent intent = new Intent(context, AppCommonReceiver.class).setAction("zzal.action.join.recommend.notification");
		// On API 23 and later FLAG_NO_CREATE returns null when no matching intent exists, so
		// nothing is cancelled in that case.
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3002,
				intent, ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE : 0));
		if (pendingIntent != null) {
			final PendingIntent pending = PendingIntent.getBroadcast(context, 3002,
					intent, ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : 0));
			final AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
			try {
				// The alarm is removed first, then the PendingIntent itself is cancelled so it can
				// no longer be sent; any exception is only printed.
				alarmManager.cancel(pending);
				pending.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}


	/**
	 * utmSource must not be null, as it is dereferenced first; utmMedium is read only when
	 * utmSource is offline. Example: offline and coupon with a phone number and no verified
	 * invitation code gives 4; any other source with the same flags gives 1.
	 */
	public static int getJoinCaseValue(final String utmSource, final String utmMedium, boolean isUseCellPhoneNumber, boolean isVerifyInvitationCode) {
		if (AppConfig.loggable)
			Log.d(AppConfig.appNameUpper, "SignUpUtil -> getJoinCaseValue -> [ utmSource: " + utmSource + ", utmMedium: " + utmMedium + ", hasPhoneNumber: " + isUseCellPhoneNumber + ", isRewarded: " + isVerifyInvitationCode + " ]");

		if (utmSource.equalsIgnoreCase("offline") && utmMedium.equalsIgnoreCase("coupon")) {
			// Among offline coupon sign-ups, a verified invitation code or no phone number gives
			// 3.
			if (isVerifyInvitationCode || !isUseCellPhoneNumber) {
				return 3;
			} else {
				return 4;
			}
		}
		else {
			// Outside that case, 1 needs a phone number and no verified code; every other
			// combination gives 2.
			if (isUseCellPhoneNumber && !isVerifyInvitationCode) {
				return 1;
			} else {
				return 2;
			}
		}
	}

	public static void scheduleWelcomeNotification(final Context context, final long millis) {
		if (AppConfig.loggable)
			Log.i(AppConfig.appNameUpper, "SignUpUtil -> reservationWelcomeNotification -> millis: " + millis);

		final Intent intent = new Intent(context, AppCommonReceiver.class).setAction("zzal.action.welcome.notification");
		final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 3001, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
		final long triggerMillis = millis + System.currentTimeMillis();
		final AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
				// On API 31 and later without exact-alarm permission, no alarm is set here; the
				// system screen for granting that permission is opened instead.
				if (am.canScheduleExactAlarms()) {
					am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
				} else {
					context.startActivity(new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM));
				}
			} else {
				am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
			}
		} else {
			am.setExact(AlarmManager.RTC_WAKEUP, triggerMillis, pendingIntent);
		}
		// The flag is set after whichever of the branches above ran.
		AppPreferences.getInstance(context).setWillShowWelcomeNotification(true);
	}
}
