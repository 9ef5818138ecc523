/*
 * Pairs the data source and repository interfaces with their implementations. It also supplies
 * three coroutine dispatchers, each tagged with its own qualifier so the injector can tell these
 * same-typed values apart.
 */
package com.zenvitec.buzzheadlinenews.internal.di

import com.zenvitec.buzzheadlinenews.internal.data.HeadlineNewsRepositoryImpl
import com.zenvitec.buzzheadlinenews.internal.data.source.HeadlineNewsDataSource
import com.zenvitec.buzzheadlinenews.internal.data.source.HeadlineNewsRemoteDataSource
import com.zenvitec.buzzheadlinenews.internal.domain.HeadlineNewsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal abstract class BuzzHeadlineNewsModule {

    abstract fun bindHeadlineDataSource(headlineNewsRemoteDataSource: HeadlineNewsRemoteDataSource): HeadlineNewsDataSource

    abstract fun bindHeadlineNewsRepository(headlineNewsRepositoryImpl: HeadlineNewsRepositoryImpl): HeadlineNewsRepository

    companion object {
        /**
         * Default is for CPU work, IO for blocking calls and Main for UI state; the view model
         * asks for each by its qualifier.
         */
        @DefaultDispatcher
        fun providesDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default

        @IoDispatcher
        fun providesIoDispatcher(): CoroutineDispatcher = Dispatchers.IO

        @MainDispatcher
        fun providesMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    }
}
