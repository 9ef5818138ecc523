/*
 * Wraps the item_row_bank_list layout, whose root is a RelativeLayout, and exposes its seven
 * required child views as final fields. inflate builds the view tree and hands the root to bind.
 * bind looks up each child by id in a fixed order and either returns a binding holding all of them
 * or throws naming the first absent id. The fields are final and set once in the private
 * constructor, so a binding never changes after bind returns it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;

public final class BankItemBinding implements ViewBinding {
  /**
   * The exact view that bind received, cast to RelativeLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnHistoryRemove;

  @NonNull
  public final FrameLayout lyBank;

  @NonNull
  public final LinearLayout lyHistoryBank;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvHistoryBank;

  @NonNull
  public final TextView tvHistoryBankAccount;

  @NonNull
  public final TextView tvHistoryName;

  private BankItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnHistoryRemove, @NonNull FrameLayout lyBank,
      @NonNull LinearLayout lyHistoryBank, @NonNull TextView tvBank,
      @NonNull TextView tvHistoryBank, @NonNull TextView tvHistoryBankAccount,
      @NonNull TextView tvHistoryName) {
    this.rootView = rootView;
    this.btnHistoryRemove = btnHistoryRemove;
    this.lyBank = lyBank;
    this.lyHistoryBank = lyHistoryBank;
    this.tvBank = tvBank;
    this.tvHistoryBank = tvHistoryBank;
    this.tvHistoryBankAccount = tvHistoryBankAccount;
    this.tvHistoryName = tvHistoryName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the new root's layout params
    // for that parent without adding it; the add is done on the next lines instead. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_row_bank_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tv_bank is absent, the first three lookups succeed, id is set to the tv_bank id,
    // the break skips the constructor, and the code after this block throws with that id's
    // resource name.
    missingId: {
      id = R.id.btn_history_remove;
      RelativeLayout btnHistoryRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnHistoryRemove == null) {
        break missingId;
      }

      id = R.id.ly_bank;
      FrameLayout lyBank = ViewBindings.findChildViewById(rootView, id);
      if (lyBank == null) {
        break missingId;
      }

      id = R.id.ly_history_bank;
      LinearLayout lyHistoryBank = ViewBindings.findChildViewById(rootView, id);
      if (lyHistoryBank == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_history_bank;
      TextView tvHistoryBank = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryBank == null) {
        break missingId;
      }

      id = R.id.tv_history_bank_account;
      TextView tvHistoryBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_history_name;
      TextView tvHistoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new BankItemBinding((RelativeLayout) rootView, btnHistoryRemove, lyBank, lyHistoryBank,
          tvBank, tvHistoryBank, tvHistoryBankAccount, tvHistoryName);
    }
    // getResourceName turns the int id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
