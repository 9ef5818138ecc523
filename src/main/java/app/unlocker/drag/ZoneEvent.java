package app.unlocker.drag;

/**
 * Drop events for the drop zone
 *
 */
public enum ZoneEvent {
    /** drop */
	DROP,
    /** enter  */
    ENTER,
    /** within */
    OVER,
    /** exit */
    EXIT;
}
