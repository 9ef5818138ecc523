/*
 * Holds the integer resource IDs of five array resources as static fields, in a class that cannot
 * be instantiated.
 */
package com.zalsatix.aos;

public final class R$array {
	public static int affiliate_types = 0x7f030000;
	public static int bug_idea_report_types = 0x7f030003;
	public static int lockscreen_snooze = 0x7f030004;
	public static int spinner_calendar = 0x7f030005;
	public static int spinner_gender = 0x7f030006;

	private R$array() {}
}
