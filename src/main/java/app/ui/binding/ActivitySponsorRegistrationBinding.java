/*
 * Holds the ten required child views of the activity_sponsor_registration layout in final fields,
 * with the LinearLayout root available from getRoot. inflate builds the view tree and passes its
 * root to bind. bind searches for each id in turn and either returns a complete binding or throws,
 * naming the first id it could not find. No field of a constructed binding is null, because the
 * private constructor is called only after every check passes.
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

public final class ActivitySponsorRegistrationBinding implements androidx.viewbinding.ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this root type is a precondition of bind, not only
   * of inflate.
   */
  private final LinearLayout rootView;

  public final Button btSponsorRegistration;

  /**
   * Cast to HeaderView. A view of another class at component_header_view makes bind throw
   * ClassCastException rather than the missing-view error.
   */
  public final HeaderView componentHeaderView;

  public final EditText etNickname;

  public final RelativeLayout igwaBottomBanner;

  public final TextView tvLinkNaverCafe;

  public final TextView tvSponsorRegistrationInputNickname;

  public final TextView tvSponsorRegistrationWarning1;

  public final TextView tvSponsorRegistrationWarning2;

  public final TextView tvSponsorRegistrationWarning3;

  public final TextView tvSponsorRegistrationWarning4;

  /**
   * Private, and bind is its only caller, so the rule that no field is null is enforced there.
   */
  private ActivitySponsorRegistrationBinding(LinearLayout rootView,
      Button btSponsorRegistration, HeaderView componentHeaderView,
      EditText etNickname, RelativeLayout igwaBottomBanner,
      TextView tvLinkNaverCafe, TextView tvSponsorRegistrationInputNickname,
      TextView tvSponsorRegistrationWarning1,
      TextView tvSponsorRegistrationWarning2,
      TextView tvSponsorRegistrationWarning3,
      TextView tvSponsorRegistrationWarning4) {
    this.rootView = rootView;
    this.btSponsorRegistration = btSponsorRegistration;
    this.componentHeaderView = componentHeaderView;
    this.etNickname = etNickname;
    this.igwaBottomBanner = igwaBottomBanner;
    this.tvLinkNaverCafe = tvLinkNaverCafe;
    this.tvSponsorRegistrationInputNickname = tvSponsorRegistrationInputNickname;
    this.tvSponsorRegistrationWarning1 = tvSponsorRegistrationWarning1;
    this.tvSponsorRegistrationWarning2 = tvSponsorRegistrationWarning2;
    this.tvSponsorRegistrationWarning3 = tvSponsorRegistrationWarning3;
    this.tvSponsorRegistrationWarning4 = tvSponsorRegistrationWarning4;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivitySponsorRegistrationBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root gets no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ActivitySponsorRegistrationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than the parent.
    // The parent must be non-null when attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_sponsor_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySponsorRegistrationBinding bind(View rootView) {
    int id;
    // When a lookup fails, control leaves this labelled block with id set to the failing id. For
    // example, if et_nickname is missing, the two views checked before it were found, but the
    // views after it are never searched.
    missingId: {
      id = R.id.bt_sponsor_registration;
      Button btSponsorRegistration = (Button) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btSponsorRegistration == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = (HeaderView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.tv_link_naver_cafe;
      TextView tvLinkNaverCafe = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvLinkNaverCafe == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_registration_input_nickname;
      TextView tvSponsorRegistrationInputNickname = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorRegistrationInputNickname == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_registration_warning_1;
      TextView tvSponsorRegistrationWarning1 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorRegistrationWarning1 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_registration_warning_2;
      TextView tvSponsorRegistrationWarning2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorRegistrationWarning2 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_registration_warning_3;
      TextView tvSponsorRegistrationWarning3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorRegistrationWarning3 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_registration_warning_4;
      TextView tvSponsorRegistrationWarning4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorRegistrationWarning4 == null) {
        break missingId;
      }

      return new ActivitySponsorRegistrationBinding((LinearLayout) rootView, btSponsorRegistration,
          componentHeaderView, etNickname, igwaBottomBanner, tvLinkNaverCafe,
          tvSponsorRegistrationInputNickname, tvSponsorRegistrationWarning1,
          tvSponsorRegistrationWarning2, tvSponsorRegistrationWarning3,
          tvSponsorRegistrationWarning4);
    }
    // Reached only through a break, so id always names a view that was looked up and not found.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
