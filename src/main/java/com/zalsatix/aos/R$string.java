/*
 * Holds a non-instantiable table of public static int fields, each binding a lowercase name to one
 * fixed int id; there are no methods, so callers read a field and pass the int on to whatever code
 * resolves it. The names fall into prefix families such as alert_, button_text_, config_,
 * inventory_, mission_, pid_, warning_ and zzal_, and the declarations run in strictly rising
 * order of value, from 2131886129 at the top to 2131888937 at the bottom. No field is final, so
 * every read fetches the field's current value at run time and any code can reassign one. The
 * fields are the only shared state, and no call order is needed.
 */
package com.zalsatix.aos;

/**
 * Final, with only a private constructor, so it can be neither subclassed nor instantiated from
 * outside; every member is static and is reached through the class name.
 */
public final class R$string {

    /**
     * Empty and private. An instance would carry no state of its own, so outside code cannot make
     * one and has to use the static fields directly.
     */
    private R$string() {

    }

    /**
     * These are plain static ints, not static final constants, so javac does not fold them into
     * callers as compile-time constants. A reference to ad_tag_url reads the field when it runs,
     * and none of these fields can be a switch case label or an annotation value, because both
     * need constant expressions. If code assigns a field, every later read in the same class
     * loader sees the new value.
     */
    public static int ad_tag_url = 2131886129;

    /**
     * The values step by 2 here, from 2131886129 to 2131886131, so two ids that sit next to each
     * other in the file need not differ by one. Get each id from its own field and never by adding
     * an offset to a neighbour.
     */
    public static int adcash_app_id = 2131886131;

    /**
     * This is one above the previous field (2131886131 to 2131886132). Closeness in value only
     * reflects declaration order and is not a link that code can depend on.
     */
    public static int adcash_app_secret = 2131886132;

    /**
     * The step from 2131886132 to 2131886160 is 28. Gaps like this appear all through the table
     * and mean nothing inside this class.
     */
    public static int adid_string_device_adid_reset_guide = 2131886160;

    public static int admob_app_id = 2131886167;

    /**
     * The four adticket_ ids fill 2131886168 through 2131886171 with no holes, one per name in
     * declaration order.
     */
    public static int adticket_limited_message = 2131886168;

    public static int adticket_not_enough = 2131886169;

    public static int adticket_rewarded_complete = 2131886170;

    public static int adticket_rewarded_loading = 2131886171;

    /**
     * Twelve advertise_type_ names (all plus eleven suffixes) take the twelve consecutive values
     * 2131886173 to 2131886184. The class offers no lookup from a type code to a field, so any
     * caller that picks one by code has to map it itself.
     */
    public static int advertise_type_all = 2131886173;

    public static int advertise_type_cpa = 2131886174;

    public static int advertise_type_cpe = 2131886175;

    public static int advertise_type_cpfl = 2131886176;

    public static int advertise_type_cpi = 2131886177;

    public static int advertise_type_cpif = 2131886178;

    public static int advertise_type_cpl = 2131886179;

    public static int advertise_type_cpns = 2131886180;

    public static int advertise_type_cpq = 2131886181;

    public static int advertise_type_cpr = 2131886182;

    public static int advertise_type_cpv = 2131886183;

    public static int advertise_type_event = 2131886184;

    /**
     * The alert_bank_ fields take 2131886190 to 2131886195 in name order. alert_button_ continues
     * directly at 2131886196, so the two families meet with no gap.
     */
    public static int alert_bank_list_empty = 2131886190;

    public static int alert_bank_select = 2131886191;

    public static int alert_bank_transfer_list_del = 2131886192;

    public static int alert_bank_transfer_success = 2131886193;

    public static int alert_bank_transfer_time_check = 2131886194;

    public static int alert_bank_transfer_use_info = 2131886195;

    /**
     * The eleven alert_button_ ids run from 2131886196 to 2131886206. This is a separate set from
     * the button_text_ family further down, even where the suffixes match, for example
     * alert_button_cancel (2131886197) and button_text_cancel (2131886385).
     */
    public static int alert_button_agree = 2131886196;

    public static int alert_button_cancel = 2131886197;

    public static int alert_button_close = 2131886198;

    public static int alert_button_confirm = 2131886199;

    public static int alert_button_exit = 2131886200;

    public static int alert_button_next_time = 2131886201;

    public static int alert_button_not_agree = 2131886202;

    public static int alert_button_retry = 2131886203;

    public static int alert_button_setting = 2131886204;

    public static int alert_button_stack = 2131886205;

    public static int alert_button_turn_on_lockscreen = 2131886206;

    /**
     * The eight alert_convenience_ ids fill 2131886207 to 2131886214 and run straight on into
     * alert_inventory_ at 2131886215.
     */
    public static int alert_convenience_barcode_cancel_complete = 2131886207;

    public static int alert_convenience_cancel = 2131886208;

    public static int alert_convenience_expiardate = 2131886209;

    public static int alert_convenience_giftcard_blance_error = 2131886210;

    public static int alert_convenience_request = 2131886211;

    public static int alert_convenience_use_in_myzzal = 2131886212;

    public static int alert_convenience_use_info = 2131886213;

    public static int alert_convenience_used = 2131886214;

    /**
     * There are four alert_inventory_ ids, 2131886215 to 2131886218, and each _cancel variant is
     * one above its base name.
     */
    public static int alert_inventory_use_coupon = 2131886215;

    public static int alert_inventory_use_coupon_cancel = 2131886216;

    public static int alert_inventory_use_item = 2131886217;

    public static int alert_inventory_use_item_cancel = 2131886218;

    /**
     * The single id 2131886219 sits between the inventory and validate groups because the names
     * sort that way.
     */
    public static int alert_price_validate_maximum = 2131886219;

    public static int alert_validate_account = 2131886220;

    /**
     * The numeric suffixes sort as text and not as numbers, so _100, _1000, _3000 and _500 get
     * 2131886221, 2131886222, 2131886223 and 2131886224 in that order. The id for _500 is the
     * largest of the four, and value order does not follow the amounts.
     */
    public static int alert_validate_use_100 = 2131886221;

    public static int alert_validate_use_1000 = 2131886222;

    public static int alert_validate_use_3000 = 2131886223;

    public static int alert_validate_use_500 = 2131886224;

    /**
     * This field shares the alert_validate_use_ prefix but is not one of the amount entries. A
     * match on the prefix alone would return five fields, not four.
     */
    public static int alert_validate_use_compare_in_myuzzal = 2131886225;

    /**
     * already_exhausted_advertise and already_used_advertise take 2131886226 and 2131886227, which
     * ends the run that began at 2131886190.
     */
    public static int already_exhausted_advertise = 2131886226;

    public static int already_used_advertise = 2131886227;

    /**
     * After 2131886227 the next value is 2131886232, a step of 5. The two app_base_ ids that
     * follow are consecutive.
     */
    public static int app_base_banner_300_50 = 2131886232;

    public static int app_base_interstitial = 2131886233;

    /**
     * The app_ group fills 2131886232 to 2131886237 and then steps by 3 to
     * app_notification_group_summary at 2131886240.
     */
    public static int app_billing_license_key = 2131886234;

    public static int app_lock_screen_notification_message = 2131886235;

    public static int app_lock_screen_notification_title = 2131886236;

    public static int app_name = 2131886237;

    public static int app_notification_group_summary = 2131886240;

    /**
     * The nine bank_transfer_ ids run 2131886270 to 2131886278. The item_zzal field and the
     * item_zzal_message field are separate entries one apart, not one id shared by both.
     */
    public static int bank_transfer_confirm = 2131886270;

    public static int bank_transfer_detail_item_zzal = 2131886271;

    public static int bank_transfer_detail_item_zzal_message = 2131886272;

    public static int bank_transfer_detail_message = 2131886273;

    public static int bank_transfer_fees_title = 2131886274;

    public static int bank_transfer_price_title = 2131886275;

    public static int bank_transfer_sum_title = 2131886276;

    public static int bank_transfer_user_name_title = 2131886277;

    public static int bank_transfer_zzal_title = 2131886278;

    /**
     * Four barcode_ ids take 2131886279 to 2131886282 and follow bank_transfer_ with no gap.
     */
    public static int barcode_expired = 2131886279;

    public static int barcode_expired_alert_message = 2131886280;

    public static int barcode_expired_alert_title = 2131886281;

    public static int barcode_use_description = 2131886282;

    /**
     * bhb_list_empty and bhb_list_error take 2131886283 and 2131886284.
     * normal_roulette_bhb_list_empty further down is a different field with its own id.
     */
    public static int bhb_list_empty = 2131886283;

    public static int bhb_list_error = 2131886284;

    /**
     * The four bj_ names take 2131886285 to 2131886288 in the order btn_title, finish_popup,
     * game_error, sponsor_error.
     */
    public static int bj_btn_title = 2131886285;

    public static int bj_finish_popup = 2131886286;

    public static int bj_game_error = 2131886287;

    public static int bj_sponsor_error = 2131886288;

    /**
     * From 2131886288 the values jump by 70 to 2131886358, where the btn_ family starts. btn_ and
     * button_ are different prefixes with separate ids.
     */
    public static int btn_advertise_complete = 2131886358;

    public static int btn_cpi_request_conirm = 2131886359;

    public static int btn_cpi_request_conirm_ing = 2131886360;

    public static int btn_request_accumulation = 2131886361;

    public static int btn_request_confirm = 2131886362;

    public static int btn_request_used_advertise = 2131886363;

    /**
     * btn_request_used_advertise2 is its own field with value 2131886364, one above
     * btn_request_used_advertise. It is not an alias of that field.
     */
    public static int btn_request_used_advertise2 = 2131886364;

    /**
     * The six bug_idea_report_ ids fill 2131886365 to 2131886370. The two inquery_recever fields
     * differ only by an _email suffix and are one apart.
     */
    public static int bug_idea_report_bug_hint = 2131886365;

    public static int bug_idea_report_idea_hint = 2131886366;

    public static int bug_idea_report_inquery_recever = 2131886367;

    public static int bug_idea_report_inquery_recever_email = 2131886368;

    public static int bug_idea_report_inquery_type = 2131886369;

    public static int bug_idea_report_title = 2131886370;

    /**
     * This single button_setting_ field sits at 2131886371, just before the button_text_ run,
     * because its name sorts first.
     */
    public static int button_setting_turn_off = 2131886371;

    /**
     * The button_text_ family covers 2131886372 to 2131886419, forty-eight names on forty-eight
     * consecutive values. It is the longest unbroken run in the top part of the table.
     */
    public static int button_text_1on1 = 2131886372;

    public static int button_text_ad_hide = 2131886373;

    public static int button_text_ad_hide_revert = 2131886374;

    public static int button_text_advertise_complete = 2131886375;

    public static int button_text_advertise_join = 2131886376;

    public static int button_text_allow = 2131886377;

    public static int button_text_app_finish = 2131886378;

    public static int button_text_app_update = 2131886379;

    public static int button_text_auth_code = 2131886380;

    public static int button_text_auth_code_retry = 2131886381;

    public static int button_text_back = 2131886382;

    public static int button_text_barcode_big = 2131886383;

    public static int button_text_barcode_recreate = 2131886384;

    public static int button_text_cancel = 2131886385;

    public static int button_text_choose = 2131886386;

    public static int button_text_close = 2131886387;

    /**
     * closed_anyway and closed_today are adjacent values, 2131886388 and 2131886389. Choosing
     * between them is up to the caller; nothing here links them.
     */
    public static int button_text_closed_anyway = 2131886388;

    public static int button_text_closed_today = 2131886389;

    public static int button_text_config = 2131886390;

    public static int button_text_confirm = 2131886391;

    public static int button_text_delete = 2131886392;

    public static int button_text_deny = 2131886393;

    public static int button_text_duplicate = 2131886394;

    public static int button_text_error_retry = 2131886395;

    public static int button_text_go_app_update = 2131886396;

    public static int button_text_join_complete = 2131886397;

    public static int button_text_join_start = 2131886398;

    public static int button_text_jump = 2131886399;

    public static int button_text_landing_lockscreen = 2131886400;

    public static int button_text_landing_lockscreen_mission_rewarded = 2131886401;

    public static int button_text_login = 2131886402;

    public static int button_text_more = 2131886403;

    public static int button_text_next = 2131886404;

    public static int button_text_no = 2131886405;

    /**
     * button_text_no (2131886405) and button_text_no_show (2131886406) are distinct fields. A
     * name-prefix search for "button_text_no" matches both.
     */
    public static int button_text_no_show = 2131886406;

    public static int button_text_prev = 2131886407;

    public static int button_text_qna = 2131886408;

    public static int button_text_retry_auth_sms = 2131886409;

    public static int button_text_retry_number = 2131886410;

    public static int button_text_send_auth_sms = 2131886411;

    public static int button_text_settings = 2131886412;

    public static int button_text_start = 2131886413;

    public static int button_text_terms_view = 2131886414;

    public static int button_text_update = 2131886415;

    public static int button_text_view = 2131886416;

    public static int button_text_view_more = 2131886417;

    public static int button_text_withdrawal = 2131886418;

    public static int button_text_yes = 2131886419;

