/*
 * Keeps one process-wide collection of tracked views, reached through the single instance.
 */
package registry;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import views.TrackedView;

/**
 * The views tracked now.
 */
public final class ViewRegistry {
    private static final ViewRegistry INSTANCE = new ViewRegistry();

    /**
     * Copy-on-write, so iterating sees a snapshot while other threads add or remove views.
     */
    private final Collection<TrackedView> views = new CopyOnWriteArrayList<>();

    private ViewRegistry() {
    }

    public static ViewRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the live list, not a copy, so changes go straight into the registry.
     */
    public Collection<TrackedView> getViews() {
        return views;
    }
}
