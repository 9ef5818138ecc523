/*
 * Wraps the item_row_notify_layout view tree, a LinearLayout root with two containers and five
 * text views, all required. inflate creates the tree and hands the root to bind. bind finds each
 * child by id in a fixed order and either builds the binding or throws naming the first id it
 * could not find. Because all seven children are required, the layout must contain every one of
 * them, including tv_empty and tv_section_title, for bind to succeed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class NotifyItemBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lyContent;

  @NonNull
  public final RelativeLayout lyContentContainer;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvDatetime;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSectionTitle;

  @NonNull
  public final TextView tvTitle;

  private NotifyItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lyContent,
      @NonNull RelativeLayout lyContentContainer, @NonNull TextView tvBody,
      @NonNull TextView tvDatetime, @NonNull TextView tvEmpty, @NonNull TextView tvSectionTitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.lyContent = lyContent;
    this.lyContentContainer = lyContentContainer;
    this.tvBody = tvBody;
    this.tvDatetime = tvDatetime;
    this.tvEmpty = tvEmpty;
    this.tvSectionTitle = tvSectionTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to give the root matching layout params; it is added below when
    // attachToParent is true, which needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_row_notify_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tv_datetime is missing, the lookups of ly_content, ly_content_container and
    // tv_body succeed, id is set to the tv_datetime id, and the break leads to the exception below
    // with that id's name.
    missingId: {
      id = R.id.ly_content;
      LinearLayout lyContent = ViewBindings.findChildViewById(rootView, id);
      if (lyContent == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      RelativeLayout lyContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_datetime;
      TextView tvDatetime = ViewBindings.findChildViewById(rootView, id);
      if (tvDatetime == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_section_title;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all seven children found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NotifyItemBinding((LinearLayout) rootView, lyContent, lyContentContainer, tvBody,
          tvDatetime, tvEmpty, tvSectionTitle, tvTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
