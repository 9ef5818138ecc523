/*
 * Binds the activity_simple_locker_sliding layout to typed fields: a ConstraintLayout root, nine
 * views found by id, and a nested ViewFeedIndicatorBinding built from one more child. inflate
 * always routes through bind. bind checks ten ids in a fixed order and constructs the binding only
 * if all are present. The feed indicator is stored as its own binding object, not as a view, so
 * its inner views are reached through that field.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvitec.buzzheadlinenews.BuzzHeadlineNewsView;
import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleLockerSlidingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuzzBannerViewWrapper bannerViewWrapper;

  @NonNull
  public final BuzzHeadlineNewsView buzzHeadlineNewsView;

  @NonNull
  public final ConstraintLayout clockLayout;

  @NonNull
  public final TextView lockerAmPm;

  @NonNull
  public final ImageView lockerArrowBottom;

  @NonNull
  public final ImageView lockerArrowTop;

  @NonNull
  public final TextView lockerDate;

  /**
   * Built from the lockerFeedIndicator child view in bind; it holds that child's own bound views.
   */
  @NonNull
  public final ViewFeedIndicatorBinding lockerFeedIndicator;

  @NonNull
  public final ImageView lockerMenu;

  @NonNull
  public final TextView lockerTime;

  /**
   * Only bind calls this, once every lookup and the nested bind have succeeded.
   */
  private ActivitySimpleLockerSlidingBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuzzBannerViewWrapper bannerViewWrapper,
      @NonNull BuzzHeadlineNewsView buzzHeadlineNewsView, @NonNull ConstraintLayout clockLayout,
      @NonNull TextView lockerAmPm, @NonNull ImageView lockerArrowBottom,
      @NonNull ImageView lockerArrowTop, @NonNull TextView lockerDate,
      @NonNull ViewFeedIndicatorBinding lockerFeedIndicator, @NonNull ImageView lockerMenu,
      @NonNull TextView lockerTime) {
    this.rootView = rootView;
    this.bannerViewWrapper = bannerViewWrapper;
    this.buzzHeadlineNewsView = buzzHeadlineNewsView;
    this.clockLayout = clockLayout;
    this.lockerAmPm = lockerAmPm;
    this.lockerArrowBottom = lockerArrowBottom;
    this.lockerArrowTop = lockerArrowTop;
    this.lockerDate = lockerDate;
    this.lockerFeedIndicator = lockerFeedIndicator;
    this.lockerMenu = lockerMenu;
    this.lockerTime = lockerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleLockerSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleLockerSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a given parent only resolves layout params.
    View root = inflater.inflate(R.layout.activity_simple_locker_sliding, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleLockerSlidingBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // Order matters for the error. If lockerDate and lockerFeedIndicator were both missing, id
    // would hold R.id.lockerDate when the break runs, and that id alone would be reported.
    missingId: {
      id = R.id.bannerViewWrapper;
      // Each cast expects this id to have this exact type in the layout; a mismatch throws
      // ClassCastException before the null test.
      BuzzBannerViewWrapper bannerViewWrapper = (BuzzBannerViewWrapper) ViewBindings.findChildViewById(rootView, id);
      if (bannerViewWrapper == null) {
        break missingId;
      }

      id = R.id.buzzHeadlineNewsView;
      BuzzHeadlineNewsView buzzHeadlineNewsView = (BuzzHeadlineNewsView) ViewBindings.findChildViewById(rootView, id);
      if (buzzHeadlineNewsView == null) {
        break missingId;
      }

      id = R.id.clockLayout;
      ConstraintLayout clockLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.lockerAmPm;
      TextView lockerAmPm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockerAmPm == null) {
        break missingId;
      }

      id = R.id.lockerArrowBottom;
      ImageView lockerArrowBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockerArrowBottom == null) {
        break missingId;
      }

      id = R.id.lockerArrowTop;
      ImageView lockerArrowTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockerArrowTop == null) {
        break missingId;
      }

      id = R.id.lockerDate;
      TextView lockerDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockerDate == null) {
        break missingId;
      }

      id = R.id.lockerFeedIndicator;
      // Fetched as a plain View because it is handed to a nested binding rather than stored
      // directly.
      View lockerFeedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (lockerFeedIndicator == null) {
        break missingId;
      }
      // Runs only after the null check. Any exception thrown inside ViewFeedIndicatorBinding.bind
      // passes straight out and bypasses the missing-id message below.
      ViewFeedIndicatorBinding binding_lockerFeedIndicator = ViewFeedIndicatorBinding.bind(lockerFeedIndicator);

      id = R.id.lockerMenu;
      ImageView lockerMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lockerMenu == null) {
        break missingId;
      }

      id = R.id.lockerTime;
      TextView lockerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockerTime == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded and the nested binding was built.
      return new ActivitySimpleLockerSlidingBinding((ConstraintLayout) rootView, bannerViewWrapper,
          buzzHeadlineNewsView, clockLayout, lockerAmPm, lockerArrowBottom, lockerArrowTop,
          lockerDate, binding_lockerFeedIndicator, lockerMenu, lockerTime);
    }
    // Only a break leads here. getResourceName gives a name such as package:id/lockerMenu for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
