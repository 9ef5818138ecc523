/*
 * Gson writes each level as its lowercase SerializedName; for example, ERROR goes out as "error".
 */
package com.zenvitec.booster.internal.library.sentrylight.dto

import com.google.gson.annotations.SerializedName

/** How grave a reported event is. */
enum class SentryEventLevel {
    @SerializedName("fatal") FATAL,
    @SerializedName("error") ERROR,
    @SerializedName("warning") WARNING,
    @SerializedName("info") INFO,
    @SerializedName("debug") DEBUG,
}
