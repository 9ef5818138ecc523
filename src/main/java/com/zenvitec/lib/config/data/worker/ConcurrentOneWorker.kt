package com.zenvitec.lib.config.data.worker

import com.zenvitec.lib.BuzzLog
import lh.Schedulers
import mg.Completable
import mg.Single
import mh.a_2
import pg.CompositeDisposable

/**
 * Worker that prevent performing running duplicate work
 *
 * After first task is subscribed, tasks following it will receive the same value until the first task is completed
 */
internal class ConcurrentOneWorker<T>(work: () -> T) : DefaultWorker<T>(work) {
    private var worker: a_2<T>? = null
    private val compositeDisposable = CompositeDisposable()

    override fun run(): Single<T> {
        return Single.create<T> { emitter ->
            if (worker == null) {
                val subject = a_2.i<T>()
                val completable = Completable
                    .o {
                        subject.onNext(work())
                        subject.onComplete()
                    }
                    .j { worker = null }
                    .x(Schedulers.single())

                completable.subscribe({
                    BuzzLog.d(TAG, "Work is completed")
                }, {
                    BuzzLog.d(TAG, "Work is failed")
                    // The failure is forwarded to the subject so that every waiting caller gets
                    // the error instead of waiting forever.
                    subject.onError(it)
                })
                    .also { compositeDisposable.c(it) }

                worker = subject
            }

            worker!!.subscribeOn(Schedulers.single())
                .subscribe({
                    emitter.onSuccess(it)
                }, {
                    emitter.a(it)
                })
                .also { compositeDisposable.c(it) }
        }.subscribeOn(Schedulers.single())
    }

    companion object {
        private const val TAG = "ConcurrentOneWorker"
    }
}
