/*
 * Shares one run of the work among callers who overlap. The first subscriber to run() creates an
 * AsyncSubject and starts the work, and any subscriber that arrives before the work ends waits on
 * that same subject. All of them get its one result or error. doFinally clears worker afterwards,
 * so the next call starts a fresh run. Creating the subject, doing the work and clearing it are
 * all scheduled on Schedulers.single(), one thread, so they happen one after another.
 */
package com.zenvitec.lib.config.data.worker

import com.zenvitec.lib.BuzzLog
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.AsyncSubject

/**
 * Worker that prevent performing running duplicate work
 *
 * After first task is subscribed, tasks following it will receive the same value until the first task is completed
 */
internal class ConcurrentOneWorker<T : Any>(work: () -> T) : DefaultWorker<T>(work) {
    private var worker: AsyncSubject<T>? = null
    private val compositeDisposable = CompositeDisposable()

    override fun run(): Single<T> {
        return Single.create<T> { emitter ->
            if (worker == null) {
                val subject = AsyncSubject.create<T>()
                val completable = Completable
                    .fromAction {
                        subject.onNext(work())
                        subject.onComplete()
                    }
                    .doFinally { worker = null }
                    .subscribeOn(Schedulers.single())

                completable.subscribe({
                    BuzzLog.d(TAG, "Work is completed")
                }, {
                    BuzzLog.d(TAG, "Work is failed")
                    subject.onError(it)
                })
                    .also { compositeDisposable.add(it) }

                // This block itself holds the single thread, so the queued work cannot run until
                // it returns. That makes doFinally's reset to null come after this assignment.
                worker = subject
            }

            worker!!.subscribeOn(Schedulers.single())
                .subscribe({
                    emitter.onSuccess(it)
                }, {
                    emitter.onError(it)
                })
                .also { compositeDisposable.add(it) }
        }.subscribeOn(Schedulers.single())
    }

    companion object {
        private const val TAG = "ConcurrentOneWorker"
    }
}
