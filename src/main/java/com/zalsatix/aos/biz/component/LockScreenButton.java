/*
 * A clickable row that adds a lock-screen icon after XML inflation. On tap it either asks
 * LockScreenManager to prompt the SDK lock screen or opens ZZALLockScreenActivity. The choice is
 * made on each click from the app preference and the SDK's activated and snoozed state.
 */
package com.zalsatix.aos.biz.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.lockscreen.zzal.ZZALLockScreenActivity;
import com.zalsatix.library.support.util.DisplayUtil;

import app.core.AnimationHelper;
import app.core.LockScreenManager;

import prefs.AppPreferences;

public class LockScreenButton extends RelativeLayout {
    public static final String TAG = "LockScreenButton";

    private Activity activity;

    public LockScreenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Runs only from onFinishInflate, so a view built in code gets no icon and no click listener.
     */
    private void setupView() {
        try {
            // A context that is not an Activity throws ClassCastException here, leaving activity
            // null so clicks only fade and log.
            activity = (Activity) getContext();
        } catch (Exception e) {
            activity = null;
            Log.e(TAG, "LockScreenButton : this view inflate from activity");
        }

        ImageView imageView = new ImageView(getContext());
        LayoutParams imageLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageLp.setMarginStart(DisplayUtil.getPixel(getContext(), 9.0f));
        imageView.setLayoutParams(imageLp);
        imageView.setImageResource(R.drawable.main_icon_locksreen);
        addView(imageView);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fade runs on every tap, even when activity is null.
                AnimationHelper.startFade(LockScreenButton.this, 0.5f, 1, 500);
                if (activity == null) {
                    Log.e(TAG, "onClick: mActivity is null");
                    return;
                }

                // The SDK prompt is used only when the lock screen is enabled in preferences,
                // activated in the SDK and not snoozed. Any other combination opens the app's own
                // lock screen activity.
                boolean isShowBuzz = AppPreferences.getInstance(activity).isLockScreenEnabled() && BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed();
                if (isShowBuzz) {
                    LockScreenManager.promptLockScreen(activity);
                } else {
                    activity.startActivity(new Intent(activity, ZZALLockScreenActivity.class));
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        setupView();
        super.onFinishInflate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
