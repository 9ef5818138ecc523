/*
 * Holds typed references to the views of the lock-screen settings layout, so callers need not look
 * them up by id. Either inflate overload creates the layout and hands its root to bind. bind looks
 * up each of thirteen required child views by id in a fixed order and passes them to the private
 * constructor; it also works on a view tree that was inflated elsewhere. The object keeps nothing
 * but final view references, so it stays valid for as long as that view tree does.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class ConfigLockscreenBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, whose return type is
   * narrowed from View to LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btConfigLockscreenEndabled;

  @NonNull
  public final Button btConfigLockscreenVibrate;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final RelativeLayout lyConfigLockscreenSecureContainer;

  /**
   * The three radio buttons are bound separately from the RadioGroup in rgConfigLockscreenOptions;
   * bind only requires each id to exist somewhere under the root and does not check that the
   * buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rdConfigLockscreenOption1;

  @NonNull
  public final RadioButton rdConfigLockscreenOption2;

  @NonNull
  public final RadioButton rdConfigLockscreenOption3;

  @NonNull
  public final RadioGroup rgConfigLockscreenOptions;

  @NonNull
  public final TextView tvConfigLockscreenEndabled;

  @NonNull
  public final TextView tvConfigLockscreenSecure;

  @NonNull
  public final TextView tvConfigLockscreenSecureType;

  @NonNull
  public final TextView tvConfigLockscreenVibrate;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share a type (two
   * Buttons, two RelativeLayouts, three RadioButtons, four TextViews), so a reordered call still
   * compiles but binds fields to the wrong views.
   */
  private ConfigLockscreenBinding(@NonNull LinearLayout rootView,
      @NonNull Button btConfigLockscreenEndabled, @NonNull Button btConfigLockscreenVibrate,
      @NonNull HeaderView componentHeaderView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull RelativeLayout lyConfigLockscreenSecureContainer,
      @NonNull RadioButton rdConfigLockscreenOption1,
      @NonNull RadioButton rdConfigLockscreenOption2,
      @NonNull RadioButton rdConfigLockscreenOption3,
      @NonNull RadioGroup rgConfigLockscreenOptions,
      @NonNull TextView tvConfigLockscreenEndabled, @NonNull TextView tvConfigLockscreenSecure,
      @NonNull TextView tvConfigLockscreenSecureType,
      @NonNull TextView tvConfigLockscreenVibrate) {
    this.rootView = rootView;
    this.btConfigLockscreenEndabled = btConfigLockscreenEndabled;
    this.btConfigLockscreenVibrate = btConfigLockscreenVibrate;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.lyConfigLockscreenSecureContainer = lyConfigLockscreenSecureContainer;
    this.rdConfigLockscreenOption1 = rdConfigLockscreenOption1;
    this.rdConfigLockscreenOption2 = rdConfigLockscreenOption2;
    this.rdConfigLockscreenOption3 = rdConfigLockscreenOption3;
    this.rgConfigLockscreenOptions = rgConfigLockscreenOptions;
    this.tvConfigLockscreenEndabled = tvConfigLockscreenEndabled;
    this.tvConfigLockscreenSecure = tvConfigLockscreenSecure;
    this.tvConfigLockscreenSecureType = tvConfigLockscreenSecureType;
    this.tvConfigLockscreenVibrate = tvConfigLockscreenVibrate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigLockscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and is attached
    // to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigLockscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater builds layout parameters
    // from the parent but returns this layout's own root, which is what bind must search;
    // attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_config_lockscreen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, callers must pass a non-null parent, because addView is
      // called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigLockscreenBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed.
    int id;
    // Each lookup assigns id before searching and breaks out on the first null, so only the first
    // missing view in this order is reported; if both radio option 2 and option 3 are absent, the
    // message names only rd_config_lockscreen_option_2.
    missingId: {
      id = R.id.bt_config_lockscreen_endabled;
      Button btConfigLockscreenEndabled = ViewBindings.findChildViewById(rootView, id);
      if (btConfigLockscreenEndabled == null) {
        break missingId;
      }

      id = R.id.bt_config_lockscreen_vibrate;
      Button btConfigLockscreenVibrate = ViewBindings.findChildViewById(rootView, id);
      if (btConfigLockscreenVibrate == null) {
        break missingId;
      }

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

      id = R.id.ly_config_lockscreen_secure_container;
      RelativeLayout lyConfigLockscreenSecureContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyConfigLockscreenSecureContainer == null) {
        break missingId;
      }

      id = R.id.rd_config_lockscreen_option_1;
      RadioButton rdConfigLockscreenOption1 = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigLockscreenOption1 == null) {
        break missingId;
      }

      id = R.id.rd_config_lockscreen_option_2;
      RadioButton rdConfigLockscreenOption2 = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigLockscreenOption2 == null) {
        break missingId;
      }

      id = R.id.rd_config_lockscreen_option_3;
      RadioButton rdConfigLockscreenOption3 = ViewBindings.findChildViewById(rootView, id);
      if (rdConfigLockscreenOption3 == null) {
        break missingId;
      }

      id = R.id.rg_config_lockscreen_options;
      RadioGroup rgConfigLockscreenOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgConfigLockscreenOptions == null) {
        break missingId;
      }

      id = R.id.tv_config_lockscreen_endabled;
      TextView tvConfigLockscreenEndabled = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigLockscreenEndabled == null) {
        break missingId;
      }

      id = R.id.tv_config_lockscreen_secure;
      TextView tvConfigLockscreenSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigLockscreenSecure == null) {
        break missingId;
      }

      id = R.id.tv_config_lockscreen_secure_type;
      TextView tvConfigLockscreenSecureType = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigLockscreenSecureType == null) {
        break missingId;
      }

      id = R.id.tv_config_lockscreen_vibrate;
      TextView tvConfigLockscreenVibrate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigLockscreenVibrate == null) {
        break missingId;
      }

      // This line is reached only when all thirteen lookups succeeded; the cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ConfigLockscreenBinding((LinearLayout) rootView, btConfigLockscreenEndabled,
          btConfigLockscreenVibrate, componentHeaderView, igwaBottomBanner,
          lyConfigLockscreenSecureContainer, rdConfigLockscreenOption1, rdConfigLockscreenOption2,
          rdConfigLockscreenOption3, rgConfigLockscreenOptions, tvConfigLockscreenEndabled,
          tvConfigLockscreenSecure, tvConfigLockscreenSecureType, tvConfigLockscreenVibrate);
    }
    // getResourceName turns the failed integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception instead of returning a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
