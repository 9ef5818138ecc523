/*
 * Back-press handler for the perform screen. Instead of leaving, it shows a dialog with the view
 * model's quit message. The positive button only dismisses the dialog, while the negative button
 * dismisses it and then calls the fragment's quit.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;

import com.ralnezo.sdk.R;

public final class QuitConfirmCallback extends OnBackPressedCallback {
    public final GadPerformFragment fragment;

    public QuitConfirmCallback(GadPerformFragment fragment) {
        // Created enabled, so it intercepts back presses as soon as it is registered with a
        // dispatcher.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.requireActivity());
        dialog.setMessage(fragment.viewModel.getQuitMessage(fragment.requireContext()));
        dialog.setPositiveButton(R.string.gad_sdk_button_cancel, (dialog1, which) -> dialog1.dismiss());
        dialog.setNegativeButton(R.string.gad_sdk_button_quit, (dialog12, which) -> {
            dialog12.dismiss();
            fragment.quit();
        });
        dialog.show();
    }
}
