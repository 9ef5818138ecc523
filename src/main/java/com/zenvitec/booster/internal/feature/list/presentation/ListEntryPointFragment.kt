/*
 * Builds a plain vertical LinearLayout, then in onViewCreated fetches the user's entries on the io
 * scheduler and fills the layout on the main thread. Its data comes through userComponent, which
 * BuzzBooster.userComponent injects. With no signed-in user nothing is fetched and the list stays
 * empty. A tap hands the entry's campaign id, deeplink and destination to ActivityNavigator.
 */
package com.zenvitec.booster.internal.feature.list.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenvitec.booster.external.BuzzBooster
import com.zenvitec.booster.internal.feature.list.domain.FetchListEntryPoints
import com.zenvitec.booster.internal.feature.list.domain.ListEntryPoint
import com.zenvitec.booster.internal.feature.user.di.UserComponent
import com.zenvitec.booster.internal.library.android.ActivityNavigator
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/** The home's campaign list: one row an entry, each opening its campaign, link or screen. */
internal class ListEntryPointFragment : Fragment() {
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
        val component = userComponent ?: return
        // A failed fetch shows an empty list, which also clears any rows from an earlier load.
        disposables.add(
            FetchListEntryPoints(component.listEntryPointRepository)(component.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ show(it) }, { show(emptyList()) }),
        )
    }

    private fun show(entryPoints: List<ListEntryPoint>) {
        // disposables are only disposed in onDestroy, so a result can arrive after onDestroyView
        // has nulled listView. Such a result is dropped.
        val list = listView ?: return
        list.removeAllViews()
        entryPoints.forEach { entryPoint ->
            list.addView(
                TextView(list.context).apply {
                    // Two lines per row: a label "New" and a name "Quiz" give "New\nQuiz". iconUrl
                    // is not shown.
                    text = "${entryPoint.label}\n${entryPoint.name}"
                    setOnClickListener { open(entryPoint) }
                },
            )
        }
    }

    private fun open(entryPoint: ListEntryPoint) {
        // The lambda answers ActivityNavigator's key lookups from this entry, and any other key
        // gets null.
        ActivityNavigator(requireContext()).navigate(requireContext(), { key ->
            when (key) {
                ActivityNavigator.CAMPAIGN_ID_KEY -> entryPoint.campaignId
                ActivityNavigator.DEEPLINK_KEY -> entryPoint.deeplink
                ActivityNavigator.DESTINATION_KEY -> entryPoint.destination
                else -> null
            }
        })
    }

    override fun onDestroyView() {
        // Dropping the view reference lets the destroyed layout be collected while the fragment
        // lives on.
        listView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
