/*
 * Gives typed, final references to the views of the activity_convenience_barcode layout. Either
 * inflate overload builds the view tree and hands its root to bind. bind looks up each required
 * child by id in a fixed order, casts the root, and passes everything to the private constructor;
 * a caller that already has an inflated root can call bind directly. A lookup that finds nothing
 * stops the chain and ends in a NullPointerException naming that id, so a binding that is returned
 * never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.VerticalTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConvenienceBarcodeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it holds the same object as rootLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView ivBarcodeBig;

  public final ImageView ivBarcodeBigClose;

  public final ImageView ivBarcodeSmall;

  public final ImageView ivRefreshBtn;

  public final RelativeLayout lyBarcode;

  public final RelativeLayout lyBig;

  /**
   * Holds the same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  public final RelativeLayout rootLayout;

  public final LinearLayout lyGuide;

  public final LinearLayout lySmall;

  public final VerticalTextView tvBarcodeBig;

  public final TextView tvBarcodeSmall;

  public final TextView tvBarcodeZoomBtn;

  public final TextView tvCancelBtn;

  public final TextView tvCloseBtn;

  public final TextView tvMobileVoucher;

  public final TextView tvPrice;

  private ConvenienceBarcodeBinding(RelativeLayout rootView, ImageView ivBarcodeBig,
      ImageView ivBarcodeBigClose, ImageView ivBarcodeSmall, ImageView ivRefreshBtn,
      RelativeLayout lyBarcode, RelativeLayout lyBig, RelativeLayout rootLayout,
      LinearLayout lyGuide, LinearLayout lySmall, VerticalTextView tvBarcodeBig,
      TextView tvBarcodeSmall, TextView tvBarcodeZoomBtn, TextView tvCancelBtn,
      TextView tvCloseBtn, TextView tvMobileVoucher, TextView tvPrice) {
    this.rootView = rootView;
    this.ivBarcodeBig = ivBarcodeBig;
    this.ivBarcodeBigClose = ivBarcodeBigClose;
    this.ivBarcodeSmall = ivBarcodeSmall;
    this.ivRefreshBtn = ivRefreshBtn;
    this.lyBarcode = lyBarcode;
    this.lyBig = lyBig;
    this.rootLayout = rootLayout;
    this.lyGuide = lyGuide;
    this.lySmall = lySmall;
    this.tvBarcodeBig = tvBarcodeBig;
    this.tvBarcodeSmall = tvBarcodeSmall;
    this.tvBarcodeZoomBtn = tvBarcodeZoomBtn;
    this.tvCancelBtn = tvCancelBtn;
    this.tvCloseBtn = tvCloseBtn;
    this.tvMobileVoucher = tvMobileVoucher;
    this.tvPrice = tvPrice;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * and stays detached until the caller adds it.
   */
  public static ConvenienceBarcodeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConvenienceBarcodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent while asking not to attach lets the inflater give the root layout params
    // that suit the parent's type; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_convenience_barcode, parent, false);
    // With attachToParent true the parent must be non-null because addView is called on it; the
    // one-argument overload always passes false and never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast both for rootLayout and for the
   * constructor; any other type fails with ClassCastException rather than the missing-view error.
   */
  public static ConvenienceBarcodeBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Lookups run in the listed order, so only the first absent view is reported; if both
    // tv_cancel_btn and tv_price are missing, the message names tv_cancel_btn.
    missingId: {
      id = R.id.iv_barcode_big;
      ImageView ivBarcodeBig = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeBig == null) {
        break missingId;
      }

      id = R.id.iv_barcode_big_close;
      ImageView ivBarcodeBigClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeBigClose == null) {
        break missingId;
      }

      id = R.id.iv_barcode_small;
      ImageView ivBarcodeSmall = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcodeSmall == null) {
        break missingId;
      }

      id = R.id.iv_refresh_btn;
      ImageView ivRefreshBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivRefreshBtn == null) {
        break missingId;
      }

      id = R.id.ly_barcode;
      RelativeLayout lyBarcode = ViewBindings.findChildViewById(rootView, id);
      if (lyBarcode == null) {
        break missingId;
      }

      id = R.id.ly_big;
      RelativeLayout lyBig = ViewBindings.findChildViewById(rootView, id);
      if (lyBig == null) {
        break missingId;
      }

      // This cast comes after six lookups, so for a root of the wrong type a missing
      // iv_barcode_big is reported first, and only a root holding all six of those views reaches
      // the ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ly_guide;
      LinearLayout lyGuide = ViewBindings.findChildViewById(rootView, id);
      if (lyGuide == null) {
        break missingId;
      }

      id = R.id.ly_small;
      LinearLayout lySmall = ViewBindings.findChildViewById(rootView, id);
      if (lySmall == null) {
        break missingId;
      }

      id = R.id.tv_barcode_big;
      VerticalTextView tvBarcodeBig = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeBig == null) {
        break missingId;
      }

      id = R.id.tv_barcode_small;
      TextView tvBarcodeSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeSmall == null) {
        break missingId;
      }

      id = R.id.tv_barcode_zoom_btn;
      TextView tvBarcodeZoomBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeZoomBtn == null) {
        break missingId;
      }

      id = R.id.tv_cancel_btn;
      TextView tvCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelBtn == null) {
        break missingId;
      }

      id = R.id.tv_close_btn;
      TextView tvCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBtn == null) {
        break missingId;
      }

      id = R.id.tv_mobile_voucher;
      TextView tvMobileVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileVoucher == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so every public field is non-null.
      return new ConvenienceBarcodeBinding((RelativeLayout) rootView, ivBarcodeBig,
          ivBarcodeBigClose, ivBarcodeSmall, ivRefreshBtn, lyBarcode, lyBig, rootLayout, lyGuide,
          lySmall, tvBarcodeBig, tvBarcodeSmall, tvBarcodeZoomBtn, tvCancelBtn, tvCloseBtn,
          tvMobileVoucher, tvPrice);
    }
    // Turns the id into its qualified name, such as com.zalsatix.aos:id/tv_price, so the message
    // says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id always holds the id of the failed lookup, because each step assigns it before searching.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
