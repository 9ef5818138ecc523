/*
 * Wraps the activity_custom_landing layout, whose root is a RelativeLayout. The layout has no
 * child fields here, so binding only checks the root and casts it.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzscreen.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityCustomLandingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityCustomLandingBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. When parent is given, it only supplies layout params,
    // and the view is added by hand below when attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_custom_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomLandingBinding bind(@NonNull View rootView) {
    // Without this check a null root would be cast and stored without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityCustomLandingBinding((RelativeLayout) rootView);
  }
}
