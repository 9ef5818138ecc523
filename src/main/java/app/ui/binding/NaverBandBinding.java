/*
 * Binds the activity_naver_band layout, whose root is a RelativeLayout holding a WebView, a
 * ProgressBar, a header area and buttons. inflate builds the view tree and passes it to bind,
 * which finds each required id beneath the root and stops at the first one missing. When all are
 * present it builds the instance through the private constructor, and callers then use the public
 * fields and getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class NaverBandBinding implements ViewBinding {
  /**
   * Set from the view handed to bind after a cast to RelativeLayout, and returned as it is by
   * getRoot.
   */
  private final RelativeLayout rootView;

  public final Button btInviteMain;

  public final Button btnAddBand;

  @NonNull
  public final RelativeLayout lyAddFriend;

  @NonNull
  public final RelativeLayout lyClose;

  @NonNull
  public final LinearLayout lyHeaderContainer;

  @NonNull
  public final View lyHeaderLine;

  @NonNull
  public final RelativeLayout lyRequestDesc;

  @NonNull
  public final ProgressBar progressLoader;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private; the only caller is bind, after all of its null checks.
   */
  private NaverBandBinding(RelativeLayout rootView, Button btInviteMain, Button btnAddBand,
      RelativeLayout lyAddFriend, RelativeLayout lyClose, LinearLayout lyHeaderContainer,
      View lyHeaderLine, RelativeLayout lyRequestDesc, ProgressBar progressLoader,
      TextView tvTitle, WebView webview) {
    this.rootView = rootView;
    this.btInviteMain = btInviteMain;
    this.btnAddBand = btnAddBand;
    this.lyAddFriend = lyAddFriend;
    this.lyClose = lyClose;
    this.lyHeaderContainer = lyHeaderContainer;
    this.lyHeaderLine = lyHeaderLine;
    this.lyRequestDesc = lyRequestDesc;
    this.progressLoader = progressLoader;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaverBandBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor sized from a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaverBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with the parent used only for layout params; the check below
    // decides whether to add the root.
    View root = inflater.inflate(R.layout.activity_naver_band, parent, false);
    // Needs a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaverBandBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so that, after a break, it still names the lookup that
    // failed, for example R.id.webview when the web view is absent.
    int id;
    // A break anywhere in this block skips the return and falls through to the throw below it.
    missingId: {
      id = R.id.bt_invite_main;
      Button btInviteMain = ViewBindings.findChildViewById(rootView, id);
      if (btInviteMain == null) {
        break missingId;
      }

      id = R.id.btn_add_band;
      Button btnAddBand = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBand == null) {
        break missingId;
      }

      id = R.id.ly_add_friend;
      RelativeLayout lyAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (lyAddFriend == null) {
        break missingId;
      }

      id = R.id.ly_close;
      RelativeLayout lyClose = ViewBindings.findChildViewById(rootView, id);
      if (lyClose == null) {
        break missingId;
      }

      id = R.id.ly_header_container;
      LinearLayout lyHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderContainer == null) {
        break missingId;
      }

      id = R.id.ly_header_line;
      View lyHeaderLine = ViewBindings.findChildViewById(rootView, id);
      if (lyHeaderLine == null) {
        break missingId;
      }

      id = R.id.ly_request_desc;
      RelativeLayout lyRequestDesc = ViewBindings.findChildViewById(rootView, id);
      if (lyRequestDesc == null) {
        break missingId;
      }

      id = R.id.progress_loader;
      ProgressBar progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the view passed to bind is not a RelativeLayout.
      return new NaverBandBinding((RelativeLayout) rootView, btInviteMain, btnAddBand, lyAddFriend,
          lyClose, lyHeaderContainer, lyHeaderLine, lyRequestDesc, progressLoader, tvTitle,
          webview);
    }
    // Builds a message from the resource name of the failing id, so the exception names the view
    // that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
