/*
 * Hosts the offerwall tab pager and routes the launching intent. An ACTION_VIEW intent with data
 * goes through DeepLinkRouter. An ERROR_MESSAGE extra shows a dialog and counts as the splash
 * having been shown. An EXTRA_VIEW_URL extra opens that URL on the ready SDK instance and may
 * finish this activity. Afterwards onCreate always installs an OfwListPagerFragment, builds a
 * DefaultOfwListPagerPresenter with the tab and tag slugs, and passes the splash flag to the
 * fragment. onNewIntent repeats only the error and URL branches, and onStop releases the SDK once
 * the activity is finishing.
 */
package co.vellezo.offerwall.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.core.graphics.Insets

import co.vellezo.offerwall.R
import co.vellezo.offerwall.ui.MessageDialog
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerPresenter

import app.offerwall.listpager.OfwBaseFragment
import app.offerwall.listpager.OfwListPagerFragment

import vellezo.offerwall.DeepLinkRouter
import vellezo.offerwall.VellezoSdk

import util.setupActionBar

class OfwListActivity : BaseActivity() {
    private var toolbarView: View? = null

    /**
     * True only when the intent carries data and its action is ACTION_VIEW; anything else falls
     * through to the extra-based branches in onCreate.
     */
    private fun isViewIntent(): Boolean {
        if (intent.data != null) {
            if (intent.action != null) {
                if (intent.action == Intent.ACTION_VIEW) {
                    return true
                }
            }
        }
        return false
    }

    override fun onSystemInsetsApplied(insets: Insets) {
        super.onSystemInsetsApplied(insets)
        // The !! throws if the layout has no ao_list_container, so that id must stay in
        // vellezo_activity_placement.
        val uiContainerView = findViewById<LinearLayout>(R.id.ao_list_container)!!
        uiContainerView.setPadding(insets.left, insets.top, insets.right, insets.bottom)
    }

    fun getFragmentClass(): Class<*>? {
        // The activity hosts the tab pager; the list class in VellezoSdk is the pager's page.
        return OfwListPagerFragment::class.java
    }

    fun setToolbarTitle(title: String?) {
        try {
            val tvTitle: TextView? =
                supportActionBar?.customView?.findViewById<TextView>(R.id.lbl_title)
            tvTitle?.text = title
        } catch (_: Exception) {
        }
    }

    /**
     * The dialog has one submit button with no listener.
     */
    open fun showErrorMessage(message: String) {
        MessageDialog.Builder(this)
            .setMessage(message)
            .setSubmitButton("확인", null)
            .create()
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        this.setTheme(R.style.Vellezo_AppTheme_NoActionBar)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.vellezo_activity_placement)

        // Inside this block the action bar is the receiver
        setupActionBar(R.id.toolbar) {
            setDisplayShowCustomEnabled(true)
            setDisplayShowTitleEnabled(false)
            setDisplayHomeAsUpEnabled(false)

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
            val parent = toolbarView?.parent as Toolbar
            parent.setContentInsetsAbsolute(0, 0)
            parent.setPadding(0, 0, 0, 0)
        }

        // The title is set here and again in onStart, so a change to VellezoSdk.title shows up
        // when the screen returns to the foreground.
        setToolbarTitle(VellezoSdk.title)

