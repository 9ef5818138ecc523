package app.unlocker.drag;

/**
 * Events triggered by dropping within zone
 *
 */
public interface DropZoneListener {

    /**
     * Called while drag stays over zone area
     *
     * @param zoneName name at zone
     */
    void onDragOver(String zoneName);

    /**
     * Called when drag enters into zone area
     *
     * @param zoneName name at zone
     */
    void onDragEnter(String zoneName);

    /**
     * Called when drag exits from zone area
     *
     * @param zoneName name at zone
     */
    void onDragExit(String zoneName);

    /**
     * Called when drag is dropped within zone
     *
     * @param zoneName name at zone
     */
    void onDrop(String zoneName);

}
