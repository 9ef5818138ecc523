/*
 * Shows the loading layout in a titleless dialog over a transparent window, built only through
 * newInstance. setLoading maps to show and dismiss, which are guarded, so repeated calls in either
 * direction change nothing.
 */
package paging;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.Window;

import app.ui.binding.ComponentLoadingIndicatorBinding;

/** The app's loading indicator, shown over a screen while a request runs. */
public class LoadingDialog extends Dialog {

    private LoadingDialog(Context context, boolean cancelable) {
        super(context);
        // The title feature has to be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(ComponentLoadingIndicatorBinding.inflate(LayoutInflater.from(context)).getRoot());
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(cancelable);
    }

    public static LoadingDialog newInstance(Context context, boolean cancelable) {
        return new LoadingDialog(context, cancelable);
    }

    /** Shows or hides the indicator. */
    public void setLoading(boolean loading) {
        if (loading) show();
        else dismiss();
    }

    @Override
    public void show() {
        // Checking isShowing makes a second show, or a dismiss of a hidden dialog, a no-op, so
        // callers can toggle loading without tracking its state.
        if (!isShowing()) super.show();
    }

    @Override
    public void dismiss() {
        if (isShowing()) super.dismiss();
    }
}
