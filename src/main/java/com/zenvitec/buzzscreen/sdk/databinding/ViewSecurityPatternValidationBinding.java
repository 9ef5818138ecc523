/*
 * Gives typed access to the views of the pattern-validation layout, so callers can reach them
 * without repeated lookups. Either inflate overload builds
 * R.layout.view_security_pattern_validation and passes the root to bind. bind looks up each
 * required child by ID, stops at the first one that is absent, and throws with that ID's resource
 * name. On success the views are exposed as final public fields and the root is returned by
 * getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.security.widget.LockPatternView;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSecurityPatternValidationBinding implements ViewBinding {
  /**
   * Holds the same object as layoutCoordinator, because bind passes the root view in both
   * constructor slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSecurityPatternCancel;

  @NonNull
  public final Button btnSecurityPatternConfirm;

  @NonNull
  public final AppBarLayout layoutAppbar;

  /**
   * Filled by casting the root itself rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout layoutSecurityPatternBottom;

  @NonNull
  public final LockPatternView patternView;

  @NonNull
  public final TextView textSecurityPatternGuide;

  @NonNull
  public final TextView textSecurityPincodeHint;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every argument has been found non-null.
   */
  private ViewSecurityPatternValidationBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSecurityPatternCancel, @NonNull Button btnSecurityPatternConfirm,
      @NonNull AppBarLayout layoutAppbar, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull LinearLayout layoutSecurityPatternBottom, @NonNull LockPatternView patternView,
      @NonNull TextView textSecurityPatternGuide, @NonNull TextView textSecurityPincodeHint,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSecurityPatternCancel = btnSecurityPatternCancel;
    this.btnSecurityPatternConfirm = btnSecurityPatternConfirm;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutSecurityPatternBottom = layoutSecurityPatternBottom;
    this.patternView = patternView;
    this.textSecurityPatternGuide = textSecurityPatternGuide;
    this.textSecurityPincodeHint = textSecurityPincodeHint;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ViewSecurityPatternValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false, which lets the parent supply layout params, then attaches by
   * hand. When attachToParent is true, parent must be non-null because addView is called on it
   * directly.
   */
  @NonNull
  public static ViewSecurityPatternValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_security_pattern_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityPatternValidationBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, so control reaches
    // the throw below only when a view is missing. At that point id holds the last ID tried.
    missingId: {
      id = R.id.btnSecurityPatternCancel;
      Button btnSecurityPatternCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPatternCancel == null) {
        break missingId;
      }

      id = R.id.btnSecurityPatternConfirm;
      Button btnSecurityPatternConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPatternConfirm == null) {
        break missingId;
      }

      id = R.id.layoutAppbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      // Nothing is looked up here, so id stays at R.id.layoutAppbar. A root that is not a
      // CoordinatorLayout fails here with ClassCastException, not with the missing-view error.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutSecurityPatternBottom;
      LinearLayout layoutSecurityPatternBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityPatternBottom == null) {
        break missingId;
      }

      id = R.id.patternView;
      LockPatternView patternView = ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.textSecurityPatternGuide;
      TextView textSecurityPatternGuide = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPatternGuide == null) {
        break missingId;
      }

      id = R.id.textSecurityPincodeHint;
      TextView textSecurityPincodeHint = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPincodeHint == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewSecurityPatternValidationBinding((CoordinatorLayout) rootView,
          btnSecurityPatternCancel, btnSecurityPatternConfirm, layoutAppbar, layoutCoordinator,
          layoutSecurityPatternBottom, patternView, textSecurityPatternGuide,
          textSecurityPincodeHint, toolbar);
    }
    // Example: if patternView is absent, the lookups for both buttons, the app bar and the bottom
    // layout succeed, and then the patternView check breaks. id still equals R.id.patternView, so
    // the message carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
