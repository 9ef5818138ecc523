/*
 * Binds the fragment_sponsor_take layout, whose root is a FrameLayout, to thirteen typed child
 * views. These are an invite button and invite text; content, empty, error and refresh containers;
 * the list; a swipe-refresh layout; three description texts; and two totals. inflate loads the
 * layout detached, adds it to the parent only when asked, and passes the root to bind. bind looks
 * up each id in declaration order and throws at the first one absent. Only after all thirteen are
 * found does it cast the root and call the private constructor, so every field of an instance is
 * set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.ExdSwipeRefreshLayout;
import com.zalsatix.aos.biz.component.RoundRectTextView;

public final class SponsorTakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bound from R.id.bt_sponsor_invite. sponsorInviteText below is a different view,
   * R.id.tv_sponsor_invite.
   */
  @NonNull
  public final Button sponsorInviteButton;

  /**
   * contentContainer, emptyContainer, errorContainer and refreshContainer come from the ly_ ids
   * with the same stem. bind requires all four, so a layout that drops any one of them fails to
   * bind.
   */
  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RelativeLayout refreshContainer;

  @NonNull
  public final RecyclerView sponsorList;

  /**
   * Declared as ExdSwipeRefreshLayout. The view under R.id.swipeRefreshLayout must be of that
   * class, or bind throws a ClassCastException.
   */
  @NonNull
  public final ExdSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RoundRectTextView sponsorInviteText;

  /**
   * nullDescText1 to nullDescText3 map in order to tv_sponsor_invite_null_desc_1 to _3.
   */
  @NonNull
  public final TextView nullDescText1;

  @NonNull
  public final TextView nullDescText2;

  @NonNull
  public final TextView nullDescText3;

  /**
   * Bound from R.id.tv_take_total_zzal_amount.
   */
  @NonNull
  public final TextView takeTotalAmountText;

  @NonNull
  public final TextView totalSponsorCountText;

  private SponsorTakeBinding(@NonNull FrameLayout rootView, @NonNull Button sponsorInviteButton,
      @NonNull FrameLayout contentContainer, @NonNull RelativeLayout emptyContainer,
      @NonNull RelativeLayout errorContainer, @NonNull RelativeLayout refreshContainer,
      @NonNull RecyclerView sponsorList, @NonNull ExdSwipeRefreshLayout swipeRefreshLayout,
      @NonNull RoundRectTextView sponsorInviteText, @NonNull TextView nullDescText1,
      @NonNull TextView nullDescText2, @NonNull TextView nullDescText3,
      @NonNull TextView takeTotalAmountText, @NonNull TextView totalSponsorCountText) {
    this.rootView = rootView;
    this.sponsorInviteButton = sponsorInviteButton;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.refreshContainer = refreshContainer;
    this.sponsorList = sponsorList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.sponsorInviteText = sponsorInviteText;
    this.nullDescText1 = nullDescText1;
    this.nullDescText2 = nullDescText2;
    this.nullDescText3 = nullDescText3;
    this.takeTotalAmountText = takeTotalAmountText;
    this.totalSponsorCountText = totalSponsorCountText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorTakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the FrameLayout itself is returned and bound. attachToParent true needs
    // a non-null parent.
    @NonNull
    View root = inflater.inflate(R.layout.fragment_sponsor_take, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorTakeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_sponsor_invite;
      Button sponsorInviteButton = ViewBindings.findChildViewById(rootView, id);
      if (sponsorInviteButton == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ly_empty_container;
      RelativeLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.ly_error_container;
      RelativeLayout errorContainer = ViewBindings.findChildViewById(rootView, id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.ly_refresh_container;
      RelativeLayout refreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (refreshContainer == null) {
        break missingId;
      }

      id = R.id.rcv_sponsor_list;
      RecyclerView sponsorList = ViewBindings.findChildViewById(rootView, id);
      if (sponsorList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The variable type fixes the class that findChildViewById casts to, so a view of any other
      // class under this id fails here with a ClassCastException.
      ExdSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_invite;
      RoundRectTextView sponsorInviteText = ViewBindings.findChildViewById(rootView, id);
      if (sponsorInviteText == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_invite_null_desc_1;
      TextView nullDescText1 = ViewBindings.findChildViewById(rootView, id);
      if (nullDescText1 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_invite_null_desc_2;
      TextView nullDescText2 = ViewBindings.findChildViewById(rootView, id);
      if (nullDescText2 == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_invite_null_desc_3;
      TextView nullDescText3 = ViewBindings.findChildViewById(rootView, id);
      if (nullDescText3 == null) {
        break missingId;
      }

      id = R.id.tv_take_total_zzal_amount;
      TextView takeTotalAmountText = ViewBindings.findChildViewById(rootView, id);
      if (takeTotalAmountText == null) {
        break missingId;
      }

      id = R.id.tv_total_sponsor_count;
      TextView totalSponsorCountText = ViewBindings.findChildViewById(rootView, id);
      if (totalSponsorCountText == null) {
        break missingId;
      }

      // The root cast comes last, so a layout whose root is not a FrameLayout passes every lookup
      // and only then throws a ClassCastException.
      return new SponsorTakeBinding((FrameLayout) rootView, sponsorInviteButton, contentContainer,
          emptyContainer, errorContainer, refreshContainer, sponsorList, swipeRefreshLayout,
          sponsorInviteText, nullDescText1, nullDescText2, nullDescText3, takeTotalAmountText,
          totalSponsorCountText);
    }
    // id is the first missing of the thirteen ids in lookup order. For example, with the error
    // container absent, the message names ly_error_container even if later ids are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
