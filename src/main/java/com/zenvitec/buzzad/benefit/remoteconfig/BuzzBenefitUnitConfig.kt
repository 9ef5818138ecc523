/*
 * Models one benefit unit's remote layout as a unit id plus a tree of view components parsed from
 * Gson JsonObjects. jsonObjectToModel reads "type" and "data" and builds the matching subtype. For
 * a benefit hub, it recurses into the highlight and feed sections. Parse failures never escape it:
 * they are logged through BuzzLog and become Unknown or a null field.
 */
package com.zenvitec.buzzad.benefit.remoteconfig

import com.zenvitec.lib.BuzzLog
import com.google.gson.JsonObject

data class BuzzBenefitUnitConfig(
    val unitId: String,
    val viewComponent: ViewComponent
) {
    sealed class ViewComponent {
        data class Carousel(
            val title: String,
            val unitId: String
        ) : ViewComponent()

        data class Grid(
            val title: String,
            val unitId: String,
            val ctaLabelBackgroundColor: String?
        ) : ViewComponent()

        data class Feed(val title: String) : ViewComponent()

        data class MiniCarousel(
            val title: String,
            val unitId: String,
            val ctaLabelBackgroundColor: String?
        ) : ViewComponent()

        data class BenefitHub(
            val highlightAdSection: List<ViewComponent>?,
            val feedSection: Feed?
        ) : ViewComponent()

        object Unknown : ViewComponent()

        companion object {
            const val TAG = "RemoteUnitConfig.ViewComponent"
            /**
             * Expects {"type": ..., "data": {...}}. A missing type, a missing or non-object data,
             * or an unrecognized type string all yield Unknown.
             */
            fun jsonObjectToModel(viewComponentJsonObject: JsonObject): ViewComponent {
                try {
                    val type = viewComponentJsonObject.get("type").asString
                    val dataJsonObject =
                        viewComponentJsonObject.get("data").asJsonObject
                    return when (type) {
                        "benefithub" -> {
                            // An entry that is an object but malformed parses to Unknown inside
                            // the list. A missing or non-array section, or an entry that is not an
                            // object, makes the whole list null.
                            val highlightAdSection = try {
                                dataJsonObject.get("highlight_section")
                                    .asJsonArray.map { jsonObjectToModel(it.asJsonObject) }
                            } catch (e: Exception) {
                                BuzzLog.e(TAG, "Failed to parse highlight_section", e)
                                null
                            }
                            // The cast keeps only a Feed, so a "carousel" section or one that
                            // parsed to Unknown gives null without a log entry.
                            val feedSection: Feed? = try {
                                jsonObjectToModel(
                                    dataJsonObject.get("feed_section").asJsonObject
                                ) as? Feed
                            } catch (e: Exception) {
                                BuzzLog.e(TAG, "Failed to parse feed_section", e)
                                null
                            }

                            // Built even when both sections are null, so such a hub still counts
                            // as BenefitHub rather than Unknown.
                            return BenefitHub(
                                highlightAdSection = highlightAdSection,
                                feedSection = feedSection
                            )
                        }

                        "carousel" -> {
                            // title and unit_id are required; if either is absent or cannot be
                            // read as a string, the outer catch returns Unknown.
                            val title = dataJsonObject.get("title").asString
                            val unitId = dataJsonObject.get("unit_id").asString
                            return Carousel(title, unitId)
                        }

                        "mini_carousel" -> {
                            val title = dataJsonObject.get("title").asString
                            val unitId = dataJsonObject.get("unit_id").asString
                            // The color is optional: a missing or unreadable value becomes null
                            // with no log entry.
                            val ctaLabelBackgroundColor = try {
                                dataJsonObject.get("cta_label_background_color").asString
                            } catch (e: Exception) {
                                null
                            }
                            return MiniCarousel(title, unitId, ctaLabelBackgroundColor)
                        }

                        "feed" -> {
                            val title = dataJsonObject.get("title").asString
                            return Feed(title)
                        }

                        "grid" -> {
                            val title = dataJsonObject.get("title").asString
                            val unitId = dataJsonObject.get("unit_id").asString
                            // Optional in the same way as for mini_carousel.
                            val ctaLabelBackgroundColor = try {
                                dataJsonObject.get("cta_label_background_color").asString
                            } catch (e: Exception) {
                                null
                            }

                            return Grid(title, unitId, ctaLabelBackgroundColor)
                        }

                        else -> Unknown
                    }
                } catch (e: Exception) {
                    BuzzLog.e(TAG, "Failed to parse ViewComponent", e)
                    return Unknown
                }
            }
        }
    }
}
