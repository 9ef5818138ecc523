package app.rx;

/**
 * The Rx flavours a caller can run on.
 */
public final class RxSupport {

    private RxSupport() {
    }

    public enum Flavor {
        RX_KOTLIN
    }
}
