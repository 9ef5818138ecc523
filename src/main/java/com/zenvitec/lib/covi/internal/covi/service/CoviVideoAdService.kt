package com.zenvitec.lib.covi.internal.covi.service

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.covi.internal.covi.repository.VastAdRepository
import com.zenvitec.lib.covi.internal.domain.model.LoadVideoAdParams
import com.zenvitec.lib.covi.internal.domain.model.VideoAd
import com.zenvitec.lib.covi.internal.domain.service.VideoAdService
import javax.inject.Inject
import oi.a0_2
import on.a_2
import on.b_2
import rn.e_2
import rn.f_2

internal class CoviVideoAdService @Inject constructor(
        private val adRepository: VastAdRepository
) : VideoAdService {

    companion object {
        private const val TAG = "CoviVideoAdServiceImpl"
    }

    internal val mapper: Mapper = Mapper()

    private val coviModeProd = "prod"
    private val coviModeDev = "dev"

    /**
     * Mode is always prod; autoPlay and gender are turned into SDK strings by Mapper.
     */
    private fun loadAdFromSdk(loadVideoAdParams: LoadVideoAdParams): a0_2<e_2> {
        val coviAdConfig = a_2.a_3()
                .o(coviModeProd)
                .f(loadVideoAdParams.pcode)
                .d(loadVideoAdParams.category)
                .g(mapper.map(loadVideoAdParams.autoPlay))
                .b(loadVideoAdParams.age)
                .e(mapper.map(loadVideoAdParams.gender))
                .a(loadVideoAdParams.adId)
                .c()

        return a0_2.e {
            b_2(coviAdConfig).i(object : b_2.a_2 {
                override fun onLoadSuccess(vastAd: e_2) {
                    it.onSuccess(vastAd)
                }

                override fun onLoadFailure(adError: f_2) {
                    // Logged as "code: message" before mapper.map turns the error into a domain
                    // exception.
                    logLoadError(adError)
                    it.a(mapper.map(adError))
                }
            })
        }
    }

    internal fun logLoadError(adError: f_2) {
        BuzzLog.e(TAG, "${adError.a()}: ${adError.b()}")
    }

    /**
     * The raw ad is saved under videoAdKey before mapping, so CoviVideoViewService can build its
     * view from it; callers only get the mapped VideoAd.
     */
    override fun loadAd(loadVideoAdParams: LoadVideoAdParams): a0_2<VideoAd> {
        return loadAdFromSdk(loadVideoAdParams)
                .m { vastAd ->
                    adRepository.save(loadVideoAdParams.videoAdKey, vastAd).e(a0_2.p(vastAd))
                }
                .q { vastAd ->
                    mapper.map(vastAd)
                }
    }

}
