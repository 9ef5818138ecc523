/*
 * Wraps a CreativeSdk in a JoinMode, whatever its network value is.
 */
package com.zenvitec.locker

import com.zenvitec.buzzcore.model.creative.CreativeSdk

class SdkAdPresenterFactory() {
    fun create(creative: CreativeSdk): JoinMode {
        creative.network
        return JoinMode(creative)
    }
}
