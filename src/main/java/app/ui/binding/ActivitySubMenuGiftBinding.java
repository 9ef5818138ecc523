/*
 * Binds the activity_zzal_sub_menu_gift layout, rooted in a RelativeLayout, to a HeaderView, two
 * RelativeLayout containers, an ImageView and a RecyclerView. inflate produces the view tree and
 * passes its root to bind. bind finds the five children by ID in a fixed order and builds the
 * binding only when all of them are present. The RecyclerView field is handed out as is; setting
 * its adapter or layout manager is left to the caller.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySubMenuGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivBannerContent;

  @NonNull
  public final RelativeLayout lyBannerContainer;

  @NonNull
  public final RecyclerView rvGiftList;

  /**
   * Reached only from bind, after all five child lookups have returned non-null views.
   */
  private ActivitySubMenuGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderView componentHeaderView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull ImageView ivBannerContent, @NonNull RelativeLayout lyBannerContainer,
      @NonNull RecyclerView rvGiftList) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivBannerContent = ivBannerContent;
    this.lyBannerContainer = lyBannerContainer;
    this.rvGiftList = rvGiftList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubMenuGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root element's layout_ attributes get no LayoutParams until the root
    // is placed in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubMenuGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource name differs from the class name; bind then checks that this layout has
    // the expected children.
    View root = inflater.inflate(R.layout.activity_zzal_sub_menu_gift, parent, false);
    // When the flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubMenuGiftBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order of lookups decides which ID gets reported. If both iv_banner_content and
    // rv_gift_list were absent, the break fires at iv_banner_content and rv_gift_list is never
    // searched.
    missingId: {
      id = R.id.component_header_view;
      HeaderView componentHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_content;
      ImageView ivBannerContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBannerContent == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout lyBannerContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBannerContainer == null) {
        break missingId;
      }

      id = R.id.rv_gift_list;
      // The cast requires the view under rv_gift_list to be a RecyclerView; another widget throws
      // ClassCastException instead of breaking.
      RecyclerView rvGiftList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGiftList == null) {
        break missingId;
      }

      return new ActivitySubMenuGiftBinding((RelativeLayout) rootView, componentHeaderView,
          igwaBottomBanner, ivBannerContent, lyBannerContainer, rvGiftList);
    }
    // id holds the ID of the lookup that returned null, and getResourceName converts it into a
    // readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
