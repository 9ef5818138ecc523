/*
 * Gives typed access to the third migration guide screen, which has the same set of views as the
 * second. That is a ConstraintLayout root and seven id-bound children: an AnimatedVectorLoopView,
 * a LinearLayout, a Space, a TextView and three ImageViews. Callers either inflate, which builds
 * the layout unattached and optionally adds it to a parent before binding, or call bind on a view
 * they already hold. bind either yields a binding with every field set or throws, naming the first
 * id it could not find.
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

public final class LayoutMigrationSliderInteractiveGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * This is the same object as rootView, exposed as a public field in addition to getRoot.
   */
  @NonNull
  public final ConstraintLayout vGroupParent;

  private LayoutMigrationSliderInteractiveGuide3Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutMigrationSliderInteractiveGuide3Binding inflate(
      @NonNull LayoutInflater inflater) {
    // This convenience overload is equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the inflater uses it for the root's layout params without attaching.
    // If attachToParent is true with a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_migration_slider_interactive_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Breaking out of this block is the only way to reach the throw below. A complete set of
    // children returns from inside the block.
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

      // The root's type is assumed, not searched for. A root other than a ConstraintLayout fails
      // with a ClassCastException, but only after all seven children have been found.
      ConstraintLayout vGroupParent = (ConstraintLayout) rootView;

      return new LayoutMigrationSliderInteractiveGuide3Binding((ConstraintLayout) rootView,
          animatedView, contentBox, marginSpace, nextButton, pointsImageView, tutorialHand,
          tutorialIndicatorBackground, vGroupParent);
    }
    // For example, if animatedView is missing, the first lookup breaks at once. id still holds
    // R.id.animatedView, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
