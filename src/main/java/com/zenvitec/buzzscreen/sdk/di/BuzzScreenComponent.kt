/*
 * Describes an object graph that a factory builds from an Android Context and three qualified
 * strings. Its inject methods fill the @Inject fields of activities, views, services and dialogs.
 * Its provision methods hand out event buses, a conversion tracker and privacy objects. Create
 * must run first, because targets have nothing to receive until the graph exists.
 */
package com.zenvitec.buzzscreen.sdk.di

import android.content.Context
import com.zenvitec.buzzscreen.sdk.BuzzScreen
import com.zenvitec.buzzscreen.sdk.CoreLockerActivity
import com.zenvitec.buzzscreen.sdk.LockerService
import com.zenvitec.buzzscreen.sdk.cardview.LockCardViewFragment
import com.zenvitec.buzzscreen.sdk.feed.Feed
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedChannelPageView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedLandingView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.VideoPlayerActivity
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.list.FeedCategoriesListView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.list.FeedChannelsListView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.tab.BookmarkView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.tab.ExploreView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.tab.FollowingView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.tab.ForYouView
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.tab.VideosView
import com.zenvitec.buzzscreen.sdk.model.conversion.ConversionTracker
import com.zenvitec.buzzscreen.sdk.model.eventbus.ActivationEventBus
import com.zenvitec.buzzscreen.sdk.model.eventbus.CampaignEventBus
import com.zenvitec.buzzscreen.sdk.privacy.PrivacyGrantConsentDialog
import com.zenvitec.buzzscreen.sdk.privacy.PrivacyManager
import com.zenvitec.buzzscreen.sdk.privacy.PrivacyPreferenceStore
import com.zenvitec.buzzscreen.sdk.privacy.PrivacyRevokeConsentDialog
import com.zenvitec.dagger.base.qualifier.AppId
import com.zenvitec.dagger.base.qualifier.SdkName
import com.zenvitec.dagger.base.qualifier.UnitId
import com.zenvitec.locker.BuzzLocker
import com.zenvitec.locker.CampaignPool

/**
 * Scoped instances are shared by every inject and provision call on one component, but separately
 * created components do not share them.
 */
@BuzzScreenScope
interface BuzzScreenComponent {
    /**
     * Each overload matches its target's declared type, so passing a subclass through it injects
     * only the fields that type and its supertypes declare.
     */
    fun inject(target: BuzzScreen)
    fun inject(target: CoreLockerActivity)
    fun inject(target: LockerService)
    fun inject(target: LockCardViewFragment)
    fun inject(target: Feed)
    fun inject(target: FeedChannelPageView)
    fun inject(target: FeedLandingView)
    fun inject(target: VideoPlayerActivity)
    fun inject(target: FeedCategoriesListView)
    fun inject(target: FeedChannelsListView)
    fun inject(target: BookmarkView)
    fun inject(target: ExploreView)
    fun inject(target: FollowingView)
    fun inject(target: ForYouView)
    fun inject(target: VideosView)
    fun inject(target: PrivacyGrantConsentDialog)
    fun inject(target: PrivacyRevokeConsentDialog)
    fun inject(target: BuzzLocker)
    fun inject(target: CampaignPool)

    /**
     * For scoped bindings, repeated calls return the same object.
     */
    fun campaignEventBus(): CampaignEventBus
    fun activationEventBus(): ActivationEventBus
    fun conversionTracker(): ConversionTracker
    fun privacyManager(): PrivacyManager
    fun privacyPreferenceStore(): PrivacyPreferenceStore

    interface Factory {
        fun create(
            context: Context,
            @AppId appId: String,
            @UnitId unitId: String,
            @SdkName sdkName: String
        ): BuzzScreenComponent
    }
}
