/*
 * Gives the mission pack screen typed references to its toolbar, scrolling content, progress and
 * reward views, complete button, notice and privacy texts, banner, top toast and the two included
 * error and toast layouts. inflate creates the view tree and hands its root to bind; a caller
 * holding an already inflated root calls bind directly. bind resolves every ID in one pass, so the
 * binding either comes back with every reference set or is never created, and code using the
 * fields needs no null checks. The binding stores view references only and keeps no other state.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.feed.benefithub.missionpack.presentation.RollingNumberView;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.components.ZenvitecShrinkLayout;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;
import com.airbnb.lottie.LottieAnimationView;

/**
 * All fields are final and set once in the private constructor, which only bind calls, and only
 * after its lookups pass.
 */
public final class ZenvitecFeedActivityMissionPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included error layout rather than a View; reach the error view's
   * children through its fields.
   */
  @NonNull
  public final ZenvitecFeedFragmentBenefitHubErrorViewBinding benefitHubErrorView;

  @NonNull
  public final BuzzBannerViewWrapper buzzBannerViewWrapper;

  /**
   * A Lottie animation view, separate from the ProgressBar in loadingView, so the two loading
   * indicators are distinct views and can be shown independently.
   */
  @NonNull
  public final LottieAnimationView completeButtonLoadingView;

  @NonNull
  public final TextView completeButtonText;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final LinearLayout inquiryButton;

  @NonNull
  public final ProgressBar loadingView;

  /**
   * Declared as RollingNumberView despite the TextView-style name, so the view with this ID must
   * be that class or a subclass.
   */
  @NonNull
  public final RollingNumberView missionPackAvailableRewardTextView;

  /**
   * Declared as ZenvitecShrinkLayout, so the view with this ID must be that class.
   * completeButtonText and completeButtonLoadingView get their own lookups from the root, not
   * through this field.
   */
  @NonNull
  public final ZenvitecShrinkLayout missionPackCompleteButton;

  @NonNull
  public final CardView missionPackInfoCardView;

  @NonNull
  public final ConstraintLayout missionPackInfoLayout;

  @NonNull
  public final TextView missionPackInfoProgressTextView;

  @NonNull
  public final CardView missionPackProgressPercentageCardView;

  @NonNull
  public final TextView missionPackProgressPercentageTextView;

  @NonNull
  public final RecyclerView missionsRecyclerView;

  @NonNull
  public final TextView noticeContent;

  @NonNull
  public final TextView noticeTitle;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView privacyPolicyNote;

  /**
   * Typed as a plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View spacingView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Another nested binding, for the included toast layout, built the same way as
   * benefitHubErrorView.
   */
  @NonNull
  public final ZenvitecFeedFragmentBenefitHubToastBinding toastLayout;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ConstraintLayout topToastAnimatingLayer;

  @NonNull
  public final CardView topToastCardView;

  @NonNull
  public final TextView topToastTextView;

  /**
   * Stores the arguments as given with no checks of its own; bind makes sure none is null before
   * calling it.
   */
  private ZenvitecFeedActivityMissionPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZenvitecFeedFragmentBenefitHubErrorViewBinding benefitHubErrorView,
      @NonNull BuzzBannerViewWrapper buzzBannerViewWrapper,
      @NonNull LottieAnimationView completeButtonLoadingView, @NonNull TextView completeButtonText,
      @NonNull NestedScrollView contentView, @NonNull ImageView infoImageView,
      @NonNull LinearLayout inquiryButton, @NonNull ProgressBar loadingView,
      @NonNull RollingNumberView missionPackAvailableRewardTextView,
      @NonNull ZenvitecShrinkLayout missionPackCompleteButton,
      @NonNull CardView missionPackInfoCardView, @NonNull ConstraintLayout missionPackInfoLayout,
      @NonNull TextView missionPackInfoProgressTextView,
      @NonNull CardView missionPackProgressPercentageCardView,
      @NonNull TextView missionPackProgressPercentageTextView,
      @NonNull RecyclerView missionsRecyclerView, @NonNull TextView noticeContent,
      @NonNull TextView noticeTitle, @NonNull TextView privacyPolicyLink,
      @NonNull TextView privacyPolicyNote, @NonNull View spacingView,
      @NonNull TextView titleTextView,
      @NonNull ZenvitecFeedFragmentBenefitHubToastBinding toastLayout,
      @NonNull ImageView toolbarBackButton, @NonNull ConstraintLayout topToastAnimatingLayer,
      @NonNull CardView topToastCardView, @NonNull TextView topToastTextView) {
    this.rootView = rootView;
    this.benefitHubErrorView = benefitHubErrorView;
    this.buzzBannerViewWrapper = buzzBannerViewWrapper;
    this.completeButtonLoadingView = completeButtonLoadingView;
    this.completeButtonText = completeButtonText;
    this.contentView = contentView;
    this.infoImageView = infoImageView;
    this.inquiryButton = inquiryButton;
    this.loadingView = loadingView;
    this.missionPackAvailableRewardTextView = missionPackAvailableRewardTextView;
    this.missionPackCompleteButton = missionPackCompleteButton;
    this.missionPackInfoCardView = missionPackInfoCardView;
    this.missionPackInfoLayout = missionPackInfoLayout;
    this.missionPackInfoProgressTextView = missionPackInfoProgressTextView;
    this.missionPackProgressPercentageCardView = missionPackProgressPercentageCardView;
    this.missionPackProgressPercentageTextView = missionPackProgressPercentageTextView;
    this.missionsRecyclerView = missionsRecyclerView;
    this.noticeContent = noticeContent;
    this.noticeTitle = noticeTitle;
    this.privacyPolicyLink = privacyPolicyLink;
    this.privacyPolicyNote = privacyPolicyNote;
    this.spacingView = spacingView;
    this.titleTextView = titleTextView;
    this.toastLayout = toastLayout;
    this.toolbarBackButton = toolbarBackButton;
    this.topToastAnimatingLayer = topToastAnimatingLayer;
    this.topToastCardView = topToastCardView;
    this.topToastTextView = topToastTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left detached and its XML layout_* attributes have
   * no parent to turn them into layout params.
   */
  @NonNull
  public static ZenvitecFeedActivityMissionPackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null, because parent.addView is called on it with
   * no check.
   */
  @NonNull
  public static ZenvitecFeedActivityMissionPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given, so the call returns the layout's own
    // root for bind while parent still supplies layout params; the view is added on the next line
    // instead.
    View root = inflater.inflate(R.layout.zenvitec_feed_activity_mission_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the IDs in alphabetical order of their names, setting id before each lookup so that a
   * failure leaves the offending ID behind. For example, if noticeTitle and toolbarBackButton are
   * both missing, noticeTitle is reached first and is the only one reported.
   */
  @NonNull
  public static ZenvitecFeedActivityMissionPackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.benefitHubErrorView;
      // Kept as a plain View because it is only handed to the nested binding's bind and is not
      // stored.
      View benefitHubErrorView = ViewBindings.findChildViewById(rootView, id);
      if (benefitHubErrorView == null) {
        break missingId;
      }
      // The nested bind runs in the middle of the sequence, so anything it throws surfaces before
      // buzzBannerViewWrapper and the later IDs are checked.
      ZenvitecFeedFragmentBenefitHubErrorViewBinding binding_benefitHubErrorView = ZenvitecFeedFragmentBenefitHubErrorViewBinding.bind(benefitHubErrorView);

      id = R.id.buzzBannerViewWrapper;
      // findChildViewById infers its return type from this assignment, so a view found under the
      // ID but of another class fails with ClassCastException rather than with the missing-view
      // message.
      BuzzBannerViewWrapper buzzBannerViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (buzzBannerViewWrapper == null) {
        break missingId;
      }

      id = R.id.completeButtonLoadingView;
      LottieAnimationView completeButtonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (completeButtonLoadingView == null) {
        break missingId;
      }

      id = R.id.completeButtonText;
      TextView completeButtonText = ViewBindings.findChildViewById(rootView, id);
      if (completeButtonText == null) {
        break missingId;
      }

      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.inquiryButton;
      LinearLayout inquiryButton = ViewBindings.findChildViewById(rootView, id);
      if (inquiryButton == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.missionPackAvailableRewardTextView;
      RollingNumberView missionPackAvailableRewardTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionPackAvailableRewardTextView == null) {
        break missingId;
      }

      id = R.id.missionPackCompleteButton;
      ZenvitecShrinkLayout missionPackCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (missionPackCompleteButton == null) {
        break missingId;
      }

      id = R.id.missionPackInfoCardView;
      CardView missionPackInfoCardView = ViewBindings.findChildViewById(rootView, id);
      if (missionPackInfoCardView == null) {
        break missingId;
      }

      id = R.id.missionPackInfoLayout;
      ConstraintLayout missionPackInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (missionPackInfoLayout == null) {
        break missingId;
      }

      id = R.id.missionPackInfoProgressTextView;
      TextView missionPackInfoProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionPackInfoProgressTextView == null) {
        break missingId;
      }

      id = R.id.missionPackProgressPercentageCardView;
      CardView missionPackProgressPercentageCardView = ViewBindings.findChildViewById(rootView, id);
      if (missionPackProgressPercentageCardView == null) {
        break missingId;
      }

      id = R.id.missionPackProgressPercentageTextView;
      TextView missionPackProgressPercentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (missionPackProgressPercentageTextView == null) {
        break missingId;
      }

      id = R.id.missionsRecyclerView;
      RecyclerView missionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (missionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.noticeContent;
      TextView noticeContent = ViewBindings.findChildViewById(rootView, id);
      if (noticeContent == null) {
        break missingId;
      }

      id = R.id.noticeTitle;
      TextView noticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeTitle == null) {
        break missingId;
      }

      id = R.id.privacyPolicyLink;
      TextView privacyPolicyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.privacyPolicyNote;
      TextView privacyPolicyNote = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyNote == null) {
        break missingId;
      }

      id = R.id.spacingView;
      View spacingView = ViewBindings.findChildViewById(rootView, id);
      if (spacingView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toastLayout;
      // As with the error include, the toast include's root is needed only to build its binding on
      // the next line.
      View toastLayout = ViewBindings.findChildViewById(rootView, id);
      if (toastLayout == null) {
        break missingId;
      }
      ZenvitecFeedFragmentBenefitHubToastBinding binding_toastLayout = ZenvitecFeedFragmentBenefitHubToastBinding.bind(toastLayout);

      id = R.id.toolbarBackButton;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.topToastAnimatingLayer;
      ConstraintLayout topToastAnimatingLayer = ViewBindings.findChildViewById(rootView, id);
      if (topToastAnimatingLayer == null) {
        break missingId;
      }

      id = R.id.topToastCardView;
      CardView topToastCardView = ViewBindings.findChildViewById(rootView, id);
      if (topToastCardView == null) {
        break missingId;
      }

      id = R.id.topToastTextView;
      TextView topToastTextView = ViewBindings.findChildViewById(rootView, id);
      if (topToastTextView == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; most are TextViews, so
      // swapping two of them still compiles but wires the wrong views to the fields. The cast to
      // ConstraintLayout runs only after every lookup has passed, so a root of another class gets
      // this far and then throws ClassCastException.
      return new ZenvitecFeedActivityMissionPackBinding((ConstraintLayout) rootView,
          binding_benefitHubErrorView, buzzBannerViewWrapper, completeButtonLoadingView,
          completeButtonText, contentView, infoImageView, inquiryButton, loadingView,
          missionPackAvailableRewardTextView, missionPackCompleteButton, missionPackInfoCardView,
          missionPackInfoLayout, missionPackInfoProgressTextView, missionPackProgressPercentageCardView,
          missionPackProgressPercentageTextView, missionsRecyclerView, noticeContent, noticeTitle,
          privacyPolicyLink, privacyPolicyNote, spacingView, titleTextView, binding_toastLayout,
          toolbarBackButton, topToastAnimatingLayer, topToastCardView, topToastTextView);
    }
    // The label and this local share the name missingId without clashing, because labels have
    // their own namespace. getResourceName gives a package-qualified name, for example one ending
    // in :id/noticeTitle in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, and bind never returns null, so callers
    // that catch this failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
