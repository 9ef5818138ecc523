/*
 * Creates LuckyBoxHorizontalFeedFragmentViewModel for ViewModelProvider, passing through the
 * application, the three dispatchers, the feed config and the horizontal feed list it was built
 * with. Every create call for a matching class builds a new instance from these same values.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.luckybox

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.HorizontalFeed
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import kotlinx.coroutines.CoroutineDispatcher

internal class LuckyBoxHorizontalFeedFragmentViewModelFactory(
    private val application: Application,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val luckyBoxFeedConfig: FeedConfig,
    private val horizontalFeeds: List<HorizontalFeed>
) : ViewModelProvider.Factory {
    /**
     * T is erased at runtime, so the cast below cannot be checked. The isAssignableFrom test is
     * what makes it hold.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(LuckyBoxHorizontalFeedFragmentViewModel::class.java)) {
            return LuckyBoxHorizontalFeedFragmentViewModel(
                application,
                mainDispatcher,
                ioDispatcher,
                defaultDispatcher,
                luckyBoxFeedConfig,
                horizontalFeeds
            ) as T
        }
        // Any class the view model cannot be assigned to is rejected with an exception that has no
        // message.
        throw IllegalArgumentException()
    }
}
