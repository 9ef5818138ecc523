/*
 * Stores the saved locations and the selected location as Gson JSON strings in SharedPreferences
 * under two separate keys. The list is read lazily into an in-memory cache on first use, and each
 * change rewrites the whole list. The selected location is not cached and is parsed on every read.
 * Each method does its work when called and returns an already finished Rx type, so subscribing
 * neither repeats nor delays that work.
 */
package com.zenvitec.lib.weather.location.data.datasource

import android.content.SharedPreferences
import com.zenvitec.lib.weather.location.domain.model.Location
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import javax.inject.Inject

internal class LocationStorageImpl @Inject constructor(
    private val preferences: SharedPreferences
) : LocationStorage {
    /**
     * Null until first loaded; every list method loads it first, so it is non-null afterwards.
     */
    private var locations: ArrayList<Location>? = null
    private val locationsKey = "locations"
    private val selectedLocationKey = "selected_location"

    private fun loadLocations() {
        val json = preferences.getString(locationsKey, "")
        val type = object : TypeToken<ArrayList<Location>>() {}.type
        val gson = Gson()
        // A null parse result becomes an empty list, which keeps the cache non-null after loading.
        locations = gson.fromJson<ArrayList<Location>?>(json, type) ?: ArrayList()
    }

    override fun getLocations(): Single<List<Location>> {
        if (locations == null) {
            loadLocations()
        }
        return Single.just(locations!!)
    }

    override fun getSelectedLocation(): Maybe<Location> {
        val json = preferences.getString(selectedLocationKey, "")
        val type = object : TypeToken<Location>() {}.type
        val gson = Gson()
        return gson.fromJson<Location>(json, type)?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun removeLocation(location: Location): Completable {
        if (locations == null) {
            loadLocations()
        }
        locations?.remove(location)

        val gson = Gson()
        val json = gson.toJson(locations)
        // apply updates the preferences in memory at once and writes to disk in the background.
        preferences.edit().putString(locationsKey, json).apply()

        return Completable.complete()
    }

    override fun saveLocation(location: Location): Completable {
        if (locations == null) {
            loadLocations()
        }
        locations?.add(location)
        // keep only the first location for each code
        val seen = HashSet<String>()
        // Example: saved codes [a, b] plus a new location with code a gives [a, b], keeping the
        // older entry and dropping the new one.
        locations = ArrayList(locations!!.filter { seen.add(it.code) })

        val gson = Gson()
        val json = gson.toJson(locations)
        preferences.edit().putString(locationsKey, json).apply()
        return Completable.complete()
    }

    override fun selectLocation(location: Location): Completable {
        preferences.edit().putString(selectedLocationKey, Gson().toJson(location)).apply()
        return Completable.complete()
    }
}
