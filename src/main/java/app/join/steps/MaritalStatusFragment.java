/*
 * Marital status step of the join flow, built like the gender step but storing a boolean. Choosing
 * single or married writes it to preferences, highlights the chosen option's drawable, dims the
 * other and enables next. When the activity's isPermissionRequested flag is set, the saved choice
 * is redrawn as the view is created; in this code only this step's next button sets that flag.
 * Next opens OptionListFragment and prev returns to GenderFragment.
 */
package app.join.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.join.JoinActivity;

import app.ui.binding.JoinMarriageBinding;

import app.base.BaseFragment;

public class MaritalStatusFragment extends BaseFragment implements View.OnClickListener {
  public static final String TAG = "d";

  private JoinMarriageBinding binding;
  JoinActivity activity;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = JoinMarriageBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activity = ((JoinActivity) getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.marriageNoText.setOnClickListener(this);
    binding.marriageYesText.setOnClickListener(this);
    binding.nextButton.setOnClickListener(this);
    binding.prevButton.setOnClickListener(this);

    if (activity != null && activity.isPermissionRequested) {
      // The stored value has only two states, so the restore always draws one of the two options
      // as selected and enables next in both branches.
      if (preferences.isMarried()) {
        binding.marriageNoText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_single, 0, 0);
        binding.marriageYesText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_married, 0, 0);
      }
      else {
        binding.marriageNoText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_single, 0, 0);
        binding.marriageYesText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_married, 0, 0);
      }
      binding.nextButton.setEnabled(true);
    }
  }

  @Override
  public void onClick(View v) {
    final int viewId = v.getId();
    // Each tap writes preferences at once, so the choice persists even if the user then goes back
    // instead of pressing next.
    if (viewId == binding.marriageNoText.getId()) {
      preferences.setMarried(false);
      binding.marriageNoText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_single, 0, 0);
      binding.marriageYesText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_married, 0, 0);
      binding.nextButton.setEnabled(true);
    }
    else if (viewId == binding.marriageYesText.getId()) {
      preferences.setMarried(true);
      binding.marriageNoText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_single, 0, 0);
      binding.marriageYesText.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_married, 0, 0);
      binding.nextButton.setEnabled(true);
    }
    else if (viewId == binding.nextButton.getId()) {
      // Next does not recheck the stored value; here the only places that enable the button are
      // the two option taps and the restore branch.
      activity.isPermissionRequested = true;
      activity.showFragment(new OptionListFragment(), OptionListFragment.TAG, 5);
    }
    else if (viewId == binding.prevButton.getId()) {
      // Going back keeps both the stored value and the flag, so a later return to this step
      // redraws the choice.
      activity.showFragment(new GenderFragment(), GenderFragment.TAG, 3);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }
}
