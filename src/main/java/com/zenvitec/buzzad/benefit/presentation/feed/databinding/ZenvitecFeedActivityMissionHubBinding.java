/*
 * Gives the mission hub screen typed access to its toolbar back button and title, its mission
 * list, its loading spinner and its included error layout. Both inflate methods build the view
 * tree and pass its root to bind, which can also be called on a root inflated elsewhere. bind
 * either finds every required view or throws, so a returned binding never holds a null reference.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

public final class ZenvitecFeedActivityMissionHubBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included error layout, not a View; its own fields reach that layout's
   * children.
   */
  @NonNull
  public final ZenvitecFeedFragmentBenefitHubErrorViewBinding benefitHubErrorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView missionsRecyclerView;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final TextView toolbarTitle;

  private ZenvitecFeedActivityMissionHubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZenvitecFeedFragmentBenefitHubErrorViewBinding benefitHubErrorView,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView missionsRecyclerView,
      @NonNull ImageView toolbarBackButton, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.benefitHubErrorView = benefitHubErrorView;
    this.loadingView = loadingView;
    this.missionsRecyclerView = missionsRecyclerView;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedActivityMissionHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, since addView is called on it with no
   * check.
   */
  @NonNull
  public static ZenvitecFeedActivityMissionHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns this layout's own root, which bind needs, while
    // parent still supplies layout params; passing true would return parent instead.
    View root = inflater.inflate(R.layout.zenvitec_feed_activity_mission_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedActivityMissionHubBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.benefitHubErrorView;
      // findChildViewById takes its return type from this assignment, so a view found under the ID
      // but of another class fails with ClassCastException rather than with the missing-view
      // message.
      View benefitHubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (benefitHubErrorView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so whatever it throws surfaces before
      // loadingView and the later IDs are checked.
      ZenvitecFeedFragmentBenefitHubErrorViewBinding binding_benefitHubErrorView = ZenvitecFeedFragmentBenefitHubErrorViewBinding.bind(benefitHubErrorView);

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.missionsRecyclerView;
      RecyclerView missionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (missionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast runs only once every lookup has passed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new ZenvitecFeedActivityMissionHubBinding((ConstraintLayout) rootView,
          binding_benefitHubErrorView, loadingView, missionsRecyclerView, toolbarBackButton,
          toolbarTitle);
    }
    // id still holds the ID that failed. The checks run in alphabetical order, so if loadingView
    // and toolbarTitle are both absent, only loadingView is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
