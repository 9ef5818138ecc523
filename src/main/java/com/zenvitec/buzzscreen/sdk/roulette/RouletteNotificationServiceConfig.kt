/*
 * Immutable set of notification settings for the roulette, every one of them nullable. It can only
 * be created through Builder, whose methods each set one value and return the builder for
 * chaining. Any value never set stays null in the built config.
 */
package com.zenvitec.buzzscreen.sdk.roulette

import androidx.annotation.DrawableRes

class RouletteNotificationServiceConfig private constructor(
    val channelName: String?,
    @DrawableRes val largeIconResourceId: Int?,
    @DrawableRes val smallIconResourceId: Int?,
    val text: String?,
    val title: String?
) {
    /**
     * Copies the builder's values at build time, so later builder calls do not change a config
     * that was already built.
     */
    private constructor(builder: Builder) : this(
        builder.channelName,
        builder.largeIconResourceId,
        builder.smallIconResourceId,
        builder.text,
        builder.title
    )

    /**
     * Properties can be read from outside but changed only through the chained methods below.
     */
    class Builder {
        var channelName: String? = null
            private set
        var largeIconResourceId: Int? = null
            private set
        var smallIconResourceId: Int? = null
            private set
        var text: String? = null
            private set
        var title: String? = null
            private set

        fun channelName(channelName: String) = apply { this.channelName = channelName }
        fun largeIconResourceId(@DrawableRes largeIconResourceId: Int) = apply { this.largeIconResourceId = largeIconResourceId }
        fun smallIconResourceId(@DrawableRes largeIconResourceId: Int) = apply { this.smallIconResourceId = largeIconResourceId }
        fun text(text: String) = apply { this.text = text }
        fun title(title: String) = apply { this.title = title }
        // Can be called with nothing set, which gives a config with every field null.
        fun build(): RouletteNotificationServiceConfig = RouletteNotificationServiceConfig(this)
    }
}
