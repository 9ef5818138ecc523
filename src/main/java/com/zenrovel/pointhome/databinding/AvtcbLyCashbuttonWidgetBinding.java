/*
 * Holds typed references to the cash button layout's views. bind looks up seven children of a
 * FrameLayout root by id and fails if any is missing. Both inflate overloads inflate the layout
 * and then bind it. getRoot hands back the root so the caller can add it to a view tree.
 */
package com.zenrovel.pointhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/** View binding of layout/avtcb_ly_cashbutton_widget.xml. */
public final class AvtcbLyCashbuttonWidgetBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final View phFbBgCoverFrame;
  @NonNull public final View phFbBgCoverHole;
  @NonNull public final ImageView phFbIvFrame;
  @NonNull public final ImageView phFbIvCenterIcon;
  @NonNull public final ImageView phFbIvStateholder;
  @NonNull public final TextView phFbTvCoin;
  @NonNull public final ProgressBar progressBar;

  private AvtcbLyCashbuttonWidgetBinding(@NonNull FrameLayout rootView, @NonNull View phFbBgCoverFrame, @NonNull View phFbBgCoverHole, @NonNull ImageView phFbIvFrame, @NonNull ImageView phFbIvCenterIcon, @NonNull ImageView phFbIvStateholder, @NonNull TextView phFbTvCoin, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.phFbBgCoverFrame = phFbBgCoverFrame;
    this.phFbBgCoverHole = phFbBgCoverHole;
    this.phFbIvFrame = phFbIvFrame;
    this.phFbIvCenterIcon = phFbIvCenterIcon;
    this.phFbIvStateholder = phFbIvStateholder;
    this.phFbTvCoin = phFbTvCoin;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvtcbLyCashbuttonWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvtcbLyCashbuttonWidgetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params that fit it.
    // Attaching is done by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.avtcb_ly_cashbutton_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvtcbLyCashbuttonWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the first missing view in
    // this order. If both ph_fb_bg_cover_frame and ph_fb_tv_coin are absent, only the former is
    // reported.
    missingId: {
      id = R.id.ph_fb_bg_cover_frame;
      View phFbBgCoverFrame = ViewBindings.findChildViewById(rootView, id);
      if (phFbBgCoverFrame == null) {
        break missingId;
      }
      id = R.id.ph_fb_bg_cover_hole;
      View phFbBgCoverHole = ViewBindings.findChildViewById(rootView, id);
      if (phFbBgCoverHole == null) {
        break missingId;
      }
      id = R.id.ph_fb_iv_frame;
      // The search covers the views under rootView; a view of another type at this id fails with
      // ClassCastException rather than the missing-view error.
      ImageView phFbIvFrame = ViewBindings.findChildViewById(rootView, id);
      if (phFbIvFrame == null) {
        break missingId;
      }
      id = R.id.ph_fb_iv_center_icon;
      ImageView phFbIvCenterIcon = ViewBindings.findChildViewById(rootView, id);
      if (phFbIvCenterIcon == null) {
        break missingId;
      }
      id = R.id.ph_fb_iv_stateholder;
      ImageView phFbIvStateholder = ViewBindings.findChildViewById(rootView, id);
      if (phFbIvStateholder == null) {
        break missingId;
      }
      id = R.id.ph_fb_tv_coin;
      TextView phFbTvCoin = ViewBindings.findChildViewById(rootView, id);
      if (phFbTvCoin == null) {
        break missingId;
      }
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The cast holds only if the layout's root is a FrameLayout.
      return new AvtcbLyCashbuttonWidgetBinding((FrameLayout) rootView, phFbBgCoverFrame, phFbBgCoverHole, phFbIvFrame, phFbIvCenterIcon, phFbIvStateholder, phFbTvCoin, progressBar);
    }
    // getResourceName turns the id into its package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
