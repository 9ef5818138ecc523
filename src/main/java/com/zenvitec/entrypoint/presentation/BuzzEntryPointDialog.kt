/*
 * Builds its views in onCreate from the dialog layout. For BOTTOM_SHEET the window is resized to
 * full width and wrapped height and pinned to the bottom, while POPUP keeps the dialog window's
 * default size and place. The image and button are looked up by id, and the button passes the tap
 * to EntryPointController before dismissing.
 */
package com.zenvitec.entrypoint.presentation

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import com.zenvitec.buzzbenefit.ImageOrLottieView
import com.zenvitec.buzzscreen.sdk.R
import com.zenvitec.entrypoint.domain.model.EntryPointItem

/** Shows one entry point as a centred popup or a bottom sheet; its button opens the item's page and closes the dialog. */
class BuzzEntryPointDialog(
    context: Context,
    private val item: EntryPointItem,
    private val controller: EntryPointController,
    private val type: DialogType,
) : Dialog(context) {

    enum class DialogType { POPUP, BOTTOM_SHEET }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.buzz_entry_point_dialog)
        if (type == DialogType.BOTTOM_SHEET) {
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
        }
        findViewById<ImageOrLottieView>(R.id.entryPointImage)?.setUrl(item.imageUrl, android.R.drawable.ic_menu_gallery)
        findViewById<Button>(R.id.entryPointButton)?.setOnClickListener {
            // The controller adds FLAG_ACTIVITY_NEW_TASK to the view intent, so the dialog's own
            // context can start the activity.
            controller.handleClick(context, item)
            dismiss()
        }
    }
}
