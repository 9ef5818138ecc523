/*
 * Factory for the lazy store delegate. By default it has no corruption handler and an empty
 * migration list, and a scope built from `k0_2`, `y0_2` and `r2_2`. The defaults are evaluated
 * again on each call.
 */
package datastore

import android.content.Context
import kotlin.properties.ReadOnlyProperty
import vm.j0_2
import vm.k0_2
import vm.r2_2
import vm.y0_2

fun preferencesDataStore(
    name: String,
    corruptionHandler: f0.b_2? = null,
    produceMigrations: (Context) -> List<*> = { emptyList<Any?>() },
    scope: j0_2 = k0_2.a(
        y0_2.b().plus(r2_2.b())
    )
): ReadOnlyProperty<Context, e0.h_2> {
    return datastore.PreferenceDataStoreDelegate(
        name,
        corruptionHandler,
        produceMigrations,
        scope
    )
}
