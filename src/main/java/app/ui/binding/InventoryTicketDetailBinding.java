/*
 * Binds the ticket detail layout to typed fields: a header, a bottom banner, the ticket image, a
 * RoundRectTextView use-complete button, and five text views for dates, location, title and
 * description. inflate, with or without a parent, creates the view tree and hands its root to
 * bind. bind resolves nine children by id in a fixed order and passes them to the private
 * constructor, or throws naming the first one absent. The fields are public and final, so callers
 * read views straight from the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.RoundRectTextView;

public final class InventoryTicketDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HeaderView header;

  @NonNull
  public final RelativeLayout bottomBanner;

  @NonNull
  public final ImageView ticketImage;

  @NonNull
  public final RoundRectTextView useCompleteButton;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView useLocation;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleDescription;

  private InventoryTicketDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull HeaderView header, @NonNull RelativeLayout bottomBanner,
      @NonNull ImageView ticketImage, @NonNull RoundRectTextView useCompleteButton,
      @NonNull TextView createDate, @NonNull TextView expireDate,
      @NonNull TextView useLocation, @NonNull TextView title,
      @NonNull TextView titleDescription) {
    this.rootView = rootView;
    this.header = header;
    this.bottomBanner = bottomBanner;
    this.ticketImage = ticketImage;
    this.useCompleteButton = useCompleteButton;
    this.createDate = createDate;
    this.expireDate = expireDate;
    this.useLocation = useLocation;
    this.title = title;
    this.titleDescription = titleDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryTicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryTicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view as the layout root that bind casts. When
    // attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_inventory_ticket_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryTicketDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If tv_item_expire_date were the only id absent, the first five lookups would succeed, id
    // would hold that id at the break, and the message would name it.
    missingId: {
      id = R.id.component_header_view;
      HeaderView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (bottomBanner == null) {
        break missingId;
      }

      id = R.id.iv_ticket_detail_image;
      ImageView ticketImage = ViewBindings.findChildViewById(rootView, id);
      if (ticketImage == null) {
        break missingId;
      }

      id = R.id.rrtv_item_use_complete;
      RoundRectTextView useCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (useCompleteButton == null) {
        break missingId;
      }

      // The five TextView lookups share one type, so each id must stay paired with its local. A
      // mismatch would bind the wrong text and still compile.
      id = R.id.tv_item_create_date;
      TextView createDate = ViewBindings.findChildViewById(rootView, id);
      if (createDate == null) {
        break missingId;
      }

      id = R.id.tv_item_expire_date;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.tv_item_use_loc;
      TextView useLocation = ViewBindings.findChildViewById(rootView, id);
      if (useLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_title_description;
      TextView titleDescription = ViewBindings.findChildViewById(rootView, id);
      if (titleDescription == null) {
        break missingId;
      }

      // rootView is cast unchecked, so a layout whose root is not a RelativeLayout throws
      // ClassCastException here, after all lookups have passed.
      return new InventoryTicketDetailBinding((RelativeLayout) rootView, header, bottomBanner,
          ticketImage, useCompleteButton, createDate, expireDate, useLocation, title,
          titleDescription);
    }
    // Reached only through a break, so id always names a lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
