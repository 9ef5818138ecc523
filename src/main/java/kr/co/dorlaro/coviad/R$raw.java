/*
 * Holds the integer id of this package's single raw resource.
 */
package kr.co.dorlaro.coviad;

public final class R$raw {
    public static int omsdk_v1 = 2131820579;

    private R$raw() {
    }
}
