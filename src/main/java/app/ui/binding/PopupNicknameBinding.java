/*
 * Binds activity_popup_nickname, a RelativeLayout root holding a Button, an EditText, a
 * RelativeLayout and a TextView, to typed final fields. Either inflate overload builds the tree
 * and calls bind. bind finds each child by id in order and builds the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupNicknameBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final Button btNickname;

  public final EditText etNickname;

  /**
   * Holds the same object as rootView, obtained by casting the root.
   */
  public final RelativeLayout rootLayout;

  public final RelativeLayout lyContainerClose;

  public final TextView tvPopupTitle;

  private PopupNicknameBinding(RelativeLayout rootView, Button btNickname, EditText etNickname,
      RelativeLayout rootLayout, RelativeLayout lyContainerClose, TextView tvPopupTitle) {
    this.rootView = rootView;
    this.btNickname = btNickname;
    this.etNickname = etNickname;
    this.rootLayout = rootLayout;
    this.lyContainerClose = lyContainerClose;
    this.tvPopupTitle = tvPopupTitle;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attaching, so the root gets no layout params from a container.
   */
  public static PopupNicknameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PopupNicknameBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching through addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_popup_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupNicknameBinding bind(View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.bt_nickname;
      Button btNickname = ViewBindings.findChildViewById(rootView, id);
      if (btNickname == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      // The cast comes after the bt_nickname and et_nickname lookups, so a missing one of those is
      // reported before a wrong root type.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.ly_container_close;
      RelativeLayout lyContainerClose = ViewBindings.findChildViewById(rootView, id);
      if (lyContainerClose == null) {
        break missingId;
      }

      id = R.id.tv_popup_title;
      TextView tvPopupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPopupTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed, so no field is null.
      return new PopupNicknameBinding((RelativeLayout) rootView, btNickname, etNickname, rootLayout,
          lyContainerClose, tvPopupTitle);
    }
    // id is assigned before each lookup, so it names the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
