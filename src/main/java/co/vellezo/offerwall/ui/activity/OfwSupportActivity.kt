/*
 * Puts a loading indicator over the help web view screen. setLoading(true) removes any current
 * indicator, builds a new one from VellezoSdk.config.indicatorViewClass through its Context
 * constructor, adds it to the decor root and starts it. setLoading(false) stops and removes it, so
 * indicatorView holds at most one.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Context
import android.view.ViewGroup

import co.vellezo.offerwall.ui.HelpWebViewActivity
import co.vellezo.offerwall.ui.indicator.VellezoOfwIndicatorView

import vellezo.offerwall.VellezoSdk

import offerwall.ui.OfwLog

open class OfwSupportActivity : HelpWebViewActivity() {
    private var indicatorView: VellezoOfwIndicatorView? = null

    private fun hideLoadingIndicator() {
        indicatorView?.let {
            it.stop()
            getRootViewGroup().removeView(it)
            indicatorView = null
        }
    }

    private fun showLoadingIndicator() {
        // A class without a Context constructor, or any other failure, is only logged and leaves
        // no indicator showing.
        runCatching {
            hideLoadingIndicator()
            val viewClazz = VellezoSdk.config.indicatorViewClass
            val constructor = viewClazz.getDeclaredConstructor(Context::class.java)
            val instance = constructor.newInstance(this)
            indicatorView = instance
            getRootViewGroup().addView(indicatorView)
            indicatorView?.start()
        }.onFailure {
            OfwLog.log("showLoadingIndicator : ${it.message}")
        }
    }

    override fun setLoading(loading: Boolean) {
        if (loading) {
            showLoadingIndicator()
        } else {
            hideLoadingIndicator()
        }
    }

    fun getRootViewGroup(): ViewGroup {
        // The decor view's root is cast to ViewGroup so the indicator can be added over the whole
        // window.
        val rootView = window.decorView.rootView
        return rootView as ViewGroup
    }
}
