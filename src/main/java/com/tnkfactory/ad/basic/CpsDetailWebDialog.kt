package com.tnkfactory.ad.basic

import android.app.Dialog
import android.content.Context

/**
 * The TNK CPS ad's detail page dialog, with the loading indicator it shows while the page loads.
 */
class CpsDetailWebDialog(context: Context) : Dialog(context) {
    var dlg: TnkLoadingDialog? = null
}
