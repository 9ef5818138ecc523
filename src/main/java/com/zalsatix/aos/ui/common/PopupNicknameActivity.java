/*
 * Lets the user enter a nickname, checks it with the server and returns it as the activity result.
 * Typing enables the check button only for a trimmed length of 2 to 12. Pressing the button, or
 * the keyboard Done action, validates the characters locally, shows the loading dialog and sends
 * the check with a NicknameCheckResponse. That callback later dismisses the loading and either
 * clears the field or, after confirmation, calls returnNickname.
 */
package com.zalsatix.aos.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.api.AccountApi;
import app.ui.binding.PopupNicknameBinding;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import app.core.DialogHelper;

public class PopupNicknameActivity extends AppBaseActivity implements View.OnClickListener {

    public static final String TAG = "PopupNicknameActivity";

    /**
     * Binding 객체
     */
    PopupNicknameBinding binding;

    /**
     * @see AppConfig.TransitionAnimations
     */
    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    /**
     * 닉네임 중복체크 결과에 따라서 팝업 닫는다.
     *
     * @param nickname 사용할 닉네임
     */
    final void returnNickname(String nickname) {
        // The result carries the name under intent.result.nickname with RESULT_OK, while the close
        // area returns RESULT_CANCELED without it.
        Intent intent = new Intent();
        intent.putExtra("intent.result.nickname", nickname);
        setResult(RESULT_OK, intent);
        finish();
    }

    /** The progress dialog of the check, for NicknameCheckResponse to dismiss. */
    final void dismissLoading() {
        dialogHelper.dismiss();
    }

    private void clearInput() {
        binding.etNickname.setText("");       // Clear the text
        binding.etNickname.requestFocus();    // Move focus to the EditText
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == binding.lyContainerClose.getId()) {
            setResult(RESULT_CANCELED);
            finish();
        } else if (id == binding.btNickname.getId()) {             // 중복검사 버튼 누르면, 해당닉네임으로 호출
            String nickname = binding.etNickname.getText().toString();
            // Only digits, Latin letters and complete Hangul syllables pass. Spaces are rejected
            // even though the length check trims them, so " ab" enables the button but shows the
            // warning here, while "ab12" goes on to the server.
            if (! TextUtils.isEmpty(nickname)
                    && nickname.matches("[0-9a-zA-Z가-힣]*")) {
                checkNickname(nickname);
            } else {
                DialogHelper.createMessageDialog(PopupNicknameActivity.this, R.string.warning_alert_join_nickname_is_null, () -> clearInput()).show();
            }
        }
    }

    private void checkNickname(String nickname) {
        // Loading stays visible until NicknameCheckResponse calls dismissLoading.
        dialogHelper.show();
        AccountApi.checkNickname(nickname, new NicknameCheckResponse(PopupNicknameActivity.this, nickname));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PopupNicknameBinding.inflate(getLayoutInflater());  // 뷰 연결
        setContentView(binding.getRoot());

        binding.lyContainerClose.setOnClickListener(this);
        binding.btNickname.setOnClickListener(this);

        binding.etNickname.setOnEditorActionListener((v, actionId, event) -> PopupNicknameActivity.this.onEditorAction(v, actionId, event));
        binding.etNickname.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                // For example, "ab" gives 2 and enables the button, while "a" or a 13-character
                // name disables it; leading and trailing spaces do not count.
                int length = cs.toString().trim().length();

                binding.btNickname.setEnabled(length >= 2 && length <= 12);
            }

            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            public void afterTextChanged(Editable arg0) {
            }
        });
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done submits only while the button is enabled, so keyboard submission obeys the same
        // length rule; returning false lets the keyboard's default handling continue.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.btNickname.isEnabled()) {
            binding.btNickname.performClick();
        }
        return false;
    }
}
