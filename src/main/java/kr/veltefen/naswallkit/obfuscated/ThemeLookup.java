/*
 * Resolves a Theme from its integer code by scanning Theme.entries in order and returning the
 * first match. Any other code throws IllegalArgumentException with the code as its message.
 */
package kr.veltefen.naswallkit.obfuscated;

public final class ThemeLookup {
    public static Theme findByCode(int code) {
        for (Theme theme : Theme.entries) {
            if (theme.code == code) {
                return theme;
            }
        }
        throw new IllegalArgumentException(code + "");
    }
}
