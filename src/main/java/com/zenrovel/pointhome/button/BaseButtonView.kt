package com.zenrovel.pointhome.button

import android.content.Context
import android.util.AttributeSet
import androidx.viewbinding.ViewBinding
import com.zenrovel.pointhome.view.base.BaseFrameLayout

/**
 * The point-home button's view over its binding's layout.
 */
abstract class BaseButtonView<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : BaseFrameLayout<VB>(context, attrs)
