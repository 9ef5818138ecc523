/*
 * Shows the notice list with swipe-to-refresh and paging on scroll, and can open one notice
 * directly when the launching intent names it. loadNotices serves the first load, the retry
 * button, refresh and scroll paging; its flags decide whether the result replaces the adapter or
 * is appended to it. The fields page and hasMore are shared between the scroll listener and the
 * response callbacks: page counts the items received so far and is sent as the request offset,
 * while hasMore allows the next scroll-triggered request and drives the progress row at the end of
 * the list.
 */
package com.zalsatix.aos.ui.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.support.NoticeListEntity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DatetimeUtils;
import com.zalsatix.library.support.util.IntentUtils;

import java.util.ArrayList;
import java.util.List;

import app.api.ContactRewardApi;
import app.ui.binding.NoticeItemBinding;
import app.ui.binding.NoticeListBinding;
import app.core.EmptyRecyclerAdapter;
import support.NoticeEntity;
import app.error.ErrorHelper;
import paging.EndlessScrollListener;

public class NoticeListActivity extends AppBaseActivity implements View.OnClickListener {
    public static final String TAG = NoticeListActivity.class.getSimpleName();

    private NoticeListBinding binding;

    private NoticeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;

    /**
     * Not a page index but the number of items loaded so far, e.g. after two pages of 30 it is 60,
     * which becomes the baseID of the next request.
     */
    private int page = 0;
    /**
     * True only after a response with at least 30 items; cleared as soon as a next-page load
     * starts or any request fails.
     */
    private boolean hasMore = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NoticeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.tvRetry.setOnClickListener(this);

        binding.componentHeaderView.setBack(view -> {
            finish();
        });

        layoutManager = new LinearLayoutManager(this);
        // The listener's own page argument is ignored; the request offset comes from the
        // activity's page field.
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(final int page, int totalItemsCount, RecyclerView view) {
                if (hasMore) {
                    hasMore = false; // started nextPage, make sure to prevent unnecessary multiple requests

                    // The load runs after a 500 ms delay, so loadNextPage checks isFinishing again
                    // in case the user has left in the meantime.
                    new Handler().postDelayed(() -> loadNextPage(), 500);
                }
            }

