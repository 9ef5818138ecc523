/*
 * Describes one ad with display fields, a category and an internal record. It also provides a
 * fixed sample instance and a formatted reward string.
 */
package kr.veltefen.naswallkit.define

import java.text.NumberFormat
import java.util.Locale

class NasWallAdInfo(
	val id					: Int,
	val title				: String,
	val missionText			: String,
	val iconUrl				: String,
	val adPrice				: String,
	val rewardPrice			: Int,
	val rewardUnit				: String,
	val category				: NasWallAdCategory,
	val __internal			: NasWallAdInfoInternal,
) {
	companion object {
		/**
		 * Returns a fixed instance for previews. Its internal record holds empty strings, zeros
		 * and false.
		 */
		@JvmStatic
		fun sampleForPreview() = NasWallAdInfo(9767, "샘플앱(레벨27달성)", "다운로드 후 실행하세요.", "https://images.example/icon/20210827164652912083398_1630050415.png", "무료", 3500, "원"
            , NasWallAdCategory.APP
            , NasWallAdInfoInternal("", 12, 0, 0, false, "", "", "")
        )
	}
	/**
	 * Uses Locale.US grouping, so a rewardPrice of 3500 with unit "원" yields "3,500원".
	 */
	@JvmName("rewardText")
	fun rewardText() = "${NumberFormat.getNumberInstance(Locale.US).format(rewardPrice)}$rewardUnit"
}
