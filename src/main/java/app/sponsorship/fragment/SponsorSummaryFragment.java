/*
 * Shows how much the user has received in sponsorships and from whom, as two totals above a paged
 * sponsor list with pull-to-refresh. Loading starts when an AnswerEvent with this screen's tag
 * arrives for the first time or forced; 500 later loadSummary fetches the totals, passes them to
 * SponsorViewModel and then calls loadSponsors for the first page. The scroll listener pages on in
 * steps of 30 from adapter.getDataCount(), and a swipe reloads both parts without the dialog and
 * ends with a toast. The adapter, layout manager and scroll listener outlive the view; binding
 * does not.
 */
package app.sponsorship.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.ExdSwipeRefreshLayout;
import com.zalsatix.aos.biz.entity.base.ResultState;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorListEntity;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsoredStatsEntity;
import com.zalsatix.aos.ui.sponsorship.SponsorMainActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.DisplayUtil;

import app.api.SponsorApi;
import app.core.InstallReferrerHandler;
import app.core.RemoteConfigLoader;
import app.core.TextFormatUtils;
import app.error.ErrorHelper;
import app.ui.binding.SponsorTakeBinding;
import config.InviteConfig;
import config.SocialMetaConfig;
import adapter.SponsorListAdapter;
import org.greenrobot.eventbus.Subscribe;
import app.base.BaseFragment;
import event.AnswerEvent;
import org.greenrobot.eventbus.EventBus;
import paging.CustomToast;
import paging.EndlessScrollListener;
import viewmodel.SponsorViewModel;
import model.SponsorSummary;

