/*
 * Binds the activity_notify_main layout to typed references, using the same path as the other
 * binding: the inflate methods pass the layout root to bind, which searches for seven required
 * children in a fixed order. The first one missing makes bind throw a NullPointerException naming
 * its id. A binding keeps final references to one view tree, and getRoot returns its
 * RelativeLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;

/**
 * @see R.layout#activity_notify_main
 */
public final class NotifyMainBinding implements ViewBinding {
  private final RelativeLayout root;

  public final HeaderView headerView;

  /**
   * Bound from R.id.igwa_bottom_banner, not from an id that matches the field name.
   */
  public final RelativeLayout bottomBannerLayout;

  public final ImageView nullMessageImage;

  public final RelativeLayout emptyContainerLayout;

  public final View headerLineView;

  /**
   * Bound from R.id.rcv_notify_message_list. The binding sets no adapter or layout manager on it,
   * so that setup stays with the caller.
   */
  public final RecyclerView messageList;

  public final TextView nullMessageText;

  /**
   * Private; only bind calls it, after checking that every argument is non-null.
   */
  private NotifyMainBinding(RelativeLayout root, HeaderView headerView,
      RelativeLayout bottomBannerLayout, ImageView nullMessageImage,
      RelativeLayout emptyContainerLayout, View headerLineView, RecyclerView messageList,
      TextView nullMessageText) {
    this.root = root;
    this.headerView = headerView;
    this.bottomBannerLayout = bottomBannerLayout;
    this.nullMessageImage = nullMessageImage;
    this.emptyContainerLayout = emptyContainerLayout;
    this.headerLineView = headerLineView;
    this.messageList = messageList;
    this.nullMessageText = nullMessageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotifyMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself. Attaching is done
    // by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notify_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyMainBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its resource name.
    int id;
    // Here too, id holds the id being tried, so a break reports the first missing view. For
    // example, a layout lacking rcv_notify_message_list fails with that name even if
    // tv_notify_message_null is also absent.
    missingId: {
      id = R.id.component_header_view;
      HeaderView headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.igwa_bottom_banner;
      RelativeLayout bottomBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBannerLayout == null) {
        break missingId;
      }

      id = R.id.iv_notify_message_null;
      ImageView nullMessageImage = ViewBindings.findChildViewById(rootView, id);
      if (nullMessageImage == null) {
        break missingId;
      }

      id = R.id.ly_container_empty;
      RelativeLayout emptyContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainerLayout == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View headerLineView = ViewBindings.findChildViewById(rootView, id);
      if (headerLineView == null) {
        break missingId;
      }

      id = R.id.rcv_notify_message_list;
      RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
      if (messageList == null) {
        break missingId;
      }

      id = R.id.tv_notify_message_null;
      TextView nullMessageText = ViewBindings.findChildViewById(rootView, id);
      if (nullMessageText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other class throws a
      // ClassCastException.
      return new NotifyMainBinding((RelativeLayout) rootView, headerView, bottomBannerLayout,
          nullMessageImage, emptyContainerLayout, headerLineView, messageList, nullMessageText);
    }
    // getResourceName gives the full package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
