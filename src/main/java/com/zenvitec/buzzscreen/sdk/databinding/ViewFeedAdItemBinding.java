/*
 * Binds the feed ad item layout, whose root is a FrameLayout, and exposes its twelve required
 * child views as final fields, among them imageAd, textTitle, textSponsored and
 * buttonCallToAction. Both inflate overloads end in bind. bind looks up each child by id in a
 * fixed order, then either builds the holder or throws an exception that names the first child it
 * could not find. Callers read the public fields directly after one bind, and the holder never
 * looks anything up again.
 */
package com.zenvitec.buzzscreen.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzscreen.sdk.R;

/**
 * Each bind call makes a new holder, and every field points into the view tree under rootView.
 */
public final class ViewFeedAdItemBinding implements ViewBinding {
  /**
   * This is the layout root that getRoot returns; bind fills it by casting the passed view to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomBorder;

  @NonNull
  public final RelativeLayout buttonCallToAction;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imageMore;

  @NonNull
  public final FrameLayout layoutMain;

  @NonNull
  public final TextView textCallToAction;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textSponsored;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final View topBorder;

  @NonNull
  public final FrameLayout vPartMain;

  /**
   * Only bind calls this constructor, and it calls it only after every lookup returned a non-null
   * view.
   */
  private ViewFeedAdItemBinding(@NonNull FrameLayout rootView, @NonNull View bottomBorder,
      @NonNull RelativeLayout buttonCallToAction, @NonNull ImageView imageAd,
      @NonNull ImageView imageIcon, @NonNull ImageView imageMore, @NonNull FrameLayout layoutMain,
      @NonNull TextView textCallToAction, @NonNull TextView textDescription,
      @NonNull TextView textSponsored, @NonNull TextView textTitle, @NonNull View topBorder,
      @NonNull FrameLayout vPartMain) {
    this.rootView = rootView;
    this.bottomBorder = bottomBorder;
    this.buttonCallToAction = buttonCallToAction;
    this.imageAd = imageAd;
    this.imageIcon = imageIcon;
    this.imageMore = imageMore;
    this.layoutMain = layoutMain;
    this.textCallToAction = textCallToAction;
    this.textDescription = textDescription;
    this.textSponsored = textSponsored;
    this.textTitle = textTitle;
    this.topBorder = topBorder;
    this.vPartMain = vPartMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams until something adds
    // the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes resolve against it, but attachToRoot
    // stays false. With true, the inflater would return the parent instead of the layout root, and
    // bind could not cast that.
    View root = inflater.inflate(R.layout.view_feed_ad_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because this line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when the layout lacks a required child. Throws ClassCastException
   * when the root or a child is not of the type its field expects.
   */
  @NonNull
  public static ViewFeedAdItemBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first one missing is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and lands on the throw below. At that point
    // id still holds the last id assigned, which is the one not found. For example, if imageAd is
    // absent, the first two lookups succeed, id is R.id.imageAd, and the message names that entry.
    missingId: {
      id = R.id.bottomBorder;
      View bottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorder == null) {
        break missingId;
      }

      id = R.id.buttonCallToAction;
      RelativeLayout buttonCallToAction = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonCallToAction == null) {
        break missingId;
      }

      id = R.id.imageAd;
      ImageView imageAd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageAd == null) {
        break missingId;
      }

      id = R.id.imageIcon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.imageMore;
      ImageView imageMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageMore == null) {
        break missingId;
      }

      id = R.id.layoutMain;
      FrameLayout layoutMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.textCallToAction;
      TextView textCallToAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textCallToAction == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textSponsored;
      TextView textSponsored = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSponsored == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.topBorder;
      View topBorder = ViewBindings.findChildViewById(rootView, id);
      if (topBorder == null) {
        break missingId;
      }

      id = R.id.vPartMain;
      FrameLayout vPartMain = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vPartMain == null) {
        break missingId;
      }

      // Execution reaches this line only when all twelve lookups succeeded. The root is cast to
      // FrameLayout here, so binding a root of another view type fails at this point.
      return new ViewFeedAdItemBinding((FrameLayout) rootView, bottomBorder, buttonCallToAction,
          imageAd, imageIcon, imageMore, layoutMain, textCallToAction, textDescription,
          textSponsored, textTitle, topBorder, vPartMain);
    }
    // getResourceName returns the package:type/entry form. Lookups stop at the first miss, so if
    // both textTitle and topBorder were absent, the message would name only textTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
