/*
 * Builds a typed handle on the point redemption history layout. Either inflate overload reads the
 * layout and hands its root to bind, which finds the toolbar, the swipe refresh layout and both
 * containers by id. It stores them in final fields beside the LinearLayout root that getRoot
 * returns. A binding is either complete or never created, because bind throws on the first
 * required view it cannot find.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.zenvitec.booster.internal.library.ui.ToolbarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The point redemption history's layout: the toolbar and, under pull-to-refresh, the point and history containers. */
public final class BstActivityPointRedemptionHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout pointContainerView;

  @NonNull
  public final FrameLayout pointHistoryContainerView;

  private BstActivityPointRedemptionHistoryBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView toolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout pointContainerView, @NonNull FrameLayout pointHistoryContainerView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.pointContainerView = pointContainerView;
    this.pointHistoryContainerView = pointHistoryContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent, so the
    // layout_ attributes on its XML root are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent without attaching lets the root's layout_ attributes resolve to the
    // parent's params, while the returned view stays the layout's own root. Because the root is
    // added by hand afterwards, attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_activity_point_redemption_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityPointRedemptionHistoryBinding bind(@NonNull View rootView) {
    // Lookups run in field order, and the first absent id aborts with a NullPointerException
    // carrying that id's full resource name, so later ids go unchecked.
    ToolbarView toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
    if (toolbar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.toolbar));
    }
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipeRefreshLayout));
    }
    FrameLayout pointContainerView = ViewBindings.findChildViewById(rootView, R.id.pointContainerView);
    if (pointContainerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointContainerView));
    }
    FrameLayout pointHistoryContainerView = ViewBindings.findChildViewById(rootView, R.id.pointHistoryContainerView);
    if (pointHistoryContainerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointHistoryContainerView));
    }
    // The cast means bind accepts only a root that is a LinearLayout; any other root type throws
    // ClassCastException.
    return new BstActivityPointRedemptionHistoryBinding((LinearLayout) rootView, toolbar, swipeRefreshLayout, pointContainerView, pointHistoryContainerView);
  }
}
