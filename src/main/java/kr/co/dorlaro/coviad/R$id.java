/*
 * Holds the integer ids of two views in this package's layouts.
 */
package kr.co.dorlaro.coviad;

public final class R$id {
    public static int display_webview = 2131297967;
    public static int player_view = 2131299514;

    private R$id() {
    }
}
