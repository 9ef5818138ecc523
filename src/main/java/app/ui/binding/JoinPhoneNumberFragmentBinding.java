/*
 * Collects the six views of fragment_join_phone_number into typed fields: two buttons, two text
 * inputs and two labels. inflate creates the tree without letting the inflater attach it,
 * optionally adds it to parent, and hands it to bind. bind resolves the children by id in a fixed
 * order, then constructs the binding or throws on the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JoinPhoneNumberFragmentBinding implements ViewBinding {
  /**
   * Cast to LinearLayout in bind; any other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button requestSmsButton;

  /**
   * authCodeInput and phoneNumberInput are both EditText, found at et_auth_code and
   * et_phone_number.
   */
  @NonNull
  public final EditText authCodeInput;

  @NonNull
  public final EditText phoneNumberInput;

  @NonNull
  public final TextView verificationTimerText;

  /**
   * Bound to tv_term_personal_sub_content_information; the field name is shorter than the id.
   */
  @NonNull
  public final TextView termContentText;

  /**
   * Private, so instances exist only through bind, with all six views non-null.
   */
  private JoinPhoneNumberFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Button nextButton, @NonNull Button requestSmsButton,
      @NonNull EditText authCodeInput, @NonNull EditText phoneNumberInput,
      @NonNull TextView verificationTimerText, @NonNull TextView termContentText) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.requestSmsButton = requestSmsButton;
    this.authCodeInput = authCodeInput;
    this.phoneNumberInput = phoneNumberInput;
    this.verificationTimerText = verificationTimerText;
    this.termContentText = termContentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinPhoneNumberFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the inflated root rather than parent.
    View root = inflater.inflate(R.layout.fragment_join_phone_number, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinPhoneNumberFragmentBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Six lookups run in id order. A null result leaves id at the missing view and skips to the
    // exception after the block.
    missingId: {
      id = R.id.bt_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bt_request_sms;
      Button requestSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (requestSmsButton == null) {
        break missingId;
      }

      id = R.id.et_auth_code;
      EditText authCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (authCodeInput == null) {
        break missingId;
      }

      id = R.id.et_phone_number;
      EditText phoneNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInput == null) {
        break missingId;
      }

      id = R.id.tv_phone_verification_timer;
      TextView verificationTimerText = ViewBindings.findChildViewById(rootView, id);
      if (verificationTimerText == null) {
        break missingId;
      }

      id = R.id.tv_term_personal_sub_content_information;
      TextView termContentText = ViewBindings.findChildViewById(rootView, id);
      if (termContentText == null) {
        break missingId;
      }

      return new JoinPhoneNumberFragmentBinding((LinearLayout) rootView, nextButton,
          requestSmsButton, authCodeInput, phoneNumberInput, verificationTimerText, termContentText);
    }
    // If bt_request_sms and et_phone_number are both missing, only bt_request_sms is reported,
    // because the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
