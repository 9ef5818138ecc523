/*
 * Binds the activity_popup_landing_null layout. inflate builds it and passes the root to bind,
 * which looks up the close text and then the link text and keeps both with the root, throwing on
 * the first one missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/**
 * Holds the views of activity_popup_landing_null.
 */
public final class PopupLandingNullBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView closeButton;
  public final TextView linkButton;

  private PopupLandingNullBinding(LinearLayout rootView, TextView closeButton, TextView linkButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.linkButton = linkButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static PopupLandingNullBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  public static PopupLandingNullBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_popup_landing_null, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupLandingNullBinding bind(View rootView) {
    int id;
    // The first missing view breaks out with id still set to it. For example, a missing link text
    // reports tv_landing_null_link even though the close text was found.
    missingId: {
      id = R.id.tv_landing_null_close;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.tv_landing_null_link;
      TextView linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }
      // This line is reached only when both views exist; the root must be a LinearLayout.
      return new PopupLandingNullBinding((LinearLayout) rootView, closeButton, linkButton);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
