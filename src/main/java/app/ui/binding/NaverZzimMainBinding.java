/*
 * Binds a screen layout rooted in a LinearLayout to typed fields for a bottom banner, a header
 * container and line, a fragment container, a tutorial layout with close and never-show controls,
 * a loading container and several text views. Either inflate overload produces the view tree and
 * hands its root to bind. bind finds twelve children by id in a fixed order and passes them to the
 * private constructor, or throws naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class NaverZzimMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RelativeLayout closeLayout;

  @NonNull
  public final LinearLayout headerContainer;

  @NonNull
  public final View headerLine;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final RelativeLayout focusableView;

  @NonNull
  public final RelativeLayout tutorialLayout;

  @NonNull
  public final LinearLayout loadingContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView neverShowText;

  @NonNull
  public final TextView adTicketTips;

  /**
   * The parameters run in a different order from the field declarations; for example,
   * focusableView comes before closeLayout here although it is declared after it. Callers must
   * follow this parameter order.
   */
  private NaverZzimMainBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout bottomBanner, @NonNull ImageView closeButton,
      @NonNull RelativeLayout focusableView, @NonNull RelativeLayout closeLayout,
      @NonNull FrameLayout fragmentContainer, @NonNull LinearLayout headerContainer,
      @NonNull View headerLine, @NonNull RelativeLayout tutorialLayout,
      @NonNull TextView adTicketTips, @NonNull TextView neverShowText,
      @NonNull TextView titleText, @NonNull LinearLayout loadingContainer) {
    this.rootView = rootView;
    this.bottomBanner = bottomBanner;
    this.closeButton = closeButton;
    this.focusableView = focusableView;
    this.closeLayout = closeLayout;
    this.fragmentContainer = fragmentContainer;
    this.headerContainer = headerContainer;
    this.headerLine = headerLine;
    this.tutorialLayout = tutorialLayout;
    this.adTicketTips = adTicketTips;
    this.neverShowText = neverShowText;
    this.titleText = titleText;
    this.loadingContainer = loadingContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaverZzimMainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaverZzimMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view as the layout root that bind casts. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_naver_zzim_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaverZzimMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Of the twelve lookups, only the first absent id reaches the message. If ly_fragment and
    // tv_title were both missing, id would hold ly_fragment at the break.
    missingId: {
      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_naver_store_tutorial_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // focusableView and closeLayout are both RelativeLayouts, as are bottomBanner and
      // tutorialLayout, so only the id decides which field each view fills.
      id = R.id.ly_click_focusable_view;
      RelativeLayout focusableView = ViewBindings.findChildViewById(rootView, id);
      if (focusableView == null) {
        break missingId;
      }

      id = R.id.ly_close;
      RelativeLayout closeLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeLayout == null) {
        break missingId;
      }

      id = R.id.ly_fragment;
      FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.ly_naver_store_tutorial;
      RelativeLayout tutorialLayout = ViewBindings.findChildViewById(rootView, id);
      if (tutorialLayout == null) {
        break missingId;
      }

      // The three TextView lookups, adTicketTips, neverShowText and titleText, are passed to the
      // constructor in that order, which matches its parameters.
      id = R.id.text_ad_ticket_tips;
      TextView adTicketTips = ViewBindings.findChildViewById(rootView, id);
      if (adTicketTips == null) {
        break missingId;
      }

      id = R.id.tv_naver_store_tutorial_never_show;
      TextView neverShowText = ViewBindings.findChildViewById(rootView, id);
      if (neverShowText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_ad_ticket_loading_container;
      LinearLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      // Argument order follows the constructor, not the field declarations. Swapping two
      // same-typed arguments would still compile but fill the wrong fields.
      return new NaverZzimMainBinding((LinearLayout) rootView, bottomBanner, closeButton,
          focusableView, closeLayout, fragmentContainer, headerContainer, headerLine,
          tutorialLayout, adTicketTips, neverShowText, titleText, loadingContainer);
    }
    // Reachable only through a break, so id here always holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
