/*
 * Keeps per-campaign page state on the device as one JSON array under a single SharedPreferences
 * key, serialized with Gson. Every public method reads the whole list through
 * getCampaignPageStateList, which also drops entries older than about six months and writes the
 * pruned list back. Each update then changes that list in memory and saves it whole. The
 * list-based update replaces the stored set with one entry per given campaign, the single-campaign
 * update only adds a missing entry, and the page-state update overwrites by campaign ID.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource

import android.content.SharedPreferences
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper
import com.zenvitec.booster.internal.library.android.SharedPreferenceHelper.set
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject

class LocalCampaignDataSource @Inject constructor(
    private val gson: Gson,
    private val sharedPreferences: SharedPreferences,
) {
    fun fetchCampaignPageState(
        campaignId: String,
    ): CampaignPageState? = getCampaignPageStateList().find { it.campaignId == campaignId }

    fun updateCampaignPageState(campaigns: List<Campaign>) {
        val currentCampaignPageStateList = getCampaignPageStateList()

        // Stored entries for campaigns not in the given list are dropped, while isUserEntered
        // carries over. For example, stored A (entered) and B with campaigns [A, C] yields A
        // (entered) and C (not entered).
        val newCampaignPageStateList = campaigns.map { campaign ->
            CampaignPageState(
                campaignId = campaign.id,
                isUserEntered = currentCampaignPageStateList.find { it.campaignId == campaign.id }?.isUserEntered ?: false,
            )
        }

        saveCampaignPageStateList(list = newCampaignPageStateList)
    }

    fun updateCampaignPageState(campaign: Campaign) {
        val currentCampaignPageStateList = getCampaignPageStateList()
        val currentCampaignPageState = currentCampaignPageStateList.find { it.campaignId == campaign.id }

        // An existing entry is left untouched, so this path never resets isUserEntered.
        if (currentCampaignPageState == null) {
            val newCampaignPageStateList = currentCampaignPageStateList.toMutableList().apply {
                add(
                    CampaignPageState(
                        campaignId = campaign.id,
                        isUserEntered = false
                    )
                )
            }
            saveCampaignPageStateList(list = newCampaignPageStateList)
        }
    }

    fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        val campaignPageStateList = getCampaignPageStateList()
        val currentCampaignPageState = campaignPageStateList.find { it.campaignId == campaignPageState.campaignId }
        // Replaces the first stored entry with the same campaign ID, and the new state is appended
        // at the end of the list.
        if (currentCampaignPageState != null) {
            campaignPageStateList.remove(currentCampaignPageState)
        }
        campaignPageStateList.add(campaignPageState)
        saveCampaignPageStateList(list = campaignPageStateList)
    }

    private fun saveCampaignPageStateList(
        list: List<CampaignPageState>,
    ) = sharedPreferences.set(
        key = KEY_PREF_CAMPAIGN_PAGE_STATE_LIST,
        value = gson.toJson(list)
    )

    private fun getCampaignPageStateList(): MutableList<CampaignPageState> {
        val rawCampaignPageStateList = sharedPreferences.getString(
            KEY_PREF_CAMPAIGN_PAGE_STATE_LIST,
            SharedPreferenceHelper.defaultString,
        )
        // An empty stored value is treated as no saved list.
        if (rawCampaignPageStateList!!.isEmpty()) {
            return mutableListOf()
        }
        val campaignPageStateListTypeToken = object : TypeToken<List<CampaignPageState>>() {}.type
        val campaignPageStateList = gson.fromJson<List<CampaignPageState>>(
            /* json = */ rawCampaignPageStateList,
            /* typeOfT = */ campaignPageStateListTypeToken
        )

        return removeExpired(campaignPageStateList)
    }

    /**
     *  Removes list items that are aged 6 months or more, based on "updatedAt" property.
     */
    private fun removeExpired(campaignPageStateList: List<CampaignPageState>): MutableList<CampaignPageState> {
        val currentTime = System.currentTimeMillis()
        // Six months is approximated as 180 days, or 15,552,000,000 ms; the comparison is strict,
        // so an entry exactly at the cutoff is dropped too.
        val sixMonthsInMillis = 6L * 30L * 24L * 60L * 60L * 1000L
        val newList = campaignPageStateList.filter { campaignPageState ->
            campaignPageState.updatedAt > (currentTime - sixMonthsInMillis)
        }

        // Writes the pruned list back on every read, so even fetches modify the stored
        // preferences.
        sharedPreferences.set(
            key = KEY_PREF_CAMPAIGN_PAGE_STATE_LIST,
            value = gson.toJson(newList)
        )
        return newList.toMutableList()
    }

    companion object {
        private const val KEY_PREF_CAMPAIGN_PAGE_STATE_LIST = "BOOSTER_CAMPAIGN_PAGE_STATE_LIST"
    }
}
