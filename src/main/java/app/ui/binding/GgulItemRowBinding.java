/*
 * Holds typed references to one inflated layout: a LinearLayout root with nine required children,
 * namely three image views, one of them a RatioImageView, two inner LinearLayouts and four text
 * views. The three-argument inflate builds the tree and hands its root to bind. bind can also wrap
 * a tree the caller already holds. Either way, bind resolves the nine ids in a fixed order and
 * builds the binding only when all are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class GgulItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeIconImage;

  @NonNull
  public final ImageView lastRewardProfileImage;

  /**
   * Declared as RatioImageView, so bind throws ClassCastException if the view under iv_thumbnail
   * is a plain ImageView.
   */
  @NonNull
  public final RatioImageView thumbnailImage;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final LinearLayout lastRewardContainer;

  @NonNull
  public final TextView ggulCoinText;

  @NonNull
  public final TextView lastRewardNicknameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  private GgulItemRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView badgeIconImage,
      @NonNull ImageView lastRewardProfileImage, @NonNull RatioImageView thumbnailImage,
      @NonNull LinearLayout contentContainer, @NonNull LinearLayout lastRewardContainer,
      @NonNull TextView ggulCoinText, @NonNull TextView lastRewardNicknameText,
      @NonNull TextView subtitleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.badgeIconImage = badgeIconImage;
    this.lastRewardProfileImage = lastRewardProfileImage;
    this.thumbnailImage = thumbnailImage;
    this.contentContainer = contentContainer;
    this.lastRewardContainer = lastRewardContainer;
    this.ggulCoinText = ggulCoinText;
    this.lastRewardNicknameText = lastRewardNicknameText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, typed as LinearLayout.
    return rootView;
  }

  /**
   * The sole inflating factory; a null parent is allowed only with attachToParent false.
   */
  @NonNull
  public static GgulItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root, which
    // bind needs; parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_row_ggultem_list_layout, parent, false);
    if (attachToParent) {
      // Adds root as the parent's last child; with a null parent this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose children carry these nine ids, not only one made by inflate; the root
   * must be a LinearLayout for the cast at the end.
   */
  @NonNull
  public static GgulItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id set to that lookup's id, skipping the constructor
    // call.
    missingId: {
      id = R.id.iv_badge_icon;
      ImageView badgeIconImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconImage == null) {
        break missingId;
      }

      id = R.id.iv_last_reward_profile;
      ImageView lastRewardProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (lastRewardProfileImage == null) {
        break missingId;
      }

      // If the badge and thumbnail ids are both absent, the message names iv_badge_icon, since it
      // is checked first.
      id = R.id.iv_thumbnail;
      RatioImageView thumbnailImage = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailImage == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ly_last_reward;
      LinearLayout lastRewardContainer = ViewBindings.findChildViewById(rootView, id);
      if (lastRewardContainer == null) {
        break missingId;
      }

      id = R.id.tv_ggul_coin;
      TextView ggulCoinText = ViewBindings.findChildViewById(rootView, id);
      if (ggulCoinText == null) {
        break missingId;
      }

      id = R.id.tv_last_reward_nickname;
      TextView lastRewardNicknameText = ViewBindings.findChildViewById(rootView, id);
      if (lastRewardNicknameText == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned non-null views.
      return new GgulItemRowBinding((LinearLayout) rootView, badgeIconImage,
          lastRewardProfileImage, thumbnailImage, contentContainer, lastRewardContainer,
          ggulCoinText, lastRewardNicknameText, subtitleText, titleText);
    }
    // Turns the stored int id into its resource name, e.g. one ending in id/tv_title when the
    // title view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
