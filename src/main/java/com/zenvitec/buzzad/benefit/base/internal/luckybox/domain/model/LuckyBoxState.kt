package com.zenvitec.buzzad.benefit.base.internal.luckybox.domain.model

/**
 * One day of the lucky box's run, as the server sends it: not taken part in yet (today or a day
 * to come), rewarded, missed (it can be revived while revivals are left) or revived.
 */
enum class LuckyBoxState {
    NONE,
    REWARDED,
    SKIPPED,
    REVIVED,
}
