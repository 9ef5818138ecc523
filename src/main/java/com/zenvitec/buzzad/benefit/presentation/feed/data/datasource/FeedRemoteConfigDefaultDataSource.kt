/*
 * Builds a fixed, built-in feed remote configuration and serves it as a Single. The record holds
 * one tab with seven filters. Each filter names an ad query list, a fetchLatest flag, allowed
 * rewarded types and an API path. Nothing here reads the network, storage or an injected unit.
 * Each call to load constructs the same nested structure anew. Unlike
 * FeedRemoteConfigRemoteDataSource, which calls the server, this source needs no I/O and cannot
 * fail for lack of a response.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedAdQueryParamsConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedFilterConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRemoteConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestAdConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestContentConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestData
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedRequestRewardedContentConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.dto.FeedTabConfig
import com.zenvitec.buzzad.benefit.presentation.feed.data.valueobject.FeedRemoteConfigRecord

import javax.inject.Inject

import io.reactivex.Single

internal class FeedRemoteConfigDefaultDataSource @Inject constructor() : FeedRemoteConfigReadOnlyDataSource {

    /**
     * Returns a record tied to DEFAULT_UNIT_ID with no expiresAt argument, so expiry falls to the
     * record's own default. The first three FeedRemoteConfig arguments are passed by position as
     * true, null and null. In order, the tab's filters request ads with these query lists: -cps;
     * cpm and cpc; cpi through cpcquiz (six codes); cpk through cpnstore (seven codes); cpy; cpm,
     * cpc and cpcquiz; and cps. Every FeedAdQueryParamsConfig passes null for its second and third
     * arguments.
     */
    private fun getDefaultConfig(): FeedRemoteConfigRecord {
        // Six of the seven filters use path api/v3/ads with fetchLatest false. The first filter,
        // named 전체, is the only one that sets fetchLatest to true. The 콘텐츠적립 filter is the only
        // one that uses api/v3/contents, limits allowedRewardedTypes to 2 and 3, and sets ctaTypes
        // to cpcquiz. The first two filters allow rewarded types 0 through 3, and the remaining
        // four allow only 0 and 1. Any change to a list here changes what every caller of this
        // source receives, since the source has no other input.
        return FeedRemoteConfigRecord(
            unitId = DEFAULT_UNIT_ID,
            config = FeedRemoteConfig(
                true,
                null,
                null,
                listOf(
                    FeedTabConfig(
                        name = "광고 적립",
                        filters = listOf(
                            FeedFilterConfig(
                                name = "전체",
                                data = FeedRequestData(
                                    requestAd = FeedRequestAdConfig(
                                        queryParams = FeedAdQueryParamsConfig(listOf("-cps"), null, null)
                                    ),
                                    requestContent = FeedRequestContentConfig(
                                        fetchLatest = true
                                    ),
                                    requestRewardedContent = FeedRequestRewardedContentConfig(
                                        allowedRewardedTypes = listOf(0, 1, 2, 3)
                                    ),
                                    path = "api/v3/ads",
                                )
                            ),
                            FeedFilterConfig(
                                name = "클릭적립",
                                data = FeedRequestData(
                                    requestAd = FeedRequestAdConfig(
                                        queryParams = FeedAdQueryParamsConfig(listOf("cpm", "cpc"), null, null)
                                    ),
                                    requestContent = FeedRequestContentConfig(
                                        fetchLatest = false
                                    ),
                                    requestRewardedContent = FeedRequestRewardedContentConfig(
                                        allowedRewardedTypes = listOf(0, 1, 2, 3)
                                    ),
                                    path = "api/v3/ads",
                                )
                            ),
                            FeedFilterConfig(
                                name = "참여적립",
                                data = FeedRequestData(
                                    requestAd = FeedRequestAdConfig(
                                        queryParams = FeedAdQueryParamsConfig(listOf("cpi", "cpa", "cpq", "cpe", "cpqlite", "cpcquiz"), null, null)
                                    ),
                                    requestContent = FeedRequestContentConfig(
                                        fetchLatest = false
                                    ),
                                    requestRewardedContent = FeedRequestRewardedContentConfig(
                                        allowedRewardedTypes = listOf(0, 1)
                                    ),
                                    path = "api/v3/ads",
                                )
                            ),
                            FeedFilterConfig(
                                name = "SNS적립",
                                data = FeedRequestData(
                                    requestAd = FeedRequestAdConfig(
                                        queryParams = FeedAdQueryParamsConfig(listOf("cpk", "cpl", "cpinsta", "cpyoutube", "cpylike", "cptiktok", "cpnstore"), null, null)
                                    ),
                                    requestContent = FeedRequestContentConfig(
                                        fetchLatest = false
                                    ),
                                    requestRewardedContent = FeedRequestRewardedContentConfig(
                                        allowedRewardedTypes = listOf(0, 1)
                                    ),
                                    path = "api/v3/ads",
                                )
                            ),
                            FeedFilterConfig(
                                name = "영상적립",
                                data = FeedRequestData(
                                    requestAd = FeedRequestAdConfig(
                                        queryParams = FeedAdQueryParamsConfig(listOf("cpy"), null, null)
                                    ),
                                    requestContent = FeedRequestContentConfig(
                                        fetchLatest = false
                                    ),
                                    requestRewardedContent = FeedRequestRewardedContentConfig(
                                        allowedRewardedTypes = listOf(0, 1)
                                    ),
                                    path = "api/v3/ads",
                                )
                            ),
                            FeedFilterConfig(
                                name = "콘텐츠적립",
                                data = FeedRequestData(
                                    requestAd = FeedRequestAdConfig(
                                        queryParams = FeedAdQueryParamsConfig(listOf("cpm", "cpc", "cpcquiz"), null, null)
                                    ),
                                    requestContent = FeedRequestContentConfig(
                                        fetchLatest = false
                                    ),
                                    requestRewardedContent = FeedRequestRewardedContentConfig(
                                        allowedRewardedTypes = listOf(2, 3),
                                        ctaTypes = listOf("cpcquiz")
                                    ),
                                    path = "api/v3/contents",
                                )
                            ),
                            FeedFilterConfig(
                                name = "쇼핑적립",
                                data = FeedRequestData(
                                    requestAd = FeedRequestAdConfig(
                                        queryParams = FeedAdQueryParamsConfig(listOf("cps"), null, null)
                                    ),
                                    requestContent = FeedRequestContentConfig(
                                        fetchLatest = false
                                    ),
                                    requestRewardedContent = FeedRequestRewardedContentConfig(
                                        allowedRewardedTypes = listOf(0, 1)
                                    ),
                                    path = "api/v3/ads",
                                )
                            ),
                        )
                    )
                )
            ),
        )
    }

    /**
     * getDefaultConfig runs when load is called, not when the Single is subscribed. Single.just
     * then emits that same record to every subscriber of the returned Single.
     */
    override fun load(): Single<FeedRemoteConfigRecord> {
        return Single.just(getDefaultConfig())
    }

    companion object {
        /**
         * Since load takes no unit ID, the record carries this fixed string rather than any
         * caller's unit ID.
         */
        private const val DEFAULT_UNIT_ID = "DEFAULT_UNIT_ID"
    }
}
