/*
 * Shows an entry-point item in a dialog, one dialog at a time. init must run before show because
 * show reads the lateinit controller. show refuses while a dialog is showing, asks the controller
 * for its target item and builds the dialog around that controller. When the dialog is dismissed,
 * the reference is cleared and the controller moves to the next item.
 */
package com.zenvitec.entrypoint.presentation

import android.content.Context
import android.content.DialogInterface
import com.zenvitec.entrypoint.domain.model.EntryPointGroup
import com.zenvitec.entrypoint.domain.model.EntryPointItem
import com.zenvitec.lib.BuzzLog

class BuzzEntryPointPopup {
    private var dialog: BuzzEntryPointDialog? = null
    /**
     * Calling show before init throws UninitializedPropertyAccessException.
     */
    private lateinit var controller: EntryPointController


    private fun canShow(): Boolean {
        // Only a dialog that is currently showing blocks a new one; a stored dialog that is not
        // showing does not.
        if (dialog?.isShowing == true) {
            BuzzLog.d(TAG, "Unable to show: dialog is already showing")
            return false
        }
        return true
    }

    /**
     * Initialize the popup with entry point group and preferences
     */
    fun init(
        entryPointGroup: EntryPointGroup,
        entryPointPreferences: EntryPointPreferences?,
    ) {
        // Calling init again replaces the controller, while a dialog that is already open keeps
        // the old one.
        controller = EntryPointController(entryPointGroup, entryPointPreferences)
    }

    /**
     * Show the popup dialog
     */
    fun show(context: Context) {
        BuzzLog.d(TAG, "show")

        if (!canShow()) return

        val targetEntryPointItem = findTargetItem() ?: return

        showDialog(context, targetEntryPointItem)
    }

    private fun findTargetItem(): EntryPointItem? {
        val targetItem = controller.getTargetEntryPointItem()
        if (targetItem == null) {
            BuzzLog.d(TAG, "Unable to show: BuzzEntryPointPopup targetEntryPointItem is null")
            return null
        }
        return targetItem
    }

    private fun showDialog(
        context: Context,
        targetEntryPoint: EntryPointItem,
    ) {
        // Any exception from building or showing the dialog is logged and swallowed.
        try {
            val entryPointDialog =
                BuzzEntryPointDialog(
                    context = context,
                    item = targetEntryPoint,
                    controller = controller,
                    type = BuzzEntryPointDialog.DialogType.POPUP,
                ).apply {
                    // The dismiss listener advances the controller through onDialogDismissed.
                    setOnDismissListener(::onDialogDismissed)
                }
            // The dialog is stored before show so that canShow already sees it.
            dialog = entryPointDialog
            entryPointDialog.show()

            BuzzLog.d(TAG, "Dialog shown successfully")
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Error showing dialog: ${e.message}")
        }
    }

    private fun onDialogDismissed(dialogInterface: DialogInterface) {
        dialog = null
        // This runs on every dismissal, so the next show presents the next item.
        controller.prepareNextItem()

        BuzzLog.d(TAG, "Dialog dismissed and reference cleared")
    }

    companion object {
        private const val TAG = "BuzzEntryPointPopup"
    }
}
