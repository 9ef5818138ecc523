/*
 * Collects a bank, an account number and an amount, validates them, and asks BankingApi to look up
 * the account owner before anything is sent. The transfer goes out only after the user confirms
 * that owner. The keypad writes digits into one of two StringBuilders chosen by keypadTarget, and
 * showInput copies both into their text fields after each change. requestTransfer fills the hidden
 * detail panel, whose confirm button calls transfer. transfer reads the owner back from that
 * panel, stores the account locally on success and closes the screen.
 */
package com.zalsatix.aos.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.BankingApi;
import app.database.BankAccountStore;
import app.error.ErrorHelper;
import app.ui.binding.BankTransferBinding;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.NumberKeyPadView;
import com.zalsatix.aos.biz.data.database.model.BankItemModel;
import com.zalsatix.aos.biz.entity.network.response.banking.BankListResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

/**
 * Bank transfer: the bank comes from BankListActivity (request 4001), the account number and the
 * amount from the number keypad; the detail panel confirms and BankingApi.transfer sends it.
 */
public class BankTransferActivity extends AppBaseActivity implements View.OnClickListener {
    private BankTransferBinding binding;

    private String bankName = "";
    private String bankCode = "";
    /**
     * Digits typed for the account number; replaced by the account picked in BankListActivity when
     * that one is non-empty.
     */
    private final StringBuilder account = new StringBuilder();
    /**
     * Digits typed for the amount; requestTransfer accepts it only between 1 and
     * Integer.MAX_VALUE.
     */
    private final StringBuilder price = new StringBuilder();
    // The keypad types into the account field or the price field.
    private TextView keypadTarget;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BankTransferBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.lyInputBank.setOnClickListener(this);
        binding.lyInputBankAccount.setOnClickListener(this);
        binding.lyInputPrice.setOnClickListener(this);
        binding.tvRequestBankTransferBtn.setOnClickListener(this);
        binding.lyTransferDetail.cancelButton.setOnClickListener(this);
        binding.lyTransferDetail.confirmButton.setOnClickListener(this);
        binding.lyTransferDetail.getRoot().setVisibility(View.GONE);
        binding.tvInputAccountAlert.setText(R.string.alert_bank_transfer_input_account);
        binding.tvInputPriceAlert.setText(R.string.alert_bank_transfer_input_price);
        binding.tvInputAccountAlert.setVisibility(View.GONE);
        binding.tvInputPriceAlert.setVisibility(View.GONE);

