/*
 * Binds the ad video controller layout to typed fields, so callers reach its views without
 * repeating lookups. The static inflate overloads build the view tree from the layout resource and
 * hand it to bind. bind looks up each required child, casts the root to ControllerView and passes
 * everything to the private constructor. A binding is therefore created only fully populated; if
 * any required child is absent, bind throws instead of returning.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;
import com.zenvitec.exoplayer2.ControllerView;

public final class ViewAdExoPlaybackControlBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; it is the same object as bsExoControllerLayout,
   * because bind casts the one root view for both.
   */
  @NonNull
  private final ControllerView rootView;

  @NonNull
  public final TextView bsExoControllerDescriptionText;

  @NonNull
  public final LinearLayout bsExoControllerGotoButton;

  @NonNull
  public final ImageView bsExoControllerIncentiveCheck;

  /**
   * Not looked up by id: bind takes the root itself, so this field and getRoot refer to the same
   * ControllerView.
   */
  @NonNull
  public final ControllerView bsExoControllerLayout;

  @NonNull
  public final LinearLayout bsExoControllerPlayEndLayout;

  @NonNull
  public final RelativeLayout bsExoControllerPlaycontrolButtonLayout;

  @NonNull
  public final LinearLayout bsExoControllerReplayButton;

  @NonNull
  public final ProgressBar bsExoControllerRewardProgressbar;

  @NonNull
  public final TextView bsExoControllerTimeLeftForRewardText;

  @NonNull
  public final ImageButton exoPause;

  @NonNull
  public final ImageButton exoPlay;

  private ViewAdExoPlaybackControlBinding(@NonNull ControllerView rootView,
      @NonNull TextView bsExoControllerDescriptionText,
      @NonNull LinearLayout bsExoControllerGotoButton,
      @NonNull ImageView bsExoControllerIncentiveCheck, @NonNull ControllerView bsExoControllerLayout,
      @NonNull LinearLayout bsExoControllerPlayEndLayout,
      @NonNull RelativeLayout bsExoControllerPlaycontrolButtonLayout,
      @NonNull LinearLayout bsExoControllerReplayButton,
      @NonNull ProgressBar bsExoControllerRewardProgressbar,
      @NonNull TextView bsExoControllerTimeLeftForRewardText, @NonNull ImageButton exoPause,
      @NonNull ImageButton exoPlay) {
    this.rootView = rootView;
    this.bsExoControllerDescriptionText = bsExoControllerDescriptionText;
    this.bsExoControllerGotoButton = bsExoControllerGotoButton;
    this.bsExoControllerIncentiveCheck = bsExoControllerIncentiveCheck;
    this.bsExoControllerLayout = bsExoControllerLayout;
    this.bsExoControllerPlayEndLayout = bsExoControllerPlayEndLayout;
    this.bsExoControllerPlaycontrolButtonLayout = bsExoControllerPlaycontrolButtonLayout;
    this.bsExoControllerReplayButton = bsExoControllerReplayButton;
    this.bsExoControllerRewardProgressbar = bsExoControllerRewardProgressbar;
    this.bsExoControllerTimeLeftForRewardText = bsExoControllerTimeLeftForRewardText;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
  }

  @Override
  @NonNull
  public ControllerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdExoPlaybackControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; with no parent, the root gets no layout params from a container, and
    // the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdExoPlaybackControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the parent only supplies layout params and
    // inflate returns the controller root rather than the parent; the explicit addView does the
    // attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_ad_exo_playback_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdExoPlaybackControlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw after it; id is reassigned before each lookup, so it names the view being sought.
    missingId: {
      id = R.id.bsExoControllerDescriptionText;
      TextView bsExoControllerDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerDescriptionText == null) {
        break missingId;
      }

      id = R.id.bsExoControllerGotoButton;
      LinearLayout bsExoControllerGotoButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerGotoButton == null) {
        break missingId;
      }

      id = R.id.bsExoControllerIncentiveCheck;
      ImageView bsExoControllerIncentiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerIncentiveCheck == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because findChildViewById looks only among the
      // root's descendants; a root that is not a ControllerView makes this cast throw
      // ClassCastException before any later child is checked.
      ControllerView bsExoControllerLayout = (ControllerView) rootView;

      id = R.id.bsExoControllerPlayEndLayout;
      LinearLayout bsExoControllerPlayEndLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerPlayEndLayout == null) {
        break missingId;
      }

      id = R.id.bsExoControllerPlaycontrolButtonLayout;
      RelativeLayout bsExoControllerPlaycontrolButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerPlaycontrolButtonLayout == null) {
        break missingId;
      }

      id = R.id.bsExoControllerReplayButton;
      LinearLayout bsExoControllerReplayButton = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerReplayButton == null) {
        break missingId;
      }

      id = R.id.bsExoControllerRewardProgressbar;
      ProgressBar bsExoControllerRewardProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerRewardProgressbar == null) {
        break missingId;
      }

      id = R.id.bsExoControllerTimeLeftForRewardText;
      TextView bsExoControllerTimeLeftForRewardText = ViewBindings.findChildViewById(rootView, id);
      if (bsExoControllerTimeLeftForRewardText == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageButton exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageButton exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      // Reached only when all ten child lookups succeeded; the second cast of the root fills the
      // private root field.
      return new ViewAdExoPlaybackControlBinding((ControllerView) rootView,
          bsExoControllerDescriptionText, bsExoControllerGotoButton, bsExoControllerIncentiveCheck,
          bsExoControllerLayout, bsExoControllerPlayEndLayout,
          bsExoControllerPlaycontrolButtonLayout, bsExoControllerReplayButton,
          bsExoControllerRewardProgressbar, bsExoControllerTimeLeftForRewardText, exoPause,
          exoPlay);
    }
    // For example, if the replay button is missing, id is R.id.bsExoControllerReplayButton, and
    // the message ends with id/bsExoControllerReplayButton, since getResourceName returns the
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
