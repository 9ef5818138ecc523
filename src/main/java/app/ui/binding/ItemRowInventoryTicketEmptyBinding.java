/*
 * Binds the item_row_inventory_ticket_empty layout, rooted in a RelativeLayout, to that root and
 * one TextView. inflate passes the inflated root to bind, which looks up the description text and
 * builds the binding only if it is found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRowInventoryTicketEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the root RelativeLayout itself, the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvEmptyDescription;

  private ItemRowInventoryTicketEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView tvEmptyDescription) {
    this.rootView = rootView;
    this.container = container;
    this.tvEmptyDescription = tvEmptyDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRowInventoryTicketEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag returns the inflated root for bind. When the flag is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.item_row_inventory_ticket_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRowInventoryTicketEmptyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // Taken from the root without a lookup, so it cannot fail the null check. The cast still
      // throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout container = (RelativeLayout) rootView;

      // tv_empty_description is the only lookup, so it is the only ID the exception below can
      // name.
      id = R.id.tv_empty_description;
      TextView tvEmptyDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      return new ItemRowInventoryTicketEmptyBinding((RelativeLayout) rootView, container,
          tvEmptyDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
