/*
 * Maps animation resource names to integer resource IDs held in public static fields. The private
 * constructor below leaves static field access as the only way to use the class.
 */
package com.zalsatix.aos;

public final class R$anim {
	/**
	 * The fields are static but not final, so they are not constant expressions. They cannot be
	 * used as switch case labels, and callers read them at run time rather than having the values
	 * inlined.
	 */
	public static int ani_coin_shake = 0x7f01000f;
	public static int ani_cycle = 0x7f010010;
	public static int ani_ggull_bucket = 0x7f010011;
	public static int ani_normal_ticket_box_shake = 0x7f010012;
	public static int ani_shake = 0x7f010013;
	/**
	 * The IDs are not contiguous: ani_shake is 0x7f010013 and the next field is 0x7f010015. Code
	 * must look entries up by field, never by adding one to another ID.
	 */
	public static int ani_slide_from_left = 0x7f010015;
	public static int ani_slide_from_right = 0x7f010016;
	public static int ani_slide_to_left = 0x7f010017;
	public static int ani_slide_to_right = 0x7f010018;
	public static int push_left_in = 0x7f010065;
	public static int push_left_out = 0x7f010066;
	public static int push_right_in = 0x7f010067;
	public static int push_right_out = 0x7f010068;
	public static int transition_popup_enter_enter = 0x7f01007b;
	public static int transition_popup_enter_exit = 0x7f01007c;
	public static int transition_popup_exit_enter = 0x7f01007d;
	public static int transition_popup_exit_exit = 0x7f01007e;
	public static int transition_slide_enter_enter = 0x7f01007f;
	public static int transition_slide_enter_exit = 0x7f010080;
	public static int transition_slide_exit_enter = 0x7f010081;
	public static int transition_slide_exit_exit = 0x7f010082;
	public static int zzallot_slot_item_shake_animation = 0x7f01008a;
	public static int zzallot_slot_item_shake_interporator = 0x7f01008b;

	/**
	 * The private constructor stops instantiation; the class only holds static fields.
	 */
	private R$anim() {}
}
