/*
 * Builds a vertical LinearLayout, then loads the first page of the user's redemptions on the io
 * scheduler and lists them on the main thread, one TextView each. The user comes from
 * userComponent, set by BuzzBooster.userComponent's inject; without it nothing loads. An empty
 * result and a failed request both show the empty-history text.
 */
package com.zenvitec.booster.internal.feature.point.presentation

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvitec.booster.R
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.point.domain.FetchPointRedemptionHistories
import com.zenvitec.booster.internal.feature.point.domain.PointRedemptionHistory
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The user's point redemptions, newest page first, one row each. */
class PointRedemptionHistoryFragment : Fragment() {
    internal var userComponent: UserComponent? = null
    private var listView: LinearLayout? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        BuzzBooster.userComponent?.inject(this)
        return LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            listView = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadViewState()
    }

    /**
     * Public so a host can refresh it. Each call adds a new request, and only page FIRST_PAGE is
     * ever asked for.
     */
    fun loadViewState() {
        val component = userComponent ?: return
        disposables.add(
            FetchPointRedemptionHistories(component.pointRepository)(component.userId, FIRST_PAGE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { show(emptyList()) }),
        )
    }

    private fun show(histories: List<PointRedemptionHistory>) {
        // Requests outlive the view until onDestroy, so a result that arrives after onDestroyView
        // finds listView null and is dropped.
        val list = listView ?: return
        list.removeAllViews()
        if (histories.isEmpty()) {
            list.addView(TextView(list.context).apply { setText(R.string.bst_point_history_empty) })
            return
        }
        // Uses the device's short date format for its locale and settings.
        val dateFormat = DateFormat.getDateFormat(list.context)
        histories.forEach { history ->
            list.addView(
                TextView(list.context).apply {
                    // Example: title "Coffee" with pointAmount 500 gives "Coffee -500" on the
                    // first line, followed by the description and the date.
                    text = "${history.title} -${history.pointAmount}\n${history.description} ${dateFormat.format(history.date)}"
                },
            )
        }
    }

    override fun onDestroyView() {
        // Releases the destroyed layout; a later onCreateView sets a new one.
        listView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }

    companion object {
        private const val FIRST_PAGE = 1
    }
}
