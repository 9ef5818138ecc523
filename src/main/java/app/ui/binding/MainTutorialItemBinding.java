/*
 * Binds one tutorial row layout: a RelativeLayout root with a single required image,
 * iv_tutorial_img, exposed as tutorialImage. inflate loads R.layout.item_row_main_tutorial
 * detached and attaches it on request. bind then either wraps the root and image or throws, naming
 * the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class MainTutorialItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView tutorialImage;

  private MainTutorialItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView tutorialImage) {
    this.rootView = rootView;
    this.tutorialImage = tutorialImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTutorialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTutorialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    @NonNull
    View root = inflater.inflate(R.layout.item_row_main_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTutorialItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_tutorial_img;
      ImageView tutorialImage = ViewBindings.findChildViewById(rootView, id);
      if (tutorialImage == null) {
        break missingId;
      }

      // Casting the root throws a ClassCastException if the layout root is not a RelativeLayout.
      return new MainTutorialItemBinding((RelativeLayout) rootView, tutorialImage);
    }
    // With only one lookup in the block, id here is always R.id.iv_tutorial_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
