/*
 * Wraps the indicator layout, whose root is a LinearLayout with no child views bound. inflate
 * builds the layout and bind simply wraps the given root.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzscreen.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFeedIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewFeedIndicatorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater so that the layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_feed_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedIndicatorBinding bind(@NonNull View rootView) {
    // With no child lookups, this explicit check is what rejects a null root. A root that is not a
    // LinearLayout fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFeedIndicatorBinding((LinearLayout) rootView);
  }
}
