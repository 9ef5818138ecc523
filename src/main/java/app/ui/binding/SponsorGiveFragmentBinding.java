/*
 * Binds the sponsor giving screen: a swipe refresh layout and list, separate empty, error and
 * refresh containers, buttons, and text views for nicknames, period, counts and totals. inflate
 * builds the tree and passes it to bind, which looks up eighteen children by id in a fixed order
 * and throws a NullPointerException naming the first one absent. Every field is set once by the
 * private constructor, which only bind calls, so an instance holds no null view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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

public final class SponsorGiveFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button sponsorGiveButton;

  @NonNull
  public final ImageButton sendPresentButton;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The empty, error and refresh containers are bound as three distinct fields, and bind requires
   * all three ids to be present in the layout.
   */
  @NonNull
  public final RelativeLayout emptyContainer;

  @NonNull
  public final RelativeLayout errorContainer;

  @NonNull
  public final RelativeLayout refreshContainer;

  @NonNull
  public final LinearLayout sponsorNotNullContainer;

  @NonNull
  public final RecyclerView sponsorList;

  @NonNull
  public final ExdSwipeRefreshLayout swipeRefresh;

  /**
   * Typed RoundRectTextView; the assignment in bind throws ClassCastException if the view under
   * tv_sponsor_change has another class.
   */
  @NonNull
  public final RoundRectTextView changeButton;

  @NonNull
  public final TextView currentCount;

  @NonNull
  public final TextView currentNickname;

  @NonNull
  public final TextView giveNullDesc;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView nullText;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView totalPresentAmount;

  @NonNull
  public final TextView totalZzalAmount;

  /**
   * Stores references only; parameter order must match the argument order in bind, so a new view
   * has to be added in both places at the same position.
   */
  private SponsorGiveFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull Button sponsorGiveButton, @NonNull ImageButton sendPresentButton,
      @NonNull FrameLayout contentContainer, @NonNull RelativeLayout emptyContainer,
      @NonNull RelativeLayout errorContainer, @NonNull RelativeLayout refreshContainer,
      @NonNull LinearLayout sponsorNotNullContainer, @NonNull RecyclerView sponsorList,
      @NonNull ExdSwipeRefreshLayout swipeRefresh, @NonNull RoundRectTextView changeButton,
      @NonNull TextView currentCount, @NonNull TextView currentNickname,
      @NonNull TextView giveNullDesc, @NonNull TextView nickname, @NonNull TextView nullText,
      @NonNull TextView period, @NonNull TextView totalPresentAmount,
      @NonNull TextView totalZzalAmount) {
    this.rootView = rootView;
    this.sponsorGiveButton = sponsorGiveButton;
    this.sendPresentButton = sendPresentButton;
    this.contentContainer = contentContainer;
    this.emptyContainer = emptyContainer;
    this.errorContainer = errorContainer;
    this.refreshContainer = refreshContainer;
    this.sponsorNotNullContainer = sponsorNotNullContainer;
    this.sponsorList = sponsorList;
    this.swipeRefresh = swipeRefresh;
    this.changeButton = changeButton;
    this.currentCount = currentCount;
    this.currentNickname = currentNickname;
    this.giveNullDesc = giveNullDesc;
    this.nickname = nickname;
    this.nullText = nullText;
    this.period = period;
    this.totalPresentAmount = totalPresentAmount;
    this.totalZzalAmount = totalZzalAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists here, so callers always state the parent and whether to
   * attach.
   */
  @NonNull
  public static SponsorGiveFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root instead of the parent;
    // attaching happens by hand below, and a true flag with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_sponsor_give, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorGiveFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If bt_sponsor_give and ib_sponsor_send_present resolve but ly_content_container does not,
      // id holds that third id at break, so the message names it and the remaining fifteen ids are
      // never checked.
      id = R.id.bt_sponsor_give;
      Button sponsorGiveButton = ViewBindings.findChildViewById(rootView, id);
      if (sponsorGiveButton == null) {
        break missingId;
      }

      id = R.id.ib_sponsor_send_present;
      ImageButton sendPresentButton = ViewBindings.findChildViewById(rootView, id);
      if (sendPresentButton == null) {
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

      id = R.id.ly_sponsor_not_null;
      LinearLayout sponsorNotNullContainer = ViewBindings.findChildViewById(rootView, id);
      if (sponsorNotNullContainer == null) {
        break missingId;
      }

      id = R.id.rcv_sponsor_list;
      // Only the reference is stored; no adapter or layout manager is set on the list here.
      RecyclerView sponsorList = ViewBindings.findChildViewById(rootView, id);
      if (sponsorList == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      // The generic lookup casts on assignment, so a view of another class under this id throws
      // ClassCastException before the null check.
      ExdSwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_change;
      RoundRectTextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_current_count;
      TextView currentCount = ViewBindings.findChildViewById(rootView, id);
      if (currentCount == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_current_nickname;
      TextView currentNickname = ViewBindings.findChildViewById(rootView, id);
      if (currentNickname == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_give_null_desc_1;
      TextView giveNullDesc = ViewBindings.findChildViewById(rootView, id);
      if (giveNullDesc == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_null;
      TextView nullText = ViewBindings.findChildViewById(rootView, id);
      if (nullText == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_period;
      TextView period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_total_present_amount;
      TextView totalPresentAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalPresentAmount == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_total_zzal_amount;
      TextView totalZzalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalZzalAmount == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed; casting the root to FrameLayout is the
      // last check made.
      return new SponsorGiveFragmentBinding((FrameLayout) rootView, sponsorGiveButton,
          sendPresentButton, contentContainer, emptyContainer, errorContainer, refreshContainer,
          sponsorNotNullContainer, sponsorList, swipeRefresh, changeButton, currentCount,
          currentNickname, giveNullDesc, nickname, nullText, period, totalPresentAmount,
          totalZzalAmount);
    }
    // Converts the id kept at break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound object; a caller
    // that wants to tolerate a missing view must catch this.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
