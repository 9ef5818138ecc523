package app.player;

/**
 * The direction a page indicator lays its dots out in, in the order of the piv_orientation attribute's values.
 */
public enum Orientation {
    HORIZONTAL, VERTICAL
}
