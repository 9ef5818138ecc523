/*
 * Binds the activity_inventory_list layout, rooted in a LinearLayout, to a HeaderView, a bottom
 * banner container, a banner container and its image, a header line and a RecyclerView. Callers
 * get an instance through inflate, which inflates the layout and forwards the root, or through
 * bind directly. bind resolves the six children in a fixed order and throws NullPointerException
 * naming the first one not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class InventoryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivBannerContent;

  @NonNull
  public final RelativeLayout lyBannerContainer;

  /**
   * Typed as plain View, so the layout may use any view class for this id without failing a cast.
   */
  @NonNull
  public final View lyHeaderLine;

  @NonNull
  public final RecyclerView rcvTicketList;

  private InventoryListBinding(@NonNull LinearLayout rootView,
      @NonNull HeaderView componentHeaderView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull ImageView ivBannerContent, @NonNull RelativeLayout lyBannerContainer,
      @NonNull View lyHeaderLine, @NonNull RecyclerView rcvTicketList) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivBannerContent = ivBannerContent;
    this.lyBannerContainer = lyBannerContainer;
    this.lyHeaderLine = lyHeaderLine;
    this.rcvTicketList = rcvTicketList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the root's layout params unresolved
    // until the view is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the inflated root itself reaches bind; a non-null parent still
    // generates layout params, and attachToParent true requires one because addView is called on
    // it.
    View root = inflater.inflate(R.layout.activity_inventory_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    // Each break leaves id at the lookup that failed, so the message names that one child; if the
    // banner image is missing, the header and bottom banner have already been found and
    // iv_banner_content is reported.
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

      id = R.id.iv_banner_content;
      ImageView ivBannerContent = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerContent == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout lyBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyBannerContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderLine == null) {
        break missingId;
      }

      id = R.id.rcv_ticket_list;
      RecyclerView rcvTicketList = ViewBindings.findChildViewById(rootView, id);
      if (rcvTicketList == null) {
        break missingId;
      }

      // The root is cast without a check; another root type throws ClassCastException here, after
      // all six lookups.
      return new InventoryListBinding((LinearLayout) rootView, componentHeaderView,
          igwaBottomBanner, ivBannerContent, lyBannerContainer, lyHeaderLine, rcvTicketList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
