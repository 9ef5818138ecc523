/*
 * Binds the third tutorial page, which exposes one ImageView under a ConstraintLayout root. Both
 * inflate overloads build the layout and pass it to bind. bind throws a NullPointerException
 * naming the image's ID when that view is absent, and otherwise wraps the root and the image.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** Binds zenvitec_feed_tutorial_item_3rd.xml. */
public final class ZenvitecFeedTutorialItem3rdBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  private ZenvitecFeedTutorialItem3rdBinding(ConstraintLayout rootView, ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedTutorialItem3rdBinding inflate(LayoutInflater inflater) {
    // Inflating with no parent drops the root's layout_ attributes. The false flag keeps addView
    // from being called on null.
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedTutorialItem3rdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.zenvitec_feed_tutorial_item_3rd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedTutorialItem3rdBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The lookup searches the root's descendants only, not the root itself.
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout as the page's top element.
      return new ZenvitecFeedTutorialItem3rdBinding((ConstraintLayout) rootView, image);
    }
    // This line is reached only when the image lookup returned null, so the message names
    // R.id.image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
