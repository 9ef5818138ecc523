/*
 * Binds the consecutive-reward dialog layout. bind looks up four views using the IDs in one array,
 * and the private constructor reads them back out of the matching array by position. inflate
 * builds the layout, adds it to parent if asked, and hands the root to bind. The array order is
 * the contract between the two: the ID list in bind and the indexes in the constructor must name
 * the same views in the same order.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzbenefit.ImageOrLottieView;

/**
 * The views of the dialog that shows the reward of a completed lucky box run.
 */
public final class ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageOrLottieView coinIcon;

  @NonNull
  public final ImageOrLottieView lottieAnimationView;

  @NonNull
  public final TextView rewardAmount;

  @NonNull
  public final TextView title;

  /**
   * Each slot is cast to its field's type. Swapping rewardAmount and title in the ID array would
   * still cast, because both are TextViews, and would silently bind the wrong views. Moving an
   * ImageOrLottieView into a TextView slot throws ClassCastException.
   */
  private ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.coinIcon = (ImageOrLottieView) views[0];
    this.lottieAnimationView = (ImageOrLottieView) views[1];
    this.rewardAmount = (TextView) views[2];
    this.title = (TextView) views[3];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens in the branch below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.zenvitec_feed_lucky_box_consecutive_reward_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws, naming the first missing view, when the layout lacks one of the ids. */
  @NonNull
  public static ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding bind(@NonNull View rootView) {
    // The order here fixes the index each view lands on: coinIcon at 0, lottieAnimationView at 1,
    // rewardAmount at 2 and title at 3, as the constructor reads them.
    int[] ids = {
      R.id.coinIcon,
      R.id.lottieAnimationView,
      R.id.rewardAmount,
      R.id.title,
    };
    // The array is sized from the ID array. The constructor's reads at indexes 0 to 3 stay in
    // bounds only while the ID array has at least four entries.
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // ids[i] is the ID whose lookup just returned null. The throw ends the loop, so the IDs
        // after it are not tried.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // This line is reached only after all four lookups return views, so no slot passed to the
    // constructor is null.
    return new ZenvitecFeedLuckyBoxConsecutiveRewardDialogBinding((FrameLayout) rootView, views);
  }
}
