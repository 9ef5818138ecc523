/*
 * Exposes the user's point as LiveData. Construction starts a load, and each loadViewState
 * replaces the previous request. The state is set on the main thread.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvitec.booster.internal.feature.point.domain.FetchPoint
import com.zenvitec.booster.internal.feature.point.domain.Point
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/** The user's point, when the app's config turns points on. */
internal class PointViewModel(
    private val fetchPoint: FetchPoint,
    private val userId: String,
) : ViewModel() {
    sealed class ViewState {
        object NoPointViewState : ViewState()

        data class PointLoadedViewState(val point: Point) : ViewState()
    }

    private val _viewState = MutableLiveData<ViewState>()
    val viewState: LiveData<ViewState> get() = _viewState

    private var disposable: Disposable? = null

    init {
        loadViewState()
    }

    fun loadViewState() {
        // Disposing the earlier request first means only the latest load can set the state.
        disposable?.dispose()
        // Success sets PointLoadedViewState. The error and completion callbacks both set
        // NoPointViewState, so a failed or valueless fetch shows no point.
        disposable = fetchPoint(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _viewState.value = ViewState.PointLoadedViewState(it) },
                { _viewState.value = ViewState.NoPointViewState },
                { _viewState.value = ViewState.NoPointViewState },
            )
    }

    override fun onCleared() {
        disposable?.dispose()
        super.onCleared()
    }
}