    /**
     * The two ids here take 2131886443 and 2131886444, which ends the button block. The size pair
     * in each name is just part of the identifier.
     */
    public static int buzz_lock_screen_banner_300_250 = 2131886443;

    public static int buzz_lock_screen_banner_320_100 = 2131886444;

    /**
     * These two fields come before the calendar_ entries, out of alphabetical order, because
     * declaration order follows value: 2131886645 falls between 2131886444 and 2131886660. Find
     * entries by name, not by their alphabetical position.
     */
    public static int zenvitec_feed_inquiry_reward = 2131886645;

    public static int zenvitec_feed_toolbar_title = 2131886646;

    /**
     * The calendar_ trio takes 2131886660, 2131886661 and 2131886662 in name order: leap, lunar,
     * solar.
     */
    public static int calendar_leap = 2131886660;

    public static int calendar_lunar = 2131886661;

    public static int calendar_solar = 2131886662;

    /**
     * The next value, 2131887001, is 339 above 2131886662, the widest jump in the table so far.
     */
    public static int com_crashlytics_android_build_id = 2131887001;

    /**
     * The common_ family runs from 2131887027 to 2131887051 with holes at 2131887042, 2131887045
     * and 2131887046. Count the fields rather than subtracting the end values.
     */
    public static int common_history_bank_account = 2131887027;

    public static int common_keypad_confirm = 2131887028;

    public static int common_keypad_input_complete = 2131887029;

    /**
     * common_keypad_num_0 through _9 hold 2131887030 through 2131887039, so in this table num_n
     * equals 2131887030 + n. For example, num_7 is 2131887037. Code that computes the id this way
     * depends on this exact layout, while reading the fields by name does not.
     */
    public static int common_keypad_num_0 = 2131887030;

    public static int common_keypad_num_1 = 2131887031;

    public static int common_keypad_num_2 = 2131887032;

    public static int common_keypad_num_3 = 2131887033;

    public static int common_keypad_num_4 = 2131887034;

    public static int common_keypad_num_5 = 2131887035;

    public static int common_keypad_num_6 = 2131887036;

    public static int common_keypad_num_7 = 2131887037;

    public static int common_keypad_num_8 = 2131887038;

    public static int common_keypad_num_9 = 2131887039;

    /**
     * reset and reset_all follow the digits at 2131887040 and 2131887041, so a loop over the digit
     * range has to stop at 2131887039.
     */
    public static int common_keypad_reset = 2131887040;

    public static int common_keypad_reset_all = 2131887041;

    /**
     * The page_error and page_loading ids start at 2131887043, leaving a hole after 2131887041.
     */
    public static int common_page_error = 2131887043;

    public static int common_page_loading = 2131887044;

    /**
     * The two single_unit_ ids take 2131887047 and 2131887048, after a gap of two values from
     * page_loading.
     */
    public static int common_single_unit_ticket = 2131887047;

    public static int common_single_unit_zzal = 2131887048;

    /**
     * common_text_slash is 2131887049, and the two unit-count ids that follow fill 2131887050 and
     * 2131887051.
     */
    public static int common_text_slash = 2131887049;

    public static int common_unit_name_and_ticket_count = 2131887050;

    public static int common_unit_ticket_count = 2131887051;

    /**
     * These two config_ fields come before config_api_domain, against the alphabet, because their
     * values 2131887053 and 2131887054 are lower. Alphabetical position is not a reliable guide
     * within the config_ block.
     */
    public static int config_vellezo_pub_app_key = 2131887053;

    public static int config_vellezo_server = 2131887054;

    /**
     * config_api_domain takes 2131887055, directly after the two out-of-order fields, and from
     * here the names sort normally for a while.
     */
    public static int config_api_domain = 2131887055;

    /**
     * The six config_app_info_ ids fill 2131887056 to 2131887061. The three terms_ entries sit
     * between license and title.
     */
    public static int config_app_info_license = 2131887056;

    public static int config_app_info_terms_location_information = 2131887057;

    public static int config_app_info_terms_privacy_information = 2131887058;

    public static int config_app_info_terms_service_information = 2131887059;

    public static int config_app_info_title = 2131887060;

    public static int config_app_info_version_info = 2131887061;

    public static int config_app_name = 2131887062;

    /**
     * The four config_auto_deposit_ ids run 2131887063 to 2131887066. bank_account and
     * bank_account_auth_ing are separate fields one apart.
     */
    public static int config_auto_deposit_bank_account = 2131887063;

    public static int config_auto_deposit_bank_account_auth_ing = 2131887064;

    public static int config_auto_deposit_bank_name = 2131887065;

    public static int config_auto_deposit_title = 2131887066;

    /**
     * The three storage-related config_ ids take 2131887067 to 2131887069, and the field after
     * them breaks alphabetical order again.
     */
    public static int config_aws_s3_domain = 2131887067;

    public static int config_bucket_key = 2131887068;

    public static int config_bucket_name = 2131887069;

    /**
     * These two fields sit at 2131887070 and 2131887071, between config_bucket_name and the next
     * provider group, out of alphabetical order. As elsewhere, declaration order follows the
     * value.
     */
    public static int config_zenvitec_app_key = 2131887070;

    public static int config_zenvitec_screen_app_id = 2131887071;

    /**
     * Three config_ ids with one shared provider prefix take 2131887072 to 2131887074, one per
     * name.
     */
    public static int config_facebook_app_id = 2131887072;

    public static int config_facebook_scheme = 2131887073;

    public static int config_facebook_sdk_client_token = 2131887074;

    /**
     * config_file_provider is 2131887075, and the three config_funple_ fields follow at 2131887076
     * to 2131887078.
     */
    public static int config_file_provider = 2131887075;

    public static int config_funple_client_id = 2131887076;

    public static int config_funple_mode = 2131887077;

    public static int config_funple_nation = 2131887078;

    public static int config_geniefun_domain = 2131887079;

    /**
     * Five config_ggul_effect_mode_ ids run 2131887080 to 2131887084 in the name order none,
     * sound, sound_vibrate, title, vibrate. Because title falls among the options, a loop over
     * that value range would pick it up as well.
     */
    public static int config_ggul_effect_mode_none = 2131887080;

    public static int config_ggul_effect_mode_sound = 2131887081;

    public static int config_ggul_effect_mode_sound_vibrate = 2131887082;

    public static int config_ggul_effect_mode_title = 2131887083;

    public static int config_ggul_effect_mode_vibrate = 2131887084;

    /**
     * The three config_google_ fields take 2131887085 to 2131887087. The gpa entry that follows
     * sorts next by name.
     */
    public static int config_google_id_token = 2131887085;

    public static int config_google_maps_key = 2131887086;

    public static int config_gpa_media_key = 2131887087;

    /**
     * config_identity_pool_id is 2131887088, and six provider keys follow at 2131887089 to
     * 2131887094.
     */
    public static int config_identity_pool_id = 2131887088;

    /**
     * The six fields sharing this provider prefix fill 2131887089 to 2131887094. Each key name is
     * paired with another name one value away.
     */
    public static int config_igaworks_adbrix_remastered_app_key = 2131887089;

    public static int config_igaworks_adbrix_remastered_secret_key = 2131887090;

    public static int config_igaworks_adpopcorn_app_key = 2131887091;

    public static int config_igaworks_adpopcorn_hash_key = 2131887092;

    public static int config_igaworks_app_key = 2131887093;

    public static int config_igaworks_hash_key = 2131887094;

    public static int config_kakao_app_key = 2131887095;

    /**
     * The config_lockscreen_ group covers 2131887096 to 2131887103. Field names are case- and
     * spelling-sensitive in Java, so these must be written exactly as declared.
     */
    public static int config_lockscreen_endabled = 2131887096;

    public static int config_lockscreen_secure = 2131887097;

    public static int config_lockscreen_title = 2131887098;

    public static int config_lockscreen_vibrate = 2131887099;

    public static int config_lockscreen_video_auto_play = 2131887100;

    /**
     * video_config at 2131887101 sits between auto_play and the two play-mode options, so the four
     * video_ ids are not one contiguous list of choices.
     */
    public static int config_lockscreen_video_config = 2131887101;

    public static int config_lockscreen_video_not_play = 2131887102;

    public static int config_lockscreen_video_wifi_play = 2131887103;

    /**
     * The seven config_main_menu_ ids run 2131887104 to 2131887110, and config_main_title follows
     * at 2131887111.
     */
    public static int config_main_menu_advertise_hide_revert = 2131887104;

    public static int config_main_menu_auto_deposit = 2131887105;

    public static int config_main_menu_ggul_mode_title = 2131887106;

    public static int config_main_menu_huvel_notibar = 2131887107;

    public static int config_main_menu_lock_screen = 2131887108;

    public static int config_main_menu_notice = 2131887109;

    public static int config_main_menu_secure = 2131887110;

    public static int config_main_title = 2131887111;

    /**
     * Two config_ ids with one shared provider prefix take 2131887112 and 2131887113, and the two
     * config_notibar_ fields follow at 2131887114 and 2131887115.
     */
    public static int config_naver_client_id = 2131887112;

    public static int config_naver_client_secret = 2131887113;

    public static int config_notibar_endabled = 2131887114;

    public static int config_notibar_title = 2131887115;

    /**
     * config_notification_ runs without a hole from 2131887116 to 2131887148, thirty-three names
     * on thirty-three values.
     */
    public static int config_notification_accumulate = 2131887116;

    /**
     * The alarm_mode group takes 2131887117 to 2131887122. The bare alarm_mode name comes before
     * its none, sound, sound_vibrate, title and vibrate entries.
     */
    public static int config_notification_alarm_mode = 2131887117;

    public static int config_notification_alarm_mode_none = 2131887118;

    public static int config_notification_alarm_mode_sound = 2131887119;

    public static int config_notification_alarm_mode_sound_vibrate = 2131887120;

    public static int config_notification_alarm_mode_title = 2131887121;

    public static int config_notification_alarm_mode_vibrate = 2131887122;

    /**
     * These eleven suffixes repeat the advertise_type_ family without its _all entry, but the ids
     * are separate. For example, alarm_unit_advertise_type_cpa is 2131887123 while
     * advertise_type_cpa is 2131886174, a difference of 949, so one id cannot stand in for the
     * other.
     */
    public static int config_notification_alarm_unit_advertise_type_cpa = 2131887123;

    public static int config_notification_alarm_unit_advertise_type_cpe = 2131887124;

    public static int config_notification_alarm_unit_advertise_type_cpfl = 2131887125;

    public static int config_notification_alarm_unit_advertise_type_cpi = 2131887126;

    public static int config_notification_alarm_unit_advertise_type_cpif = 2131887127;

    public static int config_notification_alarm_unit_advertise_type_cpl = 2131887128;

    public static int config_notification_alarm_unit_advertise_type_cpns = 2131887129;

    public static int config_notification_alarm_unit_advertise_type_cpq = 2131887130;

    public static int config_notification_alarm_unit_advertise_type_cpr = 2131887131;

    public static int config_notification_alarm_unit_advertise_type_cpv = 2131887132;

    public static int config_notification_alarm_unit_advertise_type_event = 2131887133;

    /**
     * Once the alarm_unit_ ids end at 2131887133, base_setting continues at 2131887134 and the
     * remaining notification names follow alphabetically.
     */
    public static int config_notification_base_setting = 2131887134;

    public static int config_notification_event = 2131887135;

    public static int config_notification_game = 2131887136;

    public static int config_notification_ggul_pot = 2131887137;

    public static int config_notification_item = 2131887138;

    public static int config_notification_new_ad = 2131887139;

    public static int config_notification_new_ad_filter = 2131887140;

    public static int config_notification_notice = 2131887141;

    public static int config_notification_receive_setting = 2131887142;

    public static int config_notification_shop = 2131887143;

    /**
     * The four sponsor_ notification ids take 2131887144 to 2131887147, and
     * config_notification_title closes the block at 2131887148.
     */
    public static int config_notification_sponsor_accumulate = 2131887144;

    public static int config_notification_sponsor_addition_accumulate = 2131887145;

    public static int config_notification_sponsor_gift = 2131887146;

    public static int config_notification_sponsor_register = 2131887147;

    public static int config_notification_title = 2131887148;

    /**
     * Five config_ofw_ ids take 2131887149 to 2131887153, one per partner name suffix.
     */
    public static int config_ofw_adsync_partner_id = 2131887149;

    public static int config_ofw_aline_appcode = 2131887150;

    public static int config_ofw_flex_offercode = 2131887151;

    public static int config_ofw_ive_appcode = 2131887152;

    public static int config_ofw_naswall_app_key = 2131887153;

    /**
     * config_pointhome_api_domain is 2131887154 and is the last field before the config_secure_
     * block.
     */
    public static int config_pointhome_api_domain = 2131887154;

    /**
     * The config_secure_ block holds fourteen ids, 2131887155 to 2131887168. The three caution
     * entries are caution1 to caution3 with no underscore before the digit, at 2131887155 to
     * 2131887157.
     */
    public static int config_secure_finger_print_input_caution1 = 2131887155;

    public static int config_secure_finger_print_input_caution2 = 2131887156;

    public static int config_secure_finger_print_input_caution3 = 2131887157;

