/*
 * Binds the ongoing-missions title row: an ImageOrLottieView and two TextViews under a
 * LinearLayout root. bind searches for them in the order image, title, description. It throws a
 * NullPointerException naming the first ID not found, and otherwise returns a binding whose fields
 * hold the found views. inflate only builds the layout and passes its root to bind.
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
import com.zenvitec.buzzbenefit.ImageOrLottieView;

/** Binds zenvitec_feed_mission_pack_item_on_going_title.xml. */
public final class ZenvitecFeedMissionPackItemOnGoingTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageOrLottieView imageOrLottieView;

  public final TextView title;

  public final TextView description;

  private ZenvitecFeedMissionPackItemOnGoingTitleBinding(LinearLayout rootView, ImageOrLottieView imageOrLottieView, TextView title, TextView description) {
    this.rootView = rootView;
    this.imageOrLottieView = imageOrLottieView;
    this.title = title;
    this.description = description;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedMissionPackItemOnGoingTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but attaching waits for the branch below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.zenvitec_feed_mission_pack_item_on_going_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedMissionPackItemOnGoingTitleBinding bind(View rootView) {
    int id;
    missingId: {
      // Each step sets id before searching. That is what lets the code after the block report the
      // exact missing ID.
      id = R.id.imageOrLottieView;
      ImageOrLottieView imageOrLottieView = ViewBindings.findChildViewById(rootView, id);
      if (imageOrLottieView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // If only the description is missing, the image and title lookups have already run, and
      // their results are dropped when the throw below leaves the method.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      return new ZenvitecFeedMissionPackItemOnGoingTitleBinding((LinearLayout) rootView, imageOrLottieView, title, description);
    }
    // getResourceName resolves the numeric ID against the root's resources into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
