/*
 * Binds the campaign action layout: inflate reads it against a parent and hands the root to bind,
 * which finds the button and the status text by id and keeps both with the LinearLayout root.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The campaign action's layout: its button and the status line under it. */
public final class BstCampaignActionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView actionStatusTextView;

  private BstCampaignActionBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton,
      @NonNull TextView actionStatusTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionStatusTextView = actionStatusTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCampaignActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated with parent's layout params but not attached. Attaching happens
    // afterwards by hand, which is why attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bst_campaign_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCampaignActionBinding bind(@NonNull View rootView) {
    // The button is checked before the status text, so if both are absent the exception names the
    // button's id.
    Button actionButton = ViewBindings.findChildViewById(rootView, R.id.actionButton);
    if (actionButton == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionButton));
    }
    TextView actionStatusTextView = ViewBindings.findChildViewById(rootView, R.id.actionStatusTextView);
    if (actionStatusTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.actionStatusTextView));
    }
    // Only a LinearLayout root passes this cast; any other type throws ClassCastException.
    return new BstCampaignActionBinding((LinearLayout) rootView, actionButton, actionStatusTextView);
  }
}
