/*
 * Shows the current weather and a short forecast strip for one location, and lets the user switch
 * between hourly and daily forecasts. On resume, the location comes from the location use case's
 * saved selection or, if that is empty, from the latitude and longitude arguments. Either path
 * ends in updateLocation, which stores the location and starts fetchWeather. The forecast list is
 * one shared mutable list: the adapter reads it and updateForecasts refills it. Hourly and daily
 * results are cached until the location changes, so switching tabs does not trigger a new request
 * each time.
 */
package com.zenvitec.lib.weather.weather.presentation

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.weather.location.domain.LocationUseCase
import com.zenvitec.lib.weather.location.presentation.SavedLocationsFragment
import com.zenvitec.lib.weather.location.presentation.model.LocationModel
import com.zenvitec.lib.weather.weather.domain.WeatherUseCase
import com.zenvitec.lib.weather.weather.presentation.model.CurrentWeatherModel
import com.zenvitec.lib.weather.weather.presentation.model.WeatherForecastItemModel
import com.zenvitec.lib.weather.weather.presentation.model.WeatherForecastModel
import com.zenvitec.weather.BuzzWeather
import com.zenvitec.weather.databinding.BuzzWeatherFragmentZenvitecAndroidWeatherBinding

import io.reactivex.Single

class WeatherFragment : Fragment() {
    private var _binding: BuzzWeatherFragmentZenvitecAndroidWeatherBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so view code must run only while
     * the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var adapter: WeatherForecastAdapter

    private var longitude: String? = null
    private var latitude: String? = null

    private var selectedLocation: LocationModel? = null

    val ARG_LONGITUDE = "ARG_LONGITUDE"
    val ARG_LATITUDE = "ARG_LATITUDE"

    private var hourlyWeatherItems: List<WeatherForecastItemModel>? = null
    private var dailyWeatherItems: List<WeatherForecastItemModel>? = null
    private var moreLink: String? = null

    internal val locationUseCase = LocationUseCase()
    internal val weatherUseCase = WeatherUseCase()
    private val forecastsMaxCount = 4
    /**
     * The adapter holds this same list instance, so it must be changed in place, never reassigned.
     */
    private val weatherForecastItemModels = ArrayList<WeatherForecastItemModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The use cases are injected only when arguments are present, so a fragment created
        // without them keeps uninjected use cases.
        arguments?.let {
            longitude = it.getString(ARG_LONGITUDE)
            latitude = it.getString(ARG_LATITUDE)
            if (context != null) {
                BuzzWeather.weatherComponent?.inject(weatherUseCase)
                BuzzWeather.locationComponent?.inject(locationUseCase)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = BuzzWeatherFragmentZenvitecAndroidWeatherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // A saved selection emits through doOnSuccess. If nothing is saved, doOnComplete falls
        // back to the argument coordinates.
        locationUseCase.getSelectedLocation()
            .doOnComplete {
                val latitude = latitude
                val longitude = longitude
                if (latitude != null && longitude != null) {
                    // if location is specified, use it.
                    locationUseCase.getCity(latitude, longitude)
                        .doOnSuccess { updateLocation(it) }
                        .onErrorResumeNext { Single.just(LocationModel("", "")) }
                        .subscribe(
                            {},
                            { e -> BuzzLog.e(TAG, e) }
                        )
                } else if (selectedLocation == null) {
                    // Thrown inside doOnComplete, so RxJava turns it into an error, and the
                    // subscribe error consumer logs it.
                    throw Exception("To use weather widget, location info must be specified")
                }
            }
            .doOnSuccess { updateLocation(it) }
            .subscribe(
                {},
                { e -> BuzzLog.e(TAG, e) }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.weatherForecastList.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // Built on the shared weatherForecastItemModels list, which updateForecasts later
            // mutates.
            adapter = WeatherForecastAdapter(weatherForecastItemModels, requireContext())
            it.adapter = adapter
        }
        // Hourly is the default tab because fetchWeather loads hourly items on every location
        // change.
        binding.hourlyWeatherButton.isSelected = true
        binding.hourlyWeatherButton.setOnClickListener {
            binding.hourlyWeatherButton.isSelected = true
            binding.dailyWeatherButton.isSelected = false

            selectedLocation?.let {
                // A null cache means nothing has been fetched for the current location yet; a
                // non-null cache is reused without a request.
                if (hourlyWeatherItems == null) {
                    // Asks for forecastsMaxCount (4) items; each success also replaces moreLink
                    // with that result's URL.
                    weatherUseCase.getHourlyWeather(it.code, forecastsMaxCount)
                        .doOnSuccess {
                            moreLink = it.url
                            hourlyWeatherItems = it.items
                            updateForecasts(it.items)
                        }
                        .onErrorReturn {
                            // A failed request clears the strip and leaves the cache null, so the
                            // next tap retries. The placeholder model is not cached because it is
                            // emitted after doOnSuccess.
                            updateForecasts(ArrayList())
                            WeatherForecastModel()
                        }
                        .subscribe(
                            {},
                            { e -> BuzzLog.e(TAG, e) }
                        )
                } else {
                    hourlyWeatherItems?.let {
                        updateForecasts(it)
                    }
                }
            }
        }
        binding.dailyWeatherButton.setOnClickListener {
            binding.hourlyWeatherButton.isSelected = false
            binding.dailyWeatherButton.isSelected = true

            selectedLocation?.let {
                // dailyWeatherItems is reset by updateLocation, so the first tap after a location
                // change always fetches.
                if (dailyWeatherItems == null) {
                    weatherUseCase.getDailyWeather(it.code, forecastsMaxCount)
                        .doOnSuccess {
                            moreLink = it.url
                            dailyWeatherItems = it.items
                            updateForecasts(it.items)
                        }
                        .onErrorReturn {
                            updateForecasts(ArrayList())
                            WeatherForecastModel()
                        }
                        .subscribe(
                            {},
                            { e -> BuzzLog.e(TAG, e) }
                        )
                } else {
                    dailyWeatherItems?.let {
                        updateForecasts(it)
                    }
                }
            }
        }
        binding.moreButton.setOnClickListener {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(moreLink ?: "https://m.accuweather.com")
            )
            startActivity(intent)
        }

        binding.locationContainer.setOnClickListener {
            // Swaps out whatever container holds this fragment's view, and the back stack entry
            // lets Back return here.
            val parentIdOfFragmentContainer = (view.parent as ViewGroup).id
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(
                    parentIdOfFragmentContainer,
                    SavedLocationsFragment.newInstance(selectedLocation?.code)
                )
                ?.addToBackStack(null)
                ?.commit()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bind(model: CurrentWeatherModel) {
        binding.currentTemperature.text = model.currentTemperature
        // For example, a max of "25" and a min of "18" show as "25/18".
        binding.highLowTemperature.text = "${model.maxTemperature}/${model.minTemperature}"

        model.iconResId?.let { iconResId ->
            context?.let {
                binding.weatherIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        it.resources, iconResId, null
                    )
                )
            }
        }
        binding.weatherDescription.text = model.description
        // Both description views get the same text; the airQuality branch below decides which one
        // is visible.
        binding.weatherDescriptionAlternative.text = model.description

        binding.fineDust.text = model.airQuality.toString()
        binding.rainingChance.text = "${model.precipitation?.toString()}%"

        // A non-null air quality of 0 or more shows the fine-dust row. That branch replaces the
        // numeric text set above with a descriptive string and a matching indicator background.
        if (model.airQuality != null && model.airQuality >= 0) {
            binding.fineDustContainer.visibility = View.VISIBLE
            binding.weatherDescriptionAlternative.visibility = View.GONE
            binding.weatherDescription.visibility = View.VISIBLE
            binding.fineDust.text = getText(model.airQualityDescriptionResId)
            binding.fineDustIndicator.setBackgroundResource(model.airQualityResId)
        } else {
            binding.fineDustContainer.visibility = View.GONE
            binding.weatherDescriptionAlternative.visibility = View.VISIBLE
            binding.weatherDescription.visibility = View.GONE
        }
    }

