/*
 * Binds the main weather screen layout: inflate builds the view tree from that layout and passes
 * the root to bind, which resolves twenty required children and stores them, with the
 * ConstraintLayout root, in final public fields. Screen code reads and writes those views directly
 * through the fields after one inflate or bind call, and getRoot returns the view to show. Lookups
 * run in a fixed order and stop at the first absent view, so a bad layout fails at binding time
 * with a NullPointerException instead of later at first use.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.weather.R;

public final class BuzzWeatherFragmentZenvitecAndroidWeatherBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is set once in the constructor and is never null, because bind
   * only reaches the constructor after every lookup succeeded.
   */
  @NonNull
  public final TextView currentTemperature;

  @NonNull
  public final TextView dailyWeatherButton;

  @NonNull
  public final LinearLayout divider;

  @NonNull
  public final TextView fineDust;

  @NonNull
  public final LinearLayout fineDustContainer;

  @NonNull
  public final LinearLayout fineDustIndicator;

  @NonNull
  public final TextView fineDustTitle;

  @NonNull
  public final LinearLayout fineDustWeatherDescriptionContainer;

  @NonNull
  public final TextView highLowTemperature;

  @NonNull
  public final TextView hourlyWeatherButton;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout locationContainer;

  @NonNull
  public final TextView moreButton;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final TextView rainingChance;

  @NonNull
  public final TextView rainingChanceTitle;

  @NonNull
  public final TextView weatherDescription;

  @NonNull
  public final TextView weatherDescriptionAlternative;

  /**
   * Typed as RecyclerView, so bind fails with a ClassCastException, not a NullPointerException, if
   * the view under this ID is of another type.
   */
  @NonNull
  public final RecyclerView weatherForecastList;

  @NonNull
  public final ImageView weatherIcon;

  /**
   * Private, so instances come only from bind; argument order follows the alphabetical order in
   * which bind looks the views up.
   */
  private BuzzWeatherFragmentZenvitecAndroidWeatherBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentTemperature, @NonNull TextView dailyWeatherButton,
      @NonNull LinearLayout divider, @NonNull TextView fineDust,
      @NonNull LinearLayout fineDustContainer, @NonNull LinearLayout fineDustIndicator,
      @NonNull TextView fineDustTitle, @NonNull LinearLayout fineDustWeatherDescriptionContainer,
      @NonNull TextView highLowTemperature, @NonNull TextView hourlyWeatherButton,
      @NonNull TextView location, @NonNull LinearLayout locationContainer,
      @NonNull TextView moreButton, @NonNull LinearLayout moreLayout,
      @NonNull TextView rainingChance, @NonNull TextView rainingChanceTitle,
      @NonNull TextView weatherDescription, @NonNull TextView weatherDescriptionAlternative,
      @NonNull RecyclerView weatherForecastList, @NonNull ImageView weatherIcon) {
    this.rootView = rootView;
    this.currentTemperature = currentTemperature;
    this.dailyWeatherButton = dailyWeatherButton;
    this.divider = divider;
    this.fineDust = fineDust;
    this.fineDustContainer = fineDustContainer;
    this.fineDustIndicator = fineDustIndicator;
    this.fineDustTitle = fineDustTitle;
    this.fineDustWeatherDescriptionContainer = fineDustWeatherDescriptionContainer;
    this.highLowTemperature = highLowTemperature;
    this.hourlyWeatherButton = hourlyWeatherButton;
    this.location = location;
    this.locationContainer = locationContainer;
    this.moreButton = moreButton;
    this.moreLayout = moreLayout;
    this.rainingChance = rainingChance;
    this.rainingChanceTitle = rainingChanceTitle;
    this.weatherDescription = weatherDescription;
    this.weatherDescriptionAlternative = weatherDescriptionAlternative;
    this.weatherForecastList = weatherForecastList;
    this.weatherIcon = weatherIcon;
  }

  /**
   * Returns the same root object on every call; it is the top of the inflated tree, the one to
   * place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static BuzzWeatherFragmentZenvitecAndroidWeatherBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzWeatherFragmentZenvitecAndroidWeatherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; passing the parent only lets it derive
    // layout params for the root, and the attach, if asked for, happens in the next step.
    View root = inflater.inflate(R.layout.buzz_weather_fragment_zenvitec_android_weather, parent, false);
    // Attaching with a null parent fails with a NullPointerException here, so true needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end in bind, so an inflated layout missing any required child throws
    // here.
    return bind(root);
  }

  @NonNull
  public static BuzzWeatherFragmentZenvitecAndroidWeatherBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits this labelled block, skipping the constructor call, with id left at the ID
    // whose lookup returned null.
    missingId: {
      id = R.id.currentTemperature;
      TextView currentTemperature = ViewBindings.findChildViewById(rootView, id);
      if (currentTemperature == null) {
        break missingId;
      }

      id = R.id.dailyWeatherButton;
      TextView dailyWeatherButton = ViewBindings.findChildViewById(rootView, id);
      if (dailyWeatherButton == null) {
        break missingId;
      }

      // divider is found as a LinearLayout, like the other LinearLayout lookups below; a view of
      // another type under one of these IDs makes the assignment throw ClassCastException.
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fineDust;
      TextView fineDust = ViewBindings.findChildViewById(rootView, id);
      if (fineDust == null) {
        break missingId;
      }

      id = R.id.fineDustContainer;
      LinearLayout fineDustContainer = ViewBindings.findChildViewById(rootView, id);
      if (fineDustContainer == null) {
        break missingId;
      }

      id = R.id.fineDustIndicator;
      LinearLayout fineDustIndicator = ViewBindings.findChildViewById(rootView, id);
      if (fineDustIndicator == null) {
        break missingId;
      }

      id = R.id.fineDustTitle;
      TextView fineDustTitle = ViewBindings.findChildViewById(rootView, id);
      if (fineDustTitle == null) {
        break missingId;
      }

      id = R.id.fineDustWeatherDescriptionContainer;
      LinearLayout fineDustWeatherDescriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (fineDustWeatherDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.highLowTemperature;
      TextView highLowTemperature = ViewBindings.findChildViewById(rootView, id);
      if (highLowTemperature == null) {
        break missingId;
      }

      id = R.id.hourlyWeatherButton;
      TextView hourlyWeatherButton = ViewBindings.findChildViewById(rootView, id);
      if (hourlyWeatherButton == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationContainer;
      LinearLayout locationContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationContainer == null) {
        break missingId;
      }

      id = R.id.moreButton;
      TextView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.moreLayout;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.rainingChance;
      TextView rainingChance = ViewBindings.findChildViewById(rootView, id);
      if (rainingChance == null) {
        break missingId;
      }

      id = R.id.rainingChanceTitle;
      TextView rainingChanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (rainingChanceTitle == null) {
        break missingId;
      }

      id = R.id.weatherDescription;
      TextView weatherDescription = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescription == null) {
        break missingId;
      }

      id = R.id.weatherDescriptionAlternative;
      TextView weatherDescriptionAlternative = ViewBindings.findChildViewById(rootView, id);
      if (weatherDescriptionAlternative == null) {
        break missingId;
      }

      id = R.id.weatherForecastList;
      RecyclerView weatherForecastList = ViewBindings.findChildViewById(rootView, id);
      if (weatherForecastList == null) {
        break missingId;
      }

      // Last lookup in the fixed order; if currentTemperature and weatherIcon were both absent,
      // only currentTemperature would be reported, since the first break ends the search.
      id = R.id.weatherIcon;
      ImageView weatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (weatherIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if bind is handed a root of any
      // other type, even when every child was found.
      return new BuzzWeatherFragmentZenvitecAndroidWeatherBinding((ConstraintLayout) rootView,
          currentTemperature, dailyWeatherButton, divider, fineDust, fineDustContainer,
          fineDustIndicator, fineDustTitle, fineDustWeatherDescriptionContainer, highLowTemperature,
          hourlyWeatherButton, location, locationContainer, moreButton, moreLayout, rainingChance,
          rainingChanceTitle, weatherDescription, weatherDescriptionAlternative,
          weatherForecastList, weatherIcon);
    }
    // Turns the failed numeric ID into its resource name, giving a readable name for the missing
    // view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returned, so callers get a failure instead of a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
