/*
 * Binds the component_toast_view_layout layout, whose RelativeLayout root holds one required
 * TextView, toastText. Only the three-argument inflate exists, so callers must give the parent and
 * say whether to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

public final class ComponentToastViewLayoutBinding implements androidx.viewbinding.ViewBinding {
  private final RelativeLayout rootView;

  public final TextView toastText;

  private ComponentToastViewLayoutBinding(RelativeLayout rootView,
      TextView toastText) {
    this.rootView = rootView;
    this.toastText = toastText;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ComponentToastViewLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_toast_view_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ComponentToastViewLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.toastText;
      TextView toastText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (toastText == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new ComponentToastViewLayoutBinding((RelativeLayout) rootView, toastText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
