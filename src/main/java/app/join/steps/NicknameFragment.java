/*
 * Nickname step of the join flow. The typed nickname is checked locally for length and characters
 * and then sent to the server through AccountApi.checkNickname. Every edit disables next and hides
 * the previous result, so next can be used only after a successful check of the current text. An
 * AVAILABLE reply saves the nickname to preferences, shows the result label, enables next and
 * hides the keyboard; UNAVAILABLE and BLACK_LIST replies show a dialog whose callback empties the
 * input and refocuses it. Pressing done on the keyboard acts as a tap on the check button while
 * that button is enabled.
 */
package app.join.steps;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.entity.network.response.account.NicknameValidResponse;
import com.zalsatix.aos.ui.join.JoinActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import app.api.AccountApi;
import app.core.DialogHelper;
import app.error.ErrorHelper;
import app.ui.binding.JoinNicknameFragmentBinding;

import app.base.BaseFragment;

public class NicknameFragment extends BaseFragment implements View.OnClickListener, TextWatcher, TextView.OnEditorActionListener {
  public static final String TAG = "h";

  private JoinNicknameFragmentBinding binding;
  JoinActivity activity;
  /**
   * Set in onCreate only when the host activity is present; hideKeyboard uses it after a
   * successful check.
   */
  InputMethodManager inputMethod;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = JoinNicknameFragmentBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.requestNicknameButton.setOnClickListener(this);
    binding.nextButton.setOnClickListener(this);
    binding.nicknameInput.setOnEditorActionListener(this);
    binding.nicknameInput.addTextChangedListener(this);
  }

  @Override
  public void onClick(View v) {
    final int viewId = v.getId();
    if (viewId == binding.requestNicknameButton.getId()) {
      String nickname = binding.nicknameInput.getText().toString();
      // Only ASCII digits and letters and the Hangul syllable range pass; input such as "ab c" or
      // "ab!" fails the pattern and gets the dialog that clears the field.
      if (!TextUtils.isEmpty(nickname) && nickname.matches("[0-9a-zA-Z가-힣]*")) {
        checkNickname(nickname);
      }
      else {
        DialogHelper.createMessageDialog(activity, R.string.warning_alert_join_nickname_is_null, () -> clearNickname()).show();
      }
    }
    else if (viewId == binding.nextButton.getId()) {
      // No recheck is needed here because next is enabled only by an AVAILABLE reply and disabled
      // again by any edit, so the saved nickname matches the text on screen.
      activity.showFragment(new GenderFragment(), GenderFragment.TAG, 3);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = ((JoinActivity) getActivity());
    if (activity != null) {
      inputMethod = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Forwards only while the check button is enabled, which means the trimmed length is 2 to 12;
    // returning false leaves the event unconsumed.
    if (actionId == EditorInfo.IME_ACTION_DONE) { // enter
      if (binding.requestNicknameButton.isEnabled())
        binding.requestNicknameButton.performClick();
    }
    return false;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // Length is measured after trimming, so "  a  " counts as 1 and keeps the check button
    // disabled, "abc" counts as 3 and enables it, and 13 or more disables it again.
    int length = s.toString().trim().length();
    binding.requestNicknameButton.setEnabled(length >= 2 && length <= 12);
    binding.nicknameResult.setVisibility(View.INVISIBLE);
    // Any edit invalidates an earlier successful check, so the user must check again before moving
    // on.
    binding.nextButton.setEnabled(false);
  }

  @Override
  public void afterTextChanged(Editable s) {
  }

  private void clearNickname() {
    binding.nicknameInput.setText("");
    binding.nicknameInput.requestFocus();
  }

  private void hideKeyboard() {
    inputMethod.hideSoftInputFromWindow(binding.nicknameInput.getWindowToken(), 0);
  }

  private void checkNickname(String nickname) {
    // The loading dialog stays up for the whole request; both callbacks dismiss it before they do
    // anything else.
    loadingDialog.show();
    AccountApi.checkNickname(nickname, new ConveyResponse() {
      @Override
      public void onSuccess(ConveyResponseEntity responseEntity) {
        NicknameValidResponse nicknameValidResponse = (NicknameValidResponse) responseEntity;
        handleValidation(nicknameValidResponse);
      }

      public void handleValidation(NicknameValidResponse nicknameValidResponse) {
        loadingDialog.dismiss();
        // The reply can arrive after the view is destroyed; with no binding the view updates would
        // throw, so the result is dropped and the nickname is not saved.
        if (binding == null) {
          return;
        }
        // A reply type outside these three cases falls through the switch with no effect, which
        // leaves next disabled.
        switch (nicknameValidResponse.accountUserNicknameValidType) {
          case AVAILABLE:
            binding.nicknameResult.setVisibility(View.VISIBLE);
            // This is the only place the nickname is stored, so preferences hold the last nickname
            // the server accepted.
            preferences.setNickname(nickname);
            binding.nextButton.setEnabled(true);
            hideKeyboard();

            break;
          case UNAVAILABLE:
            DialogHelper.createMessageDialog(activity, R.string.warning_alert_join_nickname_is_exists, () -> clearDuplicateNickname()).show();
            break;
          case BLACK_LIST:
            DialogHelper.createMessageDialog(activity, R.string.warning_alert_join_nickname_is_black_list, () -> clearBlackListNickname()).show();
            break;
        }
      }

      private void clearBlackListNickname() {
        binding.nicknameInput.setText("");
        binding.nicknameInput.requestFocus();
      }

      private void clearDuplicateNickname() {
        binding.nicknameInput.setText("");
        binding.nicknameInput.requestFocus();
      }

      @Override
      public void onFailure(ConveyFailureEntity responseException) {
        loadingDialog.dismiss();
        // The flag picks the handler: ErrorHelper.handleFailure when it is set, otherwise a
        // message dialog through showMessageDialogWithFinish.
        if (responseException.responseInspect) {
          ErrorHelper.handleFailure(hostActivity, responseException);
        }
        else {
          ErrorHelper.showMessageDialogWithFinish(hostActivity, responseException, false);
        }
      }
    });
  }
}
