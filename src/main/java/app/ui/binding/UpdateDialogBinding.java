/*
 * Gives typed access to the two TextViews of the dialog_update layout, under a RelativeLayout
 * root. inflate builds the layout and passes the root to bind, which finds tv_button_cancel and
 * then tv_button_confirm. It throws a NullPointerException that names the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdateDialogBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final TextView tvButtonCancel;

  public final TextView tvButtonConfirm;

  /**
   * Private, so bind is the only source of instances, and both text views are non-null in each
   * instance.
   */
  private UpdateDialogBinding(RelativeLayout rootView, TextView tvButtonCancel,
      TextView tvButtonConfirm) {
    this.rootView = rootView;
    this.tvButtonCancel = tvButtonCancel;
    this.tvButtonConfirm = tvButtonConfirm;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static UpdateDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UpdateDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the returned view is the dialog root itself; the addView
    // below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UpdateDialogBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.tv_button_cancel;
      TextView tvButtonCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonCancel == null) {
        break missingId;
      }

      id = R.id.tv_button_confirm;
      TextView tvButtonConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvButtonConfirm == null) {
        break missingId;
      }

      // Cancel is passed before confirm to match the constructor. Both are TextView, so swapping
      // them would still compile.
      return new UpdateDialogBinding((RelativeLayout) rootView, tvButtonCancel, tvButtonConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
