/*
 * Holds the views of a box-opening screen on a RelativeLayout root: an animation view, the item
 * and box images, a close image, the animation container and the reward text. inflate hands the
 * inflated root to bind. bind resolves six ids in a fixed order and throws on the first one that
 * is absent.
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
import com.zalsatix.aos.biz.component.FlexLottieView;

public final class RandomBoxOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names differ from their ids: animationView comes from flv_animation_view, itemImage from
   * iv_animation_item, animationLayout from ly_anim, and rewardText from tv_reward. Search by id
   * when tracing a layout view to its field.
   */
  @NonNull
  public final FlexLottieView animationView;

  @NonNull
  public final ImageView itemImage;

  @NonNull
  public final ImageView pageCloseImage;

  @NonNull
  public final ImageView randomBoxImage;

  @NonNull
  public final RelativeLayout animationLayout;

  @NonNull
  public final TextView rewardText;

  private RandomBoxOpenBinding(@NonNull RelativeLayout rootView,
      @NonNull FlexLottieView animationView, @NonNull ImageView itemImage,
      @NonNull ImageView pageCloseImage, @NonNull ImageView randomBoxImage,
      @NonNull RelativeLayout animationLayout, @NonNull TextView rewardText) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.itemImage = itemImage;
    this.pageCloseImage = pageCloseImage;
    this.randomBoxImage = randomBoxImage;
    this.animationLayout = animationLayout;
    this.rewardText = rewardText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RandomBoxOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RandomBoxOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_common_random_box_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RandomBoxOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flv_animation_view;
      // FlexLottieView is a project class. The view under flv_animation_view must be of that class
      // or a subclass, or the assignment throws ClassCastException.
      FlexLottieView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.iv_animation_item;
      // Lookups run in id order, so a layout missing both iv_animation_item and tv_reward reports
      // only iv_animation_item.
      ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.iv_page_close;
      ImageView pageCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (pageCloseImage == null) {
        break missingId;
      }

      id = R.id.iv_random_box;
      ImageView randomBoxImage = ViewBindings.findChildViewById(rootView, id);
      if (randomBoxImage == null) {
        break missingId;
      }

      id = R.id.ly_anim;
      RelativeLayout animationLayout = ViewBindings.findChildViewById(rootView, id);
      if (animationLayout == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      return new RandomBoxOpenBinding((RelativeLayout) rootView, animationView, itemImage,
          pageCloseImage, randomBoxImage, animationLayout, rewardText);
    }
    // getResourceName maps the failing int id back to its name so the message is readable. For
    // example, if only iv_page_close is absent, the message ends in id/iv_page_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
