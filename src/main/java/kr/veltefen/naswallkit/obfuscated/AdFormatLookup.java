/*
 * Resolves an AdFormat from its integer code by scanning AdFormat.entries in order and returning
 * the first match. Any other code throws IllegalArgumentException with the code as its message.
 */
package kr.veltefen.naswallkit.obfuscated;

public final class AdFormatLookup {
    public static AdFormat findByCode(int code) {
        for (AdFormat format : AdFormat.entries) {
            if (format.code == code) {
                return format;
            }
        }
        throw new IllegalArgumentException(code + "");
    }
}
