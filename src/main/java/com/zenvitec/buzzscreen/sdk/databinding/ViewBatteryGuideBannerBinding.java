/*
 * Binds the battery guide banner layout to typed fields: a container, two buttons and a text view.
 * inflate builds the tree from the layout resource and passes it to bind. bind casts the root and
 * looks up the three children before calling the private constructor, so a returned binding never
 * has an unset field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class ViewBatteryGuideBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root; bind casts the root for this field instead of searching for
   * it.
   */
  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final Button btnDismiss;

  @NonNull
  public final Button btnSettings;

  @NonNull
  public final TextView guideText;

  private ViewBatteryGuideBannerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bannerContainer, @NonNull Button btnDismiss, @NonNull Button btnSettings,
      @NonNull TextView guideText) {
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
  public static ViewBatteryGuideBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatteryGuideBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only provides layout params and bind receives the
    // banner root; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.view_battery_guide_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatteryGuideBannerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The container is the root itself, which findChildViewById would not find because it
      // searches only descendants; a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout bannerContainer = (LinearLayout) rootView;

      id = R.id.btnDismiss;
      Button btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      Button btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.guideText;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      return new ViewBatteryGuideBannerBinding((LinearLayout) rootView, bannerContainer, btnDismiss,
          btnSettings, guideText);
    }
    // id is the last value assigned before the break: a missing btnSettings, for instance, leaves
    // id as R.id.btnSettings after btnDismiss was already found, and the message names
    // btnSettings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
