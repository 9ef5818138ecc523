/*
 * Reacts to the confirmation shown for an available nickname: the positive choice puts focus back
 * on the input, and the negative one returns the checked nickname as the activity's result.
 */
package com.zalsatix.aos.ui.common;

import app.core.DialogHelper;

class NicknameDialogListener implements DialogHelper.ChoiceCallback {

    final NicknameCheckResponse checkResponse;

    NicknameDialogListener(NicknameCheckResponse checkResponse) {
        this.checkResponse = checkResponse;
    }

    @Override
    public void onPositive() {
        checkResponse.nicknameActivity.binding.etNickname.requestFocus();
    }

    @Override
    public void onNegative() {
        checkResponse.nicknameActivity.returnNickname(checkResponse.nickname);
    }
}
