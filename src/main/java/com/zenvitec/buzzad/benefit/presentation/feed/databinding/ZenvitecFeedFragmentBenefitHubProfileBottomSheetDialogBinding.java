/*
 * Wraps the profile sheet layout: a LinearLayout root with an EditText, two RadioButtons and two
 * Buttons. Both inflate overloads pass the new root to bind, which looks up the five views in a
 * fixed order, from birthYearEditText to closeButton. The first absent view stops the search and
 * ends in a NullPointerException carrying its resource name. When all five are found, they go with
 * the root into one binding whose fields are final.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Binds the profile bottom sheet: the birth year field, the gender choice, and its submit and close buttons.
 */
public final class ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final EditText birthYearEditText;

  public final RadioButton maleButton;

  public final RadioButton femaleButton;

  public final Button submitButton;

  public final Button closeButton;

  /**
   * Only bind calls this, after all five lookups succeed, so no view field is null.
   */
  private ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding(LinearLayout rootView, EditText birthYearEditText, RadioButton maleButton, RadioButton femaleButton, Button submitButton, Button closeButton) {
    this.rootView = rootView;
    this.birthYearEditText = birthYearEditText;
    this.maleButton = maleButton;
    this.femaleButton = femaleButton;
    this.submitButton = submitButton;
    this.closeButton = closeButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back rather than parent. addView follows,
    // so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_profile_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.birthYearEditText;
      EditText birthYearEditText = ViewBindings.findChildViewById(rootView, id);
      if (birthYearEditText == null) {
        break missingId;
      }

      id = R.id.maleButton;
      // Each lookup is cast to its field's type on assignment, so these IDs must belong to
      // RadioButtons.
      RadioButton maleButton = ViewBindings.findChildViewById(rootView, id);
      if (maleButton == null) {
        break missingId;
      }

      id = R.id.femaleButton;
      RadioButton femaleButton = ViewBindings.findChildViewById(rootView, id);
      if (femaleButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding((LinearLayout) rootView, birthYearEditText, maleButton, femaleButton, submitButton, closeButton);
    }
    // id keeps the failing ID. With submitButton and closeButton both missing, the message names
    // submitButton, which is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
