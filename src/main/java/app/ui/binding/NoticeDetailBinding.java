/*
 * Binds the activity_notice_detail layout, a header, a bottom banner container, two text views and
 * a WebView, into one holder. inflate creates the view tree and bind checks each child id in a
 * fixed order, building the holder only when all five are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The header and banner ids are the same ones
 * ConfigNotificationBinding requires.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The constructor is private, so every instance comes from bind with all six views non-null.
 */
public final class NoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HeaderView headerView;

  @NonNull
  public final RelativeLayout bottomBannerLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView titleText;

  /**
   * A WebView field, unlike the other holders here. Any WebView settings are left to whoever uses
   * this holder.
   */
  @NonNull
  public final WebView contentWebView;

  private NoticeDetailBinding(@NonNull LinearLayout rootView, @NonNull HeaderView headerView,
      @NonNull RelativeLayout bottomBannerLayout, @NonNull TextView dateText,
      @NonNull TextView titleText, @NonNull WebView contentWebView) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.bottomBannerLayout = bottomBannerLayout;
    this.dateText = dateText;
    this.titleText = titleText;
    this.contentWebView = contentWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    // attachToParent true requires a non-null parent; adding by hand keeps the inflated root as
    // the view passed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoticeDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child; the id of the first missing one is reported.
    int id;
    // The labelled block exits early with id holding the failed lookup; normal completion returns
    // from inside, so the throw below runs only after a failed lookup.
    missingId: {
      // The header and banner lookups use the same ids and types as ConfigNotificationBinding, so
      // both layouts must declare them the same way.
      id = R.id.component_header_view;
      HeaderView headerView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBannerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView dateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Looked up as a WebView; another view type under this id makes the cast throw
      // ClassCastException instead of reporting a missing id.
      id = R.id.wv_detail_content;
      WebView contentWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (contentWebView == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all five children were found, so a root of another
      // type fails here.
      return new NoticeDetailBinding((LinearLayout) rootView, headerView, bottomBannerLayout,
          dateText, titleText, contentWebView);
    }
    // Runs only after a break; for example, a missing date view gives a name ending in id/tv_date
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
