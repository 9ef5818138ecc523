/*
 * Binds the layout_slider_interactive_guide3 layout to final references for a LinearLayout content
 * box, a text button, two images and its ConstraintLayout root. bind runs four child lookups in a
 * fixed order. Only when all of them succeed does it cast the root and build the holder; otherwise
 * it throws naming the first missing id. The two inflate methods differ only in whether a parent
 * supplies layout params and receives the root.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutSliderInteractiveGuide3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentBox;

  @NonNull
  public final TextView nextButton;

  @NonNull
  public final ImageView tutorialHand;

  @NonNull
  public final ImageView tutorialIndicatorBackground;

  /**
   * Same instance as rootView, exposed under a second public name.
   */
  @NonNull
  public final ConstraintLayout vGroupParent;

  private LayoutSliderInteractiveGuide3Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentBox, @NonNull TextView nextButton,
      @NonNull ImageView tutorialHand, @NonNull ImageView tutorialIndicatorBackground,
      @NonNull ConstraintLayout vGroupParent) {
    this.rootView = rootView;
    this.contentBox = contentBox;
    this.nextButton = nextButton;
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
  public static LayoutSliderInteractiveGuide3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderInteractiveGuide3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the root rather than the parent. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_slider_interactive_guide3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderInteractiveGuide3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so at any break id names the view just missed. With
    // contentBox and nextButton present but tutorialHand absent, the error reports tutorialHand.
    missingId: {
      id = R.id.contentBox;
      LinearLayout contentBox = ViewBindings.findChildViewById(rootView, id);
      if (contentBox == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout vGroupParent = (ConstraintLayout) rootView;

      return new LayoutSliderInteractiveGuide3Binding((ConstraintLayout) rootView, contentBox,
          nextButton, tutorialHand, tutorialIndicatorBackground, vGroupParent);
    }
    // The message gives the resource name, in package:id/entry form, not the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
