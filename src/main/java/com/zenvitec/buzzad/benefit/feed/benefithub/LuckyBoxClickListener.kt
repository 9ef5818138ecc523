/*
 * Click callback that runs LuckyBoxClickHandler for its entry in a new coroutine.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model.LuckyBoxEntry
import kotlinx.coroutines.launch

internal class LuckyBoxClickListener(
    private val fragment: BenefitHubFragment,
    private val entry: LuckyBoxEntry
) : (View) -> Unit {
    override fun invoke(v: View) {
        // Launching in the view lifecycle scope cancels the handler's suspend work when the
        // fragment's view is destroyed.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            LuckyBoxClickHandler(fragment, entry).run()
        }
    }
}
