/*
 * Shows the fingerprint locker screen through view binding and registers the activity as the click
 * listener for its fingerprint button. Leaving the screen runs no transition animation.
 */
package com.zalsatix.aos.ui.locker;

import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;

import app.ui.binding.LockerFingerPrintBinding;

public class LockerFingerPrintActivity extends AppBaseActivity implements View.OnClickListener
{
    private LockerFingerPrintBinding binding;

    @Override protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = LockerFingerPrintBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        binding.fingerPrintButton.setOnClickListener(this);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        // The click is matched by comparing the view id with the bound button's id; the branch for
        // that id has no statements.
        int id = v.getId();
        if(id == binding.fingerPrintButton.getId())
        {

        }
    }

}
