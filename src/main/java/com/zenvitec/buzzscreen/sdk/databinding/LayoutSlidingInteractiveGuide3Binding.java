/*
 * Binds the layout_sliding_interactive_guide3 layout to final references for its text button, one
 * image and its FrameLayout root. bind looks up the two required children in order and returns the
 * holder only when both exist. Otherwise it throws with the first missing id. Both inflate methods
 * hand the new root to bind.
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

public final class LayoutSlidingInteractiveGuide3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView tutorialHand;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final FrameLayout vGroupParent;

  private LayoutSlidingInteractiveGuide3Binding(@NonNull FrameLayout rootView,
      @NonNull TextView nextButton, @NonNull ImageView tutorialHand,
      @NonNull FrameLayout vGroupParent) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.tutorialHand = tutorialHand;
    this.vGroupParent = vGroupParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSlidingInteractiveGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSlidingInteractiveGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the root. addView attaches it only on request, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.layout_sliding_interactive_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSlidingInteractiveGuide3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If nextButton is missing, the search stops at once, id stays R.id.nextButton, and
    // tutorialHand is never looked up.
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

      // The cast runs after both lookups, so a root that is not a FrameLayout throws
      // ClassCastException rather than the missing-view error.
      FrameLayout vGroupParent = (FrameLayout) rootView;

      return new LayoutSlidingInteractiveGuide3Binding((FrameLayout) rootView, nextButton,
          tutorialHand, vGroupParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
