/*
 * Base class for reward intro views: subclasses implement showReward, and owners set
 * onPrepareViewHide to learn when the view has hidden itself.
 */
package co.vellezo.offerwall.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class PrepareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    open var onPrepareViewHide: (() -> Unit)? = null

    abstract fun showReward(rewardName: String?, extra: String?, amount: Int)
}
