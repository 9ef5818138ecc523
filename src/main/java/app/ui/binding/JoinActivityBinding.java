/*
 * Wraps the activity_join layout, whose RelativeLayout root holds a banner image, a FrameLayout
 * container and an indicator row of five numbered images. An inflate overload produces the view
 * tree and passes it to bind. bind resolves each required child in a fixed order, then creates the
 * instance through the private constructor or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.RatioImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class JoinActivityBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so only a tree with a RelativeLayout root can be
   * bound.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RatioImageView banner;

  @NonNull
  public final FrameLayout container;

  /**
   * indicator1 to indicator5 map to iv_join_indicator_1 to iv_join_indicator_5 in order; the five
   * are separate fields, not an array, so code that walks them must name each one.
   */
  @NonNull
  public final ImageView indicator1;

  @NonNull
  public final ImageView indicator2;

  @NonNull
  public final ImageView indicator3;

  @NonNull
  public final ImageView indicator4;

  @NonNull
  public final ImageView indicator5;

  /**
   * The LinearLayout at ly_indicator, distinct from the five indicator images.
   */
  @NonNull
  public final LinearLayout indicator;

  /**
   * Private, so bind is the sole source of instances and each field is non-null once one exists.
   */
  private JoinActivityBinding(@NonNull RelativeLayout rootView, @NonNull RatioImageView banner,
      @NonNull ImageView indicator1, @NonNull ImageView indicator2,
      @NonNull ImageView indicator3, @NonNull ImageView indicator4,
      @NonNull ImageView indicator5, @NonNull FrameLayout container,
      @NonNull LinearLayout indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicator4 = indicator4;
    this.indicator5 = indicator5;
    this.container = container;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not turned into LayoutParams, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than the parent;
    // attaching happens below when asked.
    View root = inflater.inflate(R.layout.activity_join, parent, false);
    // parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run banner, indicators 1 to 5, container, then the indicator row. Any null leaves id
    // at the failing view and breaks to the exception below.
    missingId: {
      id = R.id.iv_join_banner;
      RatioImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.iv_join_indicator_1;
      ImageView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.iv_join_indicator_2;
      ImageView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.iv_join_indicator_3;
      ImageView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      id = R.id.iv_join_indicator_4;
      ImageView indicator4 = ViewBindings.findChildViewById(rootView, id);
      if (indicator4 == null) {
        break missingId;
      }

      id = R.id.iv_join_indicator_5;
      ImageView indicator5 = ViewBindings.findChildViewById(rootView, id);
      if (indicator5 == null) {
        break missingId;
      }

      id = R.id.ly_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ly_indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      return new JoinActivityBinding((RelativeLayout) rootView, banner, indicator1, indicator2,
          indicator3, indicator4, indicator5, container, indicator);
    }
    // If iv_join_indicator_3 is absent, banner and indicators 1 and 2 are found, id stays at
    // iv_join_indicator_3, and the message names it with its full package:id/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