    public static int config_secure_finger_print_input_desc = 2131887158;

    public static int config_secure_finger_print_recognize_title = 2131887159;

    public static int config_secure_finger_print_title = 2131887160;

    /**
     * The five config_secure_password_ ids take 2131887161 to 2131887165. input_confirm_label is
     * one below input_label because the names sort that way.
     */
    public static int config_secure_password_change = 2131887161;

    public static int config_secure_password_input = 2131887162;

    public static int config_secure_password_input_confirm_label = 2131887163;

    public static int config_secure_password_input_label = 2131887164;

    public static int config_secure_password_title = 2131887165;

    public static int config_secure_title = 2131887166;

    public static int config_secure_use_fingerprint = 2131887167;

    public static int config_secure_use_password = 2131887168;

    /**
     * The ten config_store_ ids fill 2131887169 to 2131887178 in name order, from callback_schemas
     * to url.
     */
    public static int config_store_callback_schemas = 2131887169;

    public static int config_store_card_yn = 2131887170;

    public static int config_store_env = 2131887171;

    public static int config_store_gate = 2131887172;

    public static int config_store_gubun = 2131887173;

    public static int config_store_layer_color_num = 2131887174;

    public static int config_store_mdcode = 2131887175;

    public static int config_store_phone_gubun = 2131887176;

    public static int config_store_top_layer = 2131887177;

    public static int config_store_url = 2131887178;

    /**
     * config_tnk_app_id is 2131887179, and the config_user_ block starts right after at
     * 2131887180.
     */
    public static int config_tnk_app_id = 2131887179;

    /**
     * The config_user_ block takes eighteen consecutive values, 2131887180 to 2131887197.
     * do_withdrawal and withdrawal are different fields, 2131887180 and 2131887188.
     */
    public static int config_user_do_withdrawal = 2131887180;

    public static int config_user_gender = 2131887181;

    public static int config_user_login_info_email = 2131887182;

    public static int config_user_marriage = 2131887183;

    public static int config_user_nickname = 2131887184;

    public static int config_user_profile = 2131887185;

    public static int config_user_residence = 2131887186;

    public static int config_user_title = 2131887187;

    public static int config_user_withdrawal = 2131887188;

    public static int config_user_withdrawal_main_description = 2131887189;

    /**
     * config_user_withdrawal_option_n equals 2131887189 + n for n from 1 to 6, so option_1 is
     * 2131887190 and option_6 is 2131887195.
     */
    public static int config_user_withdrawal_option_1 = 2131887190;

    public static int config_user_withdrawal_option_2 = 2131887191;

    public static int config_user_withdrawal_option_3 = 2131887192;

    public static int config_user_withdrawal_option_4 = 2131887193;

    public static int config_user_withdrawal_option_5 = 2131887194;

    public static int config_user_withdrawal_option_6 = 2131887195;

    public static int config_user_withdrawal_sub_description = 2131887196;

    public static int config_user_withdrawal_title = 2131887197;

    /**
     * The configurations_ prefix is different from config_. These two ids, 2131887198 and
     * 2131887199, fall outside any search on "config_" followed by an underscore.
     */
    public static int configurations_notification_dialog_message = 2131887198;

    public static int configurations_notification_switch_on = 2131887199;

    /**
     * confirm_advertise takes 2131887200, and the fifteen contact_reward_ ids then fill 2131887201
     * to 2131887215.
     */
    public static int confirm_advertise = 2131887200;

    /**
     * description and description2 are separate fields at 2131887201 and 2131887202, with no
     * underscore before the 2.
     */
    public static int contact_reward_complete_description = 2131887201;

    public static int contact_reward_complete_description2 = 2131887202;

    public static int contact_reward_complete_title = 2131887203;

    public static int contact_reward_confirm = 2131887204;

    public static int contact_reward_content_cancel = 2131887205;

    public static int contact_reward_description = 2131887206;

    public static int contact_reward_inquiry_faq = 2131887207;

    public static int contact_reward_name_empty = 2131887208;

    public static int contact_reward_permission_message = 2131887209;

    public static int contact_reward_phone_number_empty = 2131887210;

    public static int contact_reward_pre_first_phone_number = 2131887211;

    public static int contact_reward_pre_name = 2131887212;

    public static int contact_reward_privacy_terms = 2131887213;

    public static int contact_reward_required_terms_of_use_check = 2131887214;

    public static int contact_reward_title = 2131887215;

    /**
     * Four convenience_ ids take 2131887216 to 2131887219. coupon_badge then follows after a gap
     * of 4, at 2131887223.
     */
    public static int convenience_barcode_cancel = 2131887216;

    public static int convenience_barcode_confirm = 2131887217;

    public static int convenience_barcode_expire_description = 2131887218;

    public static int convenience_make_barcode = 2131887219;

    public static int coupon_badge = 2131887223;

    /**
     * The three default_ ids fill 2131887225 to 2131887227. Two are notification channel names and
     * one is a client id name.
     */
    public static int default_notification_channel_id = 2131887225;

    public static int default_notification_channel_name = 2131887226;

    public static int default_web_client_id = 2131887227;

    /**
     * del_warning_alert_advertise is 2131887229 and do_not_participate_user is 2131887236, with a
     * gap of 7 between them.
     */
    public static int del_warning_alert_advertise = 2131887229;

    public static int do_not_participate_user = 2131887236;

    /**
     * The five error_ ids take 2131887263 to 2131887267. The iap message comes last because its
     * name sorts after api.
     */
    public static int error_api_message_common = 2131887263;

    public static int error_api_message_login = 2131887264;

    public static int error_api_message_network = 2131887265;

    public static int error_api_message_network_failed = 2131887266;

    public static int error_iap_message = 2131887267;

    /**
     * Six event_ ids fill 2131887271 to 2131887276. The complete_null and ing_null entries are
     * apart from the list_tab_ entries of the same meaning-bearing suffix.
     */
    public static int event_complete_null = 2131887271;

    public static int event_detail_title = 2131887272;

    public static int event_ing_null = 2131887273;

    public static int event_list_tab_complete = 2131887274;

    public static int event_list_tab_ing = 2131887275;

    public static int event_list_title = 2131887276;

    /**
     * fail_to_inquiry_provider_advertise is 2131887322, 46 above the last event_ id.
     */
    public static int fail_to_inquiry_provider_advertise = 2131887322;

    /**
     * Nine faq_ ids take 2131887327 to 2131887335: two list entries and then seven main_tab_name_
     * entries in name order.
     */
    public static int faq_list_empty = 2131887327;

    public static int faq_list_title = 2131887328;

    public static int faq_main_tab_name_account = 2131887329;

    public static int faq_main_tab_name_draw = 2131887330;

    public static int faq_main_tab_name_etc = 2131887331;

    public static int faq_main_tab_name_mission = 2131887332;

    public static int faq_main_tab_name_save = 2131887333;

    public static int faq_main_tab_name_top = 2131887334;

    public static int faq_main_tab_name_use = 2131887335;

    /**
     * firebase_database_url takes 2131887338. The game_ticket_ block then starts 80 values later
     * at 2131887418.
     */
    public static int firebase_database_url = 2131887338;

    /**
     * The seven game_ticket_ ids run 2131887418 to 2131887424, and their suffixes mirror the
     * normal_ticket_ entries that come later with separate ids.
     */
    public static int game_ticket_acquire_complete_text = 2131887418;

    public static int game_ticket_acquire_complete_toast_message = 2131887419;

    public static int game_ticket_acquire_count = 2131887420;

    public static int game_ticket_acquire_tips = 2131887421;

    public static int game_ticket_advertisement_is_insufficient = 2131887422;

    public static int game_ticket_create_ready = 2131887423;

    public static int game_ticket_loading_tips = 2131887424;

    /**
     * This is the one field name here with an inner capital run, defaultSenderId. Java names are
     * case-sensitive, so it has to be referenced exactly as written.
     */
    public static int gcm_defaultSenderId = 2131887425;

    public static int gender_men = 2131887426;

    public static int gender_woman = 2131887427;

    public static int ggul_auto_time_check = 2131887428;

    public static int ggul_sub_text_of_picked_item = 2131887429;

    /**
     * Thirteen ggullet_ ids take 2131887430 to 2131887442. The _600_ and _900_ entries sort before
     * the button_ entries because digits sort before letters.
     */
    public static int ggullet_600_first_participate = 2131887430;

    public static int ggullet_900_first_participate = 2131887431;

    public static int ggullet_button_go_mission = 2131887432;

    public static int ggullet_button_result_confirm = 2131887433;

    public static int ggullet_button_show_how_to_get_ticket = 2131887434;

    public static int ggullet_button_welcome_close = 2131887435;

    public static int ggullet_canceled_default = 2131887436;

    public static int ggullet_canceled_retry = 2131887437;

    public static int ggullet_honey_ticket_not_enough = 2131887438;

    public static int ggullet_main_title = 2131887439;

    public static int ggullet_unit_ticket = 2131887440;

    public static int ggullet_unit_zzal = 2131887441;

    public static int ggullet_zzal_not_enough = 2131887442;

    /**
     * Twelve ggultem_ ids fill 2131887443 to 2131887454. reward_video_get_ticket and
     * reward_video_get_ticket_count are one apart.
     */
    public static int ggultem_btn_confirm = 2131887443;

    public static int ggultem_btn_participate = 2131887444;

    public static int ggultem_btn_reward_video_get_ticket = 2131887445;

    public static int ggultem_btn_reward_video_get_ticket_count = 2131887446;

    public static int ggultem_detail_common_error = 2131887447;

    public static int ggultem_info_box_ggul_coin = 2131887448;

    public static int ggultem_info_box_reward = 2131887449;

    public static int ggultem_info_box_time = 2131887450;

    public static int ggultem_main_subtitle = 2131887451;

    public static int ggultem_main_title = 2131887452;

    public static int ggultem_roulette_amount = 2131887453;

    public static int ggultem_roulette_ggul_not_enough = 2131887454;

    /**
     * google_api_key is 2131887456, one value after the last ggultem_ id at 2131887454.
     */
    public static int google_api_key = 2131887456;

    public static int google_app_id = 2131887457;

    public static int google_crash_reporting_api_key = 2131887458;

    /**
     * google_gift_100_first_participate at 2131887459 sits among the other google_ entries because
     * of its name, not because of anything it shares with them.
     */
    public static int google_gift_100_first_participate = 2131887459;

    public static int google_storage_bucket = 2131887460;

    /**
     * have_zzal_balance is 2131887464, and the two hint_bank_transfer_ ids follow at 2131887468
     * and 2131887469.
     */
    public static int have_zzal_balance = 2131887464;

    public static int hint_bank_transfer_bank_choice = 2131887468;

    public static int hint_bank_transfer_input_account = 2131887469;

    /**
     * Seven history_transaction_ ids take 2131887474 to 2131887480. Each _cancel entry comes right
     * after its base name.
     */
    public static int history_transaction_accumulate = 2131887474;

    public static int history_transaction_accumulate_cancel = 2131887475;

    public static int history_transaction_cancel = 2131887476;

    public static int history_transaction_empty = 2131887477;

    public static int history_transaction_rollback = 2131887478;

    public static int history_transaction_use = 2131887479;

    public static int history_transaction_use_cancel = 2131887480;

    /**
     * The eight in_app_browser_ ids run 2131887500 to 2131887507, after a jump of 20 from
     * 2131887480.
     */
    public static int in_app_browser_gps_access_desc = 2131887500;

    public static int in_app_browser_invalid_url = 2131887501;

    public static int in_app_browser_link_copy = 2131887502;

    public static int in_app_browser_link_copy_success = 2131887503;

    public static int in_app_browser_loading = 2131887504;

    public static int in_app_browser_no_service_tel_link = 2131887505;

    public static int in_app_browser_open_other = 2131887506;

    public static int in_app_browser_ssl_error_msg = 2131887507;

    public static int in_app_browser_ssl_error_title = 2131887508;

    /**
     * Six info_payment_ ids take 2131887511 to 2131887516, ending with the convenience header
     * title.
     */
    public static int info_payment_bank_transfer = 2131887511;

    public static int info_payment_bank_transfer_header_sub_title = 2131887512;

    public static int info_payment_bank_transfer_header_title = 2131887513;

    public static int info_payment_bank_transfer_warning = 2131887514;

    public static int info_payment_convenience = 2131887515;

    public static int info_payment_convenience_header_title = 2131887516;

    /**
     * intro_copyright is 2131887519 and invalid_advertise is 2131887520. The large inventory_
     * block begins at 2131887521.
     */
    public static int intro_copyright = 2131887519;

    public static int invalid_advertise = 2131887520;

    /**
     * inventory_ spans 2131887521 to 2131887617 with no hole, ninety-seven names on ninety-seven
     * values, the longest unbroken run in the table.
     */
    public static int inventory_battle_coupon_detail_expire_no_info = 2131887521;

    public static int inventory_battle_coupon_detail_item_cs = 2131887522;

    public static int inventory_battle_coupon_detail_item_expire_date = 2131887523;

    public static int inventory_battle_coupon_detail_item_use_loc = 2131887524;

    public static int inventory_battle_coupon_detail_title = 2131887525;

