package com.zenvitec.buzzresource.components.bottomsheet

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Gives ZenvitecBottomSheet the fragment it shows. The sheet makes the provider from its class with
 * the no-argument constructor and hands it every extra it was started with; null closes the sheet.
 */
interface ZenvitecBottomSheetFragmentProvider {
    fun getFragment(context: Context, bundle: Bundle?): Fragment?
}
