/*
 * Two mutable static fields shared process-wide; state starts at PlayerState.Idle.
 */
package kr.veltefen.naswallkit.obfuscated;

public abstract class BatteryMonitor {
    public static BatteryStateReceiver player;
    public static PlayerState state = PlayerState.Idle;
}
