/*
 * Binds the BI event stack for Dagger within BoosterBIScope, so each scope holds one database,
 * local source and repository. The database backs a LocalEventDataSource, which joins the
 * RemoteEventDataSource to form the EventRepository. The @BIEvent qualifier keeps this local
 * source and repository apart from other bindings of the same types.
 */
package com.zenvitec.booster.internal.feature.bievent.di

import android.content.Context
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventDatabase
import com.zenvitec.booster.internal.feature.bievent.infrastructure.BIEventRepositoryImpl
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import dagger.Module
import dagger.Provides

@Module
internal abstract class BoosterBIModule {

    companion object {
        @BoosterBIScope
        @Provides
        fun providesBIEventDatabase(
            context: Context,
        ): BIEventDatabase {
            // getDatabase is typed nullable, but it assigns the shared instance before returning,
            // so the assertion only narrows the type.
            return BIEventDatabase.getDatabase(context)!!
        }

        @BIEvent
        @BoosterBIScope
        @Provides
        fun providesBIEventRepositoryImpl(
            remoteEventDataSource: RemoteEventDataSource,
            @BIEvent localEventDataSource: LocalEventDataSource,
        ): EventRepository {
            // It is built by hand rather than through its @Inject constructor, so that it is
            // exposed as EventRepository under @BIEvent.
            return BIEventRepositoryImpl(
                remoteDataSource = remoteEventDataSource,
                localDataSource = localEventDataSource,
            )
        }

        @BIEvent
        @BoosterBIScope
        @Provides
        fun providesLocalBIEventDataSource(
            bIEventDatabase: BIEventDatabase,
        ): LocalEventDataSource {
            // This is accepted because BIEventDatabase implements EventDatabase.
            return LocalEventDataSource(bIEventDatabase)
        }
    }
}
