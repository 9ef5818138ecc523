package app.unlocker.drag;

/**
 * Drag direction
 * ALL is allowed to drag in all directions
 * </br>
 * HORIZONTAL and VERTICAL limit the direction to be dragged.
 *
 */
public enum DragDirection {

    /** horizontal */
    HORIZONTAL,
    /** vertical */
    VERTICAL,
    /** all */
    ALL;
}
