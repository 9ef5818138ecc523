/*
 * Collects agreement to four sets of terms during sign-up. Each term has a row, a title, a show
 * link and a checkbox. Tapping the row or the title toggles the checkbox through performClick, and
 * the show link opens TermDetailActivity with an extra naming which terms to display. Any checkbox
 * change restyles all four rows and enables next only when the service, personal-information and
 * location boxes are checked. Next stores the agreements in preferences and shows the
 * phone-verification step.
 */
package app.join.steps;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.common.TermDetailActivity;
import com.zalsatix.aos.ui.join.JoinActivity;

import app.ui.binding.JoinTermAgreeBinding;

import app.base.BaseFragment;

public class TermsAgreementFragment extends BaseFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    public static final String TAG = "l";

    JoinActivity activity;
    private JoinTermAgreeBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = JoinTermAgreeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.lyTermService.setOnClickListener(this);
        binding.tvTermService.setOnClickListener(this);
        binding.tvTermServiceShow.setOnClickListener(this);

        binding.lyTermPersonalInformation.setOnClickListener(this);
        binding.tvTermPersonalInformation.setOnClickListener(this);
        binding.tvTermPersonalInformationShow.setOnClickListener(this);

        binding.lyTermLocation.setOnClickListener(this);
        binding.tvTermLocation.setOnClickListener(this);
        binding.tvTermLocationShow.setOnClickListener(this);

        binding.lyTermPromotion.setOnClickListener(this);
        binding.tvTermPromotion.setOnClickListener(this);
        binding.tvTermPromotionShow.setOnClickListener(this);

        // Until a checkbox first changes, next keeps whatever enabled state the layout gives it.
        binding.btnNext.setOnClickListener(this);

        binding.chTermService.setOnCheckedChangeListener(this);
        binding.chTermPersonalInformation.setOnCheckedChangeListener(this);
        binding.chTermLocation.setOnCheckedChangeListener(this);
        // All four boxes share one listener, and it recomputes every row, not only the one that
        // changed.
        binding.chTermPromotion.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == binding.tvTermServiceShow.getId()) {
            // The referrer extra names JoinActivity, and the param extra tells the detail screen
            // which terms to load; the other three show links follow the same pattern with their
            // own param values.
            Intent intent = new Intent(activity, TermDetailActivity.class);
            intent.putExtra("intent.referrer", JoinActivity.class.getSimpleName());
            intent.putExtra("intent.param", "intent.type.service");
            activity.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
        } else if (viewId == binding.lyTermService.getId() || viewId == binding.tvTermService.getId()) {
            // Uses performClick so the box toggles as if it were tapped and onCheckedChanged runs
            // for the new state.
            binding.chTermService.performClick();
        } else if (viewId == binding.tvTermPersonalInformationShow.getId()) {
            Intent intent = new Intent(activity, TermDetailActivity.class);
            intent.putExtra("intent.referrer", JoinActivity.class.getSimpleName());
            intent.putExtra("intent.param", "intent.type.agree.to.use.privacy");
            activity.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
        } else if (viewId == binding.lyTermPersonalInformation.getId() || viewId == binding.tvTermPersonalInformation.getId()) {
            binding.chTermPersonalInformation.performClick();
        } else if (viewId == binding.tvTermLocationShow.getId()) {
            Intent intent = new Intent(activity, TermDetailActivity.class);
            intent.putExtra("intent.referrer", JoinActivity.class.getSimpleName());
            intent.putExtra("intent.param", "intent.type.location");
            activity.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
        } else if (viewId == binding.lyTermLocation.getId() || viewId == binding.tvTermLocation.getId()) {
            binding.chTermLocation.performClick();
        } else if (viewId == binding.tvTermPromotionShow.getId()) {
            Intent intent = new Intent(activity, TermDetailActivity.class);
            intent.putExtra("intent.referrer", JoinActivity.class.getSimpleName());
            intent.putExtra("intent.param", "intent.type.promotion");
            activity.startActivityWithTransition(intent, AppConfig.TransitionAnimations.noTransition);
        } else if (viewId == binding.lyTermPromotion.getId() || viewId == binding.tvTermPromotion.getId()) {
            binding.chTermPromotion.performClick();
        } else if (viewId == binding.btnNext.getId()) {
            // Next can only be enabled with the required boxes checked, so these two values are
            // stored as true without reading the boxes. Promotion follows its own box, and nothing
            // is stored here for location.
            preferences.setServiceTermsAgreed(true);
            preferences.setPrivacyPolicyAgree(true);
            preferences.setPromotionAgreed(binding.chTermPromotion.isChecked());

            // Index 1 opens phone verification; the other steps use 2 for the nickname step and 5
            // for the option list.
            activity.showFragment(new PhoneVerifyFragment(), PhoneVerifyFragment.TAG, 1);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a JoinActivity, or this cast throws.
        activity = (JoinActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that no view is held after the view is destroyed; onClick and
        // onCheckedChanged expect a live view.
        binding = null;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // Each row uses one fixed set of three colors when checked and another fixed set when
        // unchecked, written inline rather than taken from resources.
        if (binding.chTermService.isChecked()) {
            binding.lyTermService.setBackgroundColor(0xff564bde);
            binding.tvTermService.setTextColor(0xfffefffe);
            binding.tvTermServiceShow.setTextColor(0xffa49eec);
        } else {
            binding.lyTermService.setBackgroundColor(0xfff6f6fb);
            binding.tvTermService.setTextColor(0xff2d2d2d);
            binding.tvTermServiceShow.setTextColor(0xff8e8d9c);
        }

        if (binding.chTermPersonalInformation.isChecked()) {
            binding.lyTermPersonalInformation.setBackgroundColor(0xff564bde);
            binding.tvTermPersonalInformation.setTextColor(0xfffefffe);
            binding.tvTermPersonalInformationShow.setTextColor(0xffa49eec);
        } else {
            binding.lyTermPersonalInformation.setBackgroundColor(0xfff6f6fb);
            binding.tvTermPersonalInformation.setTextColor(0xff2d2d2d);
            binding.tvTermPersonalInformationShow.setTextColor(0xff8e8d9c);
        }

        if (binding.chTermLocation.isChecked()) {
            binding.lyTermLocation.setBackgroundColor(0xff564bde);
            binding.tvTermLocation.setTextColor(0xfffefffe);
            binding.tvTermLocationShow.setTextColor(0xffa49eec);
        } else {
            binding.lyTermLocation.setBackgroundColor(0xfff6f6fb);
            binding.tvTermLocation.setTextColor(0xff2d2d2d);
            binding.tvTermLocationShow.setTextColor(0xff8e8d9c);
        }

        if (binding.chTermPromotion.isChecked()) {
            binding.lyTermPromotion.setBackgroundColor(0xff564bde);
            binding.tvTermPromotion.setTextColor(0xfffefffe);
            binding.tvTermPromotionShow.setTextColor(0xffa49eec);
        } else {
            binding.lyTermPromotion.setBackgroundColor(0xfff6f6fb);
            binding.tvTermPromotion.setTextColor(0xff2d2d2d);
            binding.tvTermPromotionShow.setTextColor(0xff8e8d9c);
        }

        // Promotion is optional; the other three terms are required to continue.
        binding.btnNext.setEnabled(binding.chTermService.isChecked() && binding.chTermPersonalInformation.isChecked() && binding.chTermLocation.isChecked());

    }
}
