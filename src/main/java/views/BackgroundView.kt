package views

import android.content.Context
import android.widget.FrameLayout

/**
 * The view the offerwall list shows in place of an empty list; DefaultErrorView is the default one.
 */
open class BackgroundView(context: Context) : FrameLayout(context)
