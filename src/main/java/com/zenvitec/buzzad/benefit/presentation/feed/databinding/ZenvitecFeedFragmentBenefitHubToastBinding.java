/*
 * Binds the hub's toast layout. inflate builds it and passes the root to bind, which looks up the
 * single text view by ID and stores it with the FrameLayout root. A layout without that ID makes
 * bind throw a NullPointerException naming the resource, rather than return a binding with a null
 * field.
 */
package com.zenvitec.buzzad.benefit.presentation.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvitec.buzzad.benefit.presentation.feed.R;

/**
 * The hub's in-screen toast: a container animated in and out around one text.
 */
public final class ZenvitecFeedFragmentBenefitHubToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toastText;

  private ZenvitecFeedFragmentBenefitHubToastBinding(@NonNull FrameLayout rootView, @NonNull TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the root in the branch below means the root gets its
    // layout params from parent and is attached only once. A true attachToParent with a null
    // parent throws from addView.
    View root = inflater.inflate(R.layout.zenvitec_feed_fragment_benefit_hub_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZenvitecFeedFragmentBenefitHubToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.toastText;
      // findChildViewById searches the root's descendants, not the root itself. It returns null
      // when none of them has the ID.
      TextView toastText = ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // This line is reached only when the lookup succeeded. The cast requires the layout's top
      // element to be a FrameLayout.
      return new ZenvitecFeedFragmentBenefitHubToastBinding((FrameLayout) rootView, toastText);
    }
    // Here id still holds R.id.toastText, so getResourceName turns it into the package:id/name
    // form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
