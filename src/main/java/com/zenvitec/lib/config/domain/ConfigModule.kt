/*
 * Builds what the config feature needs from a Context and ConfigParams: the API client, the
 * request, a scheduler, the preferences store and the mapper. provideConfigServiceApi points the
 * client at the BASE server URL and adds each header from provideHeader as a default header, so
 * the client's requests carry them. ConfigBindingModule declares which concrete class serves each
 * data-layer interface, and @Named tells the local and remote data sources apart.
 */
package com.zenvitec.lib.config.domain

import android.content.Context
import android.content.SharedPreferences
import com.zenvitec.config.api.ConfigServiceApi
import com.zenvitec.lib.config.ConfigParams
import com.zenvitec.lib.config.data.ConfigDataSource
import com.zenvitec.lib.config.data.ConfigLocalDataSource
import com.zenvitec.lib.config.data.ConfigMapper
import com.zenvitec.lib.config.data.ConfigMetadataMemorySource
import com.zenvitec.lib.config.data.ConfigMetadataSource
import com.zenvitec.lib.config.data.ConfigRemoteDataSource
import com.zenvitec.lib.config.data.ConfigRepositoryImpl
import com.zenvitec.lib.config.domain.model.ConfigRequest
import com.zenvitec.lib.endpoint.ServerDomain
import com.zenvitec.lib.endpoint.ServerUrlSettings
import com.zenvitec.lib.header.HeaderBuilder
import javax.inject.Named
import io.reactivex.schedulers.Schedulers
import io.reactivex.Scheduler

class ConfigModule(
    private val context: Context,
    private val configParams: ConfigParams
) {

    companion object {
        private const val REMOTE_CONFIG_PREFERENCE_NAME = "configPrefs-v2"
    }

    fun provideConfigServiceApi(): ConfigServiceApi {
        return ConfigServiceApi().apply {
            apiClient.basePath = ServerUrlSettings.get(ServerDomain.BASE).url
            provideHeader().forEach { (key, value) ->
                apiClient.addDefaultHeader(key, value)
            }
        }
    }
    
    /**
     * Copies the identifying fields of configParams into a request as they are, so nulls are
     * neither validated nor replaced here.
     */
    fun provideConfigRequest(): ConfigRequest {
        return ConfigRequest(
            appId = configParams.appId,
            unitId = configParams.unitId,
            ifa = configParams.ifa,
            sdkVersion = configParams.sdkVersion,
            sdkName = configParams.sdkName
        )
    }

    /**
     * Named so injection can select this Scheduler by "mainScheduler"; the value it hands out is
     * Schedulers.io().
     */
    @Named("mainScheduler")
    fun provideMainScheduler(): Scheduler {
        return Schedulers.io()
    }

    /**
     * The file name is fixed and MODE_PRIVATE keeps it to this app, so every call reads and writes
     * the same store.
     */
    fun provideSharedPrefs(): SharedPreferences {
        return context.getSharedPreferences(
            REMOTE_CONFIG_PREFERENCE_NAME,
            Context.MODE_PRIVATE
        )
    }

    fun provideMapper(): ConfigMapper {
        return ConfigMapper()
    }

    private fun provideHeader(): Map<String, String> {
        // A missing sdkName or sdkVersion falls back to the fixed strings shown, while
        // sdkVersionCode is passed through as is.
        val headerBuilder = HeaderBuilder(
            configParams.appId,
            configParams.sdkName ?: "buzz-config",
            configParams.sdkVersion ?: "5.22.0",
            configParams.sdkVersionCode
        )
        // When authToken is non-null, the header set that includes it is built; when it is null,
        // the default set is used.
        return configParams.authToken
            ?.let { authToken -> headerBuilder.buildHeadersWithAuthToken(context, authToken) }
            ?: headerBuilder.buildDefaultHeaders(context)
    }


    internal abstract class ConfigBindingModule {
        abstract fun bindConfigMetadataSource(
            configMetadataMemorySource: ConfigMetadataMemorySource
        ): ConfigMetadataSource

        @Named("local_datasource")
        abstract fun bindConfigLocalDataSource(
            configLocalDataSource: ConfigLocalDataSource
        ): ConfigDataSource

        @Named("remote_datasource")
        abstract fun bindConfigRemoteDataSource(
            configRemoteDataSource: ConfigRemoteDataSource
        ): ConfigDataSource

        abstract fun bindConfigRepository(configRepositoryImpl: ConfigRepositoryImpl): ConfigRepository
    }
}
