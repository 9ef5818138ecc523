/*
 * Binds the lock screen layout, a FrameLayout root with sixteen required descendants, to typed
 * fields. inflate builds the tree from the layout resource and hands it to bind, which casts the
 * root, looks up each child in a fixed order and passes all of them to the private constructor. A
 * binding is returned only with every field set; the first missing child makes bind throw. The
 * root is reachable both through getRoot and as the public lockViewRoot.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class ViewBuzzLockBinding implements ViewBinding {
  /**
   * Same object as lockViewRoot; both come from the one root passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Taken by casting the root rather than by id lookup, since findChildViewById searches only the
   * root's descendants.
   */
  @NonNull
  public final FrameLayout lockViewRoot;

  @NonNull
  public final TextView lockerAmPm;

  @NonNull
  public final RelativeLayout lockerClockLayout;

  @NonNull
  public final TextView lockerDate;

  @NonNull
  public final TextView lockerTime;

  @NonNull
  public final TextView optOutButton;

  /**
   * The popup fields are found by separate id lookups; bind does not check that the buttons and
   * text sit inside popupDialog or popupLayout, only that each exists somewhere under the root.
   */
  @NonNull
  public final Button popupButtonCancel;

  @NonNull
  public final Button popupButtonOk;

  @NonNull
  public final LinearLayout popupDialog;

  @NonNull
  public final FrameLayout popupLayout;

  @NonNull
  public final TextView popupText;

  @NonNull
  public final ImageView securityViewBackgroundImage;

  @NonNull
  public final FrameLayout securityViewLayout;

  /**
   * Like the popup fields, the swipe fields are independent lookups; how they nest comes only from
   * the layout resource.
   */
  @NonNull
  public final LinearLayout swipeToUnlockComponentsWrapper;

  @NonNull
  public final TextView swipeToUnlockDescription;

  @NonNull
  public final FrameLayout swipeToUnlockLayout;

  @NonNull
  public final LinearLayout swipeToUnlockLayoutDimmer;

  /**
   * Private so that instances come only from bind, which supplies every argument non-null.
   */
  private ViewBuzzLockBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout lockViewRoot,
      @NonNull TextView lockerAmPm, @NonNull RelativeLayout lockerClockLayout,
      @NonNull TextView lockerDate, @NonNull TextView lockerTime, @NonNull TextView optOutButton,
      @NonNull Button popupButtonCancel, @NonNull Button popupButtonOk,
      @NonNull LinearLayout popupDialog, @NonNull FrameLayout popupLayout,
      @NonNull TextView popupText, @NonNull ImageView securityViewBackgroundImage,
      @NonNull FrameLayout securityViewLayout,
      @NonNull LinearLayout swipeToUnlockComponentsWrapper,
      @NonNull TextView swipeToUnlockDescription, @NonNull FrameLayout swipeToUnlockLayout,
      @NonNull LinearLayout swipeToUnlockLayoutDimmer) {
    this.rootView = rootView;
    this.lockViewRoot = lockViewRoot;
    this.lockerAmPm = lockerAmPm;
    this.lockerClockLayout = lockerClockLayout;
    this.lockerDate = lockerDate;
    this.lockerTime = lockerTime;
    this.optOutButton = optOutButton;
    this.popupButtonCancel = popupButtonCancel;
    this.popupButtonOk = popupButtonOk;
    this.popupDialog = popupDialog;
    this.popupLayout = popupLayout;
    this.popupText = popupText;
    this.securityViewBackgroundImage = securityViewBackgroundImage;
    this.securityViewLayout = securityViewLayout;
    this.swipeToUnlockComponentsWrapper = swipeToUnlockComponentsWrapper;
    this.swipeToUnlockDescription = swipeToUnlockDescription;
    this.swipeToUnlockLayout = swipeToUnlockLayout;
    this.swipeToUnlockLayoutDimmer = swipeToUnlockLayoutDimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBuzzLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBuzzLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes layout params and inflate returns the
    // lock root itself; addView attaches it when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_buzz_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBuzzLockBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // Each break leaves this labeled block, skipping the constructor call and reaching the throw,
    // with id set to the lookup that just failed.
    missingId: {
      // Cast before any lookup, so a root that is not a FrameLayout throws ClassCastException
      // before a missing child could be reported.
      FrameLayout lockViewRoot = (FrameLayout) rootView;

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

      id = R.id.optOutButton;
      TextView optOutButton = ViewBindings.findChildViewById(rootView, id);
      if (optOutButton == null) {
        break missingId;
      }

      id = R.id.popupButtonCancel;
      Button popupButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (popupButtonCancel == null) {
        break missingId;
      }

      id = R.id.popupButtonOk;
      Button popupButtonOk = ViewBindings.findChildViewById(rootView, id);
      if (popupButtonOk == null) {
        break missingId;
      }

      id = R.id.popupDialog;
      LinearLayout popupDialog = ViewBindings.findChildViewById(rootView, id);
      if (popupDialog == null) {
        break missingId;
      }

      id = R.id.popupLayout;
      FrameLayout popupLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupLayout == null) {
        break missingId;
      }

      id = R.id.popupText;
      TextView popupText = ViewBindings.findChildViewById(rootView, id);
      if (popupText == null) {
        break missingId;
      }

      id = R.id.securityViewBackgroundImage;
      ImageView securityViewBackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (securityViewBackgroundImage == null) {
        break missingId;
      }

      id = R.id.securityViewLayout;
      FrameLayout securityViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (securityViewLayout == null) {
        break missingId;
      }

      id = R.id.swipeToUnlockComponentsWrapper;
      LinearLayout swipeToUnlockComponentsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (swipeToUnlockComponentsWrapper == null) {
        break missingId;
      }

      id = R.id.swipeToUnlockDescription;
      TextView swipeToUnlockDescription = ViewBindings.findChildViewById(rootView, id);
      if (swipeToUnlockDescription == null) {
        break missingId;
      }

      id = R.id.swipeToUnlockLayout;
      FrameLayout swipeToUnlockLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeToUnlockLayout == null) {
        break missingId;
      }

      id = R.id.swipeToUnlockLayoutDimmer;
      LinearLayout swipeToUnlockLayoutDimmer = ViewBindings.findChildViewById(rootView, id);
      if (swipeToUnlockLayoutDimmer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root is passed twice, as the private
      // root and as lockViewRoot.
      return new ViewBuzzLockBinding((FrameLayout) rootView, lockViewRoot, lockerAmPm, lockerClockLayout, lockerDate, lockerTime, optOutButton, popupButtonCancel, popupButtonOk, popupDialog, popupLayout, popupText, securityViewBackgroundImage, securityViewLayout, swipeToUnlockComponentsWrapper, swipeToUnlockDescription, swipeToUnlockLayout, swipeToUnlockLayoutDimmer);
    }
    // Example: a tree with every child except swipeToUnlockLayoutDimmer passes fifteen checks and
    // breaks on the last, and the message ends with id/swipeToUnlockLayoutDimmer in
    // getResourceName's package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
