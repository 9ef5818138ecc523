package com.tnkfactory.ad.basic

import androidx.fragment.app.DialogFragment

/**
 * The TNK popup ad list, with the loading indicator it shows while its ads load.
 */
class AdListPopupAdlist : DialogFragment() {
    var loading: TnkLoadingDialog? = null
}
