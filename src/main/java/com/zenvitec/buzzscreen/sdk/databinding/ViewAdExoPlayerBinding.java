/*
 * Wraps the ad player layout, whose root is a PlayerView with no required children, so the binding
 * holds only that root; inflate builds the tree, and bind casts it for getRoot to return.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvitec.buzzscreen.sdk.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class ViewAdExoPlayerBinding implements ViewBinding {
  @NonNull
  private final PlayerView rootView;

  private ViewAdExoPlayerBinding(@NonNull PlayerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PlayerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the parent only supplies layout params; addView attaches the view
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_ad_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdExoPlayerBinding bind(@NonNull View rootView) {
    // There are no child lookups here to fail, so a null root is rejected explicitly; a root that
    // is not a PlayerView fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewAdExoPlayerBinding((PlayerView) rootView);
  }
}
