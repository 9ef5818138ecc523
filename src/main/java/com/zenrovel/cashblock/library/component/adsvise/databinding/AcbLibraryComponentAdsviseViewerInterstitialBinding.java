/*
 * Inflates or binds the interstitial viewer layout and exposes its RelativeLayout root plus two
 * FrameLayout children, adsviseContainer and adsviseContainerClose. Both inflate overloads end in
 * bind, which looks up each child by ID and throws if either is absent.
 */
package com.zenrovel.cashblock.library.component.adsvise.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.zenrovel.cashblock.library.component.adsvise.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AcbLibraryComponentAdsviseViewerInterstitialBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final FrameLayout adsviseContainer;

  public final FrameLayout adsviseContainerClose;

  private AcbLibraryComponentAdsviseViewerInterstitialBinding(RelativeLayout rootView,
      FrameLayout adsviseContainer, FrameLayout adsviseContainerClose) {
    this.rootView = rootView;
    this.adsviseContainer = adsviseContainer;
    this.adsviseContainerClose = adsviseContainerClose;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static AcbLibraryComponentAdsviseViewerInterstitialBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AcbLibraryComponentAdsviseViewerInterstitialBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so bind sees the same root either way.
    // When attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.acb_library_component_adsvise_viewer_interstitial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AcbLibraryComponentAdsviseViewerInterstitialBinding bind(View rootView) {
    int id;
    // Each lookup stores its ID in id before it runs, so a break leaves id naming the first child
    // not found. For example, if only adsvise_container is found, id holds
    // adsvise_container_close.
    missingId: {
      id = R.id.adsvise_container;
      FrameLayout adsviseContainer = ViewBindings.findChildViewById(rootView, id);
      if (adsviseContainer == null) {
        break missingId;
      }

      id = R.id.adsvise_container_close;
      FrameLayout adsviseContainerClose = ViewBindings.findChildViewById(rootView, id);
      if (adsviseContainerClose == null) {
        break missingId;
      }

      // rootView is cast without a check, so binding a root that is not a RelativeLayout throws
      // ClassCastException.
      return new AcbLibraryComponentAdsviseViewerInterstitialBinding((RelativeLayout) rootView,
          adsviseContainer, adsviseContainerClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
