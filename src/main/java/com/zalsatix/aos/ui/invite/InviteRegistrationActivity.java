/*
 * Lets the user enter a recommender's nickname and submit it. onCreate inflates the layout, hooks
 * the button, the keyboard action and the header close, renders the HTML texts, and requests the
 * recommend nickname from AccountApi. submitNickname is reached from a button tap or the IME Done
 * action. It rejects empty input with an alert, otherwise shows the progress dialog and posts the
 * nickname as RecommendType.NICKNAME. Success either toasts and cancels the pending join-recommend
 * notification or shows an alert; failures go through ErrorHelper.
 */
package com.zalsatix.aos.ui.invite;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.entity.base.RecommendType;
import com.zalsatix.aos.biz.entity.network.response.account.RewardNeededResponse;
import com.zalsatix.aos.biz.entity.network.response.account.SuccessResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.AccountApi;
import app.ui.binding.InviteRegistrationBinding;
import app.core.DialogHelper;
import app.core.NotificationAlarms;
import app.error.ErrorHelper;
import paging.CustomToast;

public class InviteRegistrationActivity extends AppBaseActivity implements View.OnClickListener, TextView.OnEditorActionListener {
    private InviteRegistrationBinding binding;

    @Override
    public Pair getExitTransition() {
        return super.getExitTransition();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // Matches on the resource ID constant, not on a bound view's getId().
        if (viewId == R.id.bt_invite_registration) {
            submitNickname();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = InviteRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.inviteButton.setOnClickListener(this);
        binding.nicknameInput.setOnEditorActionListener(this);
        // The header close simply finishes; no result is set.
        binding.header.setClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.descriptionText.setText(Html.fromHtml(getString(R.string.invite_registration_description)));
        binding.abuseText.setText(Html.fromHtml(getString(R.string.invite_registration_abuse)));

        binding.warning1Text.setText(Html.fromHtml(getString(R.string.invite_registration_warning_1)));
        binding.warning2Text.setText(Html.fromHtml(getString(R.string.invite_registration_warning_2)));
        binding.warning3Text.setText(Html.fromHtml(getString(R.string.invite_registration_warning_3)));
        binding.warning4Text.setText(Html.fromHtml(getString(R.string.invite_registration_warning_4)));
        binding.warning5Text.setText(Html.fromHtml(getString(R.string.invite_registration_warning_5)));


        // Sent on every onCreate with the stored user ID and access token.
        AccountApi.fetchRecommendNickname(settings.getUserId(), settings.getAccessToken(), new ConveyResponse() {

            public void handleResponse(RewardNeededResponse loginResponse) {
            }

            @Override
            public void onFailure(ConveyFailureEntity cfe) {
                // responseInspect picks the handler: true goes to handleFailure, false to the
                // message dialog with finish.
                if (cfe.responseInspect) {
                    ErrorHelper.handleFailure(activity, cfe);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, cfe, false);
                }
            }

            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                handleResponse((RewardNeededResponse) entity);
            }

        });
    }

    /**
     * Reads the current text from nicknameInput, so the button and the Done key submit the same
     * value.
     */
    void submitNickname() {
        String editedNickname = binding.nicknameInput.getText().toString();
        // TextUtils.isEmpty covers both null and "", so an empty field never reaches the server.
        if (TextUtils.isEmpty(editedNickname)) {
            showAlert(R.string.invite_registration_alert_null);
        } else {
            // Shown before the request; each callback branch below dismisses it unless the
            // activity is finishing.
            dialogHelper.show();
            String accessToken = settings.getAccessToken();
            String userID = settings.getUserId();

            AccountApi.submitRecommendation(userID, accessToken, editedNickname, RecommendType.NICKNAME, new ConveyResponse() {

                public void handleResponse(SuccessResponse successResponse) {
                    // The reply can arrive after the user has left; skipping then avoids touching
                    // dialogs on a finishing window.
                    if (!isFinishing()) {
                        dialogHelper.dismiss();

                        if (successResponse.success) {
                            CustomToast.makeText(appContext, R.string.invite_registration_alert_complete, Toast.LENGTH_SHORT).show();
                            // A successful submission cancels the join-recommend notification that
                            // JoinActivity schedules when its own recommendation call fails.
                            NotificationAlarms.cancelJoinRecommendNotification(appContext);
                        } else {
                            // success == false takes this alert branch, not the failure callback.
                            showAlert(R.string.invite_registration_alert_is_recommended);
                        }
                    }
                }

                @Override
                public void onFailure(ConveyFailureEntity cfe) {
                    if (!isFinishing()) {
                        dialogHelper.dismiss();

                        if (cfe.responseInspect) {
                            ErrorHelper.handleFailure(activity, cfe);
                        } else {
                            ErrorHelper.showMessageDialogWithFinish(activity, cfe, false);
                        }
                    }
                }

                @Override
                public void onSuccess(ConveyResponseEntity entity) {
                    handleResponse((SuccessResponse) entity);
                }

            });
        }
    }

    /**
     * Shows a message dialog for the given string resource; confirming puts focus back on
     * nicknameInput so the user can retype at once.
     */
    void showAlert(int stringRes) {
        DialogHelper.createMessageDialog(activity, stringRes, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                binding.nicknameInput.requestFocus();
            }
        }).show();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Submits only while the input is enabled, so Done on a disabled field does nothing.
            if (binding.nicknameInput.isEnabled()) {
                submitNickname();
            }
        }
        // Returns false so the event is not consumed and the default editor-action handling still
        // runs.
        return false;
    }

}
