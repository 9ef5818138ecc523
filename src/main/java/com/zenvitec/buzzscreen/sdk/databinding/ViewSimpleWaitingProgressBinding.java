/*
 * Wraps a layout whose root is a single ProgressBar, so the binding has no child fields. inflate
 * builds R.layout.view_simple_waiting_progress, and bind only casts the root.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenvitec.buzzscreen.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class ViewSimpleWaitingProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  private ViewSimpleWaitingProgressBinding(@NonNull ProgressBar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleWaitingProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleWaitingProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; addView attaches afterwards, so attachToParent=true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_simple_waiting_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleWaitingProgressBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation here, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    return new ViewSimpleWaitingProgressBinding((ProgressBar) rootView);
  }
}
