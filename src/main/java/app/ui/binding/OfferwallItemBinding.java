/*
 * Binds one offerwall item layout: a RelativeLayout root, five ImageViews, a title RelativeLayout
 * and five TextViews, all required. The three-argument inflate creates the item and passes it to
 * bind, which resolves each child by ID in order and throws, naming the first missing one. bind
 * does not look up rootLayout by ID but passes the root itself, so rootView and rootLayout always
 * refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

/**
 * Class for binding component_all_new_offerwall_item_layout into a specific View.
 *
 * <p>Static factory methods are provided to inflate or bind the layout.
 *
 * @see #bind(View)
 */
public final class OfferwallItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adBackground;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final ImageView joinIcon;

  @NonNull
  public final ImageView offerwallCsIcon;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final TextView achievementReward;

  @NonNull
  public final TextView advertiseTypeName;

  @NonNull
  public final TextView couponBadge;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private OfferwallItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adBackground,
      @NonNull ImageView badgeIcon, @NonNull ImageView joinIcon,
      @NonNull ImageView offerwallCsIcon, @NonNull ImageView thumbnail,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout titleLayout,
      @NonNull TextView achievementReward, @NonNull TextView advertiseTypeName,
      @NonNull TextView couponBadge, @NonNull TextView subTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.adBackground = adBackground;
    this.badgeIcon = badgeIcon;
    this.joinIcon = joinIcon;
    this.offerwallCsIcon = offerwallCsIcon;
    this.thumbnail = thumbnail;
    this.rootLayout = rootLayout;
    this.titleLayout = titleLayout;
    this.achievementReward = achievementReward;
    this.advertiseTypeName = advertiseTypeName;
    this.couponBadge = couponBadge;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfferwallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below rather than by the inflater; when it is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.component_all_new_offerwall_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfferwallItemBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.iv_advertise_bg;
      ImageView adBackground = ViewBindings.findChildViewById(rootView, id);
      if (adBackground == null) {
        break missingId;
      }

      id = R.id.iv_badge_icon;
      ImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.iv_join_ing;
      ImageView joinIcon = ViewBindings.findChildViewById(rootView, id);
      if (joinIcon == null) {
        break missingId;
      }

      id = R.id.iv_offerwall_cs;
      ImageView offerwallCsIcon = ViewBindings.findChildViewById(rootView, id);
      if (offerwallCsIcon == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a RelativeLayout throws
      // ClassCastException even when a later view is also missing. The root is reused rather than
      // looked up, as findChildViewById searches only below rootView.
      RelativeLayout rootRelativeLayout = (RelativeLayout) rootView;

      id = R.id.ly_title;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_achievement_reward;
      TextView achievementReward = ViewBindings.findChildViewById(rootView, id);
      if (achievementReward == null) {
        break missingId;
      }

      id = R.id.tv_advertise_type_name;
      TextView advertiseTypeName = ViewBindings.findChildViewById(rootView, id);
      if (advertiseTypeName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_badge;
      TextView couponBadge = ViewBindings.findChildViewById(rootView, id);
      if (couponBadge == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root layout is also exposed as a public field.
      return new OfferwallItemBinding(rootRelativeLayout, adBackground, badgeIcon, joinIcon,
          offerwallCsIcon, thumbnail, rootRelativeLayout, titleLayout, achievementReward,
          advertiseTypeName, couponBadge, subTitle, title);
    }
    // For example, if the coupon badge is absent, id equals R.id.tv_coupon_badge and the message
    // ends with a name such as package:id/tv_coupon_badge.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
