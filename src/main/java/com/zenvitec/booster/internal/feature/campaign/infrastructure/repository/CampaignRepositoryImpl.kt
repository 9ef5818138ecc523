/*
 * Keeps campaigns and per-campaign page state behind one repository: campaign data comes from the
 * remote data source, and page state is read from and written to the local data source. Fetching a
 * campaign by id also hands the fetched campaign to the local source's page-state update. Fetching
 * by campaign type goes only to the remote source.
 */
package com.zenvitec.booster.internal.feature.campaign.infrastructure.repository

import com.zenvitec.booster.external.campaign.CampaignType
import com.zenvitec.booster.internal.feature.campaign.domain.model.Campaign
import com.zenvitec.booster.internal.feature.campaign.domain.model.CampaignPageState
import com.zenvitec.booster.internal.feature.campaign.domain.repository.CampaignRepository
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.LocalCampaignDataSource
import com.zenvitec.booster.internal.feature.campaign.infrastructure.datasource.RemoteCampaignDataSource
import javax.inject.Inject
import io.reactivex.Single

internal class CampaignRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteCampaignDataSource,
    private val localDataSource: LocalCampaignDataSource,
) : CampaignRepository {
    override fun fetchCampaign(
        userId: String,
        campaignId: String
    ): Single<Campaign> =
        remoteDataSource.fetchCampaign(userId, campaignId)
            .doOnSuccess {
                // Runs only when the remote call succeeds, and before subscribers receive the
                // campaign. A remote error skips this step, so nothing is written locally.
                localDataSource.updateCampaignPageState(it)
            }

    override fun fetchCampaignPageState(campaignId: String): Single<CampaignPageState> {
        // The local read happens at subscription time, not when this method is called. If no local
        // entry exists, a fresh CampaignPageState is built from the id alone, so the Single never
        // emits null.
        return Single.create { emitter ->
            emitter.onSuccess(
                localDataSource.fetchCampaignPageState(campaignId) ?:
                    CampaignPageState(campaignId)
            )
        }
    }

    override fun updateCampaignPageState(campaignPageState: CampaignPageState) {
        localDataSource.updateCampaignPageState(campaignPageState)
    }

    override fun fetchCampaign(userId: String, campaignType: CampaignType): Single<Campaign> =
        remoteDataSource.fetchCampaign(userId, campaignType)
}
