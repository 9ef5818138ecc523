package kr.veltefen.naswallkit.obfuscated

/**
 * State of the one-shot battery read: Idle until BatteryStateReceiver has read a broadcast.
 */
enum class PlayerState {
    Idle,
    Finished
}
