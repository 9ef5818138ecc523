/*
 * Holds typed references to the six views of the slider layout: an icon, a text and a container on
 * each side. The static inflate adds the layout into a given parent and hands that parent to bind.
 * bind looks up each child by id in a fixed order, then either builds the binding from all six or
 * throws naming the first id it could not find.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.widget.SliderIcon;

public final class ViewSliderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SliderIcon sliderLeftIcon;

  @NonNull
  public final LinearLayout sliderLeftLayout;

  @NonNull
  public final TextView sliderLeftText;

  @NonNull
  public final SliderIcon sliderRightIcon;

  @NonNull
  public final LinearLayout sliderRightLayout;

  @NonNull
  public final TextView sliderRightText;

  private ViewSliderBinding(@NonNull View rootView, @NonNull SliderIcon sliderLeftIcon,
      @NonNull LinearLayout sliderLeftLayout, @NonNull TextView sliderLeftText,
      @NonNull SliderIcon sliderRightIcon, @NonNull LinearLayout sliderRightLayout,
      @NonNull TextView sliderRightText) {
    this.rootView = rootView;
    this.sliderLeftIcon = sliderLeftIcon;
    this.sliderLeftLayout = sliderLeftLayout;
    this.sliderLeftText = sliderLeftText;
    this.sliderRightIcon = sliderRightIcon;
    this.sliderRightLayout = sliderRightLayout;
    this.sliderRightText = sliderRightText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it and it becomes the
    // root; a null parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_slider, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSliderBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; for
    // example, if sliderLeftIcon is found but sliderLeftLayout is not, id is R.id.sliderLeftLayout
    // and the right-side lookups never run.
    missingId: {
      id = R.id.sliderLeftIcon;
      SliderIcon sliderLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftIcon == null) {
        break missingId;
      }

      id = R.id.sliderLeftLayout;
      LinearLayout sliderLeftLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftLayout == null) {
        break missingId;
      }

      id = R.id.sliderLeftText;
      TextView sliderLeftText = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftText == null) {
        break missingId;
      }

      id = R.id.sliderRightIcon;
      SliderIcon sliderRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightIcon == null) {
        break missingId;
      }

      id = R.id.sliderRightLayout;
      LinearLayout sliderRightLayout = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightLayout == null) {
        break missingId;
      }

      id = R.id.sliderRightText;
      TextView sliderRightText = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightText == null) {
        break missingId;
      }

      return new ViewSliderBinding(rootView, sliderLeftIcon, sliderLeftLayout, sliderLeftText,
          sliderRightIcon, sliderRightLayout, sliderRightText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
