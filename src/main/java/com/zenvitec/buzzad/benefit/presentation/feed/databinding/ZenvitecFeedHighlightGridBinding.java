/*
 * inflate builds the highlight grid layout and passes its root to bind, which looks up six child
 * views in a fixed order and stores them with the LinearLayout root. The first ID that is not
 * found stops the lookups, and bind throws a NullPointerException naming it, so a binding is never
 * built with a null field. Callers reach each view through the public final fields, and the
 * binding keeps no other state.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * Binds a highlight grid section: its title, the refresh button with its icon and progress, the
 * click guard over it while it loads, and the grid of ads.
 */
public final class ZenvitecFeedHighlightGridBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView titleTextView;

  public final FrameLayout refreshButton;

  public final ImageView refreshImageView;

  public final ProgressBar refreshProgressBar;

  public final View clickGuard;

  public final GridLayout gridLayout;

  private ZenvitecFeedHighlightGridBinding(LinearLayout rootView, TextView titleTextView, FrameLayout refreshButton, ImageView refreshImageView, ProgressBar refreshProgressBar, View clickGuard, GridLayout gridLayout) {
    this.rootView = rootView;
    this.titleTextView = titleTextView;
    this.refreshButton = refreshButton;
    this.refreshImageView = refreshImageView;
    this.refreshProgressBar = refreshProgressBar;
    this.clickGuard = clickGuard;
    this.gridLayout = gridLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers pass parent and attachToParent themselves. parent supplies the root's layout params,
   * and it must be non-null when attachToParent is true, because addView is then called on it.
   */
  public static ZenvitecFeedHighlightGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_highlight_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedHighlightGridBinding bind(View rootView) {
    // id is overwritten before each lookup, so after a break it names the view that was missing.
    // For example, if refreshImageView is absent, the title and refresh button lookups have
    // already succeeded and the message names refreshImageView.
    int id;
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      FrameLayout refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.refreshImageView;
      ImageView refreshImageView = ViewBindings.findChildViewById(rootView, id);
      if (refreshImageView == null) {
        break missingId;
      }

      id = R.id.refreshProgressBar;
      ProgressBar refreshProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refreshProgressBar == null) {
        break missingId;
      }

      // The lookup result is typed as a plain View, so a view of any class with this ID passes.
      id = R.id.clickGuard;
      View clickGuard = ViewBindings.findChildViewById(rootView, id);
      if (clickGuard == null) {
        break missingId;
      }

      id = R.id.gridLayout;
      // findChildViewById is generic, so this assignment casts the result to GridLayout. A view of
      // another class under this ID throws ClassCastException here rather than reporting a missing
      // view.
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout. Any other type throws
      // ClassCastException here, after all six lookups have passed.
      return new ZenvitecFeedHighlightGridBinding((LinearLayout) rootView, titleTextView, refreshButton, refreshImageView, refreshProgressBar, clickGuard, gridLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