    public static int inventory_battle_detail_item_use_description = 2131887526;

    public static int inventory_battle_detail_item_use_title = 2131887527;

    /**
     * inventory_coupon_ fills 2131887528 to 2131887544. It is a separate set from
     * inventory_battle_coupon_ above even where the suffixes match, for example expire_no_info at
     * 2131887528 against 2131887521.
     */
    public static int inventory_coupon_detail_expire_no_info = 2131887528;

    public static int inventory_coupon_detail_item_cs = 2131887529;

    public static int inventory_coupon_detail_item_expire_date = 2131887530;

    public static int inventory_coupon_detail_item_name_amount = 2131887531;

    public static int inventory_coupon_detail_item_name_pinnumber = 2131887532;

    public static int inventory_coupon_detail_item_pin_check = 2131887533;

    public static int inventory_coupon_detail_item_provider_name = 2131887534;

    public static int inventory_coupon_detail_item_use_complete_description = 2131887535;

    public static int inventory_coupon_detail_item_use_description = 2131887536;

    public static int inventory_coupon_detail_item_use_loc = 2131887537;

    public static int inventory_coupon_detail_item_use_title = 2131887538;

    public static int inventory_coupon_detail_title = 2131887539;

    public static int inventory_coupon_expire_description = 2131887540;

    public static int inventory_coupon_invite_friend = 2131887541;

    public static int inventory_coupon_number = 2131887542;

    public static int inventory_coupon_use_info = 2131887543;

    public static int inventory_coupon_use_title = 2131887544;

    public static int inventory_detail_item_copy_pin = 2131887545;

    /**
     * The inventory_google_gift_ fields take 2131887546 to 2131887561, sixteen ids, with
     * use_agreement_title one above use_agreement.
     */
    public static int inventory_google_gift_detail_btn_title = 2131887546;

    public static int inventory_google_gift_detail_expire_no_info = 2131887547;

    public static int inventory_google_gift_detail_invite_friend = 2131887548;

    public static int inventory_google_gift_detail_item_expire_date = 2131887549;

    public static int inventory_google_gift_detail_item_lic = 2131887550;

    public static int inventory_google_gift_detail_item_name_amount = 2131887551;

    public static int inventory_google_gift_detail_item_name_pinnumber = 2131887552;

    public static int inventory_google_gift_detail_item_pin_check = 2131887553;

    public static int inventory_google_gift_detail_item_provider_name = 2131887554;

    public static int inventory_google_gift_detail_item_use_description = 2131887555;

    public static int inventory_google_gift_detail_item_use_loc = 2131887556;

    public static int inventory_google_gift_detail_item_use_title = 2131887557;

    public static int inventory_google_gift_detail_title = 2131887558;

    public static int inventory_google_gift_number = 2131887559;

    public static int inventory_google_gift_use_agreement = 2131887560;

    public static int inventory_google_gift_use_agreement_title = 2131887561;

    /**
     * The inventory_list_ ids run 2131887562 to 2131887571. The five title_ variants end at
     * 2131887571.
     */
    public static int inventory_list_empty = 2131887562;

    public static int inventory_list_expire_section_title = 2131887563;

    public static int inventory_list_item_expire = 2131887564;

    public static int inventory_list_item_expire_no_info = 2131887565;

    public static int inventory_list_item_receive = 2131887566;

    public static int inventory_list_title = 2131887567;

    public static int inventory_list_title_coupon = 2131887568;

    public static int inventory_list_title_gift = 2131887569;

    public static int inventory_list_title_randombox = 2131887570;

    public static int inventory_list_title_ticket = 2131887571;

    /**
     * inventory_ms_ holds twenty-eight ids, 2131887572 to 2131887599. The _name_amount entry is
     * different from the bare _name and _amount entries.
     */
    public static int inventory_ms_detail_error_barcode = 2131887572;

    public static int inventory_ms_detail_expire_no_info = 2131887573;

    public static int inventory_ms_detail_item_amount = 2131887574;

    public static int inventory_ms_detail_item_create_date = 2131887575;

    public static int inventory_ms_detail_item_cs = 2131887576;

    public static int inventory_ms_detail_item_expire_date = 2131887577;

    public static int inventory_ms_detail_item_expired = 2131887578;

    public static int inventory_ms_detail_item_name = 2131887579;

    public static int inventory_ms_detail_item_name_amount = 2131887580;

    public static int inventory_ms_detail_item_provider_name = 2131887581;

    public static int inventory_ms_detail_item_remain_amount = 2131887582;

    public static int inventory_ms_detail_item_use_complete = 2131887583;

    public static int inventory_ms_detail_item_use_complete_cancel = 2131887584;

    public static int inventory_ms_detail_item_use_complete_description = 2131887585;

    public static int inventory_ms_detail_item_use_loc = 2131887586;

    public static int inventory_ms_detail_item_use_shop = 2131887587;

    public static int inventory_ms_detail_item_use_warning = 2131887588;

    public static int inventory_ms_detail_offline_shops = 2131887589;

    public static int inventory_ms_detail_offline_shops_how_to_use = 2131887590;

    public static int inventory_ms_detail_online_shops = 2131887591;

    public static int inventory_ms_detail_online_shops_how_to_use = 2131887592;

    public static int inventory_ms_detail_retry_barcode = 2131887593;

    public static int inventory_ms_detail_title = 2131887594;

    public static int inventory_ms_detail_usable = 2131887595;

    public static int inventory_ms_detail_usable_description = 2131887596;

    public static int inventory_ms_expire_description = 2131887597;

    public static int inventory_ms_location_description = 2131887598;

    public static int inventory_ms_tab_title = 2131887599;

    /**
     * The two inventory_random_box_ ids take 2131887600 and 2131887601 between the ms_ and ticket_
     * groups.
     */
    public static int inventory_random_box_expire_description = 2131887600;

    public static int inventory_random_box_page_close_from_game = 2131887601;

    /**
     * Twelve inventory_ticket_ ids fill 2131887602 to 2131887613. The jackpot and normal variants
     * alternate according to how their names sort.
     */
    public static int inventory_ticket_detail_item_expire_date_none = 2131887602;

    public static int inventory_ticket_detail_item_normal_sub_title = 2131887603;

    public static int inventory_ticket_detail_item_sub_title = 2131887604;

    public static int inventory_ticket_detail_item_sub_title_jackpot = 2131887605;

    public static int inventory_ticket_detail_item_ticket_title = 2131887606;

    public static int inventory_ticket_detail_item_use_jackpot = 2131887607;

    public static int inventory_ticket_detail_item_use_loc = 2131887608;

    public static int inventory_ticket_detail_item_use_normal = 2131887609;

    public static int inventory_ticket_detail_jackpot_confirm = 2131887610;

    public static int inventory_ticket_detail_normal_confirm = 2131887611;

    public static int inventory_ticket_detail_title = 2131887612;

    public static int inventory_ticket_expire_description = 2131887613;

    /**
     * The four inventory_used_link ids close the inventory block at 2131887614 to 2131887617, and
     * the bare name comes first.
     */
    public static int inventory_used_link = 2131887614;

    public static int inventory_used_link_title_coupon = 2131887615;

    public static int inventory_used_link_title_gift = 2131887616;

    public static int inventory_used_link_title_google_gift = 2131887617;

    /**
     * The invite_ family holds twenty-five ids, 2131887618 to 2131887642. invite_registration_
     * takes up most of them, from 2131887620 to 2131887636.
     */
    public static int invite_alert_is_recommend = 2131887618;

    public static int invite_alert_time_over = 2131887619;

    public static int invite_registration = 2131887620;

    public static int invite_registration_abuse = 2131887621;

    public static int invite_registration_alert_blocked = 2131887622;

    public static int invite_registration_alert_complete = 2131887623;

    public static int invite_registration_alert_empty = 2131887624;

    public static int invite_registration_alert_is_recommended = 2131887625;

    public static int invite_registration_alert_null = 2131887626;

    public static int invite_registration_confirm = 2131887627;

    public static int invite_registration_description = 2131887628;

    public static int invite_registration_input_hint = 2131887629;

    public static int invite_registration_title = 2131887630;

    public static int invite_registration_warning = 2131887631;

    /**
     * invite_registration_warning_n equals 2131887631 + n for n from 1 to 5. The bare warning
     * entry is 2131887631 itself.
     */
    public static int invite_registration_warning_1 = 2131887632;

    public static int invite_registration_warning_2 = 2131887633;

    public static int invite_registration_warning_3 = 2131887634;

    public static int invite_registration_warning_4 = 2131887635;

    public static int invite_registration_warning_5 = 2131887636;

    public static int invite_request = 2131887637;

    public static int invite_title = 2131887638;

    /**
     * The three invite_warning_text_ ids take 2131887639 to 2131887641, and invite_warning_title
     * follows at 2131887642.
     */
    public static int invite_warning_text_1 = 2131887639;

    public static int invite_warning_text_2 = 2131887640;

    public static int invite_warning_text_3 = 2131887641;

    public static int invite_warning_title = 2131887642;

    /**
     * jackpot_exchange_ runs 2131887645 to 2131887673, twenty-nine ids, after a gap of 3 from the
     * invite_ block.
     */
    public static int jackpot_exchange_description_1 = 2131887645;

    public static int jackpot_exchange_description_2 = 2131887646;

    public static int jackpot_exchange_description_max = 2131887647;

    public static int jackpot_exchange_exchange_footer = 2131887648;

    public static int jackpot_exchange_exchange_header = 2131887649;

    public static int jackpot_exchange_has_normal_ticket = 2131887650;

    public static int jackpot_exchange_max_box = 2131887651;

    public static int jackpot_exchange_normal_box = 2131887652;

    public static int jackpot_exchange_ticket_complete = 2131887653;

    public static int jackpot_exchange_ticket_confirm_text = 2131887654;

    public static int jackpot_exchange_ticket_exchange_confirm = 2131887655;

    public static int jackpot_exchange_ticket_keypad_close = 2131887656;

    /**
     * The keypad digits here follow the same layout as common_keypad_num_ but are a separate set.
     * jackpot_exchange_ticket_keypad_num_0 is 2131887657, 627 above common_keypad_num_0 at
     * 2131887030, and num_n is 2131887657 + n.
     */
    public static int jackpot_exchange_ticket_keypad_num_0 = 2131887657;

    public static int jackpot_exchange_ticket_keypad_num_1 = 2131887658;

    public static int jackpot_exchange_ticket_keypad_num_2 = 2131887659;

    public static int jackpot_exchange_ticket_keypad_num_3 = 2131887660;

    public static int jackpot_exchange_ticket_keypad_num_4 = 2131887661;

    public static int jackpot_exchange_ticket_keypad_num_5 = 2131887662;

    public static int jackpot_exchange_ticket_keypad_num_6 = 2131887663;

    public static int jackpot_exchange_ticket_keypad_num_7 = 2131887664;

    public static int jackpot_exchange_ticket_keypad_num_8 = 2131887665;

    public static int jackpot_exchange_ticket_keypad_num_9 = 2131887666;

    public static int jackpot_exchange_ticket_max_over = 2131887667;

    public static int jackpot_exchange_ticket_max_over_warning = 2131887668;

    public static int jackpot_exchange_ticket_name = 2131887669;

    public static int jackpot_exchange_ticket_not_enough = 2131887670;

    public static int jackpot_exchange_ticket_unit = 2131887671;

    public static int jackpot_exchange_ticket_warning = 2131887672;

    public static int jackpot_exchange_title = 2131887673;

    /**
     * The join_ family takes thirty-one consecutive ids, 2131887675 to 2131887705.
     */
    public static int join_birth_select = 2131887675;

    public static int join_birth_title = 2131887676;

    public static int join_complete_case4_desc = 2131887677;

    public static int join_complete_common_start = 2131887678;

    public static int join_complete_title = 2131887679;

    public static int join_complete_title_sub = 2131887680;

    public static int join_gender_man = 2131887681;

    public static int join_gender_title = 2131887682;

    public static int join_gender_woman = 2131887683;

    /**
     * join_intro_term_phone_collect_information (2131887684) and
     * join_term_phone_collect_information (2131887703) are two separate ids that differ only by
     * the intro_ part of the name.
     */
    public static int join_intro_term_phone_collect_information = 2131887684;

    public static int join_marriage_no = 2131887685;

    public static int join_marriage_title = 2131887686;

    public static int join_marriage_yes = 2131887687;

    public static int join_nickname_input_hint = 2131887688;

    public static int join_nickname_ok = 2131887689;

    public static int join_nickname_title = 2131887690;

    public static int join_phone_input_code_hint = 2131887691;

    public static int join_phone_input_number_hint = 2131887692;

    public static int join_phone_number_spam_text = 2131887693;

    public static int join_phone_number_title = 2131887694;

    public static int join_recommend_complete = 2131887695;

    public static int join_residence_select = 2131887696;

    public static int join_residence_title = 2131887697;

    public static int join_term_agreement_title = 2131887698;

    /**
     * The six join_term_ ids run 2131887699 to 2131887705. personal_information and its two sub_
     * entries fall between location and phone_collect.
     */
    public static int join_term_location = 2131887699;

