package app.unlocker.drag;

/**
 * A tap event listener
 *
 */
public interface TapListener {

    /** On tap listener */
    void onTap();
}
