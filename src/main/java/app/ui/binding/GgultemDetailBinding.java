/*
 * Binds the activity_ggultem_detail screen to nineteen typed child views plus its root
 * RelativeLayout. inflate creates the tree and always passes it to bind. bind resolves each child
 * by id in a fixed order, casting to the field's type, which includes project components such as
 * HeaderView, FlexLottieView, RatioImageView and GGultemInfoBox. Construction happens only when
 * every lookup succeeds. The first id that cannot be found aborts the whole bind with an exception
 * naming that id. After that, the fields are final references that screen code reads directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.FlexLottieView;
import com.zalsatix.aos.biz.component.GGultemInfoBox;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GgultemDetailBinding implements ViewBinding {
  /**
   * The private root of the screen; getRoot returns it, for example to pass to setContentView.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final FlexLottieView flvAnimationView;

  @NonNull
  public final RelativeLayout igwaBottomBanner;

  @NonNull
  public final ImageView ivAnimationItem;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final ImageView ivChanceCostArrow;

  @NonNull
  public final ImageView ivPageClose;

  @NonNull
  public final RatioImageView ivThumbnail;

  @NonNull
  public final RelativeLayout lyAnim;

  @NonNull
  public final RelativeLayout lyGamePickEffect;

  /**
   * Typed as the project's GGultemInfoBox, so the view at ly_ggultem_infobox must be that class or
   * a subclass, or bind's cast throws.
   */
  @NonNull
  public final GGultemInfoBox lyGgultemInfobox;

  @NonNull
  public final TextView tvChanceCoin;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGameDescription;

  @NonNull
  public final TextView tvGameParticipate;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvRewardVideoGetTicket;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null; its parameter order must match the call at the end of bind.
   */
  private GgultemDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderView componentHeaderView, @NonNull FlexLottieView flvAnimationView,
      @NonNull RelativeLayout igwaBottomBanner, @NonNull ImageView ivAnimationItem,
      @NonNull ImageView ivBadgeIcon, @NonNull ImageView ivChanceCostArrow,
      @NonNull ImageView ivPageClose, @NonNull RatioImageView ivThumbnail,
      @NonNull RelativeLayout lyAnim, @NonNull RelativeLayout lyGamePickEffect,
      @NonNull GGultemInfoBox lyGgultemInfobox, @NonNull TextView tvChanceCoin,
      @NonNull TextView tvCoin, @NonNull TextView tvGameDescription,
      @NonNull TextView tvGameParticipate, @NonNull TextView tvReward,
      @NonNull TextView tvRewardVideoGetTicket, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.componentHeaderView = componentHeaderView;
    this.flvAnimationView = flvAnimationView;
    this.igwaBottomBanner = igwaBottomBanner;
    this.ivAnimationItem = ivAnimationItem;
    this.ivBadgeIcon = ivBadgeIcon;
    this.ivChanceCostArrow = ivChanceCostArrow;
    this.ivPageClose = ivPageClose;
    this.ivThumbnail = ivThumbnail;
    this.lyAnim = lyAnim;
    this.lyGamePickEffect = lyGamePickEffect;
    this.lyGgultemInfobox = lyGgultemInfobox;
    this.tvChanceCoin = tvChanceCoin;
    this.tvCoin = tvCoin;
    this.tvGameDescription = tvGameDescription;
    this.tvGameParticipate = tvGameParticipate;
    this.tvReward = tvReward;
    this.tvRewardVideoGetTicket = tvRewardVideoGetTicket;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgultemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached tree whose root layout_ attributes are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GgultemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own root, not parent;
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_ggultem_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgultemDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labelled block lets every failed lookup jump straight to the shared throw after it,
    // without nesting nineteen ifs; the label and the later String share a name but live in
    // different namespaces.
    missingId: {
      // id is reassigned before each lookup, so on break it still holds the id that just failed.
      id = R.id.component_header_view;
      HeaderView componentHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.flv_animation_view;
      // The cast requires the view at flv_animation_view to be a FlexLottieView; a view of another
      // type throws ClassCastException rather than taking the missing-view path.
      FlexLottieView flvAnimationView = (FlexLottieView) ViewBindings.findChildViewById(rootView, id);
      if (flvAnimationView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout igwaBottomBanner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (igwaBottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_animation_item;
      ImageView ivAnimationItem = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAnimationItem == null) {
        break missingId;
      }

      id = R.id.iv_badge_icon;
      ImageView ivBadgeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_chance_cost_arrow;
      ImageView ivChanceCostArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChanceCostArrow == null) {
        break missingId;
      }

      id = R.id.iv_page_close;
      ImageView ivPageClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPageClose == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      // RatioImageView is a project type; as with every lookup here, a null result breaks out and
      // the type is enforced by the cast.
      RatioImageView ivThumbnail = (RatioImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.ly_anim;
      RelativeLayout lyAnim = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyAnim == null) {
        break missingId;
      }

      id = R.id.ly_game_pick_effect;
      RelativeLayout lyGamePickEffect = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyGamePickEffect == null) {
        break missingId;
      }

      id = R.id.ly_ggultem_infobox;
      // The cast fixes the type this id must have in the layout; changing the XML tag without
      // changing this field breaks bind at run time.
      GGultemInfoBox lyGgultemInfobox = (GGultemInfoBox) ViewBindings.findChildViewById(rootView, id);
      if (lyGgultemInfobox == null) {
        break missingId;
      }

      id = R.id.tv_chance_coin;
      TextView tvChanceCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvChanceCoin == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_game_description;
      TextView tvGameDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescription == null) {
        break missingId;
      }

      id = R.id.tv_game_participate;
      TextView tvGameParticipate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGameParticipate == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_video_get_ticket;
      TextView tvRewardVideoGetTicket = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardVideoGetTicket == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This line is reached only after all nineteen lookups returned non-null; the root must be a
      // RelativeLayout, or the cast throws.
      return new GgultemDetailBinding((RelativeLayout) rootView, componentHeaderView,
          flvAnimationView, igwaBottomBanner, ivAnimationItem, ivBadgeIcon, ivChanceCostArrow,
          ivPageClose, ivThumbnail, lyAnim, lyGamePickEffect, lyGgultemInfobox, tvChanceCoin,
          tvCoin, tvGameDescription, tvGameParticipate, tvReward, tvRewardVideoGetTicket,
          tvSubtitle, tvTitle);
    }
    // If component_header_view is found but flv_animation_view is not, id still holds
    // R.id.flv_animation_view, so the message names that id even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, keeps the @NonNull return true for every normal
    // exit.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
