/*
 * Holds the views of the Ggultem list screen layout so callers can use them through typed fields.
 * The one-argument inflate calls the three-argument form with no parent, which inflates the layout
 * and passes the root to bind. bind finds the six required children in a fixed order and builds
 * the holder only when every one is present. Fields are set once in the private constructor, so
 * bind is the only way an instance is made.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.GGultemInfoBox;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.LockScreenButton;

public final class GgultemListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivGgultemInfoPopupBtn;

  @NonNull
  public final LockScreenButton lyContentTopShowLockscreen;

  @NonNull
  public final GGultemInfoBox lyGgultemInfobox;

  @NonNull
  public final RecyclerView rcvPickList;

  private GgultemListBinding(@NonNull RelativeLayout rootView, @NonNull HeaderView header,
      @NonNull RelativeLayout igwaBottomBanner, @NonNull ImageView ivGgultemInfoPopupBtn,
      @NonNull LockScreenButton lyContentTopShowLockscreen,
      @NonNull GGultemInfoBox lyGgultemInfobox, @NonNull RecyclerView rcvPickList) {
    this.rootView = rootView;
    this.header = header;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivGgultemInfoPopupBtn = ivGgultemInfoPopupBtn;
    this.lyContentTopShowLockscreen = lyContentTopShowLockscreen;
    this.lyGgultemInfobox = lyGgultemInfobox;
    this.rcvPickList = rcvPickList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgultemListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is left unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgultemListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, and the parent only supplies layout params. Attaching happens
    // in the next step, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_ggultem_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgultemListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return below, so the code after the block runs
    // only when a lookup came back null, with id still holding that lookup's id. For example, if
    // header and igwaBottomBanner are found but iv_ggultem_info_popup_btn is not, id is left as
    // R.id.iv_ggultem_info_popup_btn and that name goes into the exception.
    missingId: {
      id = R.id.component_header_view;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_ggultem_info_popup_btn;
      ImageView ivGgultemInfoPopupBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivGgultemInfoPopupBtn == null) {
        break missingId;
      }

      id = R.id.ly_content_top_show_lockscreen;
      LockScreenButton lyContentTopShowLockscreen = ViewBindings.findChildViewById(rootView, id);
      if (lyContentTopShowLockscreen == null) {
        break missingId;
      }

      id = R.id.ly_ggultem_infobox;
      GGultemInfoBox lyGgultemInfobox = ViewBindings.findChildViewById(rootView, id);
      if (lyGgultemInfobox == null) {
        break missingId;
      }

      id = R.id.rcv_pick_list;
      RecyclerView rcvPickList = ViewBindings.findChildViewById(rootView, id);
      if (rcvPickList == null) {
        break missingId;
      }

      return new GgultemListBinding((RelativeLayout) rootView, header, igwaBottomBanner,
          ivGgultemInfoPopupBtn, lyContentTopShowLockscreen, lyGgultemInfobox, rcvPickList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
