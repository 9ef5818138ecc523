package kr.veltefen.naswallkit.obfuscated

import android.content.Context
import android.content.Intent
import android.os.Parcel

/**
 * Reads the advertising id from the device's ad id service through a BinderConnection. Blocks, so
 * ConfigLoader calls it off the main thread; a device without the service gives a null id.
 */
internal object AdIdReader {
    class Info(val id: String?)

    fun read(context: Context): Info {
        val connection = BinderConnection()
        val intent = Intent("com.google.android.gms.ads.identifier.service.START")
            .setPackage("com.google.android.gms")
        if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) return Info(null)
        try {
            val binder = connection.awaitBinder()
            val data = Parcel.obtain()
            val reply = Parcel.obtain()
            try {
                data.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService")
                binder.transact(1, data, reply, 0)
                reply.readException()
                return Info(reply.readString())
            } finally {
                data.recycle()
                reply.recycle()
            }
        } finally {
            context.unbindService(connection)
        }
    }
}
