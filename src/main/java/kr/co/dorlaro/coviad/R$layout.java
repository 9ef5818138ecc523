/*
 * Holds the integer id of this package's single layout resource.
 */
package kr.co.dorlaro.coviad;

public final class R$layout {
    public static int video_player_view = 2131493949;

    private R$layout() {
    }
}
