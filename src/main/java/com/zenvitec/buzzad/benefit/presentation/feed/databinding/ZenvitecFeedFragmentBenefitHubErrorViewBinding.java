/*
 * Binds the zenvitec_feed_fragment_benefit_hub_error_view layout: an image, a title, a
 * description, and a ZenvitecShrinkLayout button, together with separate views for the button text
 * and a loading animation. inflate creates the view tree and passes its root to bind. bind
 * resolves each child by ID in a fixed order and returns the binding only when all of them are
 * present; otherwise it throws a NullPointerException naming the first missing ID. The
 * LinearLayout root is exposed both through getRoot and as the layout field.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;
import com.zenvitec.buzzresource.components.ZenvitecShrinkLayout;
import com.airbnb.lottie.LottieAnimationView;

public final class ZenvitecFeedFragmentBenefitHubErrorViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ZenvitecShrinkLayout button;

  public final LottieAnimationView buttonLoadingView;

  public final TextView buttonTextView;

  public final TextView description;

  public final ImageView image;

  /**
   * Same object as rootView. bind fills it by casting the root, since findChildViewById looks only
   * below the root and would never find it.
   */
  public final LinearLayout layout;

  public final TextView title;

  private ZenvitecFeedFragmentBenefitHubErrorViewBinding(LinearLayout rootView,
      ZenvitecShrinkLayout button, LottieAnimationView buttonLoadingView, TextView buttonTextView,
      TextView description, ImageView image, LinearLayout layout, TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.buttonLoadingView = buttonLoadingView;
    this.buttonTextView = buttonTextView;
    this.description = description;
    this.image = image;
    this.layout = layout;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedFragmentBenefitHubErrorViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedFragmentBenefitHubErrorViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_error_view, parent, false);
    // parent must be non-null when this is true. Because addView runs before bind, the root stays
    // attached to parent if bind later throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedFragmentBenefitHubErrorViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      // The assignment casts the found view to ZenvitecShrinkLayout, so a view with this ID but a
      // different class throws ClassCastException rather than taking the missing-view path.
      ZenvitecShrinkLayout button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.buttonLoadingView;
      LottieAnimationView buttonLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (buttonLoadingView == null) {
        break missingId;
      }

      id = R.id.buttonTextView;
      TextView buttonTextView = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextView == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // This cast sits between the image and title lookups. A root that is not a LinearLayout, but
      // whose earlier children are all present, throws ClassCastException here even when title is
      // missing.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ZenvitecFeedFragmentBenefitHubErrorViewBinding((LinearLayout) rootView, button,
          buttonLoadingView, buttonTextView, description, image, layout, title);
    }
    // getResourceName turns the stored numeric ID into a readable resource name for the message.
    // For example, a missing title gives a name ending in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
