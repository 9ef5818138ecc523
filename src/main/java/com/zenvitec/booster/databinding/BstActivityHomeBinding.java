/*
 * Binds the bst_activity_home layout, whose root is a LinearLayout, to five required children.
 * These are the campaign toolbar, the pull-to-refresh layout, and the point, my-rewards and
 * campaign containers. Both inflate overloads end in bind, which looks up each child by id and
 * builds the binding. getRoot returns the root that was passed to bind.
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

/** The booster home's layout: the toolbar and, under pull-to-refresh, the point, rewards and campaign containers. */
public final class BstActivityHomeBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot. It is typed LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarView campaignToolbar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final FrameLayout pointContainerView;

  @NonNull
  public final FrameLayout myRewardsContainerView;

  @NonNull
  public final FrameLayout campaignContainerView;

  private BstActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ToolbarView campaignToolbar, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull FrameLayout pointContainerView, @NonNull FrameLayout myRewardsContainerView, @NonNull FrameLayout campaignContainerView) {
    this.rootView = rootView;
    this.campaignToolbar = campaignToolbar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.pointContainerView = pointContainerView;
    this.myRewardsContainerView = myRewardsContainerView;
    this.campaignContainerView = campaignContainerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached. The root's XML layout attributes also produce no
    // LayoutParams, because the inflater has no parent to build them from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstActivityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is always inflated detached. The root is added by hand only when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.bst_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstActivityHomeBinding bind(@NonNull View rootView) {
    // findChildViewById searches the views below rootView, not rootView itself. The lookups run in
    // field order, so the first missing child is the one the error names.
    ToolbarView campaignToolbar = ViewBindings.findChildViewById(rootView, R.id.campaignToolbar);
    if (campaignToolbar == null) {
      // The message gives the id in package:type/name form. The exception is thrown before any
      // later child is looked up.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.campaignToolbar));
    }
    SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
    if (swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.swipeRefreshLayout));
    }
    FrameLayout pointContainerView = ViewBindings.findChildViewById(rootView, R.id.pointContainerView);
    if (pointContainerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.pointContainerView));
    }
    FrameLayout myRewardsContainerView = ViewBindings.findChildViewById(rootView, R.id.myRewardsContainerView);
    if (myRewardsContainerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.myRewardsContainerView));
    }
    FrameLayout campaignContainerView = ViewBindings.findChildViewById(rootView, R.id.campaignContainerView);
    if (campaignContainerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.campaignContainerView));
    }
    // A root that is not a LinearLayout fails this cast with ClassCastException, and only after
    // all five lookups have passed.
    return new BstActivityHomeBinding((LinearLayout) rootView, campaignToolbar, swipeRefreshLayout, pointContainerView, myRewardsContainerView, campaignContainerView);
  }
}
