/*
 * Binds the component_unlocker_drag_layout layout, a RelativeLayout holding two indicator groups.
 * One is a default group with its image, text and layout. The other is a ggul group with a counter
 * text, a pot image and a CircleProgressView. inflate creates the tree from a parent, optionally
 * attaches it, and passes the root to bind. bind looks up all seven children and builds the
 * binding only if every one exists; the first missing id is reported in a NullPointerException.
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

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.CircleProgressView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnlockerDragLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Bound from the cpv_indicator_ggul_pot_progress id.
   */
  @NonNull
  public final CircleProgressView progressIndicator;

  @NonNull
  public final ImageView defaultIndicatorImage;

  @NonNull
  public final RelativeLayout defaultIndicatorLayout;

  @NonNull
  public final TextView defaultIndicatorText;

  /**
   * Bound from the viewIndicatorGgul id, while its siblings use underscore-style ids. The names
   * must match the layout exactly as written.
   */
  @NonNull
  public final RelativeLayout ggulIndicatorLayout;

  @NonNull
  public final TextView ggulCounterText;

  @NonNull
  public final ImageView ggulPotImage;

  private UnlockerDragLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressView progressIndicator, @NonNull ImageView defaultIndicatorImage,
      @NonNull RelativeLayout defaultIndicatorLayout, @NonNull TextView defaultIndicatorText,
      @NonNull RelativeLayout ggulIndicatorLayout, @NonNull TextView ggulCounterText,
      @NonNull ImageView ggulPotImage) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
    this.defaultIndicatorImage = defaultIndicatorImage;
    this.defaultIndicatorLayout = defaultIndicatorLayout;
    this.defaultIndicatorText = defaultIndicatorText;
    this.ggulIndicatorLayout = ggulIndicatorLayout;
    this.ggulCounterText = ggulCounterText;
    this.ggulPotImage = ggulPotImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockerDragLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the component root that bind casts. parent is used
    // for layout params and, if attachToParent is true, must be non-null.
    View root = inflater.inflate(R.layout.component_unlocker_drag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockerDragLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order is cpv, imageIndicatorDefault, image_indicator_ggul_pot, lyImageIndicatorDefault,
    // textIndicatorDefault, textIndicatorGgulCounter, then viewIndicatorGgul. If
    // textIndicatorDefault and viewIndicatorGgul are both absent, the break fires at
    // textIndicatorDefault and only that name is reported.
    missingId: {
      id = R.id.cpv_indicator_ggul_pot_progress;
      CircleProgressView progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.imageIndicatorDefault;
      ImageView defaultIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (defaultIndicatorImage == null) {
        break missingId;
      }

      id = R.id.image_indicator_ggul_pot;
      ImageView ggulPotImage = ViewBindings.findChildViewById(rootView, id);
      if (ggulPotImage == null) {
        break missingId;
      }

      id = R.id.lyImageIndicatorDefault;
      RelativeLayout defaultIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultIndicatorLayout == null) {
        break missingId;
      }

      id = R.id.textIndicatorDefault;
      TextView defaultIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (defaultIndicatorText == null) {
        break missingId;
      }

      id = R.id.textIndicatorGgulCounter;
      TextView ggulCounterText = ViewBindings.findChildViewById(rootView, id);
      if (ggulCounterText == null) {
        break missingId;
      }

      id = R.id.viewIndicatorGgul;
      RelativeLayout ggulIndicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (ggulIndicatorLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor order, not the lookup order. The two ImageViews, two
      // RelativeLayouts and two TextViews could be swapped without a compile error, binding views
      // to the wrong fields.
      return new UnlockerDragLayoutBinding((RelativeLayout) rootView, progressIndicator,
          defaultIndicatorImage, defaultIndicatorLayout, defaultIndicatorText,
          ggulIndicatorLayout, ggulCounterText, ggulPotImage);
    }
    // Reached only through a break. The full resource name of the failed id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
