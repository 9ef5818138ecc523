/*
 * Inflates or binds the banner view layout, whose FrameLayout root must hold one FrameLayout
 * child, adcashBannerContainer. Inflation goes through bind, which throws NullPointerException
 * naming the resource when that child is missing.
 */
package com.zenrovel.cashblock.unit.adcash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenrovel.cashblock.unit.adcash.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AcbUnitAdcashBannerViewBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout adcashBannerContainer;

  private AcbUnitAdcashBannerViewBinding(FrameLayout rootView,
      FrameLayout adcashBannerContainer) {
    this.rootView = rootView;
    this.adcashBannerContainer = adcashBannerContainer;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AcbUnitAdcashBannerViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcbUnitAdcashBannerViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added afterwards, so bind gets the same root whether or
    // not attachToParent is set. A null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.acb_unit_adcash_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcbUnitAdcashBannerViewBinding bind(View rootView) {
    int id = R.id.adcash_banner_container;
    FrameLayout adcashBannerContainer = ViewBindings.findChildViewById(rootView, id);
    if (adcashBannerContainer == null) {
      // getResourceName turns the numeric ID into its resource name for the message. The cast to
      // FrameLayout on the return has no check.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new AcbUnitAdcashBannerViewBinding((FrameLayout) rootView, adcashBannerContainer);
  }
}
