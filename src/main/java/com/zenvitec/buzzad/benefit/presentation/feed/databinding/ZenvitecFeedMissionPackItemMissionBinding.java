/*
 * Binds one mission row. bind looks up the title, the progress text, the complete button and a
 * ProgressBar under the LinearLayout root, in that order, and builds the binding only once all
 * four are found. A missing view makes bind throw a NullPointerException carrying its resource
 * name, so no field of a built binding is null. inflate builds the row layout and feeds its root
 * to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.ZenvitecFeedMissionCompleteButton;
import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** Binds zenvitec_feed_mission_pack_item_mission.xml. */
public final class ZenvitecFeedMissionPackItemMissionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView title;

  public final TextView progress;

  /**
   * This is a custom view class, so the layout must declare that class, or a subclass, under this
   * ID.
   */
  public final ZenvitecFeedMissionCompleteButton completeButton;

  public final ProgressBar loadingView;

  private ZenvitecFeedMissionPackItemMissionBinding(LinearLayout rootView, TextView title, TextView progress, ZenvitecFeedMissionCompleteButton completeButton, ProgressBar loadingView) {
    this.rootView = rootView;
    this.title = title;
    this.progress = progress;
    this.completeButton = completeButton;
    this.loadingView = loadingView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedMissionPackItemMissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent gives the root its layout params. With attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.zenvitec_feed_mission_pack_item_mission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedMissionPackItemMissionBinding bind(View rootView) {
    int id;
    missingId: {
      // The labelled block tries each ID in turn, and after a break id holds the one whose lookup
      // returned null. For example, it holds R.id.completeButton when the title and progress were
      // found but the button was not.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.completeButton;
      // The generic lookup is cast to ZenvitecFeedMissionCompleteButton on assignment. A view of
      // another class under this ID throws ClassCastException rather than producing the
      // missing-view message.
      ZenvitecFeedMissionCompleteButton completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout as the layout's top element.
      return new ZenvitecFeedMissionPackItemMissionBinding((LinearLayout) rootView, title, progress, completeButton, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
