/*
 * Binds the saved-locations layout: inflate creates its views and bind finds the back button,
 * divider, search field and the two RecyclerViews, storing them with the LinearLayout root. Screen
 * code uses those public fields after one successful bind; a layout lacking any of the five views
 * makes bind throw instead of returning.
 */
package com.zenvitec.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.weather.R;

public final class BuzzWeatherFragmentZenvitecSavedLocationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final RecyclerView savedLocations;

  @NonNull
  public final EditText search;

  @NonNull
  public final RecyclerView searchResult;

  private BuzzWeatherFragmentZenvitecSavedLocationsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull LinearLayout divider,
      @NonNull RecyclerView savedLocations, @NonNull EditText search,
      @NonNull RecyclerView searchResult) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.divider = divider;
    this.savedLocations = savedLocations;
    this.search = search;
    this.searchResult = searchResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzWeatherFragmentZenvitecSavedLocationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzWeatherFragmentZenvitecSavedLocationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the inflater is told not to attach, and the next
    // step does so only when asked, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.buzz_weather_fragment_zenvitec_saved_locations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzWeatherFragmentZenvitecSavedLocationsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this label skips the return, so the code below runs only for a missing view,
    // with id naming it.
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.savedLocations;
      RecyclerView savedLocations = ViewBindings.findChildViewById(rootView, id);
      if (savedLocations == null) {
        break missingId;
      }

      id = R.id.search;
      // search must be an EditText; another view type under this ID makes the assignment throw
      // ClassCastException rather than reporting a missing view.
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.searchResult;
      RecyclerView searchResult = ViewBindings.findChildViewById(rootView, id);
      if (searchResult == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, or this cast throws.
      return new BuzzWeatherFragmentZenvitecSavedLocationsBinding((LinearLayout) rootView, backButton,
          divider, savedLocations, search, searchResult);
    }
    // Resolves the failed ID to its resource name for the message; e.g. if only searchResult is
    // absent, the earlier four lookups pass and the message names searchResult.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
