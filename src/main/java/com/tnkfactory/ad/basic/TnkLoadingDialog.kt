package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/**
 * The TNK lists' loading indicator: a spinner in a dialog of the given theme, shown while a request runs.
 */
class TnkLoadingDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {
    init {
        setContentView(ProgressBar(context))
        setCancelable(false)
    }
}
