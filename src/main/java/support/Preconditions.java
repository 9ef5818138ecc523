/*
 * Throws NullPointerException with the given message on null, otherwise returns the argument for
 * inline assignment.
 */
package support;

/**
 * Argument checks of the SDK initializers.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }
}
