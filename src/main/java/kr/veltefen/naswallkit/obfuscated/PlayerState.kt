package kr.veltefen.naswallkit.obfuscated

/**
 * State of the one-shot battery read: Idle until NasWallController registers BatteryStateReceiver,
 * Fetching until it has read a broadcast.
 */
enum class PlayerState {
    Idle,
    Fetching,
    Finished
}
