/*
 * Binds the layout_exo_buzz_player views: an exoplayer2 AspectRatioFrameLayout content frame, an
 * overlay FrameLayout, a controller placeholder, a thumbnail, a shadow view, a loading progress
 * bar and a participated check image. The layout has no root of its own in this binding. inflate
 * places its views into the caller's parent and then binds that parent, so getRoot returns the
 * parent that was passed in. bind requires all seven children and throws with the resource name of
 * the first missing one.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

public final class LayoutExoBuzzPlayerBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever container the views were inflated into or handed to
   * bind, not a view this layout declares.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ProgressBar bsExoPlayerLoadingProgressbar;

  @NonNull
  public final ImageView bsExoPlayerParticipatedCheck;

  @NonNull
  public final View bsExoPlayerShadow;

  @NonNull
  public final ImageView bsExoPlayerThumbnail;

  @NonNull
  public final AspectRatioFrameLayout exoContentFrame;

  @NonNull
  public final View exoControllerPlaceholder;

  @NonNull
  public final FrameLayout exoOverlay;

  private LayoutExoBuzzPlayerBinding(@NonNull View rootView,
      @NonNull ProgressBar bsExoPlayerLoadingProgressbar,
      @NonNull ImageView bsExoPlayerParticipatedCheck, @NonNull View bsExoPlayerShadow,
      @NonNull ImageView bsExoPlayerThumbnail, @NonNull AspectRatioFrameLayout exoContentFrame,
      @NonNull View exoControllerPlaceholder, @NonNull FrameLayout exoOverlay) {
    this.rootView = rootView;
    this.bsExoPlayerLoadingProgressbar = bsExoPlayerLoadingProgressbar;
    this.bsExoPlayerParticipatedCheck = bsExoPlayerParticipatedCheck;
    this.bsExoPlayerShadow = bsExoPlayerShadow;
    this.bsExoPlayerThumbnail = bsExoPlayerThumbnail;
    this.exoContentFrame = exoContentFrame;
    this.exoControllerPlaceholder = exoControllerPlaceholder;
    this.exoOverlay = exoOverlay;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no single-argument overload and no attach flag: the parent is mandatory, and the
   * inflated views always end up attached to it.
   */
  @NonNull
  public static LayoutExoBuzzPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check fails with the message parent before any inflation. The @NonNull annotation alone
    // does not stop a null at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the new views to parent, so its
    // return value is not kept. The lookups in bind find the views inside parent.
    inflater.inflate(R.layout.layout_exo_buzz_player, parent);
    // Binding the parent makes it the stored root. Inflating into the same parent twice would add
    // a second set of views with the same ids.
    return bind(parent);
  }

  @NonNull
  public static LayoutExoBuzzPlayerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported after the block.
    int id;
    // Example: if the progress bar, check image, shadow and thumbnail are found but
    // exo_content_frame is not, id holds R.id.exo_content_frame at the break. The placeholder and
    // overlay lookups are then skipped, and the exception names exo_content_frame.
    missingId: {
      id = R.id.bsExoPlayerLoadingProgressbar;
      ProgressBar bsExoPlayerLoadingProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerLoadingProgressbar == null) {
        break missingId;
      }

      id = R.id.bsExoPlayerParticipatedCheck;
      ImageView bsExoPlayerParticipatedCheck = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerParticipatedCheck == null) {
        break missingId;
      }

      id = R.id.bsExoPlayerShadow;
      View bsExoPlayerShadow = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerShadow == null) {
        break missingId;
      }

      id = R.id.bsExoPlayerThumbnail;
      ImageView bsExoPlayerThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (bsExoPlayerThumbnail == null) {
        break missingId;
      }

      id = R.id.exo_content_frame;
      AspectRatioFrameLayout exoContentFrame = ViewBindings.findChildViewById(rootView, id);
      if (exoContentFrame == null) {
        break missingId;
      }

      id = R.id.exo_controller_placeholder;
      View exoControllerPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoControllerPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_overlay;
      FrameLayout exoOverlay = ViewBindings.findChildViewById(rootView, id);
      if (exoOverlay == null) {
        break missingId;
      }

      // rootView is stored without a cast, so bind accepts any View containing the seven ids, and
      // no root type check takes place.
      return new LayoutExoBuzzPlayerBinding(rootView, bsExoPlayerLoadingProgressbar,
          bsExoPlayerParticipatedCheck, bsExoPlayerShadow, bsExoPlayerThumbnail, exoContentFrame,
          exoControllerPlaceholder, exoOverlay);
    }
    // Only a break reaches this line, so id is always the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
