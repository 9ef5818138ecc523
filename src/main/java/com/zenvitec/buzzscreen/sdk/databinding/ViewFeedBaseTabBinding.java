/*
 * Binds the feed tab layout. Its root is a RecyclerRefreshLayout that holds an AppBarLayout, a
 * FeedTabToolbarView, a RecyclerView, a FeedErrorView and a RelativeLayout used as progressBar.
 * The inflate overloads pass the inflated root to bind. bind finds five children by id, reuses the
 * root itself as swipeLayout, and throws an exception that names the first missing child.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedErrorView;
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedTabToolbarView;
import com.zenvitec.buzzscreen.sdk.ui.component.RecyclerRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class ViewFeedBaseTabBinding implements ViewBinding {
  @NonNull
  private final RecyclerRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FeedErrorView errorView;

  @NonNull
  public final RelativeLayout progressBar;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is the same object as rootView, exposed under a second name so callers can treat the root
   * as the refresh container.
   */
  @NonNull
  public final RecyclerRefreshLayout swipeLayout;

  @NonNull
  public final FeedTabToolbarView toolbar;

  private ViewFeedBaseTabBinding(@NonNull RecyclerRefreshLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FeedErrorView errorView,
      @NonNull RelativeLayout progressBar, @NonNull RecyclerView recycler,
      @NonNull RecyclerRefreshLayout swipeLayout, @NonNull FeedTabToolbarView toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorView = errorView;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.swipeLayout = swipeLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RecyclerRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedBaseTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedBaseTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind casts. Attaching
    // happens afterwards, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_base_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedBaseTabBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each break jumps to the throw with id set to the lookup that failed. For example, a missing
    // recycler leaves id as R.id.recycler, and toolbar is never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.errorView;
      FeedErrorView errorView = (FeedErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      RelativeLayout progressBar = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The root view itself is the swipe layout.
      RecyclerRefreshLayout swipeLayout = (RecyclerRefreshLayout) rootView;

      // swipeLayout needs no lookup and never breaks, so id moves straight from R.id.recycler to
      // R.id.toolbar. A root that is not a RecyclerRefreshLayout has already thrown
      // ClassCastException before this line.
      id = R.id.toolbar;
      FeedTabToolbarView toolbar = (FeedTabToolbarView) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView and swipeLayout are passed here as one and the same instance.
      return new ViewFeedBaseTabBinding((RecyclerRefreshLayout) rootView, appBar, errorView,
          progressBar, recycler, swipeLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
