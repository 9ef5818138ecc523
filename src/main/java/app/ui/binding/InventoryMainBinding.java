/*
 * Binds the inventory screen layout, whose root is a RelativeLayout, to typed fields for the
 * header, the bottom banner with its image and container, two divider views and a scrolling
 * inventory container. The one-argument inflate delegates to the three-argument form with no
 * parent. That form inflates the layout and passes the root to bind, which resolves each child by
 * id before calling the private constructor. Every field is final and set once, so a binding
 * reflects the hierarchy it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class InventoryMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final View headerLine;

  @NonNull
  public final LinearLayout inventoryContainer;

  @NonNull
  public final View pagerLine;

  @NonNull
  public final ScrollView inventoryScroll;

  private InventoryMainBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull RelativeLayout bottomBanner, @NonNull ImageView bannerImage,
      @NonNull RelativeLayout bannerContainer, @NonNull View headerLine,
      @NonNull LinearLayout inventoryContainer, @NonNull View pagerLine,
      @NonNull ScrollView inventoryScroll) {
    this.rootView = rootView;
    this.header = header;
    this.bottomBanner = bottomBanner;
    this.bannerImage = bannerImage;
    this.bannerContainer = bannerContainer;
    this.headerLine = headerLine;
    this.inventoryContainer = inventoryContainer;
    this.pagerLine = pagerLine;
    this.inventoryScroll = inventoryScroll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root. Attaching is done afterwards by
    // addView, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_inventory_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order below. If both the header and the scroll view were absent, the
    // thrown message would name only component_header_view.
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
      ImageView bannerImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerImage == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ly_inventory_container;
      LinearLayout inventoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (inventoryContainer == null) {
        break missingId;
      }

      id = R.id.ly_pager_line;
      View pagerLine = ViewBindings.findChildViewById(rootView, id);
      if (pagerLine == null) {
        break missingId;
      }

      id = R.id.scv_inventory;
      ScrollView inventoryScroll = ViewBindings.findChildViewById(rootView, id);
      if (inventoryScroll == null) {
        break missingId;
      }

      // The argument order must match the constructor's. Several arguments share a type
      // (bottomBanner and bannerContainer are RelativeLayouts, headerLine and pagerLine are plain
      // Views), so a swap would still compile.
      return new InventoryMainBinding((RelativeLayout) rootView, header, bottomBanner, bannerImage,
          bannerContainer, headerLine, inventoryContainer, pagerLine, inventoryScroll);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the error
    // identifies the layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
