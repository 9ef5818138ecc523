/*
 * Wraps the filter tab layout: a FrameLayout root with a single TextView, filterName. Either
 * inflate overload passes the new root to bind. bind looks the TextView up and throws a
 * NullPointerException naming its ID when it is absent.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Binds one tab of the hub's filter bar.
 */
public final class ZenvitecFeedBenefitHubFilterItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView filterName;

  private ZenvitecFeedBenefitHubFilterItemBinding(FrameLayout rootView, TextView filterName) {
    this.rootView = rootView;
    this.filterName = filterName;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedBenefitHubFilterItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedBenefitHubFilterItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedBenefitHubFilterItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.filterName;
      TextView filterName = ViewBindings.findChildViewById(rootView, id);
      if (filterName == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedBenefitHubFilterItemBinding((FrameLayout) rootView, filterName);
    }
    // getResourceName yields the full package:id/filterName form, which ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
