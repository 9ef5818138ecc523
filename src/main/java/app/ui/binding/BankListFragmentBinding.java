/*
 * Wraps the bank list layout. inflate builds the view tree under an optional parent, and bind
 * finds the recycler and the empty-state text beneath the root. The result is a holder whose
 * fields never change. bind checks the two ids in order and stops at the first missing one, so
 * callers get either a complete binding or an exception naming that id.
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

public final class BankListFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final TextView emptyText;

  private BankListFragmentBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView bankList,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.bankList = bankList;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it, and the next step does the
    // attaching. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_bank_list;
      RecyclerView bankList = ViewBindings.findChildViewById(rootView, id);
      if (bankList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new BankListFragmentBinding((RelativeLayout) rootView, bankList, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
