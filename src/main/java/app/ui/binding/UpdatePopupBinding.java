/*
 * Binds the app update popup: an alert message text and two text views for updating later or now,
 * under a RelativeLayout root. inflate builds the view tree and passes it to bind, which resolves
 * the three texts by id in that order and throws a NullPointerException naming the first missing
 * one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class UpdatePopupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView alertMessage;

  @NonNull
  public final TextView updateLater;

  @NonNull
  public final TextView updateNow;

  private UpdatePopupBinding(@NonNull RelativeLayout rootView, @NonNull TextView alertMessage,
      @NonNull TextView updateLater, @NonNull TextView updateNow) {
    this.rootView = rootView;
    this.alertMessage = alertMessage;
    this.updateLater = updateLater;
    this.updateNow = updateNow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: with a null parent the inflater cannot build layout params, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; attaching is done by hand, so a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_popup_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePopupBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tv_alert_message;
      TextView alertMessage = ViewBindings.findChildViewById(rootView, id);
      if (alertMessage == null) {
        break missingId;
      }

      id = R.id.tv_update_later;
      TextView updateLater = ViewBindings.findChildViewById(rootView, id);
      if (updateLater == null) {
        break missingId;
      }

      // If only tv_update_now is missing, id holds it at break and the message ends with its
      // resource name.
      id = R.id.tv_update_now;
      TextView updateNow = ViewBindings.findChildViewById(rootView, id);
      if (updateNow == null) {
        break missingId;
      }

      // Both update choices are plain TextViews; the root is cast to RelativeLayout only after all
      // three lookups succeed.
      return new UpdatePopupBinding((RelativeLayout) rootView, alertMessage, updateLater,
          updateNow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
