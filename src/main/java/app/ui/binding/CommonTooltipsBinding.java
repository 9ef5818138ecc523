/*
 * Wraps an inflated tooltip layout and holds typed references to its close button, pointer image,
 * content layouts, click area and text, so callers skip repeated id lookups. inflate loads
 * R.layout.component_common_tooltips without attaching it, adds it to the parent if asked, then
 * hands the root to bind. bind resolves each child id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. Every field is final and set once in
 * the private constructor, and only bind calls that constructor, after all its checks pass.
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

public final class CommonTooltipsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView tooltipPointer;

  /**
   * Same object as rootView. bind casts the root rather than searching for it, so this view can
   * never be reported missing.
   */
  @NonNull
  public final RelativeLayout tooltipRoot;

  @NonNull
  public final RelativeLayout tooltipContents;

  @NonNull
  public final RelativeLayout tooltipContentsContainer;

  @NonNull
  public final View tooltipClickArea;

  @NonNull
  public final TextView contentsText;

  private CommonTooltipsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull ImageView tooltipPointer, @NonNull RelativeLayout tooltipRoot,
      @NonNull RelativeLayout tooltipContents,
      @NonNull RelativeLayout tooltipContentsContainer, @NonNull View tooltipClickArea,
      @NonNull TextView contentsText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.tooltipPointer = tooltipPointer;
    this.tooltipRoot = tooltipRoot;
    this.tooltipContents = tooltipContents;
    this.tooltipContentsContainer = tooltipContentsContainer;
    this.tooltipClickArea = tooltipClickArea;
    this.contentsText = contentsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonTooltipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply the parent's layout params
    // but leaves adding the view to the step below. When attachToParent is true, parent must be
    // non-null.
    @NonNull
    View root = inflater.inflate(R.layout.component_common_tooltips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonTooltipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bt_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.iv_tooltip_pointer;
      ImageView tooltipPointer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipPointer == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root that is not a RelativeLayout fails here with a
      // ClassCastException, not with the missing-id error.
      RelativeLayout tooltipRoot = (RelativeLayout) rootView;

      id = R.id.ly_tooltips_contents;
      RelativeLayout tooltipContents = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContents == null) {
        break missingId;
      }

      id = R.id.ly_tooltips_contents_container;
      RelativeLayout tooltipContentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tooltipContentsContainer == null) {
        break missingId;
      }

      id = R.id.tooltips_click_area;
      View tooltipClickArea = ViewBindings.findChildViewById(rootView, id);
      if (tooltipClickArea == null) {
        break missingId;
      }

      id = R.id.tv_contents;
      TextView contentsText = ViewBindings.findChildViewById(rootView, id);
      if (contentsText == null) {
        break missingId;
      }

      return new CommonTooltipsBinding((RelativeLayout) rootView, closeButton, tooltipPointer,
          tooltipRoot, tooltipContents, tooltipContentsContainer, tooltipClickArea, contentsText);
    }
    // id still holds the last id tried. If bt_close was found but iv_tooltip_pointer was not, the
    // message names iv_tooltip_pointer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
