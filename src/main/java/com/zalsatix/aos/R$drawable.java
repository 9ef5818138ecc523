/*
 * Maps each drawable resource name to the int ID that Android APIs take wherever a drawable
 * resource is expected, so callers can write R$drawable.bubble instead of 0x7f08021f. The class
 * has no behaviour: it is a table of public static int fields plus a private constructor, read by
 * name wherever a drawable ID is needed. Every value shares the high half 0x7f08 and differs only
 * in the low 16 bits. Going down the table, names rise by character code and values rise strictly
 * with them. The values have gaps, so no ID can be derived from another by arithmetic.
 */
package com.zalsatix.aos;

/**
 * Being final with only a private constructor, the class can't be subclassed or instantiated, so
 * all access goes through the static fields; for example R$drawable.loader_01 yields 0x7f0806e5.
 * The fields are static but not final, so Java does not treat them as constant expressions. They
 * can't be case labels in a switch, and each read happens at run time rather than being inlined
 * where it is used.
 */
public final class R$drawable
{
    /**
     * Each ID follows Android's package-type-entry layout: the top byte 0x7f and the next byte
     * 0x08 are the same for every field here, and the low 16 bits are the entry. So 0x7f0800c2 has
     * entry 0x00c2, which is 194.
     */
    public static int ad_ticket_loading_cha = 0x7f0800c2;
    /**
     * The step from 0x7f0800c2 to 0x7f0800f3 is 0x31, that is 49 entries, so adjacent names need
     * not have adjacent IDs. Code that picks a drawable has to name the field rather than add an
     * offset to a neighbour.
     */
    public static int animation_rotate_ing = 0x7f0800f3;
    /**
     * This value is exactly one past animation_rotate_ing (0xf3 to 0xf4). Adjacency like this
     * holds only where the table shows it, not as a general property of neighbouring names.
     */
    public static int animation_rotate_loading = 0x7f0800f4;
    public static int app_update_pop_bar_title = 0x7f0800f7;
    /**
     * The six badge_ fields run 0x131 to 0x136 without a break, ordered purely by character code:
     * alert, end, hot, n, quest_new, used.
     */
    public static int badge_alert = 0x7f080131;
    public static int badge_end = 0x7f080132;
    public static int badge_hot = 0x7f080133;
    public static int badge_n = 0x7f080134;
    public static int badge_quest_new = 0x7f080135;
    public static int badge_used = 0x7f080136;
    /**
     * Follows badge_used (0x136) at 0x138, skipping 0x137, which is a one-step gap inside an
     * otherwise tight run.
     */
    public static int bank_transfer_detail_title = 0x7f080138;
    public static int bg_ad_detail_honey = 0x7f080140;
    public static int bg_barcode_paper = 0x7f080148;
    public static int bg_battle_coupon = 0x7f080149;
    public static int bg_bj_promotion = 0x7f08014a;
    public static int bg_convenience_culture_land = 0x7f08014f;
    public static int bg_coupon = 0x7f080150;
    public static int bg_ggultem = 0x7f080159;
    public static int bg_naver_my_place_guide = 0x7f08015b;
    public static int bg_naver_zzim_guide = 0x7f08015c;
    public static int bg_newspick_guide = 0x7f08015d;
    /**
     * Shows the ordering rule used across the table. After the shared "bg_normal_to_100",
     * bg_normal_to_100000z continues with '0' (0x30) and bg_normal_to_100z with 'z' (0x7a), so
     * 0x15e comes before 0x15f. Digits sort below '_' (0x5f), and '_' sorts below every lowercase
     * letter.
     */
    public static int bg_normal_to_100000z = 0x7f08015e;
    public static int bg_normal_to_100z = 0x7f08015f;
    public static int bg_normal_to_honey = 0x7f080160;
    public static int bg_pan_normal_to_honey = 0x7f080161;
    public static int bg_pattern = 0x7f080162;
    public static int bg_pattern_normal_main = 0x7f080163;
    public static int bg_roulette_base_header_bar = 0x7f080166;
    public static int bg_roulette_base_pattern = 0x7f080167;
    /**
     * bg_roulette_base_pattern (0x167) precedes this name (0x168) because at the fifth character
     * 'e' (0x65) is lower than 'l' (0x6c). The two spellings are distinct names, each with its own
     * ID, and neither resolves to the other.
     */
    public static int bg_roullet_base_header_2 = 0x7f080168;
    public static int bg_title = 0x7f08016f;
    public static int bg_tutorial = 0x7f080170;
    public static int bhb_list_outter = 0x7f080172;
    public static int bhb_rank_null = 0x7f080173;
    public static int bhb_title_holder = 0x7f080174;
    /**
     * The five bj_event_result_ fields run 0x175 to 0x179 in steps of one, so suffix n maps to
     * 0x175 + n; for example _3 is 0x178. The table offers no array, so code that chooses among
     * them by an index has to map the number to the named field itself.
     */
    public static int bj_event_result_0 = 0x7f080175;
    public static int bj_event_result_1 = 0x7f080176;
    public static int bj_event_result_2 = 0x7f080177;
    public static int bj_event_result_3 = 0x7f080178;
    public static int bj_event_result_4 = 0x7f080179;
    /**
     * The btn_ group starts at 0x1ed after bj_event_result_4 at 0x179, a jump of 0x74 (116)
     * entries.
     */
    public static int btn_cash = 0x7f0801ed;
    public static int btn_hidden_ad = 0x7f0801fa;
    public static int btn_lock_holder_on = 0x7f0801ff;
    public static int btn_lock_slide_normal = 0x7f080200;
    public static int btn_lock_slide_press = 0x7f080201;
    public static int btn_lock_slide_trans = 0x7f080202;
    /**
     * The btn_off_ set (0x205 to 0x208) comes before the btn_on_ set (0x209 to 0x20c) because
     * "off" sorts below "on" ('f' 0x66 is below 'n' 0x6e). Within each set, "m" precedes "married"
     * because a name that is a prefix of another sorts first.
     */
    public static int btn_off_f = 0x7f080205;
    public static int btn_off_m = 0x7f080206;
    public static int btn_off_married = 0x7f080207;
    public static int btn_off_single = 0x7f080208;
    public static int btn_on_f = 0x7f080209;
    public static int btn_on_m = 0x7f08020a;
    public static int btn_on_married = 0x7f08020b;
    public static int btn_on_single = 0x7f08020c;
    public static int btn_pay = 0x7f08020d;
    /**
     * Left (0x218) precedes right (0x219) only because 'l' sorts below 'r'.
     */
    public static int btn_start_slide_left = 0x7f080218;
    public static int btn_start_slide_right = 0x7f080219;
    public static int btn_zzalcode = 0x7f08021d;
    public static int btn_zzalcode_close = 0x7f08021e;
    public static int bubble = 0x7f08021f;
    public static int buzz_lock_home_unlock = 0x7f080238;
    /**
     * check_box_30x30_ (0x389) comes before check_box_type_ (0x38b) because '3' sorts below 't'.
     * The checkbox_ pair (0x38d, 0x38e) comes after every check_box_ name because at the sixth
     * character '_' (0x5f) is lower than 'b' (0x62).
     */
    public static int check_box_30x30_off = 0x7f080389;
    public static int check_box_30x30_on = 0x7f08038a;
    public static int check_box_type_off_20 = 0x7f08038b;
    public static int check_box_type_on_20 = 0x7f08038c;
    public static int checkbox_off = 0x7f08038d;
    public static int checkbox_on = 0x7f08038e;
    /**
     * The common_ fields sit at 0x40e, 0x40f, 0x423 and 0x426, so even within one prefix the steps
     * are 1, 0x14 and 3.
     */
    public static int common_bg = 0x7f08040e;
    public static int common_close_x_white = 0x7f08040f;
    public static int common_icon_page_close = 0x7f080423;
    public static int common_zzal_logo_text = 0x7f080426;
    /**
     * The ten convenience_ fields use 0x429 through 0x432 with no gap; ten names across 0x432 -
     * 0x429 + 1 = 10 slots.
     */
    public static int convenience_barcode_detail_description = 0x7f080429;
    public static int convenience_barcode_detail_refresh = 0x7f08042a;
    public static int convenience_barcode_detail_title = 0x7f08042b;
    public static int convenience_confirm_barcode_icon = 0x7f08042c;
    public static int convenience_culture_land = 0x7f08042d;
    public static int convenience_group = 0x7f08042e;
    public static int convenience_info_bg = 0x7f08042f;
    public static int convenience_info_icon = 0x7f080430;
    public static int convenience_list_barcode_icon = 0x7f080431;
    public static int convenience_popup_info_icon = 0x7f080432;
    public static int coupon_invite_des_img = 0x7f080433;
    public static int coupon_invite_img = 0x7f080434;
    public static int external_offerwal_info = 0x7f080470;
    public static int frame_rect_benefit_native_banner_icon = 0x7f080476;
    /**
     * Each ggul_ set has five fields, 01 to 05, one ID apart: blue is 0x48a to 0x48e and coin is
     * 0x48f to 0x493. ggul_eject_icon takes 0x494, so green_01 is 0x495. A formula such as blue_01
     * + 5 * k would land on the eject icon for k = 2, not on green_01.
     */
    public static int ggul_blue_01 = 0x7f08048a;
    public static int ggul_blue_02 = 0x7f08048b;
    public static int ggul_blue_03 = 0x7f08048c;
    public static int ggul_blue_04 = 0x7f08048d;
    public static int ggul_blue_05 = 0x7f08048e;
    public static int ggul_coin_01 = 0x7f08048f;
    public static int ggul_coin_02 = 0x7f080490;
    public static int ggul_coin_03 = 0x7f080491;
    public static int ggul_coin_04 = 0x7f080492;
    public static int ggul_coin_05 = 0x7f080493;
    public static int ggul_eject_icon = 0x7f080494;
    public static int ggul_green_01 = 0x7f080495;
    public static int ggul_green_02 = 0x7f080496;
    public static int ggul_green_03 = 0x7f080497;
    public static int ggul_green_04 = 0x7f080498;
    public static int ggul_green_05 = 0x7f080499;
    public static int ggul_pot_game_portal = 0x7f08049a;
    public static int ggul_yellow_01 = 0x7f08049b;
    public static int ggul_yellow_02 = 0x7f08049c;
    public static int ggul_yellow_03 = 0x7f08049d;
    public static int ggul_yellow_04 = 0x7f08049e;
    public static int ggul_yellow_05 = 0x7f08049f;
    /**
     * The ggullet_600_ set runs 0x4a0 to 0x4b5 and the ggullet_900_ set runs 0x4b6 to 0x4cc. The
     * 900 set has one extra field, ggullet_900_pan2, so matching names are not a fixed distance
     * apart: header bars differ by 0x16 (22), but result_01 is 0x4a9 against 0x4c0, a difference
     * of 0x17 (23).
     */
    public static int ggullet_600_header_bar = 0x7f0804a0;
    public static int ggullet_600_how_to_get_ticket = 0x7f0804a1;
    public static int ggullet_600_pan = 0x7f0804a2;
    /**
     * The three pan_ani_ frames take consecutive IDs 0x4a3 to 0x4a5, and the zero-padded suffixes
     * keep character order equal to numeric order.
     */
    public static int ggullet_600_pan_ani_01 = 0x7f0804a3;
    public static int ggullet_600_pan_ani_02 = 0x7f0804a4;
    public static int ggullet_600_pan_ani_03 = 0x7f0804a5;
    public static int ggullet_600_pan_bg = 0x7f0804a6;
    public static int ggullet_600_pan_spin_animation = 0x7f0804a7;
    public static int ggullet_600_pattern_bg = 0x7f0804a8;
    /**
     * result_01 to result_06 occupy 0x4a9 to 0x4ae, so result_n is 0x4a8 + n for n from 1 to 6;
     * for example result_04 is 0x4ac.
     */
    public static int ggullet_600_result_01 = 0x7f0804a9;
    public static int ggullet_600_result_02 = 0x7f0804aa;
    public static int ggullet_600_result_03 = 0x7f0804ab;
    public static int ggullet_600_result_04 = 0x7f0804ac;
    public static int ggullet_600_result_05 = 0x7f0804ad;
    public static int ggullet_600_result_06 = 0x7f0804ae;
    public static int ggullet_600_welcome_content = 0x7f0804af;
    /**
     * welcome_result_01 to _06 follow welcome_content directly at 0x4b0 to 0x4b5, because
     * "welcome_content" sorts below "welcome_result".
     */
    public static int ggullet_600_welcome_result_01 = 0x7f0804b0;
    public static int ggullet_600_welcome_result_02 = 0x7f0804b1;
    public static int ggullet_600_welcome_result_03 = 0x7f0804b2;
    public static int ggullet_600_welcome_result_04 = 0x7f0804b3;
    public static int ggullet_600_welcome_result_05 = 0x7f0804b4;
    public static int ggullet_600_welcome_result_06 = 0x7f0804b5;
    public static int ggullet_900_header_bar = 0x7f0804b6;
    public static int ggullet_900_how_to_get_ticket = 0x7f0804b7;
    public static int ggullet_900_pan = 0x7f0804b8;
    /**
     * pan2 (0x4b9) sits right after pan (0x4b8) and before pan_ani_01 (0x4ba). The shorter prefix
     * sorts first, and '2' (0x32) sorts below '_'.
     */
    public static int ggullet_900_pan2 = 0x7f0804b9;
    public static int ggullet_900_pan_ani_01 = 0x7f0804ba;
    public static int ggullet_900_pan_ani_02 = 0x7f0804bb;
    public static int ggullet_900_pan_ani_03 = 0x7f0804bc;
    public static int ggullet_900_pan_bg = 0x7f0804bd;
    public static int ggullet_900_pan_spin_animation = 0x7f0804be;
    public static int ggullet_900_pattern_bg = 0x7f0804bf;
    public static int ggullet_900_result_01 = 0x7f0804c0;
    public static int ggullet_900_result_02 = 0x7f0804c1;
    public static int ggullet_900_result_03 = 0x7f0804c2;
    public static int ggullet_900_result_04 = 0x7f0804c3;
    public static int ggullet_900_result_05 = 0x7f0804c4;
    public static int ggullet_900_result_06 = 0x7f0804c5;
    public static int ggullet_900_welcome_content = 0x7f0804c6;
    public static int ggullet_900_welcome_result_01 = 0x7f0804c7;
    public static int ggullet_900_welcome_result_02 = 0x7f0804c8;
    public static int ggullet_900_welcome_result_03 = 0x7f0804c9;
    public static int ggullet_900_welcome_result_04 = 0x7f0804ca;
    public static int ggullet_900_welcome_result_05 = 0x7f0804cb;
    public static int ggullet_900_welcome_result_06 = 0x7f0804cc;
    /**
     * The bare name button_start (0x4cd) precedes its _disable, _normal and _press variants (0x4ce
     * to 0x4d0) as a prefix. The stop set at 0x4d1 to 0x4d4 has the same four-field shape, four
     * IDs higher.
     */
    public static int ggullet_button_start = 0x7f0804cd;
    public static int ggullet_button_start_disable = 0x7f0804ce;
    public static int ggullet_button_start_normal = 0x7f0804cf;
    public static int ggullet_button_start_press = 0x7f0804d0;
    public static int ggullet_button_stop = 0x7f0804d1;
    public static int ggullet_button_stop_disable = 0x7f0804d2;
    public static int ggullet_button_stop_normal = 0x7f0804d3;
    public static int ggullet_button_stop_press = 0x7f0804d4;
    public static int ggullet_effect_off = 0x7f0804d5;
    public static int ggullet_effect_on = 0x7f0804d6;
    public static int ggullet_google_gift_100_header_bar = 0x7f0804d7;
    public static int ggullet_google_gift_100_pattern_bg = 0x7f0804d8;
    public static int ggullet_googlet_gift_100_how_to_get_ticket = 0x7f0804d9;
    public static int ggullet_ic_logo = 0x7f0804da;
    public static int ggullet_ic_ques = 0x7f0804db;
    public static int ggullet_ic_ticket_honey = 0x7f0804dc;
    public static int ggullet_ic_zzal = 0x7f0804dd;
    public static int ggullet_list_header_bar = 0x7f0804de;
    public static int ggullet_list_pattern_bg = 0x7f0804df;
    public static int ggullet_pan_pointer = 0x7f0804e0;
    public static int ggullet_ticket_description = 0x7f0804e1;
    public static int ggullet_what_is = 0x7f0804e2;
    /**
     * ggultem_ comes after every ggullet_ name because at the fifth character 'l' (0x6c) is lower
     * than 't' (0x74).
     */
    public static int ggultem_chance_cost_arrow = 0x7f0804e3;
    public static int ggultem_game_list_badge_100p = 0x7f0804e4;
    public static int ggultem_info_bg = 0x7f0804e5;
    public static int gift_barcode_use_complete = 0x7f0804e6;
    public static int gift_title_check_bg_big = 0x7f0804e7;
    public static int gift_title_check_bg_small = 0x7f0804e8;
    public static int gift_title_check_title_big = 0x7f0804e9;
    public static int gift_title_check_title_small = 0x7f0804ea;
    public static int google_gift_100_pan = 0x7f0804eb;
    public static int google_gift_100_pan_ani_01 = 0x7f0804ec;
    public static int google_gift_100_pan_ani_02 = 0x7f0804ed;
    public static int google_gift_100_pan_ani_03 = 0x7f0804ee;
    public static int google_gift_100_pan_bg = 0x7f0804ef;
    public static int google_gift_100_pan_spin_animation = 0x7f0804f0;
    public static int google_gift_100_result_01 = 0x7f0804f1;
    public static int google_gift_100_result_02 = 0x7f0804f2;
    public static int google_gift_100_result_03 = 0x7f0804f3;
    public static int google_gift_100_result_04 = 0x7f0804f4;
    public static int google_gift_100_result_05 = 0x7f0804f5;
    public static int google_gift_100_result_06 = 0x7f0804f6;
    public static int google_gift_100_welcome_content = 0x7f0804f7;
    public static int google_gift_100_welcome_result_01 = 0x7f0804f8;
    public static int google_gift_100_welcome_result_02 = 0x7f0804f9;
    public static int google_gift_100_welcome_result_03 = 0x7f0804fa;
    public static int google_gift_100_welcome_result_04 = 0x7f0804fb;
    public static int google_gift_100_welcome_result_05 = 0x7f0804fc;
    public static int google_gift_100_welcome_result_06 = 0x7f0804fd;
    /**
     * The ic_ group starts at 0x52f, 0x32 (50) entries past the previous field's 0x4fd.
     */
    public static int ic_arrow_dark_grey = 0x7f08052f;
    public static int ic_badge_ad_new = 0x7f080535;
    public static int ic_bj_promotion_question = 0x7f080536;
    public static int ic_close_naver_show = 0x7f080549;
    public static int ic_convenience_horizontalline = 0x7f08054e;
    public static int ic_convenience_mid_night = 0x7f08054f;
    public static int ic_convenience_morning = 0x7f080550;
    public static int ic_convenience_night = 0x7f080551;
    public static int ic_convenience_vertical_line = 0x7f080552;
    public static int ic_coupon = 0x7f080553;
    public static int ic_default_tips_rectangle_pointer = 0x7f080559;
    public static int ic_game_bannner_sample = 0x7f080569;
    public static int ic_game_danji = 0x7f08056a;
    public static int ic_game_money_ggul = 0x7f08056b;
    public static int ic_game_money_heart = 0x7f08056c;
    public static int ic_game_money_link = 0x7f08056d;
    public static int ic_game_money_normal = 0x7f08056e;
    public static int ic_game_money_zzal = 0x7f08056f;
    public static int ic_game_my_price = 0x7f080570;
    public static int ic_game_rank = 0x7f080571;
    /**
     * ic_game_rank (0x571) precedes variation1 to variation3 (0x572 to 0x574) because a prefix
     * sorts first.
     */
    public static int ic_game_rank_variation1 = 0x7f080572;
    public static int ic_game_rank_variation2 = 0x7f080573;
    public static int ic_game_rank_variation3 = 0x7f080574;
    public static int ic_game_score = 0x7f080575;
    public static int ic_ggul_list_icon = 0x7f080576;
    public static int ic_ggul_of_news = 0x7f080577;
    public static int ic_gift_title_check_bg_big = 0x7f080578;
    public static int ic_gift_title_check_bg_small = 0x7f080579;
    public static int ic_gift_title_check_title = 0x7f08057a;
    public static int ic_google_gift = 0x7f08057b;
    public static int ic_hide_ad = 0x7f08057c;
    public static int ic_image_gift_partnership = 0x7f080582;
    public static int ic_image_is_null = 0x7f080583;
    public static int ic_image_list_empty = 0x7f080584;
    public static int ic_image_lockscreen_bottom_banner_default2 = 0x7f080585;
    public static int ic_image_main_zzla_plus = 0x7f080586;
    public static int ic_image_up_arrow = 0x7f080587;
    /**
     * Four near-identical names differ in spelling and colour suffix. The "amount" name (0x588)
     * and the "amout" name with the same suffix (0x58a) are different fields with different IDs.
     * "amount" sorts first because 'n' (0x6e) is below 't' (0x74).
     */
    public static int ic_image_zzal_amount_image_564bde = 0x7f080588;
    public static int ic_image_zzal_amout_image_00c4a6 = 0x7f080589;
    public static int ic_image_zzal_amout_image_564bde = 0x7f08058a;
    public static int ic_image_zzal_amout_image_ee4c58 = 0x7f08058b;
    public static int ic_image_zzalplus_logo_in_cashbutton = 0x7f08058c;
    public static int ic_inventory_random_box = 0x7f080591;
    /**
     * The eight ic_item_ fields fill 0x596 to 0x59d with no gap, ordered by the suffix letters
     * alone.
     */
    public static int ic_item_boom = 0x7f080596;
    public static int ic_item_gg = 0x7f080597;
    public static int ic_item_ht = 0x7f080598;
    public static int ic_item_kkp = 0x7f080599;
    public static int ic_item_kkt = 0x7f08059a;
    public static int ic_item_mun = 0x7f08059b;
    public static int ic_item_nmt = 0x7f08059c;
    public static int ic_item_zzp = 0x7f08059d;
    public static int ic_join_ing = 0x7f08059e;
    public static int ic_last_login_check = 0x7f0805a1;
    public static int ic_left_arrow = 0x7f0805a2;
    public static int ic_left_arrow_press = 0x7f0805a3;
    public static int ic_main_menu_sponsor = 0x7f0805a9;
    public static int ic_news_danji = 0x7f0805b0;
    public static int ic_news_empty = 0x7f0805b1;
    public static int ic_news_logo = 0x7f0805b2;
    public static int ic_news_thumb_default = 0x7f0805b3;
    public static int ic_normal_what_is_it = 0x7f0805b4;
    public static int ic_offerwall_cs = 0x7f0805b5;
    public static int ic_offerwall_external_provider = 0x7f0805b6;
    public static int ic_offerwall_list_cs = 0x7f0805b7;
    public static int ic_pin_copy = 0x7f0805bf;
    public static int ic_random_box_info_img = 0x7f0805c6;
    public static int ic_store_zzim = 0x7f0805d0;
    public static int ic_symbol_cahsmore_plus = 0x7f0805d2;
    public static int ic_symbol_check = 0x7f0805d3;
    public static int ic_symbol_golden_ticket = 0x7f0805d4;
    public static int ic_tips_rectangle_pointer = 0x7f0805d5;
    public static int ic_tips_rectangle_pointer_eec22d = 0x7f0805d6;
    public static int ic_title_bj_promotion = 0x7f0805d7;
    public static int ic_vd_close_black_n_white = 0x7f0805de;
    public static int ic_vd_close_white = 0x7f0805df;
    public static int ic_youtube_play = 0x7f0805e6;
    /**
     * icon_ follows every ic_ name because at the third character '_' (0x5f) is lower than 'o'
     * (0x6f). The icon_ run is the longest in the table: 116 fields across 0x5ef to 0x667, which
     * is 121 slots, so five IDs in that span are unused by any name here.
     */
    public static int icon_ad_null = 0x7f0805ef;
    public static int icon_alert_null = 0x7f0805f0;
    public static int icon_alr_adup = 0x7f0805f1;
    public static int icon_alr_bubble = 0x7f0805f2;
    public static int icon_alr_cash = 0x7f0805f3;
    public static int icon_alr_close = 0x7f0805f4;
    public static int icon_alr_close_layer = 0x7f0805f5;
    public static int icon_alr_event = 0x7f0805f6;
    public static int icon_alr_game = 0x7f0805f7;
    public static int icon_alr_item = 0x7f0805f8;
    public static int icon_alr_mission = 0x7f0805f9;
    public static int icon_alr_notice = 0x7f0805fa;
    public static int icon_alr_save = 0x7f0805fb;
    public static int icon_alr_shop = 0x7f0805fc;
    public static int icon_alr_sponsor = 0x7f0805fd;
    public static int icon_apppw = 0x7f0805fe;
    public static int icon_appre = 0x7f0805ff;
    /**
     * The suffixes 1, 2 and 4 map to the consecutive IDs 0x605, 0x606 and 0x607, so the digit is
     * not an offset: type_4 is 2 past type_1, not 3.
     */
    public static int icon_arrow_detail_1 = 0x7f080600;
    public static int icon_arrow_dropbox = 0x7f080601;
    public static int icon_arrow_go = 0x7f080602;
    public static int icon_arrow_mission = 0x7f080603;
    public static int icon_arrow_rank = 0x7f080604;
    public static int icon_arrow_type_1 = 0x7f080605;
    public static int icon_arrow_type_2 = 0x7f080606;
    public static int icon_arrow_type_4 = 0x7f080607;
    public static int icon_back_normal = 0x7f080608;
    public static int icon_back_press = 0x7f080609;
    public static int icon_bonus_zzal = 0x7f08060a;
    public static int icon_bullet_inventory = 0x7f08060b;
    public static int icon_codebug = 0x7f08060c;
    public static int icon_comingsoon = 0x7f08060d;
    public static int icon_cp_list_zzaltong = 0x7f08060e;
    /**
     * The five icon_crown_ fields (0x60f to 0x613) are ordered by name only, so their position in
     * the list carries no other meaning.
     */
    public static int icon_crown_bronze = 0x7f08060f;
    public static int icon_crown_gold = 0x7f080610;
    public static int icon_crown_gold_copy_3 = 0x7f080611;
    public static int icon_crown_noraking = 0x7f080612;
    public static int icon_crown_silver = 0x7f080613;
    public static int icon_cs = 0x7f080614;
    public static int icon_delete = 0x7f080615;
    public static int icon_donecheck = 0x7f080616;
    public static int icon_dormant = 0x7f080617;
    public static int icon_empty_photo = 0x7f08061a;
    public static int icon_empty_profile_user = 0x7f08061b;
    public static int icon_empty_thumb = 0x7f08061c;
    public static int icon_event_null = 0x7f08061d;
    public static int icon_finger_ing = 0x7f08061e;
    public static int icon_gift_ticket_null = 0x7f08061f;
    public static int icon_heart = 0x7f080620;
    public static int icon_iab_browser = 0x7f080621;
    public static int icon_iab_linkcopy = 0x7f080622;
    public static int icon_iab_more_menu = 0x7f080623;
    public static int icon_iab_page_close = 0x7f080624;
    public static int icon_ing = 0x7f080625;
    public static int icon_kk_gr_news = 0x7f080626;
    public static int icon_kk_news = 0x7f080627;
    public static int icon_kk_tm_news = 0x7f080628;
    public static int icon_kkull_coin = 0x7f080629;
    /**
     * The icon_login_ set begins at 0x62c, two entries after icon_kkull_coin at 0x629.
     */
    public static int icon_login_fb = 0x7f08062c;
    public static int icon_login_ko = 0x7f08062d;
    public static int icon_login_sns_copy_4 = 0x7f08062e;
    public static int icon_login_sns_gl = 0x7f08062f;
    public static int icon_login_sns_nv = 0x7f080630;
    public static int icon_mail = 0x7f080631;
    public static int icon_main_bbopgi = 0x7f080632;
    public static int icon_map_badge_cash = 0x7f080633;
    public static int icon_map_badge_pay = 0x7f080634;
    public static int icon_map_comic = 0x7f080635;
    public static int icon_map_findme_off = 0x7f080636;
    public static int icon_map_findme_on = 0x7f080637;
    public static int icon_map_pc = 0x7f080638;
    public static int icon_map_search_off = 0x7f080639;
    public static int icon_map_search_on = 0x7f08063a;
    public static int icon_map_sel_arrow = 0x7f08063b;
    public static int icon_map_song = 0x7f08063c;
    public static int icon_megaphone = 0x7f08063d;
    public static int icon_menu_close_normal = 0x7f08063e;
    public static int icon_menu_close_press = 0x7f08063f;
    public static int icon_menu_family = 0x7f080640;
    public static int icon_menu_setting_normal = 0x7f080641;
    public static int icon_menu_setting_press = 0x7f080642;
    public static int icon_menu_stg_alert = 0x7f080643;
    public static int icon_mission_null = 0x7f080644;
    public static int icon_notice_null = 0x7f080646;
    /**
     * The _low variant (0x648) follows the base name (0x647) because a prefix sorts first.
     */
    public static int icon_notification_status = 0x7f080647;
    public static int icon_notification_status_low = 0x7f080648;
    public static int icon_numdel = 0x7f080649;
    public static int icon_occur_bug = 0x7f08064a;
    public static int icon_page_close_normal = 0x7f08064b;
    public static int icon_page_close_press = 0x7f08064c;
    public static int icon_photo_del = 0x7f08064d;
    public static int icon_plus_more = 0x7f08064e;
    public static int icon_pw_off = 0x7f08064f;
    public static int icon_pw_on = 0x7f080650;
    public static int icon_random_box = 0x7f080651;
    public static int icon_rank_null = 0x7f080652;
    public static int icon_recomm_kkullette = 0x7f080653;
    public static int icon_reg_fingerprint = 0x7f080654;
    public static int icon_savinglist_null = 0x7f080655;
    public static int icon_select_done = 0x7f080656;
    public static int icon_sorting_done = 0x7f080657;
    public static int icon_sp_pw_off = 0x7f080658;
    public static int icon_sp_pw_on = 0x7f080659;
    public static int icon_storage_null = 0x7f08065a;
    public static int icon_thumb_close = 0x7f08065b;
    public static int icon_timeover = 0x7f08065c;
    public static int icon_tm_news = 0x7f08065d;
    public static int icon_unlock = 0x7f08065e;
    public static int icon_uselist_null = 0x7f08065f;
    public static int icon_winner_null = 0x7f080660;
    /**
     * icon_zzal_type_2, _4, _5, _5_gray and _6 take 0x663 to 0x667. _5_gray falls between _5 and
     * _6, so type_6 is not _2 + 4.
     */
    public static int icon_won_type_3 = 0x7f080661;
    public static int icon_zzal_coin = 0x7f080662;
    public static int icon_zzal_type_2 = 0x7f080663;
    public static int icon_zzal_type_4 = 0x7f080664;
    public static int icon_zzal_type_5 = 0x7f080665;
    public static int icon_zzal_type_5_gray = 0x7f080666;
    public static int icon_zzal_type_6 = 0x7f080667;
    public static int ilc_landing_unlock = 0x7f080668;
    public static int ilc_landing_web = 0x7f080669;
    /**
     * Because '1' sorts below '5', the 320x100 pair (0x66a, 0x66b) precedes the 320x50 pair
     * (0x66c, 0x66d). Within each pair, default precedes default2 as a prefix.
     */
    public static int image_bottom_banner_320x100_default = 0x7f08066a;
    public static int image_bottom_banner_320x100_default2 = 0x7f08066b;
    public static int image_bottom_banner_320x50_default = 0x7f08066c;
    public static int image_bottom_banner_320x50_default2 = 0x7f08066d;
    public static int image_game_pause = 0x7f08066e;
    /**
     * image_game_ticket_piece_00 to _11 are twelve IDs from 0x66f to 0x67a, so piece_n is 0x66f +
     * n for n from 0 to 11; for example piece_07 is 0x676. image_game_ticket_ready follows at
     * 0x67b.
     */
    public static int image_game_ticket_piece_00 = 0x7f08066f;
    public static int image_game_ticket_piece_01 = 0x7f080670;
    public static int image_game_ticket_piece_02 = 0x7f080671;
    public static int image_game_ticket_piece_03 = 0x7f080672;
    public static int image_game_ticket_piece_04 = 0x7f080673;
    public static int image_game_ticket_piece_05 = 0x7f080674;
    public static int image_game_ticket_piece_06 = 0x7f080675;
    public static int image_game_ticket_piece_07 = 0x7f080676;
    public static int image_game_ticket_piece_08 = 0x7f080677;
    public static int image_game_ticket_piece_09 = 0x7f080678;
    public static int image_game_ticket_piece_10 = 0x7f080679;
    public static int image_game_ticket_piece_11 = 0x7f08067a;
    public static int image_game_ticket_ready = 0x7f08067b;
    public static int image_lockscreen_ggul_pot = 0x7f08067c;
    /**
     * image_normal_ticket_piece_00 to _11 run 0x67d to 0x688 with the same shape. Each is exactly
     * 0xe (14) above the matching game piece: the twelve game pieces, the game ready field and
     * image_lockscreen_ggul_pot lie between them.
     */
    public static int image_normal_ticket_piece_00 = 0x7f08067d;
    public static int image_normal_ticket_piece_01 = 0x7f08067e;
    public static int image_normal_ticket_piece_02 = 0x7f08067f;
    public static int image_normal_ticket_piece_03 = 0x7f080680;
    public static int image_normal_ticket_piece_04 = 0x7f080681;
    public static int image_normal_ticket_piece_05 = 0x7f080682;
    public static int image_normal_ticket_piece_06 = 0x7f080683;
    public static int image_normal_ticket_piece_07 = 0x7f080684;
    public static int image_normal_ticket_piece_08 = 0x7f080685;
    public static int image_normal_ticket_piece_09 = 0x7f080686;
    public static int image_normal_ticket_piece_10 = 0x7f080687;
    public static int image_normal_ticket_piece_11 = 0x7f080688;
    public static int image_normal_ticket_ready = 0x7f080689;
    public static int image_offerwall_request_cs = 0x7f08068a;
    public static int image_offerwall_request_remove = 0x7f08068b;
    public static int image_zzal_lockscreen_bg = 0x7f08068c;
    public static int img_coupon_find_affiliate = 0x7f080690;
    public static int img_coupon_num = 0x7f080691;
    public static int img_doyouknow_mission = 0x7f080693;
    /**
     * The gift amounts sort as text, not as numbers: 1000 (0x694), 10000 (0x695), 3000 (0x696),
     * 5000 (0x697). "1000" is a prefix of "10000", so it sorts first.
     */
    public static int img_gift_1000 = 0x7f080694;
    public static int img_gift_10000 = 0x7f080695;
    public static int img_gift_3000 = 0x7f080696;
    public static int img_gift_5000 = 0x7f080697;
    public static int img_intro_logo = 0x7f080698;
    public static int img_main_pop_mission_alr = 0x7f08069a;
    /**
     * The same text ordering holds here: the bare name (0x69c) comes first, then 10000, 3000 and
     * 5000 at 0x69d to 0x69f.
     */
    public static int img_munsang = 0x7f08069c;
    public static int img_munsang10000 = 0x7f08069d;
    public static int img_munsang3000 = 0x7f08069e;
    public static int img_munsang5000 = 0x7f08069f;
    public static int img_normal_ticket_box = 0x7f0806a0;
    public static int img_offerwall_basic_banner = 0x7f0806a1;
    public static int img_offerwall_external_provider_open_2 = 0x7f0806a2;
    public static int img_offerwall_external_provider_open_3 = 0x7f0806a3;
    public static int img_offerwall_external_provider_open_4 = 0x7f0806a4;
    public static int img_paging_off = 0x7f0806aa;
    public static int img_paging_on = 0x7f0806ab;
    public static int img_pop_sample = 0x7f0806ac;
    public static int img_sm_small = 0x7f0806ad;
    /**
     * img_tt_mssn and its _1 to _5 and _end variants fill 0x6ae to 0x6b4. Digits sort below
     * letters, so _end is last.
     */
    public static int img_tt_mssn = 0x7f0806ae;
    public static int img_tt_mssn_1 = 0x7f0806af;
    public static int img_tt_mssn_2 = 0x7f0806b0;
    public static int img_tt_mssn_3 = 0x7f0806b1;
    public static int img_tt_mssn_4 = 0x7f0806b2;
    public static int img_tt_mssn_5 = 0x7f0806b3;
    public static int img_tt_mssn_end = 0x7f0806b4;
    public static int img_zzal_game_notice_popup = 0x7f0806b5;
    public static int inputbox_type = 0x7f0806b8;
    public static int inputbox_type_copy = 0x7f0806b9;
    public static int intro_main_logo = 0x7f0806bb;
    public static int inventory_coupon_manual = 0x7f0806bc;
    public static int inventory_coupon_tips = 0x7f0806bd;
    public static int inventory_ms_manual = 0x7f0806be;
    public static int inventory_ms_offline_shops = 0x7f0806bf;
    public static int inventory_ms_online_shops = 0x7f0806c0;
    public static int inventory_ms_remain_refresh = 0x7f0806c1;
    public static int inventory_ms_tips = 0x7f0806c2;
    public static int invite_friend_main_image = 0x7f0806c3;
    public static int invite_main_bg_pattern = 0x7f0806c4;
    public static int invite_registration_bg_pattern = 0x7f0806c5;
    public static int invite_registration_editbox_form = 0x7f0806c6;
    /**
     * The seven jackpot_ticket_ fields occupy 0x6c7 to 0x6cd with no gap.
     */
    public static int jackpot_ticket_exchange_confirm_selector = 0x7f0806c7;
    public static int jackpot_ticket_exchange_desc = 0x7f0806c8;
    public static int jackpot_ticket_exchangeable_max_ticket = 0x7f0806c9;
    public static int jackpot_ticket_has_normal_ticket = 0x7f0806ca;
    public static int jackpot_ticket_keypad_delete = 0x7f0806cb;
    public static int jackpot_ticket_max_box = 0x7f0806cc;
    public static int jackpot_ticket_normal_box = 0x7f0806cd;
    /**
     * join_banner_step_01 to _03 are 0x6ce to 0x6d0, so step_n is 0x6cd + n for n from 1 to 3.
     */
    public static int join_banner_step_01 = 0x7f0806ce;
    public static int join_banner_step_02 = 0x7f0806cf;
    public static int join_banner_step_03 = 0x7f0806d0;
    public static int join_bg_pattern = 0x7f0806d1;
    public static int join_complete_case1_main = 0x7f0806d2;
    public static int join_complete_case2_case3_case4_main = 0x7f0806d3;
    public static int join_complete_start_overlay = 0x7f0806d4;
    public static int join_guide_case1 = 0x7f0806d5;
    public static int join_guide_case2 = 0x7f0806d6;
    public static int join_guide_case3 = 0x7f0806d7;
    public static int keypad_icon_delete = 0x7f0806d8;
    /**
     * The three landing_web_ fields (0x6da to 0x6dc) use the suffixes disabled, enabled and
     * select. The unlock_ set further down uses the same three suffixes, in the same order.
     */
    public static int landing_web_disabled = 0x7f0806da;
    public static int landing_web_enabled = 0x7f0806db;
    public static int landing_web_select = 0x7f0806dc;
    public static int last_login_popup = 0x7f0806dd;
    public static int layer_mission_welcome = 0x7f0806de;
    /**
     * loader_01 to loader_32 are 32 IDs from 0x6e5 to 0x704 with no gap, so loader_n is 0x6e4 + n
     * for n from 1 to 32. For example loader_16 is 0x6e4 + 0x10 = 0x6f4, matching its field.
     */
    public static int loader_01 = 0x7f0806e5;
    public static int loader_02 = 0x7f0806e6;
    public static int loader_03 = 0x7f0806e7;
    public static int loader_04 = 0x7f0806e8;
    public static int loader_05 = 0x7f0806e9;
    public static int loader_06 = 0x7f0806ea;
    public static int loader_07 = 0x7f0806eb;
    public static int loader_08 = 0x7f0806ec;
    public static int loader_09 = 0x7f0806ed;
    public static int loader_10 = 0x7f0806ee;
    public static int loader_11 = 0x7f0806ef;
    public static int loader_12 = 0x7f0806f0;
    public static int loader_13 = 0x7f0806f1;
    public static int loader_14 = 0x7f0806f2;
    public static int loader_15 = 0x7f0806f3;
    public static int loader_16 = 0x7f0806f4;
    public static int loader_17 = 0x7f0806f5;
    public static int loader_18 = 0x7f0806f6;
    public static int loader_19 = 0x7f0806f7;
    public static int loader_20 = 0x7f0806f8;
    public static int loader_21 = 0x7f0806f9;
    public static int loader_22 = 0x7f0806fa;
    public static int loader_23 = 0x7f0806fb;
    public static int loader_24 = 0x7f0806fc;
    public static int loader_25 = 0x7f0806fd;
    public static int loader_26 = 0x7f0806fe;
    public static int loader_27 = 0x7f0806ff;
    public static int loader_28 = 0x7f080700;
    public static int loader_29 = 0x7f080701;
    public static int loader_30 = 0x7f080702;
    public static int loader_31 = 0x7f080703;
    public static int loader_32 = 0x7f080704;
    /**
     * The 32 lock_screen_ fields fill 0x707 to 0x726 exactly; 0x726 - 0x707 + 1 = 32.
     */
    public static int lock_screen_ads_null = 0x7f080707;
    public static int lock_screen_arrow_bottom = 0x7f080708;
    public static int lock_screen_arrow_down_off = 0x7f080709;
    public static int lock_screen_arrow_down_on = 0x7f08070a;
    public static int lock_screen_arrow_top = 0x7f08070b;
    public static int lock_screen_arrow_up_off = 0x7f08070c;
    public static int lock_screen_arrow_up_on = 0x7f08070d;
    public static int lock_screen_background_bottom = 0x7f08070e;
    public static int lock_screen_background_top = 0x7f08070f;
    public static int lock_screen_badge_offerwall = 0x7f080710;
    public static int lock_screen_badge_ticket = 0x7f080711;
    public static int lock_screen_chance_sample = 0x7f080712;
    public static int lock_screen_game_icon = 0x7f080713;
    public static int lock_screen_ggul_ads_blank = 0x7f080714;
    public static int lock_screen_ggul_icon = 0x7f080715;
    public static int lock_screen_ggul_tutorial_content_01 = 0x7f080716;
    public static int lock_screen_ggul_tutorial_content_02 = 0x7f080717;
    public static int lock_screen_icon_landing = 0x7f080718;
    public static int lock_screen_icon_offerwall_on = 0x7f080719;
    public static int lock_screen_icon_ticket_off = 0x7f08071a;
    public static int lock_screen_icon_ticket_on = 0x7f08071b;
    public static int lock_screen_icon_unlock = 0x7f08071c;
    public static int lock_screen_indicator_ggul_pot = 0x7f08071d;
    public static int lock_screen_ticket_tutorial_object_1 = 0x7f08071e;
    public static int lock_screen_ticket_tutorial_object_2 = 0x7f08071f;
    public static int lock_screen_ticket_tutorial_object_3 = 0x7f080720;
    public static int lock_screen_ticket_tutorial_page_close_small = 0x7f080721;
    public static int lock_screen_today_luck_icon = 0x7f080722;
    public static int lock_screen_zzal_icon = 0x7f080723;
    public static int lock_screen_zzal_normal_slider = 0x7f080724;
    public static int lock_screen_zzal_plus_icon = 0x7f080725;
    public static int lock_screen_zzal_ticket_slider = 0x7f080726;
    /**
     * This name follows every lock_screen_ name because at the fifth character '_' (0x5f) is lower
     * than 's' (0x73).
     */
    public static int lockscreen_house_banner = 0x7f080727;
    public static int logo_zzal = 0x7f08072a;
    public static int logo_zzal_main = 0x7f08072b;
    public static int luck_accout_detail = 0x7f08072e;
    public static int luck_pagem_logo = 0x7f08072f;
    public static int luck_personal_information = 0x7f080730;
    /**
     * The main_ run spans 0x73c to 0x76b. Its only break is at 0x750, between
     * main_menu_benefit_feed (0x74f) and main_menu_cafe (0x751).
     */
    public static int main_badge_menu_new = 0x7f08073c;
    public static int main_bg_pattern = 0x7f08073d;
    public static int main_bn_img000 = 0x7f08073e;
    public static int main_bn_pop000 = 0x7f08073f;
    public static int main_bottom_banner_wrap = 0x7f080740;
    public static int main_bottom_ggul_wrap = 0x7f080741;
    public static int main_bugger_menu_community = 0x7f080742;
    public static int main_bugger_menu_customer = 0x7f080743;
    public static int main_bugger_menu_ggullet = 0x7f080744;
    public static int main_bugger_menu_inventory = 0x7f080745;
    public static int main_bugger_menu_mission = 0x7f080746;
    public static int main_bugger_menu_zzal_accumulate = 0x7f080747;
    public static int main_bugger_menu_zzal_use = 0x7f080748;
    public static int main_icon_alarm = 0x7f080749;
    public static int main_icon_bugger = 0x7f08074a;
    public static int main_icon_locksreen = 0x7f08074b;
    public static int main_icon_zzal_arrow = 0x7f08074c;
    public static int main_icon_zzal_offerwall = 0x7f08074d;
    public static int main_icon_zzal_type = 0x7f08074e;
    public static int main_menu_benefit_feed = 0x7f08074f;
    public static int main_menu_cafe = 0x7f080751;
    public static int main_menu_convenience = 0x7f080752;
    public static int main_menu_cs = 0x7f080753;
    public static int main_menu_facebook = 0x7f080754;
    public static int main_menu_first_visit = 0x7f080755;
    public static int main_menu_game = 0x7f080756;
    public static int main_menu_ggullet = 0x7f080757;
    public static int main_menu_inventory = 0x7f080758;
    public static int main_menu_invite_friend = 0x7f080759;
    public static int main_menu_lucky = 0x7f08075a;
    public static int main_menu_mission = 0x7f08075b;
    public static int main_menu_news = 0x7f08075c;
    public static int main_menu_notice = 0x7f08075d;
    public static int main_menu_sponsor = 0x7f08075e;
    public static int main_menu_today_luck = 0x7f08075f;
    /**
     * Each _small field is exactly one above its base name (0x760 to 0x761, 0x762 to 0x763),
     * because a prefix sorts first.
     */
    public static int main_menu_zzal_accumulate = 0x7f080760;
    public static int main_menu_zzal_accumulate_small = 0x7f080761;
    public static int main_menu_zzal_use = 0x7f080762;
    public static int main_menu_zzal_use_small = 0x7f080763;
    public static int main_menu_zzallot = 0x7f080764;
    public static int main_mission_flag = 0x7f080765;
    /**
     * The five main_stamp_mission_ fields take 0x766 to 0x76a. The large and small pairs sort by
     * their middle word first.
     */
    public static int main_stamp_mission_attendance_large = 0x7f080766;
    public static int main_stamp_mission_attendance_small = 0x7f080767;
    public static int main_stamp_mission_complete_small = 0x7f080768;
    public static int main_stamp_mission_dplus_large = 0x7f080769;
    public static int main_stamp_mission_dplus_small = 0x7f08076a;
    public static int main_top_bg = 0x7f08076b;
    public static int mask_profile = 0x7f08076c;
    /**
     * After mask_profile at 0x76c, this field is at 0x819, a jump of 0xad (173) entries.
     */
    public static int mission_ing = 0x7f080819;
    public static int mission_main_tutorial_01 = 0x7f08081a;
    public static int mission_main_tutorial_02_03 = 0x7f08081b;
    public static int mission_main_tutorial_04 = 0x7f08081c;
    /**
     * The normal_to_100000z_ set (0x888 to 0x890), the normal_to_100z_ set (0x891 to 0x89a) and
     * the normal_to_honey_ set (0x89b to 0x8a3) are not the same size. The 100z set has ten
     * fields, one more than the others, because it has normal_to_100z_result besides result_0 and
     * result_1.
     */
    public static int normal_to_100000z_header_bar = 0x7f080888;
    public static int normal_to_100000z_pan = 0x7f080889;
    public static int normal_to_100000z_pan_anim_01 = 0x7f08088a;
    public static int normal_to_100000z_pan_anim_02 = 0x7f08088b;
    public static int normal_to_100000z_pan_anim_03 = 0x7f08088c;
    public static int normal_to_100000z_pan_spin_animation = 0x7f08088d;
    public static int normal_to_100000z_result_0 = 0x7f08088e;
    public static int normal_to_100000z_result_1 = 0x7f08088f;
    public static int normal_to_100000z_welcome_content = 0x7f080890;
    public static int normal_to_100z_header_bar = 0x7f080891;
    public static int normal_to_100z_pan = 0x7f080892;
    public static int normal_to_100z_pan_anim_01 = 0x7f080893;
    public static int normal_to_100z_pan_anim_02 = 0x7f080894;
    public static int normal_to_100z_pan_anim_03 = 0x7f080895;
    public static int normal_to_100z_pan_spin_animation = 0x7f080896;
    /**
     * The bare _result (0x897) precedes _result_0 (0x898) and _result_1 (0x899) as a prefix.
     */
    public static int normal_to_100z_result = 0x7f080897;
    public static int normal_to_100z_result_0 = 0x7f080898;
    public static int normal_to_100z_result_1 = 0x7f080899;
    public static int normal_to_100z_welcome_content = 0x7f08089a;
    public static int normal_to_honey_header_bar = 0x7f08089b;
    public static int normal_to_honey_pan = 0x7f08089c;
    public static int normal_to_honey_pan_anim_01 = 0x7f08089d;
    public static int normal_to_honey_pan_anim_02 = 0x7f08089e;
    public static int normal_to_honey_pan_anim_03 = 0x7f08089f;
    public static int normal_to_honey_pan_spin_animation = 0x7f0808a0;
    public static int normal_to_honey_result_0 = 0x7f0808a1;
    public static int normal_to_honey_result_1 = 0x7f0808a2;
    public static int normal_to_honey_welcome_content = 0x7f0808a3;
    public static int normal_what_is_it_content = 0x7f0808a4;
    /**
     * notibar_icon_n1 to n6 are 0x8b3 to 0x8b8, so icon nk is 0x8b2 + k for k from 1 to 6.
     */
    public static int notibar_icon_n1 = 0x7f0808b3;
    public static int notibar_icon_n2 = 0x7f0808b4;
    public static int notibar_icon_n3 = 0x7f0808b5;
    public static int notibar_icon_n4 = 0x7f0808b6;
    public static int notibar_icon_n5 = 0x7f0808b7;
    public static int notibar_icon_n6 = 0x7f0808b8;
    /**
     * The 13 offerwall_ fields fill 0x8c7 to 0x8d3 with no gap.
     */
    public static int offerwall_badge_ing = 0x7f0808c7;
    public static int offerwall_cs = 0x7f0808c8;
    public static int offerwall_cs_guide = 0x7f0808c9;
    public static int offerwall_outter_badge_new = 0x7f0808ca;
    public static int offerwall_outter_close = 0x7f0808cb;
    public static int offerwall_outter_desc = 0x7f0808cc;
    /**
     * item_new (0x8cd) precedes items (0x8ce) because '_' sorts below 's'. items2 (0x8cf) precedes
     * items_new (0x8d0) because '2' sorts below '_'.
     */
    public static int offerwall_outter_item_new = 0x7f0808cd;
    public static int offerwall_outter_items = 0x7f0808ce;
    public static int offerwall_outter_items2 = 0x7f0808cf;
    public static int offerwall_outter_items_new = 0x7f0808d0;
    public static int offerwall_outter_title = 0x7f0808d1;
    public static int offerwall_point_shape = 0x7f0808d2;
    public static int offerwall_reward_cs = 0x7f0808d3;
    public static int paging_off = 0x7f0808db;
    public static int paging_on = 0x7f0808dc;
    /**
     * permission_description, its _no_location variant and the _no_location_33 variant take 0x8de
     * to 0x8e0. Each name is a prefix of the next.
     */
    public static int permission_description = 0x7f0808de;
    public static int permission_description_no_location = 0x7f0808df;
    public static int permission_description_no_location_33 = 0x7f0808e0;
    /**
     * poiner_ (0x8fb) sorts before every pointer_ name because at the fifth character 'e' is below
     * 't'. The two spellings are separate fields.
     */
    public static int poiner_map_findme = 0x7f0808fb;
    public static int pointer_map_comic_off = 0x7f0808fc;
    public static int pointer_map_comic_on = 0x7f0808fd;
    public static int pointer_map_pc_off = 0x7f0808fe;
    public static int pointer_map_pc_on = 0x7f0808ff;
    public static int pointer_map_song_off = 0x7f080900;
    public static int pointer_map_song_on = 0x7f080901;
    public static int popup_bj_event_bg = 0x7f080904;
    public static int popup_lockscreen_mission = 0x7f080908;
    public static int popup_lockscreen_mission_complete = 0x7f080909;
    public static int popup_lockscreen_mission_guide = 0x7f08090a;
    public static int radio_off = 0x7f080915;
    public static int radio_on = 0x7f080916;
    /**
     * The seven res_sap_notiba_img_ fields (0x94b to 0x951) are ordered only by their suffix text.
     */
    public static int res_sap_notiba_img_cn = 0x7f08094b;
    public static int res_sap_notiba_img_en = 0x7f08094c;
    public static int res_sap_notiba_img_game = 0x7f08094d;
    public static int res_sap_notiba_img_ja = 0x7f08094e;
    public static int res_sap_notiba_img_ko = 0x7f08094f;
    public static int res_sap_notiba_img_offerwall = 0x7f080950;
    public static int res_sap_notiba_img_vi = 0x7f080951;
    public static int ripple_alert_negative_button = 0x7f08095d;
    public static int ripple_alert_positive_button = 0x7f08095e;
    public static int ripple_button_radius = 0x7f08095f;
    public static int ripple_shape_negative_bg_ffffff_line_cloudy_blue_five = 0x7f080960;
    public static int ripple_shape_positive_bg_ffffff_line_cloudy_blue_five = 0x7f080961;
    /**
     * Text ordering puts r_20 (0x965, 0x966) before r_5 (0x967 to 0x96b) and r_6 (0x96c), because
     * '2' sorts below '5'.
     */
    public static int round_rect_balck_two = 0x7f080964;
    public static int round_rect_r_20_pale_grey_two = 0x7f080965;
    public static int round_rect_r_20_pumpkin_orange = 0x7f080966;
    public static int round_rect_r_5_coral = 0x7f080967;
    public static int round_rect_r_5_off_white = 0x7f080968;
    public static int round_rect_r_5_sunset_orange = 0x7f080969;
    public static int round_rect_r_5_turquoise = 0x7f08096a;
    public static int round_rect_r_5_warm_blue = 0x7f08096b;
    public static int round_rect_r_6_455a64 = 0x7f08096c;
    public static int round_rect_turquoise = 0x7f08096d;
    public static int round_rect_turquoise_stroke_teal_blue = 0x7f08096e;
    public static int round_rect_warm_blue = 0x7f08096f;
    /**
     * The 34 selector_ fields fill 0x986 to 0x9a7 with no gap; 0x9a7 - 0x986 + 1 = 34.
     */
    public static int selector_app_update_active = 0x7f080986;
    public static int selector_app_update_normal = 0x7f080987;
    public static int selector_arrow = 0x7f080988;
    public static int selector_button_history_day = 0x7f080989;
    public static int selector_button_intro_rect = 0x7f08098a;
    public static int selector_button_normal_ticket_acquire = 0x7f08098b;
    public static int selector_button_off_white_rect = 0x7f08098c;
    public static int selector_button_orange_rect = 0x7f08098d;
    public static int selector_button_pumpkin_orange_rect = 0x7f08098e;
    public static int selector_button_turquoise_rect = 0x7f08098f;
    public static int selector_button_warm_blue_rect = 0x7f080990;
    public static int selector_button_white_black_stroke_rect = 0x7f080991;
    public static int selector_check = 0x7f080992;
    public static int selector_check_join_game_terms = 0x7f080993;
    public static int selector_check_type_20 = 0x7f080994;
    public static int selector_icon_back = 0x7f080995;
    public static int selector_icon_menu_setting = 0x7f080996;
    public static int selector_icon_page_close = 0x7f080997;
    public static int selector_keypad_button = 0x7f080998;
    public static int selector_light_gold_indicator = 0x7f080999;
    public static int selector_main_menu_button = 0x7f08099a;
    public static int selector_main_menu_item = 0x7f08099b;
    public static int selector_radio = 0x7f08099c;
    public static int selector_row_item_f6f6fb = 0x7f08099d;
    public static int selector_row_item_f7f7fc = 0x7f08099e;
    public static int selector_row_item_greyfour_to_f7f7fc = 0x7f08099f;
    public static int selector_row_item_greythree_to_greyfive = 0x7f0809a0;
    public static int selector_row_item_trans_f7f7fc = 0x7f0809a1;
    public static int selector_row_item_turquoise = 0x7f0809a2;
    public static int selector_row_item_watermelon = 0x7f0809a3;
    public static int selector_switch_thumb_type1 = 0x7f0809a4;
    public static int selector_switch_track_type1 = 0x7f0809a5;
    public static int selector_text_color_ffe45c = 0x7f0809a6;
    public static int selector_text_color_off_white = 0x7f0809a7;
    /**
     * The shape_ run holds 93 fields across 0x9b0 to 0xa0f, which is 96 slots, so three IDs in
     * that span are unused by any name here.
     */
    public static int shape_bg_e1f6f3_r_25 = 0x7f0809b0;
    public static int shape_bg_eec22d_r_5 = 0x7f0809b1;
    public static int shape_bg_ff3c48_r_6_2 = 0x7f0809b2;
    /**
     * Text ordering puts r_10, r_13 and r_18 (0x9b3 to 0x9b5) ahead of r_2_5 (0x9b6), because '1'
     * sorts below '2'.
     */
    public static int shape_bg_ffffff_r_10 = 0x7f0809b3;
    public static int shape_bg_ffffff_r_13 = 0x7f0809b4;
    public static int shape_bg_ffffff_r_18 = 0x7f0809b5;
    public static int shape_bg_ffffff_r_2_5 = 0x7f0809b6;
    public static int shape_bg_ffffff_r_5_line_cloudy_blue_five = 0x7f0809b7;
    public static int shape_bg_filter_checked = 0x7f0809b8;
    public static int shape_bg_filter_unchecked = 0x7f0809b9;
    public static int shape_bg_in_app_browser_menu = 0x7f0809ba;
    public static int shape_bg_join_kkullette_desc = 0x7f0809bb;
    public static int shape_browser_progressbar = 0x7f0809bc;
    public static int shape_button_392dc4_r_20_8 = 0x7f0809bd;
    public static int shape_button_392dc4_r_50 = 0x7f0809be;
    public static int shape_button_564bde_r_20_8 = 0x7f0809bf;
    public static int shape_button_564bde_r_50 = 0x7f0809c0;
    public static int shape_button_cloudy_blue_r_50 = 0x7f0809c1;
    public static int shape_button_e4e4ef_r_20_8 = 0x7f0809c2;
    public static int shape_button_e4e4ef_r_50 = 0x7f0809c3;
    public static int shape_button_eaeaff_r_9_5 = 0x7f0809c4;
    public static int shape_button_ffffff_r_20_8 = 0x7f0809c5;
    public static int shape_button_ffffff_r_50 = 0x7f0809c6;
    public static int shape_button_transparent_r_2_5 = 0x7f0809c7;
    public static int shape_common_rectangle_skeleton = 0x7f0809ca;
    public static int shape_dash_line_dark_peach = 0x7f0809cc;
    public static int shape_dplus_mission_check = 0x7f0809cd;
    public static int shape_drag_layer_view_normal = 0x7f0809ce;
    public static int shape_drag_layer_view_over = 0x7f0809cf;
    public static int shape_drop_layer_view_normal = 0x7f0809d0;
    public static int shape_drop_layer_view_over = 0x7f0809d1;
    public static int shape_edit_text_blank_form = 0x7f0809d2;
    public static int shape_edit_text_cursor = 0x7f0809d3;
    public static int shape_edit_text_form = 0x7f0809d4;
    public static int shape_edit_text_round_form = 0x7f0809d5;
    public static int shape_first_open_indicator_off = 0x7f0809d6;
    public static int shape_first_open_indicator_on = 0x7f0809d7;
    public static int shape_form_cloudy_blue = 0x7f0809d8;
    public static int shape_form_cs_disable = 0x7f0809d9;
    public static int shape_form_steel = 0x7f0809da;
    public static int shape_ggul_game_pot_container = 0x7f0809db;
    public static int shape_ggul_plus_background = 0x7f0809dc;
    public static int shape_gradient_mid_night = 0x7f0809dd;
    public static int shape_gradient_morning = 0x7f0809de;
    public static int shape_gradient_night = 0x7f0809df;
    public static int shape_horizontal_progressbar = 0x7f0809e0;
    public static int shape_join_indicator_off = 0x7f0809e1;
    public static int shape_join_indicator_on = 0x7f0809e2;
    public static int shape_lock_screen_drag_zone = 0x7f0809e3;
    public static int shape_lock_screen_drop_zone_active = 0x7f0809e4;
    public static int shape_lock_screen_drop_zone_active_offerwall = 0x7f0809e5;
    public static int shape_lock_screen_drop_zone_active_ticket = 0x7f0809e6;
    public static int shape_lock_screen_drop_zone_dimmed = 0x7f0809e7;
    public static int shape_lock_screen_drop_zone_drop = 0x7f0809e8;
    public static int shape_lock_screen_drop_zone_init = 0x7f0809e9;
    public static int shape_lock_screen_drop_zone_unactive = 0x7f0809ea;
    public static int shape_lock_screen_slider_state_drag = 0x7f0809eb;
    public static int shape_lock_screen_slider_state_drop = 0x7f0809ec;
    public static int shape_lockscreen_bottom = 0x7f0809ed;
    public static int shape_lockscreen_header = 0x7f0809ee;
    public static int shape_main_mezzo_media_reward_message_bg = 0x7f0809ef;
    public static int shape_main_pointhome_click_ad_guide_bg = 0x7f0809f0;
    public static int shape_main_sponsor_menu_zzal_amount = 0x7f0809f1;
    public static int shape_main_tutorial_menu_text_bg = 0x7f0809f2;
    public static int shape_mission_popup_title_bg = 0x7f0809f3;
    public static int shape_oval_a49eec = 0x7f0809f4;
    /**
     * shape_r_top_mask (0x9f5) sorts before every shape_rect_ name because '_' is below 'e'.
     * shape_round_ names (0xa01 onward) likewise sort before shape_rounded_ (0xa06).
     */
    public static int shape_r_top_mask = 0x7f0809f5;
    public static int shape_rect_0091ea_r4 = 0x7f0809f6;
    public static int shape_rect_0091ea_r50 = 0x7f0809f7;
    public static int shape_rect_564bde_r4 = 0x7f0809f8;
    public static int shape_rect_eec22d_r4 = 0x7f0809f9;
    public static int shape_rect_f6f6fb_r10 = 0x7f0809fa;
    public static int shape_rect_round_blue_purple = 0x7f0809fb;
    public static int shape_rect_solid_fff_stroke_water_melon_r_50 = 0x7f0809fc;
    public static int shape_rect_solid_light_gold_stroke_eabc64_r_50 = 0x7f0809fd;
    public static int shape_rect_solid_off_white_stroke_plae_grey_r_50 = 0x7f0809fe;
    public static int shape_rect_stroke_ffffff_r_0_5 = 0x7f0809ff;
    public static int shape_rect_stroke_ffffff_r_50 = 0x7f080a00;
    public static int shape_round_eec22d_r_6 = 0x7f080a01;
    public static int shape_round_ffffff_r_50 = 0x7f080a02;
    public static int shape_round_ffffff_r_6 = 0x7f080a03;
    public static int shape_round_form_ffffff_r_6_5 = 0x7f080a04;
    public static int shape_round_mask = 0x7f080a05;
    public static int shape_rounded_rectangle = 0x7f080a06;
    public static int shape_rounded_rectangle_water_melon = 0x7f080a07;
    public static int shape_spinner_background = 0x7f080a08;
    public static int shape_sponsor_me_sponsor_invite = 0x7f080a09;
    public static int shape_thumb_524ce4_r_50 = 0x7f080a0a;
    public static int shape_thumb_cfcee0_r_50 = 0x7f080a0b;
    public static int shape_track_a39ee9_r_50 = 0x7f080a0c;
    public static int shape_track_e4e4ee_r_50 = 0x7f080a0d;
    public static int shape_white_black_stroke_normal = 0x7f080a0e;
    public static int shape_white_black_stroke_pressed = 0x7f080a0f;
    /**
     * The 14 sponsor_ fields fill 0xa13 to 0xa20 with no gap.
     */
    public static int sponsor_arrow_type_1 = 0x7f080a13;
    public static int sponsor_default_banner = 0x7f080a14;
    public static int sponsor_error_icon = 0x7f080a15;
    public static int sponsor_give_icon_big = 0x7f080a16;
    public static int sponsor_main_question = 0x7f080a17;
    public static int sponsor_official_coming_soon = 0x7f080a18;
    public static int sponsor_present_keypad_delete = 0x7f080a19;
    public static int sponsor_present_tutorial = 0x7f080a1a;
    public static int sponsor_present_zzal_icon = 0x7f080a1b;
    public static int sponsor_ranking_coming_soon = 0x7f080a1c;
    public static int sponsor_registration_bg_pattern = 0x7f080a1d;
    public static int sponsor_send_present = 0x7f080a1e;
    public static int sponsor_take_icon_big = 0x7f080a1f;
    public static int sponsor_zzal_icon = 0x7f080a20;
    /**
     * The three stg_ fields (0xa21 to 0xa23) follow the sponsor_ run directly, because "sp" sorts
     * below "st".
     */
    public static int stg_coupon = 0x7f080a21;
    public static int stg_gift = 0x7f080a22;
    public static int stg_ticket = 0x7f080a23;
    public static int sub_bn_img_000 = 0x7f080a24;
    public static int submenu_zzal_use_popup = 0x7f080a25;
    public static int switch_off = 0x7f080a26;
    public static int switch_press = 0x7f080a27;
    public static int symbol_facebook = 0x7f080a28;
    public static int symbol_funple = 0x7f080a29;
    public static int symbol_google = 0x7f080a2a;
    public static int symbol_kakao = 0x7f080a2b;
    public static int symbol_naver = 0x7f080a2c;
    /**
     * The four table_stroke_ fields take 0xa38 to 0xa3b: all, exclude_left, exclude_left_top and
     * exclude_top. The _left_top name follows its prefix _left.
     */
    public static int table_stroke_all = 0x7f080a38;
    public static int table_stroke_exclude_left = 0x7f080a39;
    public static int table_stroke_exclude_left_top = 0x7f080a3a;
    public static int table_stroke_exclude_top = 0x7f080a3b;
    public static int test_img = 0x7f080a41;
    /**
     * Each ticket_ base name is followed at the next ID by its _thumb name. There are five pairs
     * from 0xa43 to 0xa4c, and in every pair thumb = base + 1, as with ticket_blue 0xa43 and
     * ticket_blue_thumb 0xa44.
     */
    public static int ticket_blue = 0x7f080a43;
    public static int ticket_blue_thumb = 0x7f080a44;
    public static int ticket_oops = 0x7f080a45;
    public static int ticket_oops_thumb = 0x7f080a46;
    public static int ticket_red = 0x7f080a47;
    public static int ticket_red_thumb = 0x7f080a48;
    public static int ticket_white = 0x7f080a49;
    public static int ticket_white_thumb = 0x7f080a4a;
    public static int ticket_yellow = 0x7f080a4b;
    public static int ticket_yellow_thumb = 0x7f080a4c;
    public static int tooltip_pointer = 0x7f080a55;
    /**
     * The tutorial_case1_ set has four fields (0xab0 to 0xab3), while case2_ (0xab4 to 0xab6) and
     * case4_ (0xab7 to 0xab9) have three each. So case4_1 is 0xab7, not a fixed multiple from
     * case1_1.
     */
    public static int tutorial_case1_1 = 0x7f080ab0;
    public static int tutorial_case1_2 = 0x7f080ab1;
    public static int tutorial_case1_3 = 0x7f080ab2;
    public static int tutorial_case1_4 = 0x7f080ab3;
    public static int tutorial_case2_1 = 0x7f080ab4;
    public static int tutorial_case2_2 = 0x7f080ab5;
    public static int tutorial_case2_3 = 0x7f080ab6;
    public static int tutorial_case4_1 = 0x7f080ab7;
    public static int tutorial_case4_2 = 0x7f080ab8;
    public static int tutorial_case4_3 = 0x7f080ab9;
    /**
     * The three dot fields sort as def_dot (0xaba), dot_selector (0xabb), selected_dot (0xabc), by
     * first letter only.
     */
    public static int tutorial_def_dot = 0x7f080aba;
    public static int tutorial_dot_selector = 0x7f080abb;
    public static int tutorial_selected_dot = 0x7f080abc;
    public static int tutorial_start_zzal_btn = 0x7f080abd;
    public static int unlock_disabled = 0x7f080abe;
    public static int unlock_enabled = 0x7f080abf;
    public static int unlock_select = 0x7f080ac0;
    /**
     * The two vd_ fields (0xad8, 0xad9) precede the four vec_ fields (0xada to 0xadd), because 'd'
     * sorts below 'e'.
     */
    public static int vd_drop_black_12x6 = 0x7f080ad8;
    public static int vd_fold_black_12x6 = 0x7f080ad9;
    public static int vec_inquire_icon = 0x7f080ada;
    public static int vec_luckybox_image = 0x7f080adb;
    public static int vec_mission_pack_image = 0x7f080adc;
    public static int vec_offerwall_guide = 0x7f080add;
    /**
     * The zzallot_ sets sort by their number as text: 10 (0xae8 to 0xaf6, 15 fields), then
     * 1_5_10_ticket_exchange (0xaf7), then 1 (0xaf8 to 0xb06, 15), then 25 (0xb07 to 0xb16, 16
     * including its ticket_exchange), then 5 (0xb17 to 0xb25, 15). "10_" precedes "1_" because '0'
     * sorts below '_'.
     */
    public static int zzallot_10_border = 0x7f080ae8;
    public static int zzallot_10_box_bottom = 0x7f080ae9;
    public static int zzallot_10_box_top = 0x7f080aea;
    public static int zzallot_10_button_active_disable = 0x7f080aeb;
    public static int zzallot_10_button_active_normal = 0x7f080aec;
    public static int zzallot_10_button_active_press = 0x7f080aed;
    public static int zzallot_10_button_inactive = 0x7f080aee;
    public static int zzallot_10_header_bar = 0x7f080aef;
    public static int zzallot_10_pattern_bg = 0x7f080af0;
    /**
     * result_01 to _06 are the last six fields of the 10 set, so result_n is 0xaf0 + n for n from
     * 1 to 6; for example result_03 is 0xaf3.
     */
    public static int zzallot_10_result_01 = 0x7f080af1;
    public static int zzallot_10_result_02 = 0x7f080af2;
    public static int zzallot_10_result_03 = 0x7f080af3;
    public static int zzallot_10_result_04 = 0x7f080af4;
    public static int zzallot_10_result_05 = 0x7f080af5;
    public static int zzallot_10_result_06 = 0x7f080af6;
    public static int zzallot_1_5_10_ticket_exchange = 0x7f080af7;
    public static int zzallot_1_border = 0x7f080af8;
    public static int zzallot_1_box_bottom = 0x7f080af9;
    public static int zzallot_1_box_top = 0x7f080afa;
    public static int zzallot_1_button_active_disable = 0x7f080afb;
    public static int zzallot_1_button_active_normal = 0x7f080afc;
    public static int zzallot_1_button_active_press = 0x7f080afd;
    public static int zzallot_1_button_inactive = 0x7f080afe;
    public static int zzallot_1_header_bar = 0x7f080aff;
    public static int zzallot_1_pattern_bg = 0x7f080b00;
    public static int zzallot_1_result_01 = 0x7f080b01;
    public static int zzallot_1_result_02 = 0x7f080b02;
    public static int zzallot_1_result_03 = 0x7f080b03;
    public static int zzallot_1_result_04 = 0x7f080b04;
    public static int zzallot_1_result_05 = 0x7f080b05;
    public static int zzallot_1_result_06 = 0x7f080b06;
    public static int zzallot_25_border = 0x7f080b07;
    public static int zzallot_25_box_bottom = 0x7f080b08;
    public static int zzallot_25_box_top = 0x7f080b09;
    public static int zzallot_25_button_active_disable = 0x7f080b0a;
    public static int zzallot_25_button_active_normal = 0x7f080b0b;
    public static int zzallot_25_button_active_press = 0x7f080b0c;
    public static int zzallot_25_button_inactive = 0x7f080b0d;
    public static int zzallot_25_header_bar = 0x7f080b0e;
    public static int zzallot_25_pattern_bg = 0x7f080b0f;
    public static int zzallot_25_result_01 = 0x7f080b10;
    public static int zzallot_25_result_02 = 0x7f080b11;
    public static int zzallot_25_result_03 = 0x7f080b12;
    public static int zzallot_25_result_04 = 0x7f080b13;
    public static int zzallot_25_result_05 = 0x7f080b14;
    public static int zzallot_25_result_06 = 0x7f080b15;
    /**
     * This extra field makes the 25 set one longer than the 1, 5 and 10 sets. The 5 set therefore
     * starts at 0xb17 rather than 0xb16.
     */
    public static int zzallot_25_ticket_exchange = 0x7f080b16;
    public static int zzallot_5_border = 0x7f080b17;
    public static int zzallot_5_box_bottom = 0x7f080b18;
    public static int zzallot_5_box_top = 0x7f080b19;
    public static int zzallot_5_button_active_disable = 0x7f080b1a;
    public static int zzallot_5_button_active_normal = 0x7f080b1b;
    public static int zzallot_5_button_active_press = 0x7f080b1c;
    public static int zzallot_5_button_inactive = 0x7f080b1d;
    public static int zzallot_5_header_bar = 0x7f080b1e;
    public static int zzallot_5_pattern_bg = 0x7f080b1f;
    public static int zzallot_5_result_01 = 0x7f080b20;
    public static int zzallot_5_result_02 = 0x7f080b21;
    public static int zzallot_5_result_03 = 0x7f080b22;
    public static int zzallot_5_result_04 = 0x7f080b23;
    public static int zzallot_5_result_05 = 0x7f080b24;
    public static int zzallot_5_result_06 = 0x7f080b25;
    /**
     * The four button selectors sort as text, 10, 1, 25, 5, at 0xb26 to 0xb29, so the 1 selector
     * sits one above the 10 selector.
     */
    public static int zzallot_button_10_on_selector = 0x7f080b26;
    public static int zzallot_button_1_on_selector = 0x7f080b27;
    public static int zzallot_button_25_on_selector = 0x7f080b28;
    public static int zzallot_button_5_on_selector = 0x7f080b29;
    public static int zzallot_effect_off = 0x7f080b2a;
    public static int zzallot_effect_on = 0x7f080b2b;
    public static int zzallot_img_x = 0x7f080b2c;
    /**
     * The bare jackpot_ticket name (0xb2d) precedes _a (0xb2e) and _button_background (0xb2f) as a
     * prefix.
     */
    public static int zzallot_jackpot_ticket = 0x7f080b2d;
    public static int zzallot_jackpot_ticket_a = 0x7f080b2e;
    public static int zzallot_jackpot_ticket_button_background = 0x7f080b2f;
    public static int zzallot_list_img_error = 0x7f080b30;
    public static int zzallot_main_header = 0x7f080b31;
    public static int zzallot_main_list_pattern_bg = 0x7f080b32;
    public static int zzallot_main_logo_icon = 0x7f080b33;
    public static int zzallot_manual_icon = 0x7f080b34;
    public static int zzallot_normal_ticket_a = 0x7f080b35;
    public static int zzallot_normal_ticket_button_disable_background = 0x7f080b36;
    public static int zzallot_normal_ticket_button_enable_background = 0x7f080b37;
    public static int zzallot_slot_item_default = 0x7f080b38;
    /**
     * The section_ names sort as text: 0, 1, 1000, 2, 3, 3000, 4, 5, 5000, 6 to 9 at 0xb39 to
     * 0xb45. The number in the name is therefore not an offset; section_2 is 0xb3c, three past
     * section_0, not two.
     */
    public static int zzallot_slot_item_section_0 = 0x7f080b39;
    public static int zzallot_slot_item_section_1 = 0x7f080b3a;
    public static int zzallot_slot_item_section_1000 = 0x7f080b3b;
    public static int zzallot_slot_item_section_2 = 0x7f080b3c;
    public static int zzallot_slot_item_section_3 = 0x7f080b3d;
    public static int zzallot_slot_item_section_3000 = 0x7f080b3e;
    public static int zzallot_slot_item_section_4 = 0x7f080b3f;
    public static int zzallot_slot_item_section_5 = 0x7f080b40;
    public static int zzallot_slot_item_section_5000 = 0x7f080b41;
    public static int zzallot_slot_item_section_6 = 0x7f080b42;
    public static int zzallot_slot_item_section_7 = 0x7f080b43;
    public static int zzallot_slot_item_section_8 = 0x7f080b44;
    public static int zzallot_slot_item_section_9 = 0x7f080b45;
    /**
     * The value_ names also sort as text, so value_10 (0xb47) sits between value_1 (0xb46) and
     * value_2 (0xb48). For n from 2 to 9, value_n is 0xb46 + n; for example value_5 is 0xb4b. That
     * formula does not hold for 1 or 10.
     */
    public static int zzallot_slot_item_value_1 = 0x7f080b46;
    public static int zzallot_slot_item_value_10 = 0x7f080b47;
    public static int zzallot_slot_item_value_2 = 0x7f080b48;
    public static int zzallot_slot_item_value_3 = 0x7f080b49;
    public static int zzallot_slot_item_value_4 = 0x7f080b4a;
    public static int zzallot_slot_item_value_5 = 0x7f080b4b;
    public static int zzallot_slot_item_value_6 = 0x7f080b4c;
    public static int zzallot_slot_item_value_7 = 0x7f080b4d;
    public static int zzallot_slot_item_value_8 = 0x7f080b4e;
    public static int zzallot_slot_item_value_9 = 0x7f080b4f;
    public static int zzallot_slot_shadow = 0x7f080b50;
    public static int zzallot_slot_win_gifs = 0x7f080b51;
    public static int zzallot_what_is_it = 0x7f080b52;
    public static int zzallot_what_is_it_content = 0x7f080b53;
    public static int zzallot_win_help = 0x7f080b54;
    /**
     * This is the last name in character order and has the highest value, 0x7f080b55.
     */
    public static int zzallot_zzal_icon = 0x7f080b55;

    /**
     * As the only constructor and private, it makes new R$drawable() fail to compile outside the
     * class. Its body is empty because the class has no instance state to set up.
     */
    private R$drawable()
    {
    }
}
