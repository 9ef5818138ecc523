/*
 * Shows one offer's detail screen. onCreate sets the theme, inflates the layout and swaps the
 * action bar's content for a custom toolbar whose back button finishes the activity. It then hosts
 * a DetailFragment in contentFrame. The fragment class comes from VellezoSdk.offerListClass, and
 * the AD_ID extra is passed both to the fragment's arguments and to the DefaultOfwDetailPresenter
 * built at the end of onCreate. System insets become padding on the root view.
 */
package co.vellezo.offerwall.ui.activity

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets

import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.ui.base.detail.DefaultOfwDetailPresenter

import co.vellezo.offerwall.ui.base.detail.DetailFragment

import vellezo.offerwall.VellezoSdk

import util.addFragment
import util.setupActionBar

class OfwDetailActivity : BaseActivity() {
    companion object

    private var toolbarView: View? = null
    /**
     * lazy caches its first result, so reading rootView before setContentView would keep null for
     * good and make requireRootView throw.
     */
    private val rootView by lazy { findViewById<View>(R.id.ao_detail_root) }

    private fun requireRootView(): View {
        return rootView!!
    }

    /**
     * Each inset side becomes the same padding side, so the content stays clear of the system
     * bars; insets with top 63 and bottom 42 give a top padding of 63 and a bottom padding of 42.
     */
    override fun onSystemInsetsApplied(insets: Insets) {
        super.onSystemInsetsApplied(insets)
        val view = requireRootView()
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    fun getFragmentClass(): Class<*>? {
        return VellezoSdk.offerListClass
    }

    /**
     * The title label lives in the custom toolbar view set in onCreate; before that customView is
     * null and the call does nothing, and any lookup error is swallowed.
     */
    fun setToolbarTitle(title: String?) {
        try {
            val tvTitle: TextView? =
                supportActionBar?.customView?.findViewById<TextView>(R.id.lbl_title)
            tvTitle?.text = title
        } catch (_: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate so that it applies to the window and views
        // created from here on.
        this.setTheme(R.style.Vellezo_AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.vellezo_activity_offerwall_detail)

        // A missing AD_ID yields 0, which is still handed to the fragment and the presenter.
        val adId = intent.getIntExtra("AD_ID", 0)

        // Inside this block the action bar is the receiver
        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)
            // The layout is inflated without a parent; it is attached only through setCustomView
            // below.
            val inflater = layoutInflater.inflate(R.layout.toolbar_base, null)

            val btnBack = inflater.findViewById<ImageButton>(R.id.btn_back)
            btnBack?.setOnClickListener {
                finish()
            }
            VellezoSdk.icon?.let {
                btnBack?.setImageDrawable(it)
            }

            toolbarView = inflater
            setCustomView(
                toolbarView,
                ActionBar.LayoutParams(
                    ActionBar.LayoutParams.MATCH_PARENT,
                    ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER
                )
            )
            // Once the custom view is set, its parent is the Toolbar; the cast throws if it is
            // not. Zeroing the content insets and padding lets the custom view span the full bar.
            val parent = toolbarView?.parent as Toolbar
            parent.setContentInsetsAbsolute(0, 0)
            parent.setPadding(0, 0, 0, 0)
        }

        // After recreation the fragment manager restores the fragment, so a new one is made only
        // when none is found, while the presenter is rebuilt on every onCreate.
        var offerListFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame) as DetailFragment?
        if (offerListFragment == null) {
            // Throws if no class is configured. The class needs a no-arg constructor and must be
            // an DetailFragment.
            offerListFragment = getFragmentClass()!!.newInstance() as DetailFragment
            // Arguments are attached before the fragment is added, so the fragment can read AD_ID
            // from its first lifecycle callback.
            offerListFragment.let {
                it.arguments = Bundle().apply {
                    this.putInt("AD_ID", adId)
                }
            }
            addFragment(offerListFragment, R.id.contentFrame)
        }

        val from = intent.getStringExtra("from")
        // The presenter is not kept in a field; it gets the ad id, the SDK ad repository, the
        // fragment, the application context and the optional from extra.
        DefaultOfwDetailPresenter(
            adId,
            VellezoSdk.adRepository,
            offerListFragment,
            this.applicationContext, from
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
