/*
 * Binds the activity_config_ggul_effect_mode layout, rooted in a LinearLayout, to a HeaderView, a
 * bottom banner container, a RadioGroup and four RadioButtons. inflate inflates the layout and
 * passes its root to bind, or callers call bind on an existing root. bind finds each child by id
 * and throws NullPointerException naming the first one missing, so an instance always has every
 * field filled. The buttons and the group are separate fields, each searched from the root, and
 * nothing here checks that the buttons sit inside the group.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class GgulEffectModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final RadioButton rdConfigGgulModeOptionNone;

  @NonNull
  public final RadioButton rdConfigGgulModeOptionSound;

  @NonNull
  public final RadioButton rdConfigGgulModeOptionSoundVibrate;

  @NonNull
  public final RadioButton rdConfigGgulModeOptionVibrate;

  @NonNull
  public final RadioGroup rdConfigGgulModeOptions;

  /**
   * Private; only bind builds instances, and only after all seven lookups have succeeded.
   */
  private GgulEffectModeBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView componentHeaderView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull RadioButton rdConfigGgulModeOptionNone,
      @NonNull RadioButton rdConfigGgulModeOptionSound,
      @NonNull RadioButton rdConfigGgulModeOptionSoundVibrate,
      @NonNull RadioButton rdConfigGgulModeOptionVibrate,
      @NonNull RadioGroup rdConfigGgulModeOptions) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.rdConfigGgulModeOptionNone = rdConfigGgulModeOptionNone;
    this.rdConfigGgulModeOptionSound = rdConfigGgulModeOptionSound;
    this.rdConfigGgulModeOptionSoundVibrate = rdConfigGgulModeOptionSoundVibrate;
    this.rdConfigGgulModeOptionVibrate = rdConfigGgulModeOptionVibrate;
    this.rdConfigGgulModeOptions = rdConfigGgulModeOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgulEffectModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgulEffectModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate returns the layout root rather than the
    // parent; attaching, if requested, happens through addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_config_ggul_effect_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgulEffectModeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // A break jumps past the return with id left at the failing lookup; if the sound-and-vibrate
    // button is absent, the none and sound buttons have already been found and the message names
    // rd_config_ggul_mode_option_sound_vibrate.
    missingId: {
      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.rd_config_ggul_mode_option_none;
      RadioButton rdConfigGgulModeOptionNone = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigGgulModeOptionNone == null) {
        break missingId;
      }

      id = R.id.rd_config_ggul_mode_option_sound;
      RadioButton rdConfigGgulModeOptionSound = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigGgulModeOptionSound == null) {
        break missingId;
      }

      id = R.id.rd_config_ggul_mode_option_sound_vibrate;
      RadioButton rdConfigGgulModeOptionSoundVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigGgulModeOptionSoundVibrate == null) {
        break missingId;
      }

      id = R.id.rd_config_ggul_mode_option_vibrate;
      RadioButton rdConfigGgulModeOptionVibrate = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigGgulModeOptionVibrate == null) {
        break missingId;
      }

      id = R.id.rd_config_ggul_mode_options;
      RadioGroup rdConfigGgulModeOptions = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigGgulModeOptions == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here, only after every child has been found.
      return new GgulEffectModeBinding((LinearLayout) rootView, componentHeaderView,
          igwaBottomBanner, rdConfigGgulModeOptionNone, rdConfigGgulModeOptionSound,
          rdConfigGgulModeOptionSoundVibrate, rdConfigGgulModeOptionVibrate, rdConfigGgulModeOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
