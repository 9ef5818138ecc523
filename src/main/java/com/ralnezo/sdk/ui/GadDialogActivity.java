package com.ralnezo.sdk.ui;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.databinding.GadActivityDialogBinding;
import com.ralnezo.sdk.ui.fragment.GadListFragment;

/**
 * The Gad offerwall's screen (action com.ralnezo.sdk.AD_LIST): the ad list in R.id.fragment; an ad's detail, its
 * perform page and its mission open over it in R.id.fragment_full, and the detail's image full size above all.
 */
public class GadDialogActivity extends GadBaseActivity {
    public GadActivityDialogBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.gad_activity_dialog, null, false);
        setContentView(binding.getRoot());

        // Nothing to show before Gad.init set the SDK up.
        if (!Gad.getRepository().isValid()) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new GadListFragment()).commit();
        }
    }

    /** Opens a page (an ad's detail or mission, the help desk) over the list; back returns to the list. */
    public void showPage(Fragment page) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_full, page)
                .addToBackStack("GadDetailActivity")
                .commit();
    }
}
