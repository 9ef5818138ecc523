/*
 * Binds the component_ggul_button_layout view tree: a RelativeLayout root holding a
 * CircleProgressView, an ImageView and a TextView, all of them required. inflate creates the tree
 * and delegates to bind. bind resolves the three children by id and throws on the first one it
 * cannot find, so a returned binding never holds a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.CircleProgressView;

public final class GgulButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressView cpvIndicatorGgulPotProgress;

  @NonNull
  public final ImageView imageIndicatorGgulPot;

  @NonNull
  public final TextView textIndicatorGgulCounter;

  private GgulButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView cpvIndicatorGgulPotProgress,
      @NonNull ImageView imageIndicatorGgulPot, @NonNull TextView textIndicatorGgulCounter) {
    this.rootView = rootView;
    this.cpvIndicatorGgulPotProgress = cpvIndicatorGgulPotProgress;
    this.imageIndicatorGgulPot = imageIndicatorGgulPot;
    this.textIndicatorGgulCounter = textIndicatorGgulCounter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GgulButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; adding to the parent
    // happens below, and a null parent with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.component_ggul_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GgulButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in field order, so with both the image and the text view absent, the error names
    // the image view's id because it is checked first.
    missingId: {
      id = R.id.cpv_indicator_ggul_pot_progress;
      CircleProgressView cpvIndicatorGgulPotProgress = ViewBindings.findChildViewById(rootView, id);
      if (cpvIndicatorGgulPotProgress == null) {
        break missingId;
      }

      id = R.id.image_indicator_ggul_pot;
      ImageView imageIndicatorGgulPot = ViewBindings.findChildViewById(rootView, id);
      if (imageIndicatorGgulPot == null) {
        break missingId;
      }

      id = R.id.text_indicator_ggul_counter;
      TextView textIndicatorGgulCounter = ViewBindings.findChildViewById(rootView, id);
      if (textIndicatorGgulCounter == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a RelativeLayout.
      return new GgulButtonBinding((RelativeLayout) rootView, cpvIndicatorGgulPotProgress,
          imageIndicatorGgulPot, textIndicatorGgulCounter);
    }
    // getResourceName turns the int id into its package:type/name form for the message; it throws
    // Resources.NotFoundException if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
