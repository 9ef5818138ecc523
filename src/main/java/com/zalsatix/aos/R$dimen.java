/*
 * Maps dimension resource names to integer resource IDs in public static fields sharing the high
 * 16 bits 0x7f07, listed in ascending ID order. Several families of eleven numbered entries
 * (position_0 to position_10) are sorted by name as text, so their numeric suffix does not match
 * their offset in ID. Each value must be resolved through the resources to get an actual size.
 */
package com.zalsatix.aos;

public final class R$dimen {
	/**
	 * bhb_list_padding_end (0x7f070078) comes before _start (0x7f070079) because ordering is by
	 * ID, which here matches the text order of the names.
	 */
	public static int bhb_list_padding_end = 0x7f070078;
	public static int bhb_list_padding_start = 0x7f070079;
	public static int convenience_header_height = 0x7f07013d;
	public static int game_ticket_ads_popup_position_base = 0x7f07017e;
	/**
	 * The ggullet_* entries occupy six consecutive IDs, 0x7f07017f to 0x7f070184, followed by the
	 * three ggultem_list_* IDs. The two prefixes are distinct groups despite their similar
	 * spelling.
	 */
	public static int ggullet_action_button_size = 0x7f07017f;
	public static int ggullet_container_height = 0x7f070180;
	public static int ggullet_container_width = 0x7f070181;
	public static int ggullet_pan_pointer_top = 0x7f070182;
	public static int ggullet_pan_size = 0x7f070183;
	public static int ggullet_pan_size_bottom = 0x7f070184;
	public static int ggultem_list_margin = 0x7f070185;
	public static int ggultem_list_subtitle = 0x7f070186;
	public static int ggultem_list_title = 0x7f070187;
	public static int intro_permission_view_end_margin = 0x7f0701bd;
	public static int intro_permission_view_start_margin = 0x7f0701be;
	/**
	 * The jackpot_exchange_* entries form eleven consecutive IDs, 0x7f0701c2 to 0x7f0701cc. The
	 * field name, not its position in the block, selects the dimension.
	 */
	public static int jackpot_exchange_description_image_top = 0x7f0701c2;
	public static int jackpot_exchange_description_text_top = 0x7f0701c3;
	public static int jackpot_exchange_exchange_text_size = 0x7f0701c4;
	public static int jackpot_exchange_ticket_box_height = 0x7f0701c5;
	public static int jackpot_exchange_ticket_box_text_size = 0x7f0701c6;
	public static int jackpot_exchange_ticket_box_top = 0x7f0701c7;
	public static int jackpot_exchange_ticket_count_container_content_bottom_text_top_margin = 0x7f0701c8;
	public static int jackpot_exchange_ticket_count_container_content_top_text_height = 0x7f0701c9;
	public static int jackpot_exchange_ticket_count_container_height = 0x7f0701ca;
	public static int jackpot_exchange_ticket_count_container_top_margin = 0x7f0701cb;
	public static int jackpot_exchange_title_text_top = 0x7f0701cc;
	public static int join_main_content_banner_top_margin = 0x7f0701cd;
	public static int join_main_content_container_top_margin = 0x7f0701ce;
	public static int join_main_content_indicator_bottom_margin = 0x7f0701cf;
	public static int join_main_guide_case_1_content_top_margin = 0x7f0701d0;
	public static int join_main_logo_top_margin = 0x7f0701d1;
	public static int join_mission_title_top_margin = 0x7f0701d2;
	/**
	 * The eleven lock_screen_ggul_ads_position_* IDs run 0x7f0701d6 to 0x7f0701e0 in text order 0,
	 * 1, 10, 2 … 9. So position_10 is 0x7f0701d8, and position_2 is 0x7f0701d9, the base plus 3,
	 * not plus 2. An index can't be turned into an ID by adding it to position_0.
	 */
	public static int lock_screen_ggul_ads_position_0 = 0x7f0701d6;
	public static int lock_screen_ggul_ads_position_1 = 0x7f0701d7;
	public static int lock_screen_ggul_ads_position_10 = 0x7f0701d8;
	public static int lock_screen_ggul_ads_position_2 = 0x7f0701d9;
	public static int lock_screen_ggul_ads_position_3 = 0x7f0701da;
	public static int lock_screen_ggul_ads_position_4 = 0x7f0701db;
	public static int lock_screen_ggul_ads_position_5 = 0x7f0701dc;
	public static int lock_screen_ggul_ads_position_6 = 0x7f0701dd;
	public static int lock_screen_ggul_ads_position_7 = 0x7f0701de;
	public static int lock_screen_ggul_ads_position_8 = 0x7f0701df;
	public static int lock_screen_ggul_ads_position_9 = 0x7f0701e0;
	public static int lock_screen_unlocker_size_height = 0x7f0701e1;
	public static int lock_screen_unlocker_size_width = 0x7f0701e2;
	public static int login_phone_verification_description_top_margin = 0x7f0701e3;
	public static int login_phone_verification_icon_top_margin = 0x7f0701e4;
	public static int login_phone_verification_input_code_top_margin = 0x7f0701e5;
	public static int login_phone_verification_input_help_text_side_margin = 0x7f0701e6;
	public static int login_phone_verification_input_help_text_top_margin = 0x7f0701e7;
	public static int login_phone_verification_input_phone_number_top_margin = 0x7f0701e8;
	public static int login_phone_verification_title_top_margin = 0x7f0701e9;
	/**
	 * The main_ggul_ads_position_* family has the same text ordering: position_0 is 0x7f07036e and
	 * position_9 is 0x7f070378, the base plus 10, because position_10 (0x7f070370) sits third.
	 */
	public static int main_ggul_ads_position_0 = 0x7f07036e;
	public static int main_ggul_ads_position_1 = 0x7f07036f;
	public static int main_ggul_ads_position_10 = 0x7f070370;
	public static int main_ggul_ads_position_2 = 0x7f070371;
	public static int main_ggul_ads_position_3 = 0x7f070372;
	public static int main_ggul_ads_position_4 = 0x7f070373;
	public static int main_ggul_ads_position_5 = 0x7f070374;
	public static int main_ggul_ads_position_6 = 0x7f070375;
	public static int main_ggul_ads_position_7 = 0x7f070376;
	public static int main_ggul_ads_position_8 = 0x7f070377;
	public static int main_ggul_ads_position_9 = 0x7f070378;
	public static int main_new_guide_005_top = 0x7f070379;
	public static int main_new_guide_006_top = 0x7f07037a;
	public static int main_new_guide_bottom_text_top = 0x7f07037b;
	public static int main_welcome_tutorial_004_sub_top = 0x7f07037c;
	public static int main_welcome_tutorial_close = 0x7f07037d;
	public static int main_zzal_amount_font_size = 0x7f07037e;
	/**
	 * normal_slot_* and zzallot_slot_* (0x7f070502, 0x7f070503) are separate width and height
	 * pairs. Within each pair, height has the lower ID.
	 */
	public static int normal_slot_height = 0x7f070480;
	public static int normal_slot_width = 0x7f070481;
	public static int normal_ticket_ads_popup_position_base = 0x7f070482;
	public static int offerwall_bottom_btn_text_size = 0x7f070492;
	public static int sponsor_present_zzal_amount_text_size = 0x7f0704b9;
	public static int sponsor_present_zzal_balance_top = 0x7f0704ba;
	public static int sponsor_present_zzal_button_height = 0x7f0704bb;
	public static int sponsor_present_zzal_container_top = 0x7f0704bc;
	public static int sponsor_present_zzal_description_text_size = 0x7f0704bd;
	public static int sponsor_present_zzal_limit_bottom = 0x7f0704be;
	public static int sponsor_registration_ex_title_top = 0x7f0704bf;
	public static int sponsor_sub_me_empty_gap = 0x7f0704c0;
	public static int toastview_bottom_yoffset = 0x7f0704d5;
	/**
	 * Both zzal_game and zzal_news position families follow the same 0, 1, 10, 2 … 9 order.
	 * zzal_game ends at 0x7f0704f5, and zzal_news starts directly after at 0x7f0704f6, so the two
	 * families are adjacent but not interleaved.
	 */
	public static int zzal_game_ggul_ads_position_0 = 0x7f0704eb;
	public static int zzal_game_ggul_ads_position_1 = 0x7f0704ec;
	public static int zzal_game_ggul_ads_position_10 = 0x7f0704ed;
	public static int zzal_game_ggul_ads_position_2 = 0x7f0704ee;
	public static int zzal_game_ggul_ads_position_3 = 0x7f0704ef;
	public static int zzal_game_ggul_ads_position_4 = 0x7f0704f0;
	public static int zzal_game_ggul_ads_position_5 = 0x7f0704f1;
	public static int zzal_game_ggul_ads_position_6 = 0x7f0704f2;
	public static int zzal_game_ggul_ads_position_7 = 0x7f0704f3;
	public static int zzal_game_ggul_ads_position_8 = 0x7f0704f4;
	public static int zzal_game_ggul_ads_position_9 = 0x7f0704f5;
	public static int zzal_news_ggul_ads_position_0 = 0x7f0704f6;
	public static int zzal_news_ggul_ads_position_1 = 0x7f0704f7;
	public static int zzal_news_ggul_ads_position_10 = 0x7f0704f8;
	public static int zzal_news_ggul_ads_position_2 = 0x7f0704f9;
	public static int zzal_news_ggul_ads_position_3 = 0x7f0704fa;
	public static int zzal_news_ggul_ads_position_4 = 0x7f0704fb;
	public static int zzal_news_ggul_ads_position_5 = 0x7f0704fc;
	public static int zzal_news_ggul_ads_position_6 = 0x7f0704fd;
	public static int zzal_news_ggul_ads_position_7 = 0x7f0704fe;
	public static int zzal_news_ggul_ads_position_8 = 0x7f0704ff;
	public static int zzal_news_ggul_ads_position_9 = 0x7f070500;
	public static int zzallot_effect_margin_end = 0x7f070501;
	public static int zzallot_slot_height = 0x7f070502;
	public static int zzallot_slot_width = 0x7f070503;
	/**
	 * This is the largest ID in the file, 0x7f070504.
	 */
	public static int zzallot_ticket_exchange_margin_start = 0x7f070504;

	/**
	 * The private constructor prevents instances; all access is through the static fields.
	 */
	private R$dimen() {}
}
