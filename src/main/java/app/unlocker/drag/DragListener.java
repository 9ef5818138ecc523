package app.unlocker.drag;

/**
 * An event listener for drag handle
 *
 */
public interface DragListener {

    /** on drag start */
    void onDragStart();

    /** on drag end */
    void onDragEnd();
}
