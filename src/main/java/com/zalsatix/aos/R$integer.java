/*
 * Holds the IDs of three integer resources. The integer values themselves must be read from the
 * resources by these IDs, since the fields carry only the IDs.
 */
package com.zalsatix.aos;

public final class R$integer {
	public static int duration_activity_translate = 0x7f0a000f;
	public static int duration_loading_indicator_frame = 0x7f0a0010;
	public static int interval_millis_lock_screen_alarm = 0x7f0a0018;

	private R$integer() {}
}
