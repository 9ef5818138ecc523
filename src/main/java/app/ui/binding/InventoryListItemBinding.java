/*
 * Binds the nine child views of one item_row_inventory_list_layout row to typed fields. Only the
 * three-argument inflate exists, so every caller passes a parent (or null) and chooses whether to
 * attach. Inflation then flows into bind, which resolves each child by id, constructs the binding
 * privately and throws on the first missing view. getRoot exposes the row's top LinearLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InventoryListItemBinding implements ViewBinding {
  /**
   * Row root. bind casts the given view to LinearLayout, so a layout whose top element has another
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final ImageView googleGiftThumbnail;

  @NonNull
  public final ImageView thumbnail;

  /**
   * A LinearLayout found under the root, distinct from rootView itself. findChildViewById searches
   * the views below rootView, so it never returns the root.
   */
  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final RelativeLayout thumbnailLayout;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView receiveDate;

  @NonNull
  public final TextView title;

  /**
   * Private; instances come only from bind, after all nine lookups have returned non-null views.
   */
  private InventoryListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeImage, @NonNull ImageView googleGiftThumbnail,
      @NonNull ImageView thumbnail, @NonNull LinearLayout contentContainer,
      @NonNull RelativeLayout thumbnailLayout, @NonNull TextView count,
      @NonNull TextView expireDate, @NonNull TextView receiveDate, @NonNull TextView title) {
    this.rootView = rootView;
    this.badgeImage = badgeImage;
    this.googleGiftThumbnail = googleGiftThumbnail;
    this.thumbnail = thumbnail;
    this.contentContainer = contentContainer;
    this.thumbnailLayout = thumbnailLayout;
    this.count = count;
    this.expireDate = expireDate;
    this.receiveDate = receiveDate;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the row view itself; with true it
    // would return parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_row_inventory_list_layout, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryListItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Nine lookups run in id order, iv_badge first and tv_title last. A null result jumps past the
    // return to the exception code, carrying the id that failed.
    missingId: {
      id = R.id.iv_badge;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.iv_google_gift_thumbnail;
      ImageView googleGiftThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (googleGiftThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      // Result assigned to ImageView; if iv_thumbnail names a view of another class, the implicit
      // cast throws ClassCastException before the null check runs.
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.ly_content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.ly_thumbnail;
      RelativeLayout thumbnailLayout = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.tv_expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.tv_receive_date;
      TextView receiveDate = ViewBindings.findChildViewById(rootView, id);
      if (receiveDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new InventoryListItemBinding((LinearLayout) rootView, badgeImage, googleGiftThumbnail,
          thumbnail, contentContainer, thumbnailLayout, count, expireDate, receiveDate, title);
    }
    // Example: if tv_expire_date is missing, the first six lookups succeed, id is left at
    // tv_expire_date, and the message ends with id/tv_expire_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
