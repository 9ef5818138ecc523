/*
 * Shows a selectable list built from AppConfig.PickerOptions.regionOptions and returns the tapped
 * entry to the caller as an activity result. The constructor copies the map's keys into a list, so
 * list positions map to keys, and the adapter binds each position to that key's value. Tapping a
 * row sets RESULT_OK with the index, key and value, then finishes; the close button sets
 * RESULT_CANCELED. An optional "intent.select" index shows the current choice in a header line.
 */
package com.zalsatix.aos.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.ui.binding.BirthDatePopupBinding;
import app.ui.binding.ItemRowBirthYearPopupLayoutBinding;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PopupBirthDateActivity extends AppBaseActivity implements View.OnClickListener {

  public static final String TAG = "PopupBirthDateActivity";

  private BirthDatePopupBinding binding;
  private Intent intent;
  private Map dates;
  private List keys;

  public PopupBirthDateActivity() {
    dates = AppConfig.PickerOptions.regionOptions;
    // The key list is captured once, and both the indexes sent back in results and the one read
    // from "intent.select" refer to its order.
    keys = new ArrayList(dates.keySet());
  }

  @Override
  public Pair getExitTransition() {
    return AppConfig.TransitionAnimations.noTransition;
  }

  public class BirthDateAdapter extends RecyclerView.Adapter {

    public class BirthDateViewHolder extends RecyclerView.ViewHolder {
      private final ItemRowBirthYearPopupLayoutBinding binding;

      public BirthDateViewHolder(final ItemRowBirthYearPopupLayoutBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
      }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      return new BirthDateViewHolder(ItemRowBirthYearPopupLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

      if (holder instanceof BirthDateViewHolder) {
        final BirthDateViewHolder yearHolder = (BirthDateViewHolder)holder;
        // The position indexes the key list and the row shows the mapped value. The click handler
        // captures position, key and value for the result.
        final String key = (String) keys.get(position);
        final String val = (String) dates.get(key);
        yearHolder.binding.tvTitle.setText(val);
        yearHolder.binding.tvTitle.setOnClickListener(vw -> returnSelection(position,key, val, vw));
      }
    }

    /**
     * Returns the user's choice to the caller and closes this Activity.
     * 결과로 인덱스,KEY,값을 전송한다.
     */
    private void returnSelection(int index, final String key, final String val, View view) {
      Intent intent = new Intent();
      intent.putExtra("intent.result.index", index);
      intent.putExtra("intent.result.key", key);
      intent.putExtra("intent.result.value", val);

      // The result has to be set before finish() so the caller receives it.
      setResult(Activity.RESULT_OK, intent);
      finish();
    }

    @Override
    public int getItemCount() {
      // A null map gives an empty list instead of failing.
      return dates != null ? dates.size() : 0;
    }
  }

  @Override
  public void onClick(View view) {
    // Other views using this listener would also finish, but without setting a result here; only
    // closeButton is registered in onCreate.
    if(view.getId() == binding.closeButton.getId()){
      setResult(RESULT_CANCELED);
    }

    finish();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = BirthDatePopupBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    binding.closeButton.setOnClickListener(this);
    binding.recyclerView.setHasFixedSize(true);
    binding.recyclerView.setAdapter(new BirthDateAdapter());
    // LinearSnapHelper makes a fling settle with one row centered.
    new LinearSnapHelper().attachToRecyclerView(binding.recyclerView);

    intent = getIntent();
    if(intent != null){
      // The default of -1 means no preselection, and the bounds check also skips out-of-range
      // indexes: with 3 keys, select 3 is ignored. The header shows the mapped value, not the key.
      int select = IntentUtils.getIntExtra(intent,"intent.select",-1);
      if (select >= 0 && keys.size() > select) {
        String select_key = (String) dates.get(keys.get(select));
        binding.selectedText.setText(getString(R.string.common_text_slash, select_key));
        binding.selectedText.setVisibility(View.VISIBLE);
        binding.changeButton.setText(R.string.popup_birthdate_select_change);
      }
    }
  }
}
