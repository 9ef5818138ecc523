/*
 * Holds typed references to the views of the interstitial pager ads layout: a bottom sheet that
 * contains a RecyclerView together with text, price, spacing and guideline views. inflate builds
 * the layout and passes its root to bind, which looks up every child by id in one pass and stores
 * the results in final public fields. Two children, the bottom sheet layout and the recycler view,
 * must exist or bind throws. The root is exposed twice, through getRoot and through
 * bottomSheetBackgroundLayout, and every other field stays null when the layout lacks a view with
 * that id.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.CtaViewFrame;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;

public final class BuzzInterstitialViewPagerAdsBinding implements ViewBinding {
  /**
   * A plain View, unlike the pager item binding, whose root must be a NativeAdView; bind does no
   * cast here, so a root of any type is accepted.
   */
  @NonNull
  private final View rootView;

  /**
   * Nullable fields hold null when the inflated layout has no child with the matching id.
   */
  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  /**
   * The Guideline fields are ConstraintLayout guidelines; each is null if the layout does not
   * define it.
   */
  @Nullable
  public final Guideline bottomPadding;

  /**
   * The same object as rootView, so it is never null and needs no lookup.
   */
  @NonNull
  public final View bottomSheetBackgroundLayout;

  /**
   * Required by bind, so it is never null on any built binding.
   */
  @NonNull
  public final View bottomSheetLayout;

  @Nullable
  public final TextView comparePriceButton;

  @Nullable
  public final TextView cpsDescription;

  @Nullable
  public final LinearLayout cpsLayout;

  @Nullable
  public final Space ctaLinkSpace;

  @Nullable
  public final Space ctaTopSpace;

  @Nullable
  public final CtaViewFrame ctaViewFrame;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final Space imageTitleSpace;

  @Nullable
  public final Guideline inquiryTopPadding;

  @Nullable
  public final AppCompatImageView interstitialAdCloseButton;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final Guideline leftPadding;

  @Nullable
  public final LinearLayout linkViewContainer;

  @Nullable
  public final Guideline mediaViewBottomMargin;

  @Nullable
  public final LinearLayout mediaViewContainerWrapper;

  @Nullable
  public final Guideline mediaViewLeftMargin;

  @Nullable
  public final Guideline mediaViewTopMargin;

  @Nullable
  public final TextView originalPriceText;

  /**
   * The second required child; any instance that exists has a RecyclerView here.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @Nullable
  public final Guideline rightPadding;

  @Nullable
  public final Space titleDescriptionSpace;

  @Nullable
  public final Guideline topPadding;

  /**
   * Private, so instances come only from bind, after both required children have been found.
   */
  private BuzzInterstitialViewPagerAdsBinding(@NonNull View rootView, @Nullable TextView adDescriptionText,
      @Nullable ImageView adIconImage, @Nullable TickerView adTickerView,
      @Nullable TextView adTitleText, @Nullable Guideline bottomPadding,
      @NonNull View bottomSheetBackgroundLayout, @NonNull View bottomSheetLayout,
      @Nullable TextView comparePriceButton, @Nullable TextView cpsDescription,
      @Nullable LinearLayout cpsLayout, @Nullable Space ctaLinkSpace, @Nullable Space ctaTopSpace,
      @Nullable CtaViewFrame ctaViewFrame, @Nullable TextView discountPercentageText,
      @Nullable TextView discountedPriceText, @Nullable Space imageTitleSpace,
      @Nullable Guideline inquiryTopPadding, @Nullable AppCompatImageView interstitialAdCloseButton,
      @Nullable AppCompatImageView interstitialAdInquiryButton, @Nullable Guideline leftPadding,
      @Nullable LinearLayout linkViewContainer, @Nullable Guideline mediaViewBottomMargin,
      @Nullable LinearLayout mediaViewContainerWrapper, @Nullable Guideline mediaViewLeftMargin,
      @Nullable Guideline mediaViewTopMargin, @Nullable TextView originalPriceText,
      @NonNull RecyclerView recyclerView, @Nullable Guideline rightPadding,
      @Nullable Space titleDescriptionSpace, @Nullable Guideline topPadding) {
    this.rootView = rootView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.bottomPadding = bottomPadding;
    this.bottomSheetBackgroundLayout = bottomSheetBackgroundLayout;
    this.bottomSheetLayout = bottomSheetLayout;
    this.comparePriceButton = comparePriceButton;
    this.cpsDescription = cpsDescription;
    this.cpsLayout = cpsLayout;
    this.ctaLinkSpace = ctaLinkSpace;
    this.ctaTopSpace = ctaTopSpace;
    this.ctaViewFrame = ctaViewFrame;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.imageTitleSpace = imageTitleSpace;
    this.inquiryTopPadding = inquiryTopPadding;
    this.interstitialAdCloseButton = interstitialAdCloseButton;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.leftPadding = leftPadding;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewBottomMargin = mediaViewBottomMargin;
    this.mediaViewContainerWrapper = mediaViewContainerWrapper;
    this.mediaViewLeftMargin = mediaViewLeftMargin;
    this.mediaViewTopMargin = mediaViewTopMargin;
    this.originalPriceText = originalPriceText;
    this.recyclerView = recyclerView;
    this.rightPadding = rightPadding;
    this.titleDescriptionSpace = titleDescriptionSpace;
    this.topPadding = topPadding;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, while attaching is done by hand on the next
    // line. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_pager_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewPagerAdsBinding bind(@NonNull View rootView) {
    // Only required views are checked; the others may be absent and stay null.
    int id;
    // A break out of this labeled block skips the constructor call and reaches the throw, and id
    // then names the lookup that failed.
    missingId: {
      id = R.id.ad_description_text;
      TextView adDescriptionText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_icon_image;
      ImageView adIconImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_ticker_view;
      TickerView adTickerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_title_text;
      TextView adTitleText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.bottom_padding;
      Guideline bottomPadding = ViewBindings.findChildViewById(rootView, id);

      // The root view itself is the bottom sheet background.
      View bottomSheetBackgroundLayout = rootView;

      id = R.id.bottom_sheet_layout;
      View bottomSheetLayout = ViewBindings.findChildViewById(rootView, id);
      // The first required check. If it fails, the later lookups never run and id is
      // R.id.bottom_sheet_layout for the message.
      if (bottomSheetLayout == null) {
        break missingId;
      }

      id = R.id.comparePriceButton;
      TextView comparePriceButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsDescription;
      TextView cpsDescription = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsLayout;
      LinearLayout cpsLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaLinkSpace;
      Space ctaLinkSpace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaTopSpace;
      Space ctaTopSpace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaViewFrame;
      CtaViewFrame ctaViewFrame = ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountedPriceText;
      TextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.imageTitleSpace;
      Space imageTitleSpace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.inquiryTopPadding;
      Guideline inquiryTopPadding = ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_close_button;
      AppCompatImageView interstitialAdCloseButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.left_padding;
      Guideline leftPadding = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_bottom_margin;
      Guideline mediaViewBottomMargin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_container_wrapper;
      LinearLayout mediaViewContainerWrapper = ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_left_margin;
      Guideline mediaViewLeftMargin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.media_view_top_margin;
      Guideline mediaViewTopMargin = ViewBindings.findChildViewById(rootView, id);

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      // Reached only when the bottom sheet layout was found. A missing recycler view breaks with
      // id set to R.id.recyclerView, so the error names that view instead.
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_padding;
      Guideline rightPadding = ViewBindings.findChildViewById(rootView, id);

      id = R.id.titleDescriptionSpace;
      Space titleDescriptionSpace = ViewBindings.findChildViewById(rootView, id);

      id = R.id.top_padding;
      Guideline topPadding = ViewBindings.findChildViewById(rootView, id);

      // The root is passed twice, as rootView and as bottomSheetBackgroundLayout, and all the
      // optional lookups, found or null, go to the constructor unchanged.
      return new BuzzInterstitialViewPagerAdsBinding(rootView, adDescriptionText, adIconImage,
          adTickerView, adTitleText, bottomPadding, bottomSheetBackgroundLayout, bottomSheetLayout,
          comparePriceButton, cpsDescription, cpsLayout, ctaLinkSpace, ctaTopSpace, ctaViewFrame,
          discountPercentageText, discountedPriceText, imageTitleSpace, inquiryTopPadding,
          interstitialAdCloseButton, interstitialAdInquiryButton, leftPadding, linkViewContainer,
          mediaViewBottomMargin, mediaViewContainerWrapper, mediaViewLeftMargin, mediaViewTopMargin,
          originalPriceText, recyclerView, rightPadding, titleDescriptionSpace, topPadding);
    }
    // getResourceName converts the numeric id into its full resource name, read from the root
    // view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding whose required
    // fields are null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
