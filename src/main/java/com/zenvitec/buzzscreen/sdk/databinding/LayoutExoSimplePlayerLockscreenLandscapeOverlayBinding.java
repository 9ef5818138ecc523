/*
 * Binds the landscape lockscreen overlay, which exposes one required ImageButton. inflate adds the
 * layout's views into the given parent and binds against that parent, so the parent is the
 * binding's root. Because only one child is looked up, bind checks it directly instead of using a
 * labelled block.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutExoSimplePlayerLockscreenLandscapeOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton bsExoPlayerSoundButton;

  private LayoutExoSimplePlayerLockscreenLandscapeOverlayBinding(@NonNull View rootView,
      @NonNull ImageButton bsExoPlayerSoundButton) {
    this.rootView = rootView;
    this.bsExoPlayerSoundButton = bsExoPlayerSoundButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoSimplePlayerLockscreenLandscapeOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A null parent would leave nothing to inflate into, so it is refused up front whatever the
    // annotation says.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_exo_simple_player_lockscreen_landscape_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExoSimplePlayerLockscreenLandscapeOverlayBinding bind(
      @NonNull View rootView) {
    int id = R.id.bsExoPlayerSoundButton;
    ImageButton bsExoPlayerSoundButton = ViewBindings.findChildViewById(rootView, id);
    // A missing sound button stops binding with a NullPointerException that names the id, rather
    // than returning a binding with a null field.
    if (bsExoPlayerSoundButton == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutExoSimplePlayerLockscreenLandscapeOverlayBinding(rootView,
        bsExoPlayerSoundButton);
  }
}
