/*
 * Shows the current user's sponsorship summary and a sponsor list, loaded from SponsorApi in two
 * chained requests. A load starts when an AnswerEvent tagged with TAG arrives over EventBus (once,
 * unless the event is forced) or when the user swipes to refresh. loadSponsorInfo fetches the
 * summary and, when it is valid, calls loadSponsorList with the user id the summary returns. A
 * bypass flag travels through both calls: false shows the loading dialog, true marks a swipe
 * refresh that ends with a toast. Every network callback checks that the host activity is not
 * finishing and that binding is non-null before touching views, because onDestroyView clears
 * binding.
 */
package app.sponsorship.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.ExdSwipeRefreshLayout;
import com.zalsatix.aos.biz.entity.base.ResultState;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorListEntity;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorSummaryEntity;
import com.zalsatix.aos.ui.sponsorship.SponsorMainActivity;
import com.zalsatix.aos.ui.sponsorship.SponsorPresentActivity;
import com.zalsatix.aos.ui.sponsorship.SponsorRegistrationActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DisplayUtil;

import app.api.SponsorApi;
import app.core.DialogHelper;
import app.core.TextFormatUtils;
import app.error.ErrorHelper;
import app.ui.binding.SponsorGiveFragmentBinding;

import adapter.SponsorListAdapter;

import org.greenrobot.eventbus.Subscribe;

import app.base.BaseFragment;

import event.AnswerEvent;
import org.greenrobot.eventbus.EventBus;

import paging.CustomToast;

