/*
 * Wraps the convenience-store payment button layout, whose root is a RelativeLayout, with typed
 * references to its two icons and its label. inflate creates the view tree from the layout
 * resource and passes its root to bind. bind resolves the three children by id in declaration
 * order and returns a holder only when all three exist; otherwise it throws, naming the first id
 * it could not find.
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

public final class MainMenuConvenienceStoreBtnBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView convenienceStorePaymentIcon;

  @NonNull
  public final ImageView missionConvenienceStorePaymentIcon;

  @NonNull
  public final TextView mainMenuConvenienceStorePayment;

  private MainMenuConvenienceStoreBtnBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView convenienceStorePaymentIcon,
      @NonNull ImageView missionConvenienceStorePaymentIcon,
      @NonNull TextView mainMenuConvenienceStorePayment) {
    this.rootView = rootView;
    this.convenienceStorePaymentIcon = convenienceStorePaymentIcon;
    this.missionConvenienceStorePaymentIcon = missionConvenienceStorePaymentIcon;
    this.mainMenuConvenienceStorePayment = mainMenuConvenienceStorePayment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuConvenienceStoreBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. attachToParent is applied
    // by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.component_main_menu_convenience_store_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuConvenienceStoreBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks stop at the first null lookup, so only one missing view is reported even if several
    // are absent; later ids are never searched.
    missingId: {
      id = R.id.iv_convenience_store_payment;
      ImageView convenienceStorePaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (convenienceStorePaymentIcon == null) {
        break missingId;
      }

      id = R.id.iv_mission_convenience_store_payment;
      ImageView missionConvenienceStorePaymentIcon = ViewBindings.findChildViewById(rootView, id);
      if (missionConvenienceStorePaymentIcon == null) {
        break missingId;
      }

      id = R.id.tv_main_menu_convenience_store_payment;
      TextView mainMenuConvenienceStorePayment = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuConvenienceStorePayment == null) {
        break missingId;
      }

      // The cast assumes the bound root is a RelativeLayout and throws ClassCastException for any
      // other root type.
      return new MainMenuConvenienceStoreBtnBinding((RelativeLayout) rootView,
          convenienceStorePaymentIcon, missionConvenienceStorePaymentIcon,
          mainMenuConvenienceStorePayment);
    }
    // id here is the last id tried, which is the one whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
