/*
 * Holds typed references to the root LinearLayout and seven required child views of the
 * secure-settings layout, so callers reach them without their own ID lookups. Either inflate
 * overload builds the view tree and hands it to bind. bind looks each child up by ID in a fixed
 * order and builds an instance only when all are found; otherwise it throws, naming the first
 * missing ID. Every field is final and set once in the private constructor, so an instance does
 * not change after bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

/**
 * Class for binding activity_config_secure_main into a specific View.
 *
 * <p>Static factory methods are provided to inflate or bind the layout.
 *
 * @see #bind(View)
 */
public final class ConfigSecureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button fingerprintButton;

  @NonNull
  public final Button passwordButton;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final TextView passwordChangeText;

  @NonNull
  public final TextView useFingerprintText;

  @NonNull
  public final TextView usePasswordText;

  /**
   * Private, so instances come only from bind after every lookup succeeded; the argument order in
   * bind must match this parameter list, since several parameters share a type.
   */
  private ConfigSecureBinding(@NonNull LinearLayout rootView, @NonNull Button fingerprintButton,
      @NonNull Button passwordButton, @NonNull HeaderView header,
      @NonNull RelativeLayout bottomBanner, @NonNull TextView passwordChangeText,
      @NonNull TextView useFingerprintText, @NonNull TextView usePasswordText) {
    this.rootView = rootView;
    this.fingerprintButton = fingerprintButton;
    this.passwordButton = passwordButton;
    this.header = header;
    this.bottomBanner = bottomBanner;
    this.passwordChangeText = passwordChangeText;
    this.useFingerprintText = useFingerprintText;
    this.usePasswordText = usePasswordText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfigSecureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfigSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView below keeps inflation and attachment separate; a non-null
    // parent is still used to build the root's layout params. When attachToParent is true, parent
    // must not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_config_secure_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfigSecureBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.bt_config_secure_use_fingerprint;
      Button fingerprintButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintButton == null) {
        break missingId;
      }

      id = R.id.bt_config_secure_use_password;
      Button passwordButton = ViewBindings.findChildViewById(rootView, id);
      if (passwordButton == null) {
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

      id = R.id.tv_config_secure_password_change;
      TextView passwordChangeText = ViewBindings.findChildViewById(rootView, id);
      if (passwordChangeText == null) {
        break missingId;
      }

      id = R.id.tv_config_secure_use_fingerprint;
      TextView useFingerprintText = ViewBindings.findChildViewById(rootView, id);
      if (useFingerprintText == null) {
        break missingId;
      }

      id = R.id.tv_config_secure_use_password;
      TextView usePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (usePasswordText == null) {
        break missingId;
      }

      return new ConfigSecureBinding((LinearLayout) rootView, fingerprintButton, passwordButton,
          header, bottomBanner, passwordChangeText, useFingerprintText, usePasswordText);
    }
    // getResourceName turns the numeric ID into its full resource name, for example
    // package:id/bt_config_secure_use_password when the password button is absent; it throws
    // Resources.NotFoundException if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
