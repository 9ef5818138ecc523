/*
 * Binds the item_row_inventory_summary_ticket layout, rooted in a LinearLayout, to a thumbnail
 * ImageView, a content LinearLayout and two TextViews. inflate builds the tree and hands the root
 * to bind. bind looks up the four children by ID and constructs the binding only after every
 * lookup returns non-null. A missing child stops bind with a NullPointerException that names its
 * ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowInventorySummaryTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMsThumbnail;

  @NonNull
  public final LinearLayout lyContentContainer;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvMsTitle;

  /**
   * Only bind calls this constructor, so all four child fields come from lookups that passed their
   * null checks.
   */
  private ItemRowInventorySummaryTicketBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMsThumbnail, @NonNull LinearLayout lyContentContainer,
      @NonNull TextView tvCount, @NonNull TextView tvMsTitle) {
    this.rootView = rootView;
    this.ivMsThumbnail = ivMsThumbnail;
    this.lyContentContainer = lyContentContainer;
    this.tvCount = tvCount;
    this.tvMsTitle = tvMsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowInventorySummaryTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root element no LayoutParams until it is added to a container, such
    // as a list row parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRowInventorySummaryTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the row's own root, which bind requires; a supplied parent only
    // contributes LayoutParams here.
    View root = inflater.inflate(R.layout.item_row_inventory_summary_ticket, parent, false);
    // A true flag requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowInventorySummaryTicketBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in declaration order. If tv_count is missing, the thumbnail and content
    // container succeed, id is left as R.id.tv_count, and tv_ms_title is not searched.
    missingId: {
      id = R.id.iv_ms_thumbnail;
      ImageView ivMsThumbnail = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMsThumbnail == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      LinearLayout lyContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyContentContainer == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_ms_title;
      TextView tvMsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemRowInventorySummaryTicketBinding((LinearLayout) rootView, ivMsThumbnail,
          lyContentContainer, tvCount, tvMsTitle);
    }
    // id still holds the ID of the failed lookup, so getResourceName reports exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
