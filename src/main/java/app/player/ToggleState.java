package app.player;

/**
 * Three-state switch. PlayerConfig.getMode reads an unset value as Off.
 */
public enum ToggleState {
    On,
    Off,
    Auto
}
