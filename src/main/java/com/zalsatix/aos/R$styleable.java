/*
 * Pairs arrays of attribute resource ids with int index constants, so a view can read its custom
 * attributes by position. Each int[] names one attribute set, and each Name_attr constant is the
 * zero-based position of one attribute inside the array Name, so an index only has meaning against
 * that same array. The entries in every array rise in value and the index constants follow that
 * order. Inserting, removing or reordering an element therefore shifts every later index, and the
 * constants must change to match. The arrays are mutable public objects shared by all readers, and
 * none of the fields is final.
 */
package com.zalsatix.aos;

public final class R$styleable {
	/**
	 * These seven indices, 0 to 6, point into the seven-element array com_cauly_android_ad_AdView
	 * declared near the end. Static fields are initialised in text order, but the indices are
	 * plain numbers that do not read the array, so declaring them first changes nothing.
	 */
	public static int com_cauly_android_ad_AdView_appcode = 0;
	public static int com_cauly_android_ad_AdView_bannerHeight = 1;
	public static int com_cauly_android_ad_AdView_dynamicReloadInterval = 2;
	public static int com_cauly_android_ad_AdView_effect = 3;
	public static int com_cauly_android_ad_AdView_enableDefaultBannerAd = 4;
	public static int com_cauly_android_ad_AdView_reloadInterval = 5;
	public static int com_cauly_android_ad_AdView_threadPriority = 6;
	/**
	 * These indices, 0 to 5, match the six elements of com_mapps_android_view_AdView further down.
	 * The values restart at 0 for each array rather than continuing from the set above.
	 */
	public static int com_mapps_android_view_AdView_backgroundStretch = 0;
	public static int com_mapps_android_view_AdView_locationType = 1;
	public static int com_mapps_android_view_AdView_mediaCode = 2;
	public static int com_mapps_android_view_AdView_mediaType = 3;
	public static int com_mapps_android_view_AdView_publisherCode = 4;
	public static int com_mapps_android_view_AdView_sectionCode = 5;
	/**
	 * These indices, 0 to 3, cover the four elements of com_mapps_android_view_EndingAdView. For
	 * example, EndingAdView_sCode = 3 selects the last entry, 2130969958.
	 */
	public static int com_mapps_android_view_EndingAdView_mCode = 0;
	public static int com_mapps_android_view_EndingAdView_media_Type = 1;
	public static int com_mapps_android_view_EndingAdView_pCode = 2;
	public static int com_mapps_android_view_EndingAdView_sCode = 3;
	/**
	 * BuggerMenuTextView_text = 0 selects 2130970208 and BuggerMenuTextView_text_color = 1 selects
	 * 2130970270.
	 */
	public static int[] BuggerMenuTextView = new int[] { 2130970208, 2130970270 };
	public static int BuggerMenuTextView_text = 0;
	public static int BuggerMenuTextView_text_color = 1;
	/**
	 * There are nine entries, so the valid indices run from 0 to 8. For example,
	 * CircleProgressView_cpv_progress_value = 8 selects the ninth element, 2130969182, and
	 * cpv_progress_background_color = 0 selects 2130969174.
	 */
	public static int[] CircleProgressView = new int[] { 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182 };
	public static int CircleProgressView_cpv_progress_background_color = 0;
	public static int CircleProgressView_cpv_progress_border_color = 1;
	public static int CircleProgressView_cpv_progress_border_width = 2;
	public static int CircleProgressView_cpv_progress_center_color = 3;
	public static int CircleProgressView_cpv_progress_foreground_color = 4;
	public static int CircleProgressView_cpv_progress_max = 5;
	public static int CircleProgressView_cpv_progress_min = 6;
	public static int CircleProgressView_cpv_progress_thickness = 7;
	public static int CircleProgressView_cpv_progress_value = 8;
	/**
	 * The three indices, 0 to 2, map in order to 2130969018, 2130969019 and 2130969020.
	 */
	public static int[] CircleRectTextView = new int[] { 2130969018, 2130969019, 2130969020 };
	public static int CircleRectTextView_circle_color = 0;
	public static int CircleRectTextView_circle_stroke_color = 1;
	public static int CircleRectTextView_circle_stroke_width = 2;
	/**
	 * This is the largest array, with nineteen entries, so the indices run from 0 to 18.
	 * CircularProgressView_thickness = 18 selects the last element, 2130970276, and
	 * progress_background_color = 13 selects 2130969906.
	 */
	public static int[] CircularProgressView = new int[] { 2130968851, 2130968852, 2130968853, 2130968854, 2130968855, 2130968856, 2130968857, 2130968858, 2130968859, 2130968860, 2130968861, 2130969824, 2130969825, 2130969906, 2130969907, 2130969908, 2130969909, 2130969910, 2130970276 };
	public static int CircularProgressView_ch_cpv_animAutostart = 0;
	public static int CircularProgressView_ch_cpv_animDuration = 1;
	public static int CircularProgressView_ch_cpv_animSteps = 2;
	public static int CircularProgressView_ch_cpv_animSwoopDuration = 3;
	public static int CircularProgressView_ch_cpv_animSyncDuration = 4;
	public static int CircularProgressView_ch_cpv_color = 5;
	public static int CircularProgressView_ch_cpv_indeterminate = 6;
	public static int CircularProgressView_ch_cpv_maxProgress = 7;
	public static int CircularProgressView_ch_cpv_progress = 8;
	public static int CircularProgressView_ch_cpv_startAngle = 9;
	public static int CircularProgressView_ch_cpv_thickness = 10;
	public static int CircularProgressView_outline_color = 11;
	public static int CircularProgressView_outline_thickness = 12;
	public static int CircularProgressView_progress_background_color = 13;
	public static int CircularProgressView_progress_current = 14;
	public static int CircularProgressView_progress_foreground_color = 15;
	public static int CircularProgressView_progress_max = 16;
	public static int CircularProgressView_progress_min = 17;
	public static int CircularProgressView_thickness = 18;
	/**
	 * The single entry, 2130970208, is the same attribute id found at index 0 of
	 * BuggerMenuTextView. Both HeaderView_text and BuggerMenuTextView_text therefore read that one
	 * attribute, each through its own array.
	 */
	public static int[] HeaderView = new int[] { 2130970208 };
	public static int HeaderView_text = 0;
	/**
	 * This one-element array has only one valid index, 0, which selects 2130969591.
	 */
	public static int[] MaskLayout = new int[] { 2130969591 };
	public static int MaskLayout_layout_mask = 0;
	/**
	 * The seven entries are not consecutive ids (2130969458, then 2130969460, and so on), but the
	 * indices 0 to 6 still count positions, not id differences. For example,
	 * P2RRecyclerView_layout_item = 6 selects 2130969581.
	 */
	public static int[] P2RRecyclerView = new int[] { 2130969458, 2130969460, 2130969461, 2130969569, 2130969570, 2130969578, 2130969581 };
	public static int P2RRecyclerView_isParallax = 0;
	public static int P2RRecyclerView_isRefresh = 1;
	public static int P2RRecyclerView_isZoom = 2;
	public static int P2RRecyclerView_layout_empty = 3;
	public static int P2RRecyclerView_layout_footer = 4;
	public static int P2RRecyclerView_layout_header = 5;
	public static int P2RRecyclerView_layout_item = 6;
	/**
	 * The indices 0 to 2 map in order to 2130969947, 2130969948 and 2130969949.
	 */
	public static int[] RectEditTextView = new int[] { 2130969947, 2130969948, 2130969949 };
	public static int RectEditTextView_retv_border_color = 0;
	public static int RectEditTextView_retv_border_radius = 1;
	public static int RectEditTextView_retv_border_width = 2;
	/**
	 * There are four entries with indices 0 to 3. RoundRectTextView_rect_stroke_width = 3 selects
	 * 2130969937.
	 */
	public static int[] RoundRectTextView = new int[] { 2130969934, 2130969935, 2130969936, 2130969937 };
	public static int RoundRectTextView_rect_color = 0;
	public static int RoundRectTextView_rect_radius = 1;
	public static int RoundRectTextView_rect_stroke_color = 2;
	public static int RoundRectTextView_rect_stroke_width = 3;
	/**
	 * There are five entries with indices 0 to 4. UnLockerDragView_drawable_idle = 4 selects
	 * 2130969249, the last element.
	 */
	public static int[] UnLockerDragView = new int[] { 2130969245, 2130969246, 2130969247, 2130969248, 2130969249 };
	public static int UnLockerDragView_drawable_drag_end = 0;
	public static int UnLockerDragView_drawable_drag_start = 1;
	public static int UnLockerDragView_drawable_drop_enter = 2;
	public static int UnLockerDragView_drawable_drop_exit = 3;
	public static int UnLockerDragView_drawable_idle = 4;
	/**
	 * The elements are read through the com_cauly_android_ad_AdView_ indices defined at the top.
	 * For example, index 6 (threadPriority) selects 2130970277.
	 */
	public static int[] com_cauly_android_ad_AdView = new int[] { 2130968655, 2130968705, 2130969259, 2130969264, 2130969271, 2130969943, 2130970277 };
	/**
	 * The elements are read through the com_mapps_android_view_AdView_ indices, 0 to 5. For
	 * example, index 2 (mediaCode) selects 2130969719.
	 */
	public static int[] com_mapps_android_view_AdView = new int[] { 2130968683, 2130969623, 2130969719, 2130969720, 2130969911, 2130969982 };
	/**
	 * The elements are read through the com_mapps_android_view_EndingAdView_ indices, 0 to 3. For
	 * example, index 0 (mCode) selects 2130969643.
	 */
	public static int[] com_mapps_android_view_EndingAdView = new int[] { 2130969643, 2130969721, 2130969828, 2130969958 };

	/**
	 * No code in the class calls this constructor, so the class is reached only through its static
	 * members.
	 */
	private R$styleable() {}
}
