/*
 * Resolves an Orientation from its integer code by scanning Orientation.entries in order and
 * returning the first match. Any other code throws IllegalArgumentException with the code as its
 * message.
 */
package kr.veltefen.naswallkit.obfuscated;

public final class OrientationLookup {
    public static Orientation findByCode(int code) {
        for (Orientation orientation : Orientation.entries) {
            if (orientation.code == code) {
                return orientation;
            }
        }
        throw new IllegalArgumentException(code + "");
    }
}
