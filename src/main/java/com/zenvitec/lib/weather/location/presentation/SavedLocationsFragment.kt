/*
 * Shows the user's saved weather locations and a search list, and lets them pick, delete or add a
 * location through LocationUseCase. onCreate loads the saved list into the shared `locations`
 * list; onViewCreated builds two LocationAdapters over `locations` and `searchResultLocations` and
 * wires the search box and back button. Each adapter reports clicks as row indexes through
 * PublishSubjects, and the click handlers call the use case and then update the lists and notify
 * the adapter. Every use case call passes through a private wrapper that logs errors and turns
 * them into an empty result or a completion.
 */
package com.zenvitec.lib.weather.location.presentation

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenvitec.lib.BuzzLog
import com.zenvitec.lib.weather.location.domain.LocationUseCase
import com.zenvitec.lib.weather.location.domain.model.Location
import com.zenvitec.lib.weather.location.presentation.mapper.LocationMapper
import com.zenvitec.lib.weather.location.presentation.model.LocationModel
import com.zenvitec.weather.BuzzWeather
import com.zenvitec.weather.R
import com.zenvitec.weather.databinding.BuzzWeatherFragmentZenvitecSavedLocationsBinding
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

class SavedLocationsFragment : Fragment() {
    /**
     * Bundle key for the location code that is marked selected when the list first loads; inside
     * newInstance's `apply` it resolves to the new instance's property.
     */
    val ARG_SELECTED_LOCATION_CODE = "ARG_SELECTED_LOCATION_CODE"
    internal val locationMapper = LocationMapper()
    internal val useCase = LocationUseCase()

    /**
     * Backing list shared with savedLocationAdapter; it is changed in place, so every change must
     * be followed by a notify call on that adapter.
     */
    private val locations = arrayListOf<LocationModel>()
    private val searchResultLocations = arrayListOf<LocationModel>()

    private var _binding: BuzzWeatherFragmentZenvitecSavedLocationsBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because `_binding` is null then.
     */
    private val binding: BuzzWeatherFragmentZenvitecSavedLocationsBinding get() = _binding!!

    private lateinit var savedLocationAdapter: LocationAdapter
    private lateinit var searchResultAdapter: LocationAdapter

    /**
     * True while the search box holds text; the back button and the list visibility depend on it.
     */
    private var isSearching = false

