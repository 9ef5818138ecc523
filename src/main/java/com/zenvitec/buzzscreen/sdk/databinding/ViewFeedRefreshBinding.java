/*
 * Wraps the refresh layout, a RelativeLayout with no named children, so the binding exposes only
 * the root view. Both inflate methods funnel into bind, which checks for null and casts.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzscreen.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ViewFeedRefreshBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ViewFeedRefreshBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; addView below performs the attach and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedRefreshBinding bind(@NonNull View rootView) {
    // No child lookups run, so this null check and the cast are the only validation; a root that
    // is not a RelativeLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewFeedRefreshBinding((RelativeLayout) rootView);
  }
}
