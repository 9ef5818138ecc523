/*
 * Maps layout resource names to int identifiers, so Java code can refer to each layout by a field
 * instead of a literal number. Every member is a public static int that is read at run time. None
 * is final, so none is a compile-time constant: callers load the current field value rather than
 * having it inlined, and the fields cannot be used as case labels in a switch. The values rise
 * strictly from the first field to the last but leave gaps, so code must treat each id as an
 * opaque key and never work out one field from another by arithmetic.
 */
package com.zalsatix.aos;

/**
 * The class is final, so it cannot be subclassed. All of its state is the static fields below,
 * which every caller in the process shares, so an assignment to any of them changes the id that
 * every later reader sees.
 */
public final class R$layout {
	/**
	 * This is the lowest layout id in the class. From here the values run upward by one per line,
	 * for example from 2131492915 here to 2131492936 at activity_convenience_store, twenty-two
	 * fields later.
	 */
	public static int activity_ad_ticket_reward_video = 2131492915;
	public static int activity_bank_list = 2131492916;
	public static int activity_bank_transfer = 2131492917;
	public static int activity_bj_event = 2131492918;
	public static int activity_zenvitec_feed_main = 2131492919;
	public static int activity_common_random_box_open = 2131492920;
	public static int activity_config_app_info = 2131492921;
	public static int activity_config_ggul_effect_mode = 2131492922;
	public static int activity_config_license_info = 2131492923;
	public static int activity_config_lockscreen = 2131492924;
	public static int activity_config_lockscreen_snooze = 2131492925;
	public static int activity_config_main = 2131492926;
	public static int activity_config_notibar = 2131492927;
	public static int activity_config_notification = 2131492928;
	public static int activity_config_notification_mode = 2131492929;
	public static int activity_config_secure_fingerprint = 2131492930;
	public static int activity_config_secure_main = 2131492931;
	public static int activity_config_secure_password = 2131492932;
	public static int activity_config_user = 2131492933;
	public static int activity_config_user_withdrawal = 2131492934;
	public static int activity_convenience_barcode = 2131492935;
	public static int activity_convenience_store = 2131492936;
	/**
	 * The sequence jumps from 2131492936 on the line above to 2131492940 here, skipping three
	 * values. A neighbour's id therefore cannot be computed as this one minus one.
	 */
	public static int activity_event_detail = 2131492940;
	public static int activity_event_list = 2131492941;
	public static int activity_faq_detail = 2131492942;
	public static int activity_faq_list = 2131492943;
	public static int activity_game_ticket = 2131492944;
	public static int activity_ggullet_content = 2131492945;
	public static int activity_ggullet_main = 2131492946;
	public static int activity_ggultem_detail = 2131492947;
	public static int activity_ggultem_list = 2131492948;
	public static int activity_intro = 2131492949;
	public static int activity_intro_lock_screen = 2131492950;
	public static int activity_inventory_coupon_detail = 2131492951;
	public static int activity_inventory_coupon_invite_friend = 2131492952;
	public static int activity_inventory_gift_detail = 2131492953;
	public static int activity_inventory_google_gift_detail = 2131492954;
	public static int activity_inventory_list = 2131492955;
	public static int activity_inventory_main = 2131492956;
	public static int activity_inventory_ticket_detail = 2131492957;
	public static int activity_invite = 2131492958;
	public static int activity_invite_registration = 2131492959;
	public static int activity_join = 2131492960;
	public static int activity_join_complete = 2131492961;
	public static int activity_join_guide = 2131492962;
	public static int activity_kakao = 2131492963;
	/**
	 * There is another gap here. The field above holds 2131492963 and this one holds 2131492965,
	 * and no field in this class holds 2131492964.
	 */
	public static int activity_lock_screen_zenvitec = 2131492965;
	public static int activity_lock_screen_zenvitec_new = 2131492966;
	public static int activity_lock_screen_zzal = 2131492967;
	public static int activity_locker_finger_print = 2131492968;
	public static int activity_locker_password = 2131492969;
	public static int activity_login = 2131492970;
	public static int activity_login_phone_verification = 2131492971;
	public static int activity_luck_of_today = 2131492972;
	/**
	 * This field (2131492973) and activity_main_new (2131492974) differ by one but are separate
	 * resources. Swapping one name for the other selects a different layout; it does not refer to
	 * the same layout under another name.
	 */
	public static int activity_main = 2131492973;
	public static int activity_main_new = 2131492974;
	public static int activity_main_tutorial = 2131492975;
	/**
	 * The values skip 2131492976: activity_main_tutorial above is 2131492975 and this field is
	 * 2131492977.
	 */
	public static int activity_mission_detail = 2131492977;
	public static int activity_mission_landing = 2131492978;
	public static int activity_mission_main = 2131492979;
	public static int activity_naver_band = 2131492980;
	public static int activity_naver_band_login = 2131492981;
	public static int activity_naver_goods_number = 2131492982;
	public static int activity_naver_place = 2131492983;
	public static int activity_naver_product_zzim = 2131492984;
	public static int activity_naver_zzim_main = 2131492985;
	public static int activity_news_pick_detail = 2131492986;
	public static int activity_news_pick_main = 2131492987;
	public static int activity_normal_roulette_content = 2131492988;
	public static int activity_normal_roulette_main = 2131492989;
	public static int activity_normal_ticket = 2131492990;
	public static int activity_notice_detail = 2131492991;
	public static int activity_notice_list = 2131492992;
	public static int activity_notify_main = 2131492993;
	/**
	 * There is a single-value gap here, from 2131492993 on activity_notify_main to 2131492995.
	 */
	public static int activity_offerwall_external_fullscreen_items = 2131492995;
	public static int activity_offerwall_external_items = 2131492996;
	public static int activity_popup_address_search = 2131492997;
	public static int activity_popup_app_update = 2131492998;
	public static int activity_popup_birthdate = 2131492999;
	public static int activity_popup_landing_null = 2131493000;
	public static int activity_popup_marriage = 2131493001;
	public static int activity_popup_nickname = 2131493002;
	public static int activity_popup_page = 2131493003;
	public static int activity_popup_residence = 2131493004;
	/**
	 * Here the values step from 2131493004 to 2131493006.
	 */
	public static int activity_reward_video = 2131493006;
	/**
	 * This is the widest gap in the activity_ run: from 2131493006 to 2131493012, a distance of
	 * six.
	 */
	public static int activity_sponsor_main = 2131493012;
	public static int activity_sponsor_official_detail = 2131493013;
	public static int activity_sponsor_present = 2131493014;
	public static int activity_sponsor_registration = 2131493015;
	public static int activity_term_detail = 2131493017;
	public static int activity_ticket_jackpot_exchange = 2131493018;
	/**
	 * Here the values skip from 2131493018 to 2131493020. From this field the activity_ run
	 * continues by ones to its end at 2131493034 on activity_zzallot_main.
	 */
	public static int activity_webbrowser = 2131493020;
	public static int activity_zzal_all_new_offerwall_list = 2131493021;
	public static int activity_zzal_game_ad_banner = 2131493022;
	public static int activity_zzal_game_content_landscape = 2131493023;
	public static int activity_zzal_game_content_portrait = 2131493024;
	public static int activity_zzal_game_portal = 2131493025;
	public static int activity_zzal_game_portal_offerwall = 2131493026;
	public static int activity_zzal_gift_detail = 2131493027;
	public static int activity_zzal_history = 2131493028;
	public static int activity_zzal_offerwall_contact_reward = 2131493029;
	public static int activity_zzal_offerwall_detail = 2131493030;
	public static int activity_zzal_sub_menu = 2131493031;
	public static int activity_zzal_sub_menu_gift = 2131493032;
	public static int activity_zzallot_content = 2131493033;
	public static int activity_zzallot_main = 2131493034;
	/**
	 * The values jump from 2131493034 to 2131493476. From here the component_ fields run by ones,
	 * twenty in all, ending at 2131493495 on component_unlocker_dropzone_layout.
	 */
	public static int component_all_new_offerwall_item_layout = 2131493476;
	public static int component_bugger_textview_layout = 2131493477;
	public static int component_common_alert_debug_dialog_layout = 2131493478;
	public static int component_common_alert_dialog_layout = 2131493479;
	public static int component_common_alert_select_list_layout = 2131493480;
	public static int component_common_alert_update_layout = 2131493481;
	public static int component_common_filter_button_layout = 2131493482;
	public static int component_common_header_layout = 2131493483;
	public static int component_common_header_lockscreen_button = 2131493484;
	public static int component_common_tooltips = 2131493485;
	public static int component_convenience_keypad = 2131493486;
	public static int component_game_advertise_loading_dialog = 2131493487;
	public static int component_ggul_button_layout = 2131493488;
	public static int component_ggultem_infobox = 2131493489;
	public static int component_loading_indicator_layout = 2131493490;
	public static int component_main_menu_convenience_store_btn = 2131493491;
	public static int component_row_bj_promotion = 2131493492;
	public static int component_toast_view_layout = 2131493493;
	public static int component_unlocker_drag_layout = 2131493494;
	public static int component_unlocker_dropzone_layout = 2131493495;
	/**
	 * The three custom_tab_ fields hold 2131493501 to 2131493503, contiguous with each other but
	 * five above the last component_ value.
	 */
	public static int custom_tab_bank_list_text_layout = 2131493501;
	public static int custom_tab_history_day_layout = 2131493502;
	public static int custom_tab_text_layout = 2131493503;
	/**
	 * The two dialog_ fields are not adjacent in value: 2131493522 here and 2131493527 on
	 * dialog_update.
	 */
	public static int dialog_inspection = 2131493522;
	public static int dialog_update = 2131493527;
	/**
	 * The fragment_ fields span 2131493540 to 2131493582 with several breaks. For example, the
	 * values go from 2131493540 here to 2131493547 on the next line, and from 2131493562 to
	 * 2131493572 further down.
	 */
	public static int fragment_bank_list = 2131493540;
	public static int fragment_event_complete = 2131493547;
	public static int fragment_event_ing = 2131493548;
	public static int fragment_faq_list = 2131493549;
	public static int fragment_inventory_list = 2131493550;
	public static int fragment_inventory_summary_list = 2131493551;
	public static int fragment_join_birth = 2131493552;
	public static int fragment_join_gender = 2131493553;
	public static int fragment_join_marriage = 2131493554;
	public static int fragment_join_nickname = 2131493555;
	public static int fragment_join_phone_number = 2131493556;
	public static int fragment_join_residence = 2131493557;
	public static int fragment_join_term_agree = 2131493558;
	/**
	 * The values skip from 2131493558 on the line above to 2131493561, then continue by one to
	 * fragment_news_pick_list.
	 */
	public static int fragment_naver_store = 2131493561;
	public static int fragment_news_pick_list = 2131493562;
	public static int fragment_sponsor_give = 2131493572;
	public static int fragment_sponsor_official = 2131493573;
	public static int fragment_sponsor_official_detail_banner = 2131493574;
	public static int fragment_sponsor_ranking = 2131493575;
	public static int fragment_sponsor_take = 2131493576;
	/**
	 * The last three fragment_ fields hold 2131493580 to 2131493582, after a jump from 2131493576.
	 */
	public static int fragment_zzal_history_reward = 2131493580;
	public static int fragment_zzal_history_usage = 2131493581;
	public static int fragment_zzal_submain_list = 2131493582;
	/**
	 * This field holds 2131493597, which stands alone between the fragment_ and include_ values.
	 */
	public static int google_map_infowindow_layout = 2131493597;
	/**
	 * The two include_ fields hold 2131493613 and 2131493614.
	 */
	public static int include_main_bugger_menu = 2131493613;
	public static int include_main_bugger_new_menu = 2131493614;
	/**
	 * From here through lay_sap_act_noti, the values run by ones from 2131493617 to 2131493674,
	 * fifty-eight fields in total. Adjacent fields in this stretch do differ by one, but that is a
	 * property of these particular values, not a rule that callers may rely on.
	 */
	public static int item_row_address_layout = 2131493617;
	public static int item_row_affiliate_type_layout = 2131493618;
	public static int item_row_alert_layout = 2131493619;
	public static int item_row_all_new_offerwall_content_layout = 2131493620;
	public static int item_row_bank_list = 2131493621;
	public static int item_row_banktransfer_detail = 2131493622;
	public static int item_row_bhb_list_layout = 2131493623;
	public static int item_row_birth_year_layout = 2131493624;
	public static int item_row_birth_year_popup_layout = 2131493625;
	public static int item_row_bj_promotion = 2131493626;
	public static int item_row_convenience_barcode_empty = 2131493627;
	public static int item_row_convenience_barcode_info = 2131493628;
	public static int item_row_convenience_item = 2131493629;
	public static int item_row_convenience_store_barcode_list = 2131493630;
	public static int item_row_cultureland_gift_layout = 2131493631;
	public static int item_row_faq_layout = 2131493632;
	public static int item_row_find_affiliate_entity_layout = 2131493633;
	public static int item_row_find_affiliate_layout = 2131493634;
	public static int item_row_ggullet_game_layout = 2131493635;
	public static int item_row_ggultem_list_layout = 2131493636;
	public static int item_row_inventory_list_layout = 2131493637;
	public static int item_row_inventory_ms_active_layout = 2131493638;
	public static int item_row_inventory_ms_empty_layout = 2131493639;
	public static int item_row_inventory_ms_expired_layout = 2131493640;
	public static int item_row_inventory_summary_ticket = 2131493641;
	public static int item_row_inventory_ticket_empty = 2131493642;
	public static int item_row_inventory_ticket_expired = 2131493643;
	public static int item_row_inventory_ticket_footer = 2131493644;
	public static int item_row_inventory_ticket_header = 2131493645;
	public static int item_row_inventory_ticket_section = 2131493646;
	public static int item_row_lock_screen_snooze_layout = 2131493647;
	public static int item_row_login_list = 2131493648;
	public static int item_row_main_tutorial = 2131493649;
	public static int item_row_mission_content_layout = 2131493650;
	public static int item_row_mission_empty_layout = 2131493651;
	public static int item_row_news_empty = 2131493652;
	public static int item_row_news_pick = 2131493653;
	public static int item_row_notice_layout = 2131493654;
	public static int item_row_notify_layout = 2131493655;
	public static int item_row_offerwall_content_layout = 2131493656;
	public static int item_row_offerwall_external_provider_layout = 2131493657;
	public static int item_row_offerwall_section = 2131493658;
	public static int item_row_qna_inquery_type_layout = 2131493659;
	public static int item_row_reason_item = 2131493660;
	public static int item_row_residence_layout = 2131493661;
	public static int item_row_residence_popup_layout = 2131493662;
	public static int item_row_roulette_board_layout = 2131493663;
	public static int item_row_sponsor_info_layout = 2131493664;
	public static int item_row_sponsor_officail_layout = 2131493665;
	public static int item_row_sponsor_ranking_footer_layout = 2131493666;
	public static int item_row_sponsor_ranking_layout = 2131493667;
	public static int item_row_zzal_history_layout = 2131493668;
	public static int item_row_zzal_submain_list = 2131493669;
	public static int item_row_zzallot_list_layout = 2131493670;
	public static int item_spinner_lock_screen_snooze_layout = 2131493671;
	public static int item_zzal_all_new_offerwall_list_empty = 2131493672;
	public static int item_zzalgame_money = 2131493673;
	public static int lay_sap_act_noti = 2131493674;
	/**
	 * The values jump from 2131493674 to 2131493714. The next field is 2131493715, and
	 * layout_luck_contents follows at 2131493721.
	 */
	public static int layout_ads_popup_game = 2131493714;
	public static int layout_big_hit_bro_list = 2131493715;
	public static int layout_luck_contents = 2131493721;
	/**
	 * The seven partial_mission_ fields hold 2131493901 to 2131493907, the highest layout ids in
	 * the class.
	 */
	public static int partial_mission_dp_basic = 2131493901;
	public static int partial_mission_dp_counter = 2131493902;
	public static int partial_mission_dp_progress_hcontent = 2131493903;
	public static int partial_mission_dp_progress_vcontent = 2131493904;
	public static int partial_mission_section_bottom = 2131493905;
	public static int partial_mission_section_top = 2131493906;
	public static int partial_mission_separator = 2131493907;

	/**
	 * Only code inside the class could call this constructor, and none does, so the class is used
	 * solely through its static fields.
	 */
	private R$layout() {}
}