    private fun updateForecasts(list: List<WeatherForecastItemModel>) {
        // Clears and refills in place so the adapter's reference stays valid, then scrolls back to
        // the first item.
        weatherForecastItemModels.clear()
        weatherForecastItemModels.addAll(list)
        adapter.notifyDataSetChanged()
        binding.weatherForecastList.scrollToPosition(0)
    }

    private fun updateLocation(location: LocationModel) {
        selectedLocation = location
        // Clears the daily cache so the daily tab refetches for the new location. The hourly cache
        // is replaced by fetchWeather when its request succeeds.
        dailyWeatherItems = null
        binding.location.text = location.name
        fetchWeather(location.code)
    }

    private fun fetchWeather(locationCode: String) {
        // The current weather and hourly forecast requests run independently, so one can fail
        // while the other still updates the screen.
        weatherUseCase.getCurrentWeather(locationCode)
            .doOnSuccess { bind(it) }
            .onErrorReturn {
                // On failure the default model is emitted after doOnSuccess, so bind is not called
                // and the previous values stay on screen.
                CurrentWeatherModel()
            }
            .subscribe(
                {},
                { e -> BuzzLog.e(TAG, e) }
            )
        // Also refreshes moreLink and the hourly cache, and fills the strip with hourly items.
        weatherUseCase.getHourlyWeather(locationCode, forecastsMaxCount)
            .doOnSuccess {
                moreLink = it.url
                hourlyWeatherItems = it.items
                updateForecasts(it.items)
            }
            .onErrorReturn {
                WeatherForecastModel()
            }
            .subscribe(
                {},
                { e -> BuzzLog.e(TAG, e) }
            )
    }

    companion object {
        const val TAG = "WeatherFragment"

        @JvmStatic
        fun newInstance(latitude: String, longitude: String) =
            WeatherFragment().apply {
                // ARG_LATITUDE and ARG_LONGITUDE are instance properties, resolved here through
                // the apply receiver; onCreate reads them back with the same keys.
                arguments =
                    Bundle().apply {
                        putString(ARG_LATITUDE, latitude)
                        putString(ARG_LONGITUDE, longitude)
                    }
            }
    }
}
