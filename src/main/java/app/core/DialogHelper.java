/*
 * Builds MessageDialog instances with one or two buttons for an Activity, from a string resource
 * id, a String or a CharSequence. Every builder applies setCancelable(false) and attaches button
 * listeners. Each listener dismisses the dialog before calling the given callback. Nothing here
 * calls show, so the caller shows the returned dialog. Several public methods only delegate to
 * createMessageDialog with the same or a null callback.
 */
package app.core;

import android.app.Activity;

import paging.MessageDialog;

public abstract class DialogHelper {

    /**
     * A null callback means the button only dismisses the dialog.
     */
    public static MessageDialog createMessageDialog(Activity activity, int messageResourceId) {
        return createMessageDialog(activity, messageResourceId, null);
    }

    public static MessageDialog createMessageDialog(Activity activity, int messageResourceId, final DialogCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        // Every dialog here uses setCancelable(false), and its button listeners call dismiss
        // themselves.
        messageDialog.setCancelable(false);

        messageDialog.setMessageRes(messageResourceId);
        messageDialog.setPositiveListener((dialog, which) -> {
            // Dismissing before the callback means the callback runs once the dialog is closed, so
            // it can, for example, open another dialog.
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });

        return messageDialog;
    }

    /**
     * A one-button dialog for the caller to fill; the layout has no title line, so a title is not shown.
     */
    public static MessageDialog createDialogBuilder(Activity activity, String title) {
        // Only cancelability is set; no message and no listeners are attached, so the caller fills
        // these in.
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);
        return messageDialog;
    }

    /**
     * Identical to the two-argument createMessageDialog; there is no callback.
     */
    public static MessageDialog createSimpleDialog(Activity activity, int messageResourceId) {
        return createMessageDialog(activity, messageResourceId, null);
    }

    /**
     * Forwards the callback unchanged, exactly like createMessageDialogWithCallback.
     */
    public static MessageDialog createMessageDialogWithAction(Activity activity, int messageResourceId, DialogCallback callback) {
        return createMessageDialog(activity, messageResourceId, callback);
    }

    public static MessageDialog createMessageDialogWithCallback(Activity activity, int messageResourceId, DialogCallback callback) {
        return createMessageDialog(activity, messageResourceId, callback);
    }

    /**
     * With a String argument, this binds to the String overload below and passes a null callback.
     */
    public static MessageDialog createTextDialog(Activity activity, String message) {
        return createTextDialog(activity, message, null);
    }

    public static MessageDialog createTextDialog(Activity activity, String message, final DialogCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);

        messageDialog.setMessage(message);
        messageDialog.setPositiveListener((dialog, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });

        return messageDialog;
    }

    /**
     * The CharSequence overload accepts styled text such as a Spanned; otherwise it behaves like
     * the String version.
     */
    public static MessageDialog createTextDialog(Activity activity, final CharSequence message, final DialogCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);

        messageDialog.setMessage(message);
        messageDialog.setPositiveListener((dialog, which) -> {
            dialog.dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });

        return messageDialog;
    }

    /**
     * Button labels come from the two resource ids.
     */
    public static MessageDialog createTwoButtonDialog(Activity activity, int messageResourceId, int positiveButtonTextResourceId, int negativeButtonTextResourceId, final ChoiceCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);

        messageDialog.setMessageRes(messageResourceId);
        messageDialog.setPositiveButton(positiveButtonTextResourceId, (dialog, which) -> {
            dialog.dismiss();
            // The callback is called without a null check, so a ChoiceCallback must be supplied;
            // null throws NullPointerException when a button is pressed.
            callback.onPositive();
        });
        messageDialog.setNegativeButton(negativeButtonTextResourceId, (dialog, which) -> {
            dialog.dismiss();
            callback.onNegative();
        });

        return messageDialog;
    }

    public static MessageDialog createTwoButtonDialog(Activity activity, int messageResourceId, ChoiceCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);

        messageDialog.setMessageRes(messageResourceId);
        // This variant passes no label ids and only attaches listeners. The button texts are
        // whatever MessageDialog uses by default.
        messageDialog.setPositiveListener((dialog, which) -> {
            dialog.dismiss();
            callback.onPositive();
        });
        messageDialog.setNegativeListener((dialog, which) -> {
            dialog.dismiss();
            callback.onNegative();
        });

        return messageDialog;
    }

    /**
     * A String argument binds here, not to the CharSequence overload; both behave the same.
     */
    public static MessageDialog createTwoButtonTextDialog(Activity activity, String message, ChoiceCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);

        messageDialog.setMessage(message);
        messageDialog.setPositiveListener((dialog, which) -> {
            dialog.dismiss();
            callback.onPositive();
        });
        messageDialog.setNegativeListener((dialog, which) -> {
            dialog.dismiss();
            callback.onNegative();
        });

        return messageDialog;
    }

    public static MessageDialog createTwoButtonTextDialog(Activity activity, CharSequence message, ChoiceCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);

        messageDialog.setMessage(message);
        messageDialog.setPositiveListener((dialog, which) -> {
            dialog.dismiss();
            callback.onPositive();
        });
        messageDialog.setNegativeListener((dialog, which) -> {
            dialog.dismiss();
            callback.onNegative();
        });

        return messageDialog;
    }

    public static MessageDialog createTwoButtonTextDialog(Activity activity, CharSequence message, int positiveButtonTextResourceId, int negativeButtonTextResourceId, final ChoiceCallback callback) {
        final MessageDialog messageDialog = new MessageDialog(activity);
        messageDialog.setCancelable(false);

        messageDialog.setMessage(message);
        messageDialog.setPositiveButton(positiveButtonTextResourceId, (dialog, which) -> {
            dialog.dismiss();
            callback.onPositive();
        });
        messageDialog.setNegativeButton(negativeButtonTextResourceId, (dialog, which) -> {
            dialog.dismiss();
            callback.onNegative();
        });

        return messageDialog;
    }

    /**
     * onPositive and onNegative each run after their button has dismissed the dialog.
     */
    public interface ChoiceCallback {
        void onNegative();

        void onPositive();
    }

    /**
     * Called from the single button after dismissal; it may be null in every one-button builder.
     */
    public interface DialogCallback {
        void onConfirm();
    }
}
