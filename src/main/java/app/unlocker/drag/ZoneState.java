package app.unlocker.drag;

/**
 * The state change at the drop zone
 *
 */
public enum ZoneState {
    /**
     * START is set on every zone when a drag begins; FINISH is set after it ends.
     */
    START, FINISH;
}
