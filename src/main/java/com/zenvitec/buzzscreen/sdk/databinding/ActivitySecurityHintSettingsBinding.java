/*
 * Binds the activity_security_hint_settings layout to typed fields: a CoordinatorLayout root, nine
 * views found inside it by id, and the root again as layoutCoordinator. Both inflate overloads end
 * in bind, so inflating and binding an existing view share one path. bind looks up the nine ids in
 * a fixed order and calls the private constructor only after all of them succeed, which is why
 * every field can be final and non-null. An absent id makes bind throw a NullPointerException that
 * names it, and no partial binding is ever returned.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.zenvitec.buzzscreen.sdk.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySecurityHintSettingsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout activitySecuritySettings;

  @NonNull
  public final Button btnSecurityPatternOkay;

  @NonNull
  public final Button btnSecurityPatternSkip;

  @NonNull
  public final EditText etSecurityHint;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final CoordinatorLayout layoutCoordinator;

  @NonNull
  public final LinearLayout layoutSecurityPatternBottom;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvHintDesc;

  /**
   * Called only from bind once every lookup has succeeded; it stores the references without
   * checking them.
   */
  private ActivitySecurityHintSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout activitySecuritySettings, @NonNull Button btnSecurityPatternOkay,
      @NonNull Button btnSecurityPatternSkip, @NonNull EditText etSecurityHint,
      @NonNull AppBarLayout layoutAppbar, @NonNull CoordinatorLayout layoutCoordinator,
      @NonNull LinearLayout layoutSecurityPatternBottom, @NonNull ScrollView scrollView,
      @NonNull Toolbar toolbar, @NonNull TextView tvHintDesc) {
    this.rootView = rootView;
    this.activitySecuritySettings = activitySecuritySettings;
    this.btnSecurityPatternOkay = btnSecurityPatternOkay;
    this.btnSecurityPatternSkip = btnSecurityPatternSkip;
    this.etSecurityHint = etSecurityHint;
    this.layoutAppbar = layoutAppbar;
    this.layoutCoordinator = layoutCoordinator;
    this.layoutSecurityPatternBottom = layoutSecurityPatternBottom;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvHintDesc = tvHintDesc;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecurityHintSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecurityHintSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.activity_security_hint_settings, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecurityHintSettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    // For example, if btnSecurityPatternSkip is absent, the first two lookups succeed, id is set
    // to R.id.btnSecurityPatternSkip, its lookup returns null, and the break jumps past the return
    // to the throw. The later views are never searched, and that id is the one reported.
    missingId: {
      id = R.id.activitySecuritySettings;
      // Each cast assumes the layout declares this id with this view type; a view of another type
      // throws ClassCastException, not the missing-view error.
      RelativeLayout activitySecuritySettings = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (activitySecuritySettings == null) {
        break missingId;
      }

      id = R.id.btnSecurityPatternOkay;
      Button btnSecurityPatternOkay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPatternOkay == null) {
        break missingId;
      }

      id = R.id.btnSecurityPatternSkip;
      Button btnSecurityPatternSkip = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnSecurityPatternSkip == null) {
        break missingId;
      }

      id = R.id.etSecurityHint;
      EditText etSecurityHint = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etSecurityHint == null) {
        break missingId;
      }

      id = R.id.layoutAppbar;
      AppBarLayout layoutAppbar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      // The root itself is the coordinator, so nothing is looked up and id keeps its last value. A
      // null found next reports the next id.
      CoordinatorLayout layoutCoordinator = (CoordinatorLayout) rootView;

      id = R.id.layoutSecurityPatternBottom;
      LinearLayout layoutSecurityPatternBottom = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityPatternBottom == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvHintDesc;
      TextView tvHintDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvHintDesc == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view.
      return new ActivitySecurityHintSettingsBinding((CoordinatorLayout) rootView,
          activitySecuritySettings, btnSecurityPatternOkay, btnSecurityPatternSkip, etSecurityHint,
          layoutAppbar, layoutCoordinator, layoutSecurityPatternBottom, scrollView, toolbar,
          tvHintDesc);
    }
    // Runs only after a break. getResourceName turns the int id into a name such as
    // package:id/tvHintDesc, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
