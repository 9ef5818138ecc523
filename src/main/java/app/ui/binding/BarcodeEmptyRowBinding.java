/*
 * Inflates or binds the item_row_convenience_barcode_empty layout and gives typed access to its
 * single TextView through a final field. Creation goes through inflate, which passes the new root
 * to bind. bind finds the child by ID and returns a binding, or throws if the child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class BarcodeEmptyRowBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView emptyMessageText;

   private BarcodeEmptyRowBinding(@NonNull RelativeLayout rootView,
       @NonNull TextView emptyMessageText) {
      this.rootView = rootView;
      this.emptyMessageText = emptyMessageText;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static BarcodeEmptyRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToParent is never passed to the inflater, so parent only supplies layout params
      // here. Attaching is done by hand below, so parent must be non-null whenever attachToParent
      // is true.
      View root = inflater.inflate(R.layout.item_row_convenience_barcode_empty, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static BarcodeEmptyRowBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the required view if it is missing.
      int id;
      missingId: {
         id = R.id.tv_convenience_empty_message;
         TextView emptyMessageText = ViewBindings.findChildViewById(rootView, id);
         if (emptyMessageText == null) {
            break missingId;
         }

         // The cast assumes the layout's root is a RelativeLayout; any other root type throws
         // ClassCastException here.
         return new BarcodeEmptyRowBinding((RelativeLayout) rootView, emptyMessageText);
      }
      // id still holds tv_convenience_empty_message here, because that is the only lookup that can
      // break out of the block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
