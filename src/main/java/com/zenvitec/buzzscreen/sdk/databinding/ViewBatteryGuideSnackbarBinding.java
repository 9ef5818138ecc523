/*
 * Binds the battery guide snackbar layout: a LinearLayout root holding two text views, one of them
 * used as a setting button. inflate produces the tree; bind looks up both children and only then
 * builds the binding, throwing if either is absent.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class ViewBatteryGuideSnackbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guideText;

  /**
   * Typed as TextView to match the lookup in bind, so callers get TextView methods on this view,
   * not Button ones.
   */
  @NonNull
  public final TextView settingButton;

  private ViewBatteryGuideSnackbarBinding(@NonNull LinearLayout rootView,
      @NonNull TextView guideText, @NonNull TextView settingButton) {
    this.rootView = rootView;
    this.guideText = guideText;
    this.settingButton = settingButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatteryGuideSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatteryGuideSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout params; addView then attaches it
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_battery_guide_snackbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatteryGuideSnackbarBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.guideText;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      id = R.id.settingButton;
      TextView settingButton = ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups pass, so a missing child is reported before
      // a root that is not a LinearLayout could fail the cast.
      return new ViewBatteryGuideSnackbarBinding((LinearLayout) rootView, guideText, settingButton);
    }
    // For a tree lacking settingButton, id still holds R.id.settingButton from the last
    // assignment, so the message names that id rather than guideText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
