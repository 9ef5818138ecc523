/*
 * Binds the banner fragment's layout. Either inflate overload reads it and passes the root to
 * bind, which finds the banner list, the progress bar, the error view, the index card and the
 * index text by id. All five are kept in final fields beside the FrameLayout root that getRoot
 * returns. A binding exists only once every lookup has succeeded.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.zenvitec.booster.internal.library.ui.ErrorView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** The banner fragment's layout: the banner row, its progress, error and position views. */
public final class BstFragmentBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final CardView bannerIndexCardView;

  @NonNull
  public final TextView bannerIndexTextView;

  private BstFragmentBannerBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView bannerRecyclerView, @NonNull ProgressBar progressBar, @NonNull ErrorView errorView, @NonNull CardView bannerIndexCardView, @NonNull TextView bannerIndexTextView) {
    this.rootView = rootView;
    this.bannerRecyclerView = bannerRecyclerView;
    this.progressBar = progressBar;
    this.errorView = errorView;
    this.bannerIndexCardView = bannerIndexCardView;
    this.bannerIndexTextView = bannerIndexTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstFragmentBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is returned detached and without layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BstFragmentBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating against parent but attaching separately gives the root parent-derived params and
    // keeps the returned view as the layout root. With attachToParent true, parent must not be
    // null.
    View root = inflater.inflate(R.layout.bst_fragment_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstFragmentBannerBinding bind(@NonNull View rootView) {
    // Lookups follow field order. The first id not found throws NullPointerException with that
    // id's full resource name, and the views after it are never looked up.
    RecyclerView bannerRecyclerView = ViewBindings.findChildViewById(rootView, R.id.bannerRecyclerView);
    if (bannerRecyclerView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bannerRecyclerView));
    }
    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
    if (progressBar == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.progressBar));
    }
    ErrorView errorView = ViewBindings.findChildViewById(rootView, R.id.errorView);
    if (errorView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.errorView));
    }
    CardView bannerIndexCardView = ViewBindings.findChildViewById(rootView, R.id.bannerIndexCardView);
    if (bannerIndexCardView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bannerIndexCardView));
    }
    TextView bannerIndexTextView = ViewBindings.findChildViewById(rootView, R.id.bannerIndexTextView);
    if (bannerIndexTextView == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.bannerIndexTextView));
    }
    // The cast requires a FrameLayout root; a layout with another root type throws
    // ClassCastException here.
    return new BstFragmentBannerBinding((FrameLayout) rootView, bannerRecyclerView, progressBar, errorView, bannerIndexCardView, bannerIndexTextView);
  }
}
