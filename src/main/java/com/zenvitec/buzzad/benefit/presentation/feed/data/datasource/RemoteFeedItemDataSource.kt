/*
 * Fetches ads and, when asked, articles for one feed unit from remote loaders and merges them
 * through the Blender into one list of feed items. load hands off to loadAdsWithArticle, which
 * starts the ads request and, if loadArticles is true, an article request. Each listener callback
 * stores its result or error in variables shared by the closure, then calls emitIfReady.
 * emitIfReady does nothing until every started request has reported, then passes either the ads
 * error to emitter.a or the blended list to onSuccess.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.data.datasource

import com.zenvitec.buzzad.benefit.core.ad.AdError
import com.zenvitec.buzzad.benefit.core.ad.AdRequestConfig
import com.zenvitec.buzzad.benefit.core.ad.AdsLoader
import com.zenvitec.buzzad.benefit.core.ad.RequestTarget
import com.zenvitec.buzzad.benefit.core.models.Ad
import com.zenvitec.buzzad.benefit.core.models.AdnetworkCampaignType
import com.zenvitec.buzzad.benefit.core.unit.UnitManager
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticle
import com.zenvitec.buzzad.benefit.presentation.article.NativeArticleLoader
import com.zenvitec.buzzad.benefit.presentation.feed.FeedConfig
import com.zenvitec.buzzad.benefit.presentation.feed.blender.Blender
import com.zenvitec.buzzad.benefit.presentation.feed.blender.DefaultBlender
import com.zenvitec.buzzad.benefit.presentation.feed.domain.FeedAdTypeUseCase
import com.zenvitec.buzzad.benefit.presentation.feed.domain.model.FeedListItem
import mg.Single
import mg.a0_2

/**
 * Loads items from Remote server for the Feed.
 */
