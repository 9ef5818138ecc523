/*
 * Binds the channel list item layout: a LinearLayout root holding imageFollowIcon, a
 * CircleImageView named imageIcon, and textTitle. Both inflate overloads end in bind. bind looks
 * up the three children in that order and either builds the holder or throws naming the first
 * missing one.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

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

import com.zenvitec.buzzscreen.sdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewFeedChannelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageFollowIcon;

  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this constructor, and it passes views that are all non-null.
   */
  private ViewFeedChannelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageFollowIcon, @NonNull CircleImageView imageIcon,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageFollowIcon = imageFollowIcon;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedChannelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedChannelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself. parent is dereferenced below
    // when attachToParent is true, so it must be non-null then.
    View root = inflater.inflate(R.layout.view_feed_channel_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedChannelListItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break leaves id at the lookup that failed. For example, a missing textTitle yields
    // R.id.textTitle after the first two lookups succeed.
    missingId: {
      id = R.id.imageFollowIcon;
      ImageView imageFollowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageFollowIcon == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      // The lookup can succeed and the cast still fail with ClassCastException if the view under
      // this id is not a CircleImageView.
      CircleImageView imageIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a different root type throws
      // ClassCastException.
      return new ViewFeedChannelListItemBinding((LinearLayout) rootView, imageFollowIcon, imageIcon,
          textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
