/*
 * Wraps the birth-year popup's view tree in one object whose fields point at its close control,
 * selection text, change button and list. Both inflate overloads end in bind. bind resolves the
 * four children by id and is the only place an instance is built, so every field is set once and
 * is non-null after construction.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.zalsatix.aos.R;

/**
 * Holds the views of activity_popup_birthdate.
 */
public final class BirthDatePopupBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RelativeLayout closeButton;
  public final TextView selectedText;
  public final TextView changeButton;
  public final RecyclerView recyclerView;

  private BirthDatePopupBinding(LinearLayout rootView, RelativeLayout closeButton, TextView selectedText, TextView changeButton, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.selectedText = selectedText;
    this.changeButton = changeButton;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater has no container to take layout params from, and the root
   * stays detached.
   */
  public static BirthDatePopupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BirthDatePopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so attaching goes through addView below. A true attachToParent
    // with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.activity_popup_birthdate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BirthDatePopupBinding bind(View rootView) {
    // Carries the id of the current lookup out of the labeled block, so the throw after it names
    // the first absent child.
    int id;
    missingId: {
      id = R.id.ly_container_close;
      RelativeLayout closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }
      id = R.id.tv_birth_year_select;
      TextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }
      id = R.id.tv_birth_year_change;
      TextView changeButton = ViewBindings.findChildViewById(rootView, id);
      if (changeButton == null) {
        break missingId;
      }
      id = R.id.rcv_birth_year_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all four lookups pass. A root of another class
      // throws ClassCastException here.
      return new BirthDatePopupBinding((LinearLayout) rootView, closeButton, selectedText, changeButton, recyclerView);
    }
    throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
  }
}
