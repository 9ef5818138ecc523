/*
 * Stores each event locally, then signals a subject, and a pipeline started at construction turns
 * those signals into batched uploads. For each batch it reads every stored event, uploads them and
 * deletes only those the remote call returns. An event therefore stays stored until some upload
 * reports it. Fetch, upload and delete failures become empty results or completion, so the
 * pipeline stays subscribed.
 */
package com.zenvitec.booster.internal.feature.bievent.infrastructure

import com.zenvitec.booster.internal.feature.bievent.di.BIEvent
import com.zenvitec.booster.internal.feature.bievent.di.BoosterBIScope
import com.zenvitec.booster.internal.feature.event.domain.Event
import com.zenvitec.booster.internal.feature.event.domain.EventRepository
import com.zenvitec.booster.internal.feature.event.infrastructure.LocalEventDataSource
import com.zenvitec.booster.internal.feature.event.infrastructure.RemoteEventDataSource
import com.zenvitec.lib.BuzzLog
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject

@BoosterBIScope
internal class BIEventRepositoryImpl @Inject constructor(
    private val remoteDataSource: RemoteEventDataSource,
    @BIEvent private val localDataSource: LocalEventDataSource,
) : EventRepository {

    companion object {
        private const val TAG = "BIEventRepositoryImpl"
    }

    /**
     * The subject is serialized because insert callbacks on io threads may call onNext at the same
     * time.
     */
    private val eventSubject = PublishSubject.create<Event>().toSerialized()
    /**
     * Initializers run in declaration order, so eventSubject must exist before this line starts
     * the pipeline.
     */
    private var subscription: Disposable = subscribeEventProcessor()

    override fun sendEvent(event: Event) {
        localDataSource
            .insertEvents(listOf(event))
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // The signal is sent only after the insert succeeds, so a trigger never comes
                    // before its stored row.
                    eventSubject.onNext(event)
                },
                {
                    // Errors are ignored
                },
            )
    }

    // Collects events for up to 30 seconds or 30 events, uploads the stored ones and deletes what was sent
    private fun subscribeEventProcessor(): Disposable {
        BuzzLog.d(TAG, "subscribeEventProcessor")
        return eventSubject
            .observeOn(Schedulers.io())
            .buffer(30000L, TimeUnit.MILLISECONDS, 30)
            .flatMapSingle {
                localDataSource
                    .fetchEvents()
                    .onErrorReturn {
                        emptyList()
                    }
            }
            .filter { it.isNotEmpty() }
            .flatMapSingle {
                remoteDataSource
                    .insertEvents(it)
                    .onErrorReturn { listOf() }
            }
            .flatMapCompletable {
                localDataSource.deleteEvents(it)
                    .onErrorComplete()
            }
            .subscribe(
                {
                    // Nothing to do on completion
                },
                {
                    // Errors are ignored
                },
            )
    }
}
