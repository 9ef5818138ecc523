/*
 * Holds five nullable values (a channel name, two drawable resource IDs, a text and a title) that
 * cannot change after creation. Both constructors are private, so instances come only from
 * Builder. Its chained setters record values, and build() hands the builder to the secondary
 * constructor. Any value never set stays null.
 */
package com.zenvitec.buzzad.benefit.roulette

import androidx.annotation.DrawableRes

class RouletteNotificationServiceConfig private constructor(
    val channelName: String?,
    @DrawableRes val largeIconResourceId: Int?,
    @DrawableRes val smallIconResourceId: Int?,
    val text: String?,
    val title: String?,
) {
    /**
     * Reads the builder's properties once, so the new instance keeps the values they had at this
     * call.
     */
    private constructor(builder: Builder) : this(
        channelName = builder.channelName,
        largeIconResourceId = builder.largeIconResourceId,
        smallIconResourceId = builder.smallIconResourceId,
        text = builder.text,
        title = builder.title,
    )

    class Builder {
        var channelName: String? = null
            private set

        @DrawableRes
        var largeIconResourceId: Int? = null
            private set

        @DrawableRes
        var smallIconResourceId: Int? = null
            private set

        var text: String? = null
            private set

        var title: String? = null
            private set

        // Each setter returns the same Builder through apply, so calls can be chained before
        // build().
        fun channelName(channelName: String) = apply {
            this.channelName = channelName
        }

        fun largeIconResourceId(@DrawableRes largeIconResourceId: Int) = apply {
            this.largeIconResourceId = largeIconResourceId
        }

        fun smallIconResourceId(@DrawableRes largeIconResourceId: Int) = apply {
            this.smallIconResourceId = largeIconResourceId
        }

        fun text(text: String) = apply {
            this.text = text
        }

        fun title(title: String) = apply {
            this.title = title
        }

        fun build() = RouletteNotificationServiceConfig(this)
    }
}
