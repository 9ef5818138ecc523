/*
 * Exposes five raw resource ids as static ints, each an opaque lookup key.
 */
package com.zalsatix.aos;

public final class R$raw {
	public static int effect_ggul_eject = 2131820573;
	public static int ggultem_ta_da = 2131820576;
	public static int skill_effect_button_1 = 2131820582;
	public static int ta_da_mov = 2131820583;
	public static int tada = 2131820584;

	private R$raw() {}
}
