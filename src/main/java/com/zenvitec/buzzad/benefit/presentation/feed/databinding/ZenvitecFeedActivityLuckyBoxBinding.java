/*
 * Maps the lucky box page's layout to typed fields, so callers reach each view without looking it
 * up themselves. inflate builds the layout and hands its root to bind. bind looks up all 42 ids in
 * a fixed order and stops at the first one that is absent. When every id resolves, it passes the
 * found views to the private constructor as one array, which the constructor reads by position.
 * The id list in bind and the index each field reads must therefore stay in step.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxCpcCtaView;
import com.zenvitec.buzzad.benefit.feed.benefithub.luckybox.LuckyBoxProgressLayout;
import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzad.benefit.presentation.media.MediaView;
import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdView;
import com.zenvitec.buzzad.benefit.presentation.video.CoviVideoView;
import com.zenvitec.buzzbenefit.ImageOrLottieView;
import com.zenvitec.buzzsdkmediator.buzzbanner.BuzzBannerViewWrapper;

/**
 * The lucky box page's views, by id; the error view and the toast are held as their own nested bindings.
 */
public final class ZenvitecFeedActivityLuckyBoxBinding implements ViewBinding {
  /**
   * The layout's root, as given to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView additionalRewardAdBannerDescription;

  @NonNull
  public final ImageOrLottieView additionalRewardAdBannerIcon;

  @NonNull
  public final LinearLayout afterAttendLayout;

  @NonNull
  public final LinearLayout animatingRewardLayout;

  @NonNull
  public final FrameLayout attendButton;

  @NonNull
  public final ProgressBar attendButtonLoadingView;

  @NonNull
  public final TextView attendButtonText;

  @NonNull
  public final LinearLayout beforeAttendLayout;

  /**
   * Not a View but the error view's own binding, built from its slot in the constructor; its inner
   * views are reached through it.
   */
  @NonNull
  public final ZenvitecFeedFragmentBenefitHubErrorViewBinding benefitHubErrorView;

  @NonNull
  public final BuzzBannerViewWrapper buzzBannerH100ViewWrapper;

  @NonNull
  public final BuzzBannerViewWrapper buzzBannerViewWrapper;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final CoviVideoView coviView;

  @NonNull
  public final LinearLayout cpcAdBannerView;

  @NonNull
  public final LuckyBoxCpcCtaView cpcAdCtaView;

  @NonNull
  public final NativeAdView cpcAdView;

  @NonNull
  public final MediaView cpcMediaView;

  @NonNull
  public final ImageOrLottieView giftBoxLottieView;

  @NonNull
  public final TextView inquiryButton;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView luckyBoxNoticeContent;

  @NonNull
  public final LuckyBoxProgressLayout luckyBoxProgressView;

  @NonNull
  public final TextView luckyBoxTitle;

  @NonNull
  public final LinearLayout nativeAdContainerView;

  @NonNull
  public final FrameLayout nativeAdView;

  @NonNull
  public final ImageOrLottieView openedGiftBox;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView revivalStatus;

  @NonNull
  public final CardView revivalStatusCardView;

  @NonNull
  public final TextView rewardedPointDescription;

  @NonNull
  public final LinearLayout toBenefitHubBanner;

  @NonNull
  public final TextView toBenefitHubBannerButton;

  @NonNull
  public final TextView toBenefitHubBannerDescription;

  @NonNull
  public final ImageOrLottieView toBenefitHubBannerIcon;

  @NonNull
  public final TextView toBenefitHubBannerText;

  @NonNull
  public final ZenvitecFeedFragmentBenefitHubToastBinding toastLayout;

  @NonNull
  public final TextView todayRewardedPointDescription;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final FrameLayout topToastAnimatingLayer;

  @NonNull
  public final CardView topToastCardView;

  @NonNull
  public final TextView topToastTextView;

  @NonNull
  public final NativeAdView upperVideoAdView;

