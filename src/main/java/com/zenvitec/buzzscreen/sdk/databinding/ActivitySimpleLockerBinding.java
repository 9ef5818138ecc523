/*
 * Binds the activity_simple_locker layout to typed fields: a ConstraintLayout root and ten views
 * inside it, covering a banner wrapper, a headline news view, an image slider, a clock block with
 * time, AM/PM and date texts, two arrow images and a menu image. inflate always hands its result
 * to bind. bind finds each id in turn and creates the binding only when all ten exist, so every
 * public field is final and non-null. A missing id instead ends in a NullPointerException that
 * names it.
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
import com.zenvitec.buzzscreen.sdk.widget.ImageViewSlider;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySimpleLockerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BuzzBannerViewWrapper bannerViewWrapper;

  @NonNull
  public final BuzzHeadlineNewsView buzzHeadlineNewsView;

  @NonNull
  public final ConstraintLayout clockLayout;

  @NonNull
  public final ImageViewSlider imageViewSlider;

  @NonNull
  public final TextView lockerAmPm;

  @NonNull
  public final ImageView lockerArrowBottom;

  @NonNull
  public final ImageView lockerArrowTop;

  @NonNull
  public final TextView lockerDate;

  @NonNull
  public final ImageView lockerMenu;

  @NonNull
  public final TextView lockerTime;

  /**
   * Used only by bind after every view was found; nothing is checked here.
   */
  private ActivitySimpleLockerBinding(@NonNull ConstraintLayout rootView,
      @NonNull BuzzBannerViewWrapper bannerViewWrapper,
      @NonNull BuzzHeadlineNewsView buzzHeadlineNewsView, @NonNull ConstraintLayout clockLayout,
      @NonNull ImageViewSlider imageViewSlider, @NonNull TextView lockerAmPm,
      @NonNull ImageView lockerArrowBottom, @NonNull ImageView lockerArrowTop,
      @NonNull TextView lockerDate, @NonNull ImageView lockerMenu, @NonNull TextView lockerTime) {
    this.rootView = rootView;
    this.bannerViewWrapper = bannerViewWrapper;
    this.buzzHeadlineNewsView = buzzHeadlineNewsView;
    this.clockLayout = clockLayout;
    this.imageViewSlider = imageViewSlider;
    this.lockerAmPm = lockerAmPm;
    this.lockerArrowBottom = lockerArrowBottom;
    this.lockerArrowTop = lockerArrowTop;
    this.lockerDate = lockerDate;
    this.lockerMenu = lockerMenu;
    this.lockerTime = lockerTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleLockerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleLockerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the parent, if any, only provides layout params.
    View root = inflater.inflate(R.layout.activity_simple_locker, parent, false);
    // Needs a non-null parent whenever the flag is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleLockerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // For example, if lockerArrowTop is absent, the six lookups before it succeed, id becomes
    // R.id.lockerArrowTop, its lookup returns null, and the break skips lockerDate, lockerMenu and
    // lockerTime before reaching the throw.
    missingId: {
      id = R.id.bannerViewWrapper;
      // The cast expects the layout to hold this exact type under this id; another type throws
      // ClassCastException, not the missing-view error.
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
      // clockLayout is a nested ConstraintLayout under the root, not the root itself.
      ConstraintLayout clockLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clockLayout == null) {
        break missingId;
      }

      id = R.id.imageViewSlider;
      ImageViewSlider imageViewSlider = (ImageViewSlider) ViewBindings.findChildViewById(rootView, id);
      if (imageViewSlider == null) {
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

      // Reached only when all ten lookups found a view; the root is cast again, so a root of
      // another type fails here.
      return new ActivitySimpleLockerBinding((ConstraintLayout) rootView, bannerViewWrapper,
          buzzHeadlineNewsView, clockLayout, imageViewSlider, lockerAmPm, lockerArrowBottom,
          lockerArrowTop, lockerDate, lockerMenu, lockerTime);
    }
    // Reached only by a break. getResourceName yields a name such as package:id/lockerTime for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
