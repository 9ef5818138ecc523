/*
 * Binds the mission pack tile layout. The event zone uses it alone or includes it in the
 * three-tile zone, whose bind passes the included root here. bind looks up six views one at a
 * time, each straight into a typed local, and builds the object only when all six are found.
 * Otherwise it throws, naming the first missing id. inflate creates the layout and hands its root
 * to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzbenefit.ImageOrLottieView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Typed references to the mission pack tile views, alone in the event zone or included beside the
 * lucky box and roulette tiles.
 */
public final class ZenvitecFeedBenefitHubEventZoneMissionPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView eventZoneMissionPack;

  /**
   * Typed as AppCompatTextView, so the layout must hold that class, or a subclass of it, under
   * this id.
   */
  @NonNull
  public final AppCompatTextView eventZoneMissionPackAvailableCount;

  @NonNull
  public final CardView eventZoneMissionPackAvailableCountCard;

  @NonNull
  public final AppCompatTextView eventZoneMissionPackDescription;

  @NonNull
  public final ImageOrLottieView eventZoneMissionPackIcon;

  @NonNull
  public final ImageView missionPackRedDot;

  /**
   * Takes the six views in the order bind finds them; none is null by then.
   */
  private ZenvitecFeedBenefitHubEventZoneMissionPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView eventZoneMissionPack,
      @NonNull AppCompatTextView eventZoneMissionPackAvailableCount,
      @NonNull CardView eventZoneMissionPackAvailableCountCard,
      @NonNull AppCompatTextView eventZoneMissionPackDescription,
      @NonNull ImageOrLottieView eventZoneMissionPackIcon, @NonNull ImageView missionPackRedDot) {
    this.rootView = rootView;
    this.eventZoneMissionPack = eventZoneMissionPack;
    this.eventZoneMissionPackAvailableCount = eventZoneMissionPackAvailableCount;
    this.eventZoneMissionPackAvailableCountCard = eventZoneMissionPackAvailableCountCard;
    this.eventZoneMissionPackDescription = eventZoneMissionPackDescription;
    this.eventZoneMissionPackIcon = eventZoneMissionPackIcon;
    this.missionPackRedDot = missionPackRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneMissionPackBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneMissionPackBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params for the root. A true attachToParent with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_event_zone_mission_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneMissionPackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.eventZoneMissionPack;
      // The lookup's type comes from the local it is assigned to. A view of another class under
      // this id therefore fails here with ClassCastException, not with the missing-view message.
      CardView eventZoneMissionPack = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneMissionPack == null) {
        break missingId;
      }

      id = R.id.eventZoneMissionPackAvailableCount;
      AppCompatTextView eventZoneMissionPackAvailableCount = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneMissionPackAvailableCount == null) {
        break missingId;
      }

      id = R.id.eventZoneMissionPackAvailableCountCard;
      CardView eventZoneMissionPackAvailableCountCard = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneMissionPackAvailableCountCard == null) {
        break missingId;
      }

      id = R.id.eventZoneMissionPackDescription;
      AppCompatTextView eventZoneMissionPackDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneMissionPackDescription == null) {
        break missingId;
      }

      id = R.id.eventZoneMissionPackIcon;
      ImageOrLottieView eventZoneMissionPackIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneMissionPackIcon == null) {
        break missingId;
      }

      // Last lookup; passing it means every id resolved and the object can be built.
      id = R.id.missionPackRedDot;
      ImageView missionPackRedDot = ViewBindings.findChildViewById(rootView, id);
      if (missionPackRedDot == null) {
        break missingId;
      }

      return new ZenvitecFeedBenefitHubEventZoneMissionPackBinding((ConstraintLayout) rootView,
          eventZoneMissionPack, eventZoneMissionPackAvailableCount,
          eventZoneMissionPackAvailableCountCard, eventZoneMissionPackDescription, eventZoneMissionPackIcon,
          missionPackRedDot);
    }
    // id holds the lookup that returned null, e.g. R.id.eventZoneMissionPackIcon when only the
    // icon is absent, since each earlier id was found and then overwritten.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
