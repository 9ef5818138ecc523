/*
 * Assembles the event-tracking object graph. The constructor creates one database from
 * instanceName and one filter that both the local and remote data sources share. buildEventTracker
 * then wires the sources, the mappers and the config values into a repository, a save use case and
 * finally an EventTracker. Each create function builds new objects on every call; only the filter,
 * database and preferences are held once per Injection.
 */
package com.zenvitec.bi.internal.di

import android.content.Context
import com.zenvitec.bi.BIConfig
import com.zenvitec.bi.internal.data.EventsRepositoryImpl
import com.zenvitec.bi.internal.data.filter.EventFilter
import com.zenvitec.bi.internal.data.model.mapper.EventDtoMapper
import com.zenvitec.bi.internal.data.model.mapper.EventEntityMapper
import com.zenvitec.bi.internal.data.source.event.EventsLocalDataSource
import com.zenvitec.bi.internal.data.source.event.EventsRemoteDataSource
import com.zenvitec.bi.internal.data.source.event.local.BIDatabase
import com.zenvitec.bi.internal.data.source.event.local.EventsLocalDataSourceImpl
import com.zenvitec.bi.internal.data.source.event.remote.EventsRemoteDataSourceImpl
import com.zenvitec.bi.internal.domain.repository.EventsRepository
import com.zenvitec.bi.internal.domain.usecase.SaveEventUseCase
import com.zenvitec.bi.presentation.EventTracker

internal class Injection(context: Context, instanceName: String, biConfig: BIConfig) {

    private val context: Context = context
    /**
     * One filter instance is handed to both createLocalDataSource and createRemoteDataSource, so
     * both apply the same filter object.
     */
    private val eventFilter = EventFilter()
    /**
     * Created once at construction, so every repository built by this Injection reads and writes
     * through the same database object.
     */
    private val database: BIDatabase = BIDatabase.createInstance(context, instanceName)
    private val sharedPreferences =
        context.getSharedPreferences(
            "com.zenvitec.bi.SharedPreference",
            Context.MODE_PRIVATE
        )

    private val biConfig = biConfig

    private fun createEventDtoMapper() = EventDtoMapper()
    private fun createEventEntityMapper() = EventEntityMapper()

    private fun createLocalDataSource(): EventsLocalDataSource = EventsLocalDataSourceImpl(
        database.eventDao(),
        eventFilter
    )
    private fun createRemoteDataSource(): EventsRemoteDataSource = EventsRemoteDataSourceImpl(
        biConfig.paramsBuilder,
        eventFilter,
        biConfig.retrofit
    )
    private fun createEventsRepository(): EventsRepository = EventsRepositoryImpl(
        biConfig.appId,
        createLocalDataSource(),
        createRemoteDataSource(),
        createEventEntityMapper(),
        createEventDtoMapper(),
        biConfig.networkBlocker
    )
    private fun createSaveEventUseCase() =
        SaveEventUseCase(
            createEventsRepository()
        )

    /**
     * Each call builds a fresh repository, data sources and mappers, so a caller wanting a single
     * tracker should keep the returned instance.
     */
    fun buildEventTracker() = EventTracker(createSaveEventUseCase())

    companion object
}
