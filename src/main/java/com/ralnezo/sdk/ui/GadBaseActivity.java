package com.ralnezo.sdk.ui;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralnezo.sdk.R;

/**
 * Base of the SDK's screens: shows and hides their progress indicator (the view R.id.progress of the layout).
 */
public abstract class GadBaseActivity extends AppCompatActivity {

    public void showProgress() {
        View progress = findViewById(R.id.progress);
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public void hideProgress() {
        View progress = findViewById(R.id.progress);
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }
}
