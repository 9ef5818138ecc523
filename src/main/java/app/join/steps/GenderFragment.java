/*
 * Presents a two-choice gender step in the join flow. Tapping either option stores 1 or 2 in
 * preferences, swaps the on/off drawables so one option shows as selected, and enables the next
 * button. When the host activity's isSignupPending flag is set, the saved choice is redrawn as the
 * view is created. Next moves on to MaritalStatusFragment only when a valid value is stored, and
 * it sets that flag; prev returns to NicknameFragment.
 */
package app.join.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.join.JoinActivity;

import app.ui.binding.JoinGenderBinding;

import app.base.BaseFragment;

public class GenderFragment extends BaseFragment implements View.OnClickListener {
  public static final String TAG = "c";

  private JoinGenderBinding binding;
  /**
   * Host join activity, cast in onCreate and used afterwards for its flags and showFragment; the
   * third showFragment argument rises by one per screen in this sequence (2 nickname, 3 gender, 4
   * marital status, 5 options, 6 service select).
   */
  JoinActivity activity;

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = JoinGenderBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    binding.tvGenderMan.setOnClickListener(this);
    binding.tvGenderWoman.setOnClickListener(this);
    binding.btNext.setOnClickListener(this);
    binding.btPrev.setOnClickListener(this);

    // The flag is set only by this step's next button, so the restore runs when the user comes
    // back after passing this step; on first entry nothing is preselected and next keeps the state
    // the layout gives it.
    if (activity != null && activity.isSignupPending) {
      int genderType = preferences.getGender();
      // 1 = male, 2 = female
      if (genderType == 1 || genderType == 2) {
        if (genderType == 1) {
          binding.tvGenderMan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_m, 0, 0);
          binding.tvGenderWoman.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_f, 0, 0);
        }
        else {
          binding.tvGenderMan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_m, 0, 0);
          binding.tvGenderWoman.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_f, 0, 0);
        }
        binding.btNext.setEnabled(true);
      }
    }
  }

  @Override
  public void onClick(View v) {
    // One listener serves all four views, so the handler dispatches on the clicked view's id.
    final int viewId = v.getId();
    if (viewId == binding.tvGenderMan.getId()) {
      preferences.setGenderType(1);
      binding.tvGenderMan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_m, 0, 0);
      binding.tvGenderWoman.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_f, 0, 0);
      binding.btNext.setEnabled(true);
    }
    else if (viewId == binding.tvGenderWoman.getId()) {
      preferences.setGenderType(2);
      binding.tvGenderMan.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_off_m, 0, 0);
      binding.tvGenderWoman.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.btn_on_f, 0, 0);
      binding.btNext.setEnabled(true);
    }
    else if (viewId == binding.btNext.getId()) {
      // Re-reads the stored value instead of trusting the button state, so a stored value other
      // than 1 or 2 makes the tap do nothing.
      int genderType = preferences.getGender();
      if (genderType == 1 || genderType == 2) {
        activity.isSignupPending = true;
        activity.showFragment(new MaritalStatusFragment(), MaritalStatusFragment.TAG, 4);
      }
    }
    else if (viewId == binding.btPrev.getId()) {
      // Going back clears neither the stored gender nor the flag, so the restore branch in
      // onViewCreated can run when the user returns.
      activity.showFragment(new NicknameFragment(), NicknameFragment.TAG, 2);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The cast assumes the host is a JoinActivity; any other host throws ClassCastException here.
    activity = ((JoinActivity) getActivity());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Dropped so the binding does not outlive its view; a recreated view gets a new binding from
    // onCreateView.
    binding = null;
  }
}
