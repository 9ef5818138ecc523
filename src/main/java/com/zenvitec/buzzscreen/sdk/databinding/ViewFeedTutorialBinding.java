/*
 * Binds the tutorial layout, a LinearLayout root holding an icon plus title, description and
 * dismiss texts, to typed fields. inflate creates the view and hands it to bind, and callers that
 * already have the view call bind directly. bind finds each child by ID in a fixed order and
 * constructs the binding only after all four are found.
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

public final class ViewFeedTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDismiss;

  @NonNull
  public final TextView textTitle;

  private ViewFeedTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon,
      @NonNull TextView textDescription, @NonNull TextView textDismiss,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textDescription = textDescription;
    this.textDismiss = textDismiss;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFeedTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFeedTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only reads parent for layout params; addView below
    // attaches the view and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_feed_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFeedTutorialBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves the ID of the first missing child,
    // checked in the order imageIcon, textDescription, textDismiss, textTitle.
    missingId: {
      id = R.id.imageIcon;
      ImageView imageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDismiss;
      TextView textDismiss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDismiss == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // all four children were found.
      return new ViewFeedTutorialBinding((LinearLayout) rootView, imageIcon, textDescription,
          textDismiss, textTitle);
    }
    // For example, a layout lacking textDismiss breaks with id equal to R.id.textDismiss, and the
    // exception names that resource instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
