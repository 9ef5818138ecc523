/*
 * Binds the user withdrawal layout to eight typed views: two finish texts, a HeaderView, finish
 * and withdraw buttons, a bottom banner layout, a success layout and the reason list. The
 * one-argument inflate forwards a null parent with no attaching. The three-argument form inflates
 * R.layout.activity_config_user_withdrawal detached, adds it to the parent if asked and hands it
 * to bind. bind looks up the ids in order and either builds the binding, with the root cast to
 * RelativeLayout, or throws, naming the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

public final class UserWithdrawalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * finishText1 and finishText2 come from R.id.app_finish_text1 and R.id.app_finish_text2.
   */
  @NonNull
  public final TextView finishText1;

  @NonNull
  public final TextView finishText2;

  @NonNull
  public final HeaderView headerView;

  /**
   * Bound from R.id.finish_app_btn. withdrawButton below is R.id.member_withdraw_btn.
   */
  @NonNull
  public final Button finishButton;

  /**
   * Bound from R.id.igwa_bottom_banner.
   */
  @NonNull
  public final RelativeLayout bottomBannerLayout;

  @NonNull
  public final Button withdrawButton;

  /**
   * Bound from R.id.member_withdraw_success_view.
   */
  @NonNull
  public final RelativeLayout withdrawSuccessLayout;

  @NonNull
  public final RecyclerView reasonList;

  private UserWithdrawalBinding(@NonNull RelativeLayout rootView, @NonNull TextView finishText1,
      @NonNull TextView finishText2, @NonNull HeaderView headerView, @NonNull Button finishButton,
      @NonNull RelativeLayout bottomBannerLayout, @NonNull Button withdrawButton,
      @NonNull RelativeLayout withdrawSuccessLayout, @NonNull RecyclerView reasonList) {
    this.rootView = rootView;
    this.finishText1 = finishText1;
    this.finishText2 = finishText2;
    this.headerView = headerView;
    this.finishButton = finishButton;
    this.bottomBannerLayout = bottomBannerLayout;
    this.withdrawButton = withdrawButton;
    this.withdrawSuccessLayout = withdrawSuccessLayout;
    this.reasonList = reasonList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no addView call and no parent layout params during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the returned view as the layout root that bind expects. parent must
    // be non-null when attachToParent is true.
    @NonNull
    View root = inflater.inflate(R.layout.activity_config_user_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserWithdrawalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_finish_text1;
      TextView finishText1 = ViewBindings.findChildViewById(rootView, id);
      if (finishText1 == null) {
        break missingId;
      }

      id = R.id.app_finish_text2;
      TextView finishText2 = ViewBindings.findChildViewById(rootView, id);
      if (finishText2 == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      // A view of a class other than HeaderView under this id fails with a ClassCastException, not
      // with the missing-id error.
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.finish_app_btn;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerLayout == null) {
        break missingId;
      }

      id = R.id.member_withdraw_btn;
      Button withdrawButton = ViewBindings.findChildViewById(rootView, id);
      if (withdrawButton == null) {
        break missingId;
      }

      id = R.id.member_withdraw_success_view;
      RelativeLayout withdrawSuccessLayout = ViewBindings.findChildViewById(rootView, id);
      if (withdrawSuccessLayout == null) {
        break missingId;
      }

      id = R.id.rcv_reason_list;
      RecyclerView reasonList = ViewBindings.findChildViewById(rootView, id);
      if (reasonList == null) {
        break missingId;
      }

      return new UserWithdrawalBinding((RelativeLayout) rootView, finishText1, finishText2,
          headerView, finishButton, bottomBannerLayout, withdrawButton, withdrawSuccessLayout,
          reasonList);
    }
    // id holds the first missing of the eight ids. For example, a layout with everything except
    // rcv_reason_list reports that id only after the seven earlier lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
