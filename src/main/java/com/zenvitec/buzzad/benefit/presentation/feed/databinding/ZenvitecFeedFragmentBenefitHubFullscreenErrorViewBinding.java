/*
 * Wraps a layout whose FrameLayout root is the only view it exposes. bind does no child lookups,
 * so it can fail only on a null or non-FrameLayout root.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The container that covers the hub with a full-screen error; the hub hands its binding to the error view helper.
 */
public final class ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back. When attachToParent is true, parent
    // must be non-null for the addView call.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_fullscreen_error_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding bind(@NonNull View rootView) {
    // This is checked despite @NonNull, so a null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of any other type throws ClassCastException here.
    return new ZenvitecFeedFragmentBenefitHubFullscreenErrorViewBinding((FrameLayout) rootView);
  }
}
