/*
 * Binds the floating button layout: a FrameLayout root with six children found by id, namely two
 * FrameLayouts, an ImageView, two TextViews and a CashButtonView. bind throws on the first child
 * that is missing. The inflate overloads inflate the layout and pass its root to bind. getRoot
 * returns that root for the caller to place.
 */
package com.zenrovel.pointhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.zenrovel.pointhome.button.CashButtonView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/** View binding of layout/avtcb_ly_component_floating_button.xml. */
public final class AvtcbLyComponentFloatingButtonBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout avtCpBaseWrapDragZone;
  @NonNull public final FrameLayout avtCpBaseDropZoneView;
  @NonNull public final ImageView avtCpIvDropZoneDelete;
  @NonNull public final TextView avtCpTvDropZoneInfo;
  @NonNull public final TextView avtCpTvDropZoneInfoDescription;
  @NonNull public final CashButtonView avtCpBaseOverlayCashButtonView;

  private AvtcbLyComponentFloatingButtonBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout avtCpBaseWrapDragZone, @NonNull FrameLayout avtCpBaseDropZoneView, @NonNull ImageView avtCpIvDropZoneDelete, @NonNull TextView avtCpTvDropZoneInfo, @NonNull TextView avtCpTvDropZoneInfoDescription, @NonNull CashButtonView avtCpBaseOverlayCashButtonView) {
    this.rootView = rootView;
    this.avtCpBaseWrapDragZone = avtCpBaseWrapDragZone;
    this.avtCpBaseDropZoneView = avtCpBaseDropZoneView;
    this.avtCpIvDropZoneDelete = avtCpIvDropZoneDelete;
    this.avtCpTvDropZoneInfo = avtCpTvDropZoneInfo;
    this.avtCpTvDropZoneInfoDescription = avtCpTvDropZoneInfoDescription;
    this.avtCpBaseOverlayCashButtonView = avtCpBaseOverlayCashButtonView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyComponentFloatingButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyComponentFloatingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets its layout params apply; addView then
    // attaches, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.avtcb_ly_component_floating_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyComponentFloatingButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so a break leaves it on the view that was missing. With the
    // drop zone and the cash button both absent, the error names avt_cp_base_drop_zone_view.
    missingId: {
      id = R.id.avt_cp_base_wrap_drag_zone;
      FrameLayout avtCpBaseWrapDragZone = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseWrapDragZone == null) {
        break missingId;
      }
      id = R.id.avt_cp_base_drop_zone_view;
      FrameLayout avtCpBaseDropZoneView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseDropZoneView == null) {
        break missingId;
      }
      id = R.id.avt_cp_iv_drop_zone_delete;
      ImageView avtCpIvDropZoneDelete = ViewBindings.findChildViewById(rootView, id);
      if (avtCpIvDropZoneDelete == null) {
        break missingId;
      }
      id = R.id.avt_cp_tv_drop_zone_info;
      TextView avtCpTvDropZoneInfo = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTvDropZoneInfo == null) {
        break missingId;
      }
      id = R.id.avt_cp_tv_drop_zone_info_description;
      TextView avtCpTvDropZoneInfoDescription = ViewBindings.findChildViewById(rootView, id);
      if (avtCpTvDropZoneInfoDescription == null) {
        break missingId;
      }
      id = R.id.avt_cp_base_overlay_cash_button_view;
      // The view at this id must be a CashButtonView; any other class fails with
      // ClassCastException, not the missing-view error.
      CashButtonView avtCpBaseOverlayCashButtonView = ViewBindings.findChildViewById(rootView, id);
      if (avtCpBaseOverlayCashButtonView == null) {
        break missingId;
      }
      // The root cast fails unless the layout's root is a FrameLayout.
      return new AvtcbLyComponentFloatingButtonBinding((FrameLayout) rootView, avtCpBaseWrapDragZone, avtCpBaseDropZoneView, avtCpIvDropZoneDelete, avtCpTvDropZoneInfo, avtCpTvDropZoneInfoDescription, avtCpBaseOverlayCashButtonView);
    }
    // The resource name comes from the root's resources and goes into the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
