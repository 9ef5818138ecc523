/*
 * Binds the activity_inventory_coupon_invite_friend layout and exposes a LinearLayout root, a
 * Button and an ImageView through final fields. The one-argument inflate passes a null parent and
 * does not attach. Both inflate forms hand the new root to bind. bind checks btn_invite and then
 * iv_page_close, and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class InventoryCouponInviteBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final Button inviteButton;

   @NonNull
   public final ImageView pageCloseImage;

   private InventoryCouponInviteBinding(@NonNull LinearLayout rootView,
       @NonNull Button inviteButton, @NonNull ImageView pageCloseImage) {
      this.rootView = rootView;
      this.inviteButton = inviteButton;
      this.pageCloseImage = pageCloseImage;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static InventoryCouponInviteBinding inflate(@NonNull LayoutInflater inflater) {
      // With parent null and no attach, the root is returned detached and without layout params
      // from a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static InventoryCouponInviteBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater is told not to attach, so it returns this layout's root rather than parent,
      // which is the view bind expects.
      View root = inflater.inflate(R.layout.activity_inventory_coupon_invite_friend, parent, false);
      if (attachToParent) {
         // This runs only when attachToParent is true; a null parent fails here in that case.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static InventoryCouponInviteBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first required view that is missing.
      int id;
      missingId: {
         id = R.id.btn_invite;
         Button inviteButton = ViewBindings.findChildViewById(rootView, id);
         if (inviteButton == null) {
            break missingId;
         }

         id = R.id.iv_page_close;
         ImageView pageCloseImage = ViewBindings.findChildViewById(rootView, id);
         if (pageCloseImage == null) {
            break missingId;
         }

         // Both lookups succeeded at this point; the root must be a LinearLayout for this cast to
         // succeed.
         return new InventoryCouponInviteBinding((LinearLayout) rootView, inviteButton,
             pageCloseImage);
      }
      // If only iv_page_close is missing, id holds that ID here. If btn_invite is missing,
      // iv_page_close is never looked up.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
