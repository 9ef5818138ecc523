/*
 * Gives each subclass a binding built by reflection. inflateBinding takes the binding class from
 * the generic type argument and calls its static three-argument inflate with this view as the
 * attached parent.
 */
package com.zenrovel.pointhome.view.base

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

/**
 * A FrameLayout that inflates the layout of its binding type (VB) into itself.
 */
abstract class BaseFrameLayout<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * This runs during construction, before subclass property initializers, so the layout is
     * already inflated when those run.
     */
    @Suppress("UNCHECKED_CAST")
    protected val binding: VB = inflateBinding(javaClass, this) as VB

    internal companion object {
        fun inflateBinding(type: Class<*>, parent: ViewGroup): ViewBinding {
            var current: Class<*> = type
            // Walks up from the runtime class to the first generically typed superclass. For class
            // X : BaseFrameLayout<PhStateViewBinding>, that superclass yields PhStateViewBinding,
            // and its inflate adds the root into X.
            while (current.genericSuperclass !is ParameterizedType) current = current.superclass
            val bindingClass = (current.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<*>
            return bindingClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
                .invoke(null, LayoutInflater.from(parent.context), parent, true) as ViewBinding
        }
    }
}
