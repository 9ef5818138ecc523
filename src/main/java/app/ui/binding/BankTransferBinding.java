/*
 * Wraps the activity_bank_transfer layout in a ViewBinding whose fields point straight at its
 * views, so callers skip repeated findViewById calls. Control runs inflate, then bind, then the
 * private constructor. bind looks up every required id beneath the root and stops at the first one
 * that is missing, throwing an exception that names it. Only the ly_transfer_detail view is handed
 * on to BankTransferDetailBinding.bind and kept as a nested binding rather than a plain view.
 * Callers read the public final fields and use getRoot as the view to display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.HeaderView;
import com.zalsatix.aos.biz.component.NumberKeyPadView;

public final class BankTransferBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root it was given to that class; getRoot
   * hands back this same object.
   */
  private final CoordinatorLayout rootView;

  public final TextView alertTitle;

  public final TextView headerTitle;

  public final ImageView infoPopup;

  @NonNull
  public final HeaderView componentHeaderView;

  @NonNull
  public final View lyDummy;

  @NonNull
  public final LinearLayout lyInputBank;

  @NonNull
  public final LinearLayout lyInputBankAccount;

  @NonNull
  public final LinearLayout lyInputPrice;

  @NonNull
  public final LinearLayout lyMainContent;

  @NonNull
  public final NumberKeyPadView lyNumberKeypad;

  /**
   * Holds a nested binding for the ly_transfer_detail view instead of the view itself, so that
   * view's children are reached through this object's own fields.
   */
  @NonNull
  public final BankTransferDetailBinding lyTransferDetail;

  @NonNull
  public final RelativeLayout lyZzalBalance;

  @NonNull
  public final LinearLayout ryContent;

  @NonNull
  public final ScrollView scrContets;

  @NonNull
  public final TextView tvInputAccountAlert;

  @NonNull
  public final TextView tvInputBank;

  @NonNull
  public final TextView tvInputBankAccount;

  @NonNull
  public final TextView tvInputBankAccountTitle;

  @NonNull
  public final TextView tvInputPrice;

  @NonNull
  public final TextView tvInputPriceAlert;

  @NonNull
  public final TextView tvInputPriceTitle;

  @NonNull
  public final TextView tvRequestBankTransferBtn;

  @NonNull
  public final TextView tvRequestBankTransferInfo;

  @NonNull
  public final TextView tvRequestBankTransferWarning;

  @NonNull
  public final TextView tvUsedPrice;

  @NonNull
  public final TextView tvZzalBalance;

  @NonNull
  public final View vBankLine;

  @NonNull
  public final View vPriceLine;

  /**
   * Private, so bind is the only way to build an instance and every argument has already passed
   * bind's null checks.
   */
  private BankTransferBinding(CoordinatorLayout rootView, TextView alertTitle,
      TextView headerTitle, ImageView infoPopup, HeaderView componentHeaderView, View lyDummy,
      LinearLayout lyInputBank, LinearLayout lyInputBankAccount, LinearLayout lyInputPrice,
      LinearLayout lyMainContent, NumberKeyPadView lyNumberKeypad,
      BankTransferDetailBinding lyTransferDetail, RelativeLayout lyZzalBalance,
      LinearLayout ryContent, ScrollView scrContets, TextView tvInputAccountAlert,
      TextView tvInputBank, TextView tvInputBankAccount, TextView tvInputBankAccountTitle,
      TextView tvInputPrice, TextView tvInputPriceAlert, TextView tvInputPriceTitle,
      TextView tvRequestBankTransferBtn, TextView tvRequestBankTransferInfo,
      TextView tvRequestBankTransferWarning, TextView tvUsedPrice, TextView tvZzalBalance,
      View vBankLine, View vPriceLine) {
    this.rootView = rootView;
    this.alertTitle = alertTitle;
    this.headerTitle = headerTitle;
    this.infoPopup = infoPopup;
    this.componentHeaderView = componentHeaderView;
    this.lyDummy = lyDummy;
    this.lyInputBank = lyInputBank;
    this.lyInputBankAccount = lyInputBankAccount;
    this.lyInputPrice = lyInputPrice;
    this.lyMainContent = lyMainContent;
    this.lyNumberKeypad = lyNumberKeypad;
    this.lyTransferDetail = lyTransferDetail;
    this.lyZzalBalance = lyZzalBalance;
    this.ryContent = ryContent;
    this.scrContets = scrContets;
    this.tvInputAccountAlert = tvInputAccountAlert;
    this.tvInputBank = tvInputBank;
    this.tvInputBankAccount = tvInputBankAccount;
    this.tvInputBankAccountTitle = tvInputBankAccountTitle;
    this.tvInputPrice = tvInputPrice;
    this.tvInputPriceAlert = tvInputPriceAlert;
    this.tvInputPriceTitle = tvInputPriceTitle;
    this.tvRequestBankTransferBtn = tvRequestBankTransferBtn;
    this.tvRequestBankTransferInfo = tvRequestBankTransferInfo;
    this.tvRequestBankTransferWarning = tvRequestBankTransferWarning;
    this.tvUsedPrice = tvUsedPrice;
    this.tvZzalBalance = tvZzalBalance;
    this.vBankLine = vBankLine;
    this.vPriceLine = vPriceLine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the object passed to the constructor, with no lookup and no copy, so repeated calls
    // give the same view.
    return rootView;
  }

  @NonNull
  public static BankTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached anywhere;
    // the caller must add it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but false for attaching, so the parent is used only to build the root's
    // layout params and the attach step stays under this method's control.
    View root = inflater.inflate(R.layout.activity_bank_transfer, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true and a null parent, the
    // addView call fails with a NullPointerException before bind ever runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root in both cases, so a layout with a missing id fails here
    // instead of later when a field is used.
    return bind(root);
  }

  @NonNull
  public static BankTransferBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that was just
    // looked up. If ly_input_bank is absent, id equals R.id.ly_input_bank when control reaches the
    // throw.
    int id;
    // Every break in this block jumps past the return straight to the code that builds the error,
    // so reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.bank_transfer_alert_title;
      // findChildViewById searches beneath rootView, and a null result for any required id ends
      // the whole bind.
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      id = R.id.bank_transfer_header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.bt_info_popup;
      ImageView infoPopup = ViewBindings.findChildViewById(rootView, id);
      if (infoPopup == null) {
        break missingId;
      }

      id = R.id.component_header_view;
      HeaderView componentHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (componentHeaderView == null) {
        break missingId;
      }

      id = R.id.ly_dummy;
      View lyDummy = ViewBindings.findChildViewById(rootView, id);
      if (lyDummy == null) {
        break missingId;
      }

      id = R.id.ly_input_bank;
      LinearLayout lyInputBank = ViewBindings.findChildViewById(rootView, id);
      if (lyInputBank == null) {
        break missingId;
      }

      id = R.id.ly_input_bank_account;
      LinearLayout lyInputBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (lyInputBankAccount == null) {
        break missingId;
      }

      id = R.id.ly_input_price;
      LinearLayout lyInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (lyInputPrice == null) {
        break missingId;
      }

      id = R.id.ly_main_content;
      LinearLayout lyMainContent = ViewBindings.findChildViewById(rootView, id);
      if (lyMainContent == null) {
        break missingId;
      }

      id = R.id.ly_number_keypad;
      NumberKeyPadView lyNumberKeypad = ViewBindings.findChildViewById(rootView, id);
      if (lyNumberKeypad == null) {
        break missingId;
      }

      id = R.id.ly_transfer_detail;
      // Fetched as a plain View because only its id is needed here; the typed access comes from
      // the nested binding built next.
      View lyTransferDetail = ViewBindings.findChildViewById(rootView, id);
      if (lyTransferDetail == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always gets a real view. Its
      // children are resolved at this point, before the remaining ids of this layout are checked.
      BankTransferDetailBinding binding_lyTransferDetail = BankTransferDetailBinding.bind(lyTransferDetail);

      id = R.id.ly_zzal_balance;
      RelativeLayout lyZzalBalance = ViewBindings.findChildViewById(rootView, id);
      if (lyZzalBalance == null) {
        break missingId;
      }

      id = R.id.ry_content;
      LinearLayout ryContent = ViewBindings.findChildViewById(rootView, id);
      if (ryContent == null) {
        break missingId;
      }

      id = R.id.scr_contets;
      ScrollView scrContets = ViewBindings.findChildViewById(rootView, id);
      if (scrContets == null) {
        break missingId;
      }

      id = R.id.tv_input_account_alert;
      TextView tvInputAccountAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvInputAccountAlert == null) {
        break missingId;
      }

      id = R.id.tv_input_bank;
      TextView tvInputBank = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBank == null) {
        break missingId;
      }

      id = R.id.tv_input_bank_account;
      TextView tvInputBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBankAccount == null) {
        break missingId;
      }

      id = R.id.tv_input_bank_account_title;
      TextView tvInputBankAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputBankAccountTitle == null) {
        break missingId;
      }

      id = R.id.tv_input_price;
      TextView tvInputPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPrice == null) {
        break missingId;
      }

      id = R.id.tv_input_price_alert;
      TextView tvInputPriceAlert = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPriceAlert == null) {
        break missingId;
      }

      id = R.id.tv_input_price_title;
      TextView tvInputPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInputPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_request_bank_transfer_btn;
      TextView tvRequestBankTransferBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestBankTransferBtn == null) {
        break missingId;
      }

      id = R.id.tv_request_bank_transfer_info;
      TextView tvRequestBankTransferInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestBankTransferInfo == null) {
        break missingId;
      }

      id = R.id.tv_request_bank_transfer_warning;
      TextView tvRequestBankTransferWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestBankTransferWarning == null) {
        break missingId;
      }

      id = R.id.tv_used_price;
      TextView tvUsedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUsedPrice == null) {
        break missingId;
      }

      id = R.id.tv_zzal_balance;
      TextView tvZzalBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvZzalBalance == null) {
        break missingId;
      }

      id = R.id.v_bank_line;
      View vBankLine = ViewBindings.findChildViewById(rootView, id);
      if (vBankLine == null) {
        break missingId;
      }

      id = R.id.v_price_line;
      View vPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (vPriceLine == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the view passed to bind is not a
      // CoordinatorLayout, so the layout's root must stay one.
      return new BankTransferBinding((CoordinatorLayout) rootView, alertTitle, headerTitle,
          infoPopup, componentHeaderView, lyDummy, lyInputBank, lyInputBankAccount, lyInputPrice,
          lyMainContent, lyNumberKeypad, binding_lyTransferDetail, lyZzalBalance, ryContent,
          scrContets, tvInputAccountAlert, tvInputBank, tvInputBankAccount, tvInputBankAccountTitle,
          tvInputPrice, tvInputPriceAlert, tvInputPriceTitle, tvRequestBankTransferBtn,
          tvRequestBankTransferInfo, tvRequestBankTransferWarning, tvUsedPrice, tvZzalBalance,
          vBankLine, vPriceLine);
    }
    // Turns the failing id into its full resource name in package:type/entry form, so the message
    // says which view is absent instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