    public static int join_term_personal_information = 2131887700;

    public static int join_term_personal_sub_content_information = 2131887701;

    public static int join_term_personal_sub_title_information = 2131887702;

    public static int join_term_phone_collect_information = 2131887703;

    public static int join_term_promotion = 2131887704;

    public static int join_term_service = 2131887705;

    /**
     * Six ids with one shared prefix take 2131887706 to 2131887711. The _19_ entry sorts first
     * because digits sort before letters.
     */
    public static int kakao_friend_add_19_alert = 2131887706;

    public static int kakao_friend_add_alert = 2131887707;

    public static int kakao_friend_add_alert_advertise_complete = 2131887708;

    public static int kakao_friend_add_alert_comfirm = 2131887709;

    public static int kakao_friend_add_alert_never_show = 2131887710;

    public static int kakao_friend_check = 2131887711;

    /**
     * The lock_screen_ family holds twenty-one ids, 2131887719 to 2131887739. locker_ and
     * lockscreen_ after it are different prefixes, so a search has to cover all three spellings.
     */
    public static int lock_screen_cannot_dismiss_keyguard = 2131887719;

    /**
     * The six drop_zone_ ids take 2131887720 to 2131887725. game_landing sorts before ggul and
     * before plain landing.
     */
    public static int lock_screen_drop_zone_game_landing_text = 2131887720;

    public static int lock_screen_drop_zone_ggul_text = 2131887721;

    public static int lock_screen_drop_zone_landing_text = 2131887722;

    public static int lock_screen_drop_zone_offerwall_text = 2131887723;

    public static int lock_screen_drop_zone_ticket_text = 2131887724;

    public static int lock_screen_drop_zone_unlock_text = 2131887725;

    public static int lock_screen_ggul_bucket_count = 2131887726;

    public static int lock_screen_ggul_landing_failure = 2131887727;

    public static int lock_screen_ggul_landing_success = 2131887728;

    public static int lock_screen_ggul_pot_not_enough = 2131887729;

    public static int lock_screen_ggul_today_not_enough = 2131887730;

    public static int lock_screen_mission_completed = 2131887731;

    public static int lock_screen_no_more_ad_network = 2131887732;

    public static int lock_screen_no_more_ticket = 2131887733;

    public static int lock_screen_please_unlock_first = 2131887734;

    public static int lock_screen_shortcut_message = 2131887735;

    public static int lock_screen_tutorial_never_show = 2131887736;

    public static int lock_screen_tutorial_text_content_1 = 2131887737;

    public static int lock_screen_tutorial_text_content_2 = 2131887738;

    public static int lock_screen_tutorial_text_description = 2131887739;

    /**
     * The five locker_ ids fill 2131887740 to 2131887744. finger_print, its desc and its retry
     * come before the two password_ entries.
     */
    public static int locker_input_finger_print = 2131887740;

    public static int locker_input_finger_print_desc = 2131887741;

    public static int locker_input_finger_print_retry = 2131887742;

    public static int locker_input_password = 2131887743;

    public static int locker_input_password_desc = 2131887744;

    /**
     * The four lockscreen_ ids, with no underscore inside the word, take 2131887745 to 2131887748.
     */
    public static int lockscreen_btn_mission_failed = 2131887745;

    public static int lockscreen_btn_mission_text = 2131887746;

    public static int lockscreen_tool_tips_mission = 2131887747;

    public static int lockscreen_tool_tips_zzalplus = 2131887748;

    /**
     * The login_ family runs 2131887749 to 2131887775, twenty-seven ids, and its subgroups sit one
     * after another in name order.
     */
    public static int login_alert_message = 2131887749;

    public static int login_button_text = 2131887750;

    public static int login_create_account_text = 2131887751;

    public static int login_desc_case_4 = 2131887752;

    public static int login_desc_default = 2131887753;

    public static int login_facebook_warning = 2131887754;

    public static int login_input_hint_email = 2131887755;

    public static int login_input_hint_password = 2131887756;

    public static int login_last = 2131887757;

    /**
     * The nine login_phone_verification_ ids take 2131887758 to 2131887766. dormant_ and reapp_
     * each have a description id one below their title id.
     */
    public static int login_phone_verification_change_phone_number = 2131887758;

    public static int login_phone_verification_delete_phone_description = 2131887759;

    public static int login_phone_verification_dormant_description = 2131887760;

    public static int login_phone_verification_dormant_title = 2131887761;

    public static int login_phone_verification_input_code_hint = 2131887762;

    public static int login_phone_verification_input_number_hint = 2131887763;

    public static int login_phone_verification_input_spam_text = 2131887764;

    public static int login_phone_verification_reapp_description = 2131887765;

    public static int login_phone_verification_reapp_title = 2131887766;

    /**
     * login_provider_ holds 2131887767 to 2131887770, login_start sits alone at 2131887771, and
     * login_with_ follows at 2131887772 to 2131887775 with the same four provider suffixes.
     */
    public static int login_provider_facebook = 2131887767;

    public static int login_provider_google = 2131887768;

    public static int login_provider_kakao = 2131887769;

    public static int login_provider_naver = 2131887770;

    public static int login_start = 2131887771;

    public static int login_with_facebook = 2131887772;

    public static int login_with_google = 2131887773;

    public static int login_with_kakao = 2131887774;

    public static int login_with_naver = 2131887775;

    /**
     * main_ covers seventy-four consecutive values, 2131887798 to 2131887871, and is spread over
     * the bugger_menu_, content_menu_ and sub_menu_ groups plus single entries.
     */
    public static int main_attendance_complete = 2131887798;

    /**
     * main_bugger_menu_ holds thirty-four ids, 2131887799 to 2131887832. main_bugger_user_info and
     * main_bugger_zzal_labs_none follow at 2131887833 and 2131887834.
     */
    public static int main_bugger_menu_1on1 = 2131887799;

    public static int main_bugger_menu_app_info = 2131887800;

    public static int main_bugger_menu_bank_transfer = 2131887801;

    public static int main_bugger_menu_bbobgi = 2131887802;

    public static int main_bugger_menu_bug_report = 2131887803;

    public static int main_bugger_menu_cafe = 2131887804;

    public static int main_bugger_menu_community = 2131887805;

    public static int main_bugger_menu_convenience_store_payment = 2131887806;

    public static int main_bugger_menu_customer_service = 2131887807;

    public static int main_bugger_menu_facebook = 2131887808;

    public static int main_bugger_menu_faq = 2131887809;

    public static int main_bugger_menu_find_affiliate = 2131887810;

    public static int main_bugger_menu_ggullet = 2131887811;

    public static int main_bugger_menu_ggultem = 2131887812;

    public static int main_bugger_menu_inquire_offerwall = 2131887813;

    public static int main_bugger_menu_inventory = 2131887814;

    public static int main_bugger_menu_invite = 2131887815;

    public static int main_bugger_menu_luck = 2131887816;

    public static int main_bugger_menu_mission = 2131887817;

    public static int main_bugger_menu_mobile_giftcard = 2131887818;

    public static int main_bugger_menu_news = 2131887819;

    public static int main_bugger_menu_normal = 2131887820;

    public static int main_bugger_menu_notice = 2131887821;

    public static int main_bugger_menu_sponsor = 2131887822;

    public static int main_bugger_menu_zzal_accumulate = 2131887823;

    public static int main_bugger_menu_zzal_cash_withdraw = 2131887824;

    public static int main_bugger_menu_zzal_external_offerwall = 2131887825;

    public static int main_bugger_menu_zzal_offerwall = 2131887826;

    public static int main_bugger_menu_zzal_payment = 2131887827;

    public static int main_bugger_menu_zzal_plus = 2131887828;

    public static int main_bugger_menu_zzal_service_payment = 2131887829;

    public static int main_bugger_menu_zzal_use = 2131887830;

    public static int main_bugger_menu_zzalgame = 2131887831;

    public static int main_bugger_menu_zzallot = 2131887832;

    public static int main_bugger_user_info = 2131887833;

    public static int main_bugger_zzal_labs_none = 2131887834;

    /**
     * main_content_menu_ holds twenty-one ids, 2131887835 to 2131887855. Several suffixes repeat
     * ones in main_bugger_menu_ but are separate ids, for example _zzallot at 2131887832 against
     * 2131887855.
     */
    public static int main_content_menu_benefit = 2131887835;

    public static int main_content_menu_cafe = 2131887836;

    public static int main_content_menu_convenience_store_payment = 2131887837;

    public static int main_content_menu_cs = 2131887838;

    public static int main_content_menu_facebook = 2131887839;

    public static int main_content_menu_game = 2131887840;

    public static int main_content_menu_ggullet = 2131887841;

    public static int main_content_menu_inventory = 2131887842;

    public static int main_content_menu_invite_friend = 2131887843;

    public static int main_content_menu_luck_today = 2131887844;

    public static int main_content_menu_lucky = 2131887845;

    public static int main_content_menu_mission = 2131887846;

    public static int main_content_menu_news = 2131887847;

    public static int main_content_menu_notice = 2131887848;

    public static int main_content_menu_prev_inventory = 2131887849;

    public static int main_content_menu_sponsor = 2131887850;

    public static int main_content_menu_zzal_accumulate = 2131887851;

    public static int main_content_menu_zzal_plus = 2131887852;

    public static int main_content_menu_zzal_use = 2131887853;

    public static int main_content_menu_zzalgame = 2131887854;

    public static int main_content_menu_zzallot = 2131887855;

    public static int main_dplus_mission_complete = 2131887856;

    public static int main_geniefun_game_enter_enable = 2131887857;

    /**
     * These two long main_ggul_active_lockscreen_ names sit at 2131887858 and 2131887859. The
     * already_received entry sorts before success.
     */
    public static int main_ggul_active_lockscreen_event_ggul_already_received_message = 2131887858;

    public static int main_ggul_active_lockscreen_success_toast_message = 2131887859;

    public static int main_ggul_banner_300_250 = 2131887860;

    public static int main_ggul_today_complete = 2131887861;

    public static int main_golden_ticket_lockscreen_alert_message = 2131887862;

    public static int main_layer_mission_arrived = 2131887863;

    public static int main_layer_mission_confirm = 2131887864;

    public static int main_mezzo_media_banner_click_reward = 2131887865;

    public static int main_pointhome_click_ad_guide_text = 2131887866;

    /**
     * main_sub_menu_ holds four ids, 2131887867 to 2131887870, and main_welcome_reward_more closes
     * the main_ block at 2131887871.
     */
    public static int main_sub_menu_store_payment = 2131887867;

    public static int main_sub_menu_zzal_accumulate = 2131887868;

    public static int main_sub_menu_zzal_bbogi = 2131887869;

    public static int main_sub_menu_zzal_use = 2131887870;

    public static int main_welcome_reward_more = 2131887871;

    /**
     * The message_ ids are 2131887959, 2131887960 and 2131887963, so the group has a hole of two
     * values before select_method.
     */
    public static int message_label_more_content = 2131887959;

    public static int message_label_refresh_complete = 2131887960;

    public static int message_select_method = 2131887963;

    public static int mezzo_media_cpc_reward_message = 2131887966;

    /**
     * The mission_ family runs 2131887967 to 2131888015 with no hole, forty-nine ids, and includes
     * the detail_, item_, list_ and status_ groups.
     */
    public static int mission_complete_toast_message = 2131887967;

    public static int mission_detail_get_reward = 2131887968;

    public static int mission_detail_go_landing = 2131887969;

    /**
     * Three mission_item_reward_unit_ ids take 2131887970 to 2131887972. The numbers in the names
     * (1, 2_3_4_5, 6_7) are part of the identifier and are not computed from.
     */
    public static int mission_item_reward_unit_1 = 2131887970;

    public static int mission_item_reward_unit_2_3_4_5 = 2131887971;

    public static int mission_item_reward_unit_6_7 = 2131887972;

    /**
     * mission_item_type_n equals 2131887973 + n for n from 0 to 7, so type_5 is 2131887978.
     */
    public static int mission_item_type_0 = 2131887973;

    public static int mission_item_type_1 = 2131887974;

    public static int mission_item_type_2 = 2131887975;

    public static int mission_item_type_3 = 2131887976;

    public static int mission_item_type_4 = 2131887977;

    public static int mission_item_type_5 = 2131887978;

    public static int mission_item_type_6 = 2131887979;

    public static int mission_item_type_7 = 2131887980;

    /**
     * mission_item_unit_n is 2131887981 + 2n and unit_n_plus is one above it, for n from 0 to 7.
     * For example, unit_3 is 2131887987 and unit_3_plus is 2131887988. unit_8 at 2131887997 has no
     * _plus partner.
     */
    public static int mission_item_unit_0 = 2131887981;

    public static int mission_item_unit_0_plus = 2131887982;

    public static int mission_item_unit_1 = 2131887983;

    public static int mission_item_unit_1_plus = 2131887984;

    public static int mission_item_unit_2 = 2131887985;

    public static int mission_item_unit_2_plus = 2131887986;

    public static int mission_item_unit_3 = 2131887987;

    public static int mission_item_unit_3_plus = 2131887988;

    public static int mission_item_unit_4 = 2131887989;

    public static int mission_item_unit_4_plus = 2131887990;

