package co.vellezo.offerwall.ui

import android.content.Context
import android.view.LayoutInflater
import views.BackgroundView
import co.vellezo.offerwall.R

/**
 * Generic error screen that shows the vellezo_view_error layout over the background view.
 */
class DefaultErrorView(context: Context) : BackgroundView(context) {
    init {
        addView(LayoutInflater.from(context).inflate(R.layout.vellezo_view_error, null))
    }
}
