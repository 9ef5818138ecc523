/*
 * Shows a paged list of news for one category and records which items the current user has opened.
 * Once the view exists, initViews builds the adapter and calls setupList, which resets page to 1
 * and calls loadPage. Each response either replaces newsList (page 1) or appends to it, then
 * advances page and hasMore. The scroll listener asks for the next page only while hasMore is
 * true, and a swipe refresh reruns setupList from page 1. Rows read their read state from
 * ReadStore when bound, and a tap saves it there before opening the detail screen.
 */
package app.news;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.data.database.model.NewsReadDataModel;
import com.zalsatix.aos.biz.entity.network.response.news.NewsListResponse;
import com.zalsatix.aos.ui.news.NewsPickDetailActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DatetimeUtils;

import app.api.NewsApi;
import app.database.ReadStore;
import app.error.ErrorHelper;
import app.ui.binding.NewsEmptyItemBinding;
import app.ui.binding.NewsPickListBinding;
import app.ui.binding.NewsPickRowBinding;

import news.NewsEntity;

import app.base.BaseFragment;

import app.adapter.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

import paging.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class NewsListFragment extends BaseFragment {
    public static final String TAG = "b";
    /**
     * Comes from newInstance, or from the arguments in onCreate when the fragment is recreated
     * without it.
     */
    private String category;
    private NewsPickListBinding binding;
    private NewsAdapter adapter;
    /**
     * Shared with the adapter; page 1 replaces it with the response's own list object, and later
     * pages append to that same object.
     */
    List newsList;
    /**
     * Copied from the last response; onLoadMore requests more only while it is true.
     */
    private boolean hasMore;
    /**
     * Next page to request: setupList sets it to 1, and each success sets it to the response page
     * plus one.
     */
    private int page = 0;

    private LinearLayoutManager layoutManager;
    private EndlessScrollListener scrollListener;

    /**
     * The category is kept on the instance and in the arguments, so it survives recreation.
     * loadPage calls equals on it, so it must be set before the view is created.
     */
    public static NewsListFragment newInstance(String category) {
        NewsListFragment listFragment = new NewsListFragment();
        listFragment.setCategory(category);
        Bundle args = new Bundle();
        args.putString("category", category);
        listFragment.setArguments(args);
        return listFragment;
    }

    /**
     * Starts a load from page 1 with the list hidden until the first response arrives; a swipe
     * refresh calls it again. Each call makes a new layout manager and scroll listener, and
     * setOnScrollListener replaces the listener set by the previous call.
     */
    private void setupList() {
        loadingDialog.show();
        binding.newsList.setVisibility(View.GONE);
        layoutManager = new LinearLayoutManager(hostActivity);
        binding.newsList.setLayoutManager(layoutManager);
        scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // No page is requested once the host is finishing, and otherwise only while the
                // last response said hasMore. The page argument here shadows the field; loadPage
                // uses the field that handleList advanced.
                if (hostActivity.isFinishing()) return;
                Log.e(TAG, "onLoadMore: " + hasMore);
                if (hasMore) loadPage();
            }
        };
        binding.newsList.setOnScrollListener(scrollListener);
        // Page 1 makes handleList replace newsList instead of appending, which is how a refresh
        // discards the old items.
        this.page = 1;
        loadPage();
    }

    private void loadPage() {
        // This one literal category value is sent to the API as an empty string; every other
        // category is sent unchanged.
        String newCategory = category.equals("전체") ? "" : category;
        NewsApi.getNewsContents(newCategory, page, new ConveyResponse() {
            // The response can arrive after the view is gone, so the dialog is dismissed first and
            // the rest stops when binding is null, which onDestroyView sets.
            public void handleList(NewsListResponse newsListResponse) {
                loadingDialog.dismiss();
                if (binding == null) return;
                // Ends the refresh indicator when this load was started by a swipe.
                if (binding.swipeRefreshContainer.isRefreshing()) {
                    binding.swipeRefreshContainer.setRefreshing(false);
                }
                // Example: the first request is page 1, so a 20-item response becomes newsList;
                // the next request is page 2, and its 20 items are appended, giving 40.
                if (page == 1) {
                    newsList = newsListResponse.newsList;
                } else {
                    newsList.addAll(newsListResponse.newsList);
                }
                adapter.setList(newsList);
                // The next request follows the page the server reports, not a local count: a
                // response with page 3 sets page to 4.
                page = newsListResponse.page + 1;
                hasMore = newsListResponse.hasMore;
                // setupList hid the list, so the first result shows it again.
                if (binding.newsList.getVisibility() == View.GONE) {
                    binding.newsList.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(ConveyResponseEntity response) {
                // The cast requires this call to deliver a NewsListResponse; any other type throws
                // ClassCastException here.
                NewsListResponse newsListResponse = (NewsListResponse) response;
                handleList(newsListResponse);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                // The loading dialog is dismissed on both branches. Failures flagged
                // responseInspect go to ErrorHelper.handleFailure, and all others show the common
                // error message through showDialogWithFinish.
                loadingDialog.dismiss();
                if (failureEntity.responseInspect) {
                    ErrorHelper.handleFailure(hostActivity, failureEntity);
                } else {
                    ErrorHelper.showDialogWithFinish(hostActivity, R.string.warning_message_common_error, failureEntity, true);
                }
            }
        });
    }

    /**
     * Rows are bound by position from the fragment's newsList. setList stores that same list in
     * items and passes its size to setItemCount, so the count and newsList must change together,
     * as handleList does.
     */
    class NewsAdapter extends BaseRecyclerAdapter {

        List items = new ArrayList<>();

        public NewsAdapter() {
        }

        /**
         * The casts match the holder made by onCreateItemViewHolder and the NewsEntity elements of
         * newsList.
         */
        @Override
        protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((NewsItemHolder) holder).bind((NewsEntity) newsList.get(position));
        }

        @Override
        protected void onBindFooterViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        protected void onBindEmptyViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        protected void onBindDescriptionViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        protected void bindError(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
            NewsPickRowBinding rowBinding = NewsPickRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new NewsItemHolder(rowBinding);
        }

        /**
         * The header root takes the RecyclerView's height at the moment the holder is created, so
         * it fills the visible list area.
         */
        @Override
        protected RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
            NewsEmptyItemBinding emptyBinding = NewsEmptyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            emptyBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    parent.getHeight()));
            return new NewsHeaderHolder(emptyBinding);
        }

        @Override
        protected RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateEmptyViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        protected RecyclerView.ViewHolder onCreateDescriptionViewHolder(ViewGroup parent, int viewType) {
            return null;
        }

        public void setList(List list) {
            this.items = list;
            setItemCount(list.size());
        }

        class NewsHeaderHolder extends RecyclerView.ViewHolder {
            private final NewsEmptyItemBinding binding;

            public NewsHeaderHolder(NewsEmptyItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        public class NewsItemHolder extends RecyclerView.ViewHolder {
            NewsPickRowBinding binding;

            public NewsItemHolder(@NonNull NewsPickRowBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
            }

            /**
             * Saves a read record only the first time this user opens a given news id, stamped
             * with the category and the current day, then opens the detail screen with the entity.
             */
            private void onItemClick(NewsEntity data, View view) {
                binding.tvTitle.setTextColor(getResources().getColor(R.color.black_two));
                if (!ReadStore.isRead(data.newsID, preferences.getUserId())) {
                    NewsReadDataModel model = new NewsReadDataModel();
                    model.category = category;
                    model.newsID = data.newsID;
                    model.userID = preferences.getUserId();
                    model.readDay = DatetimeUtils.getCurrentDay();
                    ReadStore.saveRead(model);
                }
                NewsPickDetailActivity.launch(hostActivity, data);
            }

            public void bind(NewsEntity data) {
                NewsReadDataModel model = new NewsReadDataModel();
                model.category = category;
                model.newsID = data.newsID;
                model.userID = preferences.getUserId();

                boolean isRead = ReadStore.isRead(data.newsID, preferences.getUserId());

                // Rows are recycled, so the title colour is first reset to black_two and then set
                // to steel only if ReadStore has this news id for the current user.
                binding.tvTitle.setTextColor(getResources().getColor(R.color.black_two));
                if (isRead) {
                    binding.tvTitle.setTextColor(getResources().getColor(R.color.steel));
                }

                String subTitle = data.author;
                try {
                    // Joins the author, two spaces and pubDate formatted with this pattern; a
                    // formatting error leaves subTitle as set just above.
                    subTitle = data.author + "  " + DatetimeUtils.getDateTimeString(data.pubDate, "yyyy.MM.dd HH:mm");
                } catch (Exception e) {
                    // fall back to the author alone
                }

                binding.tvTitle.setText(data.title);
                binding.tvSubTitle.setText(subTitle);
                // Glide ties this load to the fragment's lifecycle, and a failed load shows the
                // default thumbnail.
                Glide.with(NewsListFragment.this).load(data.imgUrl)
                        .error(R.drawable.ic_news_thumb_default)
                        .into(binding.ivThumbnail);
                // The listener is replaced on every bind, so a recycled row opens the item it
                // currently shows.
                binding.rootLayout.setOnClickListener(v -> {
                    onItemClick(data, v);
                });
            }
        }
    }

    /**
     * Runs from onViewCreated each time a view is made, so a recreated view gets a fresh adapter
     * with the header enabled and reloads from page 1.
     */
    private void initViews() {
        adapter = new NewsAdapter();
        adapter.setHeaderEnabled(true);
        binding.newsList.setAdapter(adapter);
        binding.swipeRefreshContainer.setColorSchemeResources(R.color.warm_blue, R.color.warm_blue);
        // A swipe reruns setupList, which shows the loading dialog again and reloads from page 1.
        binding.swipeRefreshContainer.setOnRefreshListener(this::setupList);
        setupList();
    }

    public void setCategory(String category) {
        this.category = category;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the system recreates the fragment, setCategory has not been called, so the category
        // is read back from the arguments that newInstance wrote.
        if (category == null && getArguments() != null) {
            category = getArguments().getString("category");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NewsPickListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting binding to null lets a late handleList see it and return instead of touching a
        // destroyed view.
        binding = null;
    }

    @Override
    public void onResume() {
        // Rebinding on resume makes each row query ReadStore again, so items opened in the detail
        // screen show as read on return.
        if (adapter != null) adapter.notifyDataSetChanged();
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }
}
