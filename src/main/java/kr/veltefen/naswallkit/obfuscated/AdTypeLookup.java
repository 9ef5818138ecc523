/*
 * Resolves an AdType from its integer code by scanning AdType.entries in order and returning the
 * first match. Any other code throws IllegalArgumentException with the code as its message.
 */
package kr.veltefen.naswallkit.obfuscated;

public final class AdTypeLookup {
    public static AdType findByCode(int code) {
        for (AdType type : AdType.entries) {
            if (type.code == code) {
                return type;
            }
        }
        throw new IllegalArgumentException(code + "");
    }
}
