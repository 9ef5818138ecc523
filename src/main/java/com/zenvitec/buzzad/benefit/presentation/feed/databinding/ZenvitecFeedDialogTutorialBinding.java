/*
 * Wraps the tutorial dialog layout, a ConstraintLayout root holding a RecyclerView. Both inflate
 * overloads pass the new root to bind. bind finds the RecyclerView and throws a
 * NullPointerException with its resource name if it is absent.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/** Binds zenvitec_feed_dialog_tutorial.xml. */
public final class ZenvitecFeedDialogTutorialBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView recyclerView;

  private ZenvitecFeedDialogTutorialBinding(ConstraintLayout rootView, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ZenvitecFeedDialogTutorialBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ZenvitecFeedDialogTutorialBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the layout's own root is returned, not parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_dialog_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ZenvitecFeedDialogTutorialBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      // The generic lookup is cast to RecyclerView on assignment, so the view with this ID must be
      // a RecyclerView.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ZenvitecFeedDialogTutorialBinding((ConstraintLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
