/*
 * Binds the saved-location list item layout: inflate builds the item and bind finds its checkbox,
 * description, remove button and title, keeping them with the LinearLayout root. Both creation
 * routes go through bind, so an item whose layout lacks one of these four views fails with an
 * exception rather than yielding a partial binding.
 */
package com.zenvitec.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.weather.R;

public final class BuzzWeatherSavedLocationRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView title;

  private BuzzWeatherSavedLocationRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView checkbox, @NonNull TextView description, @NonNull ImageView removeButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.removeButton = removeButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzWeatherSavedLocationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzWeatherSavedLocationRecyclerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; it is done below only for attachToParent true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.buzz_weather_saved_location_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzWeatherSavedLocationRecyclerItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup skip the constructor, leaving id at that view's
    // ID; checkbox is checked first, so it is the one named when several are absent.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.removeButton;
      ImageView removeButton = ViewBindings.findChildViewById(rootView, id);
      if (removeButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new BuzzWeatherSavedLocationRecyclerItemBinding((LinearLayout) rootView, checkbox,
          description, removeButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
