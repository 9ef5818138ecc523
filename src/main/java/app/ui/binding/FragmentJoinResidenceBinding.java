/*
 * Binds the fragment_join_residence layout, rooted in a RelativeLayout, to next and previous
 * buttons, their LinearLayout container, a RecyclerView and a title TextView. The three-argument
 * inflate builds the tree and passes its root to bind. bind resolves the five children in a fixed
 * order, and only a complete set reaches the private constructor. A missing child ends bind with a
 * NullPointerException that names the first ID not found.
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

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentJoinResidenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btNext;

  @NonNull
  public final Button btPrev;

  @NonNull
  public final LinearLayout lyButtonContainer;

  @NonNull
  public final RecyclerView rcvResidenceList;

  @NonNull
  public final TextView tvMainTitle;

  /**
   * Private and called only from bind, so every field is set from a lookup that returned a
   * non-null view.
   */
  private FragmentJoinResidenceBinding(@NonNull RelativeLayout rootView, @NonNull Button btNext,
      @NonNull Button btPrev, @NonNull LinearLayout lyButtonContainer,
      @NonNull RecyclerView rcvResidenceList, @NonNull TextView tvMainTitle) {
    this.rootView = rootView;
    this.btNext = btNext;
    this.btPrev = btPrev;
    this.lyButtonContainer = lyButtonContainer;
    this.rcvResidenceList = rcvResidenceList;
    this.tvMainTitle = tvMainTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinResidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the call returns the inflated root, not the parent. For fragment use, a
    // parent with false attaches nothing while still giving the root LayoutParams.
    View root = inflater.inflate(R.layout.fragment_join_residence, parent, false);
    // Attaching by hand requires parent to be non-null whenever the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinResidenceBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Each lookup sets id first, so the break leaves behind the ID that failed. For example, with
    // bt_prev absent, bt_next succeeds, id becomes R.id.bt_prev, and the container, list and title
    // are never searched.
    missingId: {
      id = R.id.bt_next;
      Button btNext = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btNext == null) {
        break missingId;
      }

      id = R.id.bt_prev;
      Button btPrev = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btPrev == null) {
        break missingId;
      }

      id = R.id.ly_button_container;
      LinearLayout lyButtonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lyButtonContainer == null) {
        break missingId;
      }

      id = R.id.rcv_residence_list;
      RecyclerView rcvResidenceList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rcvResidenceList == null) {
        break missingId;
      }

      id = R.id.tv_main_title;
      TextView tvMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMainTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast must match the layout's root element, or it throws
      // ClassCastException.
      return new FragmentJoinResidenceBinding((RelativeLayout) rootView, btNext, btPrev,
          lyButtonContainer, rcvResidenceList, tvMainTitle);
    }
    // Runs only after a break, since a complete pass has already returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
