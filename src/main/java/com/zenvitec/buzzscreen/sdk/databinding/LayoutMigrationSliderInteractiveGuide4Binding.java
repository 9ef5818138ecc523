/*
 * Gives typed access to the fourth migration guide screen: a ConstraintLayout root with ten
 * required children. These are a CardView, a ProgressBar, two Space views, four TextViews and two
 * ImageViews. inflate builds the layout without attaching it, adds it to parent only when asked,
 * and passes the root to bind. bind checks the ten ids in a fixed order and throws for the first
 * missing one. Otherwise it stores each child together with the root, which it also exposes as
 * vGroupParent.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutMigrationSliderInteractiveGuide4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView landingImageView;

  @NonNull
  public final TextView nextButton;

  /**
   * This field is typed as the AndroidX CardView. If the view under this id is of another type,
   * bind throws a ClassCastException.
   */
  @NonNull
  public final CardView popup;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final Space spacer;

  @NonNull
  public final Space spacerHand;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView tutorialHand;

  @NonNull
  public final ConstraintLayout vGroupParent;

  /**
   * The constructor is private; every argument arrives already checked for presence by bind.
   */
  private LayoutMigrationSliderInteractiveGuide4Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView closeButton, @NonNull TextView description,
      @NonNull ImageView landingImageView, @NonNull TextView nextButton, @NonNull CardView popup,
      @NonNull ProgressBar progress, @NonNull Space spacer, @NonNull Space spacerHand,
      @NonNull TextView subtitle, @NonNull ImageView tutorialHand,
      @NonNull ConstraintLayout vGroupParent) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.description = description;
    this.landingImageView = landingImageView;
    this.nextButton = nextButton;
    this.popup = popup;
    this.progress = progress;
    this.spacer = spacer;
    this.spacerHand = spacerHand;
    this.subtitle = subtitle;
    this.tutorialHand = tutorialHand;
    this.vGroupParent = vGroupParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide4Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This delegates with a null parent and attachToParent false, giving a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs layout params. When attachToParent is true, parent must be
    // non-null, because addView is then called on it explicitly.
    View root = inflater.inflate(R.layout.layout_migration_slider_interactive_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide4Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The ten lookups run in declaration order. id is updated before each one, so a break leaves
    // it identifying exactly the child that was not found.
    missingId: {
      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.landingImageView;
      ImageView landingImageView = ViewBindings.findChildViewById(rootView, id);
      if (landingImageView == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.popup;
      CardView popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.spacerHand;
      Space spacerHand = ViewBindings.findChildViewById(rootView, id);
      if (spacerHand == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.tutorialHand;
      ImageView tutorialHand = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHand == null) {
        break missingId;
      }

      // The root is assumed to be a ConstraintLayout. The cast runs only after all ten children
      // exist, so missing children are reported before any type mismatch of the root.
      ConstraintLayout vGroupParent = (ConstraintLayout) rootView;

      return new LayoutMigrationSliderInteractiveGuide4Binding((ConstraintLayout) rootView,
          closeButton, description, landingImageView, nextButton, popup, progress, spacer,
          spacerHand, subtitle, tutorialHand, vGroupParent);
    }
    // For example, popup is checked fifth and subtitle ninth. If both are missing, the break at
    // popup skips the rest, so only popup's resource name, in package:type/entry form, appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
