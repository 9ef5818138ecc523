/*
 * Binds the security pattern screen to typed fields. Its FrameLayout root holds a clock area with
 * time, date and AM/PM texts, a LockPatternView, guide and hint texts, and a bottom bar with
 * cancel and confirm buttons. Callers get a binding through inflate, which creates the layout and
 * passes the root to bind, or by calling bind on an existing view. bind looks up all ten children
 * by ID in a fixed order and stops at the first missing one. Otherwise it builds a binding whose
 * final fields then stay fixed.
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
import com.zenvitec.buzzscreen.sdk.security.widget.LockPatternView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewSecurityPatternBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnSecurityPatternCancel;

  @NonNull
  public final Button btnSecurityPatternConfirm;

  @NonNull
  public final LinearLayout layoutSecurityPatternBottom;

  @NonNull
  public final TextView lockerAmPm;

  @NonNull
  public final RelativeLayout lockerClockLayout;

  @NonNull
  public final TextView lockerDate;

  @NonNull
  public final TextView lockerTime;

  /**
   * Typed as the project's LockPatternView, so the layout must declare that class under this ID or
   * the cast in bind fails.
   */
  @NonNull
  public final LockPatternView patternView;

  @NonNull
  public final TextView textSecurityPatternGuide;

  @NonNull
  public final TextView textSecurityPatternHint;

  private ViewSecurityPatternBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnSecurityPatternCancel, @NonNull Button btnSecurityPatternConfirm,
      @NonNull LinearLayout layoutSecurityPatternBottom, @NonNull TextView lockerAmPm,
      @NonNull RelativeLayout lockerClockLayout, @NonNull TextView lockerDate,
      @NonNull TextView lockerTime, @NonNull LockPatternView patternView,
      @NonNull TextView textSecurityPatternGuide, @NonNull TextView textSecurityPatternHint) {
    this.rootView = rootView;
    this.btnSecurityPatternCancel = btnSecurityPatternCancel;
    this.btnSecurityPatternConfirm = btnSecurityPatternConfirm;
    this.layoutSecurityPatternBottom = layoutSecurityPatternBottom;
    this.lockerAmPm = lockerAmPm;
    this.lockerClockLayout = lockerClockLayout;
    this.lockerDate = lockerDate;
    this.lockerTime = lockerTime;
    this.patternView = patternView;
    this.textSecurityPatternGuide = textSecurityPatternGuide;
    this.textSecurityPatternHint = textSecurityPatternHint;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSecurityPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSecurityPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only reads parent for layout params; attaching goes
    // through addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_security_pattern, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSecurityPatternBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it names the first missing child; the
    // checks run from the buttons through the clock views to the hint text.
    missingId: {
      id = R.id.btnSecurityPatternCancel;
      Button btnSecurityPatternCancel = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPatternCancel == null) {
        break missingId;
      }

      id = R.id.btnSecurityPatternConfirm;
      Button btnSecurityPatternConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPatternConfirm == null) {
        break missingId;
      }

      id = R.id.layoutSecurityPatternBottom;
      LinearLayout layoutSecurityPatternBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityPatternBottom == null) {
        break missingId;
      }

      id = R.id.lockerAmPm;
      TextView lockerAmPm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockerAmPm == null) {
        break missingId;
      }

      id = R.id.lockerClockLayout;
      RelativeLayout lockerClockLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lockerClockLayout == null) {
        break missingId;
      }

      id = R.id.lockerDate;
      TextView lockerDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockerDate == null) {
        break missingId;
      }

      id = R.id.lockerTime;
      TextView lockerTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lockerTime == null) {
        break missingId;
      }

      id = R.id.patternView;
      // The cast to LockPatternView applies only once a view is found; a view of another class
      // under this ID throws ClassCastException instead of the missing-ID error.
      LockPatternView patternView = (LockPatternView) ViewBindings.findChildViewById(rootView, id);
      if (patternView == null) {
        break missingId;
      }

      id = R.id.textSecurityPatternGuide;
      TextView textSecurityPatternGuide = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPatternGuide == null) {
        break missingId;
      }

      id = R.id.textSecurityPatternHint;
      TextView textSecurityPatternHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSecurityPatternHint == null) {
        break missingId;
      }

      // The FrameLayout cast is the last check, reached only when all ten children were found.
      return new ViewSecurityPatternBinding((FrameLayout) rootView, btnSecurityPatternCancel,
          btnSecurityPatternConfirm, layoutSecurityPatternBottom, lockerAmPm, lockerClockLayout,
          lockerDate, lockerTime, patternView, textSecurityPatternGuide, textSecurityPatternHint);
    }
    // For example, if every view up to lockerDate is present but lockerTime is missing, id is
    // R.id.lockerTime and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
