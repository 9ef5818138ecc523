/*
 * Turns an incoming intent into an in-app landing. onCreate sorts intents by action (push link,
 * in-app landing, or an ACTION_VIEW URI) and rebuilds each one as a fresh "zzal.action.landing"
 * intent with type code 1000 for push or 2000 for deep link. It then hands that intent to
 * handlePushIntent or handleDeepLinkIntent. Both handlers read the application's
 * getSuppressLockScreen flag. When the flag is true, they resolve the destination here through
 * LandingUtil.requestLanding and finish. Otherwise they forward the rebuilt intent to
 * IntroMainActivity in a cleared new task.
 */
package com.zalsatix.aos.ui.landing;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.NotifyMessageDataModel;
import com.zalsatix.aos.ui.intro.IntroMainActivity;
import com.zalsatix.library.support.util.IntentUtils;

import app.core.LandingUtil;

import app.database.NotifyStore;

public class LandingActivity extends AppBaseActivity {

    public static final String TAG = LandingActivity.class.getSimpleName();

    /**
     * Set once in onCreate from FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY and read only by the in-app
     * landing branch.
     */
    private boolean launchedFromHistory = false;

    @Override
    public void onAttachedToWindow()
    {
        // The flags are added before the window attaches so the activity can appear over the lock
        // screen and dismiss the keyguard.
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

        super.onAttachedToWindow();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent received = getIntent();
        // A missing intent ends the activity without routing anything.
        if (received == null) {
            finish();
            return;
        }
        // A bitwise test; Android sets this flag when the task is relaunched from the recents
        // list.
        launchedFromHistory = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
                == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;

        Log.e("asd", "LandingActivity -> received.getAction(): " + received.getAction());

        // The push branch copies only the message id (defaulting to 0, which later skips the
        // lookup) and the accumulate date.
        if ("zzal.action.push.link".equals(received.getAction())) {
            Intent pushIntent = new Intent();
            pushIntent.setAction("zzal.action.landing");
            pushIntent.putExtra("zzal.landing.type",
                    1000);
            pushIntent.putExtra("zzal.push.message.id",
                    received.getLongExtra("zzal.push.message.id",
                            0L));
            pushIntent.putExtra(
                    "zzal.push.accumulate.date",
                    received.getStringExtra(
                            "zzal.push.accumulate.date"));
            handlePushIntent(pushIntent);
        } else if ("zzal.action.landing".equals(
                received.getAction())) {
            Intent landingIntent = new Intent();
            landingIntent.setAction(
                    "zzal.action.landing");
            landingIntent.putExtra(
                    "zzal.landing.type",
                    2000);
            // extras from a relaunch out of the recents list are not replayed
            if (!launchedFromHistory) {
                landingIntent.putExtra(
                        "zzal.deep.link.type",
                        IntentUtils.getStringExtra(received, "landingType", ""));
                landingIntent.putExtra(
                        "zzal.deep.link.value",
                        IntentUtils.getStringExtra(received, "landingValue", ""));
            }
            handleDeepLinkIntent(landingIntent);
        } else {
            // Other actions, and a VIEW intent without data, fall through with no routing and no
            // finish.
            Uri data = received.getData();
            if (Intent.ACTION_VIEW.equals(received.getAction()) && data != null) {
                String type = data.getQueryParameter("type");
                String value = "";
                String    fullUrl = data.toString();
                // everything after the last "value" in the url, without the "value=" prefix
                if (fullUrl.contains("value")) {
                    int index  = fullUrl.lastIndexOf("value");
                    String    urlValue_01 = fullUrl.substring(index, fullUrl.length());
                    value = urlValue_01.replace("value=", "");
                }
                Intent landingIntent = new Intent();
                landingIntent.setAction("zzal.action.landing");
                landingIntent.putExtra("zzal.landing.type", 2000);
                landingIntent.putExtra("zzal.deep.link.type", type);
                landingIntent.putExtra(
                        "zzal.deep.link.value", value);
                handleDeepLinkIntent(landingIntent);
            }
        }
    }

    @Override
    public void onSaveInstanceState(
            @NonNull
                    Bundle outState, @NonNull
                    PersistableBundle outPersistentState)
    {
        super.onSaveInstanceState(outState, outPersistentState);
    }

    /**
     * The "landingType" and "landingValue" extras set here are the keys the landing branch of
     * onCreate reads back, unless the activity is relaunched from history.
     */
    public static void start(Activity sourceActivity, String
            landingType, String landingValue) {
        Intent intent = new Intent(sourceActivity, LandingActivity.class);
        intent.setAction("zzal.action.landing");
        intent.putExtra("landingType", landingType);
        intent.putExtra("landingValue", landingValue);
        sourceActivity.startActivity(intent);
    }

    /**
     * Leaving this screen runs no transition animation.
     */
    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    private void handleDeepLinkIntent(Intent landingIntent) {
                // The flag comes from the application singleton and decides whether the landing is
                // handled in this process or deferred to the intro screen.
                boolean activeMainActivity =
                        AppApplication.getInstance().getSuppressLockScreen();
                Log.e("asd", "LandingActivity -> requestDeepLinkLanding -> activeMainActivity: " + activeMainActivity);
        if (activeMainActivity) {
            String landingType = IntentUtils.getStringExtra(landingIntent,
                    "zzal.deep.link.type", "");
            String landingValue = IntentUtils.getStringExtra(landingIntent,
                    "zzal.deep.link.value", "");
            // An empty or missing type skips the request, but the activity still finishes.
            if (!TextUtils.isEmpty(landingType)) {
                LandingUtil.requestLanding(activity, landingType, landingValue);
            }
            finish();
        } else {
            // setClass turns the rebuilt intent into an explicit one for IntroMainActivity, so its
            // landing-type and deep-link extras travel with it. CLEAR_TOP with NEW_TASK starts it
            // at the top of a fresh task.
            landingIntent.setClass(this, IntroMainActivity.class);
            landingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityAndFinish(landingIntent,AppConfig.TransitionAnimations.noTransition);
        }
    }

    private void handlePushIntent(Intent pushIntent) {
        boolean activeMainActivity = AppApplication.getInstance().getSuppressLockScreen();
        if (activeMainActivity) {
            long   messageId =
                    IntentUtils.getLongExtra(pushIntent,
                            "zzal.push.message.id", 0L);
            String pushDate =
                    IntentUtils.getStringExtra(pushIntent,
                            "zzal.push.accumulate.date",
                            "");

            // A missing id extra yields 0, so no stored notification is looked up.
            if (messageId > 0) {
                // Looks up the stored notification whose landing type and value decide the
                // destination.
                NotifyMessageDataModel notifyMessage = NotifyStore.getNotifyById(messageId);
                if (!TextUtils.isEmpty(notifyMessage.getLandingType())) {
                    String landingType = notifyMessage.getLandingType();
                    String landingValue = notifyMessage.getLandingValue();
                    if (!TextUtils.isEmpty(landingType)) {
                        // this landing type takes the push date instead of the stored value
                        if (landingType.equals("102601")) {
                            LandingUtil.requestLanding(activity, landingType, pushDate);
                        } else {
                            LandingUtil.requestLanding(activity, landingType, landingValue);
                        }
                    }
                }
            }
            finish();
        } else {
            // Same forwarding as the deep-link case; the intro screen receives the message id and
            // date extras.
            pushIntent.setClass(this, IntroMainActivity.class);
            pushIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityAndFinish(pushIntent,AppConfig.TransitionAnimations.noTransition);
        }
    }
}
