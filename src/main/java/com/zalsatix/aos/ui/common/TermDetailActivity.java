/*
 * Shows one terms document in a WebView, picked by the "intent.param" extra and fetched from the
 * server by a numeric term type. onCreate checks the extra and reads the "intent.referrer" extra
 * to choose the header button and the exit animation. It then prepares the WebView and maps the
 * param to a title and a type for loadTerms. loadTerms shows a loading dialog and calls
 * AccountApi.fetchTerms. On success the first returned term is shown only when its type equals the
 * requested one; otherwise an error dialog finishes the screen. The back key walks the WebView
 * history before it leaves the activity.
 */
package com.zalsatix.aos.ui.common;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;
import com.zalsatix.aos.biz.entity.network.response.account.TermsListResponse;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.IntentUtils;
import com.zalsatix.library.support.util.WebBrowserUtil;

import app.api.AccountApi;
import app.core.DialogHelper;
import app.error.ErrorHelper;
import app.ui.binding.TermDetailBinding;

/**
 * 이용약관, 개인정보, 위치정보, 광고수신동의 등 약관 상세 Activity
 *      - 약관 API 호출 결과의 type 값이 요청한 약관 type 과 같을 때만 내용 표시
 */

public class TermDetailActivity extends AppBaseActivity
{
    //----------------------------------------------------------------------------------------------
    // static
    //----------------------------------------------------------------------------------------------

    public static final String TAG = TermDetailActivity.class.getSimpleName();

    //----------------------------------------------------------------------------------------------
    // member variables
    //----------------------------------------------------------------------------------------------

    private TermDetailBinding binding;
    private Intent intent;
    private String param;
    /**
     * Simple class name of the launching screen. When it equals ConfigAppInfoActivity's name, the
     * screen gets a back arrow and a slide exit; any other value gives a close button and no exit
     * animation.
     */
    private String referrer;


    //----------------------------------------------------------------------------------------------
    // override method
    //----------------------------------------------------------------------------------------------

    @Override
    public Pair<Integer, Integer> getExitTransition()
    {
        // When onCreate returned early for a missing param, referrer was never set and is still
        // null; TextUtils.isEmpty accepts null, so this case falls through to noTransition.
        if(!TextUtils.isEmpty(referrer) && referrer.equals(ConfigAppInfoActivity.class.getSimpleName()))
        {
            return TransitionAnimations.slideExitAnim;
        }
        else
        {
            return TransitionAnimations.noTransition;
        }
    }


    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        // inflate
        binding = TermDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initialize
        intent = getIntent();
        param = IntentUtils.getStringExtra(intent, "intent.param", "");
        // A missing or empty param shows the common error dialog, whose callback finishes the
        // screen. Returning here skips the WebView setup and the request.
        if(TextUtils.isEmpty(param))
        {
            DialogHelper.createMessageDialog(this, R.string.warning_message_common_error, this::finish)
                .show();
            return;
        }

        // view setting
        referrer = IntentUtils.getStringExtra(intent, "intent.referrer", "");
        // The same test as in getExitTransition, so the header button and the exit animation
        // always match.
        if(!TextUtils.isEmpty(referrer) && referrer.equals(ConfigAppInfoActivity.class.getSimpleName()))
        {
            binding.headerView.setBack(v -> finish());
        }
        else
        {
            binding.headerView.setClose(this::closeScreen);
        }

        // The transparent background lets the layout behind the WebView show through.
        // clearCache(true) drops cached files, so each terms page loads fresh from its HTML.
        binding.termContentWebView.setBackgroundColor(Color.TRANSPARENT);
        binding.termContentWebView.clearCache(true);
        binding.termContentWebView.setVerticalScrollBarEnabled(false);
        binding.termContentWebView.setHorizontalScrollBarEnabled(false);
        binding.termContentWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.termContentWebView.setWebViewClient(new WebBrowserUtil.WebBrowserClient(this));

