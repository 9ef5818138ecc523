/*
 * Binds the layout_exo_buzz_controller_view view tree: ten required child views under a
 * RelativeLayout root. They include description and time-left text, a reward progress bar, go-to
 * and replay containers, a play-end layout, an incentive check image, and the exo_pause and
 * exo_play image buttons. The two inflate overloads create the tree and hand it to bind, which can
 * also wrap a tree inflated elsewhere and is the only caller of the private constructor. The
 * lookups run in field order, and the first missing view aborts the binding with a
 * NullPointerException naming its id, so no partly filled instance exists.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutExoBuzzControllerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bsExoControllerDescriptionText;

  @NonNull
  public final LinearLayout bsExoControllerGotoButton;

  @NonNull
  public final ImageView bsExoControllerIncentiveCheck;

  @NonNull
  public final LinearLayout bsExoControllerPlayEndLayout;

  /**
   * Typed as RelativeLayout. The generic lookup in bind casts to that type, so a layout that puts
   * this id on another view class fails with a ClassCastException at that lookup, not with the
   * missing-view message.
   */
  @NonNull
  public final RelativeLayout bsExoControllerPlaycontrolButtonLayout;

  @NonNull
  public final LinearLayout bsExoControllerReplayButton;

  @NonNull
  public final ProgressBar bsExoControllerRewardProgressbar;

  @NonNull
  public final TextView bsExoControllerTimeLeftForRewardText;

  /**
   * exoPause and exoPlay are bound from R.id.exo_pause and R.id.exo_play. Their field names are
   * the underscore ids in camel case, while the bs-prefixed fields match their ids unchanged.
   */
  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  /**
   * Private, so instances come only from bind after all ten lookups have succeeded.
   */
  private LayoutExoBuzzControllerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bsExoControllerDescriptionText,
      @NonNull LinearLayout bsExoControllerGotoButton,
      @NonNull ImageView bsExoControllerIncentiveCheck,
      @NonNull LinearLayout bsExoControllerPlayEndLayout,
      @NonNull RelativeLayout bsExoControllerPlaycontrolButtonLayout,
      @NonNull LinearLayout bsExoControllerReplayButton,
      @NonNull ProgressBar bsExoControllerRewardProgressbar,
      @NonNull TextView bsExoControllerTimeLeftForRewardText, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay) {
    this.rootView = rootView;
    this.bsExoControllerDescriptionText = bsExoControllerDescriptionText;
    this.bsExoControllerGotoButton = bsExoControllerGotoButton;
    this.bsExoControllerIncentiveCheck = bsExoControllerIncentiveCheck;
    this.bsExoControllerPlayEndLayout = bsExoControllerPlayEndLayout;
    this.bsExoControllerPlaycontrolButtonLayout = bsExoControllerPlaycontrolButtonLayout;
    this.bsExoControllerReplayButton = bsExoControllerReplayButton;
    this.bsExoControllerRewardProgressbar = bsExoControllerRewardProgressbar;
    this.bsExoControllerTimeLeftForRewardText = bsExoControllerTimeLeftForRewardText;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoBuzzControllerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller gets a detached root to add wherever it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExoBuzzControllerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can produce fitting layout params. The explicit
    // addView below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_exo_buzz_controller_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExoBuzzControllerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Each lookup first stores its id, then breaks out on null, so the code after the block always
    // reports the one that failed. Example: if the first seven views exist but
    // bsExoControllerTimeLeftForRewardText is absent, id holds that id at the break, exo_pause and
    // exo_play are never searched, and the message names that eighth id.
    missingId: {
      id = R.id.bsExoControllerDescriptionText;
      TextView bsExoControllerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerDescriptionText == null) {
        break missingId;
      }

      id = R.id.bsExoControllerGotoButton;
      LinearLayout bsExoControllerGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerGotoButton == null) {
        break missingId;
      }

      id = R.id.bsExoControllerIncentiveCheck;
      ImageView bsExoControllerIncentiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerIncentiveCheck == null) {
        break missingId;
      }

      id = R.id.bsExoControllerPlayEndLayout;
      LinearLayout bsExoControllerPlayEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerPlayEndLayout == null) {
        break missingId;
      }

      id = R.id.bsExoControllerPlaycontrolButtonLayout;
      RelativeLayout bsExoControllerPlaycontrolButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerPlaycontrolButtonLayout == null) {
        break missingId;
      }

      id = R.id.bsExoControllerReplayButton;
      LinearLayout bsExoControllerReplayButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerReplayButton == null) {
        break missingId;
      }

      id = R.id.bsExoControllerRewardProgressbar;
      ProgressBar bsExoControllerRewardProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerRewardProgressbar == null) {
        break missingId;
      }

      id = R.id.bsExoControllerTimeLeftForRewardText;
      TextView bsExoControllerTimeLeftForRewardText = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerTimeLeftForRewardText == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout top view. Any other type throws a
      // ClassCastException here even when all ten children were found.
      return new LayoutExoBuzzControllerViewBinding((RelativeLayout) rootView,
          bsExoControllerDescriptionText, bsExoControllerGotoButton,
          bsExoControllerIncentiveCheck, bsExoControllerPlayEndLayout,
          bsExoControllerPlaycontrolButtonLayout, bsExoControllerReplayButton,
          bsExoControllerRewardProgressbar, bsExoControllerTimeLeftForRewardText, exoPause, exoPlay);
    }
    // Reached only through a break, so id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
