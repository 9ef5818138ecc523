/*
 * Turns time passed since a stored accumulation timestamp into pots, with the reward interval in
 * minutes and the full pot count read from remote config. checkAccumulatedGgul counts only while
 * the lock screen setting and BuzzScreen are active. It inserts one pot per whole interval, up to
 * the full count, and moves the stored timestamp forward so the leftover time still counts.
 * getAccumulatedRate reads the same timestamp to report minutes of progress toward the next pot.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Html;
import android.util.Log;

import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.GGulPotDataModel;

import paging.MessageDialog;

import org.joda.time.DateTime;

import app.cache.CacheListener;
import app.database.GGulStore;
import prefs.AppPreferences;

public abstract class GgulTimeChecker {

    public static void checkAccumulatedGgul(Activity activity, final String tagName, final String actionName, final CacheListener listener) {
        if (AppConfig.loggable)
            Log.i(AppConfig.appNameUpper, tagName + " -> " + actionName + " ->  checkAccumulatedGGul -> { getLockScreenActive(): " + AppPreferences.getInstance(activity).getLockScreenActive() +
                    ", isActivated(): " + BuzzScreen.getInstance().isActivated() +
                    ", isSnoozed(): " + BuzzScreen.getInstance().isSnoozed() +
                    ", isDeactivatedUntilReboot(): " + BuzzScreen.getInstance().isDeactivatedUntilReboot() + " } ");

        // If any check fails, nothing is counted and the stored time stays, so time keeps adding
        // up until a later call passes these checks.
        if (!AppPreferences.getInstance(activity).getLockScreenActive()
                || !BuzzScreen.getInstance().isActivated()
                || BuzzScreen.getInstance().isSnoozed()
                || BuzzScreen.getInstance().isDeactivatedUntilReboot()) {
            return;
        }

        //계산
        final long interval = DateTime.now().getMillis() - AppPreferences.getInstance(activity).getGgulAccumulateTime();
        if (AppConfig.loggable)
            Log.i(AppConfig.appNameUpper, tagName + " -> " + actionName + " -> checkAccumulatedGGul -> { interval: " + (interval) + " }");

        // A stored time at or after now gives no interval; the timestamp is reset to now and
        // counting starts over.
        if (interval <= 0) {
            AppPreferences.getInstance(activity).setGgulAccumulateTime(DateTime.now().getMillis());
            return;
        } else {
            // Below one whole interval nothing is written, so the partial time keeps counting from
            // the same stored time.
            if (interval >= getRewardIntervalMillis()) {
                long divideValue = interval / getRewardIntervalMillis();
                long divideRemainValue = interval - (getRewardIntervalMillis() * divideValue);
                // Example: a 10-minute interval is 600000 ms; 1500000 ms passed gives 2 pots and
                // 300000 ms over, so the stored time becomes now minus 300000 and those 5 minutes
                // count toward the next pot.
                AppPreferences.getInstance(activity).setGgulAccumulateTime(DateTime.now().getMillis() - divideRemainValue);
                // Each whole interval puts one pot in the store while it has room, and the listener
                // hears of each; the store holds no more than the full count, so no more are tried.
                for (long i = 0; i < Math.min(divideValue, getPotFullCount()); i++) {
                    GGulStore.insertIfRoom(listener, GGulPotDataModel.createGGulPotFromTime());
                }
                if (AppConfig.loggable)
                    Log.i(AppConfig.appNameUpper, tagName + " -> " + actionName + " -> checkAccumulatedGGul -> { exceededTime: " + divideRemainValue + " }");

                if (!isAutoTimeEnabled(activity)) {
                    MessageDialog messageDialog = DialogHelper.createTwoButtonTextDialog(activity, Html.fromHtml(activity.getString(R.string.ggul_auto_time_check)), new DialogHelper.ChoiceCallback() {
                        @Override
                        public void onPositive() {
                            AppPreferences.getInstance(activity).setAutoTimeDialogShown(false);
                        }

                        @Override
                        public void onNegative() {
                            AppPreferences.getInstance(activity).setAutoTimeDialogShown(false);
                            Intent intent = new Intent(Settings.ACTION_DATE_SETTINGS);
                            activity.startActivityForResult(intent, 104);
                        }
                    });
                    // The shown flag keeps the dialog from appearing on later calls until either
                    // button clears it again.
                    if (!AppPreferences.getInstance(activity).isAutoTimeDialogShown()) {
                        AppPreferences.getInstance(activity).setAutoTimeDialogShown(true);
                        messageDialog.show();
                    }
                }
            }
        }
    }

    public static boolean isAutoTimeEnabled(Activity activity) {
        return Settings.Global.getInt(activity.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1;
    }

    /**
     * Returns minutes since the stored time, capped at the reward interval: with 10 minutes, 4.5
     * elapsed gives 4.5, 12 gives 10, and a stored time at or after now gives 0.
     */
    public static float getAccumulatedRate(Context context, int potCount) {
        final long interval = DateTime.now().getMillis() - AppPreferences.getInstance(context).getGgulAccumulateTime();
        float accumulatePot = 0f;
        if (interval > 0) {
            accumulatePot = (float) interval / 60000f;
            if (accumulatePot >= getRewardInterval())
                accumulatePot = getRewardInterval();
        }
        // A full store reports complete progress whatever time has passed.
        if (potCount == getPotFullCount())
            return getRewardInterval();
        return accumulatePot;
    }

    public static int getPotFullCount() {
        return RemoteConfigLoader.getGgulPotConfig().appMain.potFullCount;
    }

    public static int getRewardInterval() {
        return RemoteConfigLoader.getGgulPotConfig().appMain.rewardInterval;
    }

    public static long getRewardIntervalMillis() {
        // The cast to long comes before the multiply so large minute values don't overflow int; 10
        // minutes gives 600000.
        return ((long) getRewardInterval()) * 60000L;
    }
}
