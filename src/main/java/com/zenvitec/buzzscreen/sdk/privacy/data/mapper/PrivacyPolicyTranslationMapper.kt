/*
 * Maps translation entities to domain translations, either one at a time or as a whole map, where
 * the map form calls the single form for each value.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.mapper

import com.zenvitec.buzzscreen.sdk.privacy.data.model.PrivacyPolicyTranslationEntity
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicyTranslation
import javax.inject.Inject

internal class PrivacyPolicyTranslationMapper @Inject constructor() {

    fun transform(privacyPolicyEntity: PrivacyPolicyTranslationEntity): PrivacyPolicyTranslation {
        return PrivacyPolicyTranslation(privacyPolicyEntity.title,
                privacyPolicyEntity.content,
                privacyPolicyEntity.consent)
    }

    fun transform(privacyPolicies: Map<String, PrivacyPolicyTranslationEntity>?): Map<String, PrivacyPolicyTranslation> {
        // mapValues keeps every key in its original order, and a null map becomes an empty map
        // rather than null.
        return privacyPolicies?.mapValues { (_, value) ->
            transform(value)
        } ?: emptyMap()
    }
}
