/*
 * Holds one ad list row and builds it from JSON. fromJson reads every scalar field with the strict
 * getters and maps categoryName by enum name, so an unknown category name throws too. The three
 * numeric codes go through their enums' fromValue and fall back to UNKNOWN, so an unmatched code
 * never fails the row. The two package-name lists are optional.
 */
package kr.veltefen.naswallkit.obfuscated

import kr.veltefen.naswallkit.define.NasWallAdCategory
import org.json.JSONArray
import org.json.JSONObject

/**
 * One row of an ad list; NasWallController filters the rows and turns them into NasWallAdInfo.
 */
class AdItem(
    val keyId: Int,
    val title: String,
    val subTitle: String,
    val iconImagePath: String,
    val adPrice: String,
    val userPrice: Int,
    val userCurrency: String,
    val categoryName: NasWallAdCategory,
    val linkId: String,
    val actionType: AdActionType,
    val adSubType: AdSubType,
    val trackingType: AdTrackingType,
    val clickId: Boolean,
    val multiClickId: String,
    val packageName: String,
    val deviceId: String,
    val requiredPackageNames: List<String>,
    val excludePackageNames: List<String>,
) {
    /**
     * For example, an actionType of 12 becomes APP_DOWNLOAD, while 7 finds no entry and becomes
     * UNKNOWN.
     */
    companion object {
        /** A missing key or a wrong type throws, so one bad row fails the whole list. */
        fun fromJson(row: JSONObject) = AdItem(
            row.getInt("keyId"),
            row.getString("title"),
            row.getString("subTitle"),
            row.getString("iconImagePath"),
            row.getString("adPrice"),
            row.getInt("userPrice"),
            row.getString("userCurrency"),
            NasWallAdCategory.valueOf(row.getString("categoryName")),
            row.getString("linkId"),
            AdActionType.fromValue(row.getInt("actionType")) ?: AdActionType.UNKNOWN,
            AdSubType.fromValue(row.getInt("adSubType")) ?: AdSubType.UNKNOWN,
            AdTrackingType.fromValue(row.getInt("trackingType")) ?: AdTrackingType.UNKNOWN,
            row.getBoolean("clickId"),
            row.getString("multiClickId"),
            row.getString("packageName"),
            row.getString("deviceId"),
            strings(row.optJSONArray("requiredPackageNames")),
            strings(row.optJSONArray("excludePackageNames")),
        )

        /**
         * An absent key or a non-array value gives an empty list. Otherwise the list keeps the
         * array's order and length, so ["a","b"] gives two entries.
         */
        private fun strings(array: JSONArray?): List<String> =
            if (array == null) emptyList() else List(array.length()) { array.getString(it) }
    }
}
