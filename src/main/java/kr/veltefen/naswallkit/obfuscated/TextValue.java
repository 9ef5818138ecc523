/*
 * Immutable holder for one String that is set at construction.
 */
package kr.veltefen.naswallkit.obfuscated;

public final class TextValue {
    public final String text;
    public TextValue(String text) {
        this.text = text;
    }
}
