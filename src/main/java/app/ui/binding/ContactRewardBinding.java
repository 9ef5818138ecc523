/*
 * Holds typed references to one inflated layout: a RelativeLayout root and 17 required child
 * views, among them buttons, a checkbox, five text inputs, containers and text labels. Instances
 * come only from inflate or bind. inflate builds the tree from the layout resource, optionally
 * adds it to a parent, and passes the root to bind. bind resolves each child by id in a fixed
 * order and either constructs the binding or throws. All fields are final and set once in the
 * private constructor, so a binding stays tied to the tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class ContactRewardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button termsButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final EditText contentsEdit;

  @NonNull
  public final EditText firstPhoneEdit;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText secondPhoneEdit;

  @NonNull
  public final EditText thirdPhoneEdit;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final ImageView popupCloseImage;

  @NonNull
  public final LinearLayout termsContainer;

  @NonNull
  public final RelativeLayout completeContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View line;

  @NonNull
  public final TextView completeCloseText;

  @NonNull
  public final TextView completeTitleText;

  @NonNull
  public final TextView inquiryFaqText;

  /**
   * Private, so bind is the only caller; it passes views it has already checked for null, and the
   * constructor itself checks nothing.
   */
  private ContactRewardBinding(@NonNull RelativeLayout rootView, @NonNull Button termsButton,
      @NonNull Button confirmButton, @NonNull CheckBox termsCheckBox,
      @NonNull EditText contentsEdit, @NonNull EditText firstPhoneEdit, @NonNull EditText nameEdit,
      @NonNull EditText secondPhoneEdit, @NonNull EditText thirdPhoneEdit,
      @NonNull RelativeLayout bottomBanner, @NonNull ImageView popupCloseImage,
      @NonNull LinearLayout termsContainer, @NonNull RelativeLayout completeContainer,
      @NonNull LinearLayout container, @NonNull View line, @NonNull TextView completeCloseText,
      @NonNull TextView completeTitleText, @NonNull TextView inquiryFaqText) {
    this.rootView = rootView;
    this.termsButton = termsButton;
    this.confirmButton = confirmButton;
    this.termsCheckBox = termsCheckBox;
    this.contentsEdit = contentsEdit;
    this.firstPhoneEdit = firstPhoneEdit;
    this.nameEdit = nameEdit;
    this.secondPhoneEdit = secondPhoneEdit;
    this.thirdPhoneEdit = thirdPhoneEdit;
    this.bottomBanner = bottomBanner;
    this.popupCloseImage = popupCloseImage;
    this.termsContainer = termsContainer;
    this.completeContainer = completeContainer;
    this.container = container;
    this.line = line;
    this.completeCloseText = completeCloseText;
    this.completeTitleText = completeTitleText;
    this.inquiryFaqText = inquiryFaqText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Narrows the ViewBinding return type to RelativeLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ContactRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached and no parent-derived layout params
    // are made; the caller must place getRoot() in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is wanted: with true the inflater would return
    // parent instead of the new root, and bind needs the root. A non-null parent is still used
    // here to build matching layout params.
    View root = inflater.inflate(R.layout.activity_zzal_offerwall_contact_reward, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to carry all 17 ids below it and to be a RelativeLayout for the final cast;
   * a missing child ends in NullPointerException, never a null return.
   */
  @NonNull
  public static ContactRewardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out with id still holding the
    // id just tried, and only a complete set of views reaches the return inside.
    missingId: {
      // id is assigned before each lookup, not after, so on a break it names the view that was not
      // found.
      id = R.id.bt_terms;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself, and returns null if rootView is not a ViewGroup. The result is cast to the local's
      // type, so a view of another class under this id throws ClassCastException.
      Button termsButton = ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.ch_terms;
      CheckBox termsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (termsCheckBox == null) {
        break missingId;
      }

      id = R.id.et_contact_reward_contents;
      EditText contentsEdit = ViewBindings.findChildViewById(rootView, id);
      if (contentsEdit == null) {
        break missingId;
      }

      id = R.id.et_contact_reward_first_phone_number;
      EditText firstPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (firstPhoneEdit == null) {
        break missingId;
      }

      // Order decides the report: if both the name and third phone ids are absent, the name id is
      // reported, because it is checked earlier.
      id = R.id.et_contact_reward_name;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.et_contact_reward_second_phone_number;
      EditText secondPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (secondPhoneEdit == null) {
        break missingId;
      }

      id = R.id.et_contact_reward_third_phone_number;
      EditText thirdPhoneEdit = ViewBindings.findChildViewById(rootView, id);
      if (thirdPhoneEdit == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_popup_close;
      ImageView popupCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (popupCloseImage == null) {
        break missingId;
      }

      id = R.id.ly_check_terms_container;
      LinearLayout termsContainer = ViewBindings.findChildViewById(rootView, id);
      if (termsContainer == null) {
        break missingId;
      }

      id = R.id.ly_contact_reward_complete;
      RelativeLayout completeContainer = ViewBindings.findChildViewById(rootView, id);
      if (completeContainer == null) {
        break missingId;
      }

      id = R.id.ly_container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ly_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_contact_reward_complete_close;
      TextView completeCloseText = ViewBindings.findChildViewById(rootView, id);
      if (completeCloseText == null) {
        break missingId;
      }

      id = R.id.tv_contact_reward_complete_title;
      TextView completeTitleText = ViewBindings.findChildViewById(rootView, id);
      if (completeTitleText == null) {
        break missingId;
      }

      id = R.id.tv_contact_reward_inquiry_faq;
      TextView inquiryFaqText = ViewBindings.findChildViewById(rootView, id);
      if (inquiryFaqText == null) {
        break missingId;
      }

      return new ContactRewardBinding((RelativeLayout) rootView, termsButton, confirmButton,
          termsCheckBox, contentsEdit, firstPhoneEdit, nameEdit, secondPhoneEdit, thirdPhoneEdit,
          bottomBanner, popupCloseImage, termsContainer, completeContainer, container, line,
          completeCloseText, completeTitleText, inquiryFaqText);
    }
    // getResourceName gives the full package:type/entry form; an id with no name in these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a missing popup close image yields a message ending in id/iv_popup_close after the
    // fixed prefix.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
