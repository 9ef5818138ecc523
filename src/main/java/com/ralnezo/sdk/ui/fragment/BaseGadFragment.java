/*
 * Base for the SDK's fragments: shows and hides the host activity's progress indicator when the
 * host is a GadBaseActivity, and hides it when the fragment is destroyed.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.fragment.app.Fragment;

import com.ralnezo.sdk.ui.GadBaseActivity;

public abstract class BaseGadFragment extends Fragment {

    /**
     * Returns true only when the call was passed to a GadBaseActivity host. requireActivity throws
     * while the fragment is detached, and that is caught and reported as false.
     */
    public boolean showProgress() {
        try {
            if (requireActivity() instanceof GadBaseActivity) {
                ((GadBaseActivity) requireActivity()).showProgress();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean hideProgress() {
        try {
            if (requireActivity() instanceof GadBaseActivity) {
                ((GadBaseActivity) requireActivity()).hideProgress();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onDestroy() {
        // Hiding here keeps an indicator this fragment started from staying up after it is gone.
        hideProgress();
        super.onDestroy();
    }
}
