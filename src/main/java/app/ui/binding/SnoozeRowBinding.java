/*
 * Binds a row layout whose only tracked child is a title text: inflate builds the row and passes
 * it to bind, which finds the title by id and throws a NullPointerException naming that id if it
 * is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class SnoozeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  private SnoozeRowBinding(@NonNull LinearLayout rootView, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SnoozeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the row as the returned view; with attachToParent true the row is
    // added to the parent by hand, which must then be non-null.
    View root = inflater.inflate(R.layout.item_row_lock_screen_snooze_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SnoozeRowBinding bind(@NonNull View rootView) {
    TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_item_title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.tv_item_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reached only when the title exists; the cast throws ClassCastException if the row root is
    // not a LinearLayout.
    return new SnoozeRowBinding((LinearLayout) rootView, title);
  }
}
