package com.zenvitec.buzzad.benefit.pop

import android.content.Context
import android.content.pm.PackageManager

/**
 * The pop unit's config inside BuzzBenefitConfig. An empty unit id is filled by copyOf from the
 * manifest's meta-data.
 */
class PopConfigInternal(val unitId: String) {
    companion object {
        private const val META_POP_UNIT_ID = "com.zenvitec.POP_UNIT_ID"

        fun copyOf(popConfig: PopConfigInternal, context: Context): PopConfigInternal {
            val metaData = context.packageManager
                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
            val unitId = metaData?.get(META_POP_UNIT_ID)?.toString()
            return PopConfigInternal(if (unitId.isNullOrEmpty()) popConfig.unitId else unitId)
        }
    }
}
