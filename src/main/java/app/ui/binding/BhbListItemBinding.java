/*
 * Binds the item_row_bhb_list_layout row to typed fields. inflate builds the row's views and hands
 * the root to bind. bind looks up the four required children by id and wraps them with the root
 * LinearLayout. A binding exists only when every child was found; otherwise bind throws, so
 * callers never see a partly filled object. Callers then read the public final fields instead of
 * searching the tree themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BhbListItemBinding implements ViewBinding {
  /**
   * The private root of the inflated row; other code reaches it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContentContainer;

  @NonNull
  public final TextView tvCreateDatetime;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRewardName;

  private BhbListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lyContentContainer, @NonNull TextView tvCreateDatetime,
      @NonNull TextView tvNickname, @NonNull TextView tvRewardName) {
    this.rootView = rootView;
    this.lyContentContainer = lyContentContainer;
    this.tvCreateDatetime = tvCreateDatetime;
    this.tvNickname = tvNickname;
    this.tvRewardName = tvRewardName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BhbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the call returns the row's own root rather
    // than parent, which bind needs; passing parent still lets the row's layout_ attributes be
    // resolved against it.
    View root = inflater.inflate(R.layout.item_row_bhb_list_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BhbListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.ly_content_container;
      LinearLayout lyContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_create_datetime;
      TextView tvCreateDatetime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDatetime == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      // This line runs only after all four lookups returned non-null; the cast requires rootView
      // to be a LinearLayout, or it throws ClassCastException.
      return new BhbListItemBinding((LinearLayout) rootView, lyContentContainer, tvCreateDatetime,
          tvNickname, tvRewardName);
    }
    // getResourceName turns the int id back into its package:type/entry form, so a missing
    // tv_nickname gives a message ending in ":id/tv_nickname"; only the first missing id in lookup
    // order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
