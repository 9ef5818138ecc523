/*
 * Turns a server failure (a ConveyFailureEntity, keyed by its responseCode) into what the user
 * sees: a message text, a toast, a one-button dialog, a jump to logout or maintenance, or an
 * update prompt. messageFor picks the text that showMessageDialog and showToast display, while
 * handleFailure and handleFailureNoDialog switch on the code and act on the given activity. The
 * two handlers differ only in the blocked-connection codes (a dialog versus a toast with an
 * immediate shutdown) and in the update codes, which only handleFailure handles. buildDialog
 * creates the non-cancelable dialog behind showDialog and showMessageDialog, whose confirm button
 * runs an optional Callback.
 */
package app.error;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.login.LogoutActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.ui.maintenance.MaintenanceActivity;

import app.core.OfferwallLauncher;
import app.ui.binding.UpdateDialogBinding;
import paging.CustomToast;
import paging.MessageDialog;

public abstract class ErrorHelper {

    /**
     * Runs after the dialog's positive button has dismissed it; showDialogWithFinish passes
     * activity::finish as one.
     */
    public interface Callback {
        void onConfirm();
    }

    /**
     * The three generic codes are replaced by one localized common message taken from the
     * application context, and every other code shows the server's responseDisplay text as sent.
     * For example "ZAC9002" yields the common string, while "ZAC1234" yields that entity's
     * responseDisplay.
     */
    public static String messageFor(ConveyFailureEntity reason) {
        switch (reason.responseCode) {
            case "ZAC9001":
            case "ZAC9002":
            case "ZAC9999":
                return AppApplication.getInstance().getString(R.string.error_api_message_common);

            default:
                return reason.responseDisplay;
        }
    }

    /**
     * Only the listed codes cause an action; any other code falls through the switch without one,
     * so the caller has to report it another way. Each branch first checks isFinishing so nothing
     * is shown on an activity that is closing.
     */
    public static void handleFailure(Activity activity, ConveyFailureEntity reason) {
        switch (reason.responseCode) {
            // Session ended: a toast, then LogoutActivity opens with no animation (0, 0). The
            // current activity is not finished here.
            case "ZAC9003":
                if (!activity.isFinishing()) {
                    CustomToast.makeText(activity, R.string.warning_alert_logout_complete, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, LogoutActivity.class));
                    activity.overridePendingTransition(0, 0);
                }
                break;

            // Connection refused: the dialog cannot be cancelled, so the user must press confirm,
            // which runs onLogoutConfirmed and closes every activity.
            case "ZAC9403":
            case "ZAC9490":
                if (!activity.isFinishing()) {
                    MessageDialog dialog = new MessageDialog(activity);
                    dialog.setCancelable(false);
                    dialog.setMessageRes(R.string.warning_alert_not_allow_connection);
                    dialog.setPositiveListener((dialog1, which) -> onLogoutConfirmed(activity, dialog1, which));
                    dialog.show();
                }
                break;

            // The maintenance screen gets the package name and the server's display text as
            // extras, and the current activity is finished afterwards so Back does not return to
            // it.
            case "ZAC9503": // server maintenance
                if (!activity.isFinishing()) {
                    CustomToast.makeText(activity, R.string.warning_alert_maintenance, Toast.LENGTH_SHORT).show();

                    final Intent intent = new Intent(activity, MaintenanceActivity.class);
                    intent.putExtra("packageName", activity.getPackageName());
                    intent.putExtra("resultDisplay", reason.responseDisplay);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(AppConfig.TransitionAnimations.noTransition.first, AppConfig.TransitionAnimations.noTransition.second);
                    activity.finish();
                }
                break;

            case "ZAC9401":
                if (!activity.isFinishing()) {
                    CustomToast.makeText(activity, R.string.warning_alert_logout_complete, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, LogoutActivity.class));
                    activity.overridePendingTransition(0, 0);
                }
                break;

