/*
 * Gives typed access to the six required child views of the item_row_convenience_item layout,
 * under a FrameLayout root. inflate builds the layout and passes the root to bind. bind looks up
 * each child by id and either returns a binding with all fields set or throws a
 * NullPointerException naming the first id it did not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConvenienceItemBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivIconBarcode;

  public final ImageView ivUsedBadge;

  public final RelativeLayout lyBarcodeArrow;

  public final RelativeLayout lyContentContainer;

  public final TextView tvBarcodeExpireDate;

  public final TextView tvBarcodeTitle;

  /**
   * Private, so only bind creates instances, and only after all six lookups succeed; no field of a
   * returned binding is null.
   */
  private ConvenienceItemBinding(FrameLayout rootView, ImageView ivIconBarcode,
      ImageView ivUsedBadge, RelativeLayout lyBarcodeArrow,
      RelativeLayout lyContentContainer, TextView tvBarcodeExpireDate,
      TextView tvBarcodeTitle) {
    this.rootView = rootView;
    this.ivIconBarcode = ivIconBarcode;
    this.ivUsedBadge = ivUsedBadge;
    this.lyBarcodeArrow = lyBarcodeArrow;
    this.lyContentContainer = lyContentContainer;
    this.tvBarcodeExpireDate = tvBarcodeExpireDate;
    this.tvBarcodeTitle = tvBarcodeTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ConvenienceItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards lets parent supply layout
    // params without attaching the view; passing attachToParent true with a null parent throws in
    // addView.
    View root = inflater.inflate(R.layout.item_row_convenience_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConvenienceItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // id lives outside the block so that after a break it still holds the failing id. The label
    // shares its name with the later String, which Java allows.
    missingId: {
      id = R.id.iv_icon_barcode;
      ImageView ivIconBarcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIconBarcode == null) {
        break missingId;
      }

      id = R.id.iv_used_badge;
      ImageView ivUsedBadge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUsedBadge == null) {
        break missingId;
      }

      id = R.id.ly_barcode_arrow;
      RelativeLayout lyBarcodeArrow = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyBarcodeArrow == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      RelativeLayout lyContentContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_barcode_expire_date;
      TextView tvBarcodeExpireDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeExpireDate == null) {
        break missingId;
      }

      id = R.id.tv_barcode_title;
      TextView tvBarcodeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeTitle == null) {
        break missingId;
      }

      // The root is cast last, so a root that is not a FrameLayout fails with ClassCastException
      // rather than the missing-view message.
      return new ConvenienceItemBinding((FrameLayout) rootView, ivIconBarcode, ivUsedBadge,
          lyBarcodeArrow, lyContentContainer, tvBarcodeExpireDate, tvBarcodeTitle);
    }
    // Example: with iv_icon_barcode present and iv_used_badge absent, id holds R.id.iv_used_badge
    // and the message ends with a name of the form package:id/iv_used_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
