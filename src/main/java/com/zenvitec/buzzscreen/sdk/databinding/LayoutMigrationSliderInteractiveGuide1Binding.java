/*
 * Provides typed access to the first migration guide screen: a TextView, two ImageViews and a
 * FrameLayout root. inflate creates the layout detached and adds it to the parent only if asked.
 * bind then resolves each child by id and fails on the first one that is missing. The root is
 * exposed twice, through getRoot and through vGroupParent, and both are the same object.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutMigrationSliderInteractiveGuide1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView tutorialHand;

  @NonNull
  public final ImageView tutorialIndicatorBackground;

  /**
   * This is not a looked-up child; bind fills it by casting the root itself.
   */
  @NonNull
  public final FrameLayout vGroupParent;

  private LayoutMigrationSliderInteractiveGuide1Binding(@NonNull FrameLayout rootView,
      @NonNull TextView nextButton, @NonNull ImageView tutorialHand,
      @NonNull ImageView tutorialIndicatorBackground, @NonNull FrameLayout vGroupParent) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.tutorialHand = tutorialHand;
    this.tutorialIndicatorBackground = tutorialIndicatorBackground;
    this.vGroupParent = vGroupParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without a parent's layout params and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for parent,
    // while the add is done explicitly below. If attachToParent is true, parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_migration_slider_interactive_guide1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMigrationSliderInteractiveGuide1Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.nextButton;
      TextView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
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

      // The root must be a FrameLayout, or this cast throws a ClassCastException. The cast runs
      // only after every child id has been found, so a missing child is reported first.
      FrameLayout vGroupParent = (FrameLayout) rootView;

      return new LayoutMigrationSliderInteractiveGuide1Binding((FrameLayout) rootView, nextButton,
          tutorialHand, tutorialIndicatorBackground, vGroupParent);
    }
    // This point is reached only through a break. For example, with nextButton present but
    // tutorialHand absent, id holds tutorialHand's id, and that resource name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
