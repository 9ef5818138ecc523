/*
 * Binds the overlay permission guide banner to its dismiss and settings buttons and its guide
 * text; the LinearLayout root is also exposed as the banner container. inflate hands the new root
 * to bind. bind casts the root once, looks up the three children by ID, and stores the same root
 * object under both rootView and bannerContainer.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzscreen.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewOverlayPermissionGuideBannerBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, typed for callers that treat the whole banner as its container.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView guideText;

  private ViewOverlayPermissionGuideBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull Button btnDismiss,
      @NonNull Button btnSettings, @NonNull TextView guideText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.btnDismiss = btnDismiss;
    this.btnSettings = btnSettings;
    this.guideText = guideText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayPermissionGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayPermissionGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only for layout params; addView below does the attach and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_overlay_permission_guide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayPermissionGuideBannerBinding bind(@NonNull View rootView) {
    // The root view doubles as the banner container.
    LinearLayout bannerContainer = (LinearLayout) rootView;

    // The cast above runs before these lookups, so a root that is not a LinearLayout fails with
    // ClassCastException before any missing child is reported.
    int id;
    missingId: {
      id = R.id.btnDismiss;
      Button btnDismiss = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.guideText;
      TextView guideText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // rootView and bannerContainer receive the same object, so a change made through either
      // field affects the one banner root.
      return new ViewOverlayPermissionGuideBannerBinding((LinearLayout) rootView, bannerContainer,
          btnDismiss, btnSettings, guideText);
    }
    // For example, if btnDismiss exists but btnSettings does not, id is R.id.btnSettings here and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
