/*
 * Screen where the user types a nickname and applies for sponsor registration. Each text change
 * enables the register button only for a trimmed nickname of 2 to 12 characters, and the
 * keyboard's done action goes through that same button. A click opens a two-button confirmation
 * dialog; one choice clears the field for re-entry and the other sends the request with the user
 * id from settings. On success it posts a load event for the sponsor main screen, shows a
 * completion dialog and then finishes. On failure it hands the failure to ErrorHelper, and a
 * separate link opens a fixed cafe URL in the in-app browser.
 */
package com.zalsatix.aos.ui.sponsorship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.api.SponsorApi;
import app.ui.binding.ActivitySponsorRegistrationBinding;
import app.core.DialogHelper;
import app.error.ErrorHelper;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;

import event.ActivityLoadEvent;
import org.greenrobot.eventbus.EventBus;

public class SponsorRegistrationActivity
        extends AppBaseActivity
        implements View.OnClickListener, TextView.OnEditorActionListener, TextWatcher {

    public static final String TAG = "SponsorRegistrationActivity";

    private ActivitySponsorRegistrationBinding binding;

    /**
     * Opens with no transition animation, which matches getExitTransition, so the screen neither
     * slides in nor out.
     */
    public static void launch(Activity from) {
        from.startActivity(new Intent(from, SponsorRegistrationActivity.class));
        from.overridePendingTransition(AppConfig.TransitionAnimations.noTransition.first, AppConfig.TransitionAnimations.noTransition.second);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.btSponsorRegistration.getId()) {
            // The nickname is taken as typed, without the trim that onTextChanged applies, so
            // surrounding spaces are kept in both the dialog text and the request.
            String nickname = binding.etNickname.getText().toString();
            // The confirmation text is a resource format string with the nickname passed as its
            // argument.
            String content = String.format(
                    getString(R.string.sponsor_registration_confirm_message),
                    nickname
            );

            DialogHelper.createTwoButtonTextDialog(activity, content, new DialogHelper.ChoiceCallback() {
                @Override
                public void onPositive() {
                    //
                    // 잘팬 신청 닉네임 입력을 새로 한다.
                    //

                    binding.etNickname.setText("");
                    // Clearing the text also fires onTextChanged with length 0, which disables the
                    // button until a valid nickname is typed again; focus returns to the field for
                    // the retype.
                    binding.etNickname.requestFocus();
                }
                @Override
                public void onNegative() {
                    //
                    // 잘팬 신청을 한다.
                    //

                    requestRegistration(nickname);
                }
            }).show();
        } else if (viewId == binding.tvLinkNaverCafe.getId()) {
            //
            // 네이버 카페로 이동
            //

            Intent webIntent = new Intent(appContext, InWebBrowserActivity.class);
            // The URL travels under the "intent.param" extra key, so InWebBrowserActivity must
            // read that same key.
            webIntent.putExtra("intent.param", cafeUrl);
            // If an InWebBrowserActivity is already in the task, the activities above it are
            // cleared and it is reused instead of a new one being stacked.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(webIntent);
            overridePendingTransition(0, 0);
        }
    }
    /**
     * An instance field is set at construction, so it is already filled when onClick reads it even
     * though it is declared below.
     */
    final String cafeUrl = "https://cafe.example/board/15332";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to be inflated and set as content before any listener setup below,
        // because every view is reached through it.
        binding = ActivitySponsorRegistrationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btSponsorRegistration.setOnClickListener(this);
        binding.tvLinkNaverCafe.setOnClickListener(this);

        binding.etNickname.setOnEditorActionListener(this);
        binding.etNickname.addTextChangedListener(this);

        // The header close button finishes at once, with no confirmation and nothing sent.
        binding.componentHeaderView.setClose(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Html.fromHtml renders the markup held in these string resources instead of showing it as
        // raw text.
        binding.tvLinkNaverCafe.setText(Html.fromHtml(getString(R.string.sponsor_registration_link_naver_cafe)));
        binding.tvSponsorRegistrationWarning1.setText(Html.fromHtml(getString(R.string.sponsor_registration_warning_content_1)));
        binding.tvSponsorRegistrationWarning2.setText(Html.fromHtml(getString(R.string.sponsor_registration_warning_content_2)));
        binding.tvSponsorRegistrationWarning3.setText(Html.fromHtml(getString(R.string.sponsor_registration_warning_content_3)));
        binding.tvSponsorRegistrationWarning4.setText(Html.fromHtml(getString(R.string.sponsor_registration_warning_content_4)));
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done triggers registration only when the length check has enabled the button;
        // performClick runs the same onClick path, confirmation dialog included.
        if (actionId == EditorInfo.IME_ACTION_DONE && binding.btSponsorRegistration.isEnabled()) {
            binding.btSponsorRegistration.performClick();
        }
        // Returning false leaves the editor action to the default handling as well.
        return false;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: "  a " trims to "a", length 1, button disabled; "abcde" gives 5, enabled; a
        // 13-character name gives 13, disabled.
        String nickname = s.toString().trim();
        int length = nickname.length();

        // 2글자 이상 12글자 이하.
        binding.btSponsorRegistration.setEnabled(length >= 2 && length <= 12);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

    @Override
    public void afterTextChanged(Editable s) { }

    /**
     * The progress dialog shown here is dismissed in both callbacks, but only when the screen is
     * not finishing.
     */
    void requestRegistration(String nickname) {
        dialogHelper.show();
        SponsorApi.registerSponsor(
                settings.getUserId(),
                nickname,
                new ConveyResponse() {
                    @Override
                    public void onSuccess(ConveyResponseEntity response) {
                        // The response is cast to EmptyResponse, so the API is expected to deliver
                        // that type for this call.
                        onResponse((EmptyResponse) response);
                    }

                    public void onResponse(EmptyResponse response) {
                        // If the screen was closed while the request was in flight, all UI work is
                        // skipped, including the dismiss below.
                        if (isFinishing()) return;

                        //
                        // 잘팬 등록을 완료했으므로 잘팬 페이지를 다시 로딩한다.
                        //

                        EventBus.getDefault().post(new ActivityLoadEvent(SponsorMainActivity.TAG, SponsorRegistrationActivity.TAG, null));

                        // The progress dialog is dismissed only after the reload event is posted
                        // and before the completion dialog appears.
                        dialogHelper.dismiss();
                        String content = String.format(
                                getString(R.string.sponsor_registration_complete_message),
                                nickname
                        );

                        DialogHelper.createTextDialog(activity, content, new DialogHelper.DialogCallback() {
                            @Override
                            public void onConfirm() {

                                //
                                // 등록을 완료 했으므로 화면을 종료시킨다.
                                //

                                finish();
                            }
                        }).show();
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failure) {
                        if (isFinishing()) return;

                        dialogHelper.dismiss();

                        // The responseInspect flag on the failure chooses the handler: when true
                        // the failure goes to handleFailure, otherwise to
                        // showMessageDialogWithFinish with false as its last argument.
                        if (failure.responseInspect)
                            ErrorHelper.handleFailure(activity, failure);
                        else
                            ErrorHelper.showMessageDialogWithFinish(activity, failure, false);
                    }
                }
        );
    }

}
