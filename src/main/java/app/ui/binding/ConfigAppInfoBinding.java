/*
 * Binds the activity_config_app_info layout, rooted in a LinearLayout, to nine typed child fields:
 * an update button, a HeaderView, a bottom banner container, a badge image and five text views.
 * Callers either call inflate, which inflates the layout and hands its root to bind, or call bind
 * on a view they already hold. bind looks up each child by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so an instance is only created when
 * every child is present.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class ConfigAppInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnTextAppUpdate;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivBadge;

  @NonNull
  public final TextView tvConfigAppInfoLicense;

  @NonNull
  public final TextView tvConfigAppInfoTermsLocationInformation;

  @NonNull
  public final TextView tvConfigAppInfoTermsPrivacyInformation;

  @NonNull
  public final TextView tvConfigAppInfoTermsServiceInformation;

  @NonNull
  public final TextView tvConfigAppInfoVersion;

  /**
   * Private, so bind is the only path that creates an instance, and each field is set exactly once
   * here.
   */
  private ConfigAppInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnTextAppUpdate,
      @NonNull HeaderView componentHeaderView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull ImageView ivBadge, @NonNull TextView tvConfigAppInfoLicense,
      @NonNull TextView tvConfigAppInfoTermsLocationInformation,
      @NonNull TextView tvConfigAppInfoTermsPrivacyInformation,
      @NonNull TextView tvConfigAppInfoTermsServiceInformation,
      @NonNull TextView tvConfigAppInfoVersion) {
    this.rootView = rootView;
    this.btnTextAppUpdate = btnTextAppUpdate;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivBadge = ivBadge;
    this.tvConfigAppInfoLicense = tvConfigAppInfoLicense;
    this.tvConfigAppInfoTermsLocationInformation = tvConfigAppInfoTermsLocationInformation;
    this.tvConfigAppInfoTermsPrivacyInformation = tvConfigAppInfoTermsPrivacyInformation;
    this.tvConfigAppInfoTermsServiceInformation = tvConfigAppInfoTermsServiceInformation;
    this.tvConfigAppInfoVersion = tvConfigAppInfoVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so layout_ attributes on the layout's root are not resolved against any
   * container; use the three-argument form when the view will sit in a known ViewGroup.
   */
  @NonNull
  public static ConfigAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attach false lets the parent supply the root's layout params
    // while still returning the inflated root itself, which bind needs; inflating with true would
    // return the parent instead.
    View root = inflater.inflate(R.layout.activity_config_app_info, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigAppInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break leaves this block with id set to the lookup that just failed; if the first four
    // views exist but the license text is absent, id is R.id.tv_config_app_info_license, only that
    // name is reported, and the later ids are never checked.
    missingId: {
      id = R.id.btn_text_app_update;
      Button btnTextAppUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnTextAppUpdate == null) {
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

      id = R.id.iv_badge;
      ImageView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tv_config_app_info_license;
      TextView tvConfigAppInfoLicense = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigAppInfoLicense == null) {
        break missingId;
      }

      id = R.id.tv_config_app_info_terms_location_information;
      TextView tvConfigAppInfoTermsLocationInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigAppInfoTermsLocationInformation == null) {
        break missingId;
      }

      id = R.id.tv_config_app_info_terms_privacy_information;
      TextView tvConfigAppInfoTermsPrivacyInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigAppInfoTermsPrivacyInformation == null) {
        break missingId;
      }

      id = R.id.tv_config_app_info_terms_service_information;
      TextView tvConfigAppInfoTermsServiceInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigAppInfoTermsServiceInformation == null) {
        break missingId;
      }

      id = R.id.tv_config_app_info_version;
      TextView tvConfigAppInfoVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvConfigAppInfoVersion == null) {
        break missingId;
      }

      // The root is cast without a check; a root that is not a LinearLayout throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ConfigAppInfoBinding((LinearLayout) rootView, btnTextAppUpdate,
          componentHeaderView, igwaBottomBanner, ivBadge, tvConfigAppInfoLicense,
          tvConfigAppInfoTermsLocationInformation, tvConfigAppInfoTermsPrivacyInformation,
          tvConfigAppInfoTermsServiceInformation, tvConfigAppInfoVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
