/*
 * Outcome of a reward: success, already participated, or network error.
 */
package com.zenvitec.buzzad.benefit.presentation.reward

enum class RewardResult {
    SUCCESS,
    ALREADY_PARTICIPATED,
    UNKNOWN_NETWORK_ERROR,
}
