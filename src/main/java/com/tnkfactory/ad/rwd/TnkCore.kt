package com.tnkfactory.ad.rwd

import com.tnkfactory.ad.TnkContext
import com.tnkfactory.ad.off.OffRepository
import com.tnkfactory.ad.off.data.AdListVo
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The TNK SDK's shared state: the server it talks to, the user the offerwall was opened for (and their COPPA flag) and
 * the service calls.
 */
object TnkCore {
    /** The TNK ad server's base URL, ending in "/". */
    var serverUrl: String = ""

    /** The user name the offerwall was started with. */
    var userName: String? = null

    /** Whether the user is a child under COPPA, as the offerwall was started with. */
    var coppa: Boolean = false

    private val serviceTask = ServiceTask()

    fun getServiceTask(): ServiceTask = serviceTask

    /** The offerwall's data from the server (the CPS favorite keywords). */
    val offRepository = OffRepository()

    /** Loads the news ads into the repository and hands them back (none when the server fails). */
    suspend fun fetchOffAdNewsList(tnkContext: TnkContext): ArrayList<AdListVo> = suspendCoroutine { cont ->
        offRepository.loadNewsAdData()
            .setOnSuccess { cont.resume(it) }
            .setOnError { cont.resume(ArrayList()) }
            .execute()
    }

    /** Searches the CPS (shopping) ads for the keyword, in the background. */
    fun cpsSearch(keyword: String) {
        CoroutineScope(Dispatchers.IO).launch { serviceTask.cpsSearch(keyword) }
    }
}
