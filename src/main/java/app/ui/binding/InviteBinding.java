/*
 * Gives typed access to the views of the invite screen layout: a header, a bottom banner
 * container, a detail image, a description container and five text views. inflate builds the
 * layout and hands its root to bind. bind looks up each of the nine required children by id and
 * constructs the binding only after all are found, so a returned instance never holds a null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class InviteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final ImageView ivInviteDetailView;

  @NonNull
  public final LinearLayout lyInviteFriendDescription;

  @NonNull
  public final TextView tvInviteRegistration;

  @NonNull
  public final TextView tvInviteRequest;

  @NonNull
  public final TextView tvInviteWarning1;

  @NonNull
  public final TextView tvInviteWarning2;

  @NonNull
  public final TextView tvInviteWarning3;

  /**
   * The field order here differs from the lookup order in bind (banner before header here, header
   * first there). Arguments are matched by position, and any two of the five TextView parameters
   * could be swapped without a compile error.
   */
  private InviteBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout igwaBottomBanner,
      @NonNull HeaderView componentHeaderView, @NonNull ImageView ivInviteDetailView,
      @NonNull LinearLayout lyInviteFriendDescription,
      @NonNull TextView tvInviteRegistration, @NonNull TextView tvInviteRequest,
      @NonNull TextView tvInviteWarning1, @NonNull TextView tvInviteWarning2,
      @NonNull TextView tvInviteWarning3) {
    this.rootView = rootView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.componentHeaderView = componentHeaderView;
    this.ivInviteDetailView = ivInviteDetailView;
    this.lyInviteFriendDescription = lyInviteFriendDescription;
    this.tvInviteRegistration = tvInviteRegistration;
    this.tvInviteRequest = tvInviteRequest;
    this.tvInviteWarning1 = tvInviteWarning1;
    this.tvInviteWarning2 = tvInviteWarning2;
    this.tvInviteWarning3 = tvInviteWarning3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the inflater returns this
    // layout's root rather than the parent, and bind searches under the right view; attaching is
    // done separately with addView.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in id-name order, and the first failure breaks out with id still set; if
    // tv_invite_warning_2 and tv_invite_warning_3 are both absent, only tv_invite_warning_2 is
    // named in the exception.
    missingId: {
      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_invite_detail_view;
      ImageView ivInviteDetailView = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteDetailView == null) {
        break missingId;
      }

      id = R.id.ly_invite_friend_description;
      LinearLayout lyInviteFriendDescription = ViewBindings.findChildViewById(rootView, id);
      if (lyInviteFriendDescription == null) {
        break missingId;
      }

      id = R.id.tv_invite_registration;
      TextView tvInviteRegistration = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRegistration == null) {
        break missingId;
      }

      id = R.id.tv_invite_request;
      TextView tvInviteRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteRequest == null) {
        break missingId;
      }

      id = R.id.tv_invite_warning_1;
      TextView tvInviteWarning1 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWarning1 == null) {
        break missingId;
      }

      id = R.id.tv_invite_warning_2;
      TextView tvInviteWarning2 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWarning2 == null) {
        break missingId;
      }

      id = R.id.tv_invite_warning_3;
      TextView tvInviteWarning3 = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteWarning3 == null) {
        break missingId;
      }

      // The RelativeLayout cast fixes the accepted root type: a tree with any other root type
      // fails with ClassCastException even when all nine ids are found.
      return new InviteBinding((RelativeLayout) rootView, igwaBottomBanner, componentHeaderView,
          ivInviteDetailView, lyInviteFriendDescription, tvInviteRegistration, tvInviteRequest,
          tvInviteWarning1, tvInviteWarning2, tvInviteWarning3);
    }
    // The message is built from the resource name of the failed id, not its raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
