/*
 * Gives typed access to a ConstraintLayout layout that holds two included tiles, each wrapped in
 * its own child binding. Both inflate overloads load the layout and pass its root to bind. bind
 * looks up the mission pack view and then the roulette view, turns each into its child binding,
 * and returns the composite. If either view is absent, bind throws a NullPointerException whose
 * message carries that view's resource name.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The event zone with the mission pack and roulette tiles side by side, each exposed as its own binding.
 */
public final class ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZenvitecFeedBenefitHubEventZoneMissionPackBinding layoutEventZoneMissionPack;

  @NonNull
  public final ZenvitecFeedBenefitHubEventZoneRouletteBinding layoutEventZoneRoulette;

  /**
   * Only bind calls this, after both child bindings exist, so neither field is null.
   */
  private ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding(@NonNull ConstraintLayout rootView, @NonNull ZenvitecFeedBenefitHubEventZoneMissionPackBinding layoutEventZoneMissionPack, @NonNull ZenvitecFeedBenefitHubEventZoneRouletteBinding layoutEventZoneRoulette) {
    this.rootView = rootView;
    this.layoutEventZoneMissionPack = layoutEventZoneMissionPack;
    this.layoutEventZoneRoulette = layoutEventZoneRoulette;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false makes LayoutInflater return the layout's own root instead
   * of parent, while parent still supplies the layout params. The view is then added by hand, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_event_zone_mission_pack_roulette, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutEventZoneMissionPack;
      View layoutEventZoneMissionPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventZoneMissionPack == null) {
        break missingId;
      }
      // This child binding is built as soon as its view is found, before the roulette lookup runs.
      ZenvitecFeedBenefitHubEventZoneMissionPackBinding binding_layoutEventZoneMissionPack = ZenvitecFeedBenefitHubEventZoneMissionPackBinding.bind(layoutEventZoneMissionPack);

      id = R.id.layoutEventZoneRoulette;
      View layoutEventZoneRoulette = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventZoneRoulette == null) {
        break missingId;
      }
      // The roulette binding casts this view to ConstraintLayout, so that include must keep a
      // ConstraintLayout root.
      ZenvitecFeedBenefitHubEventZoneRouletteBinding binding_layoutEventZoneRoulette = ZenvitecFeedBenefitHubEventZoneRouletteBinding.bind(layoutEventZoneRoulette);

      return new ZenvitecFeedBenefitHubEventZoneMissionPackRouletteBinding((ConstraintLayout) rootView, binding_layoutEventZoneMissionPack, binding_layoutEventZoneRoulette);
    }
    // id still holds the lookup that failed. If both tiles are missing, the message names
    // layoutEventZoneMissionPack, the first one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
