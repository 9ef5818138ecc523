/*
 * Binds the row that links a mission pack to the lucky box: a banner LinearLayout, its icon and
 * two texts, all under a LinearLayout root. bind finds the four views in field order and throws a
 * NullPointerException naming the first missing ID. It builds the binding only when all four are
 * present. inflate inflates the layout, adds the root to parent when asked, and delegates to bind.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzbenefit.ImageOrLottieView;

/** Binds zenvitec_feed_mission_pack_item_to_lucky_box.xml. */
public final class ZenvitecFeedMissionPackItemToLuckyBoxBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The field is typed as LinearLayout, so the element under this ID must be a LinearLayout or a
   * subclass of it.
   */
  public final LinearLayout toBenefitHubBanner;

  public final ImageOrLottieView toLuckyBoxBannerIcon;

  public final TextView toLuckyBoxBannerDescription;

  public final TextView toLuckyBoxBannerText;

  private ZenvitecFeedMissionPackItemToLuckyBoxBinding(LinearLayout rootView, LinearLayout toBenefitHubBanner, ImageOrLottieView toLuckyBoxBannerIcon, TextView toLuckyBoxBannerDescription, TextView toLuckyBoxBannerText) {
    this.rootView = rootView;
    this.toBenefitHubBanner = toBenefitHubBanner;
    this.toLuckyBoxBannerIcon = toLuckyBoxBannerIcon;
    this.toLuckyBoxBannerDescription = toLuckyBoxBannerDescription;
    this.toLuckyBoxBannerText = toLuckyBoxBannerText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedMissionPackItemToLuckyBoxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params. With attachToParent true it must be non-null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.zenvitec_feed_mission_pack_item_to_lucky_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedMissionPackItemToLuckyBoxBinding bind(View rootView) {
    int id;
    missingId: {
      // The banner is looked up first. A layout that lacks it reports this ID even when the icon
      // and texts are also absent.
      id = R.id.toBenefitHubBanner;
      LinearLayout toBenefitHubBanner = ViewBindings.findChildViewById(rootView, id);
      if (toBenefitHubBanner == null) {
        break missingId;
      }

      id = R.id.toLuckyBoxBannerIcon;
      // The generic lookup is cast to ImageOrLottieView on assignment. A view of another class
      // under this ID throws ClassCastException instead of the missing-view message.
      ImageOrLottieView toLuckyBoxBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (toLuckyBoxBannerIcon == null) {
        break missingId;
      }

      id = R.id.toLuckyBoxBannerDescription;
      TextView toLuckyBoxBannerDescription = ViewBindings.findChildViewById(rootView, id);
      if (toLuckyBoxBannerDescription == null) {
        break missingId;
      }

      id = R.id.toLuckyBoxBannerText;
      TextView toLuckyBoxBannerText = ViewBindings.findChildViewById(rootView, id);
      if (toLuckyBoxBannerText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. The constructor only stores the five views and makes no
      // checks of its own, so every non-null guarantee comes from the lookups above.
      return new ZenvitecFeedMissionPackItemToLuckyBoxBinding((LinearLayout) rootView, toBenefitHubBanner, toLuckyBoxBannerIcon, toLuckyBoxBannerDescription, toLuckyBoxBannerText);
    }
    // id holds whichever of the four IDs broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
