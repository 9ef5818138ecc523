/*
 * Binds a layout with previous and next buttons, two text views named for each gender and a title
 * text view. inflate creates the layout and passes the root to bind, which requires all five ids
 * before building the object. The binding holds only final view references, each set once.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class JoinGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btPrev;

  @NonNull
  public final TextView tvGenderMan;

  @NonNull
  public final TextView tvGenderWoman;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * The two Buttons and three TextViews are passed by position, so swapping btNext with btPrev, or
   * any two TextViews, compiles but binds the wrong views.
   */
  private JoinGenderBinding(@NonNull LinearLayout rootView, @NonNull Button btNext,
      @NonNull Button btPrev, @NonNull TextView tvGenderMan, @NonNull TextView tvGenderWoman,
      @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.tvGenderMan = tvGenderMan;
    this.tvGenderWoman = tvGenderWoman;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JoinGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no single-argument inflate here; a caller who wants no parent passes null and
    // false, since parent is used only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_join_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinGenderBinding bind(@NonNull View rootView) {
    int id;
    // The first missing id in the order bt_next, bt_prev, tv_gender_man, tv_gender_woman,
    // tv_main_title is the one reported.
    missingId: {
      id = R.id.bt_next;
      Button btNext = ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_prev;
      Button btPrev = ViewBindings.findChildViewById(rootView, id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.tv_gender_man;
      TextView tvGenderMan = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderMan == null) {
        break missingId;
      }

      id = R.id.tv_gender_woman;
      TextView tvGenderWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderWoman == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the type of the root itself.
      return new JoinGenderBinding((LinearLayout) rootView, btNext, btPrev, tvGenderMan,
          tvGenderWoman, tvMainTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
