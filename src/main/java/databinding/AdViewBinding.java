/*
 * Binds the ad_view layout to typed fields: inflate builds the layout with no parent and passes
 * its root to bind, which looks up the container and the web view by id. The first view not found
 * is named in a NullPointerException, so a layout missing either view fails at bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lanvatec.doyouad.R;

/**
 * Holds the views of ad_view.
 */
public final class AdViewBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout adContainer;

  public final WebView webView;

  private AdViewBinding(LinearLayout rootView, LinearLayout adContainer, WebView webView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static AdViewBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.ad_view, null, false));
  }

  public static AdViewBinding bind(View rootView) {
    int id = R.id.ad_container;
    LinearLayout adContainer = ViewBindings.findChildViewById(rootView, id);
    if (adContainer != null) {
      // id is reassigned before each lookup so that the exception below names the view that was
      // actually missing.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView != null) {
        // The root is cast without a check, so a root that is not a LinearLayout throws
        // ClassCastException.
        return new AdViewBinding((LinearLayout) rootView, adContainer, webView);
      }
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
