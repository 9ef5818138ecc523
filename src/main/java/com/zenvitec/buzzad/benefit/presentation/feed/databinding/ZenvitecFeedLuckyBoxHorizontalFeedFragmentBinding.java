/*
 * Wraps the lucky box horizontal feed layout. Its LinearLayout root has no child that the binding
 * looks up, so bind only checks for null and casts. inflate builds the layout with the parent's
 * layout params and adds it to the parent only when attachToParent is true.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** Binds zenvitec_feed_lucky_box_horizontal_feed_fragment.xml: the column the feed rows go in. */
public final class ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding implements ViewBinding {
  private final LinearLayout rootView;

  private ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_lucky_box_horizontal_feed_fragment, parent, false);
    // This branch calls addView on parent, so parent must be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding bind(View rootView) {
    // A null root fails here with the message rootView. A non-null root of another type fails the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ZenvitecFeedLuckyBoxHorizontalFeedFragmentBinding((LinearLayout) rootView);
  }
}
