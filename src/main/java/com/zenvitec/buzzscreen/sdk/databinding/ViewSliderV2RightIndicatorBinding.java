/*
 * Binds the right indicator layout of the second slider, a LinearLayout root with a main icon, a
 * sub icon and a text. Inflation always happens detached from the parent, and the root is added to
 * the parent only when attachToParent is true. bind then resolves the three children by id in
 * order, building the binding or throwing with the resource name of the first one it cannot find.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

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

import com.zenvitec.buzzscreen.sdk.R;

public final class ViewSliderV2RightIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sliderRightIconMain;

  @NonNull
  public final ImageView sliderRightIconSub;

  @NonNull
  public final TextView sliderRightText;

  private ViewSliderV2RightIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sliderRightIconMain, @NonNull ImageView sliderRightIconSub,
      @NonNull TextView sliderRightText) {
    this.rootView = rootView;
    this.sliderRightIconMain = sliderRightIconMain;
    this.sliderRightIconSub = sliderRightIconSub;
    this.sliderRightText = sliderRightText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderV2RightIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliderV2RightIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated; attaching is
    // done separately below so the inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_slider_v2_right_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderV2RightIndicatorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // A failed lookup breaks out of this block with id still set to that view's id, skipping the
    // later lookups and the constructor.
    missingId: {
      id = R.id.sliderRightIconMain;
      ImageView sliderRightIconMain = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightIconMain == null) {
        break missingId;
      }

      id = R.id.sliderRightIconSub;
      ImageView sliderRightIconSub = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightIconSub == null) {
        break missingId;
      }

      id = R.id.sliderRightText;
      TextView sliderRightText = ViewBindings.findChildViewById(rootView, id);
      if (sliderRightText == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new ViewSliderV2RightIndicatorBinding((LinearLayout) rootView, sliderRightIconMain,
          sliderRightIconSub, sliderRightText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
