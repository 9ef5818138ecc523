/*
 * Holds typed references to the views of one feed content item, whose root is a LinearLayout. The
 * item holds a top border, a main image, title, description and meta text, a channel row with icon
 * and name, a bottom row with bookmark, share and more icons, and a video tag. inflate creates the
 * layout and hands it to bind. bind checks the thirteen children in declaration order and either
 * builds a fully populated binding or throws naming the first missing id. All fields are final and
 * set once in the private constructor.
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

import com.zenvitec.buzzscreen.sdk.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ViewFeedContentItemBinding implements ViewBinding {
  /**
   * Private root so callers reach it only through getRoot, which narrows the return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final ImageView imageBookmark;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMain;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final TextView textChannel;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textMeta;

  @NonNull
  public final TextView textTitle;

  /**
   * Typed as plain View, so any widget with this id satisfies bind; only its presence is checked.
   */
  @NonNull
  public final View topBorder;

  @NonNull
  public final LinearLayout videoTag;

  /**
   * Reached only from bind, after all thirteen lookups have returned non-null views.
   */
  private ViewFeedContentItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull LinearLayout channelLayout,
      @NonNull ImageView imageBookmark, @NonNull ImageView imageIcon, @NonNull ImageView imageMain,
      @NonNull ImageView imageMore, @NonNull ImageView imageShare, @NonNull TextView textChannel,
      @NonNull TextView textDescription, @NonNull TextView textMeta, @NonNull TextView textTitle,
      @NonNull View topBorder, @NonNull LinearLayout videoTag) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.channelLayout = channelLayout;
    this.imageBookmark = imageBookmark;
    this.imageIcon = imageIcon;
    this.imageMain = imageMain;
    this.imageMore = imageMore;
    this.imageShare = imageShare;
    this.textChannel = textChannel;
    this.textDescription = textDescription;
    this.textMeta = textMeta;
    this.textTitle = textTitle;
    this.topBorder = topBorder;
    this.videoTag = videoTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedContentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedContentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, because attaching would make inflate return the parent instead
    // of the item root that bind needs. The parent, when given, is still used for the root's
    // layout params.
    View root = inflater.inflate(R.layout.view_feed_content_item, parent, false);
    // attachToParent true requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedContentItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces nested conditionals. Any null lookup jumps past the return to the
    // throw below, with id holding the failing id. For instance, if the first six views exist but
    // textChannel does not, id is R.id.textChannel when the exception is built.
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.channelLayout;
      LinearLayout channelLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (channelLayout == null) {
        break missingId;
      }

      id = R.id.imageBookmark;
      ImageView imageBookmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBookmark == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageMain;
      ImageView imageMain = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMain == null) {
        break missingId;
      }

      id = R.id.imageMore;
      ImageView imageMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.textChannel;
      TextView textChannel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textChannel == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textMeta;
      TextView textMeta = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMeta == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.topBorder;
      // No cast here, matching the plain View type of topBorder.
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.videoTag;
      LinearLayout videoTag = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view that is not a
      // LinearLayout.
      return new ViewFeedContentItemBinding((LinearLayout) rootView, bottomLayout, channelLayout,
          imageBookmark, imageIcon, imageMain, imageMore, imageShare, textChannel, textDescription,
          textMeta, textTitle, topBorder, videoTag);
    }
    // Reached only through a break; the resource name of the missing id goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
