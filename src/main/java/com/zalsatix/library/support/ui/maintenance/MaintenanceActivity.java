/*
 * Shows a full-screen maintenance notice. The remaining time comes from an optional
 * "resultDisplay" extra that holds a minute count, and the only way out is an exit button.
 * onCreate inflates the view binding, formats the period text, restyles the screen when any extras
 * are present, and wires the button. The button opens an external notice page and closes every
 * activity in the task's affinity, and the back key is swallowed.
 */
package com.zalsatix.library.support.ui.maintenance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zalsatix.library.support.R;
import com.zalsatix.library.support.databinding.ActivityMaintenanceBinding;

import java.util.Locale;

public class MaintenanceActivity extends Activity {

    private ActivityMaintenanceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = ActivityMaintenanceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // With no extras at all, the period text keeps its layout default and the theme resources
        // below are not applied.
        Bundle mBundle = getIntent().getExtras();
        if (mBundle != null) {
            if (mBundle.containsKey("resultDisplay")) {
                String result = mBundle.getString("resultDisplay");
                if (!TextUtils.isEmpty(result)) {
                    try {
                        // Example: "125" gives 2 hours and 5 minutes and uses the hour-and-minute
                        // text; "45" gives 0 hours, so only the minute text is shown. Non-numeric
                        // text throws, and the period view is hidden instead.
                        int minutes = Integer.parseInt(result);
                        int hor = minutes / 60;
                        int min = minutes % 60;

                        if (hor > 0) {
                            binding.tvPeriod.setText(String.format(Locale.getDefault(), "%d시간 %d분 남았습니다.", hor, min));
                        } else {
                            binding.tvPeriod.setText(String.format(Locale.getDefault(), "%d분 남았습니다.", min));
                        }
                    } catch (Exception e) {
                        binding.tvPeriod.setVisibility(View.GONE);
                    }

                } else {
                    binding.tvPeriod.setVisibility(View.GONE);
                }
            }


            binding.rlRoot.setBackgroundResource(R.drawable.reward_bg);
            binding.tvPeriod.setBackgroundResource(R.drawable.shape_common_392dc4_r_50);
            binding.tvDesc.setTextColor(ContextCompat.getColor(this, R.color.pesian_blue));
            binding.tvCopyright.setTextColor(ContextCompat.getColor(this, R.color.light_blue));
        }


        binding.btExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isFinishing check stops a second tap from launching the viewer again once
                // the activity is already closing.
                if (!isFinishing()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://community.example/notices"));
                    startActivity(intent);
                    // Finishing the whole affinity, rather than only this activity, also closes
                    // the rest of the app's stack beneath it.
                    androidx.core.app.ActivityCompat.finishAffinity(MaintenanceActivity.this);
                }
            }
        });
    }

    /**
     * Left empty so the back key cannot dismiss the notice, which leaves the exit button as the
     * only way out.
     */
    @Override
    public void onBackPressed() {

    }
}
