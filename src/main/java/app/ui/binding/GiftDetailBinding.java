/*
 * Gives typed access to the 23 required child views of the activity_inventory_gift_detail layout,
 * whose root is a LinearLayout. Either inflate overload builds the layout and hands the root to
 * bind. bind looks up each child by id in a fixed sequence and returns a binding only when all 23
 * are found; otherwise it throws a NullPointerException naming the first missing id. The fields
 * are public and final and are set once by the private constructor, so a binding never changes
 * which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;
import com.zalsatix.aos.biz.component.RoundRectTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftDetailBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot. Its LinearLayout type matches the cast bind
   * applies to the inflated root.
   */
  private final LinearLayout rootView;

  public final Button btItemUseComplete;

  public final Button btTips;

  /**
   * Typed as the app's own HeaderView, and bind casts the found view to it, so the layout must
   * declare that class under this id.
   */
  public final HeaderView componentHeaderView;

  public final ImageButton ibItemRemainAmountRefresh;

  public final RelativeLayout igwaBottomBanner;

  public final ImageView ivBarcodeUseComplete;

  public final ImageView ivGiveGiftCard;

  public final ImageView ivItemBarcode;

  public final ImageView ivManual;

  public final ImageView ivMunsangImg;

  /**
   * Both shop-more views are RatioImageView, not plain ImageView. Changing the element type in the
   * layout means changing the field, the constructor parameter and the cast together.
   */
  public final RatioImageView ivOfflineShopMore;

  public final RatioImageView ivOnlineShopMore;

  public final LinearLayout lyBarcodeErrorView;

  public final RelativeLayout lyBarcodeSuccessView;

  public final LinearLayout lyItemAmountContainer;

  public final LinearLayout lyItemRemainAmount;

  public final LinearLayout lyItemUseComplete;

  public final RoundRectTextView rrtvBarcodeRecreate;

  public final TextView tvItemBarcodeNumber;

  public final TextView tvItemCreateDate;

  public final TextView tvItemExpireDate;

  public final TextView tvItemNameNAmount;

  public final TextView tvItemRemainAmount;

  /**
   * Private, so instances come only from bind, once every lookup has returned a non-null view.
   */
  private GiftDetailBinding(LinearLayout rootView, Button btItemUseComplete,
      Button btTips, HeaderView componentHeaderView,
      ImageButton ibItemRemainAmountRefresh, RelativeLayout igwaBottomBanner,
      ImageView ivBarcodeUseComplete, ImageView ivGiveGiftCard,
      ImageView ivItemBarcode, ImageView ivManual,
      ImageView ivMunsangImg, RatioImageView ivOfflineShopMore,
      RatioImageView ivOnlineShopMore, LinearLayout lyBarcodeErrorView,
      RelativeLayout lyBarcodeSuccessView, LinearLayout lyItemAmountContainer,
      LinearLayout lyItemRemainAmount, LinearLayout lyItemUseComplete,
      RoundRectTextView rrtvBarcodeRecreate, TextView tvItemBarcodeNumber,
      TextView tvItemCreateDate, TextView tvItemExpireDate,
      TextView tvItemNameNAmount, TextView tvItemRemainAmount) {
    // Stores the references as given; the constructor itself checks nothing and relies on bind for
    // that.
    this.rootView = rootView;
    this.btItemUseComplete = btItemUseComplete;
    this.btTips = btTips;
    this.componentHeaderView = componentHeaderView;
    this.ibItemRemainAmountRefresh = ibItemRemainAmountRefresh;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivBarcodeUseComplete = ivBarcodeUseComplete;
    this.ivGiveGiftCard = ivGiveGiftCard;
    this.ivItemBarcode = ivItemBarcode;
    this.ivManual = ivManual;
    this.ivMunsangImg = ivMunsangImg;
    this.ivOfflineShopMore = ivOfflineShopMore;
    this.ivOnlineShopMore = ivOnlineShopMore;
    this.lyBarcodeErrorView = lyBarcodeErrorView;
    this.lyBarcodeSuccessView = lyBarcodeSuccessView;
    this.lyItemAmountContainer = lyItemAmountContainer;
    this.lyItemRemainAmount = lyItemRemainAmount;
    this.lyItemUseComplete = lyItemUseComplete;
    this.rrtvBarcodeRecreate = rrtvBarcodeRecreate;
    this.tvItemBarcodeNumber = tvItemBarcodeNumber;
    this.tvItemCreateDate = tvItemCreateDate;
    this.tvItemExpireDate = tvItemExpireDate;
    this.tvItemNameNAmount = tvItemNameNAmount;
    this.tvItemRemainAmount = tvItemRemainAmount;
  }

  /**
   * Covariant override, so callers get the LinearLayout type directly instead of View.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params generated from a parent and is
   * not attached.
   */
  public static GiftDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GiftDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root itself. Inflating
    // with attach true would return the parent, and bind would receive the wrong view.
    View root = inflater.inflate(R.layout.activity_inventory_gift_detail, parent, false);
    // Only callers of the three-argument overload can pair true with a null parent, and that
    // combination fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout. It inflates nothing itself, and each call
   * repeats the full set of lookups.
   */
  public static GiftDetailBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id is declared before the block so that, after a break, it holds the id that failed and the
    // code below can name it.
    missingId: {
      id = R.id.bt_item_use_complete;
      // Each cast assumes the layout's element type. A view found under an id but of another class
      // raises ClassCastException here instead of the missing-view error.
      Button btItemUseComplete = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btItemUseComplete == null) {
        break missingId;
      }

      id = R.id.bt_tips;
      Button btTips = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btTips == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.ib_item_remain_amount_refresh;
      ImageButton ibItemRemainAmountRefresh = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ibItemRemainAmountRefresh == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_barcode_use_complete;
      ImageView ivBarcodeUseComplete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeUseComplete == null) {
        break missingId;
      }

      id = R.id.iv_give_gift_card;
      ImageView ivGiveGiftCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGiveGiftCard == null) {
        break missingId;
      }

      id = R.id.iv_item_barcode;
      ImageView ivItemBarcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivItemBarcode == null) {
        break missingId;
      }

      id = R.id.iv_manual;
      ImageView ivManual = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.iv_munsang_img;
      ImageView ivMunsangImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMunsangImg == null) {
        break missingId;
      }

      id = R.id.iv_offline_shop_more;
      RatioImageView ivOfflineShopMore = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfflineShopMore == null) {
        break missingId;
      }

      id = R.id.iv_online_shop_more;
      RatioImageView ivOnlineShopMore = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineShopMore == null) {
        break missingId;
      }

      // The error view is a LinearLayout while the success view below is a RelativeLayout, so each
      // cast must match its own element.
      id = R.id.ly_barcode_error_view;
      LinearLayout lyBarcodeErrorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBarcodeErrorView == null) {
        break missingId;
      }

      id = R.id.ly_barcode_success_view;
      RelativeLayout lyBarcodeSuccessView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBarcodeSuccessView == null) {
        break missingId;
      }

      id = R.id.ly_item_amount_container;
      LinearLayout lyItemAmountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyItemAmountContainer == null) {
        break missingId;
      }

      id = R.id.ly_item_remain_amount;
      LinearLayout lyItemRemainAmount = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyItemRemainAmount == null) {
        break missingId;
      }

      id = R.id.ly_item_use_complete;
      LinearLayout lyItemUseComplete = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyItemUseComplete == null) {
        break missingId;
      }

      id = R.id.rrtv_barcode_recreate;
      RoundRectTextView rrtvBarcodeRecreate = (RoundRectTextView) ViewBindings.findChildViewById(rootView, id);
      if (rrtvBarcodeRecreate == null) {
        break missingId;
      }

      id = R.id.tv_item_barcode_number;
      TextView tvItemBarcodeNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemBarcodeNumber == null) {
        break missingId;
      }

      id = R.id.tv_item_create_date;
      TextView tvItemCreateDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemCreateDate == null) {
        break missingId;
      }

      id = R.id.tv_item_expire_date;
      TextView tvItemExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_item_name_n_amount;
      TextView tvItemNameNAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemNameNAmount == null) {
        break missingId;
      }

      id = R.id.tv_item_remain_amount;
      TextView tvItemRemainAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvItemRemainAmount == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many of them share a type, such
      // as the five ImageView ones, so a swap would still compile but bind fields to the wrong
      // views.
      return new GiftDetailBinding((LinearLayout) rootView, btItemUseComplete, btTips,
          componentHeaderView, ibItemRemainAmountRefresh, igwaBottomBanner, ivBarcodeUseComplete,
          ivGiveGiftCard, ivItemBarcode, ivManual, ivMunsangImg, ivOfflineShopMore,
          ivOnlineShopMore, lyBarcodeErrorView, lyBarcodeSuccessView, lyItemAmountContainer,
          lyItemRemainAmount, lyItemUseComplete, rrtvBarcodeRecreate, tvItemBarcodeNumber,
          tvItemCreateDate, tvItemExpireDate, tvItemNameNAmount, tvItemRemainAmount);
    }
    // Example: if every view through tv_item_expire_date exists but tv_item_name_n_amount does
    // not, id holds R.id.tv_item_name_n_amount, the message names that entry, and
    // tv_item_remain_amount is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of inflate or bind never receive a partial
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
