/*
 * Wraps a header row layout with no bound children, so the binding carries only its root
 * FrameLayout. inflate builds the row and passes it to bind, which casts the root. Unlike the
 * other bindings, it has no one-argument inflate.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalsatix.aos.R;

public final class InventoryTicketHeaderBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private InventoryTicketHeaderBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InventoryTicketHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // Not attached by the inflater. parent must be non-null when attachToParent is true, or
        // addView throws.
        View root = inflater.inflate(R.layout.item_row_inventory_ticket_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InventoryTicketHeaderBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so this check gives a named exception. A root that
        // is not a FrameLayout fails the cast below with a ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new InventoryTicketHeaderBinding((FrameLayout) rootView);
    }
}
