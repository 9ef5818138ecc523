/*
 * Wraps a ConstraintLayout layout with one ImageView, profileBannerCloseButton. Either inflate
 * overload loads the layout and passes the root to bind. bind looks the ImageView up and returns a
 * binding over the root and the button, or throws a NullPointerException naming the ID when it is
 * absent.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The banner asking for the user's profile; the whole banner opens it and a button closes it.
 */
public final class ZenvitecFeedFragmentBenefitHubProfileBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView profileBannerCloseButton;

  /**
   * Only bind calls this, after the lookup succeeds, so the button field is never null.
   */
  private ZenvitecFeedFragmentBenefitHubProfileBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView profileBannerCloseButton) {
    this.rootView = rootView;
    this.profileBannerCloseButton = profileBannerCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the layout's own root. The view is then added
    // to parent, which must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_profile_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubProfileBannerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.profileBannerCloseButton;
      // The lookup is cast to ImageView on assignment, so the view with this ID must be an
      // ImageView.
      ImageView profileBannerCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (profileBannerCloseButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubProfileBannerBinding((ConstraintLayout) rootView, profileBannerCloseButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