        // Defaults to false; only the error branch below forces it to true before it reaches
        // setPopupShown.
        var isSplashShown = intent.getBooleanExtra("IS_SPLASH_SHOWN", false)
        // Any exception while routing is swallowed, so the list screen below is still built.
        try {
            if (isViewIntent()) {
                val incomingUri = intent.data
                if (incomingUri != null) {
                    // createIntent may return null, in which case nothing is started and the list
                    // opens as usual.
                    DeepLinkRouter.createIntent(this, incomingUri)?.let {
                        startActivity(it)
                    }
                }
            } else if (intent.hasExtra("ERROR_MESSAGE")) {
                val errorMsg = intent.getStringExtra("ERROR_MESSAGE")
                showErrorMessage(errorMsg ?: "")
                isSplashShown = true
            } else if (intent.hasExtra("EXTRA_VIEW_URL")) {
                val viewUrl = intent.getStringExtra("EXTRA_VIEW_URL")

                var title: String? = null
                if (intent.hasExtra("EXTRA_DETAIL_TITLE")) {
                    title = intent.getStringExtra("EXTRA_DETAIL_TITLE")
                }

                if (viewUrl != null) {
                    // Session tags are cleared only on this launch path; onNewIntent opens URLs
                    // without clearing them.
                    VellezoSdk.session.setTags(null, null)
                    // If no ready instance exists, the URL is silently not opened.
                    val instance = VellezoSdk.getReadyInstance()
                    instance?.openUrl(viewUrl, title)
                }

                // The activity finishes only when EXTRA_KEEP_PARENT is present and false. finish
                // does not stop onCreate, so the fragment and presenter below are still set up.
                if (intent.hasExtra("EXTRA_KEEP_PARENT")) {
                    val keepParent = intent.getBooleanExtra("EXTRA_KEEP_PARENT", true)
                    if (!keepParent) {
                        finish()
                    }
                }
            }
        } catch (_: Exception) {

        }

        // Falls back to "all" when the extra is absent or null; the tag slug below stays null when
        // absent.
        val tabSlug =
            if (intent.hasExtra("EXTRA_TAB_SLUG")) intent.getStringExtra("EXTRA_TAB_SLUG") ?: "all" else "all"
        val tagSlug = intent.getStringExtra("EXTRA_TAG_SLUG")

        var offerListFragment =
            supportFragmentManager.findFragmentById(R.id.contentFrame) as OfwBaseFragment?
        // A restored screen gets a new list in place of the restored one, whose pages lost their
        // presenters.
        if (offerListFragment == null || savedInstanceState != null) {
            // The class needs a no-arg constructor and must be an OfwBaseFragment, otherwise
            // newInstance or the cast throws.
            val instance = getFragmentClass()!!.newInstance() as OfwBaseFragment
            offerListFragment = instance
            // replace, not add, so that a restored fragment in contentFrame is swapped out instead
            // of stacked under the new one.
            supportFragmentManager.beginTransaction().replace(R.id.contentFrame, offerListFragment).commit()
        }


        // The tab slug becomes the selected tab and the tag slug the pending one.
        DefaultOfwListPagerPresenter(
            VellezoSdk.adRepository,
            offerListFragment,
            this.applicationContext
        ).let {
            it.setSelectedTabSlug(tabSlug)
            it.setPendingTabSlug(tagSlug)
        }

        offerListFragment.setPopupShown(isSplashShown)
    }

    /**
     * The new intent is only read here, not stored with setIntent, so later reads of intent still
     * see the launching one. Deep links, session tags and EXTRA_KEEP_PARENT are not handled on
     * this path.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        try {
            if (intent.hasExtra("ERROR_MESSAGE")) {
                val errorMsg = intent.getStringExtra("ERROR_MESSAGE")
                showErrorMessage(errorMsg ?: "")
            } else if (intent.hasExtra("EXTRA_VIEW_URL")) {
                val viewUrl = intent.getStringExtra("EXTRA_VIEW_URL")

                var title: String? = null
                if (intent.hasExtra("EXTRA_DETAIL_TITLE")) {
                    title = intent.getStringExtra("EXTRA_DETAIL_TITLE")
                }

                if (viewUrl != null) {
                    val instance = VellezoSdk.getReadyInstance()
                    instance?.openUrl(viewUrl, title)
                }
            }
        } catch (_: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        setToolbarTitle(VellezoSdk.title)
    }

    override fun onStop() {
        super.onStop()

        // isFinishing is false when stopping only for background or recreation, so the SDK is
        // released only when this screen goes away for good.
        if (isFinishing) {
            VellezoSdk.release()
        }
    }
}