    companion object {
        const val TAG = "SavedLocationsFragment"

        @JvmStatic
        fun newInstance(selectedLocationCode: String?): SavedLocationsFragment {
            return SavedLocationsFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SELECTED_LOCATION_CODE, selectedLocationCode)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved locations are loaded only when the fragment has an arguments bundle.
        arguments?.apply {
            val selectedLocationCode = getString(ARG_SELECTED_LOCATION_CODE)
            context?.let {
                BuzzWeather.locationComponent?.inject(useCase)
            }
            getSavedLocations()
                .doOnSuccess {
                    // A model is marked selected when its code equals the argument's code; a null
                    // argument code marks none of the codes that are not null.
                    locations.addAll(it.map {
                        it.selected = it.code == selectedLocationCode
                        it
                    })
                    // The load can finish before onViewCreated has created the adapter, so notify
                    // only if it exists; a later adapter reads the already filled list.
                    if (::savedLocationAdapter.isInitialized) {
                        savedLocationAdapter.notifyDataSetChanged()
                    }
                }
                .subscribe({}, {
                    BuzzLog.e("SavedLocationsFragment", it)
                })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = BuzzWeatherFragmentZenvitecSavedLocationsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.savedLocations.layoutManager = LinearLayoutManager(context)
        binding.searchResult.layoutManager = LinearLayoutManager(context)

        context?.apply {
            savedLocationAdapter = createSavedLocationAdapter()
            binding.savedLocations.adapter = savedLocationAdapter

            searchResultAdapter = createSearchResultAdapter()
            binding.searchResult.adapter = searchResultAdapter
        }

        // While searching, the back button only clears the query
        binding.backButton.setOnClickListener {
            if (isSearching) {
                clearSearch()
            } else {
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Non-empty text, or a null Editable, counts as searching; only empty text returns
                // to the saved list.
                isSearching = s?.isEmpty()?.not() ?: true
                if (isSearching) {
                    binding.searchResult.visibility = View.VISIBLE
                    binding.savedLocations.visibility = View.GONE
                } else {
                    binding.searchResult.visibility = View.GONE
                    binding.savedLocations.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.apply {
                    // A search runs on every change, including the empty text left after clearing,
                    // and each result replaces the whole result list.
                    searchLocations(toString())
                        .doOnSuccess {
                            searchResultLocations.clear()
                            searchResultLocations.addAll(it)
                            searchResultAdapter.notifyDataSetChanged()
                        }
                        .subscribe({}, {
                            BuzzLog.e("SavedLocationsFragment", it)
                        })
                }
            }
        })
    }

    private fun clearSearch() {
        binding.search.text.clear()
    }

    private fun createSavedLocationAdapter(): LocationAdapter {
        // Row clicks and delete clicks arrive as adapter positions that index into `locations`.
        val onItemClickSubject: PublishSubject<Int> = PublishSubject.create()
        val onDeleteItemClickSubject: PublishSubject<Int> = PublishSubject.create()
        return LocationAdapter(locations, requireContext(), R.layout.buzz_weather_saved_location_recycler_item, onItemClickSubject, onDeleteItemClickSubject).apply {
            // The wrapper turns a failed select into completion, so the selection flags below
            // change even if the use case call failed.
            onItemClickSubject.doOnNext { index ->
                selectLocation(locationMapper.transform(locations[index]))
                    .doOnComplete {
                        // Only the clicked row ends up selected; with three rows and index 1 the
                        // flags become false, true, false.
                        locations.forEachIndexed { locationIndex, location ->
                            location.selected = index == locationIndex
                        }
                        savedLocationAdapter.notifyDataSetChanged()
                    }
                    .subscribe({}, {
                        BuzzLog.e("SavedLocationsFragment", it)
                    })
            }.subscribe({}, {
                BuzzLog.e("SavedLocationsFragment", it)
            })

            onDeleteItemClickSubject.doOnNext { index ->
                if (index < locations.size && index >= 0) {
                    removeLocation(locationMapper.transform(locations[index]))
                        .doOnComplete {
                            // The item is removed at the same index that is passed to
                            // notifyItemRemoved, so the adapter's row animation matches the list.
                            locations.removeAt(index)
                            savedLocationAdapter.notifyItemRemoved(index)
                        }
                        .subscribe({}, {
                            BuzzLog.e("SavedLocationsFragment", it)
                        })
                }
            }.subscribe({}, {
                BuzzLog.e("SavedLocationsFragment", it)
            })
        }
    }

    private fun createSearchResultAdapter(): LocationAdapter {
        val onItemClickSubject: PublishSubject<Int> = PublishSubject.create()
        return LocationAdapter(searchResultLocations, requireContext(), R.layout.buzz_weather_search_location_recycler_item, onItemClickSubject).apply {
            onItemClickSubject.doOnNext { index ->
                binding.search.text.clear()
                // Read before any later search can replace `searchResultLocations`.
                val locationModel = searchResultLocations[index]
                val location = locationMapper.transform(locationModel)
                addLocation(location)
                    .doOnComplete {
                        // Duplicates are checked with LocationModel equality, so adding a location
                        // already in the list does not add a second row.
                        if (!locations.contains(locationModel)) {
                            locations.add(locationModel)
                        }
                        selectLocation(location)
                            .doOnComplete {
                                // Selection is matched by code rather than by position, so the
                                // entry already in the list gets marked when `contains` found an
                                // equal model.
                                locations.forEach { insideLocation ->
                                    insideLocation.selected = locationModel.code == insideLocation.code
                                }
                                savedLocationAdapter.notifyDataSetChanged()
                            }
                            .subscribe({}, {
                                BuzzLog.e("SavedLocationsFragment", it)
                            })
                    }
                    .subscribe({}, {
                        BuzzLog.e("SavedLocationsFragment", it)
                    })
            }.subscribe({}, {
                BuzzLog.e("SavedLocationsFragment", it)
            })
        }
    }

    /**
     * Errors are logged and swallowed, so callers' doOnComplete always runs; the log message text
     * is shared with the other wrappers.
     */
    private fun addLocation(location: Location): Completable {
        return useCase.addLocation(location)
            .onErrorResumeNext {
                BuzzLog.e("SavedLocationsFragment", "error during getting locations", it)
                Completable.complete()
            }
    }

    /**
     * Falls back to an empty list, so onCreate adds nothing on failure.
     */
    private fun getSavedLocations(): Single<List<LocationModel>> {
        return useCase.getSavedLocations()
            .onErrorResumeNext {
                BuzzLog.e("SavedLocationsFragment", "error during getting locations", it)
                Single.just(arrayListOf())
            }
    }

    /**
     * A failed removal still completes, so the row is removed from the screen either way.
     */
    private fun removeLocation(location: Location): Completable {
        return useCase.removeLocation(location)
            .onErrorResumeNext {
                BuzzLog.e("SavedLocationsFragment", "error during select location", it)
                Completable.complete()
            }
    }

    /**
     * Errors give an empty list, so a failed search clears the shown results.
     */
    private fun searchLocations(query: String): Single<List<LocationModel>> {
        return useCase.searchLocations(query)
            .onErrorResumeNext {
                BuzzLog.e("SavedLocationsFragment", "error during searching locations", it)
                Single.just(arrayListOf())
            }
    }

    /**
     * Completes even on failure, so callers update the selection flags no matter what the use case
     * returned.
     */
    private fun selectLocation(location: Location): Completable {
        return useCase.selectLocation(location)
            .onErrorResumeNext {
                BuzzLog.e("SavedLocationsFragment", "error during select location", it)
                Completable.complete()
            }
    }
}
