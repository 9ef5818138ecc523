/*
 * Exposes the remote configuration values held by an implementing class.
 */
package com.zenvitec.buzzad.benefit.config

import com.zenvitec.config.RemoteConfigs

interface BuzzAdBenefitRemoteConfig {
    val remoteConfigs: RemoteConfigs
}
