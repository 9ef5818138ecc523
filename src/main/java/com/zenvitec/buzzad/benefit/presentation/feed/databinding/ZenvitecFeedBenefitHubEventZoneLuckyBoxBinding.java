/*
 * Binds the lucky box tile layout: a card, a description text, an ImageOrLottieView icon and a red
 * dot image under a ConstraintLayout root. bind checks the four IDs in turn and returns a binding
 * only when all of them exist; the inflate methods create the tree first and pass its root to
 * bind. ZenvitecFeedBenefitHubEventZoneLuckyBoxMissionPackBinding reuses this bind for its
 * included lucky box, so changes to these IDs affect that class too.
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

public final class ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView eventZoneLuckyBox;

  /**
   * Typed as AppCompatTextView, so a view under this ID that is not that class or a subclass fails
   * the assignment with ClassCastException.
   */
  @NonNull
  public final AppCompatTextView eventZoneLuckyBoxDescription;

  @NonNull
  public final ImageOrLottieView eventZoneLuckyBoxIcon;

  @NonNull
  public final ImageView luckyBoxRedDot;

  private ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView eventZoneLuckyBox,
      @NonNull AppCompatTextView eventZoneLuckyBoxDescription,
      @NonNull ImageOrLottieView eventZoneLuckyBoxIcon, @NonNull ImageView luckyBoxRedDot) {
    this.rootView = rootView;
    this.eventZoneLuckyBox = eventZoneLuckyBox;
    this.eventZoneLuckyBoxDescription = eventZoneLuckyBoxDescription;
    this.eventZoneLuckyBoxIcon = eventZoneLuckyBoxIcon;
    this.luckyBoxRedDot = luckyBoxRedDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's own root, which bind needs;
    // attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_event_zone_lucky_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Each ID is checked in order with findChildViewById, which searches beneath rootView, so the
    // lucky box card must be a descendant of the root, not the root itself.
    missingId: {
      id = R.id.eventZoneLuckyBox;
      CardView eventZoneLuckyBox = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBox == null) {
        break missingId;
      }

      id = R.id.eventZoneLuckyBoxDescription;
      AppCompatTextView eventZoneLuckyBoxDescription = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBoxDescription == null) {
        break missingId;
      }

      id = R.id.eventZoneLuckyBoxIcon;
      ImageOrLottieView eventZoneLuckyBoxIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventZoneLuckyBoxIcon == null) {
        break missingId;
      }

      id = R.id.luckyBoxRedDot;
      ImageView luckyBoxRedDot = ViewBindings.findChildViewById(rootView, id);
      if (luckyBoxRedDot == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ZenvitecFeedBenefitHubEventZoneLuckyBoxBinding((ConstraintLayout) rootView,
          eventZoneLuckyBox, eventZoneLuckyBoxDescription, eventZoneLuckyBoxIcon, luckyBoxRedDot);
    }
    // id holds the first ID whose lookup returned null, and that ID is the one named in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
