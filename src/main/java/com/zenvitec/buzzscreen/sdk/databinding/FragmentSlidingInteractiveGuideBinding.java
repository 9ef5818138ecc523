/*
 * Inflates or wraps the fragment_sliding_interactive_guide view tree and exposes five typed
 * children under a LinearLayout root. Guides 1 and 2 reuse the
 * LayoutSliderInteractiveGuide1Binding and LayoutSliderInteractiveGuide2Binding types, while
 * guides 3 and 4 use the LayoutSlidingInteractiveGuide3Binding and
 * LayoutSlidingInteractiveGuide4Binding types. Every path to an instance goes through bind, which
 * either fills all fields or throws a NullPointerException naming the first id it could not find.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class FragmentSlidingInteractiveGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutSliderInteractiveGuide1Binding interactiveGuide1;

  @NonNull
  public final LayoutSliderInteractiveGuide2Binding interactiveGuide2;

  /**
   * Unlike the first two guides, this field and interactiveGuide4 hold LayoutSliding bindings.
   * Swapping one for a LayoutSlider type would need matching changes in bind and the constructor.
   */
  @NonNull
  public final LayoutSlidingInteractiveGuide3Binding interactiveGuide3;

  @NonNull
  public final LayoutSlidingInteractiveGuide4Binding interactiveGuide4;

  @NonNull
  public final LinearLayout tutorialContent;

  /**
   * Private, so only bind constructs instances, and it does so once all five children are known to
   * exist.
   */
  private FragmentSlidingInteractiveGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSliderInteractiveGuide1Binding interactiveGuide1,
      @NonNull LayoutSliderInteractiveGuide2Binding interactiveGuide2,
      @NonNull LayoutSlidingInteractiveGuide3Binding interactiveGuide3,
      @NonNull LayoutSlidingInteractiveGuide4Binding interactiveGuide4,
      @NonNull LinearLayout tutorialContent) {
    this.rootView = rootView;
    this.interactiveGuide1 = interactiveGuide1;
    this.interactiveGuide2 = interactiveGuide2;
    this.interactiveGuide3 = interactiveGuide3;
    this.interactiveGuide4 = interactiveGuide4;
    this.tutorialContent = tutorialContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSlidingInteractiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the new root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSlidingInteractiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params, since attach is false there.
    // addView then attaches when asked, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_sliding_interactive_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSlidingInteractiveGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The id variable outlives the block so that the code after it knows which lookup broke out.
    // Example: if all four guides exist but tutorialContent does not, the break fires with id
    // equal to R.id.tutorialContent, and the exception message names it.
    missingId: {
      id = R.id.interactiveGuide1;
      View interactiveGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGuide1 == null) {
        break missingId;
      }
      LayoutSliderInteractiveGuide1Binding binding_interactiveGuide1 = LayoutSliderInteractiveGuide1Binding.bind(interactiveGuide1);

      id = R.id.interactiveGuide2;
      View interactiveGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGuide2 == null) {
        break missingId;
      }
      LayoutSliderInteractiveGuide2Binding binding_interactiveGuide2 = LayoutSliderInteractiveGuide2Binding.bind(interactiveGuide2);

      id = R.id.interactiveGuide3;
      View interactiveGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGuide3 == null) {
        break missingId;
      }
      // This and the next nested bind receive the found child view. Any exception they raise
      // propagates before the remaining lookups run.
      LayoutSlidingInteractiveGuide3Binding binding_interactiveGuide3 = LayoutSlidingInteractiveGuide3Binding.bind(interactiveGuide3);

      id = R.id.interactiveGuide4;
      View interactiveGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGuide4 == null) {
        break missingId;
      }
      LayoutSlidingInteractiveGuide4Binding binding_interactiveGuide4 = LayoutSlidingInteractiveGuide4Binding.bind(interactiveGuide4);

      id = R.id.tutorialContent;
      LinearLayout tutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContent == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different top-level view type fails with a
      // ClassCastException here.
      return new FragmentSlidingInteractiveGuideBinding((LinearLayout) rootView,
          binding_interactiveGuide1, binding_interactiveGuide2, binding_interactiveGuide3,
          binding_interactiveGuide4, tutorialContent);
    }
    // This line runs only on a break, and by then id is set to the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
