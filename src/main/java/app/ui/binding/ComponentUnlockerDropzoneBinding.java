/*
 * Binds the component_unlocker_dropzone_layout to a typed holder for its RelativeLayout root and
 * one TextView. inflate creates the tree without attaching it and adds it to parent only on
 * request. It then hands the root to bind, which returns a binding or throws if text_drop_content
 * is absent.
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

public final class ComponentUnlockerDropzoneBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final TextView dropContentText;

   private ComponentUnlockerDropzoneBinding(@NonNull RelativeLayout rootView,
       @NonNull TextView dropContentText) {
      this.rootView = rootView;
      this.dropContentText = dropContentText;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static ComponentUnlockerDropzoneBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // A non-null parent only gives the root its layout params at this point. When attachToParent
      // is true, parent is required, because addView is called on it directly.
      View root = inflater.inflate(R.layout.component_unlocker_dropzone_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ComponentUnlockerDropzoneBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the required view if it is missing.
      int id;
      missingId: {
         id = R.id.text_drop_content;
         // Returns null rather than throwing when no descendant of the root carries this ID.
         TextView dropContentText = ViewBindings.findChildViewById(rootView, id);
         if (dropContentText == null) {
            break missingId;
         }

         // The root must be a RelativeLayout for this cast to succeed; otherwise
         // ClassCastException is thrown.
         return new ComponentUnlockerDropzoneBinding((RelativeLayout) rootView, dropContentText);
      }
      // id still holds text_drop_content here, because that is the only lookup that can break out
      // of the block.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