            private void loadNextPage() {
                if (!isFinishing()) {
                    loadNotices(true, false);
                }
            }
        };

        binding.rcvList.setLayoutManager(layoutManager);
        binding.rcvList.setAdapter(new EmptyRecyclerAdapter()); // set temp empty adapter
        binding.rcvList.addOnScrollListener(scrollListener);

        // setup swipe refresh
        binding.lySwipeRefreshContainer.setOnCompleteListener(() -> hideLoading());
        // Refresh shows lyRefreshContainer; the complete listener hides it again through
        // hideLoading.
        binding.lySwipeRefreshContainer.setOnRefreshListener(() -> refreshNotices());

        loadNotices(false, false);

        // The detail screen is started right after the first list request, so the list keeps
        // loading underneath it.
        openNoticeFromIntent();
    }

    @Override
    public void onClick(final View v) {
        // Retry repeats the first load: no paging, no refresh, and the adapter is replaced on
        // success.
        if (v.getId() == R.id.tv_retry) loadNotices(false, false);
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }


    private void openNoticeFromIntent() {
        // The id from "intent.next" is forwarded under "intent.param", the key
        // NoticeDetailActivity reads; with no id nothing is opened.
        String noticeId = IntentUtils.getStringExtra(getIntent(), "intent.next", "");
        if (!TextUtils.isEmpty(noticeId)) {
            Intent intent = new Intent(activity, NoticeDetailActivity.class);
            intent.putExtra("intent.param", noticeId);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
        }
    }


    private String formatDate(String datetime) {
        if (TextUtils.isEmpty(datetime)) return "";

        return DatetimeUtils.getDateTimeString(datetime, "yyyy.MM.dd HH:mm").split(" ")[0];
    }

    private void refreshNotices() {
        if (!isFinishing()) {
            // The scroll listener is reset before reloading so paging starts over with the
            // refreshed list.
            if (scrollListener != null) scrollListener.reset();
            binding.lyRefreshContainer.setVisibility(View.VISIBLE);

            loadNotices(false, true);
        }
    }

    private void loadNotices(final boolean withNextPage, final boolean withRefresh) {
        // Refresh restarts the offset at 0; every other call keeps the current count.
        page = withRefresh ? 0 : page;
        dialogHelper.setLoading(withNextPage || withRefresh);

        // Only a paging call with items already loaded sends an offset: the first load sends 0,
        // and after one full page of 30 the next paging call sends 30.
        final long baseID = (withNextPage && !withRefresh && page > 0) ? (long) page : 0;
        ContactRewardApi.getNoticeList(baseID, new ConveyResponse() {

            @Override
            public void onSuccess(final ConveyResponseEntity responseEntity) {
                showNotices((NoticeListEntity) responseEntity);
            }

            @Override
            public void onFailure(final ConveyFailureEntity failureEntity) {
                if (!isFinishing()) {
                    // Clearing hasMore stops further scroll paging and hides the adapter's
                    // progress row until a later load succeeds.
                    hasMore = false;

                    dialogHelper.dismiss();

                    binding.lySwipeRefreshContainer.setRefreshing(false);

                    if (adapter != null) adapter.setHasMore(false);

                    if (failureEntity.responseInspect) {
                        ErrorHelper.handleFailure(activity, failureEntity);
                    } else {
                        // The error layout only appears after the dialog callback, and only for a
                        // first load or retry; failed paging or refresh keeps the rows already
                        // shown.
                        ErrorHelper.showMessageDialog(activity, failureEntity, () -> showError(withNextPage, withRefresh));
                    }
                }
            }

            public void showNotices(NoticeListEntity listEntity) {
                if (!isFinishing()) {
                    // set next page
                    if (listEntity.list == null || listEntity.list.size() <= 0) {
                        // An empty or null result resets the offset and stops paging, so scrolling
                        // issues no more requests.
                        page = 0;

                        hasMore = false;
                    } else {
                        // The offset grows by the items received, e.g. 30 then 12 gives 42, and 12
                        // < 30 clears hasMore because a short page is taken as the last.
                        page += listEntity.list.size();

                        // set available page
                        hasMore = listEntity.list.size() >= 30;
                    }

                    dialogHelper.dismiss();

                    binding.lySwipeRefreshContainer.setRefreshing(false);
                    if (!withNextPage) { // not so next page
                        // A first load, retry or refresh replaces the whole adapter; a null list
                        // leaves the new adapter with its own empty list.
                        adapter = new NoticeAdapter(listEntity.list, hasMore);

                        binding.rcvList.setAdapter(adapter);
                        if (listEntity.list != null && listEntity.list.size() > 0) {
                            binding.lyContainerEmpty.setVisibility(View.GONE);
                            binding.lyContainerError.setVisibility(View.GONE);
                            binding.lySwipeRefreshContainer.setVisibility(View.VISIBLE);

                        } else {
                            binding.lyContainerEmpty.setVisibility(View.VISIBLE);
                            binding.lyContainerError.setVisibility(View.GONE);
                            binding.lySwipeRefreshContainer.setVisibility(View.GONE);
                        }
                    } else { // loaded next page
                        // Paging results are added to the current adapter and its progress flag is
                        // updated from the new hasMore.
                        adapter.appendItems(listEntity.list, hasMore);
                        binding.lyContainerEmpty.setVisibility(View.GONE);
                        binding.lyContainerError.setVisibility(View.GONE);
                        binding.lySwipeRefreshContainer.setVisibility(View.VISIBLE);
                    }
                }
            }

            // The parameters carry the same values as the enclosing call's flags.
            private void showError(boolean withNextPage, boolean withRefresh) {
                if (!withNextPage && !withRefresh) {
                    binding.lyContainerEmpty.setVisibility(View.GONE);
                    binding.lyContainerError.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Hides the overlay that refreshNotices made visible; skipped once the activity is finishing.
     */
    private void hideLoading() {
        if (!isFinishing()) {
            binding.lyRefreshContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Holds the notice rows and a hasMore flag that controls a progress row shown only under the
     * last item.
     */
    class NoticeAdapter extends RecyclerView.Adapter {
        private List items = new ArrayList();
        private boolean hasMore = false;


        public NoticeAdapter(List list, boolean hasMore) {
            this.hasMore = hasMore;
            // The given list is kept as the backing list, so appendItems adds into that same list
            // object.
            if (list != null) items = list;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final NoticeItemBinding binding = NoticeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NoticeViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final NoticeViewHolder holderView = (NoticeViewHolder) holder;
            final NoticeEntity entity = (NoticeEntity) items.get(position);

            if (entity != null) {
                holderView.binding.tvTitle.setText(entity.subject);
                holderView.binding.tvDate.setText(formatDate(entity.lastUpdateDateTime));

                holderView.binding.lyContentContainer.setOnClickListener(v -> openNotice(entity, v));

                // Only the last row shows progress, and only while more items are expected; every
                // other row hides it because views are recycled.
                if (position == (getItemCount() - 1)) {
                    holderView.binding.lyProgress.setVisibility(hasMore ? View.VISIBLE : View.GONE);
                } else {
                    holderView.binding.lyProgress.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 rather than failing when no list is held.
            return items != null ? items.size() : 0;
        }


        public void appendItems(List list, boolean hasMore) {
            // set next items
            if (list != null && list.size() > 0) {
                items.addAll(list);
            }

            this.hasMore = hasMore;
            // All rows are rebound, so the old last row loses its progress row and the new last
            // row gains it.
            notifyDataSetChanged();
        }

        public void setHasMore(boolean hasMore) {
            // An unchanged flag skips the full rebind.
            if (this.hasMore == hasMore) return;

            this.hasMore = hasMore;
            notifyDataSetChanged();
        }

        private void openNotice(NoticeEntity noticeEntity, View view) {
            Intent intent = new Intent(NoticeListActivity.this, NoticeDetailActivity.class);
            // The notice's noticeID is sent under "intent.param"; unlike openNoticeFromIntent, no
            // CLEAR_TOP flag is added here.
            intent.putExtra("intent.param", noticeEntity.noticeID);
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
        }


        /**
         * Keeps the row binding so onBindViewHolder can reach the row's views directly.
         */
        public class NoticeViewHolder extends RecyclerView.ViewHolder {
            private final NoticeItemBinding binding;

            public NoticeViewHolder(NoticeItemBinding itemLayoutBinding) {
                super(itemLayoutBinding.getRoot());
                this.binding = itemLayoutBinding;
            }
        }
    }
}
