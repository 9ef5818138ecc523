package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.sponsor.SponsorInfo;
import app.ui.binding.ItemRowSponsorInfoLayoutBinding;

/**
 * The sponsors of a sponsorship tab, one row each: rank, nickname, days and ZZAL given. A loading
 * row follows the list while more pages may come. type tells the tabs apart (1 the summary tab's
 * sponsors of the user, 2 the users the user sponsors); both show the same rows.
 */
public class SponsorListAdapter extends RecyclerView.Adapter<SponsorListAdapter.SponsorViewHolder> {

    private final int type;
    private final List<SponsorInfo> items = new ArrayList<>();
    private boolean loading;

    public SponsorListAdapter(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Replaces the rows, or adds them to the ones shown when loadMore; hasMore keeps the loading row. */
    public void setItems(List<SponsorInfo> list, boolean loadMore, boolean hasMore) {
        if (!loadMore) {
            items.clear();
        }
        if (list != null) {
            items.addAll(list);
        }
        loading = hasMore;
        notifyDataSetChanged();
    }

    public void updateList(List<SponsorInfo> list, boolean loadMore, boolean hasMore) {
        setItems(list, loadMore, hasMore);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
        notifyDataSetChanged();
    }

    public void updateFooter(boolean hasMore) {
        setLoading(hasMore);
    }

    /** The number of sponsors shown, without the loading row. */
    public int getDataCount() {
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size() + (loading ? 1 : 0);
    }

    @Override
    public SponsorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SponsorViewHolder(ItemRowSponsorInfoLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SponsorViewHolder holder, int position) {
        holder.bind(position < items.size() ? items.get(position) : null, position);
    }

    public static class SponsorViewHolder extends RecyclerView.ViewHolder {
        private final ItemRowSponsorInfoLayoutBinding binding;

        SponsorViewHolder(ItemRowSponsorInfoLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(SponsorInfo item, int position) {
            binding.lyProgress.setVisibility(item == null ? View.VISIBLE : View.GONE);
            binding.lyContentContainer.setVisibility(item == null ? View.GONE : View.VISIBLE);
            if (item == null) {
                return;
            }
            binding.tvSponsorRankingNumber.setText(String.valueOf(position + 1));
            binding.tvSponsorNickname.setText(item.sponsorNickname);
            binding.tvSponsorPeriod.setText(String.format(Locale.getDefault(), "%,d일", item.sponsorshipPeriod));
            binding.tvSponsorZzalAmount.setText(String.format(Locale.getDefault(), "%,d", item.sponsorshipZzal));
        }
    }
}
