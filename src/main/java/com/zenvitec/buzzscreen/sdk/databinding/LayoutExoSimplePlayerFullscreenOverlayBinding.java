/*
 * Holds typed references to the five id-bound children of the fullscreen overlay layout: two
 * TextViews and three ImageButtons. inflate does not create a standalone root. It adds the
 * layout's views directly into a caller-supplied parent and then binds against that parent, so the
 * parent becomes the binding's root. bind looks up every child by id and either returns a binding
 * with every field set or throws, so no partly filled instance exists.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

public final class LayoutExoSimplePlayerFullscreenOverlayBinding implements ViewBinding {
  /**
   * This is the view the children were found under. When the binding comes from inflate, it is the
   * parent that was passed in, not a newly inflated view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView bsExoOverlayTimeLeftForRewardText;

  @NonNull
  public final ImageButton bsExoPlayerBackButton;

  @NonNull
  public final ImageButton bsExoPlayerFullscreenButton;

  @NonNull
  public final TextView bsExoPlayerLandingButton;

  @NonNull
  public final ImageButton bsExoPlayerSoundButton;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private LayoutExoSimplePlayerFullscreenOverlayBinding(@NonNull View rootView,
      @NonNull TextView bsExoOverlayTimeLeftForRewardText,
      @NonNull ImageButton bsExoPlayerBackButton, @NonNull ImageButton bsExoPlayerFullscreenButton,
      @NonNull TextView bsExoPlayerLandingButton, @NonNull ImageButton bsExoPlayerSoundButton) {
    this.rootView = rootView;
    this.bsExoOverlayTimeLeftForRewardText = bsExoOverlayTimeLeftForRewardText;
    this.bsExoPlayerBackButton = bsExoPlayerBackButton;
    this.bsExoPlayerFullscreenButton = bsExoPlayerFullscreenButton;
    this.bsExoPlayerLandingButton = bsExoPlayerLandingButton;
    this.bsExoPlayerSoundButton = bsExoPlayerSoundButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExoSimplePlayerFullscreenOverlayBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is refused here
    // explicitly. Without a parent, the layout has nowhere to be inflated into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating into parent attaches the layout's views to it. The returned view is ignored
    // because bind searches from parent, which now contains them.
    inflater.inflate(R.layout.layout_exo_simple_player_fullscreen_overlay, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutExoSimplePlayerFullscreenOverlayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Any failed lookup leaves this labelled block and reaches the throw below, with id still
    // holding the id that was not found. Only the return inside the block avoids the throw.
    missingId: {
      id = R.id.bsExoOverlayTimeLeftForRewardText;
      TextView bsExoOverlayTimeLeftForRewardText = ViewBindings.findChildViewById(rootView, id);
      if (bsExoOverlayTimeLeftForRewardText == null) {
        break missingId;
      }

      id = R.id.bsExoPlayerBackButton;
      ImageButton bsExoPlayerBackButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerBackButton == null) {
        break missingId;
      }

      id = R.id.bsExoPlayerFullscreenButton;
      ImageButton bsExoPlayerFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerFullscreenButton == null) {
        break missingId;
      }

      id = R.id.bsExoPlayerLandingButton;
      TextView bsExoPlayerLandingButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerLandingButton == null) {
        break missingId;
      }

      id = R.id.bsExoPlayerSoundButton;
      ImageButton bsExoPlayerSoundButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerSoundButton == null) {
        break missingId;
      }

      return new LayoutExoSimplePlayerFullscreenOverlayBinding(rootView,
          bsExoOverlayTimeLeftForRewardText, bsExoPlayerBackButton, bsExoPlayerFullscreenButton,
          bsExoPlayerLandingButton, bsExoPlayerSoundButton);
    }
    // For example, if the text view is found but the back button is absent, id is left at the back
    // button's id. The message then ends with that id's full resource name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
