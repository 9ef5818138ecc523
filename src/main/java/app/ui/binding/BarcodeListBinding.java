/*
 * Binds an already inflated barcode list layout by checking the root for the recycler, the title
 * container and the title text, in that order. The caller supplies the root, which must be a
 * RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class BarcodeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout barcodeListView;

  @NonNull
  public final RecyclerView rcvBarcodeList;

  @NonNull
  public final RelativeLayout tvBarcodeTitle;

  @NonNull
  public final TextView tvTitle;

  private BarcodeListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout barcodeListView, @NonNull RecyclerView rcvBarcodeList,
      @NonNull RelativeLayout tvBarcodeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.barcodeListView = barcodeListView;
    this.rcvBarcodeList = rcvBarcodeList;
    this.tvBarcodeTitle = tvBarcodeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BarcodeListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view is also exposed as its own field.
      RelativeLayout barcodeListView = (RelativeLayout) rootView;

      id = R.id.rcv_barcode_list;
      RecyclerView rcvBarcodeList = ViewBindings.findChildViewById(rootView, id);
      if (rcvBarcodeList == null) {
        break missingId;
      }

      id = R.id.tv_barcode_title;
      // Despite its tv prefix, this field is a RelativeLayout. The view under tv_barcode_title
      // must be one, or the assignment throws ClassCastException.
      RelativeLayout tvBarcodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BarcodeListBinding((RelativeLayout) rootView, barcodeListView, rcvBarcodeList,
          tvBarcodeTitle, tvTitle);
    }
    // id still holds the id whose lookup failed. For example, a missing tv_title after two
    // successful lookups gives a message ending in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
