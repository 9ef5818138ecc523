/*
 * Binds the layout_slider_interactive_guide4 layout to final references for its content box, text
 * button, two images and ConstraintLayout root. It requires the same child ids and types as
 * guide3. Inflation goes through bind, which either returns a holder with every field non-null or
 * throws. The private constructor runs only after all lookups pass, so no partly filled holder is
 * built.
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

public final class LayoutSliderInteractiveGuide4Binding implements ViewBinding {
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
   * Points to the root itself; this field and rootView hold one object.
   */
  @NonNull
  public final ConstraintLayout vGroupParent;

  private LayoutSliderInteractiveGuide4Binding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSliderInteractiveGuide4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form: no parent, so there are no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSliderInteractiveGuide4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root params from the parent while
    // returning the root itself. The explicit addView then attaches it, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_slider_interactive_guide4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSliderInteractiveGuide4Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups go contentBox, nextButton, tutorialHand, then tutorialIndicatorBackground. If the
    // first two are both missing, only contentBox is reported, because the first break ends the
    // search.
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

      // A root of another type fails this cast with ClassCastException, after the lookups have
      // passed.
      ConstraintLayout vGroupParent = (ConstraintLayout) rootView;

      return new LayoutSliderInteractiveGuide4Binding((ConstraintLayout) rootView, contentBox,
          nextButton, tutorialHand, tutorialIndicatorBackground, vGroupParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
