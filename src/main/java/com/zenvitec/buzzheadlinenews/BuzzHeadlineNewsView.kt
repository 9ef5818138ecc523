package com.zenvitec.buzzheadlinenews

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.zenvitec.buzzheadlinenews.internal.di.DaggerBuzzHeadlineNewsComponent
import com.zenvitec.buzzheadlinenews.internal.presentation.HeadlineNewsViewModel
import com.zenvitec.buzzheadlinenews.internal.presentation.HeadlineNewsViewModel.ViewState
import com.zenvitec.buzzscreen.sdk.BuzzScreen
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The headline strip: shows the headline its view model is on and opens that headline's page
 * when tapped. Placed in the lock screen's layout, it loads the headlines of the lock screen's
 * unit, for its device and advertising id, once it is first attached.
 */
class BuzzHeadlineNewsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    @Inject
    internal lateinit var viewModel: HeadlineNewsViewModel

    private var stateJob: Job? = null
    private var loaded = false

    init {
        DaggerBuzzHeadlineNewsComponent.create().inject(this)
        setOnClickListener { viewModel.handleClickNewsIntent() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        stateJob = CoroutineScope(Dispatchers.Main).launch {
            viewModel.state.collect { render(it) }
        }
        if (!loaded) loadHeadlines()
    }

    private fun loadHeadlines() {
        val screen = runCatching { BuzzScreen.getInstance() }.getOrNull() ?: return
        loaded = true
        // The advertising id is read off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            viewModel.handleLoadIntent(
                BuzzHeadlineNewsConfig(screen.appKey, screen.unitId, screen.userProfile.userDeviceId.toString(), screen.advertisingIdManager.adid),
            )
        }
    }

    override fun onDetachedFromWindow() {
        stateJob?.cancel()
        viewModel.stopCirculateHeadlineNews()
        super.onDetachedFromWindow()
    }

    private fun render(state: ViewState) {
        when (state) {
            is ViewState.ShowNews -> text = state.headlineNews.title
            is ViewState.OpenBrowser -> {
                context.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse(state.newsUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                )
                viewModel.handleInitIntent()
            }
            ViewState.Error, ViewState.Init -> Unit
        }
    }
}
