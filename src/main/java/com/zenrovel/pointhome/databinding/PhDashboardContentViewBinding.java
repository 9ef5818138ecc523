/*
 * Binds the dashboard content layout: a CoordinatorLayout root holding a View and a RelativeLayout
 * found by id. bind looks them up in that order and throws on the first one missing. inflate
 * inflates the layout and binds it, and getRoot returns the coordinator root.
 */
package com.zenrovel.pointhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/** View binding of layout/ph_dashboard_content_view.xml. */
public final class PhDashboardContentViewBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final View phBackgroundLayer;
  @NonNull public final RelativeLayout phContentContainer;

  private PhDashboardContentViewBinding(@NonNull CoordinatorLayout rootView, @NonNull View phBackgroundLayer, @NonNull RelativeLayout phContentContainer) {
    this.rootView = rootView;
    this.phBackgroundLayer = phBackgroundLayer;
    this.phContentContainer = phContentContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhDashboardContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhDashboardContentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only and is attached through addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.ph_dashboard_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhDashboardContentViewBinding bind(@NonNull View rootView) {
    int id;
    // The break leaves id on the missing view; with both views absent, ph_background_layer is the
    // one named.
    missingId: {
      id = R.id.ph_background_layer;
      View phBackgroundLayer = ViewBindings.findChildViewById(rootView, id);
      if (phBackgroundLayer == null) {
        break missingId;
      }
      id = R.id.ph_content_container;
      // A view of another class at ph_content_container fails with ClassCastException instead.
      RelativeLayout phContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (phContentContainer == null) {
        break missingId;
      }
      // The root must be a CoordinatorLayout for this cast.
      return new PhDashboardContentViewBinding((CoordinatorLayout) rootView, phBackgroundLayer, phContentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
