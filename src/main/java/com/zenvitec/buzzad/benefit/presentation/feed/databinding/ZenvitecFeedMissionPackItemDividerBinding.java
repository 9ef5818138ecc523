/*
 * Wraps the divider layout, whose root is a plain View with no children looked up. Any view type
 * is accepted as the root, and no cast can fail.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** Binds zenvitec_feed_mission_pack_item_divider.xml. */
public final class ZenvitecFeedMissionPackItemDividerBinding implements ViewBinding {
  private final View rootView;

  private ZenvitecFeedMissionPackItemDividerBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ZenvitecFeedMissionPackItemDividerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. addView runs below only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.zenvitec_feed_mission_pack_item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedMissionPackItemDividerBinding bind(View rootView) {
    // With no child lookup to fail first, this null check is the only one the divider binding
    // makes.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ZenvitecFeedMissionPackItemDividerBinding(rootView);
  }
}
