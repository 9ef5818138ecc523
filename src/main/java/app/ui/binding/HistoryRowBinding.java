/*
 * Wraps the item_row_zzal_history_layout row in a typed holder for its LinearLayout root and eight
 * child views: an icon, a layout and six TextViews. The row is created through inflate, which has
 * no parent-less form here and always leaves attaching to its own addView call. bind then finds
 * each child by ID in order. A binding exists only when every child was found; otherwise bind
 * throws naming the first missing ID, so code holding a binding can use every field without null
 * checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class HistoryRowBinding implements ViewBinding {
   /**
    * Typed as LinearLayout because bind casts the given root to it, and getRoot returns this same
    * type.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView amountIcon;

   @NonNull
   public final LinearLayout viewMoreLayout;

   @NonNull
   public final TextView amountText;

   @NonNull
   public final TextView badgeText;

   @NonNull
   public final TextView createDatetimeText;

   @NonNull
   public final TextView descriptionText;

   @NonNull
   public final TextView subjectText;

   @NonNull
   public final TextView viewMoreText;

   /**
    * Only bind calls this constructor, after every argument has passed its null check.
    */
   private HistoryRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView amountIcon,
       @NonNull LinearLayout viewMoreLayout, @NonNull TextView amountText,
       @NonNull TextView badgeText, @NonNull TextView createDatetimeText,
       @NonNull TextView descriptionText, @NonNull TextView subjectText,
       @NonNull TextView viewMoreText) {
      this.rootView = rootView;
      this.amountIcon = amountIcon;
      this.viewMoreLayout = viewMoreLayout;
      this.amountText = amountText;
      this.badgeText = badgeText;
      this.createDatetimeText = createDatetimeText;
      this.descriptionText = descriptionText;
      this.subjectText = subjectText;
      this.viewMoreText = viewMoreText;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static HistoryRowBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Inflated with attachToParent false, so the returned view is the row root itself. parent,
      // when given, only supplies layout params until the manual addView below.
      View root = inflater.inflate(R.layout.item_row_zzal_history_layout, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static HistoryRowBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first required view that is missing.
      int id;
      // id is reassigned before every lookup, so after a break it names the child that failed. For
      // example, a missing tv_zzal_history_badge leaves id set to that ID, and the icon, view-more
      // layout and amount text already found are discarded.
      missingId: {
         id = R.id.iv_zzal_amount;
         // Returns null, not an exception, when no descendant of the root carries this ID.
         ImageView amountIcon = ViewBindings.findChildViewById(rootView, id);
         if (amountIcon == null) {
            break missingId;
         }

         id = R.id.ly_zzal_history_view_more;
         LinearLayout viewMoreLayout = ViewBindings.findChildViewById(rootView, id);
         if (viewMoreLayout == null) {
            break missingId;
         }

         id = R.id.tv_zzal_history_amount;
         TextView amountText = ViewBindings.findChildViewById(rootView, id);
         if (amountText == null) {
            break missingId;
         }

         id = R.id.tv_zzal_history_badge;
         TextView badgeText = ViewBindings.findChildViewById(rootView, id);
         if (badgeText == null) {
            break missingId;
         }

         id = R.id.tv_zzal_history_create_datetime;
         TextView createDatetimeText = ViewBindings.findChildViewById(rootView, id);
         if (createDatetimeText == null) {
            break missingId;
         }

         id = R.id.tv_zzal_history_description;
         TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
         if (descriptionText == null) {
            break missingId;
         }

         id = R.id.tv_zzal_history_subject;
         TextView subjectText = ViewBindings.findChildViewById(rootView, id);
         if (subjectText == null) {
            break missingId;
         }

         id = R.id.tv_zzal_history_view_more;
         TextView viewMoreText = ViewBindings.findChildViewById(rootView, id);
         if (viewMoreText == null) {
            break missingId;
         }

         // If the root is not a LinearLayout, this cast throws ClassCastException even though all
         // eight children were found.
         return new HistoryRowBinding((LinearLayout) rootView, amountIcon, viewMoreLayout,
             amountText, badgeText, createDatetimeText, descriptionText, subjectText, viewMoreText);
      }
      // The ID is turned into its resource name only on failure, so the cost of that lookup is
      // paid only when building the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
