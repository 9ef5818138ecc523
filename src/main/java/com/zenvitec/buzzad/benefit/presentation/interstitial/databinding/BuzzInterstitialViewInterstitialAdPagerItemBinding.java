/*
 * Holds typed references to the views of the interstitial ad pager item layout, whose root must be
 * a NativeAdView. Both inflate overloads build the layout and pass its root to bind, which looks
 * up each child by id once so callers can read the public fields instead of searching the tree
 * again. Only the media view is required: bind throws if it is absent, and every other field stays
 * null when the layout has no view with that id.
 */
package com.zenvitec.buzzad.benefit.presentation.interstitial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.interstitial.R;
import com.zenvitec.buzzad.benefit.presentation.media.CtaViewFrame;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.media.TickerView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;

public final class BuzzInterstitialViewInterstitialAdPagerItemBinding implements ViewBinding {
  /**
   * Typed as NativeAdView so getRoot can return it without a cast; bind performs the cast once
   * when the binding is built.
   */
  @NonNull
  private final NativeAdView rootView;

  /**
   * Each nullable field is null when the inflated layout has no child with the matching id, so
   * callers must check before use.
   */
  @Nullable
  public final TextView adDescriptionText;

  @Nullable
  public final ImageView adIconImage;

  /**
   * The one view bind insists on, so it is never null on any built binding.
   */
  @NonNull
  public final MediaView adMediaView;

  @Nullable
  public final TickerView adTickerView;

  @Nullable
  public final TextView adTitleText;

  @Nullable
  public final TextView comparePriceButton;

  @Nullable
  public final ConstraintLayout cpsLayout;

  @Nullable
  public final CtaViewFrame ctaViewFrame;

  @Nullable
  public final TextView discountPercentageText;

  @Nullable
  public final TextView discountedPriceText;

  @Nullable
  public final AppCompatImageView interstitialAdInquiryButton;

  @Nullable
  public final LinearLayout linkViewContainer;

  @Nullable
  public final CardView mediaViewContainer;

  @Nullable
  public final TextView originalPriceText;

  @Nullable
  public final LinearLayout priceLayout;

  /**
   * Private, so instances come only from bind, which has already checked the required view.
   */
  private BuzzInterstitialViewInterstitialAdPagerItemBinding(@NonNull NativeAdView rootView,
      @Nullable TextView adDescriptionText, @Nullable ImageView adIconImage,
      @NonNull MediaView adMediaView, @Nullable TickerView adTickerView,
      @Nullable TextView adTitleText, @Nullable TextView comparePriceButton,
      @Nullable ConstraintLayout cpsLayout, @Nullable CtaViewFrame ctaViewFrame,
      @Nullable TextView discountPercentageText, @Nullable TextView discountedPriceText,
      @Nullable AppCompatImageView interstitialAdInquiryButton,
      @Nullable LinearLayout linkViewContainer, @Nullable CardView mediaViewContainer,
      @Nullable TextView originalPriceText, @Nullable LinearLayout priceLayout) {
    this.rootView = rootView;
    this.adDescriptionText = adDescriptionText;
    this.adIconImage = adIconImage;
    this.adMediaView = adMediaView;
    this.adTickerView = adTickerView;
    this.adTitleText = adTitleText;
    this.comparePriceButton = comparePriceButton;
    this.cpsLayout = cpsLayout;
    this.ctaViewFrame = ctaViewFrame;
    this.discountPercentageText = discountPercentageText;
    this.discountedPriceText = discountedPriceText;
    this.interstitialAdInquiryButton = interstitialAdInquiryButton;
    this.linkViewContainer = linkViewContainer;
    this.mediaViewContainer = mediaViewContainer;
    this.originalPriceText = originalPriceText;
    this.priceLayout = priceLayout;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it, while attaching is
    // left to the next step. If attachToParent is true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.buzz_interstitial_view_interstitial_ad_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuzzInterstitialViewInterstitialAdPagerItemBinding bind(@NonNull View rootView) {
    // Only required views are checked; the others may be absent and stay null.
    int id;
    // A break out of this block skips the return and falls through to the throw below, while id
    // still holds the id that was being looked up when the break happened.
    missingId: {
      id = R.id.ad_description_text;
      TextView adDescriptionText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_icon_image;
      ImageView adIconImage = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_media_view;
      MediaView adMediaView = ViewBindings.findChildViewById(rootView, id);
      // Fails on the third lookup, so id is R.id.ad_media_view when the error message is built.
      if (adMediaView == null) {
        break missingId;
      }

      id = R.id.ad_ticker_view;
      TickerView adTickerView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ad_title_text;
      TextView adTitleText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.comparePriceButton;
      TextView comparePriceButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cpsLayout;
      ConstraintLayout cpsLayout = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ctaViewFrame;
      CtaViewFrame ctaViewFrame = ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountPercentageText;
      TextView discountPercentageText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.discountedPriceText;
      TextView discountedPriceText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.interstitial_ad_inquiry_button;
      AppCompatImageView interstitialAdInquiryButton = ViewBindings.findChildViewById(rootView, id);

      id = R.id.linkViewContainer;
      LinearLayout linkViewContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.mediaViewContainer;
      CardView mediaViewContainer = ViewBindings.findChildViewById(rootView, id);

      id = R.id.originalPriceText;
      TextView originalPriceText = ViewBindings.findChildViewById(rootView, id);

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);

      // The cast requires the root to be a NativeAdView; any other view type fails here with a
      // ClassCastException, after all the lookups have already succeeded.
      return new BuzzInterstitialViewInterstitialAdPagerItemBinding((NativeAdView) rootView,
          adDescriptionText, adIconImage, adMediaView, adTickerView, adTitleText,
          comparePriceButton, cpsLayout, ctaViewFrame, discountPercentageText, discountedPriceText,
          interstitialAdInquiryButton, linkViewContainer, mediaViewContainer, originalPriceText,
          priceLayout);
    }
    // getResourceName turns the numeric id into its package, type and name form, so the message
    // names the missing view rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
