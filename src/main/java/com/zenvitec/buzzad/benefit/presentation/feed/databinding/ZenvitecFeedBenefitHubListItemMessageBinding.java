/*
 * Wraps the message row layout, a LinearLayout root with one TextView, messageText. Either inflate
 * overload hands the new root to bind. bind looks that TextView up and, if it is absent, throws a
 * NullPointerException carrying its resource name.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Binds a message row of the hub's list: a loading row, the end of the list or an error.
 */
public final class ZenvitecFeedBenefitHubListItemMessageBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView messageText;

  private ZenvitecFeedBenefitHubListItemMessageBinding(LinearLayout rootView, TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedBenefitHubListItemMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedBenefitHubListItemMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root comes back. parent must be non-null when
    // attachToParent is true, since addView runs on it.
    View root = inflater.inflate(R.layout.zenvitec_feed_benefit_hub_list_item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedBenefitHubListItemMessageBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedBenefitHubListItemMessageBinding((LinearLayout) rootView, messageText);
    }
    // With messageText missing, id still equals R.id.messageText, so the message ends in
    // id/messageText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
