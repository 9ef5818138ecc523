package app.player;

/**
 * A setting that is on, off, or follows the layout direction, in the order of the piv_rtl_mode attribute's values.
 */
public enum ToggleState {
    On, Off, Auto
}