        WebBrowserUtil.setDefaultWebSettings(binding.termContentWebView);
        // Lets http resources load inside the term HTML alongside https ones.
        binding.termContentWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        // Maps each param to its term type: service 1, privacy collection 2, location 3, marketing
        // 4, QnA privacy 5, promotion 6, privacy policy 7. Each case sets the header title before
        // the request starts.
        switch(param)
        {
            case "intent.type.agree.to.use.privacy": //개인정보 수집
                binding.headerView.setTitle(R.string.popup_terms_collection_and_aggree_to_use_privacy_information_title);
                loadTerms(2);
                break;

            case "intent.type.service": //서비스 이용약관
                binding.headerView.setTitle(R.string.popup_terms_service_information_title);
                loadTerms(1);
                break;

            case "intent.type.qna_privacy": //QnA 개인정보
                binding.headerView.setTitle(R.string.popup_terms_qna_privacy_information_title);
                loadTerms(5);
                break;

            case "intent.type.location": //위치정보
                binding.headerView.setTitle(R.string.popup_terms_location_information_title);
                loadTerms(3);
                break;

            case "intent.type.privacy": //개인정보 취급방침
                binding.headerView.setTitle(R.string.popup_terms_privacy_information_title);
                loadTerms(7);
                break;

            case "intent.type.marketing": //광고성 수신동의
                binding.headerView.setTitle(R.string.popup_terms_marketing_title);
                loadTerms(4);
                break;

            case "intent.type.promotion":
                binding.headerView.setTitle(R.string.popup_terms_promotion_title);
                loadTerms(6);
                break;

            default:
                // An unknown param closes the screen silently, with no dialog and no request.
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Check if the key event was the BACK key
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            // If there is history, then go back
            if(binding.termContentWebView.canGoBack())
            {
                // While the activity is finishing, the back press is still consumed but the
                // WebView history is left alone.
                if(!isFinishing())
                {
                    binding.termContentWebView.goBack();
                }

                // prevent super default action
                return true;
            }
        }

        // If it wasn't the Back key or there's no web page history, bubble up to the default system behavior (Probably exit the activity)
        return super.onKeyDown(keyCode, event);
    }


    //----------------------------------------------------------------------------------------------
    // private methods
    //----------------------------------------------------------------------------------------------

    private void closeScreen(View view)
    {
        finish();
    }


    private void loadTerms(int termType)
    {
        // The loading dialog stays up until handleTerms or onFailure dismisses it; both skip all
        // UI work once the activity is finishing.
        dialogHelper.show();
        AccountApi.fetchTerms(termType, new ConveyResponse()
        {
            private void finishActivity()
            {
                finish();
            }


            @Override
            public void onSuccess(ConveyResponseEntity response)
            {
                // Casts the entity to TermsListResponse, the type the terms request is expected to
                // return.
                handleTerms((TermsListResponse) response);
            }


            @Override
            public void onFailure(ConveyFailureEntity failureResponse)
            {
                if(!isFinishing())
                {
                    dialogHelper.dismiss();

                    // responseInspect decides the route: ErrorHelper.handleFailure, or a message
                    // dialog through showMessageDialogWithFinish.
                    if(failureResponse.responseInspect)
                    {
                        ErrorHelper.handleFailure(activity, failureResponse);
                    }
                    else
                    {
                        ErrorHelper.showMessageDialogWithFinish(activity, failureResponse, true);
                    }
                }
            }


            public void handleTerms(final TermsListResponse response)
            {
                if(!isFinishing())
                {
                    // Only the first list element is checked. For example, a request for type 3
                    // whose first term has type 3 shows that term's HTML, while a first term of
                    // type 1 shows the common error dialog and closes the screen.
                    if(response.termsList.get(0).type == termType)
                    {
                        // Loads the term content as an HTML string with UTF-8 encoding and a null
                        // base and history URL. The loading dialog is dismissed after the content
                        // is handed to the WebView.
                        binding.termContentWebView.loadDataWithBaseURL(null, response.termsList.get(0).content, "text/html", "UTF-8", null);
                        dialogHelper.dismiss();
                    }
                    else
                    {
                        dialogHelper.dismiss();
                        // Confirming the error dialog calls finishActivity, which finishes the
                        // outer activity from inside the anonymous callback.
                        DialogHelper.createMessageDialog(TermDetailActivity.this, R.string.warning_message_common_error, () -> finishActivity()).show();
                    }
                }
            }
        });
    }

}
