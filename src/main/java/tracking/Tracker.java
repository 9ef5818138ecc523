package tracking;

/**
 * A tracker, known by its id, that sends events through its dispatcher.
 */
public interface Tracker {
    String getId();

    Dispatcher getDispatcher();

    interface Dispatcher {
        void sendEvent(String event, long time);

        void sendFilteredEvent(String event, long time);
    }
}
