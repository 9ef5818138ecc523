// Stand-in for the AdPopcorn SSP ad SDK (an ad service): which host views each network's native parts go in.
package com.igaworks.ssp.part.nativead.binder

/**
 * Each builder records host view IDs in one parts map under shared role keys, so differently named
 * setters such as descriptionViewId, descViewId and bodyViewId all fill "body"; build hands that
 * map to the binder's constructor.
 */
open class NativeViewBinder(val viewId: Int, val layoutId: Int, val parts: Map<String, Int>)

open class NativeBinderBuilder<T>(private val viewId: Int, private val layoutId: Int, private val make: (Int, Int, Map<String, Int>) -> T) {
    protected val parts = mutableMapOf<String, Int>()
    fun titleViewId(id: Int) = apply { parts["title"] = id }
    fun iconViewId(id: Int) = apply { parts["icon"] = id }
    fun mediaViewId(id: Int) = apply { parts["media"] = id }
    fun build(): T = make(viewId, layoutId, parts)
}

class AppLovinMaxViewBinder(viewId: Int, layoutId: Int, parts: Map<String, Int>) : NativeViewBinder(viewId, layoutId, parts) {
    class Builder(viewId: Int, layoutId: Int) : NativeBinderBuilder<AppLovinMaxViewBinder>(viewId, layoutId, ::AppLovinMaxViewBinder) {
        fun bodyViewId(id: Int) = apply { parts["body"] = id }
        fun ctaViewId(id: Int) = apply { parts["cta"] = id }
    }
}

class VungleViewBinder(viewId: Int, layoutId: Int, parts: Map<String, Int>) : NativeViewBinder(viewId, layoutId, parts) {
    class Builder(viewId: Int, layoutId: Int) : NativeBinderBuilder<VungleViewBinder>(viewId, layoutId, ::VungleViewBinder) {
        fun bodyViewId(id: Int) = apply { parts["body"] = id }
        fun ctaViewId(id: Int) = apply { parts["cta"] = id }
    }
}

class PangleViewBinder(viewId: Int, layoutId: Int, parts: Map<String, Int>) : NativeViewBinder(viewId, layoutId, parts) {
    class Builder(viewId: Int, layoutId: Int) : NativeBinderBuilder<PangleViewBinder>(viewId, layoutId, ::PangleViewBinder) {
        fun descriptionViewId(id: Int) = apply { parts["body"] = id }
        fun creativeButtonViewId(id: Int) = apply { parts["cta"] = id }
    }
}

class AdPopcornSSPViewBinder(viewId: Int, layoutId: Int, parts: Map<String, Int>) : NativeViewBinder(viewId, layoutId, parts) {
    class Builder(viewId: Int, layoutId: Int) : NativeBinderBuilder<AdPopcornSSPViewBinder>(viewId, layoutId, ::AdPopcornSSPViewBinder) {
        fun iconImageViewId(id: Int) = apply { parts["icon"] = id }
        fun descViewId(id: Int) = apply { parts["body"] = id }
        fun mainImageViewId(id: Int) = apply { parts["media"] = id }
        fun callToActionId(id: Int) = apply { parts["cta"] = id }
    }
}
