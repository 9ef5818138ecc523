/*
 * Wraps the fragment_weather_widget_container view tree. It exposes the root ConstraintLayout
 * twice, through getRoot and as background, plus the widgetContainer CardView found beneath it.
 * Both inflate overloads lead into bind, which requires that single child and throws with its
 * resource name when it is absent.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class FragmentWeatherWidgetContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView widgetContainer;

  private FragmentWeatherWidgetContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout background, @NonNull CardView widgetContainer) {
    this.rootView = rootView;
    this.background = background;
    this.widgetContainer = widgetContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherWidgetContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherWidgetContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, a null parent makes addView throw. Passing parent without
    // attaching only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_weather_widget_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWeatherWidgetContainerBinding bind(@NonNull View rootView) {
    // The background is the root itself, not a looked-up child. This cast and the one in the
    // constructor call both fail with a ClassCastException if the top view is not a
    // ConstraintLayout. background and getRoot() return the same object.
    ConstraintLayout background = (ConstraintLayout) rootView;

    int id = R.id.widgetContainer;
    // Only one child is required, so the check throws immediately instead of breaking out of a
    // labeled block.
    CardView widgetContainer = ViewBindings.findChildViewById(rootView, id);
    if (widgetContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentWeatherWidgetContainerBinding((ConstraintLayout) rootView, background,
        widgetContainer);
  }
}
