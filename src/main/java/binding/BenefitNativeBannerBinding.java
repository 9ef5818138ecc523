/*
 * Binds the native banner layout. inflate builds it unattached and optionally adds it to parent.
 * bind looks up the banner area by id and throws with the resource name when it is missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/**
 * Holds the views of benefit_native_banner.
 */
public final class BenefitNativeBannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout bannerArea;

  private BenefitNativeBannerBinding(FrameLayout rootView, FrameLayout bannerArea) {
    this.rootView = rootView;
    this.bannerArea = bannerArea;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BenefitNativeBannerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.benefit_native_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BenefitNativeBannerBinding bind(View rootView) {
    int id = R.id.banner_area;
    FrameLayout bannerArea = ViewBindings.findChildViewById(rootView, id);
    if (bannerArea == null) {
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    // Both the root and the banner area are FrameLayouts; a root of another type fails the cast.
    return new BenefitNativeBannerBinding((FrameLayout) rootView, bannerArea);
  }
}
