/*
 * Binds the second slider layout, whose root is a RelativeLayout holding one
 * SliderLeftIndicatorView. inflate builds the layout without attaching it, optionally adds it to
 * the parent, then calls bind. bind looks up the indicator by id and throws naming that id if it
 * is absent.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.widget.v2.SliderLeftIndicatorView;

public final class ViewSliderV2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SliderLeftIndicatorView lockSliderLeft;

  private ViewSliderV2Binding(@NonNull RelativeLayout rootView,
      @NonNull SliderLeftIndicatorView lockSliderLeft) {
    this.rootView = rootView;
    this.lockSliderLeft = lockSliderLeft;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSliderV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSliderV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the parent supply layout parameters while the
    // returned view stays the inflated root, so bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.view_slider_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSliderV2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id.
    int id;
    missingId: {
      id = R.id.lockSliderLeft;
      SliderLeftIndicatorView lockSliderLeft = ViewBindings.findChildViewById(rootView, id);
      if (lockSliderLeft == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout; any other view type throws
      // ClassCastException here.
      return new ViewSliderV2Binding((RelativeLayout) rootView, lockSliderLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
