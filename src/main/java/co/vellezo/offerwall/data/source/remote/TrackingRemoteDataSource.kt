/*
 * Declares the tracking operations: identifier setters, flushing and attribute events.
 */
package co.vellezo.offerwall.data.source.remote

interface TrackingRemoteDataSource {
  fun setNAdvertisingId(advertisingId: String?)
  fun setNUid(uid: String?)
  fun flush()
  fun trackAttributes(eventName: String, parent: String, vararg objs: Any)
}
