/*
 * Binds the activity_popup_residence layout, a RelativeLayout root holding a close container, a
 * RecyclerView and two text views. The two inflate overloads build the tree and call bind. bind
 * casts the root, finds the four children by id in a fixed order, and throws naming the first id
 * it cannot find. The root is exposed twice, through getRoot and through the rootLayout field, as
 * the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class PopupResidenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout lyContainerClose;

  @NonNull
  public final RecyclerView rcvResidenceList;

  @NonNull
  public final TextView tvPopupSelected;

  @NonNull
  public final TextView tvPopupTitle;

  private PopupResidenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout lyContainerClose,
      @NonNull RecyclerView rcvResidenceList, @NonNull TextView tvPopupSelected,
      @NonNull TextView tvPopupTitle) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.lyContainerClose = lyContainerClose;
    this.rcvResidenceList = rcvResidenceList;
    this.tvPopupSelected = tvPopupSelected;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupResidenceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupResidenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets matching layout params; adding happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_popup_residence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupResidenceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException before any missing-child check can run.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ly_container_close;
      RelativeLayout lyContainerClose = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerClose == null) {
        break missingId;
      }

      id = R.id.rcv_residence_list;
      RecyclerView rcvResidenceList = ViewBindings.findChildViewById(rootView, id);
      if (rcvResidenceList == null) {
        break missingId;
      }

      id = R.id.tv_popup_selected;
      TextView tvPopupSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupSelected == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as rootLayout; both casts are of the same
      // view.
      return new PopupResidenceBinding((RelativeLayout) rootView, rootLayout, lyContainerClose,
          rcvResidenceList, tvPopupSelected, tvPopupTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
