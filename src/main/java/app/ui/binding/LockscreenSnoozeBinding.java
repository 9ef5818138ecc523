/*
 * Holds a RelativeLayout root with three required children: a RelativeLayout, a Spinner and a
 * TextView. inflate runs either without a parent, or with one and optional attachment. Both paths
 * end in bind, which resolves the three ids in order or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class LockscreenSnoozeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout closeContainer;

  @NonNull
  public final Spinner snoozeSpinner;

  @NonNull
  public final TextView confirmText;

  private LockscreenSnoozeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout closeContainer, @NonNull Spinner snoozeSpinner,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.closeContainer = closeContainer;
    this.snoozeSpinner = snoozeSpinner;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockscreenSnoozeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no parent layout params
    // are generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockscreenSnoozeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens below instead of here, so the returned view is the root bind expects.
    View root = inflater.inflate(R.layout.activity_config_lockscreen_snooze, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockscreenSnoozeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Example: if spinner_snooze_option is absent, id equals R.id.spinner_snooze_option when the
    // block is left. That name is reported even though ly_close_container was found.
    missingId: {
      id = R.id.ly_close_container;
      RelativeLayout closeContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeContainer == null) {
        break missingId;
      }

      id = R.id.spinner_snooze_option;
      // Assigning to Spinner enforces the view's class; another type under this id throws
      // ClassCastException.
      Spinner snoozeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (snoozeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_alert_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new LockscreenSnoozeBinding((RelativeLayout) rootView, closeContainer, snoozeSpinner,
          confirmText);
    }
    // The name is read from rootView's resources, so the id must resolve there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
