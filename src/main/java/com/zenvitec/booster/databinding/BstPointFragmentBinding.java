/*
 * Binds the point view's layout. Either inflate overload reads it and hands the root to bind,
 * which finds the inner point row, the amount and unit texts, the history arrow and the
 * description by id. They sit in final fields beside the LinearLayout root that getRoot returns.
 * bind creates the binding only after all five are found.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The point view's layout: the amount, its unit, the history arrow and the description. */
public final class BstPointFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is distinct from rootView even though both are LinearLayouts: it is the child found under
   * the pointLayout id, not the root.
   */
  @NonNull
  public final LinearLayout pointLayout;

  @NonNull
  public final TextView pointAmountTextView;

  @NonNull
  public final TextView pointUnitTextView;

  @NonNull
  public final ImageView goToHistoryImageView;

  @NonNull
  public final TextView descriptionTextView;

  private BstPointFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout pointLayout, @NonNull TextView pointAmountTextView, @NonNull TextView pointUnitTextView, @NonNull ImageView goToHistoryImageView, @NonNull TextView descriptionTextView) {
    this.rootView = rootView;
    this.pointLayout = pointLayout;
    this.pointAmountTextView = pointAmountTextView;
    this.pointUnitTextView = pointUnitTextView;
    this.goToHistoryImageView = goToHistoryImageView;
    this.descriptionTextView = descriptionTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstPointFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation uses parent only for layout params, and the root is attached by hand afterwards,
    // so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.bst_point_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstPointFragmentBinding bind(@NonNull View rootView) {
    // Views are checked in field order: the first missing view throws NullPointerException naming
    // its full resource name, and no binding is built.
    LinearLayout pointLayout = ViewBindings.findChildViewById(rootView, R.id.pointLayout);
    if (pointLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointLayout));
    }
    TextView pointAmountTextView = ViewBindings.findChildViewById(rootView, R.id.pointAmountTextView);
    if (pointAmountTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointAmountTextView));
    }
    TextView pointUnitTextView = ViewBindings.findChildViewById(rootView, R.id.pointUnitTextView);
    if (pointUnitTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointUnitTextView));
    }
    ImageView goToHistoryImageView = ViewBindings.findChildViewById(rootView, R.id.goToHistoryImageView);
    if (goToHistoryImageView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.goToHistoryImageView));
    }
    TextView descriptionTextView = ViewBindings.findChildViewById(rootView, R.id.descriptionTextView);
    if (descriptionTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.descriptionTextView));
    }
    // A root other than LinearLayout makes this cast throw ClassCastException.
    return new BstPointFragmentBinding((LinearLayout) rootView, pointLayout, pointAmountTextView, pointUnitTextView, goToHistoryImageView, descriptionTextView);
  }
}
