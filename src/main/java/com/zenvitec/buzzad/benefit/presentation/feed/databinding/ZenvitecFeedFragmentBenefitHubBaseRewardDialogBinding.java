/*
 * Wraps a ConstraintLayout layout with one TextView, baseRewardDialogIconText. Either inflate
 * overload loads the layout and hands its root to bind. bind looks the TextView up among the
 * root's descendants and throws a NullPointerException naming the ID when it is absent. Otherwise
 * it returns a binding over both views.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The sheet that tells the user the points given for visiting the hub; a tap anywhere closes it.
 */
public final class ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baseRewardDialogIconText;

  /**
   * This is called only from bind once the TextView has been found, so both final fields hold
   * non-null views.
   */
  private ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView baseRewardDialogIconText) {
    this.rootView = rootView;
    this.baseRewardDialogIconText = baseRewardDialogIconText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the layout's own root. The view is added to
    // parent afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_base_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.baseRewardDialogIconText;
      TextView baseRewardDialogIconText = ViewBindings.findChildViewById(rootView, id);
      if (baseRewardDialogIconText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubBaseRewardDialogBinding((ConstraintLayout) rootView, baseRewardDialogIconText);
    }
    // id still equals R.id.baseRewardDialogIconText here, since it is the sole lookup, so the
    // message ends in id/baseRewardDialogIconText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
