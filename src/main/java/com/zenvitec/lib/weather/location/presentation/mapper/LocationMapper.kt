/*
 * Converts between domain Location, whose name joins city and region with an underscore, and
 * LocationModel, which keeps them apart; the code passes through unchanged.
 */
package com.zenvitec.lib.weather.location.presentation.mapper

import com.zenvitec.lib.weather.location.domain.model.Location
import com.zenvitec.lib.weather.location.presentation.model.LocationModel

class LocationMapper {

    fun transform(location: Location): LocationModel {
        // Limit 2 splits at the first underscore only, so "a_b_c" gives name "a" and region "b_c".
        val splitEntry = location.name.split("_".toPattern(), 2)

        if (splitEntry.size < 2) {
            return LocationModel(code = location.code, name = splitEntry[0])
        }

        val cityName = splitEntry[0]
        val districtName = splitEntry[1]

        return LocationModel(code = location.code, name = cityName, region = districtName)
    }

    fun transform(locationModel: LocationModel): Location =
        Location(name = "${locationModel.name}_${locationModel.region}", code = locationModel.code)

}