    public static int mission_item_unit_5 = 2131887991;

    public static int mission_item_unit_5_plus = 2131887992;

    public static int mission_item_unit_6 = 2131887993;

    public static int mission_item_unit_6_plus = 2131887994;

    public static int mission_item_unit_7 = 2131887995;

    public static int mission_item_unit_7_plus = 2131887996;

    public static int mission_item_unit_8 = 2131887997;

    /**
     * After unit_8, mission_landing_go_list is 2131887998 and the seven mission_list_ ids follow
     * at 2131887999 to 2131888004.
     */
    public static int mission_landing_go_list = 2131887998;

    public static int mission_list_empty = 2131887999;

    public static int mission_list_loop = 2131888000;

    public static int mission_list_period = 2131888001;

    public static int mission_list_section_bottom = 2131888002;

    public static int mission_list_section_complete = 2131888003;

    public static int mission_list_sequential = 2131888004;

    /**
     * mission_main_title is 2131888005, and the participate_expired and reward_expired ids follow
     * at 2131888006 and 2131888007.
     */
    public static int mission_main_title = 2131888005;

    public static int mission_participate_expired = 2131888006;

    public static int mission_reward_expired = 2131888007;

    /**
     * The mission_status_ ids take 2131888008 to 2131888015. _2_3 is one field for both numbers,
     * _4 to _9 have one field each, and _ongoing comes last.
     */
    public static int mission_status_2_3 = 2131888008;

    public static int mission_status_4 = 2131888009;

    public static int mission_status_5 = 2131888010;

    public static int mission_status_6 = 2131888011;

    public static int mission_status_7 = 2131888012;

    public static int mission_status_8 = 2131888013;

    public static int mission_status_9 = 2131888014;

    public static int mission_status_ongoing = 2131888015;

    /**
     * The four news_ ids take 2131888103 to 2131888106, 88 above the end of mission_.
     */
    public static int news_accumulate_ggul_if_scroll_down_news_and_stay = 2131888103;

    public static int news_accumulate_ggul_if_watching = 2131888104;

    public static int news_accumulate_ggul_next_to_back_button = 2131888105;

    public static int news_pick_banner_300_250 = 2131888106;

    /**
     * The normal_ family runs 2131888113 to 2131888142. normal_reward_confirm at 2131888124 comes
     * right after normal_main_title at 2131888122, so no field here holds 2131888123.
     */
    public static int normal_button_cancel = 2131888113;

    public static int normal_button_count_down = 2131888114;

    public static int normal_button_get_ticket = 2131888115;

    public static int normal_button_start = 2131888116;

    public static int normal_button_stop = 2131888117;

    public static int normal_canceled_default = 2131888118;

    public static int normal_main_landing_offerwall = 2131888119;

    public static int normal_main_normal_ticket_earn = 2131888120;

    public static int normal_main_normal_ticket_earn_init = 2131888121;

    public static int normal_main_title = 2131888122;

    public static int normal_reward_confirm = 2131888124;

    public static int normal_roulette_bhb_list_empty = 2131888125;

    /**
     * The three normal_ticket_accquire_ ids take 2131888126 to 2131888128. The doubled c is part
     * of the name and must match exactly, and it sorts before the acquire_ entries that follow.
     */
    public static int normal_ticket_accquire_banner_300_250 = 2131888126;

    public static int normal_ticket_accquire_banner_320_50 = 2131888127;

    public static int normal_ticket_accquire_interstitial = 2131888128;

    /**
     * From 2131888129 to 2131888138 the normal_ticket_ ids mirror the game_ticket_ suffixes at
     * 2131887418 onward, with extra entries for already_received and the two not_enough variants.
     */
    public static int normal_ticket_acquire_complete_text = 2131888129;

    public static int normal_ticket_acquire_complete_toast_message = 2131888130;

    public static int normal_ticket_acquire_count = 2131888131;

    public static int normal_ticket_acquire_tips = 2131888132;

    public static int normal_ticket_advertisement_is_insufficient = 2131888133;

    public static int normal_ticket_already_received_all_your_tickets = 2131888134;

    public static int normal_ticket_create_ready = 2131888135;

    public static int normal_ticket_loading_tips = 2131888136;

    public static int normal_ticket_not_enough = 2131888137;

    public static int normal_ticket_not_enough_2 = 2131888138;

    /**
     * The three normal_to_ ids take 2131888139 to 2131888141. _100000z_ sorts before _100z_
     * because the character '0' sorts before 'z'.
     */
    public static int normal_to_100000z_first_participate_message = 2131888139;

    public static int normal_to_100z_first_participate_message = 2131888140;

    public static int normal_to_honey_first_participate_message = 2131888141;

    public static int normal_zzal_not_enough = 2131888142;

    /**
     * The two not_exists_ ids are 2131888144 and 2131888145. The next field, noti_icon_n1, jumps
     * to 2131888156.
     */
    public static int not_exists_advertise = 2131888144;

    public static int not_exists_participate = 2131888145;

    /**
     * noti_icon_nk equals 2131888155 + k for k from 1 to 5, so n1 is 2131888156 and n5 is
     * 2131888160.
     */
    public static int noti_icon_n1 = 2131888156;

    public static int noti_icon_n2 = 2131888157;

    public static int noti_icon_n3 = 2131888158;

    public static int noti_icon_n4 = 2131888159;

    public static int noti_icon_n5 = 2131888160;

    /**
     * notice_list_ takes 2131888162 and 2131888163, and the six notify_message_ ids follow at
     * 2131888169 to 2131888174.
     */
    public static int notice_list_empty = 2131888162;

    public static int notice_list_title = 2131888163;

    public static int notify_message_list_empty = 2131888169;

    public static int notify_message_list_item_new_empty = 2131888170;

    public static int notify_message_list_item_old_empty = 2131888171;

    public static int notify_message_list_section_new = 2131888172;

    public static int notify_message_list_section_old = 2131888173;

    public static int notify_message_list_title = 2131888174;

    /**
     * The offerwall_ family holds thirty consecutive ids, 2131888175 to 2131888204, made up of
     * list, filter, group, outter_info and request entries.
     */
    public static int offerwall_external_list_title = 2131888175;

    public static int offerwall_list_empty_message = 2131888176;

    public static int offerwall_list_emtpy_join_enable = 2131888177;

    public static int offerwall_list_emtpy_join_ing = 2131888178;

    /**
     * The nine offerwall_list_filter_ ids fill 2131888179 to 2131888187. The three app_install
     * variants are one apart each.
     */
    public static int offerwall_list_filter_all = 2131888179;

    public static int offerwall_list_filter_app_install = 2131888180;

    public static int offerwall_list_filter_app_install_execute = 2131888181;

    public static int offerwall_list_filter_app_install_login = 2131888182;

    public static int offerwall_list_filter_follow = 2131888183;

    public static int offerwall_list_filter_like = 2131888184;

    public static int offerwall_list_filter_mission = 2131888185;

    public static int offerwall_list_filter_movie = 2131888186;

    public static int offerwall_list_filter_quest = 2131888187;

    public static int offerwall_list_group_join_complete = 2131888188;

    public static int offerwall_list_group_join_enable = 2131888189;

    public static int offerwall_list_group_join_ing = 2131888190;

    public static int offerwall_list_ing = 2131888191;

    public static int offerwall_list_join_complete = 2131888192;

    public static int offerwall_list_reward_error = 2131888193;

    public static int offerwall_list_title = 2131888194;

    public static int offerwall_outter_info = 2131888195;

    public static int offerwall_outter_info_point1 = 2131888196;

    public static int offerwall_outter_info_point2 = 2131888197;

    /**
     * The seven offerwall_request_ ids run 2131888198 to 2131888204. The four cs_ alert messages
     * sit between the plain cs entry and remove_or_complete.
     */
    public static int offerwall_request_advertise_remove_alert_message = 2131888198;

    public static int offerwall_request_cs = 2131888199;

    public static int offerwall_request_cs_not_join_alert_message = 2131888200;

    public static int offerwall_request_cs_not_yet_alert_message = 2131888201;

    public static int offerwall_request_cs_not_yet_follow_alert_message = 2131888202;

    public static int offerwall_request_cs_plz_confirm_cpi_complete_alert_message = 2131888203;

    public static int offerwall_request_remove_or_complete = 2131888204;

    /**
     * Seven permission_ ids take 2131888221 to 2131888227. The _33_ entry sorts before the plain
     * aline_use entry.
     */
    public static int permission_aline_33_use = 2131888221;

    public static int permission_aline_use = 2131888222;

    public static int permission_deny_close_message = 2131888223;

    public static int permission_granted = 2131888224;

    public static int permission_multiple_message = 2131888225;

    public static int permission_naver_cafe_state_message = 2131888226;

    public static int permission_read_phone_state_message = 2131888227;

    /**
     * The pid_ family holds forty-six consecutive ids, 2131888228 to 2131888273: banner at
     * 2131888228 to 2131888247, interstitial at 2131888248 to 2131888268, native_banner at
     * 2131888269 to 2131888271, and popup at 2131888272 and 2131888273.
     */
    public static int pid_banner_popup_native_ssp_game_ticket_normal = 2131888228;

    public static int pid_banner_popup_native_ssp_game_ticket_randombox = 2131888229;

    public static int pid_banner_popup_ssp_game_normal_end = 2131888230;

    public static int pid_banner_popup_ssp_game_normal_start = 2131888231;

    public static int pid_banner_popup_ssp_game_randombox_end = 2131888232;

    public static int pid_banner_popup_ssp_game_randombox_start = 2131888233;

    public static int pid_banner_popup_ssp_game_ticket_normal = 2131888234;

    public static int pid_banner_popup_ssp_game_ticket_randombox = 2131888235;

    public static int pid_banner_spp_lockscreen_ggul = 2131888236;

    public static int pid_banner_spp_main_ggul = 2131888237;

    public static int pid_banner_ssp_channeling_game = 2131888238;

    public static int pid_banner_ssp_common = 2131888239;

    public static int pid_banner_ssp_game_ggul = 2131888240;

    public static int pid_banner_ssp_game_normal_content_bottom = 2131888241;

    public static int pid_banner_ssp_game_randombox_content_bottom = 2131888242;

    public static int pid_banner_ssp_game_ticket_normal = 2131888243;

    public static int pid_banner_ssp_game_ticket_randombox = 2131888244;

    public static int pid_banner_ssp_lockscreen = 2131888245;

    public static int pid_banner_ssp_news_ggul = 2131888246;

    public static int pid_banner_ssp_normal_tikcet = 2131888247;

    /**
     * The pid_interstitial_ entries alternate between native and non-native forms of the same slot
     * names. For example, ..._native_ssp_game_normal_end is 2131888248 and ..._ssp_game_normal_end
     * is 2131888256, so each form needs its own field.
     */
    public static int pid_interstitial_native_ssp_game_normal_end = 2131888248;

    public static int pid_interstitial_native_ssp_game_normal_start = 2131888249;

    public static int pid_interstitial_native_ssp_game_randombox_end = 2131888250;

    public static int pid_interstitial_native_ssp_game_randombox_start = 2131888251;

    public static int pid_interstitial_native_ssp_game_ticket_normal = 2131888252;

    public static int pid_interstitial_native_ssp_game_ticket_randombox = 2131888253;

    public static int pid_interstitial_native_ticket_start = 2131888254;

    public static int pid_interstitial_ssp_common = 2131888255;

    public static int pid_interstitial_ssp_game_normal_end = 2131888256;

    public static int pid_interstitial_ssp_game_normal_start = 2131888257;

    public static int pid_interstitial_ssp_game_randombox_end = 2131888258;

    public static int pid_interstitial_ssp_game_randombox_start = 2131888259;

    public static int pid_interstitial_ssp_game_ticket_normal = 2131888260;

    public static int pid_interstitial_ssp_game_ticket_randombox = 2131888261;

    public static int pid_interstitial_ssp_normal_ticket_close = 2131888262;

    public static int pid_interstitial_ssp_normal_ticket_start = 2131888263;

    /**
     * The five pid_interstitial_video_ ids take 2131888264 to 2131888268. The first is spelled
     * ssp_commo, so a search for "common" misses it.
     */
    public static int pid_interstitial_video_ssp_commo = 2131888264;

    public static int pid_interstitial_video_ssp_game_ticket_normal = 2131888265;

    public static int pid_interstitial_video_ssp_game_ticket_randombox = 2131888266;

    public static int pid_interstitial_video_ssp_normal_ticket_close = 2131888267;

    public static int pid_interstitial_video_ssp_normal_ticket_start = 2131888268;

    public static int pid_native_banner_spp_lockscreen_ggul = 2131888269;

    public static int pid_native_banner_spp_main_ggul = 2131888270;

    public static int pid_native_banner_ssp_lockscreen = 2131888271;

    public static int pid_popup_native_normal_ticket = 2131888272;

    public static int pid_popup_ssp_normal_tikcet = 2131888273;

    /**
     * The popup_ family holds sixteen ids, 2131888293 to 2131888308, and the seven popup_terms_
     * entries close it.
     */
    public static int popup_app_update_title = 2131888293;

    public static int popup_birthdate_select = 2131888294;

