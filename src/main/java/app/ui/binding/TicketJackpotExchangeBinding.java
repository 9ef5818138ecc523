/*
 * Binds the activity_ticket_jackpot_exchange layout to a holder for its RelativeLayout root and
 * seventeen child views. Among them are a Button, an EditText, an ImageView, a LinearLayout, a
 * RelativeLayout, a SlidingUpPanelLayout and eleven TextViews. inflate creates the tree detached,
 * attaches it only on request, and passes the root to bind. bind resolves all seventeen children
 * in a fixed order, stopping at the first absent ID and throwing with its name. The private
 * constructor therefore only ever receives a complete set of non-null views, and callers reach
 * each one through a final field without further lookups or null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.zalsatix.aos.R;

public final class TicketJackpotExchangeBinding implements ViewBinding {
   /**
    * Root of the inflated tree, returned by getRoot. bind casts the given root to RelativeLayout
    * before storing it here.
    */
   @NonNull
   private final RelativeLayout rootView;

   @NonNull
   public final Button confirmButton;

   @NonNull
   public final EditText inputValue;

   @NonNull
   public final ImageView closeImage;

   @NonNull
   public final TextView ticketCountLabel;

   @NonNull
   public final LinearLayout ticketCountContainer;

   @NonNull
   public final RelativeLayout keypadDeleteLayout;

   /**
    * Typed as SlidingUpPanelLayout, so bind's generic lookup casts to that class. A layout that
    * used another class under slidingUpPanelLayout would throw ClassCastException in bind.
    */
   @NonNull
   public final SlidingUpPanelLayout slidingPanel;

   @NonNull
   public final TextView exchangeCountText;

   @NonNull
   public final TextView exchangeDescription1;

   @NonNull
   public final TextView exchangeDescription2;

   @NonNull
   public final TextView exchangeDescriptionMax;

   @NonNull
   public final TextView exchangeableMaxCount;

   @NonNull
   public final TextView maxOverWarning;

   @NonNull
   public final TextView ticketName;

   @NonNull
   public final TextView ticketWarning;

   @NonNull
   public final TextView normalTicketCurrentCount;

   @NonNull
   public final TextView normalTicketExchangeCount;

   /**
    * Parameter order matches the lookup order in bind. Eleven of the parameters are TextViews, so
    * swapping two of them still compiles but wires the wrong view to a field.
    */
   private TicketJackpotExchangeBinding(@NonNull RelativeLayout rootView,
                              @NonNull Button confirmButton, @NonNull EditText inputValue,
                              @NonNull ImageView closeImage, @NonNull TextView ticketCountLabel,
                              @NonNull LinearLayout ticketCountContainer,
                              @NonNull RelativeLayout keypadDeleteLayout,
                              @NonNull SlidingUpPanelLayout slidingPanel,
                              @NonNull TextView exchangeCountText,
                              @NonNull TextView exchangeDescription1,
                              @NonNull TextView exchangeDescription2,
                              @NonNull TextView exchangeDescriptionMax,
                              @NonNull TextView exchangeableMaxCount,
                              @NonNull TextView maxOverWarning, @NonNull TextView ticketName,
                              @NonNull TextView ticketWarning,
                              @NonNull TextView normalTicketCurrentCount,
                              @NonNull TextView normalTicketExchangeCount) {
      this.rootView = rootView;
      this.confirmButton = confirmButton;
      this.inputValue = inputValue;
      this.closeImage = closeImage;
      this.ticketCountLabel = ticketCountLabel;
      this.ticketCountContainer = ticketCountContainer;
      this.keypadDeleteLayout = keypadDeleteLayout;
      this.slidingPanel = slidingPanel;
      this.exchangeCountText = exchangeCountText;
      this.exchangeDescription1 = exchangeDescription1;
      this.exchangeDescription2 = exchangeDescription2;
      this.exchangeDescriptionMax = exchangeDescriptionMax;
      this.exchangeableMaxCount = exchangeableMaxCount;
      this.maxOverWarning = maxOverWarning;
      this.ticketName = ticketName;
      this.ticketWarning = ticketWarning;
      this.normalTicketCurrentCount = normalTicketCurrentCount;
      this.normalTicketExchangeCount = normalTicketExchangeCount;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static TicketJackpotExchangeBinding inflate(@NonNull LayoutInflater inflater) {
      // Null parent and no attach: the root comes back detached with no layout params from a
      // parent.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static TicketJackpotExchangeBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater gets attachToParent false so it returns this layout's root for bind.
      // Attaching happens below, directly on parent, which requires parent to be non-null in that
      // case.
      View root = inflater.inflate(R.layout.activity_ticket_jackpot_exchange, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static TicketJackpotExchangeBinding bind(@NonNull View rootView) {
      // Leaves the block with the ID of the first required view that is missing.
      int id;
      // Each step assigns id and then searches, and the first null breaks out with id naming that
      // view. For example, if et_input_value is missing, the block is left with id set to
      // et_input_value, and none of the fifteen later IDs are searched.
      missingId: {
         id = R.id.bt_ticket_exchange_confirm;
         // findChildViewById looks only at the root's descendants and returns null when the ID is
         // absent.
         Button confirmButton = ViewBindings.findChildViewById(rootView, id);
         if (confirmButton == null) {
            break missingId;
         }

         id = R.id.et_input_value;
         // The generic result is cast to EditText on assignment, so a view of another class under
         // et_input_value throws ClassCastException rather than breaking out of the block.
         EditText inputValue = ViewBindings.findChildViewById(rootView, id);
         if (inputValue == null) {
            break missingId;
         }

         id = R.id.iv_window_close;
         ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
         if (closeImage == null) {
            break missingId;
         }

         id = R.id.lbl_jackpot_ticket_count;
         TextView ticketCountLabel = ViewBindings.findChildViewById(rootView, id);
         if (ticketCountLabel == null) {
            break missingId;
         }

         id = R.id.ly_jackpot_ticket_count_container;
         LinearLayout ticketCountContainer = ViewBindings.findChildViewById(rootView, id);
         if (ticketCountContainer == null) {
            break missingId;
         }

         id = R.id.ly_jackpot_ticket_keypad_delete;
         RelativeLayout keypadDeleteLayout = ViewBindings.findChildViewById(rootView, id);
         if (keypadDeleteLayout == null) {
            break missingId;
         }

         id = R.id.slidingUpPanelLayout;
         SlidingUpPanelLayout slidingPanel = ViewBindings.findChildViewById(rootView, id);
         if (slidingPanel == null) {
            break missingId;
         }

         id = R.id.tv_jackpot_ticket_exchange_count;
         TextView exchangeCountText = ViewBindings.findChildViewById(rootView, id);
         if (exchangeCountText == null) {
            break missingId;
         }

         // description_1, description_2 and description_max are distinct IDs looked up separately,
         // and each must be present for a binding to be built.
         id = R.id.tv_jackpot_ticket_exchange_description_1;
         TextView exchangeDescription1 = ViewBindings.findChildViewById(rootView, id);
         if (exchangeDescription1 == null) {
            break missingId;
         }

         id = R.id.tv_jackpot_ticket_exchange_description_2;
         TextView exchangeDescription2 = ViewBindings.findChildViewById(rootView, id);
         if (exchangeDescription2 == null) {
            break missingId;
         }

         id = R.id.tv_jackpot_ticket_exchange_description_max;
         TextView exchangeDescriptionMax = ViewBindings.findChildViewById(rootView, id);
         if (exchangeDescriptionMax == null) {
            break missingId;
         }

         id = R.id.tv_jackpot_ticket_exchangeable_max_count;
         TextView exchangeableMaxCount = ViewBindings.findChildViewById(rootView, id);
         if (exchangeableMaxCount == null) {
            break missingId;
         }

         id = R.id.tv_jackpot_ticket_max_over_warning;
         TextView maxOverWarning = ViewBindings.findChildViewById(rootView, id);
         if (maxOverWarning == null) {
            break missingId;
         }

         id = R.id.tv_jackpot_ticket_name;
         TextView ticketName = ViewBindings.findChildViewById(rootView, id);
         if (ticketName == null) {
            break missingId;
         }

         id = R.id.tv_jackpot_ticket_warning;
         TextView ticketWarning = ViewBindings.findChildViewById(rootView, id);
         if (ticketWarning == null) {
            break missingId;
         }

         // The two normal-ticket TextViews are checked last. They are found only after all fifteen
         // jackpot-related lookups before them have succeeded.
         id = R.id.tv_normal_ticket_current_count;
         TextView normalTicketCurrentCount = ViewBindings.findChildViewById(rootView, id);
         if (normalTicketCurrentCount == null) {
            break missingId;
         }

         id = R.id.tv_normal_ticket_exchange_count;
         TextView normalTicketExchangeCount = ViewBindings.findChildViewById(rootView, id);
         if (normalTicketExchangeCount == null) {
            break missingId;
         }

         // Reached only after all seventeen lookups succeed. The root cast requires a
         // RelativeLayout and throws ClassCastException otherwise.
         return new TicketJackpotExchangeBinding((RelativeLayout) rootView, confirmButton,
             inputValue, closeImage, ticketCountLabel, ticketCountContainer, keypadDeleteLayout,
             slidingPanel, exchangeCountText, exchangeDescription1, exchangeDescription2,
             exchangeDescriptionMax, exchangeableMaxCount, maxOverWarning, ticketName,
             ticketWarning, normalTicketCurrentCount, normalTicketExchangeCount);
      }
      // getResourceName expands the numeric id into package:type/entry form for the message. It
      // throws Resources.NotFoundException itself if the ID is not in these resources.
      String missingId = rootView.getResources().getResourceName(id);
      // Throwing NullPointerException keeps the @NonNull return of bind true; a caller that
      // catches it gets no partial binding.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
