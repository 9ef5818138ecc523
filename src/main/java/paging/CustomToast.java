/*
 * Builds the app's toast from its own layout and sets the text and duration. It places the toast
 * at the bottom centre, and the caller must still call show() on the result.
 */
package paging;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.Toast;

import app.ui.binding.ComponentToastViewLayoutBinding;

/** The app's toast: its text in the app's own toast view, near the bottom of the screen. */
public final class CustomToast {

    private CustomToast() {
    }

    public static Toast makeText(Context context, int messageResId, int duration) {
        return makeTextFromString(context, context.getString(messageResId), duration);
    }

    public static Toast makeTextFromString(Context context, CharSequence message, int duration) {
        ComponentToastViewLayoutBinding binding = ComponentToastViewLayoutBinding.inflate(LayoutInflater.from(context), null, false);
        binding.toastText.setText(message);
        // The view is inflated with the caller's context, so its theme applies, while the Toast
        // itself is created on the application context.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(binding.getRoot());
        toast.setDuration(duration);
        // The 200 offset is in pixels, not dp, so the gap varies with screen density.
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 200);
        return toast;
    }
}
