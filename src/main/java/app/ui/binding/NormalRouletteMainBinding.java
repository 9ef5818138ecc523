/*
 * Binds the sixteen views of activity_normal_roulette_main, including custom HeaderView,
 * RatioImageView and LockScreenButton components, a RecyclerView and a bare View. Either inflate
 * overload produces the view tree and passes it to bind. bind resolves all sixteen ids in a fixed
 * order, then calls the private constructor or throws naming the first missing id. getRoot exposes
 * the top RelativeLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.LockScreenButton;
import com.zalsatix.aos.biz.component.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NormalRouletteMainBinding implements ViewBinding {
  /**
   * bind casts the given view to RelativeLayout, so the layout root must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bannerContainer;

  @NonNull
  public final RatioImageView contentImage;

  /**
   * Found at ly_content_top_show_lockscreen. The result is cast to LockScreenButton on assignment,
   * so another view class there throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final LockScreenButton contentTopLockScreenButton;

  @NonNull
  public final Button howToGetTicketButton;

  /**
   * Typed as plain View, so any view class at ly_header_line is accepted without a cast failure.
   */
  @NonNull
  public final View headerLine;

  @NonNull
  public final Button landingOfferwallButton;

  @NonNull
  public final RelativeLayout norRouletteNewContainer;

  /**
   * Found at ly_nor_roulete_what; the id spelling differs from the field name.
   */
  @NonNull
  public final RelativeLayout norRouletteWhatLayout;

  @NonNull
  public final Button normalTicketEarnButton;

  /**
   * Found at ly_zzallot_new_close but typed ImageView, so that id must name an ImageView despite
   * its prefix.
   */
  @NonNull
  public final ImageView zzallotNewCloseImage;

  /**
   * The RecyclerView at rcv_zzallot_list. This class only holds the reference; no adapter or
   * layout manager is set here.
   */
  @NonNull
  public final RecyclerView zzallotList;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final HeaderView header;

  /**
   * bannerContentImage (iv_banner_content) and contentImage (iv_content) are different views;
   * contentImage is a RatioImageView.
   */
  @NonNull
  public final ImageView bannerContentImage;

  @NonNull
  public final TextView normalTicketTotalCountText;

  @NonNull
  public final TextView zzalBalanceText;

  /**
   * Private, so bind is the only creator. Its sixteen parameters follow field order, not lookup
   * order, so a new view must be added in matching positions here, in the field list and in the
   * return in bind.
   */
  private NormalRouletteMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bannerContainer, @NonNull RatioImageView contentImage,
      @NonNull LockScreenButton contentTopLockScreenButton, @NonNull Button howToGetTicketButton,
      @NonNull View headerLine, @NonNull Button landingOfferwallButton,
      @NonNull RelativeLayout norRouletteNewContainer, @NonNull RelativeLayout norRouletteWhatLayout,
      @NonNull Button normalTicketEarnButton, @NonNull ImageView zzallotNewCloseImage,
      @NonNull RecyclerView zzallotList, @NonNull RelativeLayout bottomBanner,
      @NonNull HeaderView header, @NonNull ImageView bannerContentImage,
      @NonNull TextView normalTicketTotalCountText, @NonNull TextView zzalBalanceText) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.contentImage = contentImage;
    this.contentTopLockScreenButton = contentTopLockScreenButton;
    this.howToGetTicketButton = howToGetTicketButton;
    this.headerLine = headerLine;
    this.landingOfferwallButton = landingOfferwallButton;
    this.norRouletteNewContainer = norRouletteNewContainer;
    this.norRouletteWhatLayout = norRouletteWhatLayout;
    this.normalTicketEarnButton = normalTicketEarnButton;
    this.zzallotNewCloseImage = zzallotNewCloseImage;
    this.zzallotList = zzallotList;
    this.bottomBanner = bottomBanner;
    this.header = header;
    this.bannerContentImage = bannerContentImage;
    this.normalTicketTotalCountText = normalTicketTotalCountText;
    this.zzalBalanceText = zzalBalanceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalRouletteMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes get no LayoutParams, and the caller attaches
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalRouletteMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the inflater returns this layout's root, not parent;
    // attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_normal_roulette_main, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalRouletteMainBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Sixteen lookups run in id order. Each null breaks out of the labeled block with id set to
    // the failing view, so the return runs only when all are present.
    missingId: {
      id = R.id.bt_how_to_get_ticket;
      Button howToGetTicketButton = ViewBindings.findChildViewById(rootView, id);
      if (howToGetTicketButton == null) {
        break missingId;
      }

      id = R.id.bt_landing_offerwall;
      Button landingOfferwallButton = ViewBindings.findChildViewById(rootView, id);
      if (landingOfferwallButton == null) {
        break missingId;
      }

      id = R.id.bt_normal_ticket_earn;
      Button normalTicketEarnButton = ViewBindings.findChildViewById(rootView, id);
      if (normalTicketEarnButton == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_banner_content;
      ImageView bannerContentImage = ViewBindings.findChildViewById(rootView, id);
      if (bannerContentImage == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RatioImageView contentImage = ViewBindings.findChildViewById(rootView, id);
      if (contentImage == null) {
        break missingId;
      }

      id = R.id.ly_banner_container;
      RelativeLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.ly_content_top_show_lockscreen;
      LockScreenButton contentTopLockScreenButton = ViewBindings.findChildViewById(rootView, id);
      if (contentTopLockScreenButton == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ly_nor_roulete_what;
      RelativeLayout norRouletteWhatLayout = ViewBindings.findChildViewById(rootView, id);
      if (norRouletteWhatLayout == null) {
        break missingId;
      }

      id = R.id.ly_nor_roulette_new_container;
      RelativeLayout norRouletteNewContainer = ViewBindings.findChildViewById(rootView, id);
      if (norRouletteNewContainer == null) {
        break missingId;
      }

      id = R.id.ly_zzallot_new_close;
      ImageView zzallotNewCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (zzallotNewCloseImage == null) {
        break missingId;
      }

      id = R.id.rcv_zzallot_list;
      // The generic lookup is cast to RecyclerView here; a different class at rcv_zzallot_list
      // throws ClassCastException.
      RecyclerView zzallotList = ViewBindings.findChildViewById(rootView, id);
      if (zzallotList == null) {
        break missingId;
      }

      id = R.id.tv_normal_ticket_total_count;
      TextView normalTicketTotalCountText = ViewBindings.findChildViewById(rootView, id);
      if (normalTicketTotalCountText == null) {
        break missingId;
      }

      id = R.id.tv_zzal_balance;
      TextView zzalBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (zzalBalanceText == null) {
        break missingId;
      }

      return new NormalRouletteMainBinding((RelativeLayout) rootView, bannerContainer, contentImage,
          contentTopLockScreenButton, howToGetTicketButton, headerLine, landingOfferwallButton,
          norRouletteNewContainer, norRouletteWhatLayout, normalTicketEarnButton,
          zzallotNewCloseImage, zzallotList, bottomBanner, header, bannerContentImage,
          normalTicketTotalCountText, zzalBalanceText);
    }
    // Example: if ly_header_line is missing, the nine lookups before it succeed, id is left at
    // ly_header_line, and the message ends with id/ly_header_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
