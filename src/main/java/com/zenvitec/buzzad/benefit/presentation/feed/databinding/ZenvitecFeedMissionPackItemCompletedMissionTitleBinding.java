/*
 * Binds the completed-missions title row. bind requires one TextView under the LinearLayout root
 * and stores both, or throws a NullPointerException naming the missing ID. inflate builds the
 * layout against parent's layout params and attaches it only when attachToParent is true.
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

/** Binds zenvitec_feed_mission_pack_item_completed_mission_title.xml. */
public final class ZenvitecFeedMissionPackItemCompletedMissionTitleBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  private ZenvitecFeedMissionPackItemCompletedMissionTitleBinding(LinearLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedMissionPackItemCompletedMissionTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards means the root takes its layout params from
    // parent, and only the branch below attaches it. A true attachToParent with a null parent
    // throws from addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_mission_pack_item_completed_mission_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedMissionPackItemCompletedMissionTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      // The search covers the root's descendants only, so a root that itself carries R.id.title
      // does not satisfy it.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZenvitecFeedMissionPackItemCompletedMissionTitleBinding((LinearLayout) rootView, title);
    }
    // This line is reached only after a break, when id is R.id.title. The message then ends with
    // that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
