/*
 * Checks four permissions and answers the callback with a Boolean. When all are granted it answers
 * true at once. Otherwise it posts a dialog to the main thread: a settings dialog for missing
 * permissions without the rationale flag, or a request-again dialog when every missing one is
 * flagged. Either dialog posts false right after it is shown, without waiting for the user, so a
 * later grant only helps on a new check.
 */
package kr.veltefen.naswallkit.obfuscated

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings

internal object PermissionHelper {
  /**
   * Builds a comma-joined list of quoted labels in a fixed order. GET_ACCOUNTS and READ_CONTACTS
   * share one label, so it appears once; an empty list gives an empty string.
   */
  private fun permissionNamesText(permissions: ArrayList<String>): String {
    val names = ArrayList<String>()
    if (permissions.contains(Manifest.permission.INTERNET)) {
      names.add("\"\uc778\ud130\ub137\"")
    }
    if (permissions.contains(Manifest.permission.ACCESS_NETWORK_STATE)) {
      names.add("\"\ub124\ud2b8\uc6cc\ud06c \uc0c1\ud0dc \uc870\ud68c\"")
    }
    if (permissions.contains(Manifest.permission.GET_ACCOUNTS) ||
        permissions.contains(Manifest.permission.READ_CONTACTS)) {
      names.add("\"\uc5f0\ub77d\ucc98\"")
    }
    return names.joinToString(", ")
  }
  private fun notifyDenied(callback: (Boolean) -> Unit) {
    callback.invoke(false)
  }
  private fun notifyDeniedAfterRationale(callback: (Boolean) -> Unit) {
    callback.invoke(false)
  }
  private fun openAppSettings(activity: Activity, dialog: DialogInterface, which: Int) {
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
    val uri = Uri.fromParts("package", activity.packageName, null)
    intent.data = uri
    // NEW_TASK is set so the settings screen opens as its own task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    activity.startActivity(intent)
  }
  /**
   * Negative buttons add no action; the dialog just dismisses.
   */
  private fun onPermissionCancel(dialog: DialogInterface, which: Int) {}
  private fun onRationaleCancel(dialog: DialogInterface, which: Int) {}
  private fun requestPermissionsAgain(
      activity: Activity,
      permissions: ArrayList<String>,
      dialog: DialogInterface,
      which: Int
  ) {
    // requestPermissions exists only from API 23. The result goes to the activity's
    // onRequestPermissionsResult, and nothing here waits for it.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      activity.requestPermissions(permissions.toTypedArray(), 1923753)
    }
  }
  private fun showRationaleDialog(
      activity: Activity,
      permissions: ArrayList<String>,
      callback: (Boolean) -> Unit
  ) {
    AlertDialog.Builder(activity)
        .setTitle("\uad8c\ud55c \ud655\uc778")
        .setMessage(
            "\uad6c\uae00\ud50c\ub808\uc774 \uacc4\uc815 \ud655\uc778\uc744 \uc704\ud55c " + permissionNamesText(permissions) +
                " \uad8c\ud55c\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.\n\uad8c\ud55c \ud5c8\uc6a9 \ud6c4 \ub2e4\uc2dc \ucc38\uc5ec\ud574\uc8fc\uc138\uc694."
        )
        .setPositiveButton("\uad8c\ud55c \uc694\uccad\ud558\uae30") { dialog, which ->
          requestPermissionsAgain(activity, permissions, dialog, which)
        }
        .setNegativeButton("\ucde8\uc18c", ::onRationaleCancel)
        .create()
        .show()
    // Queued behind the dialog, so the caller receives false while the dialog is still open.
    MainThreadRunner.post { notifyDeniedAfterRationale(callback) }
  }
  private fun showSettingsDialog(
      activity: Activity,
      permissions: ArrayList<String>,
      callback: (Boolean) -> Unit
  ) {
    AlertDialog.Builder(activity)
        .setTitle("\uad8c\ud55c \ud655\uc778")
        .setMessage(
            "\uad6c\uae00\ud50c\ub808\uc774 \uacc4\uc815 \ud655\uc778\uc744 \uc704\ud55c " + permissionNamesText(permissions) +
                " \uad8c\ud55c\uc774 \ud544\uc694\ud569\ub2c8\ub2e4.\n\uc571 \uc124\uc815 \ud654\uba74\uc5d0\uc11c \uad8c\ud55c \ud5c8\uc6a9 \ud6c4 \ub2e4\uc2dc \ucc38\uc5ec\ud574\uc8fc\uc138\uc694."
        )
        .setPositiveButton("\uc124\uc815\uc73c\ub85c \uc774\ub3d9") { dialog, which ->
          openAppSettings(activity, dialog, which)
        }
        .setNegativeButton("\ucde8\uc18c", ::onPermissionCancel)
        .create()
        .show()
    // As with the rationale dialog, the false answer does not depend on the button the user picks.
    MainThreadRunner.post { notifyDenied(callback) }
  }
  fun checkPermissions(activity: Activity, callback: (Boolean) -> Unit) {
    // INTERNET and ACCESS_NETWORK_STATE are normal permissions granted at install, so in practice
    // only the account and contacts pair can be missing.
    val permissionsToCheck = listOf(
        Manifest.permission.INTERNET,
        Manifest.permission.ACCESS_NETWORK_STATE,
        Manifest.permission.GET_ACCOUNTS,
        Manifest.permission.READ_CONTACTS
    )
    val deniedPermissions = ArrayList<String>()
    val rationalePermissions = ArrayList<String>()
    var allGranted = true
    for (permission in permissionsToCheck) {
      // Below API 23 this condition is false for each permission, so allGranted stays true and the
      // callback gets true.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
          activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // The rationale flag is true after an earlier denial without "don't ask again". It is
          // false when the permission was never requested or was permanently denied, so both of
          // those cases land in deniedPermissions. Example: READ_CONTACTS flagged and GET_ACCOUNTS
          // not flagged gives the settings dialog with one label.
          if (activity.shouldShowRequestPermissionRationale(permission)) {
            rationalePermissions.add(permission)
          } else {
            deniedPermissions.add(permission)
          }
        } else {
          deniedPermissions.add(permission)
        }
        allGranted = false
      }
    }
    // Missing permissions without the rationale flag win: only they appear, in the settings
    // dialog. Flagged ones reach the request-again dialog only when every missing permission is
    // flagged.
    if (allGranted) {
      // Invoked synchronously on the caller's thread; the denied paths answer later on the main
      // thread.
      callback.invoke(true)
    } else if (deniedPermissions.isNotEmpty()) {
      MainThreadRunner.post {
        showSettingsDialog(activity, deniedPermissions, callback)
      }
    } else if (rationalePermissions.isNotEmpty()) {
      MainThreadRunner.post {
        showRationaleDialog(activity, rationalePermissions, callback)
      }
    }
  }
}
