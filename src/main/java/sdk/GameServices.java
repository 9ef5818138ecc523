package sdk;

/** The external offerwalls' result: the screen that opened one is told its result code. */
public final class GameServices {

    private GameServices() {
    }

    /** Told the offerwall's result code: 0 and above ok, -1 to -3 the offerwall's errors. */
    public interface OnResultCallback {
        void onResultCode(int code);
    }
}
