/*
 * Holds one process-wide collection of on-screen exposure targets, and callers change it directly
 * through getTargets().
 */
package monitor;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArrayList;

import exposure.ExposureTarget;

/**
 * The exposure targets now on screen.
 */
public final class ScreenMonitor {
    private static final ScreenMonitor INSTANCE = new ScreenMonitor();

    /**
     * Copy-on-write lets readers iterate while others add or remove, without
     * ConcurrentModificationException.
     */
    private final Collection<ExposureTarget> targets = new CopyOnWriteArrayList<>();

    private ScreenMonitor() {
    }

    public static ScreenMonitor getInstance() {
        return INSTANCE;
    }

    public Collection<ExposureTarget> getTargets() {
        return targets;
    }
}
