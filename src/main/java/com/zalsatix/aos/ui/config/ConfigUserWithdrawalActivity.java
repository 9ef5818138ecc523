/*
 * Runs the account withdrawal flow. It loads a list of reasons from the server, lets the user pick
 * one, asks for confirmation through two dialogs, then asks the account API to withdraw the
 * member. On success it also calls PointHomeUtil.requestWithdraw. Only when that completes does it
 * wipe local data (lock screen session, settings and the whole Realm database) and fade in a
 * completion layout, from which finishAffinity closes the task's related activities. Failed
 * requests share retryCount, which caps how many times the retry dialog reloads the reasons before
 * the screen finishes.
 */
package com.zalsatix.aos.ui.config;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.account.WithdrawReasonListResponse;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.ui.common.PopupPageActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import app.api.AccountApi;
import app.core.AnimationHelper;
import app.core.DialogHelper;
import app.core.LockScreenManager;
import app.core.PointHomeUtil;
import app.error.ErrorHelper;

import app.ui.binding.ReasonItemBinding;
import app.ui.binding.UserWithdrawalBinding;

import model.WithdrawalReason;

import io.realm.Realm;

import java.util.List;

import paging.MessageDialog;

public class ConfigUserWithdrawalActivity extends AppBaseActivity implements View.OnClickListener {

	public static final String TAG = ConfigUserWithdrawalActivity.class.getSimpleName();

    private UserWithdrawalBinding binding;

    /**
     * Incremented by each failed reason load or withdrawal that ErrorHelper does not handle, and
     * never reset, so both requests draw on one budget.
     */
    private int retryCount;
    /**
     * Set from the server response and null until the first successful load; the adapter counts
     * null as zero items.
     */
    private List<WithdrawalReason> reasons;
    private WithdrawReasonAdapter reasonAdapter;

    /**
     * Clears local state in three steps, and closes the Realm instance after the delete
     * transaction so it is not held open.
     */
    private void clearLocalData() {

        LockScreenManager.logoutLockScreen();

        settings.clearUserData();

        // delete db data
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(ConfigUserWithdrawalActivity::clearRealm);
        realm.close();
    }

    private void closeWithdrawalPage() {
    	// finishAffinity closes this activity and those below it in the current task that share
    	// its affinity.
    	androidx.core.app.ActivityCompat.finishAffinity(this);
    }

    private static void clearRealm(Realm realm) {
        realm.deleteAll();
    }

    private void openWithdrawalPopup() {
        startClassWithTransition(PopupPageActivity.class, AppConfig.TransitionAnimations.noTransition);
    }

