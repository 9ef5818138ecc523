/*
 * Binds a layout holding next and previous buttons, their container, a RecyclerView for birth
 * years and a main title, with a RelativeLayout root. inflate creates the tree, optionally adds it
 * to the parent and passes the root to bind. bind finds each child by id and builds the binding,
 * or throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class JoinBirthBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button prevButton;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final RecyclerView birthYearList;

  @NonNull
  public final TextView mainTitle;

  private JoinBirthBinding(@NonNull RelativeLayout rootView, @NonNull Button nextButton,
      @NonNull Button prevButton, @NonNull LinearLayout buttonContainer,
      @NonNull RecyclerView birthYearList, @NonNull TextView mainTitle) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.prevButton = prevButton;
    this.buttonContainer = buttonContainer;
    this.birthYearList = birthYearList;
    this.mainTitle = mainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here, so callers must supply the parent, possibly null,
   * and the attach flag.
   */
  @NonNull
  public static JoinBirthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the layout's root. parent, when given, only lends
    // layout params until addView attaches the root, and that step needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_join_birth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinBirthBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run from bt_next to tv_main_title. If bt_prev is absent, id holds bt_prev at the
      // break and the later ids are not checked.
      id = R.id.bt_next;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.bt_prev;
      Button prevButton = ViewBindings.findChildViewById(rootView, id);
      if (prevButton == null) {
        break missingId;
      }

      id = R.id.ly_button_container;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.rcv_birth_year_list;
      RecyclerView birthYearList = ViewBindings.findChildViewById(rootView, id);
      if (birthYearList == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }

      // Both buttons are of type Button, so swapping nextButton and prevButton here would compile
      // yet reverse them.
      return new JoinBirthBinding((RelativeLayout) rootView, nextButton, prevButton,
          buttonContainer, birthYearList, mainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
