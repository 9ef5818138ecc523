/*
 * Binds the layout_sliding layout, whose root is a SlidingLayout with no required children, to a
 * holder exposing that root. bind only checks for null and casts. Both inflate methods end in
 * bind.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.widget.v2.SlidingLayout;

public final class LayoutSlidingBinding implements ViewBinding {
  @NonNull
  private final SlidingLayout rootView;

  /**
   * Same object as rootView; the layout adds no other bound view.
   */
  @NonNull
  public final SlidingLayout sliding;

  private LayoutSlidingBinding(@NonNull SlidingLayout rootView, @NonNull SlidingLayout sliding) {
    this.rootView = rootView;
    this.sliding = sliding;
  }

  @Override
  @NonNull
  public SlidingLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the root itself. A null parent with attachToParent true makes
    // addView throw.
    View root = inflater.inflate(R.layout.layout_sliding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidingBinding bind(@NonNull View rootView) {
    // This check throws a NullPointerException naming rootView before the cast is tried. A root
    // that is not a SlidingLayout then fails the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SlidingLayout sliding = (SlidingLayout) rootView;

    return new LayoutSlidingBinding((SlidingLayout) rootView, sliding);
  }
}