public class SponsorSummaryFragment extends BaseFragment
                                    implements View.OnClickListener {
    public static final String SCREEN_KEY = "g";

    /**
     * Null after onDestroyView; every network callback checks it and, when it is null, only
     * dismisses the loading dialog.
     */
    private SponsorTakeBinding binding;

    SponsorMainActivity activity;
    /**
     * Turns true on the first matching AnswerEvent, so later events reload only when forced.
     */
    boolean loaded = false;
    /**
     * Also works as a lock: onLoadMore clears it before asking for a page, so further scroll
     * triggers do nothing until loadSponsors sets it again from a reply.
     */
    boolean hasMore = false;
    EndlessScrollListener scrollListener;
    LinearLayoutManager layoutManager;
    /**
     * Created once with the fragment and reattached in each onViewCreated, so the list data
     * survives a view rebuild.
     */
    final SponsorListAdapter adapter = new SponsorListAdapter(1);
    SocialMetaConfig dynamicLinkConfig;
    InviteConfig sponsorConfig;

    /**
     * Hides the refresh overlay once the swipe layout reports completion.
     */
    final ExdSwipeRefreshLayout.OnCompleteListener completeListener =
        new ExdSwipeRefreshLayout.OnCompleteListener() {
            @Override
            public void onComplete() {
                if (!hostActivity.isFinishing()) {
                    binding.refreshContainer.setVisibility(View.GONE);
                }
            }
        };

    /**
     * A pull-to-refresh resets the paging listener, shows the refresh overlay and reloads with
     * refresh true, so no loading dialog appears and a toast confirms completion.
     */
    final SwipeRefreshLayout.OnRefreshListener refreshListener
        = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (!hostActivity.isFinishing()) {
                if (scrollListener != null) {
                    scrollListener.reset();
                }
                binding.refreshContainer.setVisibility(View.VISIBLE);
                loadSummary(true);
            }
        }
    };

    private SponsorViewModel viewModel;

    private void openSponsorDialog() {
        InstallReferrerHandler.shareInvite(
            activity, 2
        );
    }

    /**
     * A normal load: with the loading dialog and without the completion toast.
     */
    private void refreshAll() {
        loadSummary(false);
    }

    /**
     * refresh true skips the dialog here and is passed on, so loadSponsors also skips it and shows
     * the completion toast.
     */
    void loadSummary(final boolean refresh) {
        if (!refresh) {
            loadingDialog.show();
        }
        SponsorApi.getSponsorshipInfo(
            preferences.getUserId(),
            new ConveyResponse<SponsoredStatsEntity>() {
            @Override
            public void onSuccess(SponsoredStatsEntity data) {
                if (!hostActivity.isFinishing()) {
                    // The view may have been destroyed while the request ran; the dialog still has
                    // to be closed.
                    if (binding == null) {
                        loadingDialog.dismiss();
                        return;
                    }
                    binding.takeTotalAmountText.setText(
                        TextFormatUtils.formatCount(data.sponsoredZZal, "0")
                    );

                    binding.totalSponsorCountText.setText(
                        TextFormatUtils.formatCount(data.sponsoredPersonCount, "0")
                    );

                    // Hands the totals to the fragment-scoped view model for whatever observes it.
                    viewModel.setSummary(
                        new SponsorSummary.Data(data.sponsoredZZal, data.sponsoredPersonCount)
                    );
                    // The list is requested only after the totals have answered, never in
                    // parallel, so a refresh finishes only when both replies are in.
                    loadSponsors(false, refresh);
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (!hostActivity.isFinishing()) {
                    if (binding == null) {
                        loadingDialog.dismiss();
                        return;
                    }
                    // responseInspect failures end the whole load: the dialog and the spinner
                    // stop, ErrorHelper takes over and the list is not requested.
                    if (error.responseInspect) {
                        loadingDialog.dismiss();
                        binding.swipeRefreshLayout.setRefreshing(false);
                        ErrorHelper.handleFailure(hostActivity, error);
                        return;
                    }
                    // Other failures show dashes for both totals but still load the list, then
                    // report the error as a toast.
                    binding.takeTotalAmountText.setText("-");
                    binding.totalSponsorCountText.setText("-");
                    loadSponsors(false, refresh);
                    ErrorHelper.showToast(error);
                }
            }
        });
    }

    /**
     * loadMore true appends from adapter.getDataCount(); false loads from offset 0 and replaces
     * the list. notificate marks a pull-to-refresh. The dialog shows only for a plain first load:
     * (false, false) shows it, (true, false) and (false, true) do not.
     */
    void loadSponsors(final boolean loadMore, final boolean notificate) {
        if (hostActivity.isFinishing()) {
            return;
        }
        if (!(loadMore || notificate)) {
            loadingDialog.show();
        }
        SponsorApi.getSponsorList(
            preferences.getUserId(),
            loadMore ? adapter.getDataCount() : 0,
            30,
            new ConveyResponse<SponsorListEntity>() {
            @Override public void onSuccess (SponsorListEntity data) {
                if (!hostActivity.isFinishing()) {
                    if (binding == null) {
                        loadingDialog.dismiss();
                        return;
                    }
                    // Taken from the reply for a page size of 30; it re-enables paging and,
                    // through updateList, decides whether the footer stays.
                    hasMore = data.getHasMore(30);
                    binding.swipeRefreshLayout.setRefreshing(false);
                    adapter.updateList(data.sponsorList, loadMore, hasMore);
                    loadingDialog.dismiss();
                    // Only first-page loads switch between content and empty, so an empty further
                    // page leaves the rows already shown.
                    if (!loadMore) {
                        setViewState(
                            data.sponsorList.size() > 0 ? ResultState.CONTENT : ResultState.EMPTY
                        );
                    }
                    if (notificate) {
                        CustomToast.makeText(
                            hostActivity, R.string.message_label_refresh_complete,
                            Toast.LENGTH_SHORT
                        ).show();
                    }
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (!hostActivity.isFinishing()) {
                    if (binding == null) {
                        loadingDialog.dismiss();
                        return;
                    }
                    // A failed request stops paging until a later reply sets hasMore again.
                    hasMore = false;
                    binding.swipeRefreshLayout.setRefreshing(false);
                    adapter.updateFooter(hasMore);
                    loadingDialog.dismiss();
                    if (error.responseInspect) {
                        ErrorHelper.handleFailure(hostActivity, error);
                    } else {
                        // A failed first page shows the error view, while a failed further page
                        // keeps the rows already shown and only shows a toast.
                        if (!loadMore) {
                            setViewState(ResultState.ERROR);
                        } else {
                            ErrorHelper.showToast(error);
                        }
                    }
                }
            }
            });
    }

    /**
     * Every handled state re-enables pull-to-refresh, so the user can retry from the empty or
     * error view.
     */
    void setViewState(ResultState state) {
        switch (state) {
            case CONTENT : {
                // 그장면 보이게
                binding.swipeRefreshLayout.setEnabled(true);
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.GONE);
                break;
            }
            case EMPTY : {
                // 그장면 없다고
                binding.swipeRefreshLayout.setEnabled(true);
                binding.contentContainer.setVisibility(View.GONE);
                binding.emptyContainer.setVisibility(View.VISIBLE);
                binding.errorContainer.setVisibility(View.GONE);
                break;
            }
            case ERROR : {
                // 그장면에서 오류난거
                binding.swipeRefreshLayout.setEnabled(true);
                binding.contentContainer.setVisibility(View.GONE);
                binding.emptyContainer.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.VISIBLE);
                break;
            }
            default :
                break;
        }
    }

    @Subscribe
    public void answerFragmentLoadEvent (AnswerEvent event) {
        if (!hostActivity.isFinishing() &&
            event.getTag().equals(SCREEN_KEY) && (!loaded || event.isForced())) {
            loaded = true;
            loadingDialog.show();
            // The dialog appears at once while refreshAll is postponed by 500 through a Handler.
            new Handler().postDelayed(() -> refreshAll (), 500);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        // The invite text and the invite button open the same share flow.
        if (id == binding.sponsorInviteText.getId() ||
            id == binding.sponsorInviteButton.getId()) {
            openSponsorDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dynamicLinkConfig = RemoteConfigLoader.getInviteRemoteConfig().dynamicLink;
        sponsorConfig = RemoteConfigLoader.getInviteRemoteConfig().sponsor;
        activity = (SponsorMainActivity)getActivity();
        EventBus.getDefault().register(this);

        layoutManager = new LinearLayoutManager(activity);

        // Built once, so its paging state survives view rebuilds; onViewCreated attaches it to
        // each new list.
        scrollListener =
            new EndlessScrollListener(layoutManager) {
                @Override
                public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                    if (!hostActivity.isFinishing()) {
                        if (hasMore) {
                            // Cleared before the delayed call so a burst of scroll triggers queues
                            // only one page request.
                            hasMore = false;
                            // After a 750 delay, requests the next page with loadMore true and no
                            // toast.
                            new Handler().postDelayed(() -> loadMoreSponsors(), 750);
                        }
                    }
                }

                private void loadMoreSponsors() {
                    loadSponsors (true, false);
                }
            };

    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = SponsorTakeBinding.inflate(inflater, parent, false);
        return this.binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, SCREEN_KEY + "#onDestroy");
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.binding.sponsorInviteText.setOnClickListener(this);
        this.binding.sponsorInviteButton.setOnClickListener(this);

        // Reuses the layout manager, adapter and scroll listener created in onCreate and field
        // initialisers rather than building new ones per view.
        this.binding.sponsorList.setLayoutManager(layoutManager);
        this.binding.sponsorList.setAdapter(adapter);
        this.binding.sponsorList.addOnScrollListener(scrollListener);
        this.binding.swipeRefreshLayout.setOnCompleteListener(completeListener);
        this.binding.swipeRefreshLayout.setOnRefreshListener(refreshListener);
        this.binding.swipeRefreshLayout.setColorSchemeColors(0xff0b9ee0);

        // Scoped to this fragment, so the same SponsorViewModel instance is returned after the
        // view is rebuilt.
        viewModel = new ViewModelProvider(this).get(SponsorViewModel.class);

        // The first empty-state description is wrapped in a SpannableString so applyAbsoluteSize
        // can add spans to it; the second is set as parsed from HTML.
        SpannableString nullDescText2 =
            new SpannableString(
                Html.fromHtml(getString(R.string.sponsor_sub_take_null_desc_2))
            );
        Spanned nullDescText3 =
            Html.fromHtml(getString(R.string.sponsor_sub_take_null_desc_3));

        TextFormatUtils.applyAbsoluteSize(
            nullDescText2, "10%", DisplayUtil.getPixel(hostActivity, 20F)
        );
        this.binding.nullDescText2.setText(nullDescText2);
        this.binding.nullDescText3.setText(nullDescText3);
    }
}
