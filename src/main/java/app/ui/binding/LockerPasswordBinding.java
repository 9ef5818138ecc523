/*
 * Binds the locker password layout to typed fields: a confirm button, four indicator images, the
 * keypad and indicator containers, the top content area and two text views. The one-argument
 * inflate delegates with no parent. The three-argument form inflates
 * R.layout.activity_locker_password detached, attaches it only on request and passes the root to
 * bind. bind looks up ten child ids in declaration order and stops at the first absent one,
 * throwing a NullPointerException that names it. Otherwise it casts the root to RelativeLayout and
 * builds the binding. Instances cannot change after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class LockerPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from R.id.bt_payment_confirm; the field name and the id differ.
   */
  @NonNull
  public final Button paymentConfirmButton;

  /**
   * indicator1 to indicator4 map in order to iv_indicator_1 to iv_indicator_4, and bind checks
   * them in that same order.
   */
  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final ImageView indicator4;

  @NonNull
  public final LinearLayout keypadLayout;

  @NonNull
  public final LinearLayout lockerIndicatorLayout;

  @NonNull
  public final RelativeLayout topContentLayout;

  /**
   * Bound from R.id.tv_locker_input_password. lockerPasswordDescText below uses the same id with a
   * _desc suffix.
   */
  @NonNull
  public final TextView lockerPasswordText;

  @NonNull
  public final TextView lockerPasswordDescText;

  private LockerPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button paymentConfirmButton, @NonNull ImageView indicator1,
      @NonNull ImageView indicator2, @NonNull ImageView indicator3, @NonNull ImageView indicator4,
      @NonNull LinearLayout keypadLayout, @NonNull LinearLayout lockerIndicatorLayout,
      @NonNull RelativeLayout topContentLayout, @NonNull TextView lockerPasswordText,
      @NonNull TextView lockerPasswordDescText) {
    this.rootView = rootView;
    this.paymentConfirmButton = paymentConfirmButton;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.keypadLayout = keypadLayout;
    this.lockerIndicatorLayout = lockerIndicatorLayout;
    this.topContentLayout = topContentLayout;
    this.lockerPasswordText = lockerPasswordText;
    this.lockerPasswordDescText = lockerPasswordDescText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockerPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the inflater gets no layout params from a
    // parent and no addView call happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockerPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. With inflater attaching, the parent would be
    // returned; adding the view through addView below keeps the returned view as the layout root,
    // which bind needs.
    @NonNull
    View root = inflater.inflate(R.layout.activity_locker_password, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockerPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_payment_confirm;
      Button paymentConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentConfirmButton == null) {
        break missingId;
      }

      id = R.id.iv_indicator_1;
      // findChildViewById takes its type from the variable. A view with this id but of another
      // class fails here with a ClassCastException, not with the missing-id error.
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_3;
      ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.iv_indicator_4;
      ImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.ly_keypad;
      LinearLayout keypadLayout = ViewBindings.findChildViewById(rootView, id);
      if (keypadLayout == null) {
        break missingId;
      }

      id = R.id.ly_locker_indicator;
      LinearLayout lockerIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockerIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.ly_top_content;
      RelativeLayout topContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (topContentLayout == null) {
        break missingId;
      }

      id = R.id.tv_locker_input_password;
      TextView lockerPasswordText = ViewBindings.findChildViewById(rootView, id);
      if (lockerPasswordText == null) {
        break missingId;
      }

      id = R.id.tv_locker_input_password_desc;
      TextView lockerPasswordDescText = ViewBindings.findChildViewById(rootView, id);
      if (lockerPasswordDescText == null) {
        break missingId;
      }

      return new LockerPasswordBinding((RelativeLayout) rootView, paymentConfirmButton, indicator1,
          indicator2, indicator3, indicator4, keypadLayout, lockerIndicatorLayout, topContentLayout,
          lockerPasswordText, lockerPasswordDescText);
    }
    // Reached only through a break. id is the first of the ten ids that was not found, turned into
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
