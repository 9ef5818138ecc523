/*
 * List step of the join flow that shows the entries of AppConfig.PickerOptions.regionOptions in a
 * RecyclerView and lets the user pick one. Rows are built from the map's keys and show each key's
 * mapped value as text. Tapping a row stores its key as the join option, keeps it in
 * selectedValue, enables next and rebinds every row so only the matching row shows the selected
 * style. When the activity's isNavigating flag is set, onCreate reloads the saved key so it is
 * highlighted on first bind; next sets that flag and opens ServiceSelectFragment, and prev returns
 * to MaritalStatusFragment.
 */
package app.join.steps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.join.JoinActivity;

import app.ui.binding.BirthYearLayoutBinding;
import app.ui.binding.JoinBirthBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.base.BaseFragment;

public class OptionListFragment extends BaseFragment implements View.OnClickListener {
  public static final String TAG = "b";

  private JoinBirthBinding binding;
  /**
   * Raw map read straight from AppConfig; the rows follow the order its keySet returns, captured
   * once in the constructor.
   */
  Map options;
  List optionKeys;
  /**
   * Holds the chosen option's key, not its display text; stays null until a tap or a restore sets
   * it.
   */
  String selectedValue;
  JoinActivity activity;

  public OptionListFragment() {
    options = AppConfig.PickerOptions.regionOptions;
    // Row positions index this list while getItemCount uses options.size(), so the two stay
    // aligned only while the map is not changed after construction.
    optionKeys = new ArrayList<>(options.keySet());
  }

  @Override
  public View onCreateView(
      LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    binding = JoinBirthBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    binding.birthYearList.setHasFixedSize(true);
    binding.birthYearList.setAdapter(new OptionAdapter());
    binding.nextButton.setOnClickListener(this);
    binding.prevButton.setOnClickListener(this);
  }

  @Override
  public void onClick(View v) {
    final int viewId = v.getId();
    if (viewId == binding.nextButton.getId()) {
      // Next has no selection check of its own; only selectItem and the binding of the selected
      // row enable the button.
      activity.isNavigating = true;
      activity.showFragment(new ServiceSelectFragment(), ServiceSelectFragment.TAG, 6);
    }
    else if (viewId == binding.prevButton.getId()) {
      activity.showFragment(new MaritalStatusFragment(), MaritalStatusFragment.TAG, 4);
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    activity = ((JoinActivity) getActivity());
    if (activity != null && activity.isNavigating) {
      // This runs before onViewCreated attaches the adapter, so the restored key is already in
      // place for the first bind.
      selectedValue = preferences.getJoinOption();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    binding = null;
  }

  class OptionAdapter extends RecyclerView.Adapter {
    private void selectItem(String id, View v) {
      // Empty keys are ignored, so a row with an empty key can never become selected.
      if (!TextUtils.isEmpty(id)) {
        preferences.setJoinOption(id);
        selectedValue = id;
        binding.nextButton.setEnabled(true);
        // A full rebind is needed because the previously selected row must also switch back to the
        // unselected style.
        notifyDataSetChanged();
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
      return new OptionViewHolder(BirthYearLayoutBinding.inflate(layoutInflater, parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int location) {
      OptionViewHolder optionViewHolder = (OptionViewHolder) holder;
      final String opKey = (String) OptionListFragment.this.optionKeys.get(location);
      String option = (String) OptionListFragment.this.options.get(opKey);

      optionViewHolder.binding.year.setText(option);
      optionViewHolder.binding.yearSelect.setText(option);

      // Binding the selected row also enables next, which is how a restored selection enables the
      // button without a tap.
      if (!TextUtils.isEmpty(selectedValue) && selectedValue.equals(opKey)) {
        optionViewHolder.binding.year.setVisibility(View.GONE);
        optionViewHolder.binding.yearSelect.setVisibility(View.VISIBLE);
        optionViewHolder.binding.selectIcon.setVisibility(View.VISIBLE);
        binding.nextButton.setEnabled(true);
      }
      else {
        // Every branch sets all three views because holders are recycled and may still carry the
        // selected style from another row.
        optionViewHolder.binding.year.setVisibility(View.VISIBLE);
        optionViewHolder.binding.yearSelect.setVisibility(View.GONE);
        optionViewHolder.binding.selectIcon.setVisibility(View.INVISIBLE);
      }

      // The listener captures this row's key, so each bind replaces the listener a recycled holder
      // had for its previous row.
      optionViewHolder.binding.container.setOnClickListener(v -> {
        selectItem(opKey, v);
      });
    }

    @Override
    public int getItemCount() {
      return options != null ? options.size() : 0;
    }

    public class OptionViewHolder extends RecyclerView.ViewHolder {
      private final BirthYearLayoutBinding binding;

      public OptionViewHolder(BirthYearLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }
  }
}
