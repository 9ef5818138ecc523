/*
 * Wraps the views of the activity_ggullet_main layout, a FrameLayout root with a HeaderView, a
 * RecyclerView, image, text and container views, in one object with typed fields. The inflate
 * overloads create the view tree and pass its root to bind. bind looks up each of thirteen
 * children by id and either builds the instance or throws with the first missing id. Callers take
 * getRoot to install the tree, then use the fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class GgulletMainBinding implements ViewBinding {
  /**
   * The root passed to bind; it must be a FrameLayout or the final cast in bind throws
   * ClassCastException.
   */
  private final FrameLayout rootView;

  public final HeaderView header;

  public final View headerLine;

  public final RelativeLayout bottomBanner;

  public final ImageView bannerContent;

  public final ImageView ggulletCloseButton;

  public final ImageView ggulletImage;

  public final RelativeLayout bannerContainer;

  public final RelativeLayout ggulletLayout;

  public final RelativeLayout ggulletContainer;

  public final RecyclerView ggulletList;

  public final TextView ticketCountText;

  public final TextView ggulletConfirmButton;

  public final TextView zzalAmountText;

  /**
   * Private, so instances come only from bind after all thirteen children were found non-null.
   */
  private GgulletMainBinding(FrameLayout rootView, HeaderView header, View headerLine,
      RelativeLayout bottomBanner, ImageView bannerContent, ImageView ggulletCloseButton,
      ImageView ggulletImage, RelativeLayout bannerContainer, RelativeLayout ggulletLayout,
      RelativeLayout ggulletContainer, RecyclerView ggulletList, TextView ticketCountText,
      TextView ggulletConfirmButton, TextView zzalAmountText) {
    this.rootView = rootView;
    this.header = header;
    this.headerLine = headerLine;
    this.bottomBanner = bottomBanner;
    this.bannerContent = bannerContent;
    this.ggulletCloseButton = ggulletCloseButton;
    this.ggulletImage = ggulletImage;
    this.bannerContainer = bannerContainer;
    this.ggulletLayout = ggulletLayout;
    this.ggulletContainer = ggulletContainer;
    this.ggulletList = ggulletList;
    this.ticketCountText = ticketCountText;
    this.ggulletConfirmButton = ggulletConfirmButton;
    this.zzalAmountText = zzalAmountText;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a root with no container: a null parent and false mean no layout params come from a
   * parent and nothing is attached.
   */
  public static GgulletMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since addView is then called on it.
   */
  public static GgulletMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, because with true the inflater returns
    // parent instead of the inflated root, and bind needs the layout's own root; parent is still
    // passed so it can supply layout params.
    View root = inflater.inflate(R.layout.activity_ggullet_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order, from component_header_view to tv_zzal_amount, and the first null
   * ends the search.
   */
  public static GgulletMainBinding bind(View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so when the break lands below the block it names the
    // lookup that failed and none after it.
    missingId: {
      id = R.id.component_header_view;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_view_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_content;
      ImageView bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.iv_what_is_ggullet_close;
      ImageView ggulletCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (ggulletCloseButton == null) {
        break missingId;
      }

      id = R.id.iv_what_is_ggullet_content;
      ImageView ggulletImage = ViewBindings.findChildViewById(rootView, id);
      if (ggulletImage == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ly_what_is_ggullet;
      RelativeLayout ggulletLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggulletLayout == null) {
        break missingId;
      }

      id = R.id.ly_what_is_ggullet_container;
      RelativeLayout ggulletContainer = ViewBindings.findChildViewById(rootView, id);
      if (ggulletContainer == null) {
        break missingId;
      }

      id = R.id.rcv_ggullet_list;
      RecyclerView ggulletList = ViewBindings.findChildViewById(rootView, id);
      if (ggulletList == null) {
        break missingId;
      }

      id = R.id.tv_ticket_count;
      TextView ticketCountText = ViewBindings.findChildViewById(rootView, id);
      if (ticketCountText == null) {
        break missingId;
      }

      id = R.id.tv_what_is_ggullet_confirm;
      TextView ggulletConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (ggulletConfirmButton == null) {
        break missingId;
      }

      id = R.id.tv_zzal_amount;
      TextView zzalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (zzalAmountText == null) {
        break missingId;
      }

      // The FrameLayout cast comes last, so a missing child is reported before a wrong root type
      // would be.
      return new GgulletMainBinding((FrameLayout) rootView, header, headerLine, bottomBanner,
          bannerContent, ggulletCloseButton, ggulletImage, bannerContainer, ggulletLayout,
          ggulletContainer, ggulletList, ticketCountText, ggulletConfirmButton, zzalAmountText);
    }
    // Runs only after a break; the full resource name makes the message point at the id absent
    // from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
