/*
 * Inflates or wraps the fragment_slider_interactive_guide view tree and exposes its parts as typed
 * fields: four nested guide bindings and the tutorialContent LinearLayout, with the root
 * LinearLayout returned by getRoot. Both inflate overloads end in bind, and bind is the only
 * caller of the private constructor. As a result, every instance holds all six references
 * non-null. bind looks the views up in a fixed order, stops at the first one that is absent, and
 * throws with that view's resource name.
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

public final class FragmentSliderInteractiveGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by handing the view found under R.id.interactiveGuide1 to
   * LayoutSliderInteractiveGuide1Binding.bind. The other three guide fields are filled the same
   * way, each from its own id.
   */
  @NonNull
  public final LayoutSliderInteractiveGuide1Binding interactiveGuide1;

  @NonNull
  public final LayoutSliderInteractiveGuide2Binding interactiveGuide2;

  @NonNull
  public final LayoutSliderInteractiveGuide3Binding interactiveGuide3;

  @NonNull
  public final LayoutSliderInteractiveGuide4Binding interactiveGuide4;

  @NonNull
  public final LinearLayout tutorialContent;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private FragmentSliderInteractiveGuideBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSliderInteractiveGuide1Binding interactiveGuide1,
      @NonNull LayoutSliderInteractiveGuide2Binding interactiveGuide2,
      @NonNull LayoutSliderInteractiveGuide3Binding interactiveGuide3,
      @NonNull LayoutSliderInteractiveGuide4Binding interactiveGuide4,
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
  public static FragmentSliderInteractiveGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the returned root is detached, and the caller must add it
    // to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSliderInteractiveGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can give the root layout
    // params suited to that parent. Attaching is done separately by addView. If attachToParent is
    // true, parent must be non-null, or addView dereferences null.
    View root = inflater.inflate(R.layout.fragment_slider_interactive_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSliderInteractiveGuideBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // The labeled block turns every failed lookup into one exit: break leaves with id still
    // holding the id that was not found, and control falls through to the throw. Example: if
    // guides 1 and 2 are found but interactiveGuide3 is absent, id is R.id.interactiveGuide3, the
    // later lookups never run, and the message names interactiveGuide3.
    missingId: {
      id = R.id.interactiveGuide1;
      View interactiveGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGuide1 == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so a failure inside it surfaces ahead of a
      // missing interactiveGuide2.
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
      LayoutSliderInteractiveGuide3Binding binding_interactiveGuide3 = LayoutSliderInteractiveGuide3Binding.bind(interactiveGuide3);

      id = R.id.interactiveGuide4;
      View interactiveGuide4 = ViewBindings.findChildViewById(rootView, id);
      if (interactiveGuide4 == null) {
        break missingId;
      }
      LayoutSliderInteractiveGuide4Binding binding_interactiveGuide4 = LayoutSliderInteractiveGuide4Binding.bind(interactiveGuide4);

      id = R.id.tutorialContent;
      LinearLayout tutorialContent = ViewBindings.findChildViewById(rootView, id);
      if (tutorialContent == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout. Any other root type fails
      // here with a ClassCastException instead of the missing-view exception.
      return new FragmentSliderInteractiveGuideBinding((LinearLayout) rootView, binding_interactiveGuide1,
          binding_interactiveGuide2, binding_interactiveGuide3, binding_interactiveGuide4,
          tutorialContent);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
