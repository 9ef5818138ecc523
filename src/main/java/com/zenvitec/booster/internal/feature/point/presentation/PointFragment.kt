/*
 * Shows the user's point balance card, but only after an asynchronous login check reports a
 * logged-in user. On that path the fragment is injected from the user component, the view model is
 * built from the injected factory, and its view state is rendered into amount, unit and
 * description text; a no-point state hides the whole view. Hosts refresh through loadViewState,
 * which onResume also calls, and these calls do nothing while the view model is still null.
 * Subscriptions are cleared with each view and disposed with the fragment.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import com.zenvitec.booster.databinding.BstPointFragmentBinding
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.user.di.UserScope
import com.zenvitec.booster.internal.feature.userevent.UserEventTracker
import com.zenvitec.booster.internal.feature.userevent.UserEventType
import com.zenvitec.booster.internal.library.imageloader.ImageLoader
import javax.inject.Inject

@UserScope
class PointFragment : Fragment() {
    @Inject
    internal lateinit var imageLoader: ImageLoader

    /**
     * Created in onCreate; cleared in onDestroyView and disposed only in onDestroy, so one
     * container serves every view the fragment creates.
     */
    private lateinit var compositeDisposable: CompositeDisposable

    /**
     * Stays null until the login check succeeds, so every ?. call on it is a no-op before that.
     */
    private var viewModel: PointViewModel? = null

    @Inject
    internal lateinit var viewModelFactory: PointViewModelFactory
    private var binding: BstPointFragmentBinding? = null

    /**
     * Throws when read after onDestroyView, which sets binding to null, or before onCreateView.
     */
    private val requireBinding: BstPointFragmentBinding
        get() = binding!!

    /**
     * Entry point for the host activity's pull-to-refresh as well as onResume.
     */
    fun loadViewState() {
        viewModel?.loadViewState()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = BstPointFragmentBinding.inflate(inflater, container, false)
        // The check runs on the IO scheduler and reports on the main thread, because the callbacks
        // touch views.
        val disposable = BuzzBooster.isUserLoggedIn()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isLoggedIn ->
                if (isLoggedIn) {
                    // Must run before the next line, which reads the lateinit viewModelFactory.
                    BuzzBooster.userComponent?.inject(this@PointFragment)
                    // ViewModelProvider scoped to this fragment returns the same PointViewModel
                    // instance across configuration changes.
                    viewModel = ViewModelProvider(this@PointFragment, viewModelFactory).get(PointViewModel::class.java)
                    showPointViews()
                    observeViewState()
                    UserEventTracker.track(UserEventType.POINT_VIEW_SHOW)
                } else {
                    // Hides only pointLayout, unlike the no-point state, which hides the whole
                    // root.
                    requireBinding.pointLayout.visibility = View.GONE
                }
            }, {
                // Errors while checking the login state are ignored.
            })
        // If the view is destroyed before the result arrives, clearing the container disposes this
        // subscription and the callback never touches the null binding.
        compositeDisposable.add(disposable)
        return requireBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear is used instead of dispose, because a disposed container would immediately dispose
        // the subscription added by the next onCreateView.
        compositeDisposable.clear()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        loadViewState()
    }

    private fun showPointViews() {
        requireBinding.pointLayout.visibility = View.VISIBLE

        // Defaults to true only when there are no arguments, e.g. a fragment built with
        // PointFragment(); a bundle without the key yields false from getBoolean.
        val enableGoToHistoryView = arguments?.getBoolean("EnableGoToHistoryView") ?: true
        if (enableGoToHistoryView) {
            // Only ever made visible here; when the flag is false the icon keeps its layout
            // visibility.
            requireBinding.goToHistoryImageView.visibility = View.VISIBLE
        }
    }

    private fun observeViewState() {
        viewModel?.let { viewModel ->
            val viewState = viewModel.viewState
            // Tied to viewLifecycleOwner, so the observer is removed with the view and never
            // renders into a null binding.
            viewState.observe(
                viewLifecycleOwner,
            ) { renderViewState(it) }
        }
    }

    private fun renderViewState(viewState: PointViewModel.ViewState) {
        when (viewState) {
            is PointViewModel.ViewState.NoPointViewState -> {
                requireBinding.run {
                    root.visibility = View.GONE
                }
            }

            is PointViewModel.ViewState.PointLoadedViewState -> {
                requireBinding.run {
                    val point = viewState.point

                    // Uses plain toString, so the amount is shown without grouping separators.
                    pointAmountTextView.text = point.amount.toString()
                    pointUnitTextView.text = point.unit

                    root.visibility = View.VISIBLE

                    descriptionTextView.text = point.description
                }
            }
        }
    }

    companion object {
        const val TAG: String = "PointFragment"

        @JvmStatic
        fun newInstance(enableGoToHistoryView: Boolean): PointFragment {
            val pointFragment = PointFragment()
            val bundle = Bundle()
            bundle.putBoolean("EnableGoToHistoryView", enableGoToHistoryView)
            pointFragment.arguments = bundle
            return pointFragment
        }
    }
}
