/*
 * Process-wide singleton holding the tracker list. The CopyOnWriteArrayList is returned directly,
 * so callers add or remove trackers on it and can iterate it while other threads change it.
 */
package events;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import tracking.Tracker;

/**
 * The trackers that report events.
 */
public final class EventHub {
    private static final EventHub INSTANCE = new EventHub();

    private final Collection<Tracker> trackers = new CopyOnWriteArrayList<>();

    private EventHub() {
    }

    public static EventHub getInstance() {
        return INSTANCE;
    }

    public Collection<Tracker> getTrackers() {
        return trackers;
    }
}
