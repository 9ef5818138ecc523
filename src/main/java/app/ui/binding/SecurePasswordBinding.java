/*
 * Binds the password setup layout: a header, a confirm button, a keypad container and two rows of
 * four dot images, one for the password and one for its confirmation. inflate builds the tree and
 * passes it to bind, which resolves each child by id in a fixed order and throws a
 * NullPointerException naming the first one absent. The root LinearLayout is exposed twice,
 * through getRoot and through the public root field, and both hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class SecurePasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final ImageView confirmDot1;

  @NonNull
  public final ImageView confirmDot2;

  @NonNull
  public final ImageView confirmDot3;

  @NonNull
  public final ImageView confirmDot4;

  @NonNull
  public final ImageView passwordDot1;

  @NonNull
  public final ImageView passwordDot2;

  @NonNull
  public final ImageView passwordDot3;

  @NonNull
  public final ImageView passwordDot4;

  @NonNull
  public final LinearLayout keypad;

  /**
   * Same object as rootView, taken from a cast of the bound view rather than an id lookup, so it
   * can also be read directly as a public field.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Stores references only; parameter order must match the argument order in bind, where rootView
   * is passed first and root last.
   */
  private SecurePasswordBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull HeaderView headerView, @NonNull ImageView confirmDot1,
      @NonNull ImageView confirmDot2, @NonNull ImageView confirmDot3,
      @NonNull ImageView confirmDot4, @NonNull ImageView passwordDot1,
      @NonNull ImageView passwordDot2, @NonNull ImageView passwordDot3,
      @NonNull ImageView passwordDot4, @NonNull LinearLayout keypad, @NonNull LinearLayout root) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.headerView = headerView;
    this.confirmDot1 = confirmDot1;
    this.confirmDot2 = confirmDot2;
    this.confirmDot3 = confirmDot3;
    this.confirmDot4 = confirmDot4;
    this.passwordDot1 = passwordDot1;
    this.passwordDot2 = passwordDot2;
    this.passwordDot3 = passwordDot3;
    this.passwordDot4 = passwordDot4;
    this.keypad = keypad;
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecurePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: null parent and no attach, so the returned root carries no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecurePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root, not the parent; the parent is
    // still used for layout params, and when attachToParent is true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.activity_config_secure_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecurePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // First lookup, so if bt_payment_confirm is absent the message names it even when other
      // views are also missing.
      id = R.id.bt_payment_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      // Dots are checked 1 to 4, confirm row before password row; if confirm dot 3 is absent, id
      // holds iv_secure_pw_confirm_dot_3 at break and none of the password dots are checked.
      id = R.id.iv_secure_pw_confirm_dot_1;
      ImageView confirmDot1 = ViewBindings.findChildViewById(rootView, id);
      if (confirmDot1 == null) {
        break missingId;
      }

      id = R.id.iv_secure_pw_confirm_dot_2;
      ImageView confirmDot2 = ViewBindings.findChildViewById(rootView, id);
      if (confirmDot2 == null) {
        break missingId;
      }

      id = R.id.iv_secure_pw_confirm_dot_3;
      ImageView confirmDot3 = ViewBindings.findChildViewById(rootView, id);
      if (confirmDot3 == null) {
        break missingId;
      }

      id = R.id.iv_secure_pw_confirm_dot_4;
      ImageView confirmDot4 = ViewBindings.findChildViewById(rootView, id);
      if (confirmDot4 == null) {
        break missingId;
      }

      id = R.id.iv_secure_pw_dot_1;
      ImageView passwordDot1 = ViewBindings.findChildViewById(rootView, id);
      if (passwordDot1 == null) {
        break missingId;
      }

      id = R.id.iv_secure_pw_dot_2;
      ImageView passwordDot2 = ViewBindings.findChildViewById(rootView, id);
      if (passwordDot2 == null) {
        break missingId;
      }

      id = R.id.iv_secure_pw_dot_3;
      ImageView passwordDot3 = ViewBindings.findChildViewById(rootView, id);
      if (passwordDot3 == null) {
        break missingId;
      }

      id = R.id.iv_secure_pw_dot_4;
      ImageView passwordDot4 = ViewBindings.findChildViewById(rootView, id);
      if (passwordDot4 == null) {
        break missingId;
      }

      id = R.id.ly_keypad;
      // The generic lookup casts on assignment, so a view under ly_keypad that is not a
      // LinearLayout throws ClassCastException rather than reaching the null check.
      LinearLayout keypad = ViewBindings.findChildViewById(rootView, id);
      if (keypad == null) {
        break missingId;
      }

      // The root needs no lookup: it is the view passed in, and a root of another type throws
      // ClassCastException here, after all lookups have succeeded.
      LinearLayout root = (LinearLayout) rootView;

      // rootView is cast again for the first argument; both casts give the same reference, which
      // is why rootView and root are identical.
      return new SecurePasswordBinding((LinearLayout) rootView, confirmButton, headerView,
          confirmDot1, confirmDot2, confirmDot3, confirmDot4, passwordDot1, passwordDot2,
          passwordDot3, passwordDot4, keypad, root);
    }
    // Converts the id kept at break into its resource name so the message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
