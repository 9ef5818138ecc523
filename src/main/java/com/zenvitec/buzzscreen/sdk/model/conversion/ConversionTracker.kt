/*
 * Checks with the server whether a campaign's participation reward was granted and reports the
 * result through EventRequestListener. checkConversion continues only for campaigns flagged as
 * participated. trackConversion then takes the reward of the PARTICIPATED event and requests its
 * status check URL on the io scheduler. The response is delivered on the Android main thread, so
 * listener callbacks run there. A SUCCESS result marks the reward as rewarded before onSuccess is
 * called.
 */
package com.zenvitec.buzzscreen.sdk.model.conversion

import com.zenvitec.buzzscreen.sdk.Campaign
import com.zenvitec.buzzscreen.sdk.data.model.Event
import com.zenvitec.buzzscreen.sdk.model.conversion.data.model.ConversionStatusCheckResponse
import com.zenvitec.buzzscreen.sdk.model.conversion.domain.RequestRewardCheckStatusUseCase
import javax.inject.Inject
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers

class ConversionTracker @Inject constructor(
    private val requestRewardCheckStatusUseCase: RequestRewardCheckStatusUseCase,
) {

    interface EventRequestListener {
        fun onSuccess()

        fun onFailure(throwable: Throwable)
    }

    fun checkConversion(campaign: Campaign, eventRequestListener: EventRequestListener) {
        // For campaigns that are not flagged as participated, the listener is never called.
        if (campaign.isEventTypeParticipated) {
            trackConversion(campaign, eventRequestListener)
        }
    }

    private fun trackConversion(campaign: Campaign, eventRequestListener: EventRequestListener) {
        val event = campaign.getEvent(Event.Type.PARTICIPATED)
        // If the event or its reward is null, no request is made and the listener gets no
        // callback.
        event?.reward?.let { reward ->
            val statusCheckUrl = reward.statusCheckUrl
            requestRewardCheckStatusUseCase(statusCheckUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        if (response.result == ConversionStatusCheckResponse.RewardStatus.SUCCESS) {
                            reward.markAsRewarded()
                            eventRequestListener.onSuccess()
                        } else {
                            // Any status other than SUCCESS becomes a RuntimeException, so callers
                            // handle it the same way as a request error.
                            eventRequestListener.onFailure(
                                RuntimeException("Conversion failed"),
                            )
                        }
                    },
                    { throwable -> eventRequestListener.onFailure(throwable) },
                )
        }
    }
}
