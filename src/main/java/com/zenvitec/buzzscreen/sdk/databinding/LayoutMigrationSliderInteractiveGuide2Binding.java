/*
 * Provides typed access to the second migration guide screen. Its ConstraintLayout root holds
 * seven required children: an AnimatedVectorLoopView, a LinearLayout, a Space, a TextView and
 * three ImageViews. The no-parent inflate delegates to the three-argument form, which inflates
 * without attaching, adds the root to parent only if asked, then hands it to bind. bind resolves
 * the children in a fixed order, stops at the first absent one, and only then casts the root. On
 * success the root is stored both as rootView and as vGroupParent.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.AnimatedVectorLoopView;
import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutMigrationSliderInteractiveGuide2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field type is AnimatedVectorLoopView. The view found under this id must be of that type,
   * or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AnimatedVectorLoopView animatedView;

  @NonNull
  public final LinearLayout contentBox;

  @NonNull
  public final Space marginSpace;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView pointsImageView;

  @NonNull
  public final ImageView tutorialHand;

  @NonNull
  public final ImageView tutorialIndicatorBackground;

  @NonNull
  public final ConstraintLayout vGroupParent;

  /**
   * The constructor is private, so only bind creates instances, after each argument has been found
   * or cast.
   */
  private LayoutMigrationSliderInteractiveGuide2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnimatedVectorLoopView animatedView, @NonNull LinearLayout contentBox,
      @NonNull Space marginSpace, @NonNull TextView nextButton,
      @NonNull ImageView pointsImageView, @NonNull ImageView tutorialHand,
      @NonNull ImageView tutorialIndicatorBackground, @NonNull ConstraintLayout vGroupParent) {
    this.rootView = rootView;
    this.animatedView = animatedView;
    this.contentBox = contentBox;
    this.marginSpace = marginSpace;
    this.nextButton = nextButton;
    this.pointsImageView = pointsImageView;
    this.tutorialHand = tutorialHand;
    this.tutorialIndicatorBackground = tutorialIndicatorBackground;
    this.vGroupParent = vGroupParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide2Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This behaves the same as the three-argument form with no parent and no attach, so the
    // returned root stands alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given; here parent
    // only supplies layout params. Parent must be non-null when attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.layout_migration_slider_interactive_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide2Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The seven lookups run in the order below. id is overwritten before each one, so a break
    // leaves it naming the child that failed.
    missingId: {
      id = R.id.animatedView;
      AnimatedVectorLoopView animatedView = ViewBindings.findChildViewById(rootView, id);
      if (animatedView == null) {
        break missingId;
      }

      id = R.id.contentBox;
      LinearLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

      id = R.id.marginSpace;
      Space marginSpace = ViewBindings.findChildViewById(rootView, id);
      if (marginSpace == null) {
        break missingId;
      }

      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.pointsImageView;
      ImageView pointsImageView = ViewBindings.findChildViewById(rootView, id);
      if (pointsImageView == null) {
        break missingId;
      }

      id = R.id.tutorialHand;
      ImageView tutorialHand = ViewBindings.findChildViewById(rootView, id);
      if (tutorialHand == null) {
        break missingId;
      }

      id = R.id.tutorialIndicatorBackground;
      ImageView tutorialIndicatorBackground = ViewBindings.findChildViewById(rootView, id);
      if (tutorialIndicatorBackground == null) {
        break missingId;
      }

      // The cast happens only once every child is present. A root that is not a ConstraintLayout
      // throws a ClassCastException here.
      ConstraintLayout vGroupParent = (ConstraintLayout) rootView;

      return new LayoutMigrationSliderInteractiveGuide2Binding((ConstraintLayout) rootView,
          animatedView, contentBox, marginSpace, nextButton, pointsImageView, tutorialHand,
          tutorialIndicatorBackground, vGroupParent);
    }
    // For example, if contentBox and nextButton are both absent, only contentBox is reported. It
    // is checked second, and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