    public static int popup_birthdate_select_change = 2131888295;

    public static int popup_marriage_no = 2131888296;

    public static int popup_marriage_title = 2131888297;

    public static int popup_marriage_yes = 2131888298;

    public static int popup_nickname = 2131888299;

    public static int popup_residence_select = 2131888300;

    public static int popup_residence_select_change = 2131888301;

    public static int popup_terms_collection_and_aggree_to_use_privacy_information_title = 2131888302;

    public static int popup_terms_location_information_title = 2131888303;

    public static int popup_terms_marketing_title = 2131888304;

    public static int popup_terms_privacy_information_title = 2131888305;

    public static int popup_terms_promotion_title = 2131888306;

    public static int popup_terms_qna_privacy_information_title = 2131888307;

    public static int popup_terms_service_information_title = 2131888308;

    /**
     * privacy_policy_contents and contents2 take 2131888312 and 2131888313, and
     * privacy_policy_title closes the group at 2131888320.
     */
    public static int privacy_policy_contents = 2131888312;

    public static int privacy_policy_contents2 = 2131888313;

    /**
     * privacy_policy_row_r_c equals 2131888314 + 3(r − 1) + (c − 1). For example, row_2_1 is
     * 2131888317 and row_2_3 is 2131888319.
     */
    public static int privacy_policy_row_1_1 = 2131888314;

    public static int privacy_policy_row_1_2 = 2131888315;

    public static int privacy_policy_row_1_3 = 2131888316;

    public static int privacy_policy_row_2_1 = 2131888317;

    public static int privacy_policy_row_2_2 = 2131888318;

    public static int privacy_policy_row_2_3 = 2131888319;

    public static int privacy_policy_title = 2131888320;

    /**
     * project_id is 2131888322, and the qna_ family follows from 2131888323 to 2131888343.
     */
    public static int project_id = 2131888322;

    public static int qna_input_content_hint_text = 2131888323;

    public static int qna_input_content_offerwall_alert_message = 2131888324;

    public static int qna_input_title_hint_text = 2131888325;

    /**
     * The six qna_inquery_ ids take 2131888326 to 2131888331. The three extra_ entries sit between
     * confirm and hint_phrase.
     */
    public static int qna_inquery_confirm = 2131888326;

    public static int qna_inquery_extra_base_info = 2131888327;

    public static int qna_inquery_extra_form_data = 2131888328;

    public static int qna_inquery_extra_offerwall = 2131888329;

    public static int qna_inquery_hint_phrase = 2131888330;

    public static int qna_inquery_required_input_content = 2131888331;

    public static int qna_inquery_required_input_title = 2131888332;

    public static int qna_inquery_required_input_type = 2131888333;

    public static int qna_inquery_title = 2131888334;

    public static int qna_photo_count_limit = 2131888335;

    public static int qna_privacy_terms_of_use = 2131888336;

    public static int qna_privacy_terms_of_use_read = 2131888337;

    public static int qna_select_camera = 2131888338;

    public static int qna_select_gallery = 2131888339;

    public static int qna_select_inquery_type = 2131888340;

    public static int qna_select_means = 2131888341;

    public static int qna_warning_advertise_cs = 2131888342;

    public static int qna_warning_advertise_cs_confirm = 2131888343;

    /**
     * The four request_ ids take 2131888346 to 2131888349, and the four reward_video_ ids follow
     * at 2131888352 to 2131888355.
     */
    public static int request_common_advertise_complete = 2131888346;

    public static int request_cpi_advertise = 2131888347;

    public static int request_cpi_advertise_complete = 2131888348;

    public static int request_used_advertise = 2131888349;

    public static int reward_video_get_ticket = 2131888352;

    public static int reward_video_get_ticket_and_count = 2131888353;

    public static int reward_video_get_ticket_fail = 2131888354;

    public static int reward_video_loading = 2131888355;

    /**
     * The four search_affiliate_ ids take 2131888414 to 2131888417, after a jump of 59.
     */
    public static int search_affiliate_count_description = 2131888414;

    public static int search_affiliate_my_location = 2131888415;

    public static int search_affiliate_no_data = 2131888416;

    public static int search_affiliate_title = 2131888417;

    /**
     * The sponsor_ family holds seventy-five consecutive ids, 2131888461 to 2131888535, made up of
     * list_item, main_tab, official, present, registration and sub_ entries.
     */
    public static int sponsor_list_item_period_expired = 2131888461;

    public static int sponsor_list_item_period_give = 2131888462;

    public static int sponsor_list_item_period_take = 2131888463;

    public static int sponsor_main_tab_name_me = 2131888464;

    public static int sponsor_main_tab_name_official = 2131888465;

    public static int sponsor_main_tab_name_ranking = 2131888466;

    public static int sponsor_main_tab_name_you = 2131888467;

    public static int sponsor_main_title = 2131888468;

    public static int sponsor_official_confirm_btn = 2131888469;

    public static int sponsor_official_count = 2131888470;

    public static int sponsor_official_count_bold = 2131888471;

    public static int sponsor_official_desc = 2131888472;

    public static int sponsor_official_email_cs = 2131888473;

    public static int sponsor_official_ranking = 2131888474;

    public static int sponsor_official_ranking_bold = 2131888475;

    public static int sponsor_official_youtbe_thumbnail = 2131888476;

    public static int sponsor_present_check_sponsor = 2131888477;

    public static int sponsor_present_confirm_message = 2131888478;

    public static int sponsor_present_keypad_reset = 2131888479;

    public static int sponsor_present_title = 2131888480;

    public static int sponsor_present_tutorial_close = 2131888481;

    public static int sponsor_present_tutorial_never_show = 2131888482;

    public static int sponsor_present_zzal_amount_text = 2131888483;

    public static int sponsor_present_zzal_description = 2131888484;

    /**
     * sponsor_present_zzal_limit_text_n equals 2131888484 + n for n from 1 to 3.
     */
    public static int sponsor_present_zzal_limit_text_1 = 2131888485;

    public static int sponsor_present_zzal_limit_text_2 = 2131888486;

    public static int sponsor_present_zzal_limit_text_3 = 2131888487;

    public static int sponsor_present_zzal_max_over = 2131888488;

    public static int sponsor_present_zzal_not_enough = 2131888489;

    public static int sponsor_present_zzal_send_amount_text = 2131888490;

    public static int sponsor_registration_button = 2131888491;

    public static int sponsor_registration_complete_message = 2131888492;

    public static int sponsor_registration_confirm_message = 2131888493;

    /**
     * sponsor_registration_ex_content_n equals 2131888493 + n, and warning_content_n at 2131888503
     * onward equals 2131888502 + n, for n from 1 to 4.
     */
    public static int sponsor_registration_ex_content_1 = 2131888494;

    public static int sponsor_registration_ex_content_2 = 2131888495;

    public static int sponsor_registration_ex_content_3 = 2131888496;

    public static int sponsor_registration_ex_content_4 = 2131888497;

    public static int sponsor_registration_ex_title = 2131888498;

    public static int sponsor_registration_input_hint_text = 2131888499;

    public static int sponsor_registration_input_nickname = 2131888500;

    public static int sponsor_registration_link_naver_cafe = 2131888501;

    public static int sponsor_registration_title = 2131888502;

    public static int sponsor_registration_warning_content_1 = 2131888503;

    public static int sponsor_registration_warning_content_2 = 2131888504;

    public static int sponsor_registration_warning_content_3 = 2131888505;

    public static int sponsor_registration_warning_content_4 = 2131888506;

    public static int sponsor_registration_warning_title = 2131888507;

    /**
     * The sub_give_ ids run 2131888508 to 2131888521. The null_desc_0 and null_desc_1 entries
     * start at 0, unlike the take_null_desc_ entries, which start at 1.
     */
    public static int sponsor_sub_give_current_count = 2131888508;

    public static int sponsor_sub_give_current_nickname = 2131888509;

    public static int sponsor_sub_give_default_amount = 2131888510;

    public static int sponsor_sub_give_friend = 2131888511;

    public static int sponsor_sub_give_friend_null = 2131888512;

    public static int sponsor_sub_give_friend_period = 2131888513;

    public static int sponsor_sub_give_null_desc_0 = 2131888514;

    public static int sponsor_sub_give_null_desc_1 = 2131888515;

    public static int sponsor_sub_give_sponsor_button = 2131888516;

    public static int sponsor_sub_give_sponsor_change = 2131888517;

    public static int sponsor_sub_give_sponsor_period_not_yet = 2131888518;

    public static int sponsor_sub_give_sponsor_register_plz = 2131888519;

    public static int sponsor_sub_give_total_present_amount = 2131888520;

    public static int sponsor_sub_give_total_zzal_amount = 2131888521;

    public static int sponsor_sub_official_desc_1 = 2131888522;

    public static int sponsor_sub_official_desc_2 = 2131888523;

    public static int sponsor_sub_official_desc_3 = 2131888524;

    public static int sponsor_sub_ranking_desc_1 = 2131888525;

    public static int sponsor_sub_ranking_desc_2 = 2131888526;

    public static int sponsor_sub_ranking_desc_empty = 2131888527;

    public static int sponsor_sub_take_null_desc_1 = 2131888528;

    public static int sponsor_sub_take_null_desc_2 = 2131888529;

    public static int sponsor_sub_take_null_desc_3 = 2131888530;

    public static int sponsor_sub_take_sponsor_invite = 2131888531;

    public static int sponsor_sub_take_sponsor_invite_button = 2131888532;

    public static int sponsor_sub_take_total_sponsor_count = 2131888533;

    public static int sponsor_sub_take_total_sponsor_count_unit = 2131888534;

    public static int sponsor_sub_take_total_zzal_amount = 2131888535;

    /**
     * store_ holds four ids, 2131888537 to 2131888540, and success_advertise follows at
     * 2131888541.
     */
    public static int store_gift_main_title = 2131888537;

    public static int store_gift_purchase = 2131888538;

    public static int store_gift_sub_title = 2131888539;

    public static int store_main_title = 2131888540;

    public static int success_advertise = 2131888541;

    /**
     * The title_ family is 2131888588 to 2131888596 and then 2131888603 to 2131888605. There is a
     * jump of 7 between the convenience and payment entries.
     */
    public static int title_bank_transfer_account_number = 2131888588;

    public static int title_bank_transfer_bank_name = 2131888589;

    public static int title_bank_transfer_bank_name_history = 2131888590;

    public static int title_bank_transfer_bank_used_price = 2131888591;

    public static int title_bank_transfer_price = 2131888592;

    public static int title_convenience_barcode_list_title = 2131888593;

    public static int title_convenience_price = 2131888594;

    public static int title_convenience_used_price = 2131888595;

    public static int title_convenience_used_price_alert_title = 2131888596;

    /**
     * The three title_payment_ ids take 2131888603 to 2131888605 and pick up after the hole left
     * by the convenience entries.
     */
    public static int title_payment_bank_select = 2131888603;

    public static int title_payment_bank_transfer = 2131888604;

    public static int title_payment_convenience = 2131888605;

    /**
     * turn_off_personal_optimization_selection_for_ads is 2131888738, after a jump of 133 from the
     * last title_ id.
     */
    public static int turn_off_personal_optimization_selection_for_ads = 2131888738;

    /**
     * type_advertise_n equals 2131888739 + n for n from 0 to 8, so type_advertise_8 is 2131888747.
     */
    public static int type_advertise_0 = 2131888739;

    public static int type_advertise_1 = 2131888740;

    public static int type_advertise_2 = 2131888741;

    public static int type_advertise_3 = 2131888742;

    public static int type_advertise_4 = 2131888743;

    public static int type_advertise_5 = 2131888744;

    public static int type_advertise_6 = 2131888745;

    public static int type_advertise_7 = 2131888746;

    public static int type_advertise_8 = 2131888747;

    /**
     * The suffixes here are codes, not offsets. _11, _12, _13, _21, _31 to _35, _41 and _50 take
     * the eleven consecutive values 2131888748 to 2131888758, so _21 is only three above _11. A
     * caller holding a numeric code has to map it to a field explicitly.
     */
    public static int type_zzal_accumulate_11 = 2131888748;

    public static int type_zzal_accumulate_12 = 2131888749;

    public static int type_zzal_accumulate_13 = 2131888750;

    public static int type_zzal_accumulate_21 = 2131888751;

    public static int type_zzal_accumulate_31 = 2131888752;

    public static int type_zzal_accumulate_32 = 2131888753;

    public static int type_zzal_accumulate_33 = 2131888754;

    public static int type_zzal_accumulate_34 = 2131888755;

    public static int type_zzal_accumulate_35 = 2131888756;

    public static int type_zzal_accumulate_41 = 2131888757;

    public static int type_zzal_accumulate_50 = 2131888758;

    /**
     * type_zzal_usage_n equals 2131888759 + n for n from 0 to 2, and type_zzal_use_ begins right
     * after at 2131888762.
     */
    public static int type_zzal_usage_0 = 2131888759;

    public static int type_zzal_usage_1 = 2131888760;

    public static int type_zzal_usage_2 = 2131888761;

