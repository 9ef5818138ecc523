package com.tnkfactory.ad.basic

import androidx.fragment.app.DialogFragment

/**
 * The detail dialog of a TNK news ad: the ad (app_id) and content type (cnts_type) it was opened with, from its
 * arguments, and who is told when the user was paid for reading it.
 */
class AdDetailNewsDialog : DialogFragment() {
    val appId: Long
        get() = arguments?.getLong("app_id") ?: 0L

    val cnts_type: String
        get() = arguments?.getString("cnts_type") ?: ""

    var onRequestPayForClick: ((Boolean) -> Unit)? = null
}
