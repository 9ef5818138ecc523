/*
 * Holds the integer ids of this package's drawable resources. Every field is public static but not
 * final, so each read fetches the field's current value rather than a compile-time constant
 * inlined where it is used.
 */
package kr.co.dorlaro.coviad;

public final class R$drawable {
    public static int ad_background = 2131230912;
    public static int covi = 2131231797;
    public static int fullscreen_96x96 = 2131231863;
    public static int ic_arrow_back = 2131232043;
    public static int ic_arrow_back_shadow = 2131232045;
    public static int ic_circle = 2131232068;
    public static int ic_covi = 2131232085;
    public static int ic_covi_ = 2131232086;
    public static int ic_covi_icon = 2131232087;
    public static int ic_covi_logo_black = 2131232088;
    public static int ic_fullscreen = 2131232103;
    public static int ic_fullscreen_shadow = 2131232104;
    public static int ic_pause = 2131232189;
    public static int ic_pause_circle_outline = 2131232190;
    public static int ic_play = 2131232192;
    public static int ic_play_circle_outline = 2131232194;
    public static int ic_replay = 2131232199;
    public static int ic_volume_off = 2131232226;
    public static int ic_volume_off_shadow = 2131232227;
    public static int ic_volume_up = 2131232228;
    public static int ic_volume_up_shadow = 2131232229;
    public static int mute_96x96 = 2131232897;
    public static int radius = 2131233047;
    public static int unmute_96x96 = 2131233473;

    /**
     * The private constructor keeps outside code from instantiating the class, which exists only
     * to hold the ids as static fields.
     */
    private R$drawable() {
    }
}
