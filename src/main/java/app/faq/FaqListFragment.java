/*
 * Shows one page of a paged FAQ: the FaqItem list stored under this page's position in the host
 * FaqListActivity's faqMap. Binding is deferred. The fragment registers on EventBus in onCreate,
 * and the first SectionEvent carrying its position binds the list and sets subscribed. If the view
 * is later recreated, onViewCreated rebinds from faqMap. FaqAdapter renders question rows whose
 * answers expand and collapse when tapped.
 */
package app.faq;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.ui.faq.FaqListActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import app.events.SectionEvent;
import app.model.FaqItem;

import app.ui.binding.FaqListFragmentBinding;
import app.ui.binding.FaqRowBinding;

public class FaqListFragment extends Fragment {

    private FaqListFragmentBinding binding;
    /**
     * The hosting activity, cast in onCreate, so this fragment can only be hosted by a
     * FaqListActivity; it is the source of faqMap.
     */
    FaqListActivity activity;
    /**
     * Set by the first matching SectionEvent and never reset; onViewCreated checks it to know
     * whether the list should be shown again.
     */
    boolean        subscribed = false;

    /**
     * The page index from the "number" argument; it is the faqMap key and is matched against
     * SectionEvent positions.
     */
    int position = 0;

    /**
     * The items list is untyped and its entries are cast to FaqItem on bind; a null list gives a
     * count of zero.
     */
    static class FaqAdapter extends RecyclerView.Adapter {
        private final ArrayList items;

        public FaqAdapter(ArrayList items) {
            this.items = items;
        }

        public static class FaqViewHolder extends RecyclerView.ViewHolder {
            private final FaqRowBinding binding;

            public FaqViewHolder(FaqRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        /**
         * Flips the answer between visible and gone, and swaps the arrow to the fold icon when the
         * answer is open and to the drop icon when it is closed.
         */
        private static void toggleAnswer(FaqViewHolder holder, View v) {
            if (holder.binding.content.getVisibility() == View.VISIBLE) {
                holder.binding.content.setVisibility(View.GONE);
                holder.binding.arrow.setImageResource(R.drawable.vd_drop_black_12x6);
            } else {
                holder.binding.content.setVisibility(View.VISIBLE);
                holder.binding.arrow.setImageResource(R.drawable.vd_fold_black_12x6);
            }
        }

        @Override
        public int getItemCount() {
            return items != null ? items.size() : 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final Context context = parent.getContext();
            final LayoutInflater inflater = LayoutInflater.from(context);
            final FaqRowBinding binding = FaqRowBinding.inflate(inflater, parent, false);

            return new FaqViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder vh, int position) {
            FaqViewHolder holder = (FaqViewHolder) vh;
            // A null entry leaves the row's views untouched.
            final FaqItem faqItem = (FaqItem) items.get(position);
            if (faqItem != null) {
                holder.binding.title.setText(faqItem.question);
                holder.binding.content.setText(faqItem.answer);
                holder.binding.contentContainer.setOnClickListener(v -> toggleAnswer(holder, v));
            }
        }

    }

    /**
     * Needs a live binding and a non-null list, since size() is called on it. An empty list hides
     * the RecyclerView and shows the empty container instead, and a non-empty list gets a fresh
     * adapter on each call.
     */
    private void showList(ArrayList list) {
        if (list.size() > 0) {
            binding.rcvFaqList.setVisibility(View.VISIBLE);
            binding.lyContainerEmpty.setVisibility(View.GONE);

            FaqAdapter faqAdapter = new FaqAdapter(list);
            binding.rcvFaqList.setAdapter(faqAdapter);
        } else {
            binding.rcvFaqList.setVisibility(View.GONE);
            binding.lyContainerEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The position goes into the arguments Bundle under "number", which onCreate reads back, so it
     * is kept when the framework recreates the fragment.
     */
    public static FaqListFragment newInstance(int position) {
        FaqListFragment fragment = new FaqListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("number", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so events are received for the fragment's whole
        // life, not only while its view exists.
        EventBus.getDefault().register(this);
        activity = (FaqListActivity) getActivity();
        position = getArguments().getInt("number");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FaqListFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; binding stays null until the next
        // onCreateView.
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.rcvFaqList.setHasFixedSize(false);
        // Covers a view recreated after the event has already arrived. Before that first event the
        // list stays unbound.
        if (subscribed) {
            showList((ArrayList) activity.faqMap.get(position));
        }
    }

    // Binds the list only once, for the event matching this page's position
    @Subscribe
    public void subscribeBindView(SectionEvent event) {
        // Events for other pages are ignored, and once subscribed is set, later events are ignored
        // too.
        if (!subscribed && event.getPosition() == position) {
            subscribed = true;
            showList((ArrayList) activity.faqMap.get(position));
        }
    }

}
