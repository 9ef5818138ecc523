/*
 * Binds one row of the lucky box horizontal feed. inflate builds the row layout, and bind looks up
 * its title, its horizontal RecyclerView and its ProgressBar, in that order. All three must be
 * present: the first one missing makes bind throw a NullPointerException carrying its ID's
 * resource name. The fields are final, so a binding stays tied to the views found when it was
 * made.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** Binds zenvitec_feed_lucky_box_horizontal_feed_item.xml: a feed row's title, its ads and their loading mark. */
public final class ZenvitecFeedLuckyBoxHorizontalFeedItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleTextView;

  public final RecyclerView horizontalRecyclerView;

  public final ProgressBar loadingView;

  private ZenvitecFeedLuckyBoxHorizontalFeedItemBinding(LinearLayout rootView, TextView titleTextView,
      RecyclerView horizontalRecyclerView, ProgressBar loadingView) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.loadingView = loadingView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedLuckyBoxHorizontalFeedItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. With attachToParent true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.zenvitec_feed_lucky_box_horizontal_feed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedLuckyBoxHorizontalFeedItemBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in field order. If both the title and the RecyclerView are absent, the message
      // names only the title.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.horizontalRecyclerView;
      // findChildViewById is generic, so this assignment casts the result to RecyclerView. A view
      // of another class under this ID throws ClassCastException instead of breaking out to the
      // missing-view message.
      RecyclerView horizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root cast requires the row layout's top element to be a LinearLayout.
      return new ZenvitecFeedLuckyBoxHorizontalFeedItemBinding((LinearLayout) rootView, titleTextView,
          horizontalRecyclerView, loadingView);
    }
    // After a break, id holds the last ID tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
