/*
 * Wraps the vertical lockscreen overlay, which has no children bound by id, so the binding carries
 * only its root. inflate adds the layout into a required parent and then uses that parent as the
 * root.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutExoSimplePlayerLockscreenVerticalOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutExoSimplePlayerLockscreenVerticalOverlayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoSimplePlayerLockscreenVerticalOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.layout_exo_simple_player_lockscreen_vertical_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExoSimplePlayerLockscreenVerticalOverlayBinding bind(
      @NonNull View rootView) {
    // There are no children to look up, so nothing else would catch a null root. It is checked
    // explicitly to keep getRoot non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutExoSimplePlayerLockscreenVerticalOverlayBinding(rootView);
  }
}
