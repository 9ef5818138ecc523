package co.vellezo.offerwall.data.repo

import co.vellezo.offerwall.data.source.remote.TrackingRemoteDataSource

/**
 * The offerwall's user events (banner and popup clicks ...), each with its properties.
 */
interface TrackingRepository {
    fun track(category: String, name: String, properties: Map<String, Any?>)
}

class TrackingRepositoryImpl(private val remote: TrackingRemoteDataSource) : TrackingRepository {
    /** Sends the properties as key, value pairs; null values are left out. */
    override fun track(category: String, name: String, properties: Map<String, Any?>) {
        val pairs = properties.flatMap { (k, v) -> if (v == null) emptyList() else listOf(k, v) }
        remote.trackAttributes(category, name, *pairs.toTypedArray())
    }
}
