/*
 * Binds the event zone layout that includes all three tiles, binding each tile's root with its own
 * binding class. bind checks the tiles in the order lucky box, mission pack, roulette. That order
 * matches the constructor's arguments, though not the order in which the fields are declared.
 * inflate creates the layout and defers to bind, which throws naming the first tile it did not
 * find.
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
 * The event zone with all three tiles (lucky box, roulette, mission pack), each exposed as its own binding.
 */
public final class ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same binding class the two-tile zone uses for its lucky box tile.
   */
  @NonNull
  public final ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding layoutEventZoneLuckyBox;

  @NonNull
  public final ZenvitecFeedBenefitHubEventZoneMissionPackBinding layoutEventZoneMissionPack;

  @NonNull
  public final ZenvitecFeedBenefitHubEventZoneRouletteBinding layoutEventZoneRoulette;

  /**
   * Each tile binding arrives already complete, its inner views all found; the constructor only
   * stores them.
   */
  private ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding(@NonNull ConstraintLayout rootView, @NonNull ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding layoutEventZoneLuckyBox, @NonNull ZenvitecFeedBenefitHubEventZoneMissionPackBinding layoutEventZoneMissionPack, @NonNull ZenvitecFeedBenefitHubEventZoneRouletteBinding layoutEventZoneRoulette) {
    this.rootView = rootView;
    this.layoutEventZoneLuckyBox = layoutEventZoneLuckyBox;
    this.layoutEventZoneMissionPack = layoutEventZoneMissionPack;
    this.layoutEventZoneRoulette = layoutEventZoneRoulette;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_event_zone_lucky_box_roulette_mission_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.layoutEventZoneLuckyBox;
      View layoutEventZoneLuckyBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventZoneLuckyBox == null) {
        break missingId;
      }
      // A tile that lacks one of its own views throws from this nested bind, naming that inner id,
      // before the later tiles are looked for.
      ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding binding_layoutEventZoneLuckyBox = ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding.bind(layoutEventZoneLuckyBox);

      id = R.id.layoutEventZoneMissionPack;
      View layoutEventZoneMissionPack = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventZoneMissionPack == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneMissionPackBinding binding_layoutEventZoneMissionPack = ZenvitecFeedBenefitHubEventZoneMissionPackBinding.bind(layoutEventZoneMissionPack);

      // Roulette is looked up last; reaching here means both earlier tiles bound fully.
      id = R.id.layoutEventZoneRoulette;
      View layoutEventZoneRoulette = ViewBindings.findChildViewById(rootView, id);
      if (layoutEventZoneRoulette == null) {
        break missingId;
      }
      ZenvitecFeedBenefitHubEventZoneRouletteBinding binding_layoutEventZoneRoulette = ZenvitecFeedBenefitHubEventZoneRouletteBinding.bind(layoutEventZoneRoulette);

      return new ZenvitecFeedBenefitHubEventZoneLuckyBoxRouletteMissionPackBinding((ConstraintLayout) rootView, binding_layoutEventZoneLuckyBox, binding_layoutEventZoneMissionPack, binding_layoutEventZoneRoulette);
    }
    // The name comes from id, which at the break still holds the tile lookup that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
