/*
 * Wraps the interstitial layout: a LinearLayout root with two TextViews and two Buttons. Both
 * inflate overloads pass the new root to bind. bind finds the title, the description, the
 * call-to-action button and the close button, in that order. The first absent view stops the
 * search and ends in a NullPointerException carrying its resource name; otherwise the four views
 * and the root go into one binding.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Binds the lucky box interstitial: the ad's title, description and call to action, and a close button.
 */
public final class ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView interstitialTitle;

  public final TextView interstitialDescription;

  public final Button interstitialCtaButton;

  public final Button interstitialCloseButton;

  /**
   * Only bind calls this, after all four lookups succeed, so every field holds a non-null view.
   */
  private ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding(LinearLayout rootView, TextView interstitialTitle, TextView interstitialDescription, Button interstitialCtaButton, Button interstitialCloseButton) {
    this.rootView = rootView;
    this.interstitialTitle = interstitialTitle;
    this.interstitialDescription = interstitialDescription;
    this.interstitialCtaButton = interstitialCtaButton;
    this.interstitialCloseButton = interstitialCloseButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so LayoutInflater returns the layout's own root rather than parent. The
    // view is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_lucky_box_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.interstitialTitle;
      TextView interstitialTitle = ViewBindings.findChildViewById(rootView, id);
      if (interstitialTitle == null) {
        break missingId;
      }

      id = R.id.interstitialDescription;
      TextView interstitialDescription = ViewBindings.findChildViewById(rootView, id);
      if (interstitialDescription == null) {
        break missingId;
      }

      // Both Button lookups are cast on assignment, so each ID must belong to a Button or a
      // subclass.
      id = R.id.interstitialCtaButton;
      Button interstitialCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (interstitialCtaButton == null) {
        break missingId;
      }

      id = R.id.interstitialCloseButton;
      Button interstitialCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (interstitialCloseButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedFragmentBenefitHubLuckyBoxInterstitialBinding((LinearLayout) rootView, interstitialTitle, interstitialDescription, interstitialCtaButton, interstitialCloseButton);
    }
    // id keeps the failing ID. With only interstitialCloseButton missing, the first three lookups
    // pass and the message names interstitialCloseButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
