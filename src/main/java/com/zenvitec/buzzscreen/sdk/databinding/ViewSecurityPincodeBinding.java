/*
 * Gives typed access to the views of the PIN-code lock layout: the cancel and confirm buttons, a
 * bottom bar, a clock group with AM/PM, date and time text, the LockPinCodeView and the guide and
 * hint texts. inflate builds R.layout.view_security_pincode and hands the root to bind. bind
 * checks ten children in a fixed order and throws on the first one that is missing. Unlike the
 * validation layouts, the root here is a FrameLayout and is not exposed as a separate field.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.buzzscreen.sdk.security.widget.LockPinCodeView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSecurityPincodeBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set only from the root passed to bind, never from an ID lookup.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSecurityPincodeCancel;

  @NonNull
  public final Button btnSecurityPincodeConfirm;

  @NonNull
  public final LinearLayout layoutSecurityPincodeBottom;

  @NonNull
  public final TextView lockerAmPm;

  @NonNull
  public final RelativeLayout lockerClockLayout;

  @NonNull
  public final TextView lockerDate;

  @NonNull
  public final TextView lockerTime;

  @NonNull
  public final LockPinCodeView pinCodeView;

  @NonNull
  public final TextView textSecurityPincodeGuide;

  @NonNull
  public final TextView textSecurityPincodeHint;

  /**
   * Private, so every instance comes from bind with all lookups already checked.
   */
  private ViewSecurityPincodeBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSecurityPincodeCancel, @NonNull Button btnSecurityPincodeConfirm,
      @NonNull LinearLayout layoutSecurityPincodeBottom, @NonNull TextView lockerAmPm,
      @NonNull RelativeLayout lockerClockLayout, @NonNull TextView lockerDate,
      @NonNull TextView lockerTime, @NonNull LockPinCodeView pinCodeView,
      @NonNull TextView textSecurityPincodeGuide, @NonNull TextView textSecurityPincodeHint) {
    this.rootView = rootView;
    this.btnSecurityPincodeCancel = btnSecurityPincodeCancel;
    this.btnSecurityPincodeConfirm = btnSecurityPincodeConfirm;
    this.layoutSecurityPincodeBottom = layoutSecurityPincodeBottom;
    this.lockerAmPm = lockerAmPm;
    this.lockerClockLayout = lockerClockLayout;
    this.lockerDate = lockerDate;
    this.lockerTime = lockerTime;
    this.pinCodeView = pinCodeView;
    this.textSecurityPincodeGuide = textSecurityPincodeGuide;
    this.textSecurityPincodeHint = textSecurityPincodeHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent: the root is not attached and gets no container layout params.
   */
  @NonNull
  public static ViewSecurityPincodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false in the inflater call, and attaching happens separately through
   * addView. Because of that, attachToParent=true with a null parent throws a
   * NullPointerException.
   */
  @NonNull
  public static ViewSecurityPincodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_security_pincode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityPincodeBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be reported by name.
    int id;
    // Every failed check breaks out of this labeled block, so the code after it runs only when a
    // view is missing. At that point id holds the last ID assigned.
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

      id = R.id.layoutSecurityPincodeBottom;
      LinearLayout layoutSecurityPincodeBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityPincodeBottom == null) {
        break missingId;
      }

      id = R.id.lockerAmPm;
      TextView lockerAmPm = ViewBindings.findChildViewById(rootView, id);
      if (lockerAmPm == null) {
        break missingId;
      }

      id = R.id.lockerClockLayout;
      RelativeLayout lockerClockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockerClockLayout == null) {
        break missingId;
      }

      id = R.id.lockerDate;
      TextView lockerDate = ViewBindings.findChildViewById(rootView, id);
      if (lockerDate == null) {
        break missingId;
      }

      id = R.id.lockerTime;
      TextView lockerTime = ViewBindings.findChildViewById(rootView, id);
      if (lockerTime == null) {
        break missingId;
      }

      id = R.id.pinCodeView;
      LockPinCodeView pinCodeView = ViewBindings.findChildViewById(rootView, id);
      if (pinCodeView == null) {
        break missingId;
      }

      id = R.id.textSecurityPincodeGuide;
      TextView textSecurityPincodeGuide = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPincodeGuide == null) {
        break missingId;
      }

      id = R.id.textSecurityPincodeHint;
      TextView textSecurityPincodeHint = ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPincodeHint == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups succeed, so a root that is not a
      // FrameLayout raises ClassCastException only once every child has been found.
      return new ViewSecurityPincodeBinding((FrameLayout) rootView, btnSecurityPincodeCancel,
          btnSecurityPincodeConfirm, layoutSecurityPincodeBottom, lockerAmPm, lockerClockLayout,
          lockerDate, lockerTime, pinCodeView, textSecurityPincodeGuide, textSecurityPincodeHint);
    }
    // Example: if lockerDate is absent, the lookups for both buttons, the bottom layout,
    // lockerAmPm and lockerClockLayout pass. id is then R.id.lockerDate, and its resource name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
