/*
 * Wraps a section row whose FrameLayout root holds one required TextView, exposed as sectionTitle.
 * The three-argument inflate builds the row and passes it to bind, which throws an exception
 * naming the ID when the title view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

/**
 * Class for binding item_row_inventory_ticket_section into a specific View.
 *
 * <p>Static factory methods are provided to inflate or bind the layout.
 *
 * @see #bind(View)
 */
public final class InventoryTicketSectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView sectionTitle;

  private InventoryTicketSectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView sectionTitle) {
    this.rootView = rootView;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryTicketSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attachment is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_row_inventory_ticket_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryTicketSectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, id still equals R.id.tv_section_title, so the message ends with a
      // name such as package:id/tv_section_title.
      id = R.id.tv_section_title;
      TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast assumes the row root is a FrameLayout; any other root class throws
      // ClassCastException.
      return new InventoryTicketSectionBinding((FrameLayout) rootView, sectionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
