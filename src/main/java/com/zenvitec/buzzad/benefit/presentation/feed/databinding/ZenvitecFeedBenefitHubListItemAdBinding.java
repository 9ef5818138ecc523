/*
 * Wraps the ad row layout, a LinearLayout root with two TextViews and a Button. Both inflate
 * overloads pass the new root to bind. bind finds adTitle, adDescription and adCtaButton in that
 * order and stops at the first one that is absent, throwing a NullPointerException that names it.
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
 * Binds one ad of the hub's list: its title, description, and a button with its reward and call to action.
 */
public final class ZenvitecFeedBenefitHubListItemAdBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView adTitle;

  public final TextView adDescription;

  public final Button adCtaButton;

  private ZenvitecFeedBenefitHubListItemAdBinding(LinearLayout rootView, TextView adTitle, TextView adDescription, Button adCtaButton) {
    this.rootView = rootView;
    this.adTitle = adTitle;
    this.adDescription = adDescription;
    this.adCtaButton = adCtaButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedBenefitHubListItemAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedBenefitHubListItemAdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back, not parent. The later addView needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_list_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedBenefitHubListItemAdBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.adTitle;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      id = R.id.adDescription;
      TextView adDescription = ViewBindings.findChildViewById(rootView, id);
      if (adDescription == null) {
        break missingId;
      }

      // The generic lookup is cast to Button on assignment, so the view with this ID must be a
      // Button or a subclass.
      id = R.id.adCtaButton;
      Button adCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (adCtaButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedBenefitHubListItemAdBinding((LinearLayout) rootView, adTitle, adDescription, adCtaButton);
    }
    // id holds the last ID tried. With adDescription and adCtaButton both missing, the message
    // names adDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
