/*
 * Binds a phone verification screen layout rooted in a LinearLayout: two Buttons, two EditTexts,
 * an ImageView and four TextViews. The inflate overloads build the tree from the layout resource
 * and hand it to bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first one that is absent. The private constructor only stores
 * references, so an instance exists only once all nine views have been found and cast.
 */
package app.ui.binding;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBindings;

public final class PhoneVerificationBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.LinearLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.Button btPhoneVerification;

  @androidx.annotation.NonNull
  public final android.widget.Button buttonConfirm;

  @androidx.annotation.NonNull
  public final android.widget.EditText etPhoneVerificationCode;

  @androidx.annotation.NonNull
  public final android.widget.EditText etPhoneVerificationNumber;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivPhoneVerificationIcon;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPhoneVerificationDescription;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPhoneVerificationTimer;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvPhoneVerificationTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTermPersonalSubContentInformation;

  /**
   * Private so that bind is the only path to an instance, which ensures each argument has passed
   * its null check.
   */
  private PhoneVerificationBinding(@androidx.annotation.NonNull android.widget.LinearLayout rootView,
      @androidx.annotation.NonNull android.widget.Button btPhoneVerification,
      @androidx.annotation.NonNull android.widget.Button buttonConfirm,
      @androidx.annotation.NonNull android.widget.EditText etPhoneVerificationCode,
      @androidx.annotation.NonNull android.widget.EditText etPhoneVerificationNumber,
      @androidx.annotation.NonNull android.widget.ImageView ivPhoneVerificationIcon,
      @androidx.annotation.NonNull android.widget.TextView tvPhoneVerificationDescription,
      @androidx.annotation.NonNull android.widget.TextView tvPhoneVerificationTimer,
      @androidx.annotation.NonNull android.widget.TextView tvPhoneVerificationTitle,
      @androidx.annotation.NonNull android.widget.TextView tvTermPersonalSubContentInformation) {
    this.rootView = rootView;
    this.btPhoneVerification = btPhoneVerification;
    this.buttonConfirm = buttonConfirm;
    this.etPhoneVerificationCode = etPhoneVerificationCode;
    this.etPhoneVerificationNumber = etPhoneVerificationNumber;
    this.ivPhoneVerificationIcon = ivPhoneVerificationIcon;
    this.tvPhoneVerificationDescription = tvPhoneVerificationDescription;
    this.tvPhoneVerificationTimer = tvPhoneVerificationTimer;
    this.tvPhoneVerificationTitle = tvPhoneVerificationTitle;
    this.tvTermPersonalSubContentInformation = tvTermPersonalSubContentInformation;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static PhoneVerificationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // No parent: the root is not attached and gets no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static PhoneVerificationBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that LayoutInflater returns the LinearLayout root rather than
    // parent. When parent is given, it still shapes the root's layout params.
    android.view.View root = inflater.inflate(com.zalsatix.aos.R.layout.activity_login_phone_verification, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind comes after attaching, so a missing child throws with the root already inside parent.
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static PhoneVerificationBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // Every lookup first records its ID in id. A break leaves this block, and the code below turns
    // that ID into the error message.
    missingId: {
      id = R.id.bt_phone_verification;
      // findChildViewById looks through the root's descendants but not the root itself, and
      // returns null when nothing matches. A view of another class under this ID makes the cast
      // throw ClassCastException.
      android.widget.Button btPhoneVerification = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (btPhoneVerification == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      android.widget.Button buttonConfirm = (android.widget.Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.et_phone_verification_code;
      // Both EditTexts are resolved in the same way. If et_phone_verification_code is absent, the
      // number field and every later view are never looked up.
      android.widget.EditText etPhoneVerificationCode = (android.widget.EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneVerificationCode == null) {
        break missingId;
      }

      id = R.id.et_phone_verification_number;
      android.widget.EditText etPhoneVerificationNumber = (android.widget.EditText) ViewBindings.findChildViewById(rootView, id);
      if (etPhoneVerificationNumber == null) {
        break missingId;
      }

      id = R.id.iv_phone_verification_icon;
      android.widget.ImageView ivPhoneVerificationIcon = (android.widget.ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneVerificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_phone_verification_description;
      android.widget.TextView tvPhoneVerificationDescription = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_phone_verification_timer;
      android.widget.TextView tvPhoneVerificationTimer = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerificationTimer == null) {
        break missingId;
      }

      id = R.id.tv_phone_verification_title;
      android.widget.TextView tvPhoneVerificationTitle = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneVerificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_term_personal_sub_content_information;
      android.widget.TextView tvTermPersonalSubContentInformation = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTermPersonalSubContentInformation == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups, so a root of a different
      // type fails here with ClassCastException.
      return new PhoneVerificationBinding((android.widget.LinearLayout) rootView, btPhoneVerification,
          buttonConfirm, etPhoneVerificationCode, etPhoneVerificationNumber,
          ivPhoneVerificationIcon, tvPhoneVerificationDescription, tvPhoneVerificationTimer,
          tvPhoneVerificationTitle, tvTermPersonalSubContentInformation);
    }
    // Only reached through a break; for example, a layout lacking tv_phone_verification_timer
    // gives a message ending in id/tv_phone_verification_timer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
