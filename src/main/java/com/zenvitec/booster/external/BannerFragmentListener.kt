package com.zenvitec.booster.external

/** What the banner tells its host while it loads. */
interface BannerFragmentListener {
    fun onError()

    fun onLoading()

    fun onSuccess()
}
