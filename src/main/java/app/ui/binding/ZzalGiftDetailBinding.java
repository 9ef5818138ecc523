/*
 * Binds the gift detail layout, rooted in a RelativeLayout, to typed fields for the header, the
 * bottom banner, a banner image and container, a RatioImageView main image, and three text views
 * for price, purchase and title. inflate creates the tree and passes its root to bind. bind
 * resolves eight children by id in order and builds the binding, or throws naming the first
 * missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class ZzalGiftDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final RatioImageView giftMainImage;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final TextView giftPrice;

  @NonNull
  public final TextView giftPurchase;

  @NonNull
  public final TextView giftTitle;

  private ZzalGiftDetailBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull RelativeLayout bottomBanner, @NonNull ImageView bannerImage,
      @NonNull RatioImageView giftMainImage, @NonNull RelativeLayout bannerContainer,
      @NonNull TextView giftPrice, @NonNull TextView giftPurchase,
      @NonNull TextView giftTitle) {
    this.rootView = rootView;
    this.header = header;
    this.bottomBanner = bottomBanner;
    this.bannerImage = bannerImage;
    this.giftMainImage = giftMainImage;
    this.bannerContainer = bannerContainer;
    this.giftPrice = giftPrice;
    this.giftPurchase = giftPurchase;
    this.giftTitle = giftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZzalGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root takes no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZzalGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout's own root. parent must be non-null when
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_zzal_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZzalGiftDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step stores the id before its lookup, so on a break id holds exactly the lookup that
    // failed, e.g. iv_gift_main_image when only that view is absent.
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

      id = R.id.iv_gift_main_image;
      // The lookup infers RatioImageView from the local's type, so a view of another type under
      // this id throws ClassCastException at the assignment instead of reaching the missing-id
      // path.
      RatioImageView giftMainImage = ViewBindings.findChildViewById(rootView, id);
      if (giftMainImage == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView giftPrice = ViewBindings.findChildViewById(rootView, id);
      if (giftPrice == null) {
        break missingId;
      }

      id = R.id.tv_gift_purchase;
      TextView giftPurchase = ViewBindings.findChildViewById(rootView, id);
      if (giftPurchase == null) {
        break missingId;
      }

      id = R.id.tv_gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      // The root is cast unchecked. The three TextViews must keep the constructor's price,
      // purchase, title order, since a swap would still compile.
      return new ZzalGiftDetailBinding((RelativeLayout) rootView, header, bottomBanner, bannerImage,
          giftMainImage, bannerContainer, giftPrice, giftPurchase, giftTitle);
    }
    // getResourceName maps the numeric id to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
