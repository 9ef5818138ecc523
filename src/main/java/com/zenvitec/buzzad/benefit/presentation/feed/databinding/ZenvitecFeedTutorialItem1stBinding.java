/*
 * Binds the first tutorial page: an image and a title TextView under a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks the two views up and throws a NullPointerException
 * naming the first one missing. The one-argument overload inflates with no parent and does not
 * attach.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** Binds zenvitec_feed_tutorial_item_1st.xml. */
public final class ZenvitecFeedTutorialItem1stBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView image;

  public final TextView title1st;

  private ZenvitecFeedTutorialItem1stBinding(ConstraintLayout rootView, ImageView image, TextView title1st) {
    this.rootView = rootView;
    this.image = image;
    this.title1st = title1st;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedTutorialItem1stBinding inflate(LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no parent to build params from, so
    // they are dropped. The false flag keeps addView from being called on null.
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedTutorialItem1stBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.zenvitec_feed_tutorial_item_1st, parent, false);
    // When this branch runs, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedTutorialItem1stBinding bind(View rootView) {
    int id;
    missingId: {
      // The image is searched first, so a layout missing both views reports R.id.image.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title1st;
      TextView title1st = ViewBindings.findChildViewById(rootView, id);
      if (title1st == null) {
        break missingId;
      }

      // The cast requires the page layout's top element to be a ConstraintLayout.
      return new ZenvitecFeedTutorialItem1stBinding((ConstraintLayout) rootView, image, title1st);
    }
    // id is the ID that failed: R.id.image, or R.id.title1st when only the title was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