            // Both codes show the same custom update layout. Confirm goes to onUpdateClick, which
            // tells the two codes apart, and cancel goes to onCloseClick, which finishes the
            // activity.
            case "ZATEST":
            case "ZAUPDATE":
                if (!activity.isFinishing()) {
                    final MessageDialog messageDialog = new MessageDialog(activity);
                    final UpdateDialogBinding updateDialogBinding = UpdateDialogBinding.inflate(activity.getLayoutInflater());

                    messageDialog.setCancelable(false);
                    messageDialog.setContentView(updateDialogBinding.getRoot());

                    updateDialogBinding.tvButtonConfirm.setOnClickListener((View view) -> onUpdateClick(messageDialog, reason, activity, view));
                    updateDialogBinding.tvButtonCancel.setOnClickListener((View view) -> onCloseClick(messageDialog, activity, view));

                    messageDialog.show();
                }
                break;
        }
    }

    /**
     * The dialog is dismissed before finishAllActivities, which closes the app's activities
     * starting from this one.
     */
    private static void onLogoutConfirmed(Activity activity, DialogInterface dialog, int which) {
        dialog.dismiss();
        AppApplication.getInstance().finishAllActivities(activity);
    }

    /**
     * For "ZAUPDATE", the market URL opens with ACTION_VIEW and then all activities are finished,
     * so the app closes behind the store page. For "ZATEST", only the current activity is
     * finished.
     */
    private static void onUpdateClick(MessageDialog messageDialog, ConveyFailureEntity reason, Activity activity, View view) {
        messageDialog.dismiss();
        if (reason.responseCode.equals("ZAUPDATE")) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(OfferwallLauncher.getMarketUrl()));
            activity.startActivity(intent);
            ((AppApplication) activity.getApplication()).finishAllActivities(activity);
        } else if (reason.responseCode.equals("ZATEST")) {
            activity.finish();
        }
    }

    private static void onCloseClick(MessageDialog messageDialog, Activity activity, View view) {
        messageDialog.dismiss();
        activity.finish();
    }

    /**
     * A null callback means the button only dismisses the dialog.
     */
    private static void onDialogConfirm(Callback callback, DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onConfirm();
        }
    }

    // Only the first text is shown; the description is not displayed
    private static Dialog buildDialog(Activity activity, String message, String description, Callback callback) {
        // Not cancelable, so Back or an outside touch cannot close it; the positive button is the
        // only way out, and it dismisses the dialog and runs the callback.
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setCancelable(false);
        dialog.setMessage(message);
        dialog.setPositiveListener((dialog1, i) -> onDialogConfirm(callback, dialog1, i));
        return dialog;
    }

    /**
     * The string resource titleRes becomes the dialog's main text in place of the server message.
     */
    public static void showDialog(Activity activity, int titleRes, ConveyFailureEntity reason, Callback callback) {
        if (!activity.isFinishing()) {
            buildDialog(activity, activity.getString(titleRes), reason.responseDescription, callback).show();
        }
    }

    /**
     * When finishOnAck is true, confirming the dialog also finishes the activity; when it is
     * false, confirming only dismisses the dialog.
     */
    public static void showDialogWithFinish(Activity activity, int titleRes, ConveyFailureEntity reason, boolean finishOnAck) {
        if (finishOnAck) {
            showDialog(activity, titleRes, reason, activity::finish);
        } else {
            showDialog(activity, titleRes, reason, null);
        }
    }

    /**
     * The text comes from messageFor, so generic codes show the common message.
     */
    public static void showMessageDialog(Activity activity, ConveyFailureEntity reason, Callback callback) {
        if (!activity.isFinishing()) {
            buildDialog(activity, messageFor(reason), reason.responseDescription, callback).show();
        }
    }

    public static void showMessageDialogWithFinish(Activity activity, ConveyFailureEntity reason, boolean finishOnAck) {
        if (finishOnAck) {
            showMessageDialog(activity, reason, activity::finish);
        } else {
            showMessageDialog(activity, reason, null);
        }
    }

    /**
     * Uses the application context, so it needs no activity and performs no isFinishing check.
     */
    public static void showToast(ConveyFailureEntity reason) {
        CustomToast.makeTextFromString(AppApplication.getInstance(), messageFor(reason), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the same codes as handleFailure except the update codes, which are ignored here; for
     * the connection-refused codes it shows a toast and closes all activities at once instead of
     * waiting on a dialog.
     */
    public static void handleFailureNoDialog(Activity activity, ConveyFailureEntity reason) {
        switch (reason.responseCode) {
            case "ZAC9003":
                if (!activity.isFinishing()) {
                    CustomToast.makeText(activity, R.string.warning_alert_logout_complete, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, LogoutActivity.class));
                    activity.overridePendingTransition(0, 0);
                }
                break;

            case "ZAC9403":
            case "ZAC9490":
                if (!activity.isFinishing()) {
                    CustomToast.makeText(activity, R.string.warning_alert_not_allow_connection, Toast.LENGTH_SHORT).show();
                    AppApplication.getInstance().finishAllActivities(activity);
                }
                break;

            case "ZAC9503": // server maintenance
                if (!activity.isFinishing()) {
                    CustomToast.makeText(activity, R.string.warning_alert_maintenance, Toast.LENGTH_SHORT).show();

                    final Intent intent = new Intent(activity, MaintenanceActivity.class);
                    intent.putExtra("packageName", activity.getPackageName());
                    intent.putExtra("resultDisplay", reason.responseDisplay);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(AppConfig.TransitionAnimations.noTransition.first, AppConfig.TransitionAnimations.noTransition.second);
                    activity.finish();
                }
                break;

            case "ZAC9401":
                if (!activity.isFinishing()) {
                    CustomToast.makeText(activity, R.string.warning_alert_logout_complete, Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, LogoutActivity.class));
                    activity.overridePendingTransition(0, 0);
                }
                break;
        }
    }
}
