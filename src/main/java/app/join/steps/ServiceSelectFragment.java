/*
 * Shows a single-choice list in a RecyclerView and moves sign-up forward once an entry is picked.
 * The entries come from a config map, and its keys, in the map's iteration order, fix each row's
 * position. Tapping a row saves that key to preferences and redraws every row. Next marks the
 * host's loading as done and asks it to register the account, while previous goes back to the
 * option-list step. A saved choice is restored only when the host already reports loading as done.
 */
package app.join.steps;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.ui.join.JoinActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.ui.binding.FragmentJoinResidenceBinding;
import app.ui.binding.ResidenceItemBinding;

import app.base.BaseFragment;

public class ServiceSelectFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = "k";

    JoinActivity activity;
    String selectedKey;
    private FragmentJoinResidenceBinding binding;
    Map<String, String> items = AppConfig.PickerOptions.yearOptions;
    /**
     * Keys are copied once, when the fragment is built; the row at position i shows the map value
     * for the key at index i.
     */
    List<String> itemKeys =  new ArrayList<>(items.keySet());

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentJoinResidenceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.rcvResidenceList.setHasFixedSize(true);
        binding.rcvResidenceList.setAdapter(new ServiceAdapter());

        binding.btNext.setOnClickListener(this);
        binding.btPrev.setOnClickListener(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (JoinActivity) getActivity();
        // Brings back the earlier choice only when next has already set isLoadingDone, that is, on
        // a return visit.
        if (activity != null && activity.isLoadingDone) {
            selectedKey = preferences.getSelectedService();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == binding.btNext.getId()) {
            activity.isLoadingDone = true;
            activity.registerAccount();
        } else if (viewId == binding.btPrev.getId()) {
            activity.showFragment(new OptionListFragment(), OptionListFragment.TAG, 5);
        }
    }

    public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
        @NonNull @Override public ServiceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ResidenceItemBinding binding = ResidenceItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ServiceViewHolder(binding);
        }

        @Override public void onBindViewHolder(@NonNull ServiceViewHolder holder, int position) {
            final String key = itemKeys.get(position);
            String item = items.get(key);
            holder.binding.tvResidence.setText(item);
            holder.binding.tvResidenceSelect.setText(item);

            // TextUtils.isEmpty also covers a null selectedKey, so with nothing chosen every row
            // takes the unselected look.
            if (!TextUtils.isEmpty(selectedKey) && selectedKey.equals(key)) {
                holder.binding.tvResidence.setVisibility(View.GONE);
                holder.binding.tvResidenceSelect.setVisibility(View.VISIBLE);
                holder.binding.ivSelect.setVisibility(View.VISIBLE);
                // Here binding is the fragment's own field, because the adapter has none of its
                // own. Binding the selected row enables next, which is how a restored choice turns
                // the button on.
                binding.btNext.setEnabled(true);
            } else {
                holder.binding.tvResidence.setVisibility(View.VISIBLE);
                holder.binding.tvResidenceSelect.setVisibility(View.GONE);
                holder.binding.ivSelect.setVisibility(View.INVISIBLE);
            }
            // Each bind captures that position's key, so a recycled row's listener always selects
            // what the row currently shows.
            holder.binding.lyContainer.setOnClickListener(view -> selectItem(key, view));
        }

        @Override public int getItemCount() {
            // A null map reports zero rows.
            return items != null ? items.size() : 0;
        }

        private void selectItem(String key, View view) {
            // An empty key changes nothing.
            if (!TextUtils.isEmpty(key)) {
                preferences.setSelectedService(key);
                selectedKey = key;
                binding.btNext.setEnabled(true);
                // Every row is rebound because the row selected before must switch back to its
                // unselected look.
                notifyDataSetChanged();
            }
        }

        public class ServiceViewHolder extends RecyclerView.ViewHolder {
            private final ResidenceItemBinding binding;

            public ServiceViewHolder(ResidenceItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
