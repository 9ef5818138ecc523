/*
 * Runs a task on coroutines in three stages: execute calls onPreExecute on the main dispatcher,
 * runs doInBackground on the IO dispatcher, then passes its result to onPostExecute back on main.
 */
package com.zenrovel.pointhome.core.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

abstract class CoroutineTaskExtension<Params, Result> {

    private var job: Job? = null
    private val coroutineScope: CoroutineScope by lazy {
        CoroutineScope(Dispatchers.Main)
    }

    protected open fun onPreExecute() {}

    protected abstract fun doInBackground(vararg params: Params): Result?

    protected open fun onPostExecute(result: Result?) {}

    fun cancel() {
        this.job?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
    }

    /**
     * Cancelling the scope stops every job it launched. After that, later execute calls launch
     * coroutines that never run their body.
     */
    fun cancelAll() {
        if (coroutineScope.isActive) {
            coroutineScope.cancel()
        }
    }

    /**
     * Each call overwrites job, so cancel only reaches the most recent launch.
     */
    fun execute(vararg params: Params) {
        this.job = coroutineScope.launch {
            onPreExecute()
            val result = async(Dispatchers.IO) { doInBackground(*params) }.await()
            onPostExecute(result)
        }
    }
}