    private void requestWithdrawal() {

        dialogHelper.show();

        // The selected reason supplies both the text and the key sent to the server, so this must
        // run only after a selection exists. onWithdrawClick checks hasSelection before any dialog
        // leads here.
        AccountApi.withdrawMember(settings.getUserId(),
                reasonAdapter.getSelectedReason().reason,
                reasonAdapter.getSelectedReason().reasonKey, new ConveyResponse<EmptyResponse>() {

                    // With retryCount at 1, 2 or 3 this reloads the reason list; from the fourth
                    // failure on it finishes the screen. For example, three failed calls leave
                    // retryCount at 3, so the next retry still reloads.
                    private void retryWithdraw(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        if (retryCount <= 3)
                            loadWithdrawReasons();
                        else
                            finish();
                    }

                    @Override
                    public void onSuccess(EmptyResponse response) {
                        if (!isFinishing()) {

                            dialogHelper.dismiss();

                            if (AppConfig.loggable) Log.e(TAG, TAG + "requestWithDraw -> postUserWithdrawMember<ZZAL>::onSuccess " );

                            // Local data is cleared only from this callback, so onWithdrawSuccess
                            // waits for both requests. resultCode is logged but not checked.
                            PointHomeUtil.requestWithdraw(settings.getUserId(), reasonAdapter.getSelectedReason().reason != null ? reasonAdapter.getSelectedReason().reason : null, new PointHomeUtil.WithdrawCallback() {
                                @Override
                                public void onCompleted(int resultCode) {
                                    if (AppConfig.loggable) Log.e(TAG, TAG + "requestWithDraw -> postUserWithdrawMember<Pointhome> -> requestWithdraw<Pointhoem>::onSuccess { resultCode: " + resultCode + " } ");
                                    onWithdrawSuccess();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failureEntity) {

                        if (isFinishing()) {
                            return;
                        }

                        // The retry dialog below cannot be cancelled, so the user must press retry
                        // to leave it.
                        if (dialogHelper != null) dialogHelper.dismiss();

                        if (failureEntity.responseInspect) {
                            ErrorHelper.handleFailure(activity, failureEntity);
                        } else {
                            retryCount++;
                            MessageDialog messageDialog = new MessageDialog(activity);
                            messageDialog.setCancelable(false);
                            messageDialog.setMessageRes(R.string.error_api_message_common);
                            messageDialog.setPositiveButton(R.string.alert_button_retry, this::retryWithdraw);
                            messageDialog.show();
                        }
                    }
                }
        );
    }

    private void loadWithdrawReasons() {

        dialogHelper.show();
        AccountApi.fetchWithdrawReasons(new ConveyResponse<WithdrawReasonListResponse>() {

            private void retryLoad(DialogInterface dialog, int which) {

                dialog.dismiss();

                // Same limit as retryWithdraw: the list reloads until the fourth unhandled
                // failure, after which the screen finishes.
                if (retryCount <= 3)
                    loadWithdrawReasons();
                else
                    finish();
            }

            @Override
            public void onSuccess(WithdrawReasonListResponse response) {

                if (!isFinishing()) {

                    dialogHelper.dismiss();

                    reasons = response.reasonList;
                    showWithdrawReasons();
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {

                if (isFinishing()) {
                    return;
                }

                if (dialogHelper != null) dialogHelper.dismiss();

                if (failureEntity.responseInspect) {
                    ErrorHelper.handleFailure(activity, failureEntity);
                } else {
                    retryCount++;
                    MessageDialog messageDialog = new MessageDialog(activity);
                    messageDialog.setCancelable(false);
                    messageDialog.setMessageRes(R.string.error_api_message_login);
                    messageDialog.setPositiveButton(R.string.alert_button_retry, this::retryLoad);
                    messageDialog.show();
                }
            }
        });
    }

    /**
     * A new adapter starts with no selection, so the withdraw button stays disabled until a reason
     * is tapped and the list rebinds.
     */
    private void showWithdrawReasons() {

        binding.withdrawButton.setEnabled(false);

        reasonAdapter = new WithdrawReasonAdapter(reasons);
        binding.reasonList.setAdapter(reasonAdapter);
    }

    private void confirmWithdrawal() {

        if (isFinishing()) {
            return;
        }

        // The text is HTML formatted. The negative choice proceeds to requestWithdrawal, while the
        // positive choice does nothing here.
        DialogHelper.createTwoButtonTextDialog(activity,
                Html.fromHtml(getString(R.string.warning_alert_withdraw_info_zzalplus)),  new DialogHelper.ChoiceCallback() {
                    @Override
                    public void onPositive() {

                    }

                    @Override
                    public void onNegative() {
                        requestWithdrawal();
                    }
                }).show();
    }

    private void onWithdrawClick() {

        if (isFinishing()) {
            return;
        }

        // Without a selection, a text dialog opens PopupPageActivity through its callback, and the
        // withdrawal stops here.
        if (reasonAdapter.hasSelection() == false) {
            DialogHelper.createTextDialog(activity,  getString(R.string.warning_alert_withdraw), ConfigUserWithdrawalActivity.this::openWithdrawalPopup).show();
            return;
        }

        // First of two confirmations; as in confirmWithdrawal, only the negative choice moves on.
        DialogHelper.createTwoButtonTextDialog(activity, getString(R.string.warning_alert_withdraw_info), new DialogHelper.ChoiceCallback() {

            @Override
            public void onPositive() {

            }

            @Override
            public void onNegative() {
                confirmWithdrawal();
            }
        }).show();
    }

    /**
     * Runs after both server withdrawals have reported back. The completion layout then takes over
     * the back key and the finish button.
     */
    private void onWithdrawSuccess() {
        clearLocalData();
        AnimationHelper.fadeIn(binding.withdrawSuccessLayout);
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {

        // While the completion layout shows, back closes the whole affinity rather than only this
        // screen.
        if (binding.withdrawSuccessLayout.getVisibility() == View.VISIBLE)
            closeWithdrawalPage();
        else
            super.onBackPressed();
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == binding.finishButton.getId()) {
            closeWithdrawalPage();

        } else if (id == binding.withdrawButton.getId()) {
            onWithdrawClick();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = UserWithdrawalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.withdrawButton.setOnClickListener(this);
        binding.finishButton.setOnClickListener(this);
        binding.headerView.setBack(view -> finish());

        // show the completion layout only when the user id is empty
        boolean isUserIdEmpty = settings.getUserId().equals("") == true;
        binding.withdrawSuccessLayout.setVisibility(isUserIdEmpty ? View.VISIBLE : View.GONE);

        // Reasons are loaded even when the completion layout is shown.
        loadWithdrawReasons();
    }

    public class WithdrawReasonAdapter extends RecyclerView.Adapter {

        private List<WithdrawalReason> reasons;
        /**
         * 99 is the no-selection mark; any other value indexes reasons, so getSelectedReason only
         * applies after hasSelection returns true.
         */
        private int selectedIndex = 99;

        public WithdrawReasonAdapter(List<WithdrawalReason> reasons) {
            this.reasons = reasons;
        }

        public WithdrawalReason getSelectedReason() {
            return reasons.get(selectedIndex);
        }

        public boolean hasSelection() {
            return selectedIndex != 99;
        }

        /**
         * notifyDataSetChanged rebinds every row, which unchecks the previous choice and, through
         * onBindViewHolder, enables the withdraw button.
         */
        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return reasons != null ? reasons.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ReasonViewHolder viewHolder = (ReasonViewHolder) holder;
            viewHolder.bind(reasons.get(position).reason, position);

            // Each bind sets the activity's withdraw button from the selection state, so the
            // button follows the adapter rather than the click handler.
            binding.withdrawButton.setEnabled(hasSelection());
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ReasonViewHolder(
                    ReasonItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
            );
        }

        public class ReasonViewHolder extends RecyclerView.ViewHolder {

            /**
             * Shadows the activity's binding; inside this holder, binding refers to the row.
             */
            private final ReasonItemBinding binding;

            public ReasonViewHolder(ReasonItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            private void onItemClicked (int position, View view) {
                setSelectedIndex(position);
            }

            /**
             * The click listener captures the bound position, and the option is checked only when
             * that position equals selectedIndex, so at most one row shows as checked after a
             * rebind.
             */
            public void bind(String reason, final int position) {
                binding.reasonOption.setChecked(selectedIndex == position);
                binding.reasonOption.setText(reason);
                binding.reasonOption.setOnClickListener((view)-> onItemClicked(position, view));
            }
        }
    }
}
