package com.tnkfactory.ad.basic

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.tnkfactory.ad.R
import com.tnkfactory.ad.TnkOfferwall

// The default lets the fragment manager make the dialog again after a restart, with no offerwall.
class TnkEmbedAdListFeedDialog(val tnkOfferwall: TnkOfferwall? = null):
    DialogFragment(R.layout.com_tnk_offerwall_extra_list_popup) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, so it is set here to apply the
        // full-screen theme without a title.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.tnk_full_screen_dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }
}
