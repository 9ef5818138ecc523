/*
 * Maps colour resource names to integer resource IDs in public static fields that share the high
 * 16 bits 0x7f06. Fields appear in ascending ID order, not strictly by name. Each value identifies
 * a colour resource and is not itself a colour, so it must be resolved through the app's resources
 * before drawing. The private constructor keeps the class a holder of static IDs only.
 */
package com.zalsatix.aos;

public final class R$color {
	/**
	 * Each value is a resource ID, not an ARGB colour. Passing 0x7f060037 straight to something
	 * that expects a colour int would treat the ID's bits as the colour instead of the defined
	 * one.
	 */
	public static int alert_box_text = 0x7f060037;
	public static int alert_negative_alert_box = 0x7f060038;
	public static int alert_positive_alert_box = 0x7f060039;
	public static int azure = 0x7f060055;
	public static int azure_light = 0x7f060056;
	public static int baby_blue = 0x7f060057;
	public static int base_background = 0x7f06005c;
	public static int base_font_assist_color = 0x7f06005e;
	public static int base_font_color = 0x7f06005f;
	public static int base_font_dark_color = 0x7f060060;
	public static int base_font_deep_color = 0x7f060061;
	public static int base_line_color = 0x7f060062;
	/**
	 * black is 0x7f060064 and color_black is 0x7f0602e9. They are two separate entries, so
	 * changing one resource does not affect the other.
	 */
	public static int black = 0x7f060064;
	public static int black_10 = 0x7f060065;
	public static int black_alpha_88 = 0x7f060066;
	public static int black_two = 0x7f060067;
	public static int black_two_button = 0x7f060068;
	public static int blue_purple = 0x7f060069;
	public static int blue_purple_two = 0x7f06006a;
	public static int bluegreen = 0x7f06006b;
	public static int blurple = 0x7f06006d;
	public static int bright_yellow = 0x7f060074;
	public static int bruise = 0x7f060079;
	public static int butterscotch = 0x7f0600a8;
	/**
	 * The zenvitec_* entries (0x7f060165, 0x7f060166) sit between butterscotch (0x7f0600a8) and
	 * cerise (0x7f0601b4) because the file follows ascending ID order rather than alphabetical
	 * order.
	 */
	public static int zenvitec_lucky_box = 0x7f060165;
	public static int zenvitec_mission_pack = 0x7f060166;
	public static int cerise = 0x7f0601b4;
	public static int charcoal = 0x7f060294;
	public static int cloudy_blue = 0x7f060295;
	public static int cloudy_blue_five = 0x7f060296;
	public static int cloudy_blue_four = 0x7f060297;
	public static int cloudy_blue_three = 0x7f060298;
	public static int cloudy_blue_two = 0x7f060299;
	public static int clr_pale_blue = 0x7f06029a;
	/**
	 * colorAccent is 0x7f06029b but colorPrimary jumps to 0x7f0602e7. The gap means neighbouring
	 * names do not imply neighbouring IDs.
	 */
	public static int colorAccent = 0x7f06029b;
	public static int colorPrimary = 0x7f0602e7;
	public static int colorPrimaryDark = 0x7f0602e8;
	public static int color_black = 0x7f0602e9;
	public static int color_button_off_white_rect = 0x7f0602eb;
	public static int color_button_pumpkin_orange_rect = 0x7f0602ec;
	public static int color_button_turqoise_rect = 0x7f0602ed;
	/**
	 * The numbered button groups present here are type1, type2, type3, type4 and type7, each with
	 * its own state suffixes. type1 has normal, off and on, while type3 and type4 have only
	 * normal.
	 */
	public static int color_button_type1_normal = 0x7f0602ee;
	public static int color_button_type1_off = 0x7f0602ef;
	public static int color_button_type1_on = 0x7f0602f0;
	public static int color_button_type2_normal = 0x7f0602f1;
	public static int color_button_type2_off = 0x7f0602f2;
	public static int color_button_type3_normal = 0x7f0602f3;
	public static int color_button_type4_normal = 0x7f0602f4;
	public static int color_button_type7_normal = 0x7f0602f5;
	public static int color_button_type7_on = 0x7f0602f6;
	public static int color_button_warm_blue_rect = 0x7f0602f7;
	public static int color_main_bugger_menu = 0x7f0602fe;
	public static int color_red_caution = 0x7f060303;
	public static int common_background = 0x7f06030a;
	public static int common_button_white_normal = 0x7f06030b;
	public static int common_button_white_press = 0x7f06030c;
	public static int common_popup_dialog_btn_normal = 0x7f060318;
	public static int common_popup_dialog_btn_select = 0x7f060319;
	public static int cool_grey = 0x7f06031a;
	public static int coral = 0x7f06031b;
	public static int cornflower = 0x7f06031c;
	public static int cornflower_two = 0x7f06031d;
	public static int dark = 0x7f06031f;
	public static int dark_green_blue = 0x7f060320;
	public static int dark_peach = 0x7f060321;
	public static int deep_orange = 0x7f060324;
	public static int deep_turquoise = 0x7f060325;
	public static int egg_shell = 0x7f060353;
	public static int empty_list_background = 0x7f060354;
	public static int empty_list_text = 0x7f060355;
	public static int error_list_background = 0x7f060358;
	public static int error_list_text = 0x7f060359;
	public static int faq_clr_pale_blue = 0x7f06035e;
	public static int french_blue = 0x7f06036d;
	public static int iris = 0x7f0603ae;
	public static int last_login_provider_background = 0x7f0603af;
	public static int light_beige = 0x7f0603b1;
	public static int light_blue_grey = 0x7f0603b3;
	public static int light_gold = 0x7f0603b4;
	public static int light_gold_three = 0x7f0603b5;
	public static int light_gold_two = 0x7f0603b6;
	public static int light_gray = 0x7f0603b7;
	public static int light_peach = 0x7f0603b8;
	public static int light_pink = 0x7f0603b9;
	public static int light_red = 0x7f0603ba;
	public static int light_teal = 0x7f0603bb;
	public static int light_teal_three = 0x7f0603bc;
	public static int light_teal_two = 0x7f0603bd;
	public static int light_watermelon = 0x7f0603be;
	public static int macaroni_and_cheese = 0x7f060579;
	public static int mango = 0x7f06057a;
	public static int melon = 0x7f06065b;
	public static int ocean_green = 0x7f0606aa;
	public static int off_white = 0x7f0606ab;
	public static int orange = 0x7f0606ac;
	public static int orange_light = 0x7f0606ad;
	public static int orange_two = 0x7f0606ae;
	public static int orangeish = 0x7f0606af;
	public static int pale = 0x7f0606b0;
	public static int pale_grey = 0x7f0606b1;
	public static int pale_grey_eight = 0x7f0606b2;
	public static int pale_grey_five = 0x7f0606b3;
	public static int pale_grey_four = 0x7f0606b4;
	public static int pale_grey_seven = 0x7f0606b5;
	public static int pale_grey_six = 0x7f0606b6;
	public static int pale_grey_three = 0x7f0606b7;
	public static int pale_grey_two = 0x7f0606b8;
	public static int pale_lilac = 0x7f0606b9;
	public static int peach = 0x7f0606ba;
	public static int perrywinkle = 0x7f0606bb;
	public static int pumpkin_orange = 0x7f0606c7;
	public static int quest_multiple_background = 0x7f0606c8;
	public static int quest_single_background = 0x7f0606c9;
	public static int rosa = 0x7f060767;
	public static int sandy_yellow = 0x7f060768;
	public static int section_grey = 0x7f060785;
	public static int sky_blue = 0x7f060789;
	public static int steel = 0x7f06078a;
	public static int sun_yellow_two = 0x7f06078b;
	public static int sunset_orange = 0x7f06078c;
	public static int teal_blue = 0x7f06079c;
	/**
	 * theme_000000 (0x7f06079d) and theme_00000000 (0x7f06079e) are separate entries with adjacent
	 * IDs. The field chosen selects the resource.
	 */
	public static int theme_000000 = 0x7f06079d;
	public static int theme_00000000 = 0x7f06079e;
	public static int turquoise = 0x7f0607e2;
	public static int warm_blue = 0x7f0607e3;
	public static int warm_blue_purple = 0x7f0607e4;
	public static int watermelon = 0x7f0607e5;
	public static int white = 0x7f0607e6;
	public static int white_two = 0x7f0607e7;
	public static int yellow_tan = 0x7f0607ea;
	/**
	 * This is the highest ID in the file, 0x7f0607eb, and it ends the ascending sequence.
	 */
	public static int zzallot_button_1_on_color = 0x7f0607eb;

	/**
	 * The private constructor blocks instantiation; the class is used only through its static
	 * fields.
	 */
	private R$color() {}
}
