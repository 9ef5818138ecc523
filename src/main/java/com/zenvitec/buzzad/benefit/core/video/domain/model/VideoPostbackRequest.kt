package com.zenvitec.buzzad.benefit.core.video.domain.model

import com.zenvitec.buzzad.benefit.core.ad.reward.RewardError
import retrofit2.Response

/** A video ad's reward postback: the url it goes to and the fields it carries. */
class VideoPostbackRequest(val url: String, val params: Map<String, String>) {
    interface Listener {
        fun onFailure(error: RewardError)

        fun onSuccess(response: Response<Void?>)
    }
}
