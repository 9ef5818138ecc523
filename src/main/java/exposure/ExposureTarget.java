package exposure;

/**
 * A view whose exposure is tracked, known by its id.
 */
public interface ExposureTarget {
    String getTargetId();

    Tracker getTracker();

    interface Tracker {
        void dispatch(String json, long timeout);

        void flush(String json, long timeout);
    }
}
