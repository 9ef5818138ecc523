/*
 * Gives typed access to the twelve child views of the activity_bj_event layout and to its
 * RelativeLayout root. inflate builds the view tree and passes the root to bind. bind looks up
 * each child by ID in a fixed order and builds the binding only when all twelve are found;
 * otherwise it throws, naming the first absent ID. The fields are final and set once in the
 * private constructor, so a binding always holds a complete set of non-null views from one
 * inflated tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.BjListView;
import com.zalsatix.aos.biz.component.RatioImageView;

public final class BjEventBinding implements ViewBinding {
   /**
    * Root of the inflated tree, returned by getRoot. It is kept private, so callers reach it
    * through the ViewBinding interface.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final ImageView popupCloseImage;

   @NonNull
   public final RatioImageView resultBaseImage;

   @NonNull
   public final RelativeLayout eventEffectLayout;

   @NonNull
   public final LinearLayout eventPopupLayout;

   @NonNull
   public final RelativeLayout eventResultLayout;

   /**
    * bjList1 and bjList2 are separate views with their own IDs, ly_bjlist_1 and ly_bjlist_2, and
    * both have the BjListView type.
    */
   @NonNull
   public final BjListView bjList1;

   @NonNull
   public final BjListView bjList2;

   @NonNull
   public final ImageView resultBaseCloseImage;

   @NonNull
   public final RelativeLayout resultBaseLayout;

   @NonNull
   public final TextView resultConfirmText;

   @NonNull
   public final TextView rewardText;

   @NonNull
   public final VideoView videoView;

   /**
    * The constructor is private, so bind is the only way to build an instance, which means every
    * argument has passed its null check first.
    */
   private BjEventBinding(@NonNull RelativeLayout rootView, @NonNull ImageView popupCloseImage,
       @NonNull RatioImageView resultBaseImage, @NonNull RelativeLayout eventEffectLayout,
       @NonNull LinearLayout eventPopupLayout, @NonNull RelativeLayout eventResultLayout,
       @NonNull BjListView bjList1, @NonNull BjListView bjList2,
       @NonNull ImageView resultBaseCloseImage, @NonNull RelativeLayout resultBaseLayout,
       @NonNull TextView resultConfirmText, @NonNull TextView rewardText,
       @NonNull VideoView videoView) {
      this.rootView = rootView;
      this.popupCloseImage = popupCloseImage;
      this.resultBaseImage = resultBaseImage;
      this.eventEffectLayout = eventEffectLayout;
      this.eventPopupLayout = eventPopupLayout;
      this.eventResultLayout = eventResultLayout;
      this.bjList1 = bjList1;
      this.bjList2 = bjList2;
      this.resultBaseCloseImage = resultBaseCloseImage;
      this.resultBaseLayout = resultBaseLayout;
      this.resultConfirmText = resultConfirmText;
      this.rewardText = rewardText;
      this.videoView = videoView;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static BjEventBinding inflate(@NonNull LayoutInflater inflater) {
      // Delegates with a null parent and attachToParent false. The root therefore comes back
      // detached and gets no layout params from a parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static BjEventBinding inflate(@NonNull LayoutInflater inflater,
                              @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflating with attachToParent false returns the layout's own root rather than parent,
      // which is the view bind needs. Passing parent still lets the inflater build matching layout
      // params. When attachToParent is true the root is added afterwards, so parent must then be
      // non-null.
      View root = inflater.inflate(R.layout.activity_bj_event, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static BjEventBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first required view that is missing.
      int id;
      // Each step assigns id before it searches, so a break leaves id holding exactly the ID that
      // failed. For example, if iv_popup_close is found but iv_result_base_content is not, the
      // block is left with id set to iv_result_base_content and the remaining ten lookups never
      // run.
      missingId: {
         id = R.id.iv_popup_close;
         // findChildViewById searches the root's descendants, not the root itself. It returns null
         // rather than throwing when the ID is absent.
         ImageView popupCloseImage = ViewBindings.findChildViewById(rootView, id);
         if (popupCloseImage == null) {
            break missingId;
         }

         id = R.id.iv_result_base_content;
         // The generic result is cast to the declared type on assignment. A view that has this ID
         // but a different class therefore throws ClassCastException instead of breaking out of
         // the block.
         RatioImageView resultBaseImage = ViewBindings.findChildViewById(rootView, id);
         if (resultBaseImage == null) {
            break missingId;
         }

         id = R.id.ly_bj_event_effect;
         RelativeLayout eventEffectLayout = ViewBindings.findChildViewById(rootView, id);
         if (eventEffectLayout == null) {
            break missingId;
         }

         id = R.id.ly_bj_event_popup;
         LinearLayout eventPopupLayout = ViewBindings.findChildViewById(rootView, id);
         if (eventPopupLayout == null) {
            break missingId;
         }

         id = R.id.ly_bj_event_result_popup;
         RelativeLayout eventResultLayout = ViewBindings.findChildViewById(rootView, id);
         if (eventResultLayout == null) {
            break missingId;
         }

         id = R.id.ly_bjlist_1;
         BjListView bjList1 = ViewBindings.findChildViewById(rootView, id);
         if (bjList1 == null) {
            break missingId;
         }

         id = R.id.ly_bjlist_2;
         BjListView bjList2 = ViewBindings.findChildViewById(rootView, id);
         if (bjList2 == null) {
            break missingId;
         }

         id = R.id.ly_result_base_close;
         ImageView resultBaseCloseImage = ViewBindings.findChildViewById(rootView, id);
         if (resultBaseCloseImage == null) {
            break missingId;
         }

         id = R.id.ly_result_base_content;
         RelativeLayout resultBaseLayout = ViewBindings.findChildViewById(rootView, id);
         if (resultBaseLayout == null) {
            break missingId;
         }

         id = R.id.tv_result_base_confirm;
         TextView resultConfirmText = ViewBindings.findChildViewById(rootView, id);
         if (resultConfirmText == null) {
            break missingId;
         }

         id = R.id.tv_reward;
         TextView rewardText = ViewBindings.findChildViewById(rootView, id);
         if (rewardText == null) {
            break missingId;
         }

         id = R.id.videoView;
         VideoView videoView = ViewBindings.findChildViewById(rootView, id);
         if (videoView == null) {
            break missingId;
         }

         // This line runs only when all twelve lookups succeeded. The cast requires the layout's
         // root to be a RelativeLayout.
         return new BjEventBinding((RelativeLayout) rootView, popupCloseImage, resultBaseImage,
             eventEffectLayout, eventPopupLayout, eventResultLayout, bjList1, bjList2,
             resultBaseCloseImage, resultBaseLayout, resultConfirmText, rewardText, videoView);
      }
      // getResourceName turns the numeric ID into its full package:type/entry name, so the message
      // names the view readably. It throws Resources.NotFoundException itself if the ID is unknown
      // to these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing keeps the @NonNull return of bind true, so a caller never receives a partial
      // binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
