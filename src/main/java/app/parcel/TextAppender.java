/*
 * Appends prefix and targetValue to firstBuilder, copies its whole text into sb, and returns a new
 * builder holding replacementValue; firstBuilder keeps its contents.
 */
package app.parcel;

public abstract class TextAppender {

    public static StringBuilder appendPair(StringBuilder firstBuilder, String prefix, String targetValue, StringBuilder sb, String replacementValue) {
        firstBuilder.append(prefix);
        firstBuilder.append(targetValue);
        sb.append(firstBuilder.toString());
        return new StringBuilder(replacementValue);
    }
}
