/*
 * Holds typed references to the views of the activity_config_main layout, so callers reach them
 * through fields instead of repeated id lookups. Both inflate overloads hand the new view tree to
 * bind. bind looks up each required child by id and builds the instance through the private
 * constructor, or throws if a child is missing. getRoot returns the top LinearLayout, and no field
 * changes after bind returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfigMainActivityBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts its argument to LinearLayout, so a layout whose root is
   * any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomBanner;

  /**
   * Looked up under the id bt_huvle_notibar, so the field name and the layout id differ when
   * searching the layout file.
   */
  @NonNull
  public final Button notiBarButton;

  @NonNull
  public final Button advertiseHideRevertButton;

  /**
   * Found at component_header_view. The lookup result is cast to HeaderView when it is assigned,
   * so a different view class at that id throws ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final HeaderView header;

  @NonNull
  public final TextView ggulEffectModeText;

  @NonNull
  public final TextView mainMenuGgulText;

  @NonNull
  public final TextView mainMenuLockScreenText;

  @NonNull
  public final TextView mainMenuNoticeText;

  @NonNull
  public final TextView mainMenuSecureText;

  /**
   * Private, so bind is the only way to get an instance, and each field holds a view that bind has
   * already checked for null. The parameter order differs from the lookup order in bind, so match
   * arguments by name when adding a view.
   */
  private ConfigMainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button notiBarButton, @NonNull Button advertiseHideRevertButton,
      @NonNull HeaderView header, @NonNull RelativeLayout bottomBanner,
      @NonNull TextView ggulEffectModeText, @NonNull TextView mainMenuGgulText,
      @NonNull TextView mainMenuLockScreenText, @NonNull TextView mainMenuNoticeText,
      @NonNull TextView mainMenuSecureText) {
    this.rootView = rootView;
    this.notiBarButton = notiBarButton;
    this.advertiseHideRevertButton = advertiseHideRevertButton;
    this.header = header;
    this.bottomBanner = bottomBanner;
    this.ggulEffectModeText = ggulEffectModeText;
    this.mainMenuGgulText = mainMenuGgulText;
    this.mainMenuLockScreenText = mainMenuLockScreenText;
    this.mainMenuNoticeText = mainMenuNoticeText;
    this.mainMenuSecureText = mainMenuSecureText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigMainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root element's layout_* attributes get no LayoutParams from a
    // parent, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigMainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent still supplies
    // LayoutParams, but LayoutInflater then returns the new root rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_config_main, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigMainActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found. Only the path where all nine lookups succeed reaches the return.
    missingId: {
      id = R.id.bt_huvle_notibar;
      Button notiBarButton = ViewBindings.findChildViewById(rootView, id);
      if (notiBarButton == null) {
        break missingId;
      }

      id = R.id.btn_advertise_hide_revert;
      Button advertiseHideRevertButton = ViewBindings.findChildViewById(rootView, id);
      if (advertiseHideRevertButton == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.tv_config_ggul_effect_mode;
      TextView ggulEffectModeText = ViewBindings.findChildViewById(rootView, id);
      if (ggulEffectModeText == null) {
        break missingId;
      }

      id = R.id.tv_config_main_menu_ggul;
      TextView mainMenuGgulText = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuGgulText == null) {
        break missingId;
      }

      id = R.id.tv_config_main_menu_lock_screen;
      TextView mainMenuLockScreenText = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLockScreenText == null) {
        break missingId;
      }

      id = R.id.tv_config_main_menu_notice;
      TextView mainMenuNoticeText = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuNoticeText == null) {
        break missingId;
      }

      id = R.id.tv_config_main_menu_secure;
      TextView mainMenuSecureText = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuSecureText == null) {
        break missingId;
      }

      return new ConfigMainActivityBinding((LinearLayout) rootView, notiBarButton,
          advertiseHideRevertButton, header, bottomBanner, ggulEffectModeText, mainMenuGgulText,
          mainMenuLockScreenText, mainMenuNoticeText, mainMenuSecureText);
    }
    // getResourceName gives the full package:type/entry form, so a missing
    // tv_config_main_menu_notice yields a message ending in id/tv_config_main_menu_notice. If both
    // bt_huvle_notibar and component_header_view are absent, only bt_huvle_notibar is named, since
    // it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
