/*
 * Wraps the inventory ticket footer layout, whose root is a FrameLayout, and keeps its single
 * required TextView. inflate builds the view tree and passes its root to bind, which either
 * returns a binding or throws an exception that names the missing id.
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

public final class InventoryTicketFooterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInventoryDescription;

  private InventoryTicketFooterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvInventoryDescription) {
    this.rootView = rootView;
    this.tvInventoryDescription = tvInventoryDescription;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryTicketFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout root itself, which bind needs, while
    // a non-null parent still supplies layout params. Attaching is done by hand afterwards, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_row_inventory_ticket_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryTicketFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_inventory_description;
      TextView tvInventoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInventoryDescription == null) {
        break missingId;
      }

      return new InventoryTicketFooterBinding((FrameLayout) rootView, tvInventoryDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
