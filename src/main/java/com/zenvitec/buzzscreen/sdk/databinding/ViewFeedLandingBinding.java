/*
 * Holds typed references to the views of the feed landing screen, whose root is a
 * CoordinatorLayout. The screen holds a toolbar, a pager with a page indicator, an error view, a
 * nested message anchor, a tooltip, and a bottom controller with bookmark and share icons and a
 * radio group of quick view and web view buttons. inflate builds the layout and passes its root to
 * bind. bind checks twelve child ids in a fixed order and returns a binding only when all are
 * found, otherwise it throws naming the first missing one. Fields are final and never null on a
 * returned binding.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedErrorView;
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.FeedLandingPageToolbar;
import com.zenvitec.buzzscreen.sdk.feed.presentation.v1.ui.QuickViewToolTip;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedLandingBinding implements ViewBinding {
  /**
   * Private root, exposed as a CoordinatorLayout through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout bottomController;

  @NonNull
  public final FeedErrorView errorView;

  @NonNull
  public final ImageView imageBookmark;

  @NonNull
  public final ImageView imageShare;

  /**
   * A separate CoordinatorLayout from the root: bind finds it by id under the root and does not
   * reuse rootView for it.
   */
  @NonNull
  public final CoordinatorLayout messageAnchor;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final RadioButton quickViewButton;

  @NonNull
  public final QuickViewToolTip quickViewToolTip;

  @NonNull
  public final FeedLandingPageToolbar toolbar;

  @NonNull
  public final RadioGroup viewTypeSelector;

  @NonNull
  public final RadioButton webViewButton;

  /**
   * Private so callers cannot skip the null checks in bind; every argument here has already been
   * found.
   */
  private ViewFeedLandingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout bottomController, @NonNull FeedErrorView errorView,
      @NonNull ImageView imageBookmark, @NonNull ImageView imageShare,
      @NonNull CoordinatorLayout messageAnchor, @NonNull PageIndicatorView pageIndicatorView,
      @NonNull ViewPager pager, @NonNull RadioButton quickViewButton,
      @NonNull QuickViewToolTip quickViewToolTip, @NonNull FeedLandingPageToolbar toolbar,
      @NonNull RadioGroup viewTypeSelector, @NonNull RadioButton webViewButton) {
    this.rootView = rootView;
    this.bottomController = bottomController;
    this.errorView = errorView;
    this.imageBookmark = imageBookmark;
    this.imageShare = imageShare;
    this.messageAnchor = messageAnchor;
    this.pageIndicatorView = pageIndicatorView;
    this.pager = pager;
    this.quickViewButton = quickViewButton;
    this.quickViewToolTip = quickViewToolTip;
    this.toolbar = toolbar;
    this.viewTypeSelector = viewTypeSelector;
    this.webViewButton = webViewButton;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the landing layout with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false on purpose. Attaching during inflate would return the parent, and bind must
    // receive the layout's own root to cast it to CoordinatorLayout.
    View root = inflater.inflate(R.layout.view_feed_landing, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedLandingBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in declaration order, each first recording its id. A null result
    // breaks out, so id names the earliest missing view. For example, if pager is missing but
    // everything before it is present, six lookups succeed, the seventh breaks, and the exception
    // names pager.
    missingId: {
      id = R.id.bottomController;
      LinearLayout bottomController = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomController == null) {
        break missingId;
      }

      id = R.id.errorView;
      FeedErrorView errorView = (FeedErrorView) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.imageBookmark;
      ImageView imageBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBookmark == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.messageAnchor;
      CoordinatorLayout messageAnchor = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageAnchor == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      // The cast here, like the others, throws ClassCastException if a view with this id has an
      // unexpected type.
      PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.quickViewButton;
      RadioButton quickViewButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (quickViewButton == null) {
        break missingId;
      }

      id = R.id.quickViewToolTip;
      QuickViewToolTip quickViewToolTip = (QuickViewToolTip) ViewBindings.findChildViewById(rootView, id);
      if (quickViewToolTip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FeedLandingPageToolbar toolbar = (FeedLandingPageToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewTypeSelector;
      RadioGroup viewTypeSelector = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (viewTypeSelector == null) {
        break missingId;
      }

      id = R.id.webViewButton;
      RadioButton webViewButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (webViewButton == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout and throws ClassCastException otherwise.
      return new ViewFeedLandingBinding((CoordinatorLayout) rootView, bottomController, errorView,
          imageBookmark, imageShare, messageAnchor, pageIndicatorView, pager, quickViewButton,
          quickViewToolTip, toolbar, viewTypeSelector, webViewButton);
    }
    // Only reached by a break; resolves the recorded id to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
