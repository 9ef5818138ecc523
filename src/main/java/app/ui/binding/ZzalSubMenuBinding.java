/*
 * Binds the nine views of activity_zzal_sub_menu, a RelativeLayout screen with a header, a
 * FrameLayout container, banner views and a welcome panel with close controls. Either inflate
 * overload creates the tree and passes it to bind. bind resolves each child by id in a set order,
 * then builds the instance through the private constructor or throws naming the first missing
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZzalSubMenuBinding implements ViewBinding {
  /**
   * Cast to RelativeLayout in bind, so a differently typed layout root fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bannerContainer (ly_banner_container) and bottomBanner (igwa_bottom_banner) are separate
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final ImageView bannerContentImage;

  /**
   * welcomeCloseImage (iv_welcome_close) and welcomeCloseText (tv_welcome_close) are two distinct
   * views inside the welcome area.
   */
  @NonNull
  public final ImageView welcomeCloseImage;

  @NonNull
  public final FrameLayout container;

  /**
   * A RatioImageView at iv_welcome_content; the assignment in bind throws ClassCastException if
   * that id names another class.
   */
  @NonNull
  public final RatioImageView welcomeContentImage;

  @NonNull
  public final RelativeLayout welcomeContainer;

  @NonNull
  public final TextView welcomeCloseText;

  /**
   * Private; bind alone creates instances, each with all nine views non-null.
   */
  private ZzalSubMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull RelativeLayout bottomBanner,
      @NonNull HeaderView header, @NonNull ImageView bannerContentImage,
      @NonNull ImageView welcomeCloseImage, @NonNull FrameLayout container,
      @NonNull RatioImageView welcomeContentImage, @NonNull RelativeLayout welcomeContainer,
      @NonNull TextView welcomeCloseText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomBanner = bottomBanner;
    this.header = header;
    this.bannerContentImage = bannerContentImage;
    this.welcomeCloseImage = welcomeCloseImage;
    this.container = container;
    this.welcomeContentImage = welcomeContentImage;
    this.welcomeContainer = welcomeContainer;
    this.welcomeCloseText = welcomeCloseText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZzalSubMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzalSubMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the new root instead of parent, which bind
    // must receive.
    View root = inflater.inflate(R.layout.activity_zzal_sub_menu, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzalSubMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Nine lookups, header first and tv_welcome_close last. The first null exits the block with id
    // still naming that view.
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

      id = R.id.iv_banner_content;
      ImageView bannerContentImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentImage == null) {
        break missingId;
      }

      id = R.id.iv_welcome_close;
      ImageView welcomeCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_welcome_content;
      RatioImageView welcomeContentImage = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContentImage == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ly_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ly_welcome_container;
      RelativeLayout welcomeContainer = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContainer == null) {
        break missingId;
      }

      id = R.id.tv_welcome_close;
      TextView welcomeCloseText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeCloseText == null) {
        break missingId;
      }

      return new ZzalSubMenuBinding((RelativeLayout) rootView, bannerContainer, bottomBanner,
          header, bannerContentImage, welcomeCloseImage, container, welcomeContentImage,
          welcomeContainer, welcomeCloseText);
    }
    // If ly_container is missing, the six lookups before it succeed, and the message ends with the
    // full resource name of ly_container. If iv_banner_content is missing too, that one is
    // reported instead, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
