/*
 * Binds the views of the locker's fingerprint layout. The inflate methods build the layout and
 * pass its root to bind. bind looks up the fingerprint image by id and wraps it with the root, or
 * throws when the image is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/**
 * Holds the views of activity_locker_finger_print.
 */
public final class LockerFingerPrintBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView fingerPrintButton;

  private LockerFingerPrintBinding(LinearLayout rootView, ImageView fingerPrintButton) {
    this.rootView = rootView;
    this.fingerPrintButton = fingerPrintButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LockerFingerPrintBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  public static LockerFingerPrintBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and added below, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_locker_finger_print, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LockerFingerPrintBinding bind(View rootView) {
    int id;
    // Breaking out of this block leaves id on the view that was not found, and the exception then
    // names it.
    missingId: {
      id = R.id.iv_finger_print;
      ImageView fingerPrintButton = ViewBindings.findChildViewById(rootView, id);
      if (fingerPrintButton == null) {
        break missingId;
      }
      return new LockerFingerPrintBinding((LinearLayout) rootView, fingerPrintButton);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
