/*
 * Wraps the inflated scroll-to-top layout, whose root must be a FrameLayout, and hands that root
 * back through getRoot. Both inflate overloads build the layout and pass its root to bind, which
 * only checks it and wraps it.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The button that scrolls the hub's list back to the top; only its root is reached.
 */
public final class ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that layout params for the root are made from it. The false
    // flag leaves attaching to the branch below, so the root is added at most once.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_scroll_to_top_view, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it. The
    // one-argument overload passes false and so never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding bind(@NonNull View rootView) {
    // The explicit check gives a failure message even though the parameter is annotated @NonNull.
    // A root of another type fails the FrameLayout cast below with ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ZenvitecFeedFragmentBenefitHubScrollToTopViewBinding((FrameLayout) rootView);
  }
}
