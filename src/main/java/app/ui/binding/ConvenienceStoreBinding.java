/*
 * Binds the activity_convenience_store layout, whose root is a CoordinatorLayout, including two
 * included sub-layouts that get binding objects of their own. inflate builds the tree and calls
 * bind, which finds each required child by id in a fixed order. For the two include roots it finds
 * the view, hands it to the nested class's bind, and stores that binding instead of the view. A
 * missing id stops the chain with a NullPointerException naming it; exceptions from the nested
 * bind calls are not caught here and propagate unchanged.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.NumberKeyPadView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConvenienceStoreBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ImageView btInfoPopup;

  public final RelativeLayout btRequestBarcode;

  public final HeaderView componentHeaderView;

  public final LinearLayout lyBottomSheet;

  public final NumberKeyPadView lyNumberKeypad;

  /**
   * Holds the binding built from the view found at ly_row_convenience_barcode_info, so that view's
   * children are reached through it rather than through this class.
   */
  public final ConvenienceAlertBinding lyRowConvenienceBarcodeInfo;

  public final BarcodeListBinding lyRowConvenienceStoreBarcodeList;

  public final SlidingUpPanelLayout slidingUpPanelLayout;

  /**
   * Looked up only as a plain View, so subtype methods need a cast.
   */
  public final View viewDummy;

  private ConvenienceStoreBinding(CoordinatorLayout rootView, ImageView btInfoPopup,
      RelativeLayout btRequestBarcode, HeaderView componentHeaderView, LinearLayout lyBottomSheet,
      NumberKeyPadView lyNumberKeypad, ConvenienceAlertBinding lyRowConvenienceBarcodeInfo,
      BarcodeListBinding lyRowConvenienceStoreBarcodeList,
      SlidingUpPanelLayout slidingUpPanelLayout, View viewDummy) {
    this.rootView = rootView;
    this.btInfoPopup = btInfoPopup;
    this.btRequestBarcode = btRequestBarcode;
    this.componentHeaderView = componentHeaderView;
    this.lyBottomSheet = lyBottomSheet;
    this.lyNumberKeypad = lyNumberKeypad;
    this.lyRowConvenienceBarcodeInfo = lyRowConvenienceBarcodeInfo;
    this.lyRowConvenienceStoreBarcodeList = lyRowConvenienceStoreBarcodeList;
    this.slidingUpPanelLayout = slidingUpPanelLayout;
    this.viewDummy = viewDummy;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container.
   */
  public static ConvenienceStoreBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ConvenienceStoreBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_convenience_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to CoordinatorLayout only when the constructor is called, so a wrong root
   * type is reported only after every lookup has succeeded.
   */
  public static ConvenienceStoreBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bt_info_popup;
      ImageView btInfoPopup = ViewBindings.findChildViewById(rootView, id);
      if (btInfoPopup == null) {
        break missingId;
      }

      id = R.id.bt_request_barcode;
      RelativeLayout btRequestBarcode = ViewBindings.findChildViewById(rootView, id);
      if (btRequestBarcode == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.ly_bottom_sheet;
      LinearLayout lyBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (lyBottomSheet == null) {
        break missingId;
      }

      id = R.id.ly_number_keypad;
      NumberKeyPadView lyNumberKeypad = ViewBindings.findChildViewById(rootView, id);
      if (lyNumberKeypad == null) {
        break missingId;
      }

      id = R.id.ly_row_convenience_barcode_info;
      // Taken as a plain View because it is handed straight to ConvenienceAlertBinding.bind below
      // instead of being stored.
      View lyRowConvenienceBarcodeInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyRowConvenienceBarcodeInfo == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a failure inside the nested bind surfaces before
      // slidingUpPanelLayout or view_dummy are checked; with both view_dummy missing and the
      // nested bind failing, the nested failure is what the caller sees.
      ConvenienceAlertBinding binding_lyRowConvenienceBarcodeInfo = ConvenienceAlertBinding.bind(lyRowConvenienceBarcodeInfo);

      id = R.id.ly_row_convenience_store_barcode_list;
      View lyRowConvenienceStoreBarcodeList = ViewBindings.findChildViewById(rootView, id);
      if (lyRowConvenienceStoreBarcodeList == null) {
        break missingId;
      }
      // The nested binding, not the found view, is what goes to the constructor, the same as for
      // the alert include.
      BarcodeListBinding binding_lyRowConvenienceStoreBarcodeList = BarcodeListBinding.bind(lyRowConvenienceStoreBarcodeList);

      id = R.id.slidingUpPanelLayout;
      SlidingUpPanelLayout slidingUpPanelLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingUpPanelLayout == null) {
        break missingId;
      }

      id = R.id.view_dummy;
      View viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      return new ConvenienceStoreBinding((CoordinatorLayout) rootView, btInfoPopup,
          btRequestBarcode, componentHeaderView, lyBottomSheet, lyNumberKeypad,
          binding_lyRowConvenienceBarcodeInfo, binding_lyRowConvenienceStoreBarcodeList,
          slidingUpPanelLayout, viewDummy);
    }
    // id names the lookup that failed; failures inside the nested bind calls never reach this line
    // because they throw on their own.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