public class SponsorMainFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Compared with AnswerEvent.getTag() to select the load events meant for this fragment; also
     * prefixes the onDestroy log line.
     */
    public static final String TAG = "a";
    /**
     * hasLoaded limits event-driven loading to the first matching event unless one is forced;
     * changeable copies the summary's flag and is reset to false for an invalid summary.
     */
    boolean hasLoaded = false, changeable = false;
    /**
     * Set only from a valid summary and not cleared by an invalid one; onClick refuses to open the
     * present screen while it is null or empty.
     */
    String userId;
    /**
     * A field rather than a view-scoped object, so the same adapter and its items are reattached
     * each time onViewCreated runs.
     */
    final SponsorListAdapter adapter = new SponsorListAdapter(2);
    private SponsorGiveFragmentBinding binding;
    LinearLayoutManager layoutManager;
    SponsorMainActivity activity;
    /**
     * When the swipe layout reports completion, the refresh container is hidden unless the
     * activity is finishing.
     */
    final ExdSwipeRefreshLayout.OnCompleteListener completeListener = new ExdSwipeRefreshLayout.OnCompleteListener() {
        @Override
        public void onComplete() {
            if (!hostActivity.isFinishing()) {
                binding.refreshContainer.setVisibility(View.GONE);
            }
        }
    };
    /**
     * A pull-to-refresh shows the refresh container and reloads with bypass=true, so no loading
     * dialog opens; the callbacks stop the swipe spinner instead.
     */
    final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            if (!hostActivity.isFinishing()) {
                binding.refreshContainer.setVisibility(View.VISIBLE);
                loadSponsorInfo(true);
            }
        }
    };

    /**
     * With a valid summary this fills the header views, colors the change button as active and
     * hands off to loadSponsorList, whose callbacks close the dialog and spinner. With an invalid
     * summary it shows placeholder texts and the empty state and finishes the load itself.
     * bypass=false is the event-driven load, which shows the dialog; true is a swipe refresh,
     * which ends with a completion toast.
     */
    void loadSponsorInfo(final boolean bypass) {
        if (!bypass) {
            loadingDialog.show();
        }
        SponsorApi.getCurrentSponsoring(preferences.getUserId(), new ConveyResponse() {

            // Not an override: only onSuccess below calls it, after casting the generic response
            // entity to SponsorSummaryEntity.
            public void onSummaryLoaded(SponsorSummaryEntity summary) {
                // Skips responses that arrive after the activity began finishing or after
                // onDestroyView nulled binding.
                if (!hostActivity.isFinishing() && binding != null) {
                    if (summary.isValid()) {
                        binding.nickname.setText(summary.nickname);
                        binding.totalZzalAmount.setText(TextFormatUtils.formatCount(summary.totalSponsorAmount, "0"));
                        binding.totalPresentAmount.setText(TextFormatUtils.formatCount(summary.totalGiftAmount, "0"));
                        binding.period.setText(getString(R.string.sponsor_sub_give_friend_period, String.valueOf(summary.totalPeriod)));
                        // The format results are parsed as HTML, so markup in the string resources
                        // can style the nickname and count inside the sentence.
                        binding.currentNickname.setText(Html.fromHtml(String.format(getString(R.string.sponsor_sub_give_current_nickname), summary.nickname)));
                        // The person count is formatted by TextFormatUtils.formatCount with "0" as
                        // its second argument before being inserted into the HTML string.
                        binding.currentCount.setText(Html.fromHtml(String.format(getString(R.string.sponsor_sub_give_current_count), TextFormatUtils.formatCount(summary.totalPersonCount, "0"))));
                        binding.sponsorNotNullContainer.setVisibility(View.VISIBLE);
                        binding.nullText.setVisibility(View.GONE);
                        binding.changeButton.setTextColor(Color.parseColor("#306dc2"));
                        binding.changeButton.setRectColor(Color.parseColor("#bdeaff"));
                        changeable = summary.changeable;
                        userId = summary.userID;
                        // The dialog and swipe spinner stay open here; loadSponsorList's callbacks
                        // close them, and passing bypass along keeps the completion toast tied to
                        // swipe refreshes.
                        loadSponsorList(userId, bypass);
                    } else {
                        binding.nickname.setText(R.string.sponsor_sub_give_default_amount);
                        binding.totalZzalAmount.setText(R.string.sponsor_sub_give_default_amount);
                        binding.totalPresentAmount.setText(R.string.sponsor_sub_give_default_amount);
                        binding.period.setText(R.string.sponsor_sub_give_friend_null);
                        binding.sponsorNotNullContainer.setVisibility(View.GONE);
                        binding.nullText.setVisibility(View.VISIBLE);
                        changeable = false;
                        binding.changeButton.setTextColor(Color.parseColor("#c1bfd4"));
                        binding.changeButton.setRectColor(Color.parseColor("#ededf6"));
                        // No list request follows an invalid summary, so this branch must dismiss
                        // the dialog and, for a refresh, stop the spinner and show the toast
                        // itself.
                        setViewState(ResultState.EMPTY);
                        loadingDialog.dismiss();
                        if (bypass) {
                            binding.swipeRefresh.setRefreshing(false);
                            CustomToast.makeText(hostActivity, R.string.message_label_refresh_complete, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                onSummaryLoaded((SponsorSummaryEntity) entity);
            }

            // Both branches dismiss the dialog and stop the spinner. With responseInspect set, the
            // failure goes to ErrorHelper.handleFailure and the containers stay as they were;
            // otherwise the error container is shown and handleFailureNoDialog is used.
            @Override
            public void onFailure(ConveyFailureEntity networkFailure) {
                if (!hostActivity.isFinishing() && binding != null) {
                    loadingDialog.dismiss();
                    if (networkFailure.responseInspect) {
                        binding.swipeRefresh.setRefreshing(false);
                        ErrorHelper.handleFailure(hostActivity, networkFailure);
                    } else {
                        binding.swipeRefresh.setRefreshing(false);
                        setViewState(ResultState.ERROR);
                        ErrorHelper.handleFailureNoDialog(hostActivity, networkFailure);
                    }
                }
            }
        });
    }

    /**
     * Requests the sponsor list with the fixed arguments 0 and 100 in a single call. It is reached
     * only from a valid summary, using the user id from that summary, and picks the content or
     * empty state by the size of the returned list.
     */
    void loadSponsorList(String userId, final boolean bypass) {
        // Skips the request when the activity is finishing, before any dialog is shown.
        if (hostActivity.isFinishing()) {
            return;
        }
        if (!bypass) {
            loadingDialog.show();
        }
        SponsorApi.getSponsorList(userId, 0, 100, new ConveyResponse() {
            public void onListLoaded(SponsorListEntity listEntity) {
                if (!hostActivity.isFinishing() && binding != null) {
                    binding.swipeRefresh.setRefreshing(false);
                    adapter.setItems(listEntity.sponsorList, false, false);

                    // Example: a list of size 0 selects EMPTY, and size 3 selects CONTENT.
                    setViewState(listEntity.sponsorList.size() > 0 ? ResultState.CONTENT : ResultState.EMPTY);
                    loadingDialog.dismiss();
                    if (bypass) {
                        CustomToast.makeText(hostActivity, R.string.message_label_refresh_complete, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onSuccess(ConveyResponseEntity entity) {
                onListLoaded((SponsorListEntity) entity);
            }

            @Override
            public void onFailure(ConveyFailureEntity networkFailure) {
                if (!hostActivity.isFinishing() && binding != null) {
                    loadingDialog.dismiss();
                    if (networkFailure.responseInspect) {
                        binding.swipeRefresh.setRefreshing(false);
                        ErrorHelper.handleFailure(hostActivity, networkFailure);
                    } else {
                        binding.swipeRefresh.setRefreshing(false);
                        adapter.setLoading(false);
                        setViewState(ResultState.ERROR);
                    }
                }

            }
        });
    }

    /**
     * After CONTENT, EMPTY or ERROR exactly one of the three containers is visible, and swipe
     * refresh stays enabled in all three so the user can retry from the empty or error screen. Any
     * other ResultState leaves the views unchanged. Callers must make sure binding is non-null,
     * which the network callbacks check.
     */
    void setViewState(ResultState resultState) {
        switch (resultState) {
            case CONTENT:
                binding.swipeRefresh.setEnabled(true);
                binding.contentContainer.setVisibility(View.VISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.GONE);
                break;
            case EMPTY:
                binding.swipeRefresh.setEnabled(true);
                binding.contentContainer.setVisibility(View.GONE);
                binding.emptyContainer.setVisibility(View.VISIBLE);
                binding.errorContainer.setVisibility(View.GONE);
                break;
            case ERROR:
                binding.swipeRefresh.setEnabled(true);
                binding.contentContainer.setVisibility(View.GONE);
                binding.emptyContainer.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on EventBus delivery and ignores events for other tags. hasLoaded is set before any
     * request succeeds, so after a failed load only a forced event or a swipe refresh loads again.
     */
    @Subscribe
    public void answerFragmentLoadEvent(AnswerEvent event) {
        if (hostActivity.isFinishing() || !event.getTag().equals(TAG)) {
            return;
        }
        if (!hasLoaded || event.isForced()) {
            hasLoaded = true;
            loadingDialog.show();
            // The no-argument Handler binds to the calling thread's Looper, so this handler must
            // run on a thread that has one. The request starts 500 ms later with bypass=false
            // while the dialog is already showing.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    loadSponsorInfo(false);
                }
            }, 500);
        }
    }

    /**
     * The change and give buttons both open SponsorRegistrationActivity. The present button needs
     * a userId from a valid summary and otherwise shows a message dialog.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.changeButton.getId()) {
            SponsorRegistrationActivity.launch(hostActivity);
        } else if (viewId == binding.sponsorGiveButton.getId()) {
            SponsorRegistrationActivity.launch(hostActivity);
        } else if (viewId == binding.sendPresentButton.getId()) {
            if (!TextUtils.isEmpty(userId)) {
                SponsorPresentActivity.launch(hostActivity);
            } else {
                DialogHelper.createMessageDialog(hostActivity, R.string.sponsor_present_check_sponsor).show();
            }
        }
    }

    /**
     * The host must be a SponsorMainActivity or the cast throws. EventBus registration lasts until
     * onDestroy, so events can arrive while no view exists; the network callbacks check binding
     * before using it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (SponsorMainActivity) getActivity();
        EventBus.getDefault().register(this);
        layoutManager = new LinearLayoutManager(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SponsorGiveFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, TAG + "#onDestroy");
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        // Clearing binding is what the callbacks' binding != null checks rely on to ignore
        // responses that arrive after the view is gone.
        super.onDestroyView();
        binding = null;
    }

    /**
     * Listeners, layout manager and adapter are attached to every newly inflated view; the
     * listener and adapter objects are fields that outlive each view.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.changeButton.setOnClickListener(this);
        binding.sendPresentButton.setOnClickListener(this);
        binding.sponsorGiveButton.setOnClickListener(this);

        binding.sponsorList.setLayoutManager(layoutManager);
        binding.sponsorList.setAdapter(adapter);
        binding.swipeRefresh.setOnCompleteListener(completeListener);
        binding.swipeRefresh.setOnRefreshListener(refreshListener);
        binding.swipeRefresh.setColorSchemeColors(Color.parseColor("#779ff4"));

        // The HTML-parsed resource is wrapped in a SpannableString so
        // TextFormatUtils.applyAbsoluteSize can change it for "5%", with a size from
        // DisplayUtil.getPixel(hostActivity, 20.0f), before it is set on the view.
        SpannableString giveNullDesc = new SpannableString(Html.fromHtml(getString(R.string.sponsor_sub_give_null_desc_1)));
        TextFormatUtils.applyAbsoluteSize(giveNullDesc, "5%", DisplayUtil.getPixel(hostActivity, 20.0f));
        binding.giveNullDesc.setText(giveNullDesc);
    }
}
