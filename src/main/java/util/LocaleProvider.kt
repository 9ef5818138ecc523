package util

import android.content.Context
import java.io.InputStream
import java.util.Locale

object LocaleProvider {
    /** Reads a raw resource (UTF-8) whole. */
    fun readText(input: InputStream): String = input.use { it.readBytes().toString(Charsets.UTF_8) }

    /** The first locale of the context's configuration. */
    fun getLocale(context: Context): Locale? {
        val locales = context.resources.configuration.locales
        return if (locales.isEmpty) null else locales[0]
    }
}
