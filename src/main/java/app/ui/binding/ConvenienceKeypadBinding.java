/*
 * Binds the component_convenience_keypad layout, a LinearLayout root holding eleven Buttons and
 * one ImageView, to typed final fields. Only the three-argument inflate exists, so callers always
 * pass a parent and decide whether to attach. It inflates the tree and passes the root to bind,
 * which casts the root, looks up each child by id and builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConvenienceKeypadBinding implements ViewBinding {
  /**
   * Set from the same root view as rootLayout; getRoot returns this field.
   */
  private final LinearLayout lyRoot;

  public final LinearLayout rootLayout;

  public final Button tvConfirm;

  public final Button tvNum0;

  public final Button tvNum1;

  public final Button tvNum2;

  public final Button tvNum3;

  public final Button tvNum4;

  public final Button tvNum5;

  public final Button tvNum6;

  public final Button tvNum7;

  public final Button tvNum8;

  public final Button tvNum9;

  /**
   * Typed as ImageView, not Button, to match the type that bind looks up for tv_reset.
   */
  public final ImageView tvReset;

  private ConvenienceKeypadBinding(LinearLayout lyRoot, LinearLayout rootLayout,
      Button tvConfirm, Button tvNum0, Button tvNum1, Button tvNum2, Button tvNum3, Button tvNum4,
      Button tvNum5, Button tvNum6, Button tvNum7, Button tvNum8, Button tvNum9, ImageView tvReset) {
    this.lyRoot = lyRoot;
    this.rootLayout = rootLayout;
    this.tvConfirm = tvConfirm;
    this.tvNum0 = tvNum0;
    this.tvNum1 = tvNum1;
    this.tvNum2 = tvNum2;
    this.tvNum3 = tvNum3;
    this.tvNum4 = tvNum4;
    this.tvNum5 = tvNum5;
    this.tvNum6 = tvNum6;
    this.tvNum7 = tvNum7;
    this.tvNum8 = tvNum8;
    this.tvNum9 = tvNum9;
    this.tvReset = tvReset;
  }

  @Override
  public LinearLayout getRoot() {
    return lyRoot;
  }

  /**
   * No overload without a parent is offered here; attachToParent true needs a non-null parent
   * because addView is called on it.
   */
  public static ConvenienceKeypadBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params that suit the
    // parent's type; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.component_convenience_keypad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ConvenienceKeypadBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even when every child id is present.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // Lookups follow this order and only the first failure is named; with both tv_num_3 and
      // tv_reset missing, the message names tv_num_3.
      id = R.id.tv_confirm;
      Button tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_num_0;
      Button tvNum0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum0 == null) {
        break missingId;
      }

      id = R.id.tv_num_1;
      Button tvNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum1 == null) {
        break missingId;
      }

      id = R.id.tv_num_2;
      Button tvNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum2 == null) {
        break missingId;
      }

      id = R.id.tv_num_3;
      Button tvNum3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum3 == null) {
        break missingId;
      }

      id = R.id.tv_num_4;
      Button tvNum4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum4 == null) {
        break missingId;
      }

      id = R.id.tv_num_5;
      Button tvNum5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum5 == null) {
        break missingId;
      }

      id = R.id.tv_num_6;
      Button tvNum6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum6 == null) {
        break missingId;
      }

      id = R.id.tv_num_7;
      Button tvNum7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum7 == null) {
        break missingId;
      }

      id = R.id.tv_num_8;
      Button tvNum8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum8 == null) {
        break missingId;
      }

      id = R.id.tv_num_9;
      Button tvNum9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNum9 == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      ImageView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed, so no field is null.
      return new ConvenienceKeypadBinding((LinearLayout) rootView, rootLayout, tvConfirm, tvNum0,
          tvNum1, tvNum2, tvNum3, tvNum4, tvNum5, tvNum6, tvNum7, tvNum8, tvNum9, tvReset);
    }
    // id holds the id of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
