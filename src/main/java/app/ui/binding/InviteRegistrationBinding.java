/*
 * Binds the invite registration layout to typed view fields. `inflate` builds the view tree and
 * hands its root to `bind`. `bind` looks up each required child by id in a fixed order and calls
 * the private constructor only after every lookup has returned a view. The first absent child ends
 * the search and becomes a `NullPointerException` naming that id, so a binding that is returned
 * never holds a null field. Callers then reach the views through the public final fields, and
 * reach the root through `getRoot`.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteRegistrationBinding implements ViewBinding {
  /**
   * This is the same object `bind` received, cast to `RelativeLayout`, so `getRoot` can return
   * that narrower type instead of plain `View`.
   */
  private final RelativeLayout rootView;

  /**
   * Field names here do not always match the layout ids; this one is bound from
   * `bt_invite_registration`, so renaming either side needs the other changed too.
   */
  public final Button inviteButton;

  public final HeaderView header;

  public final EditText nicknameInput;

  public final RelativeLayout bottomBanner;

  public final LinearLayout bottomContainer;

  public final TextView abuseText;

  public final TextView descriptionText;

  public final TextView warning1Text;

  public final TextView warning2Text;

  public final TextView warning3Text;

  public final TextView warning4Text;

  public final TextView warning5Text;

  /**
   * Private, so the only caller is `bind`, which has already checked each argument for null.
   */
  private InviteRegistrationBinding(RelativeLayout rootView, Button inviteButton,
      HeaderView header, EditText nicknameInput,
      RelativeLayout bottomBanner, LinearLayout bottomContainer,
      TextView abuseText, TextView descriptionText,
      TextView warning1Text, TextView warning2Text,
      TextView warning3Text, TextView warning4Text,
      TextView warning5Text) {
    this.rootView = rootView;
    this.inviteButton = inviteButton;
    this.header = header;
    this.nicknameInput = nicknameInput;
    this.bottomBanner = bottomBanner;
    this.bottomContainer = bottomContainer;
    this.abuseText = abuseText;
    this.descriptionText = descriptionText;
    this.warning1Text = warning1Text;
    this.warning2Text = warning2Text;
    this.warning3Text = warning3Text;
    this.warning4Text = warning4Text;
    this.warning5Text = warning5Text;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static InviteRegistrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * `inflater.inflate` is always called with `attachToParent` false, so a parent only supplies
   * layout parameters. The view is added by hand afterwards. The one-argument overload passes a
   * null parent, so its root gets no parent layout parameters.
   */
  public static InviteRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_invite_registration, parent, false);
    // When `attachToParent` is true, `parent` must be non-null, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static InviteRegistrationBinding bind(View rootView) {
    // `id` is assigned just before each lookup, so after a `break` it still holds the id of the
    // view that was not found.
    int id;
    // Labeled block: the `return` at its end is the only normal exit, so reaching the code after
    // the block means some lookup broke out.
    missingId: {
      id = R.id.bt_invite_registration;
      Button inviteButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      // `component_header_view` is looked up only inside this root, so the same id name used in
      // other layouts does not clash.
      id = R.id.component_header_view;
      HeaderView header = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.et_invite_registration_nickname;
      EditText nicknameInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.ly_bottom_container;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration_abuse;
      TextView abuseText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (abuseText == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration_description;
      TextView descriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration_warning_1;
      TextView warning1Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning1Text == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration_warning_2;
      TextView warning2Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning2Text == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration_warning_3;
      TextView warning3Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning3Text == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration_warning_4;
      TextView warning4Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning4Text == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration_warning_5;
      TextView warning5Text = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warning5Text == null) {
        break missingId;
      }

      // The cast of `rootView` throws `ClassCastException` if `bind` is given a root that is not a
      // `RelativeLayout`. Each child cast above fails the same way when a view has the right id
      // but the wrong type.
      return new InviteRegistrationBinding((RelativeLayout) rootView, inviteButton, header,
          nicknameInput, bottomBanner, bottomContainer, abuseText, descriptionText, warning1Text,
          warning2Text, warning3Text, warning4Text, warning5Text);
    }
    // For example, if the nickname field is absent, the button and header are found first. `id`
    // then holds `R.id.et_invite_registration_nickname`, the later lookups never run, and the
    // message ends in `:id/et_invite_registration_nickname`. Only the first missing view is ever
    // named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
