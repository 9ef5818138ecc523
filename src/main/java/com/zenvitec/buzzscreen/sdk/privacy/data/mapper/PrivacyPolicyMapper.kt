/*
 * Converts a fetched policy entity into the domain model. It copies the required flag and hands
 * the keyed translation map to the translation mapper, which returns an empty map when the entity
 * has none.
 */
package com.zenvitec.buzzscreen.sdk.privacy.data.mapper

import com.zenvitec.buzzscreen.sdk.privacy.data.model.PrivacyPolicyEntity
import com.zenvitec.buzzscreen.sdk.privacy.domain.model.PrivacyPolicy
import javax.inject.Inject

internal class PrivacyPolicyMapper @Inject constructor(
    private val translationMapper: PrivacyPolicyTranslationMapper
) {
    fun transform(privacyPolicyEntity: PrivacyPolicyEntity): PrivacyPolicy {
        return PrivacyPolicy(privacyPolicyEntity.isRequired,
                translationMapper.transform(privacyPolicyEntity.privacyPolicyTranslations))
    }
}
