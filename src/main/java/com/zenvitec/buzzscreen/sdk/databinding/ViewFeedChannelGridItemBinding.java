/*
 * Binds the channel grid item layout: a RelativeLayout root with imageDismiss, a CircleImageView
 * named imageIcon, and textTitle. inflate hands the new root to bind. bind finds the three
 * children in that order, casts each to its field type, and throws NullPointerException naming the
 * first missing child.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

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

import com.zenvitec.buzzscreen.sdk.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewFeedChannelGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDismiss;

  @NonNull
  public final CircleImageView imageIcon;

  @NonNull
  public final TextView textTitle;

  /**
   * Only bind calls this constructor, and only after all three lookups succeeded.
   */
  private ViewFeedChannelGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDismiss, @NonNull CircleImageView imageIcon,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageDismiss = imageDismiss;
    this.imageIcon = imageIcon;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedChannelGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedChannelGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root. When attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.view_feed_channel_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedChannelGridItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // Each miss breaks to the throw with id on the failed lookup. If imageDismiss is absent,
    // neither imageIcon nor textTitle is looked up.
    missingId: {
      id = R.id.imageDismiss;
      ImageView imageDismiss = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDismiss == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      // The cast requires the view under this id to be a CircleImageView. A plain ImageView there
      // would throw ClassCastException even though the lookup succeeded.
      CircleImageView imageIcon = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new ViewFeedChannelGridItemBinding((RelativeLayout) rootView, imageDismiss, imageIcon,
          textTitle);
    }
    // The message carries the package:type/entry name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
