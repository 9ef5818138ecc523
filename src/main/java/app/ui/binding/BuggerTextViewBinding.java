/*
 * Wraps a layout holding an image badge and a text view: inflate builds the view tree and hands it
 * to bind, which looks up both children by id and keeps them in final fields beside the root. A
 * missing child stops binding with a NullPointerException naming its id, so an instance that
 * exists has every field set.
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

public final class BuggerTextViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView text;

  private BuggerTextViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView badge,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.badge = badge;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuggerTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's own root, not the
    // parent, while the parent still supplies layout params; attaching is done by hand below, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.component_bugger_textview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuggerTextViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_badge;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new BuggerTextViewBinding((RelativeLayout) rootView, badge, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
