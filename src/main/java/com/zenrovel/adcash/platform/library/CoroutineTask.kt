/*
 * Runs work off the main thread and hands the result back on it. execute launches in a
 * Main-dispatched scope, calls onPreExecute, then runs doInBackground on IO and awaits it. It then
 * calls onPostExecute with that result.
 */
package com.zenrovel.adcash.platform.library

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class CoroutineTask<Params, Result> {

    /**
     * Only the latest execute's job is kept, so cancel stops just that one. cancelAll cancels the
     * shared scope, and any later execute then starts nothing.
     */
    private var job: Job? = null
    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(Dispatchers.Main) }

    fun cancel() {
        if (job?.isActive == true) job?.cancel()
    }

    fun cancelAll() {
        if (coroutineScope.isActive) coroutineScope.cancel()
    }

    protected abstract fun doInBackground(vararg params: Params): Result

    protected open fun onPreExecute() {}

    protected open fun onPostExecute(result: Result) {}

    fun execute(vararg params: Params) {
        this.job = this.coroutineScope.launch {
            onPreExecute()
            // background work runs on the IO dispatcher, callbacks on the main one
            val result: Result = async(Dispatchers.IO) {
                doInBackground(*params)
            }.await()
            onPostExecute(result)
        }
    }
}
