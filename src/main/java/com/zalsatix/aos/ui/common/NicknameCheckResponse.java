/*
 * Handles the server's answer to a nickname availability check started by PopupNicknameActivity.
 * On success the result type picks the outcome: an available name opens a two-button confirmation
 * whose listener can hand the name back to the activity, while a taken or blacklisted name shows a
 * toast and clears the input. On failure the loading dialog is closed and the error goes to
 * ErrorHelper, with the input cleared once its message dialog is dismissed.
 */
package com.zalsatix.aos.ui.common;

import android.widget.Toast;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.network.response.account.NicknameValidResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import app.core.DialogHelper;
import app.error.ErrorHelper;
import paging.CustomToast;

class NicknameCheckResponse implements ConveyResponse {

    /**
     * Activity whose binding, loading dialog and result are driven from here;
     * NicknameDialogListener also reaches it through this field.
     */
    final PopupNicknameActivity nicknameActivity;

    /**
     * The name that was sent for checking, kept so the confirmation returns exactly that value
     * rather than whatever the field holds later.
     */
    final String nickname;

    NicknameCheckResponse(PopupNicknameActivity activity, String nickname) {
        nicknameActivity = activity;
        this.nickname = nickname;
    }

    @Override
    public void onSuccess(ConveyResponseEntity entity) {
        handleAvailability((NicknameValidResponse) entity);
    }

    public void handleAvailability(NicknameValidResponse response) {
        // Skips all UI work once the activity is finishing, so a late reply does not touch the
        // views of a closing screen.
        if (!nicknameActivity.isFinishing()) {
            nicknameActivity.dismissLoading();
            switch(response.accountUserNicknameValidType) {
                case AVAILABLE: {
                    DialogHelper.createTwoButtonDialog(nicknameActivity, R.string.join_nickname_ok, new NicknameDialogListener(this)).show();
                    return;
                }
                case UNAVAILABLE: {
                    CustomToast.makeText(nicknameActivity, R.string.warning_alert_join_nickname_is_exists, Toast.LENGTH_SHORT).show();
                    nicknameActivity.binding.etNickname.setText("");
                    nicknameActivity.binding.etNickname.requestFocus();
                    return;
                }
                case BLACK_LIST: {
                    CustomToast.makeText(nicknameActivity, R.string.warning_alert_join_nickname_is_black_list, Toast.LENGTH_SHORT).show();
                    nicknameActivity.binding.etNickname.setText("");
                    nicknameActivity.binding.etNickname.requestFocus();
                    break;
                }
            }
        }
    }

    @Override
    public void onFailure(ConveyFailureEntity entity) {
        nicknameActivity.dismissLoading();
        if (entity.responseInspect) {
            ErrorHelper.handleFailure(nicknameActivity, entity);
        } else {
            ErrorHelper.showMessageDialog(nicknameActivity, entity, () -> resetInput());
        }
    }

    private void resetInput() {
        nicknameActivity.binding.etNickname.setText("");
        nicknameActivity.binding.etNickname.requestFocus();
    }
}
