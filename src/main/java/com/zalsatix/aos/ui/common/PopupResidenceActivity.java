/*
 * Lets the user pick one entry from a fixed option map shown in a snapping list, then returns the
 * choice. The map's keys are copied into a list once, so list positions, the preselection index
 * and the returned index all refer to the same key order. A label shows the current choice, taken
 * from the stored residence setting or from an index in the launching intent. Tapping a row ends
 * the screen with RESULT_OK and that row's index, key and display name.
 */
package com.zalsatix.aos.ui.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.recyclerview.widget.LinearSnapHelper;

import app.ui.binding.PopupResidenceBinding;
import app.ui.binding.ResidencePopupItemBinding;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.library.support.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PopupResidenceActivity extends AppBaseActivity implements View.OnClickListener {

    public static final String TAG = "PopupResidenceActivity";

    /**
     * Binding 객체
     */
    private PopupResidenceBinding binding;

    /**
     * 지역 선택 값을 전달하는 인텐트
     */
    private Intent launchIntent;

    /**
     * Maps each key to its display name; the same map labels the currently stored residence.
     */
    private Map residenceNames = AppConfig.PickerOptions.yearOptions;

    /**
     * Snapshot of the map's key iteration order; row n of the list shows the key at index n.
     */
    private List residenceKeys = new ArrayList<>(residenceNames.keySet());

    private SnapHelper snapHelper;

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == binding.lyContainerClose.getId()) {
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = PopupResidenceBinding.inflate(getLayoutInflater());  // 뷰 연결
        setContentView(binding.getRoot());

        binding.lyContainerClose.setOnClickListener(this);

        binding.rcvResidenceList.setHasFixedSize(true);
        binding.rcvResidenceList.setAdapter(new ResidenceAdapter());
        snapHelper = new LinearSnapHelper();
        // Makes scrolling settle with an item centred in the list.
        snapHelper.attachToRecyclerView(binding.rcvResidenceList);
        // A non-empty stored residence is used as a map key; its display name fills the selected
        // label, and the title switches to the change wording.
        if (!TextUtils.isEmpty(settings.getResidence())) {
            binding.tvPopupSelected.setText(getString(R.string.common_text_slash, AppConfig.PickerOptions.yearOptions.get(settings.getResidence())));
            binding.tvPopupSelected.setVisibility(android.view.View.VISIBLE);
            binding.tvPopupTitle.setText(R.string.popup_residence_select_change);
        }
        launchIntent = getIntent();
        if (launchIntent != null) {
            // An intent index overrides the stored value when it is in range. With 5 keys, index 2
            // shows the third key's name, while -1 (the default) or 5 leaves the label unchanged.
            int index = IntentUtils.getIntExtra(launchIntent, "intent.select", -1);
            if (index >= 0 && residenceKeys.size() > index) {
                String dataName = (String) residenceNames.get(residenceKeys.get(index));
                binding.tvPopupSelected.setText(getString(R.string.common_text_slash, dataName));
                binding.tvPopupSelected.setVisibility(android.view.View.VISIBLE);
                binding.tvPopupTitle.setText(R.string.popup_residence_select_change);
            }
        }
    }

    public class ResidenceAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ResidenceViewHolder(ResidencePopupItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /**
         * Result extras: intent.result.index is the list position, intent.result.key is the map
         * key and intent.result.value is its display name.
         */
        private void returnSelection(int index, String key, String dataName, android.view.View v) {
            Intent intent = new Intent();
            intent.putExtra("intent.result.index", index);
            intent.putExtra("intent.result.key", key);
            intent.putExtra("intent.result.value", dataName);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof ResidenceViewHolder) {
                ResidenceViewHolder viewHolder = (ResidenceViewHolder) holder;
                String key = (String) residenceKeys.get(position);
                String dataName = (String) residenceNames.get(key);
                viewHolder.binding.title.setText(dataName);
                // The listener captures position and key at bind time, and rebinding a recycled
                // holder replaces it with the new row's values.
                viewHolder.binding.title.setOnClickListener(v -> returnSelection(position, key, dataName, v));
            }
        }

        @Override
        public int getItemCount() {
            // The item count follows the map size, which equals the key list's size because the
            // list was built from the map's keys.
            return PopupResidenceActivity.this.residenceNames != null ? PopupResidenceActivity.this.residenceNames.size() : 0;
        }

        public class ResidenceViewHolder extends RecyclerView.ViewHolder {

            ResidencePopupItemBinding binding;

            public ResidenceViewHolder(ResidencePopupItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
