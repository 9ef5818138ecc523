/*
 * Forwards each tracking call to the AOLumberjack singleton, and the call is dropped without error
 * when getInstance returns null. trackAttributes always tags events as AOLbjkEventType.EVENT and
 * passes the vararg objects on in order.
 */
package co.vellezo.offerwall.data.source.remote

import co.vellezo.offerwall.lumberjack.AOLbjkEventType
import co.vellezo.offerwall.lumberjack.AOLumberjack

internal class TrackingRemoteDataSourceImpl : TrackingRemoteDataSource {
  override fun flush() {
    AOLumberjack.getInstance()?.flush()
  }

  override fun setNUid(uid: String?) {
    AOLumberjack.getInstance()?.setNUid(uid)
  }

  override fun setNAdvertisingId(advertisingId: String?) {
    AOLumberjack.getInstance()?.setNAdvertisingId(advertisingId)
  }

  override fun trackAttributes(eventName: String, parent: String, vararg objs: Any) {
    AOLumberjack.getInstance()?.trackAttributes(AOLbjkEventType.EVENT, eventName, parent, *objs)
  }
}
