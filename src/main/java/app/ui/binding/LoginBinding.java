/*
 * Binds the activity_login layout, with a RelativeLayout root, to typed final fields, including a
 * RecyclerView and a RatioImageView. Either inflate overload builds the tree and calls bind. bind
 * finds the eight required children by id in order and builds the binding; the first one that is
 * missing ends in a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final ImageView ivLogo;

  public final ImageView ivPopupClose;

  public final RatioImageView ivPopupImg;

  public final RelativeLayout lyLastLoginPopup;

  public final RecyclerView rcvLoginList;

  public final TextView tvLoginBtn;

  public final TextView tvMainTitle;

  public final TextView tvSubTitle;

  private LoginBinding(RelativeLayout rootView, ImageView ivLogo, ImageView ivPopupClose,
      RatioImageView ivPopupImg, RelativeLayout lyLastLoginPopup, RecyclerView rcvLoginList,
      TextView tvLoginBtn, TextView tvMainTitle, TextView tvSubTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivPopupClose = ivPopupClose;
    this.ivPopupImg = ivPopupImg;
    this.lyLastLoginPopup = lyLastLoginPopup;
    this.rcvLoginList = rcvLoginList;
    this.tvLoginBtn = tvLoginBtn;
    this.tvMainTitle = tvMainTitle;
    this.tvSubTitle = tvSubTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container.
   */
  public static LoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView, which
    // needs a non-null parent when requested.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to RelativeLayout only at construction, so a wrong root type is reported only
   * if all eight children are found; a missing child is reported first.
   */
  public static LoginBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    // Only the first failure is named; with both iv_logo and tv_sub_title absent, the message
    // names iv_logo.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_popup_close;
      ImageView ivPopupClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupClose == null) {
        break missingId;
      }

      id = R.id.iv_popup_img;
      RatioImageView ivPopupImg = ViewBindings.findChildViewById(rootView, id);
      if (ivPopupImg == null) {
        break missingId;
      }

      id = R.id.ly_last_login_popup;
      RelativeLayout lyLastLoginPopup = ViewBindings.findChildViewById(rootView, id);
      if (lyLastLoginPopup == null) {
        break missingId;
      }

      id = R.id.rcv_login_list;
      RecyclerView rcvLoginList = ViewBindings.findChildViewById(rootView, id);
      if (rcvLoginList == null) {
        break missingId;
      }

      id = R.id.tv_login_btn;
      TextView tvLoginBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginBtn == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no field is null.
      return new LoginBinding((RelativeLayout) rootView, ivLogo, ivPopupClose, ivPopupImg,
          lyLastLoginPopup, rcvLoginList, tvLoginBtn, tvMainTitle, tvSubTitle);
    }
    // id is assigned before each lookup, so it names the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
