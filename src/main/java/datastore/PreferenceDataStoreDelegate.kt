/*
 * Property delegate that builds one store per delegate instance, on the first read, and caches it.
 * Later reads return the cached value. The build gets the corruption handler, the migrations made
 * from the application context, the scope, and a lambda that resolves the named preferences file.
 */
package datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import vm.j0_2

class PreferenceDataStoreDelegate(
    private val name: String,
    private val corruptionHandler: f0.b_2?,
    private val produceMigrations: (Context) -> List<*>,
    private val scope: j0_2
) : ReadOnlyProperty<Context, e0.h_2> {
    @Volatile
    private var cachedDataStore: e0.h_2? = null
    private val lock = Any()

    override fun getValue(thisRef: Context, property: KProperty<*>): e0.h_2 {
        // Double-checked locking: the `@Volatile` read avoids the lock once the store exists. The
        // check inside the lock keeps two threads from both building it.
        return cachedDataStore ?: synchronized(lock) {
            if (cachedDataStore == null) {
                // The application context is used both for the migrations and for the file lookup,
                // whatever `Context` the property is read on.
                val application = thisRef.applicationContext
                cachedDataStore = h0.e_2.a.b(
                    corruptionHandler,
                    produceMigrations(application),
                    scope,
                    { application.getPreferencesFile(name) }
                )
            }
            cachedDataStore!!
        }
    }
}
