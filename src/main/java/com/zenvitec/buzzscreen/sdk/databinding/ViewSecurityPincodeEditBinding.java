/*
 * Gives typed access to the views of the PIN-code edit layout, which holds an EditText for typing
 * the code instead of a LockPinCodeView. Either inflate overload builds
 * R.layout.view_security_pincode_edit and passes the root to bind. bind resolves eight children by
 * ID in a fixed order, treats the root itself as the coordinator layout, and throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenvitec.buzzscreen.sdk.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSecurityPincodeEditBinding implements ViewBinding {
  /**
   * Holds the same CoordinatorLayout as layoutCoordinator, since bind passes the root in both
   * places.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnSecurityPincodeCancel;

  @NonNull
  public final Button btnSecurityPincodeConfirm;

  @NonNull
  public final EditText etPincode;

  @NonNull
  public final AppBarLayout layoutAppbar;

  /**
   * Not found by ID; bind fills this field with the cast root view.
   */
  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout layoutSecurityPincodeBottom;

  @NonNull
  public final TextView textSecurityPincodeDescription;

  @NonNull
  public final TextView textSecurityPincodeGuide;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, after every lookup has passed.
   */
  private ViewSecurityPincodeEditBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnSecurityPincodeCancel, @NonNull Button btnSecurityPincodeConfirm,
      @NonNull EditText etPincode, @NonNull AppBarLayout layoutAppbar,
      @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull LinearLayout layoutSecurityPincodeBottom,
      @NonNull TextView textSecurityPincodeDescription, @NonNull TextView textSecurityPincodeGuide,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSecurityPincodeCancel = btnSecurityPincodeCancel;
    this.btnSecurityPincodeConfirm = btnSecurityPincodeConfirm;
    this.etPincode = etPincode;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutSecurityPincodeBottom = layoutSecurityPincodeBottom;
    this.textSecurityPincodeDescription = textSecurityPincodeDescription;
    this.textSecurityPincodeGuide = textSecurityPincodeGuide;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the result is detached and has no container layout params.
   */
  @NonNull
  public static ViewSecurityPincodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and addView does that afterwards. A null parent is allowed
   * only when attachToParent is false.
   */
  @NonNull
  public static ViewSecurityPincodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_security_pincode_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityPincodeEditBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Breaking this labeled block skips the return and lands on the throw below, with id left at
    // the ID whose lookup just failed.
    missingId: {
      id = R.id.btnSecurityPincodeCancel;
      Button btnSecurityPincodeCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPincodeCancel == null) {
        break missingId;
      }

      id = R.id.btnSecurityPincodeConfirm;
      Button btnSecurityPincodeConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPincodeConfirm == null) {
        break missingId;
      }

      // Checked before the app bar, so when both are absent, the error names etPincode.
      id = R.id.etPincode;
      EditText etPincode = ViewBindings.findChildViewById(rootView, id);
      if (etPincode == null) {
        break missingId;
      }

      id = R.id.layoutAppbar;
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      // Takes no lookup and leaves id at R.id.layoutAppbar. A root of another type fails here with
      // ClassCastException before the remaining lookups.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutSecurityPincodeBottom;
      LinearLayout layoutSecurityPincodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityPincodeBottom == null) {
        break missingId;
      }

      id = R.id.textSecurityPincodeDescription;
      TextView textSecurityPincodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPincodeDescription == null) {
        break missingId;
      }

      id = R.id.textSecurityPincodeGuide;
      TextView textSecurityPincodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPincodeGuide == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewSecurityPincodeEditBinding((CoordinatorLayout) rootView,
          btnSecurityPincodeCancel, btnSecurityPincodeConfirm, etPincode, layoutAppbar,
          layoutCoordinator, layoutSecurityPincodeBottom, textSecurityPincodeDescription,
          textSecurityPincodeGuide, toolbar);
    }
    // Example: if textSecurityPincodeDescription is absent, the checks on both buttons, etPincode,
    // the app bar and the bottom layout pass. id then equals R.id.textSecurityPincodeDescription,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
