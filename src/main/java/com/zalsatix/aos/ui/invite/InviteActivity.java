/*
 * Shows the invite-friends screen. onCreate wires three views to this listener, clears the invite
 * badge, reads the invite remote config, renders three HTML warning strings and logs a view event.
 * onClick debounces taps with clickLocked and a delayed Runnable on the main-thread Handler. It
 * then routes each tap to the share flow, the registration screen, or an in-app browser opened on
 * a remote-configured link.
 */
package com.zalsatix.aos.ui.invite;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Pair;
import android.view.View;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;

import app.api.AnalyticsLogger;
import app.ui.binding.InviteBinding;
import config.InviteConfig;
import config.SocialMetaConfig;
import core.AppFeatures;
import app.core.RemoteConfigLoader;

public class InviteActivity extends AppBaseActivity implements View.OnClickListener {

    /**
     * Debounce flag. onClick sets it and clickResetTask clears it 500 ms later; while it is true,
     * every tap on the three views is dropped.
     */
    boolean clickLocked = false;

    /**
     * Created while the activity is constructed on the main thread, so clickResetTask runs on the
     * UI thread and never races onClick over clickLocked.
     */
    final android.os.Handler handler = new Handler();
    final Runnable clickResetTask = () -> unlockClick();

    private InviteBinding binding;
    private SocialMetaConfig dynamicLinkInfo;
    private InviteConfig friendInfo;

    private void launchShareFlow() {
        AppFeatures.shareInvite(this, 1);
    }

    /**
     * Once the activity is finishing the lock stays set, so no further tap is accepted.
     */
    private void unlockClick() {
        if (!isFinishing()) {
            clickLocked = false;
        }
    }

    private void closeScreen(View view) {
        finish();
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        if (clickLocked) {
            return;
        }
        // Ignore further taps until the reset task runs
        clickLocked = true;
        // Example: a tap at t=0 locks; a second tap at t=300 ms returns early; at t=500 ms the
        // task unlocks and the next tap is handled.
        handler.postDelayed(clickResetTask, 500L);

        int viewId = v.getId();
        if (viewId == binding.tvInviteRequest.getId()) {
            launchShareFlow();
        } else if (viewId == binding.tvInviteRegistration.getId()) {
            startClassWithTransition(InviteRegistrationActivity.class, AppConfig.TransitionAnimations.noTransition);
        } else if (viewId == binding.ivInviteDetailView.getId()) {
            // If reading the remote config or opening the browser throws, the exception goes to
            // Crashlytics and the screen closes instead of crashing.
            try {
                InWebBrowserActivity.start(this, RemoteConfigLoader.getServiceRemoteConfig().outLink.inviteFriendDescLink);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvInviteRegistration.setOnClickListener(this);
        binding.tvInviteRequest.setOnClickListener(this);
        binding.ivInviteDetailView.setOnClickListener(this);

        // Opening this screen counts as seeing the invite, so the badge flag is cleared here.
        settings.setInviteBadge(false);

        // Both fields come from the same invite remote config object, read once per onCreate.
        dynamicLinkInfo = RemoteConfigLoader.getInviteRemoteConfig().dynamicLink;
        friendInfo = RemoteConfigLoader.getInviteRemoteConfig().friend;
        binding.componentHeaderView.setClose(v -> closeScreen(v));

        binding.tvInviteWarning1.setText(Html.fromHtml(getString(R.string.invite_warning_text_1)));
        binding.tvInviteWarning2.setText(Html.fromHtml(getString(R.string.invite_warning_text_2)));
        binding.tvInviteWarning3.setText(Html.fromHtml(getString(R.string.invite_warning_text_3)));

        // Logged once per onCreate, after the UI is set up, with the stored user ID.
        AnalyticsLogger.logUserEvent("friend_invite_view", settings.getUserId(), null);
    }
}
