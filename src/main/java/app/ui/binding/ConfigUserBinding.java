/*
 * Resolves the user-settings screen's header, its profile value texts with their change buttons,
 * and the withdraw control into final fields of one binding object. inflate creates the view tree
 * and hands it to bind. bind is the only path to the private constructor: it looks up eleven
 * children in a fixed order and throws on the first one absent, so a returned binding has no null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

/**
 * Holds the views of activity_config_user.
 */
public final class ConfigUserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final HeaderView headerView;
  public final TextView nicknameText;
  public final TextView nicknameButton;
  public final TextView providerText;
  public final TextView genderText;
  public final TextView birthYearText;
  public final TextView residenceText;
  public final TextView residenceButton;
  public final TextView marriageText;
  public final TextView marriageButton;
  public final TextView withdrawButton;

  /**
   * Assigns references only. Many TextView parameters share a type, so swapping two arguments in
   * bind would compile yet point fields at the wrong views.
   */
  private ConfigUserBinding(LinearLayout rootView, HeaderView headerView, TextView nicknameText, TextView nicknameButton, TextView providerText, TextView genderText, TextView birthYearText, TextView residenceText, TextView residenceButton, TextView marriageText, TextView marriageButton, TextView withdrawButton) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.nicknameText = nicknameText;
    this.nicknameButton = nicknameButton;
    this.providerText = providerText;
    this.genderText = genderText;
    this.birthYearText = birthYearText;
    this.residenceText = residenceText;
    this.residenceButton = residenceButton;
    this.marriageText = marriageText;
    this.marriageButton = marriageButton;
    this.withdrawButton = withdrawButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ConfigUserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent lets the root take layout params from it even when it is not
   * attached. Attaching needs a non-null parent.
   */
  public static ConfigUserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_config_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id first and then looks it up, so on a break id still holds the failing
   * one. For example, if tv_user_provider is absent, the first three lookups pass, the fourth
   * breaks, and the message names tv_user_provider.
   */
  public static ConfigUserBinding bind(View rootView) {
    int id;
    missingId: {
      // The view with this id must be a HeaderView or a subclass. Another class throws
      // ClassCastException at this assignment rather than the missing-view message.
      id = R.id.component_header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      id = R.id.tv_user_nickname;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }
      id = R.id.tv_user_nickname_change;
      TextView nicknameButton = ViewBindings.findChildViewById(rootView, id);
      if (nicknameButton == null) {
        break missingId;
      }
      id = R.id.tv_user_provider;
      TextView providerText = ViewBindings.findChildViewById(rootView, id);
      if (providerText == null) {
        break missingId;
      }
      id = R.id.tv_user_gender;
      TextView genderText = ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }
      id = R.id.tv_user_birth_year;
      TextView birthYearText = ViewBindings.findChildViewById(rootView, id);
      if (birthYearText == null) {
        break missingId;
      }
      id = R.id.tv_user_residence;
      TextView residenceText = ViewBindings.findChildViewById(rootView, id);
      if (residenceText == null) {
        break missingId;
      }
      id = R.id.tv_user_residence_change;
      TextView residenceButton = ViewBindings.findChildViewById(rootView, id);
      if (residenceButton == null) {
        break missingId;
      }
      id = R.id.tv_user_marriage;
      TextView marriageText = ViewBindings.findChildViewById(rootView, id);
      if (marriageText == null) {
        break missingId;
      }
      id = R.id.tv_user_marriage_change;
      TextView marriageButton = ViewBindings.findChildViewById(rootView, id);
      if (marriageButton == null) {
        break missingId;
      }
      id = R.id.tv_user_withdraw;
      TextView withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }
      return new ConfigUserBinding((LinearLayout) rootView, headerView, nicknameText, nicknameButton, providerText, genderText, birthYearText, residenceText, residenceButton, marriageText, marriageButton, withdrawButton);
    }
    // Resource names come back as package:type/entry, so when the withdraw view is absent the
    // message ends in id/tv_user_withdraw.
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
