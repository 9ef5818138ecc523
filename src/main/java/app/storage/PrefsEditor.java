/*
 * Key-value editor contract whose mutators return the editor so calls can be chained, plus a
 * static helper that fills in an omitted default argument.
 */
package app.storage;

public interface PrefsEditor {
    String getString(String streamName, String defaultValue);

    PrefsEditor putString(String streamName, String streamType);

    PrefsEditor remove(String streamName);

    PrefsEditor commit();
    abstract class EditorDefaults {
        /**
         * Bit 2 of mask marks defaultValue as omitted and replaces it with null, so mask 2 always
         * calls getString(streamName, null). A non-null marker throws instead.
         */
        public static String getString(PrefsEditor editor, String streamName, String defaultValue, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getString");
            } else if ((mask & 2) != 0) {
                defaultValue = null;
            }

            return editor.getString(streamName, defaultValue);
        }
    }
}
