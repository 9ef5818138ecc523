/*
 * RecyclerView adapter that shows ranking entries, one row per entry, inflating each row from
 * BhbListItemBinding and keeping that binding in the view holder for later binds.
 */
package app.mission;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.biz.entity.network.response.mission.RankingResponse;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.BhbListItemBinding;

public class MissionListAdapter extends RecyclerView.Adapter<MissionListAdapter.MissionViewHolder> {

	List<RankingResponse.RankingEntry> items = new ArrayList<>();

	/**
	 * A null list leaves the empty default in place; otherwise the given list object itself is
	 * kept, not copied.
	 */
	public MissionListAdapter(List<RankingResponse.RankingEntry> items) {
		if (items != null) {
			this.items = items;
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(MissionViewHolder holder, int position) {
		RankingResponse.RankingEntry item = items.get(position);
		// Null entries are skipped, leaving the row's views as they were last bound.
		if (item != null) {
			holder.binding.tvNickname.setText(item.nickname);
			// The zeros clear the top, right and bottom drawables, leaving only the grade icon on
			// the left.
			holder.binding.tvNickname.setCompoundDrawablesWithIntrinsicBounds(item.getRewardGradeResource(), 0, 0, 0);
			// Without a createDateTime the date view keeps whatever text it last held.
			if (item.createDateTime != null) {
				holder.binding.tvCreateDatetime.setText(item.createDateTime.toString("yyyy.MM.dd HH:mm"));
			}
			holder.binding.tvRewardName.setText(item.rewardText);
		}
	}

	@Override
	public MissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		BhbListItemBinding listItemBinding = BhbListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
		return new MissionViewHolder(listItemBinding);
	}

	public static class MissionViewHolder extends RecyclerView.ViewHolder {

		private final BhbListItemBinding binding;

		public MissionViewHolder(BhbListItemBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
	}
}
