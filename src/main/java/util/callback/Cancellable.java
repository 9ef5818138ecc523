package util.callback;

/**
 * 취소 가능한 작업을 나타내는 인터페이스.
 */
public interface Cancellable {
    /**
     * What repeated calls do is left to each implementation.
     */
    void cancel();
}
