/*
 * Binds fragment_zzal_submain_list, a FrameLayout root holding one RecyclerView. inflate builds
 * the tree against the parent, attaches only if asked, and calls bind. bind looks up the single
 * child and throws a NullPointerException naming it when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZzalSubmainListBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RecyclerView rcvZzalMenuList;

  private ZzalSubmainListBinding(FrameLayout rootView, RecyclerView rcvZzalMenuList) {
    this.rootView = rootView;
    this.rcvZzalMenuList = rcvZzalMenuList;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ZzalSubmainListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only shapes the root's layout params; addView attaches it and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_zzal_submain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With a single child there is no chain to break out of, so the check throws directly.
   */
  public static ZzalSubmainListBinding bind(View rootView) {
    int id = R.id.rcv_zzal_menu_list;
    RecyclerView rcvZzalMenuList = ViewBindings.findChildViewById(rootView, id);
    if (rcvZzalMenuList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a FrameLayout; the cast happens only after the RecyclerView is found.
    return new ZzalSubmainListBinding((FrameLayout) rootView, rcvZzalMenuList);
  }
}
