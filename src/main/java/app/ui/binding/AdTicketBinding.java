/*
 * Holds typed references to the two required children of a RelativeLayout-rooted layout, so
 * callers can use them without repeated lookups. Instances come only from bind, which checks each
 * child in turn and throws on the first one that is absent; getRoot returns the view that was
 * passed to bind.
 */
package app.ui.binding;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBindings;

public final class AdTicketBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final android.widget.RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView textAdTicketTips;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout viewAdTicketLoadingContainer;

  private AdTicketBinding(@androidx.annotation.NonNull android.widget.RelativeLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView textAdTicketTips,
      @androidx.annotation.NonNull android.widget.LinearLayout viewAdTicketLoadingContainer) {
    this.rootView = rootView;
    this.textAdTicketTips = textAdTicketTips;
    this.viewAdTicketLoadingContainer = viewAdTicketLoadingContainer;
  }

  @Override
  @androidx.annotation.NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static AdTicketBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path below, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.text_ad_ticket_tips;
      android.widget.TextView textAdTicketTips = (android.widget.TextView) ViewBindings.findChildViewById(rootView, id);
      if (textAdTicketTips == null) {
        break missingId;
      }

      id = R.id.view_ad_ticket_loading_container;
      android.widget.LinearLayout viewAdTicketLoadingContainer = (android.widget.LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewAdTicketLoadingContainer == null) {
        break missingId;
      }

      return new AdTicketBinding((android.widget.RelativeLayout) rootView, textAdTicketTips,
          viewAdTicketLoadingContainer);
    }
    // Reached only through a break; getResourceName turns the int ID into a readable name of the
    // form package:id/entry, so a missing tips view gives a message ending in
    // id/text_ad_ticket_tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
