/*
 * Binds the ph_main_presenter layout, whose root FrameLayout must hold one child FrameLayout,
 * state_container. Both inflate overloads end in bind, which finds that child and builds the
 * binding. getRoot returns the same root that was passed to bind. The one-argument inflate passes
 * no parent, so nothing is attached.
 */
package com.zenrovel.pointhome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/** View binding of layout/ph_main_presenter.xml. */
public final class PhMainPresenterBinding implements ViewBinding {
  @NonNull private final FrameLayout rootView;
  @NonNull public final FrameLayout stateContainer;

  private PhMainPresenterBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout stateContainer) {
    this.rootView = rootView;
    this.stateContainer = stateContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhMainPresenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhMainPresenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ph_main_presenter, parent, false);
    // The view is inflated detached and added by hand only when attachToParent is true, so that
    // case needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhMainPresenterBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives a missing child a single error path. A found child returns from
    // inside the block, so the code after it runs only when state_container was not found.
    missingId: {
      id = R.id.state_container;
      FrameLayout stateContainer = ViewBindings.findChildViewById(rootView, id);
      if (stateContainer == null) {
        break missingId;
      }
      return new PhMainPresenterBinding((FrameLayout) rootView, stateContainer);
    }
    // getResourceName gives the id in package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
