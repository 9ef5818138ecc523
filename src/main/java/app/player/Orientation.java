package app.player;

/**
 * Player layout direction. PlayerConfig reads an unset value as HORIZONTAL.
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
