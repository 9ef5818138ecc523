/*
 * Lists integer IDs for attribute resources as public static fields. Every value shares the high
 * 16 bits 0x7f04, so entries differ only in their low 16 bits. Fields are ordered by ascending ID,
 * and the private constructor leaves static access as the only use.
 */
package com.zalsatix.aos;

public final class R$attr {

	public static int appcode = 0x7f04004f;

	public static int backgroundStretch = 0x7f04006b;

	public static int bannerHeight = 0x7f040081;

	public static int circle_color = 0x7f0401ba;

	public static int circle_stroke_color = 0x7f0401bb;

	public static int circle_stroke_width = 0x7f0401bc;

	/**
	 * The cpv_progress_* group is nine consecutive IDs, 0x7f040256 through 0x7f04025e. It is
	 * separate from the five progress_* IDs, 0x7f040532 through 0x7f040536, so the two prefixes
	 * name different attributes even where the suffix matches.
	 */
	public static int cpv_progress_background_color = 0x7f040256;

	public static int cpv_progress_border_color = 0x7f040257;

	public static int cpv_progress_border_width = 0x7f040258;

	public static int cpv_progress_center_color = 0x7f040259;

	public static int cpv_progress_foreground_color = 0x7f04025a;

	public static int cpv_progress_max = 0x7f04025b;

	public static int cpv_progress_min = 0x7f04025c;

	public static int cpv_progress_thickness = 0x7f04025d;

	public static int cpv_progress_value = 0x7f04025e;

	/**
	 * The five drawable_* IDs run consecutively from 0x7f04029d to 0x7f0402a1, in the same order
	 * as their names.
	 */
	public static int drawable_drag_end = 0x7f04029d;

	public static int drawable_drag_start = 0x7f04029e;

	public static int drawable_drop_enter = 0x7f04029f;

	public static int drawable_drop_exit = 0x7f0402a0;

	public static int drawable_idle = 0x7f0402a1;

	public static int dynamicReloadInterval = 0x7f0402ab;

	public static int effect = 0x7f0402b0;

	public static int enableDefaultBannerAd = 0x7f0402b7;

	public static int isParallax = 0x7f040372;

	public static int isRefresh = 0x7f040374;

	public static int isZoom = 0x7f040375;

	public static int layout_empty = 0x7f0403e1;

	public static int layout_footer = 0x7f0403e2;

	public static int layout_header = 0x7f0403ea;

	public static int layout_item = 0x7f0403ed;

	public static int layout_mask = 0x7f0403f7;

	public static int locationType = 0x7f040417;

	public static int mCode = 0x7f04042b;

	public static int mediaCode = 0x7f040477;

	/**
	 * mediaType (0x7f040478) and media_Type (0x7f040479) are distinct entries. Using one in place
	 * of the other refers to a different attribute.
	 */
	public static int mediaType = 0x7f040478;

	public static int media_Type = 0x7f040479;

	public static int outline_color = 0x7f0404e0;

	public static int outline_thickness = 0x7f0404e1;

	public static int pCode = 0x7f0404e4;

	public static int progress_background_color = 0x7f040532;

	public static int progress_current = 0x7f040533;

	public static int progress_foreground_color = 0x7f040534;

	public static int progress_max = 0x7f040535;

	public static int progress_min = 0x7f040536;

	public static int publisherCode = 0x7f040537;

	public static int rect_color = 0x7f04054e;

	public static int rect_radius = 0x7f04054f;

	public static int rect_stroke_color = 0x7f040550;

	public static int rect_stroke_width = 0x7f040551;

	public static int reloadInterval = 0x7f040557;

	public static int retv_border_color = 0x7f04055b;

	public static int retv_border_radius = 0x7f04055c;

	public static int retv_border_width = 0x7f04055d;

	public static int sCode = 0x7f040566;

	public static int sectionCode = 0x7f04057e;

	public static int text = 0x7f040660;

	public static int text_color = 0x7f04069e;

	public static int thickness = 0x7f0406a4;

	public static int threadPriority = 0x7f0406a5;

	/**
	 * The private constructor prevents instances; every member is static.
	 */
	private R$attr() {}
}
