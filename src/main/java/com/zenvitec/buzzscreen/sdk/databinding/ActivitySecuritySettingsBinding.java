/*
 * Binds the activity_security_settings layout to typed fields: a CoordinatorLayout root, nine
 * views found inside it by id, and the root once more as layoutCoordinator. The three control rows
 * and three lock-type hint texts sit beside the app bar, toolbar and a LinearLayout container.
 * inflate always ends in bind, which runs the lookups in declaration order and builds the binding
 * only if none is null. Otherwise bind throws a NullPointerException naming the first missing id,
 * so callers either get every field set or no binding at all.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenvitec.buzzscreen.sdk.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySecuritySettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout activitySecuritySettings;

  @NonNull
  public final RelativeLayout controlEditPatternPassword;

  @NonNull
  public final RelativeLayout controlEditPinPassword;

  @NonNull
  public final RelativeLayout controlNone;

  @NonNull
  public final TextView currentLockTypeHintNone;

  @NonNull
  public final TextView currentLockTypeHintPattern;

  @NonNull
  public final TextView currentLockTypeHintPincode;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Reached only through bind, after all lookups have passed; the arguments are stored as given.
   */
  private ActivitySecuritySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout activitySecuritySettings,
      @NonNull RelativeLayout controlEditPatternPassword,
      @NonNull RelativeLayout controlEditPinPassword, @NonNull RelativeLayout controlNone,
      @NonNull TextView currentLockTypeHintNone, @NonNull TextView currentLockTypeHintPattern,
      @NonNull TextView currentLockTypeHintPincode, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activitySecuritySettings = activitySecuritySettings;
    this.controlEditPatternPassword = controlEditPatternPassword;
    this.controlEditPinPassword = controlEditPinPassword;
    this.controlNone = controlNone;
    this.currentLockTypeHintNone = currentLockTypeHintNone;
    this.currentLockTypeHintPattern = currentLockTypeHintPattern;
    this.currentLockTypeHintPincode = currentLockTypeHintPincode;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is used only to resolve layout params, and
    // adding to it is done separately.
    View root = inflater.inflate(R.layout.activity_security_settings, parent, false);
    // A true flag needs a real parent, because addView is called on it without a null check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecuritySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // id always holds the most recently tried lookup. For example, if controlNone is missing, id
    // equals R.id.controlNone when the break leaves the block, and the three hint lookups after it
    // are skipped.
    missingId: {
      id = R.id.activitySecuritySettings;
      // In this layout activitySecuritySettings must be a LinearLayout; a different type throws
      // ClassCastException before the null test.
      LinearLayout activitySecuritySettings = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySecuritySettings == null) {
        break missingId;
      }

      id = R.id.controlEditPatternPassword;
      RelativeLayout controlEditPatternPassword = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlEditPatternPassword == null) {
        break missingId;
      }

      id = R.id.controlEditPinPassword;
      RelativeLayout controlEditPinPassword = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlEditPinPassword == null) {
        break missingId;
      }

      id = R.id.controlNone;
      RelativeLayout controlNone = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (controlNone == null) {
        break missingId;
      }

      id = R.id.currentLockTypeHintNone;
      // The three hints are fetched one by one, and any of them missing aborts the whole binding.
      TextView currentLockTypeHintNone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLockTypeHintNone == null) {
        break missingId;
      }

      id = R.id.currentLockTypeHintPattern;
      TextView currentLockTypeHintPattern = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLockTypeHintPattern == null) {
        break missingId;
      }

      id = R.id.currentLockTypeHintPincode;
      TextView currentLockTypeHintPincode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentLockTypeHintPincode == null) {
        break missingId;
      }

      id = R.id.layoutAppbar;
      AppBarLayout layoutAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      // No lookup: the root is the coordinator, so id is not updated for this field.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null.
      return new ActivitySecuritySettingsBinding((CoordinatorLayout) rootView,
          activitySecuritySettings, controlEditPatternPassword, controlEditPinPassword, controlNone,
          currentLockTypeHintNone, currentLockTypeHintPattern, currentLockTypeHintPincode,
          layoutAppbar, layoutCoordinator, toolbar);
    }
    // Only a break reaches this line. getResourceName gives the full resource name, such as
    // package:id/toolbar, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
