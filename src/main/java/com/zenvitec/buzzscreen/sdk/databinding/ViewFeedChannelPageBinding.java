/*
 * Holds typed references to the views of the channel page layout, whose root is a LinearLayout
 * holding an app bar, toolbar, error view, follow bar with its icon and label, progress bar and
 * recycler. Instances come only from inflate or bind. inflate builds the layout and passes its
 * root to bind. bind looks up each child by id in a fixed order and either returns a binding with
 * every field set or throws, so no field of a returned binding is ever null.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedErrorView;
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedLandingPageToolbar;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedChannelPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and returned through getRoot to satisfy ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FeedErrorView errorView;

  @NonNull
  public final LinearLayout followStateBar;

  @NonNull
  public final ImageView imageFollow;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView textFollow;

  @NonNull
  public final FeedLandingPageToolbar toolbar;

  /**
   * Private so that every instance comes from bind, which has already rejected any null child
   * before calling here.
   */
  private ViewFeedChannelPageBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FeedErrorView errorView, @NonNull LinearLayout followStateBar,
      @NonNull ImageView imageFollow, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recycler, @NonNull TextView textFollow,
      @NonNull FeedLandingPageToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.errorView = errorView;
    this.followStateBar = followStateBar;
    this.imageFollow = imageFollow;
    this.progressBar = progressBar;
    this.recycler = recycler;
    this.textFollow = textFollow;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedChannelPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedChannelPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when the caller asks for it. With attach true,
    // LayoutInflater returns the parent rather than the inflated view, and bind needs the layout's
    // own root. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.view_feed_channel_page, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException, so callers
    // must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedChannelPageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching. A null result breaks out of this labeled block,
    // skipping the constructor, while id still names the first view not found. For example, if
    // appBar is found but errorView is not, control leaves at the second step and the message
    // names errorView.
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

      id = R.id.followStateBar;
      LinearLayout followStateBar = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (followStateBar == null) {
        break missingId;
      }

      id = R.id.imageFollow;
      ImageView imageFollow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFollow == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.textFollow;
      TextView textFollow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFollow == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FeedLandingPageToolbar toolbar = (FeedLandingPageToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This cast makes bind throw ClassCastException for a root that is not a LinearLayout, even
      // when all eight children are present.
      return new ViewFeedChannelPageBinding((LinearLayout) rootView, appBar, errorView,
          followStateBar, imageFollow, progressBar, recycler, textFollow, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name text so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
