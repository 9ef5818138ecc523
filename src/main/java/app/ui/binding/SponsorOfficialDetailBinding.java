/*
 * Binds the activity_sponsor_official_detail screen to its root LinearLayout and fourteen required
 * children, among them an ImageButton, a Button, an androidx ViewPager and the project's
 * HeaderView and MaskLayout. inflate creates the tree and always passes it to bind. bind resolves
 * each child by id in field order and casts it to the field type. A binding is built only if all
 * fourteen lookups succeed. Otherwise bind throws with the resource name of the first missing id,
 * so callers either get every field filled or an exception.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.MaskLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SponsorOfficialDetailBinding implements ViewBinding {
  /**
   * The private root of the screen; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btClose;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivNextBtn;

  @NonNull
  public final ImageView ivPrevBtn;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final LinearLayout lyIndicator;

  /**
   * Typed as the project's MaskLayout, so the view at ly_official_profile must be that class or a
   * subclass, or bind's cast throws.
   */
  @NonNull
  public final MaskLayout lyOfficialProfile;

  /**
   * Typed as Button despite the tv prefix; bind casts the view at tv_official_confirm to Button,
   * so the layout must use a Button or a subclass there.
   */
  @NonNull
  public final Button tvOfficialConfirm;

  @NonNull
  public final TextView tvOfficialDescription;

  @NonNull
  public final TextView tvOfficialNickname;

  @NonNull
  public final TextView tvSponsorOfficialCount;

  @NonNull
  public final TextView tvSponsorOfficialRank;

  /**
   * An androidx ViewPager; the cast in bind fixes this type, so the layout must declare this class
   * or a subclass for the id.
   */
  @NonNull
  public final ViewPager vpOfficialBanner;

  /**
   * Private, so instances come only from bind; the argument order must match the constructor call
   * at the end of bind.
   */
  private SponsorOfficialDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btClose, @NonNull HeaderView componentHeaderView,
      @NonNull RelativeLayout igwaBottomBanner, @NonNull ImageView ivNextBtn,
      @NonNull ImageView ivPrevBtn, @NonNull ImageView ivProfile,
      @NonNull LinearLayout lyIndicator, @NonNull MaskLayout lyOfficialProfile,
      @NonNull Button tvOfficialConfirm, @NonNull TextView tvOfficialDescription,
      @NonNull TextView tvOfficialNickname, @NonNull TextView tvSponsorOfficialCount,
      @NonNull TextView tvSponsorOfficialRank, @NonNull ViewPager vpOfficialBanner) {
    this.rootView = rootView;
    this.btClose = btClose;
    this.componentHeaderView = componentHeaderView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivNextBtn = ivNextBtn;
    this.ivPrevBtn = ivPrevBtn;
    this.ivProfile = ivProfile;
    this.lyIndicator = lyIndicator;
    this.lyOfficialProfile = lyOfficialProfile;
    this.tvOfficialConfirm = tvOfficialConfirm;
    this.tvOfficialDescription = tvOfficialDescription;
    this.tvOfficialNickname = tvOfficialNickname;
    this.tvSponsorOfficialCount = tvSponsorOfficialCount;
    this.tvSponsorOfficialRank = tvSponsorOfficialRank;
    this.vpOfficialBanner = vpOfficialBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SponsorOfficialDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the result is detached and its root layout_
    // attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SponsorOfficialDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns this layout's root instead of parent;
    // attaching, when asked for, happens below.
    View root = inflater.inflate(R.layout.activity_sponsor_official_detail, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SponsorOfficialDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the id that failed.
      id = R.id.bt_close;
      ImageButton btClose = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (btClose == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      // R.id constants are shared across layouts, so this is the same int that
      // GgultemDetailBinding looks up for its header; the view must be a HeaderView in both
      // layouts.
      HeaderView componentHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_next_btn;
      ImageView ivNextBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNextBtn == null) {
        break missingId;
      }

      id = R.id.iv_prev_btn;
      ImageView ivPrevBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrevBtn == null) {
        break missingId;
      }

      id = R.id.iv_profile;
      ImageView ivProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.ly_indicator;
      LinearLayout lyIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyIndicator == null) {
        break missingId;
      }

      id = R.id.ly_official_profile;
      MaskLayout lyOfficialProfile = (MaskLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyOfficialProfile == null) {
        break missingId;
      }

      id = R.id.tv_official_confirm;
      // The cast is what enforces Button here; a view with this id that is a plain TextView would
      // throw ClassCastException rather than take the missing-view path.
      Button tvOfficialConfirm = (Button) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialConfirm == null) {
        break missingId;
      }

      id = R.id.tv_official_description;
      TextView tvOfficialDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialDescription == null) {
        break missingId;
      }

      id = R.id.tv_official_nickname;
      TextView tvOfficialNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOfficialNickname == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_official_count;
      TextView tvSponsorOfficialCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorOfficialCount == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_official_rank;
      TextView tvSponsorOfficialRank = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSponsorOfficialRank == null) {
        break missingId;
      }

      id = R.id.vp_official_banner;
      // This is the last lookup, so a missing ViewPager is reported only when every earlier child
      // was found.
      ViewPager vpOfficialBanner = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (vpOfficialBanner == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; rootView must be a LinearLayout,
      // or the cast throws.
      return new SponsorOfficialDetailBinding((LinearLayout) rootView, btClose,
          componentHeaderView, igwaBottomBanner, ivNextBtn, ivPrevBtn, ivProfile, lyIndicator,
          lyOfficialProfile, tvOfficialConfirm, tvOfficialDescription, tvOfficialNickname,
          tvSponsorOfficialCount, tvSponsorOfficialRank, vpOfficialBanner);
    }
    // For example, if iv_next_btn is missing, the first three lookups succeed, id holds
    // R.id.iv_next_btn, and the message ends in ":id/iv_next_btn" even if later ids are also
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception keeps the @NonNull return contract: bind never hands back null or a partly
    // built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
