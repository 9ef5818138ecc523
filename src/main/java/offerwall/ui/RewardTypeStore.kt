package offerwall.ui

import co.vellezo.offerwall.data.RewardType

/**
 * The reward types the offerwall server listed with its ads.
 */
object RewardTypeStore {
    @Volatile
    var rewardTypes: List<RewardType> = emptyList()

    @JvmStatic
    fun findById(id: Int?): RewardType? = rewardTypes.firstOrNull { it.id == id }

    @JvmStatic
    fun getHighestPriorityReward(): RewardType? = rewardTypes.maxByOrNull { it.priority }
}
