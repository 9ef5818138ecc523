/*
 * Builds the profile sheet's behaviour. At construction it wires the submit and close buttons, and
 * showProfileBottomSheet then animates the sheet into the hub's layout. On submit the year and
 * gender are checked and only valid values reach the view model. Closing, by button or back press,
 * always goes to the view model's close handler.
 */
package com.zenvitec.buzzad.benefit.feed.benefithub.profile

import android.app.Activity
import com.zenvitec.buzzad.benefit.core.models.UserProfile
import com.zenvitec.buzzad.benefit.feed.benefithub.BenefitHubFragmentViewModel
import com.zenvitec.buzzad.benefit.feed.benefithub.bottomsheet.BenefitHubPopUpViewHelper
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubBinding
import com.zenvitec.buzzad.benefit.presentation.feed.databinding.ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding
import java.util.Calendar

/**
 * The sheet where the user gives their birth year and gender: it can be saved only with a
 * plausible year and a gender chosen.
 */
class BenefitHubProfileBottomSheetViewHelper(
    private val activity: Activity,
    private val viewModel: BenefitHubFragmentViewModel,
    private val binding: ZenvitecFeedFragmentBenefitHubBinding,
    private val sheetBinding: ZenvitecFeedFragmentBenefitHubProfileBottomSheetDialogBinding,
) {
    /**
     * Listeners are set once at construction, so the sheet binding must already be inflated when
     * this helper is made.
     */
    init {
        sheetBinding.submitButton.setOnClickListener { submit() }
        sheetBinding.closeButton.setOnClickListener { onBackPressed() }
    }

    fun showProfileBottomSheet() {
        BenefitHubPopUpViewHelper.showBottomSheetWithAnimation(binding, sheetBinding.root)
    }

    fun onBackPressed() {
        viewModel.onProfileBottomSheetCloseButtonClicked()
    }

    private fun submit() {
        // Empty or non-numeric text becomes null and fails the check below.
        val birthYear = sheetBinding.birthYearEditText.text.toString().toIntOrNull()
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        // If both buttons were checked, MALE would win because it is tested first.
        val gender = when {
            sheetBinding.maleButton.isChecked -> UserProfile.Gender.MALE
            sheetBinding.femaleButton.isChecked -> UserProfile.Gender.FEMALE
            else -> null
        }
        // If this year is Y, years from Y − 120 through Y pass; Y + 1 or Y − 121 fail.
        if (birthYear == null || birthYear < thisYear - 120 || birthYear > thisYear || gender == null) {
            // The field's hint is shown as the error whether the year or the gender is wrong, and
            // the view model is not called.
            sheetBinding.birthYearEditText.error = sheetBinding.birthYearEditText.hint
            return
        }
        viewModel.onProfileBottomSheetSubmitButtonClicked(birthYear, gender)
    }
}
