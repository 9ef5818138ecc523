/*
 * Wraps a layout whose root ConstraintLayout is the only view it exposes, so bind makes no child
 * lookups: it checks the root for null and casts it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The roulette tile of the event zone; the hub reaches only its root (visibility and click).
 */
public final class ZenvitecFeedBenefitHubEventZoneRouletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ZenvitecFeedBenefitHubEventZoneRouletteBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false during inflation so the layout's own root comes back. The view is then
    // added to parent by hand, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_event_zone_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneRouletteBinding bind(@NonNull View rootView) {
    // This is checked despite @NonNull, so a null argument fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ZenvitecFeedBenefitHubEventZoneRouletteBinding((ConstraintLayout) rootView);
  }
}