  /**
   * Casts each array slot to its field's class; views[i] is the view found for the i-th id in
   * bind, e.g. views[8] is the one for R.id.benefitHubErrorView. Adding, removing or moving an id
   * shifts every later index. A mismatch casts the wrong view and fails with ClassCastException,
   * or silently wires a field to another view of the same class.
   */
  private ZenvitecFeedActivityLuckyBoxBinding(@NonNull ConstraintLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.additionalRewardAdBannerDescription = (TextView) views[0];
    this.additionalRewardAdBannerIcon = (ImageOrLottieView) views[1];
    this.afterAttendLayout = (LinearLayout) views[2];
    this.animatingRewardLayout = (LinearLayout) views[3];
    this.attendButton = (FrameLayout) views[4];
    this.attendButtonLoadingView = (ProgressBar) views[5];
    this.attendButtonText = (TextView) views[6];
    this.beforeAttendLayout = (LinearLayout) views[7];
    // This slot is bound again as its own layout, so this line can throw too if that nested layout
    // lacks one of its ids.
    this.benefitHubErrorView = ZenvitecFeedFragmentBenefitHubErrorViewBinding.bind(views[8]);
    this.buzzBannerH100ViewWrapper = (BuzzBannerViewWrapper) views[9];
    this.buzzBannerViewWrapper = (BuzzBannerViewWrapper) views[10];
    this.contentView = (NestedScrollView) views[11];
    this.coviView = (CoviVideoView) views[12];
    this.cpcAdBannerView = (LinearLayout) views[13];
    this.cpcAdCtaView = (LuckyBoxCpcCtaView) views[14];
    this.cpcAdView = (NativeAdView) views[15];
    this.cpcMediaView = (MediaView) views[16];
    this.giftBoxLottieView = (ImageOrLottieView) views[17];
    this.inquiryButton = (TextView) views[18];
    this.loadingView = (ProgressBar) views[19];
    this.luckyBoxNoticeContent = (TextView) views[20];
    this.luckyBoxProgressView = (LuckyBoxProgressLayout) views[21];
    this.luckyBoxTitle = (TextView) views[22];
    this.nativeAdContainerView = (LinearLayout) views[23];
    this.nativeAdView = (FrameLayout) views[24];
    this.openedGiftBox = (ImageOrLottieView) views[25];
    this.privacyPolicyLink = (TextView) views[26];
    this.revivalStatus = (TextView) views[27];
    this.revivalStatusCardView = (CardView) views[28];
    this.rewardedPointDescription = (TextView) views[29];
    this.toBenefitHubBanner = (LinearLayout) views[30];
    this.toBenefitHubBannerButton = (TextView) views[31];
    this.toBenefitHubBannerDescription = (TextView) views[32];
    this.toBenefitHubBannerIcon = (ImageOrLottieView) views[33];
    this.toBenefitHubBannerText = (TextView) views[34];
    // The same holds for the toast slot at index 35: its nested bind looks up the toast's ids
    // under views[35].
    this.toastLayout = ZenvitecFeedFragmentBenefitHubToastBinding.bind(views[35]);
    this.todayRewardedPointDescription = (TextView) views[36];
    this.toolbarBackButton = (ImageView) views[37];
    this.topToastAnimatingLayer = (FrameLayout) views[38];
    this.topToastCardView = (CardView) views[39];
    this.topToastTextView = (TextView) views[40];
    this.upperVideoAdView = (NativeAdView) views[41];
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same view bind received, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedActivityLuckyBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build the root's layout params from, so the
    // layout root's own width and height attributes are not applied until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedActivityLuckyBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to build layout params that fit it; attaching is left
    // to the next step. attachToParent true with a null parent therefore fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_activity_lucky_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs in both cases, so an attached root is still checked for every id.
    return bind(root);
  }

  /** Throws, naming the first missing view, when the layout lacks one of the ids. */
  @NonNull
  public static ZenvitecFeedActivityLuckyBoxBinding bind(@NonNull View rootView) {
    // Order matters: index i here is the slot the constructor reads for its i-th field, from 0
    // (additionalRewardAdBannerDescription) to 41 (upperVideoAdView).
    int[] ids = {
      R.id.additionalRewardAdBannerDescription,
      R.id.additionalRewardAdBannerIcon,
      R.id.afterAttendLayout,
      R.id.animatingRewardLayout,
      R.id.attendButton,
      R.id.attendButtonLoadingView,
      R.id.attendButtonText,
      R.id.beforeAttendLayout,
      R.id.benefitHubErrorView,
      R.id.buzzBannerH100ViewWrapper,
      R.id.buzzBannerViewWrapper,
      R.id.contentView,
      R.id.coviView,
      R.id.cpcAdBannerView,
      R.id.cpcAdCtaView,
      R.id.cpcAdView,
      R.id.cpcMediaView,
      R.id.giftBoxLottieView,
      R.id.inquiryButton,
      R.id.loadingView,
      R.id.luckyBoxNoticeContent,
      R.id.luckyBoxProgressView,
      R.id.luckyBoxTitle,
      R.id.nativeAdContainerView,
      R.id.nativeAdView,
      R.id.openedGiftBox,
      R.id.privacyPolicyLink,
      R.id.revivalStatus,
      R.id.revivalStatusCardView,
      R.id.rewardedPointDescription,
      R.id.toBenefitHubBanner,
      R.id.toBenefitHubBannerButton,
      R.id.toBenefitHubBannerDescription,
      R.id.toBenefitHubBannerIcon,
      R.id.toBenefitHubBannerText,
      R.id.toastLayout,
      R.id.todayRewardedPointDescription,
      R.id.toolbarBackButton,
      R.id.topToastAnimatingLayer,
      R.id.topToastCardView,
      R.id.topToastTextView,
      R.id.upperVideoAdView,
    };
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findChildViewById searches the root's descendants and does not match the root itself, so a
      // root that carries one of these ids does not satisfy that id.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        // Turns the numeric id into its resource name for the message. The views found in earlier
        // slots are dropped, since nothing is built until every id resolves.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The cast throws ClassCastException when the given root is not a ConstraintLayout, e.g. the
    // root of some other layout passed in by mistake.
    return new ZenvitecFeedActivityLuckyBoxBinding((ConstraintLayout) rootView, views);
  }
}