        // The account field is the keypad's target until the user taps the amount row.
        keypadTarget = binding.tvInputBankAccount;
        binding.lyNumberKeypad.setOnKeypadListener(new NumberKeyPadView.KeypadListener() {
            @Override
            public void onDigit(int input) {
                edit().append(input);
                showInput();
            }

            @Override
            public void onSpecialKey(int command) {
                StringBuilder text = edit();
                // Delete removes the last digit and is ignored on an empty field; the clear
                // command empties the field; any other command only re-renders.
                if (command == ASCII_TO_DEL && text.length() > 0) {
                    text.deleteCharAt(text.length() - 1);
                } else if (command == ASCII_TO_ALL) {
                    text.setLength(0);
                }
                showInput();
            }

            @Override
            public void onConfirm() {
                // The keypad's confirm key does the same as the request button.
                requestTransfer();
            }
        });
    }

    public static void start(final Activity activity) {
        final Intent intent = new Intent(activity, BankTransferActivity.class);
        // The pair from noTransition replaces the activity transition; overridePendingTransition
        // has to follow startActivity to apply to it.
        final Pair<Integer, Integer> anims = AppConfig.TransitionAnimations.noTransition;
        activity.startActivity(intent);
        activity.overridePendingTransition(anims.first, anims.second);
    }

    private StringBuilder edit() {
        // Compares view identity: the amount builder only when the amount field is the target,
        // otherwise the account builder.
        return keypadTarget == binding.tvInputPrice ? price : account;
    }

    private void showInput() {
        binding.tvInputBankAccount.setText(account.toString());
        binding.tvInputPrice.setText(price.toString());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank list's OK result with data is used; a cancel leaves the bank and account
        // as they were.
        if (requestCode == 4001 && resultCode == RESULT_OK && data != null) {
            bankName = data.getStringExtra("BankListActivity:bankName");
            bankCode = data.getStringExtra("BankListActivity:bankCode");
            String bankAccount = data.getStringExtra("BankListActivity:bankAccount");
            binding.tvInputBank.setText(bankName);
            // A picked account replaces the typed one only when it is non-empty; otherwise the
            // typed digits stay.
            if (bankAccount != null && !bankAccount.isEmpty()) {
                account.setLength(0);
                account.append(bankAccount);
                showInput();
            }
        }
    }

    /** Checks the inputs, then shows the detail panel with the amount. */
    private void requestTransfer() {
        // A bank code missing from the picker's result is null from getStringExtra and also counts
        // as no account.
        boolean noAccount = bankCode == null || bankCode.isEmpty() || account.length() == 0;
        // The amount must parse to 1..Integer.MAX_VALUE so transfer's Integer.parseInt fits: "0"
        // and "3000000000" both raise the price alert.
        boolean noPrice = price.length() == 0 || Long.parseLong(price.toString()) <= 0
                || Long.parseLong(price.toString()) > Integer.MAX_VALUE;
        // Both alerts are set on every attempt, so a corrected field hides its old alert.
        binding.tvInputAccountAlert.setVisibility(noAccount ? View.VISIBLE : View.GONE);
        binding.tvInputPriceAlert.setVisibility(noPrice ? View.VISIBLE : View.GONE);
        if (noAccount || noPrice) {
            return;
        }
        dialogHelper.show();
        // The account lookup answers with the owner's name, shown in the detail panel.
        BankingApi.fetchBankAccount(bankCode, account.toString(), new ConveyResponse() {
            @Override
            public void onSuccess(@NonNull ConveyResponseEntity entity) {
                dialogHelper.dismiss();
                BankListResponse response = (BankListResponse) entity;
                binding.lyTransferDetail.userNameText.setText(response.owner);
                // The panel shows the amount as typed; transfer later reads only the owner name
                // back from it.
                binding.lyTransferDetail.priceText.setText(price.toString());
                binding.lyTransferDetail.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(@NonNull ConveyFailureEntity entity) {
                dialogHelper.dismiss();
                ErrorHelper.handleFailure(activity, entity);
            }
        });
    }

    private void transfer() {
        // The owner is taken from the panel text set by the lookup, not fetched again.
        final String owner = binding.lyTransferDetail.userNameText.getText().toString();
        dialogHelper.show();
        // Account and amount are read at send time, from the builders as they are now.
        BankingApi.transfer(settings.getUserId(), bankCode, account.toString(), owner,
                Integer.parseInt(price.toString()), 0, new ConveyResponse() {
            @Override
            public void onSuccess(@NonNull ConveyResponseEntity entity) {
                dialogHelper.dismiss();
                BankListResponse response = (BankListResponse) entity;
                // A refusal inside a successful response is shown as a toast, and the screen stays
                // open for another try.
                if (!response.success) {
                    Toast.makeText(activity, response.message, Toast.LENGTH_SHORT).show();
                    return;
                }
                // A sent account goes to the history tab of BankListActivity.
                BankAccountStore.saveAccount(new BankItemModel(bankName, bankCode, account.toString(), owner, settings.getUserId()), null);
                // The screen closes only after an accepted transfer; failures leave the inputs in
                // place.
                finish();
            }

            @Override
            public void onFailure(@NonNull ConveyFailureEntity entity) {
                dialogHelper.dismiss();
                ErrorHelper.handleFailure(activity, entity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == binding.lyInputBank) {
            // The chosen bank comes back through onActivityResult.
            BankListActivity.startForResult(this);
        } else if (v == binding.lyInputBankAccount) {
            keypadTarget = binding.tvInputBankAccount;
        } else if (v == binding.lyInputPrice) {
            keypadTarget = binding.tvInputPrice;
        } else if (v == binding.tvRequestBankTransferBtn) {
            requestTransfer();
        } else if (v == binding.lyTransferDetail.cancelButton) {
            // Cancel only hides the panel; the inputs stay for editing.
            binding.lyTransferDetail.getRoot().setVisibility(View.GONE);
        } else if (v == binding.lyTransferDetail.confirmButton) {
            // Hiding the panel first takes its confirm button off screen while the transfer runs.
            binding.lyTransferDetail.getRoot().setVisibility(View.GONE);
            transfer();
        }
    }
}
