/*
 * Binds the layout_slider_interactive_guide2 layout, which has no button, to final references for
 * two images and its FrameLayout root. bind checks the two required children in order. It either
 * builds the holder or throws naming the first absent child. Both inflate methods end by calling
 * bind on the newly inflated root.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutSliderInteractiveGuide2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView tutorialHand;

  @NonNull
  public final ImageView tutorialIndicatorBackground;

  /**
   * Holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final FrameLayout vGroupParent;

  private LayoutSliderInteractiveGuide2Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView tutorialHand, @NonNull ImageView tutorialIndicatorBackground,
      @NonNull FrameLayout vGroupParent) {
    this.rootView = rootView;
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
  public static LayoutSliderInteractiveGuide2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderInteractiveGuide2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself. addView below then attaches
    // it only when asked.
    View root = inflater.inflate(R.layout.layout_slider_interactive_guide2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderInteractiveGuide2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // For example, if tutorialHand exists but tutorialIndicatorBackground does not, the break
    // leaves id at R.id.tutorialIndicatorBackground.
    missingId: {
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

      FrameLayout vGroupParent = (FrameLayout) rootView;

      return new LayoutSliderInteractiveGuide2Binding((FrameLayout) rootView, tutorialHand,
          tutorialIndicatorBackground, vGroupParent);
    }
    // getResourceName turns the int id into a full name of the form package:id/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
