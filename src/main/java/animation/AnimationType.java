package animation;

/**
 * How a page indicator moves its selected dot, in the order of the piv_animationType attribute's values.
 */
public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP, SCALE_DOWN
}
