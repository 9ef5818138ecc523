package offerwall.ui

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

object BottomSheetUtils {
    /** Shows the sheet in the given fragment manager under the tag. */
    fun showBottomSheet(sheet: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        sheet.show(fragmentManager, tag)
    }
}
