/*
 * Loads headline news and rotates through the items on a timer, publishing what to show through a
 * state flow. A load fetches on the IO dispatcher and replaces the stored list on the main
 * dispatcher. It then starts a loop on the default dispatcher that emits one item per interval and
 * wraps at the end. A click turns the last item shown into a browser-open state, and changing the
 * interval restarts the loop.
 */
package com.zenvitec.buzzheadlinenews.internal.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvitec.buzzheadlinenews.BuzzHeadlineNewsConfig
import com.zenvitec.buzzheadlinenews.HeadlineNews
import com.zenvitec.buzzheadlinenews.internal.di.DefaultDispatcher
import com.zenvitec.buzzheadlinenews.internal.di.IoDispatcher
import com.zenvitec.buzzheadlinenews.internal.di.MainDispatcher
import com.zenvitec.buzzheadlinenews.internal.domain.GetHeadlineNewsUseCase

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class HeadlineNewsViewModel @Inject constructor(
    private val getHeadlineNewsUseCase: GetHeadlineNewsUseCase,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @DefaultDispatcher private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel() {

    /**
     * Index of the next item to show; it has already moved past the item on screen.
     */
    private var currentIndex = 0
    private var currentNews: HeadlineNews? = null
    private var circulationJob: Job? = null

    private val _state = MutableStateFlow<ViewState>(ViewState.Init)
    val state: StateFlow<ViewState>
        get() = _state

    private var landingOnLockScreen: Boolean = false
    private val newsList: MutableList<HeadlineNews> = arrayListOf()

    sealed class ViewState {
        object Init : ViewState()
        class ShowNews(val headlineNews: HeadlineNews) : ViewState()
        class OpenBrowser(val newsUrl: String, val landingOnLockScreen: Boolean) : ViewState()
        object Error : ViewState()
    }

    /**
     * 8 * 1000 = 8000 ms between items until setNewsIntervalMilliseconds changes it.
     */
    private var intervalMilliseconds: Long = 8 * 1000

    private fun restartCirculation() {
        // With no items the loop must not start, because newsList[currentIndex] and the modulo
        // would both fail on an empty list.
        if (newsList.isEmpty()) {
            return
        }

        stopCirculateHeadlineNews()
        startCirculation()
    }

    private fun startCirculation() {
        circulationJob = viewModelScope.launch(defaultDispatcher) {
            while (true) {
                currentNews = newsList[currentIndex]
                withContext(mainDispatcher) {
                    _state.value = ViewState.ShowNews(currentNews!!)
                }
                // With three items the index runs 0, 1, 2, 0. The loop never ends on its own and
                // stops only when its job is cancelled.
                currentIndex = (currentIndex + 1) % newsList.size
                delay(intervalMilliseconds)
            }
        }
    }

    fun handleClickNewsIntent() {
        // Nothing has been shown yet, so there is no URL to open.
        val currentNews = currentNews ?: return
        _state.value = ViewState.OpenBrowser(currentNews.newsUrl, landingOnLockScreen)
    }

    fun handleInitIntent() {
        _state.value = ViewState.Init
    }

    fun handleLoadIntent(buzzHeadlineNewsConfig: BuzzHeadlineNewsConfig) {
        viewModelScope.launch(ioDispatcher) {
            val headlineList = getHeadlineNewsUseCase(buzzHeadlineNewsConfig)
            // An empty result only switches the state to Error. The current list and any running
            // loop stay in place.
            if (headlineList.isEmpty()) {
                withContext(mainDispatcher) {
                    _state.value = ViewState.Error
                }
                return@launch
            }

            withContext(mainDispatcher) {
                // The old loop is cancelled before the list is cleared and the index reset to 0,
                // so the new loop starts from the first new item.
                stopCirculateHeadlineNews()
                newsList.clear()
                currentIndex = 0
                newsList.addAll(headlineList)
            }
            startCirculation()
        }
    }

    override fun onCleared() {
        super.onCleared()
        stopCirculateHeadlineNews()
    }

    fun setLandingOnLockScreen(landingOnLockScreen: Boolean) {
        this.landingOnLockScreen = landingOnLockScreen
    }

    fun setNewsIntervalMilliseconds(interval: Long) {
        intervalMilliseconds = interval
        // The restart keeps currentIndex, so the next item appears at once and the new gap applies
        // from there.
        restartCirculation()
    }

    fun stopCirculateHeadlineNews() {
        circulationJob?.cancel()
    }

    companion object
}
