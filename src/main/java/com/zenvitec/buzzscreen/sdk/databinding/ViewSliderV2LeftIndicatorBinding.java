/*
 * Binds the left indicator layout of the second slider: a RelativeLayout root with a main icon, a
 * sub icon and a text. The one-argument inflate delegates with no parent and no attach. The
 * three-argument form inflates detached, adds the root to the parent only when asked, and passes
 * the new root to bind, which looks the three children up in order and throws with the first
 * missing id.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class ViewSliderV2LeftIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sliderLeftIconMain;

  @NonNull
  public final ImageView sliderLeftIconSub;

  @NonNull
  public final TextView sliderLeftText;

  private ViewSliderV2LeftIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sliderLeftIconMain, @NonNull ImageView sliderLeftIconSub,
      @NonNull TextView sliderLeftText) {
    this.rootView = rootView;
    this.sliderLeftIconMain = sliderLeftIconMain;
    this.sliderLeftIconSub = sliderLeftIconSub;
    this.sliderLeftText = sliderLeftText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderV2LeftIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout parameters from a parent and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliderV2LeftIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_slider_v2_left_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderV2LeftIndicatorBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    // id is assigned before every lookup, so when, say, sliderLeftIconSub is missing, the break
    // leaves id equal to R.id.sliderLeftIconSub and sliderLeftText is never searched.
    missingId: {
      id = R.id.sliderLeftIconMain;
      ImageView sliderLeftIconMain = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftIconMain == null) {
        break missingId;
      }

      id = R.id.sliderLeftIconSub;
      ImageView sliderLeftIconSub = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftIconSub == null) {
        break missingId;
      }

      id = R.id.sliderLeftText;
      TextView sliderLeftText = ViewBindings.findChildViewById(rootView, id);
      if (sliderLeftText == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ViewSliderV2LeftIndicatorBinding((RelativeLayout) rootView, sliderLeftIconMain,
          sliderLeftIconSub, sliderLeftText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
