/*
 * Wraps one calendar month's layout: inflate reads it against a parent and passes the root to
 * bind, which finds the single grid by id and stores it next to the FrameLayout root.
 */
package com.zenvitec.booster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.booster.R;

/** One month of the attendance calendar: its grid of weekday headers and days. */
public final class BstCalendarViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GridLayout gridLayout;

  private BstCalendarViewBinding(@NonNull FrameLayout rootView, @NonNull GridLayout gridLayout) {
    this.rootView = rootView;
    this.gridLayout = gridLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BstCalendarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent without attaching, so the root's layout params come from parent;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.bst_calendar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BstCalendarViewBinding bind(@NonNull View rootView) {
    GridLayout gridLayout = ViewBindings.findChildViewById(rootView, R.id.gridLayout);
    if (gridLayout == null) {
      // A missing grid ends binding here, with its full resource name in the message.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.gridLayout));
    }
    // The root must be a FrameLayout, or this cast throws.
    return new BstCalendarViewBinding((FrameLayout) rootView, gridLayout);
  }
}