    /**
     * Six type_zzal_use_ ids take 2131888762 to 2131888767. Their suffixes 11, 12, 13, 21, 31 and
     * 41 are a subset of the accumulate suffixes but have separate ids.
     */
    public static int type_zzal_use_11 = 2131888762;

    public static int type_zzal_use_12 = 2131888763;

    public static int type_zzal_use_13 = 2131888764;

    public static int type_zzal_use_21 = 2131888765;

    public static int type_zzal_use_31 = 2131888766;

    public static int type_zzal_use_41 = 2131888767;

    /**
     * The two fields here are 2131888768 and 2131888778, ten apart. The warning_ family starts at
     * 2131888780.
     */
    public static int unityads_game_id = 2131888768;

    public static int vungle_app_id = 2131888778;

    /**
     * warning_ holds eighty-two consecutive ids, 2131888780 to 2131888861, split into
     * warning_alert_ entries up to 2131888854 and warning_message_ entries after that.
     */
    public static int warning_alert_advertise_hide_confirm = 2131888780;

    public static int warning_alert_app_finish = 2131888781;

    /**
     * The six auth_sms_code_ ids fill 2131888782 to 2131888787 in name order: count_over, error,
     * expired, resend_complete, retry, send_complete.
     */
    public static int warning_alert_auth_sms_code_count_over = 2131888782;

    public static int warning_alert_auth_sms_code_error = 2131888783;

    public static int warning_alert_auth_sms_code_expired = 2131888784;

    public static int warning_alert_auth_sms_code_resend_complete = 2131888785;

    public static int warning_alert_auth_sms_code_retry = 2131888786;

    public static int warning_alert_auth_sms_code_send_complete = 2131888787;

    public static int warning_alert_bug_and_idea_report_succeed = 2131888788;

    public static int warning_alert_bug_and_idea_select_category = 2131888789;

    public static int warning_alert_can_not_use_account = 2131888790;

    public static int warning_alert_cancel_bug_and_idea_report = 2131888791;

    public static int warning_alert_cancel_qna = 2131888792;

    public static int warning_alert_coming_soon = 2131888793;

    /**
     * The nine config_finger_print_ warnings take 2131888794 to 2131888802. auth_fail and
     * auth_fail_without_count are one apart and are separate fields.
     */
    public static int warning_alert_config_finger_print_auth_error = 2131888794;

    public static int warning_alert_config_finger_print_auth_fail = 2131888795;

    public static int warning_alert_config_finger_print_auth_fail_without_count = 2131888796;

    public static int warning_alert_config_finger_print_auth_success = 2131888797;

    public static int warning_alert_config_finger_print_error_timeout = 2131888798;

    public static int warning_alert_config_finger_print_is_not_exists = 2131888799;

    public static int warning_alert_config_finger_print_need_lockscreen = 2131888800;

    public static int warning_alert_config_finger_print_not_support_device = 2131888801;

    public static int warning_alert_config_finger_print_not_support_version = 2131888802;

    public static int warning_alert_config_password_not_equal = 2131888803;

    public static int warning_alert_config_password_not_set = 2131888804;

    public static int warning_alert_config_password_set_ok = 2131888805;

    public static int warning_alert_device_is_not_allow = 2131888806;

    public static int warning_alert_divice_location_service_not_available = 2131888807;

    public static int warning_alert_failed_attach_image = 2131888808;

    public static int warning_alert_google_adid_agree_message = 2131888809;

    public static int warning_alert_input_required_parameter = 2131888810;

    public static int warning_alert_invalid_purchase_status = 2131888811;

    public static int warning_alert_invalid_ssl_certificate = 2131888812;

    /**
     * The warning_alert_join_ entries run 2131888813 to 2131888831. The two _30_day variants
     * follow the plain join_withdraw entry at 2131888829.
     */
    public static int warning_alert_join_block_email = 2131888813;

    public static int warning_alert_join_block_phone_number = 2131888814;

    public static int warning_alert_join_need_email_address = 2131888815;

    public static int warning_alert_join_nickname_is_black_list = 2131888816;

    public static int warning_alert_join_nickname_is_exists = 2131888817;

    public static int warning_alert_join_nickname_is_not_valid = 2131888818;

    public static int warning_alert_join_nickname_is_null = 2131888819;

    public static int warning_alert_join_phone_number_disable = 2131888820;

    public static int warning_alert_join_phone_number_exists = 2131888821;

    public static int warning_alert_join_phone_number_is_null = 2131888822;

    public static int warning_alert_join_recommend_is_empty_go = 2131888823;

    public static int warning_alert_join_recommend_is_not_exists = 2131888824;

    public static int warning_alert_join_recommend_not_allowed = 2131888825;

    public static int warning_alert_join_restrict_email = 2131888826;

    public static int warning_alert_join_restrict_phone_number = 2131888827;

    public static int warning_alert_join_service_deny = 2131888828;

    public static int warning_alert_join_withdraw = 2131888829;

    public static int warning_alert_join_withdraw_email_30_day = 2131888830;

    public static int warning_alert_join_withdraw_phone_number_30_day = 2131888831;

    /**
     * The login_failed and login_failed_user_needs_relogin ids are one apart, 2131888832 and
     * 2131888833. A prefix search on the first name also finds the second.
     */
    public static int warning_alert_login_failed = 2131888832;

    public static int warning_alert_login_failed_user_needs_relogin = 2131888833;

    public static int warning_alert_logout_complete = 2131888834;

    public static int warning_alert_maintenance = 2131888835;

    public static int warning_alert_need_login = 2131888836;

    public static int warning_alert_need_save_like_alarm_config_retry = 2131888837;

    public static int warning_alert_need_zzim_product = 2131888838;

    public static int warning_alert_not_allow_connection = 2131888839;

    public static int warning_alert_not_supported_product = 2131888840;

    public static int warning_alert_provided_email_address = 2131888841;

    public static int warning_alert_purchase_failed = 2131888842;

    public static int warning_alert_purchase_gift = 2131888843;

    public static int warning_alert_purchase_success = 2131888844;

    public static int warning_alert_qna_inquery_required_input_terms_of_use = 2131888845;

    public static int warning_alert_qna_inquery_succeed = 2131888846;

    public static int warning_alert_qna_inquery_succeed_with_email = 2131888847;

    public static int warning_alert_required_access_fine_location_permission = 2131888848;

    public static int warning_alert_select_required_parameter = 2131888849;

    public static int warning_alert_user_selected_never_ask_required_permission = 2131888850;

    /**
     * The three warning_alert_withdraw_ ids take 2131888851 to 2131888853, and the _zzalplus
     * variant comes after info.
     */
    public static int warning_alert_withdraw = 2131888851;

    public static int warning_alert_withdraw_info = 2131888852;

    public static int warning_alert_withdraw_info_zzalplus = 2131888853;

    public static int warning_alert_zzal_barcode_create_error = 2131888854;

    /**
     * Seven warning_message_ ids take 2131888855 to 2131888861. The three app_finish_ entries come
     * first in name order.
     */
    public static int warning_message_app_finish = 2131888855;

    public static int warning_message_app_finish_launching_lock_screen = 2131888856;

    public static int warning_message_app_finish_ready = 2131888857;

    public static int warning_message_app_open_key_locked = 2131888858;

    public static int warning_message_common_error = 2131888859;

    public static int warning_message_landing_null = 2131888860;

    public static int warning_message_os_version = 2131888861;

    /**
     * withdraw_description and withdraw_title are 2131888866 and 2131888867, after a gap of 4.
     */
    public static int withdraw_description = 2131888866;

    public static int withdraw_title = 2131888867;

    /**
     * The zzal_ family, zzallot_ included, takes seventy consecutive values, 2131888868 to
     * 2131888937, which ends the table.
     */
    public static int zzal_action_cash_withdraw = 2131888868;

    public static int zzal_action_service_payment = 2131888869;

    public static int zzal_balance = 2131888870;

    public static int zzal_game_channeling_finish_alert_message = 2131888871;

    public static int zzal_game_content_normal_banner_320_50 = 2131888872;

    public static int zzal_game_content_normal_interstitial = 2131888873;

    public static int zzal_game_content_random_banner_320_50 = 2131888874;

    public static int zzal_game_content_random_interstitial = 2131888875;

    public static int zzal_game_ggul_today_not_enough = 2131888876;

    public static int zzal_game_response = 2131888877;

    public static int zzal_game_reward_title = 2131888878;

    public static int zzal_game_shop_title = 2131888879;

    public static int zzal_game_title = 2131888880;

    /**
     * The eight zzal_history_ ids take 2131888881 to 2131888888. The two main_tab_ entries come
     * before main_title because of how the names sort.
     */
    public static int zzal_history_main_tab_charge = 2131888881;

    public static int zzal_history_main_tab_usage = 2131888882;

    public static int zzal_history_main_title = 2131888883;

    public static int zzal_history_reward_list_empty = 2131888884;

    public static int zzal_history_reward_list_footer = 2131888885;

    public static int zzal_history_usage_list_cancel = 2131888886;

    public static int zzal_history_usage_list_empty = 2131888887;

    public static int zzal_history_usage_list_footer = 2131888888;

    /**
     * The capital T in Timepicker is part of this field's name while datepicker below is lower
     * case, so the two names have to be written exactly as declared.
     */
    public static int zzal_luck_Timepicker_title = 2131888889;

    public static int zzal_luck_contents_subtitle = 2131888890;

    public static int zzal_luck_datepicker_title = 2131888891;

    public static int zzal_luck_execute = 2131888892;

    public static int zzal_luck_execute_init = 2131888893;

    public static int zzal_luck_execute_limited_message = 2131888894;

    public static int zzal_luck_of_today_title = 2131888895;

    public static int zzal_news_empty = 2131888896;

    /**
     * The five zzal_news_ggul_pot_ ids take 2131888897 to 2131888901, and ggul_today_not_enough
     * follows at 2131888902.
     */
    public static int zzal_news_ggul_pot_accumulate_failure = 2131888897;

    public static int zzal_news_ggul_pot_accumulate_success = 2131888898;

    public static int zzal_news_ggul_pot_insert_failed = 2131888899;

    public static int zzal_news_ggul_pot_insert_success = 2131888900;

    public static int zzal_news_ggul_pot_not_enough = 2131888901;

    public static int zzal_news_ggul_today_not_enough = 2131888902;

    public static int zzal_news_reward_ggul = 2131888903;

    public static int zzal_news_reward_timer = 2131888904;

    public static int zzal_news_title = 2131888905;

    /**
     * The eight zzal_payment_zzal_ ids take 2131888906 to 2131888913. The cash_withdraw trio and
     * the service_payment trio each end with a warning_description.
     */
    public static int zzal_payment_zzal_barcode_expired = 2131888906;

    public static int zzal_payment_zzal_barcode_time_passes_clock = 2131888907;

    public static int zzal_payment_zzal_cash_withdraw_description = 2131888908;

    public static int zzal_payment_zzal_cash_withdraw_title = 2131888909;

    public static int zzal_payment_zzal_cash_withdraw_warning_description = 2131888910;

    public static int zzal_payment_zzal_service_payment_description = 2131888911;

    public static int zzal_payment_zzal_service_payment_title = 2131888912;

    public static int zzal_payment_zzal_service_payment_warning_description = 2131888913;

    /**
     * As with alert_validate_use_, the amounts sort as text: _10 comes first at 2131888914, then
     * _1, _25 and _5 last at 2131888920. Each amount has a first_participate_message id and a
     * requirement id one above it.
     */
    public static int zzallot_10_first_participate_message = 2131888914;

    public static int zzallot_10_requirement = 2131888915;

    public static int zzallot_1_first_participate_message = 2131888916;

    public static int zzallot_1_requirement = 2131888917;

    public static int zzallot_25_first_participate_message = 2131888918;

    public static int zzallot_25_requirement = 2131888919;

    public static int zzallot_5_first_participate_message = 2131888920;

    public static int zzallot_5_requirement = 2131888921;

    public static int zzallot_button_count_down = 2131888922;

    public static int zzallot_button_start = 2131888923;

    public static int zzallot_button_stop = 2131888924;

    /**
     * The two zzallot_jackpot_ticket_ ids are 2131888925 and 2131888926. The main_ entries that
     * follow fill 2131888927 to 2131888933.
     */
    public static int zzallot_jackpot_ticket_count = 2131888925;

    public static int zzallot_jackpot_ticket_not_enough = 2131888926;

    public static int zzallot_main_exchange_jackpot_ticket = 2131888927;

    public static int zzallot_main_interstitial = 2131888928;

    public static int zzallot_main_jackpot_ticket_total_count = 2131888929;

    public static int zzallot_main_normal_ticket_earn = 2131888930;

    public static int zzallot_main_normal_ticket_earn_init = 2131888931;

    public static int zzallot_main_normal_ticket_total_count = 2131888932;

    public static int zzallot_main_title = 2131888933;

    public static int zzallot_operate_description = 2131888934;

    public static int zzallot_reward_confirm = 2131888935;

    public static int zzallot_zzal_amount = 2131888936;

    /**
     * This last field holds the highest value, 2131888937. The 1281 fields span 2808 values from
     * 2131886129, so about half the values in that range have no field in this class.
     */
    public static int zzallot_zzal_not_enough = 2131888937;
}
