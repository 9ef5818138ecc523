/*
 * Shows one entry point at a time in a bottom-sheet dialog. init must run before show, since show
 * reads the lateinit controller. show refuses while a dialog is open, asks the controller for a
 * target item and opens a BuzzEntryPointDialog with it. On dismiss the reference is cleared and
 * the controller runs prepareNextItem, so the next show consults it afresh.
 */
package com.zenvitec.entrypoint.presentation

import android.content.Context

import com.zenvitec.entrypoint.domain.model.EntryPointGroup
import com.zenvitec.entrypoint.domain.model.EntryPointItem
import com.zenvitec.lib.BuzzLog

class BuzzEntryPointBottomSheet {
    /**
     * Set only by init; calling show first throws because the lateinit is still unassigned.
     */
    private lateinit var entryPointController: EntryPointController
    private var dialog: BuzzEntryPointDialog? = null

    companion object {
        private const val TAG = "BuzzEntryPointBottomSheet"
    }

    private fun canShow(): Boolean {
        // Only a dialog that is currently showing blocks; a null or hidden one allows a new show.
        if (dialog?.isShowing == true) {
            BuzzLog.d(TAG, "Unable to show: dialog is already showing")
            return false
        }

        return true
    }

    fun init(
        entryPointGroup: EntryPointGroup,
        entryPointPreferences: EntryPointPreferences?,
    ) {
        entryPointController =
            EntryPointController(
                entryPointGroup = entryPointGroup,
                entryPointPreferences = entryPointPreferences,
            )
    }

    fun show(context: Context) {
        BuzzLog.d(TAG, "show")
        if (!canShow()) return

        // A null target means nothing is shown and no dialog is created.
        val targetEntryPoint = resolveTargetItem() ?: return
        showDialog(context, targetEntryPoint)
    }

    private fun resolveTargetItem(): EntryPointItem? {
        val targetEntryPoint = entryPointController.getTargetEntryPointItem()
        if (targetEntryPoint == null) {
            BuzzLog.d(TAG, "Unable to show: BuzzEntryPointBottomSheet targetEntryPointItem is null")
            return null
        }
        return targetEntryPoint
    }

    private fun showDialog(
        context: Context,
        targetEntryPoint: EntryPointItem,
    ) {
        // Any exception while building or showing the dialog is logged and not rethrown to the
        // caller.
        try {
            dialog =
                BuzzEntryPointDialog(
                    context = context,
                    item = targetEntryPoint,
                    controller = entryPointController,
                    type = BuzzEntryPointDialog.DialogType.BOTTOM_SHEET,
                ).apply {
                    // Set up dismiss listener to clear dialog reference
                    setOnDismissListener { _ ->
                        dialog = null
                        // Clearing the reference lets canShow pass again; the controller advances
                        // only after the user has closed the sheet.
                        entryPointController.prepareNextItem()
                        BuzzLog.d(TAG, "Dialog dismissed and reference cleared")
                    }
                }

            dialog?.show()
            BuzzLog.d(TAG, "Dialog shown successfully")
        } catch (e: Exception) {
            BuzzLog.e(TAG, "Error showing dialog: ${e.message}")
        }
    }
}