class RemoteFeedItemDataSource(
    private val feedConfig: FeedConfig,
    private val blender: Blender,
    private var adsLoader: AdsLoader,
    private var articlesLoader: NativeArticleLoader,
) : FeedItemDataSource {
    /**
     * Builds the default collaborators, all for feedConfig.unitId: a DefaultBlender from the
     * unit's benefit settings, an AdsLoader and a NativeArticleLoader.
     */
    constructor(
        feedConfig: FeedConfig,
        unitManager: UnitManager,
    ) : this(
        feedConfig,
        DefaultBlender(
            unitManager.getBenefitSettings(feedConfig.unitId),
        ),
        AdsLoader(feedConfig.unitId),
        NativeArticleLoader(feedConfig.unitId),
    )

    /**
     * Used by reset to rebuild both loaders for the same unit.
     */
    private val unitId = feedConfig.unitId

    override fun load(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
        adnetworkCampaignTypes: Array<AdnetworkCampaignType>,
        forceRevenueType: Array<String>?,
    ): Single<List<FeedListItem>> = loadAdsWithArticle(refresh, revenueTypes, categories, cpsCategories, loadArticles, requestTarget)

    /**
     * Results and errors live in locals inside the block given to Single.e, so each run of the
     * block starts with nothing recorded.
     */
    private fun loadAdsWithArticle(
        refresh: Boolean,
        revenueTypes: Array<String>?,
        categories: Array<String>?,
        cpsCategories: Array<String>?,
        loadArticles: Boolean,
        requestTarget: RequestTarget,
    ): Single<List<FeedListItem>> =
        Single.e { emitter ->
            // Results of a single load, shared by the ads and articles listeners
            var ads: List<Ad>? = null
            var articles: List<NativeArticle>? = null
            // For each source, a null result together with a null error means it has not reported
            // yet, and emitIfReady relies on this.
            var adsError: AdError? = null
            var articlesError: AdError? = null

            val adsLoadedListener: AdsLoader.OnAdsLoadedListener =
                object : AdsLoader.OnAdsLoadedListener {
                    override fun onAdsLoaded(loaded: Collection<Ad>) {
                        // An empty ads response becomes an EMPTY_RESPONSE error through onError,
                        // so ads stays null, and the load can still succeed if articles arrive.
                        if (loaded.isEmpty()) {
                            onError(AdError(AdError.AdErrorType.EMPTY_RESPONSE))
                            return
                        }
                        ads = loaded.toList()

                        emitIfReady(
                            emitter = emitter,
                            ads = ads,
                            articles = articles,
                            adsError = adsError,
                            articlesError = articlesError,
                            loadArticles = loadArticles,
                            blender = blender,
                        )
                    }

                    override fun onError(error: AdError) {
                        adsError = error
                        emitIfReady(
                            emitter = emitter,
                            ads = ads,
                            articles = articles,
                            adsError = adsError,
                            articlesError = articlesError,
                            loadArticles = loadArticles,
                            blender = blender,
                        )
                    }
                }

            // count is left null, and supported ad types come from FeedAdTypeUseCase for this
            // feed. refresh and the three filters pass through unchanged.
            val adRequestConfig =
                AdRequestConfig
                    .Builder()
                    .count(null)
                    .supportedTypes(FeedAdTypeUseCase().getFeedAdTypes(feedConfig))
                    .refresh(refresh)
                    .revenueTypes(revenueTypes)
                    .categories(categories)
                    .cpsCategories(cpsCategories)
                    .build()

            // The ads request starts first, but emitIfReady checks both sides, so the callbacks
            // may arrive in either order.
            adsLoader.load(adsLoadedListener, adRequestConfig, requestTarget)

            if (loadArticles) {
                articlesLoader.loadArticles(
                    object : NativeArticleLoader.OnArticlesLoadedListener {
                        override fun onArticlesLoaded(loaded: Collection<NativeArticle>) {
                            // Unlike ads, an empty article list counts as a result, not an error.
                            articles = loaded.toList()

                            emitIfReady(
                                emitter = emitter,
                                ads = ads,
                                articles = articles,
                                adsError = adsError,
                                articlesError = articlesError,
                                loadArticles = loadArticles,
                                blender = blender,
                            )
                        }

                        override fun onLoadError(error: AdError) {
                            articlesError = error
                            emitIfReady(
                                emitter = emitter,
                                ads = ads,
                                articles = articles,
                                adsError = adsError,
                                articlesError = articlesError,
                                loadArticles = loadArticles,
                                blender = blender,
                            )
                        }
                    },
                    30,
                    feedConfig.getArticleCategories(),
                    refresh,
                )
            }
        }

    private fun emitIfReady(
        emitter: a0_2,
        ads: List<Ad>?,
        articles: List<NativeArticle>?,
        adsError: AdError?,
        articlesError: AdError?,
        loadArticles: Boolean,
        blender: Blender,
    ) {
        // Waits for articles only when they were requested; with loadArticles false this check
        // never returns early.
        if ((loadArticles && articles == null) && articlesError == null) return
        if (ads == null && adsError == null) return
        // An ads error fails the load only when no articles can stand in: either they were not
        // requested or they also failed. For example, if ads fail with EMPTY_RESPONSE and 5
        // articles arrive, this branch is skipped and the blend gets an empty ad list plus those 5
        // articles.
        if (adsError != null && (!loadArticles || articlesError != null)) {
            emitter.a(adsError)
            return
        }

        // A null on either side becomes an empty list, so ads with a failed article request blend
        // as ads only.
        emitter.onSuccess(blender.blend(feedConfig.unitId, ads ?: emptyList(), articles ?: emptyList()))
    }

    /**
     * Every call throws IllegalAccessException, since this source cannot store items.
     */
    override fun save(feedListItems: List<FeedListItem?>) {
        throw IllegalAccessException("Remote does not support saving items")
    }

    override fun reset() {
        // Replaces both loaders with new instances for the same unit id, so the next load uses
        // fresh loaders.
        adsLoader = AdsLoader(unitId)
        articlesLoader = NativeArticleLoader(unitId)
    }

    companion object
}
