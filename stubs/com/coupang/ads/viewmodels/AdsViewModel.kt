// Stand-in for the Coupang ads SDK (an ad service, not on Maven Central): an ad request's view model. There is no
// ad server here, so no result ever arrives (no fill).
package com.coupang.ads.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AdsViewModel : ViewModel() {
    val dataResult: LiveData<Result<Any>> = MutableLiveData()
}
