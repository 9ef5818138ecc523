/*
 * Binds the license information layout, rooted in a LinearLayout, to a header, a bottom banner and
 * the text view for license content. inflate builds the tree and delegates to bind. bind resolves
 * the three children by id and either constructs the binding or throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class LicenseInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final TextView licenseContent;

  private LicenseInfoBinding(@NonNull LinearLayout rootView, @NonNull HeaderView header,
      @NonNull RelativeLayout bottomBanner, @NonNull TextView licenseContent) {
    this.rootView = rootView;
    this.header = header;
    this.bottomBanner = bottomBanner;
    this.licenseContent = licenseContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LicenseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the inflated root is returned free of any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LicenseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root for bind. Attaching is done by addView, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_config_license_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LicenseInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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

      id = R.id.tv_license_content;
      TextView licenseContent = ViewBindings.findChildViewById(rootView, id);
      if (licenseContent == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the given root is not a LinearLayout, even
      // when all three children were found.
      return new LicenseInfoBinding((LinearLayout) rootView, header, bottomBanner, licenseContent);
    }
    // For example, with only tv_license_content absent, the first two lookups succeed and the
    // message names tv_license_content.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
