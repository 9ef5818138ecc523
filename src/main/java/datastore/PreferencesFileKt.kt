/*
 * Resolves the backing file for a named store by adding the `.preferences_pb` suffix, so "user"
 * becomes "user.preferences_pb", and passes it with the context to `d0.a_2.a`.
 */
package datastore

import android.content.Context
import java.io.File

internal fun Context.getPreferencesFile(name: String): File =
    d0.a_2.a(this, "$name.preferences_pb")
