/*
 * Shows the list of GGultem picks and opens the detail page for a chosen or passed-in game.
 * onCreate inflates the binding, registers with EventBus, obtains the balance view model and calls
 * setupContent, which wires the RecyclerView and header, starts the ranking and balance requests
 * and fetches the picks through MissionApi. EventBus ranking events and the balance LiveData
 * update the info box, and a ranking event can set shouldRefresh so that the next onResume loads
 * the picks again. The nested adapter and view holder render each GamePick and open
 * GGultemDetailActivity on a row tap.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggultem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.GGultemInfoBox;
import com.zalsatix.aos.biz.entity.network.response.mission.GamePickListResponse;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.DatetimeUtils;
import com.zalsatix.library.support.util.DisplayUtil;
import com.zalsatix.library.support.util.IntentUtils;

import org.greenrobot.eventbus.Subscribe;
import app.api.AnalyticsLogger;
import app.api.MissionApi;
import app.ui.binding.GgulItemRowBinding;
import app.ui.binding.GgultemListBinding;
import app.cache.CacheListener;
import app.core.AnimationHelper;
import app.core.RemoteConfigLoader;
import app.error.ErrorHelper;
import org.greenrobot.eventbus.EventBus;
import event.RankingEvent;
import event.RankingPosEvent;
import game.GamePick;
import app.sync.GGulSyncManager;

import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;

/**
 * Main list page of GGultem.
 */
public class GGultemListActivity extends AppBaseActivity implements View.OnClickListener {

    /** Top level view binding. */
    private GgultemListBinding binding;
    /** Adapter for recyclerview of GGultem. */
    private GamePickAdapter adapter;
    /** LayoutManager for recyclerview of GGultem. */
    private LinearLayoutManager layoutManager;
    /** Whether the picks should be reloaded on the next resume. */
    private boolean shouldRefresh;
    /** ViewModel providing the GGul balance. */
    private CacheListener viewModel;

    //region ================ UI event handler ================

    /** Handles click event of the BackButton. */
    private void onBackButtonClicked(View view) {
        finish();
    }

    /** Updates the GGul balance shown in the info box. */
    private void onGGulBalanceChanged(GGulSyncManager.GgulBalanceState event) {
        // Observed from the view model's balance LiveData, so it runs on the main thread after
        // each loadBalance result.
        binding.lyGgultemInfobox.setGGulBalance(event.balance);
    }

    //endregion ================ UI event handler ================

    /** Gets a list of GGultem items. */
    private void loadGamePicks() {
        // The progress dialog is dismissed on both the success and failure paths, so every call to
        // this method shows exactly one dialog and hides it once.
        dialogHelper.show();

        MissionApi.getGamePicks(new ConveyResponse<GamePickListResponse>() {
            @Override
            public void onSuccess(GamePickListResponse response) {
                dialogHelper.dismiss();
                // Replaces the whole list. This relies on setupContent having created the adapter
                // before the request was sent.
                adapter.setList(response.gamePicks);
            }

            @Override
            public void onFailure(ConveyFailureEntity failureEntity) {
                dialogHelper.dismiss();

                // When responseInspect is set, the generic failure handler is used; otherwise the
                // helper that shows a message dialog is called with false as its flag.
                if (failureEntity.responseInspect) {
                    ErrorHelper.handleFailure(activity, failureEntity);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, failureEntity, false);
                }
            }
        });
    }

    //region ================ Setup ================

    /** Sets main UI content of the Activity. */
    private void setupContent() {
        // The adapter must exist before loadGamePicks runs at the end of this method, because the
        // success callback calls adapter.setList.
        adapter = new GamePickAdapter();
        binding.rcvPickList.setAdapter(adapter);

        layoutManager = new LinearLayoutManager(this);
        binding.rcvPickList.setLayoutManager(layoutManager);
        // False makes the RecyclerView lay itself out again whenever the adapter data changes, not
        // only on item-level updates.
        binding.rcvPickList.setHasFixedSize(false);

        binding.header.setTitle(getString(R.string.ggultem_main_title));
        binding.header.setBack(view -> onBackButtonClicked(view));

        GGultemInfoBox.requestRankings(false);
        // Observing with this activity as owner ties delivery to the activity lifecycle.
        // loadBalance is called only after the observer is attached, so the first balance result
        // reaches onGGulBalanceChanged.
        viewModel.getBalanceState().observe(this, ggulBalanceEvent -> onGGulBalanceChanged(ggulBalanceEvent));

        viewModel.loadBalance();

        loadGamePicks();
    }

    //endregion ================ Setup ================

    //region ================ Start Activity ================

    public static void start(Activity activity) {
        // The enter animation is applied right after startActivity so that it replaces the default
        // transition for this launch; getExitTransition supplies the matching exit pair.
        activity.startActivity(new Intent(activity, GGultemListActivity.class));
        Pair<Integer, Integer> animationTransition = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(animationTransition.first, animationTransition.second);
    }

    public static void startWithGameId(Activity activity, String gameID) {
        Intent intent = new Intent(activity, GGultemListActivity.class);
        // onCreate and onNewIntent read this "gameID" extra and open the detail page on top of the
        // list.
        intent.putExtra("gameID", gameID);
        activity.startActivity(intent);

        Pair<Integer, Integer> animationTransition = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(animationTransition.first, animationTransition.second);
    }

    //endregion ================ Start Activity ================

    //region ================ Event Handling Override ================

    @Subscribe
    public void answerGGultemRankingPos(RankingPosEvent rankingPosEvent) {
        // Called through EventBus, which works only while this activity is registered between
        // onCreate and onDestroy.
        binding.lyGgultemInfobox.setRankingPos(rankingPosEvent.getRankingPos());
    }

    @Subscribe
    public void answerMissionGameRankingType(RankingEvent missionRankingTypeEvent) {
        binding.lyGgultemInfobox.setInfoBox(missionRankingTypeEvent);

        // A reset flag from the event is stored here and consumed in onResume, so the picks are
        // reloaded when the user comes back to this page rather than immediately.
        shouldRefresh = missionRankingTypeEvent.isResetPos();
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    //endregion ================ Event Handling Override ================

    //region ================ Lifecycle Override ================

    @Override
    public void finish() {
        super.finish();
        // Pausing the info box here stops it as soon as finish is requested, before onPause runs.
        binding.lyGgultemInfobox.pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The tapped view fades from 0.5 to 1.0 alpha before its id is checked, so every view
        // using this listener gets the feedback.
        AnimationHelper.startFade(view, 0.5f, 1.0f, 300);

        if (view.getId() == binding.ivGgultemInfoPopupBtn.getId()) {
            // Reading the remote config link and launching the in-app browser are wrapped
            // together, so any exception in either is printed and the tap does nothing instead of
            // crashing.
            try {
                String ggulDescLink = RemoteConfigLoader.getServiceRemoteConfig().outLink.ggulDescLink;
                Intent intent = new Intent(appContext, InWebBrowserActivity.class);
                intent.putExtra("intent.param", ggulDescLink);
                // CLEAR_TOP reuses an existing InWebBrowserActivity in the back stack by clearing
                // the activities above it. The zero transition pair then turns off the animation.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding is created before EventBus registration because every subscriber method
        // writes into binding views.
        binding = GgultemListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventBus.getDefault().register(this);

        // The view model has to be obtained before setupContent, which observes its balance state
        // and calls loadBalance.
        viewModel = new ViewModelProvider(this).get(CacheListener.class);

        binding.ivGgultemInfoPopupBtn.setOnClickListener(this);

        setupContent();

        AnalyticsLogger.logEvent("ggul_pick_view", settings.getUserId(), null);

        // An empty default means a missing extra and an empty string both skip the detail launch.
        // A non-empty id opens GGultemDetailActivity over the freshly built list.
        String gameId = IntentUtils.getStringExtra(getIntent(), "gameID", "");
        if (!TextUtils.isEmpty(gameId)) {
            GGultemDetailActivity.start(this, gameId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here is the counterpart of the register call in onCreate. It stops
        // EventBus from calling into the destroyed activity and its binding.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Handles a new "gameID" delivered to an existing instance the same way onCreate handles
        // the first intent.
        String gameId = IntentUtils.getStringExtra(intent, "gameID", "");
        if (!TextUtils.isEmpty(gameId)) {
            GGultemDetailActivity.start(this, gameId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.lyGgultemInfobox.pause();
    }

    @Override
    protected void onResume() {
        binding.lyGgultemInfobox.resume();

        // The flag is cleared before loading, so one reset event causes exactly one reload even if
        // the activity resumes again while the request is still running.
        if (shouldRefresh) {
            shouldRefresh = false;
            loadGamePicks();
        }

        super.onResume();
    }

    //endregion ================ Lifecycle Override ================

    //region ================ Embedded classes ================

    /** It's the RecyclerView Adapter of GGultem. */
    public class GamePickAdapter extends RecyclerView.Adapter {
        /** GGultem item list. */
        private List items;

        GamePickAdapter() {}

        @Override
        public int getItemCount() {
            // Returns 0 until the first successful response sets the list, so the RecyclerView
            // shows no rows while loading or after a failure.
            return items != null ? items.size() : 0;
        }

        /** Binds UI of the item. */
        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ((GamePickViewHolder) holder).bind((GamePick) items.get(position));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row is inflated with attachToParent false because the RecyclerView attaches
            // item views itself.
            return new GamePickViewHolder(GgulItemRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        /** Sets up new GGultem item list to the UI. */
        public void setList(List items) {
            this.items = items;
            // Redraws every visible row, as the new list is not compared with the old one.
            notifyDataSetChanged();
        }

        /** It's the ViewHolder of GGultem. */
        public class GamePickViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            /** Top level view binding. */
            private final GgulItemRowBinding binding;
            /** Current GGultem item. */
            private GamePick item;

            public GamePickViewHolder(GgulItemRowBinding binding) {
                super(binding.getRoot());
                this.binding = binding;

                // The listener is attached once per holder. onClick reads the item field that bind
                // updates, so a recycled holder always acts on the pick it currently shows.
                binding.contentContainer.setOnClickListener(this);
            }

            /** Builds the additional info string of the last reward. */
            private CharSequence buildRewardText(String userName, DateTime feedDatetime) {
                // The feed time text is placed into the time format resource and prefixed with a
                // space. The caller passes the nickname already joined with a fixed suffix.
                String timeString = String.format(getResources().getString(R.string.ggultem_info_box_time), DatetimeUtils.getFeedDatetime(feedDatetime));
                String originalText = " " + timeString;
                String additionalText = userName + originalText;

                SpannableStringBuilder builder = new SpannableStringBuilder(additionalText);
                // Spans are placed by searching for each part. For example, a 7-character name
                // part followed by " 5m" gives the string length 10: blue bold on 0–7, and steel
                // color with 10-unit size on 7–10, the space included.
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.warm_blue)), additionalText.indexOf(userName), additionalText.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new StyleSpan(Typeface.BOLD), additionalText.indexOf(userName), additionalText.indexOf(userName) + userName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.steel)), additionalText.indexOf(originalText), additionalText.indexOf(originalText) + originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(DisplayUtil.getPixel(appContext, 10.0f)), additionalText.indexOf(originalText), additionalText.indexOf(originalText) + originalText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                return builder;
            }

            /** Binds UI of item. */
            public void bind(final GamePick item) {
                GamePickViewHolder.this.item = item;

                binding.titleText.setText(item.title);
                // The participant count is grouped by the default locale, so 12345 becomes
                // "12,345" in a locale that uses comma grouping, before both values go into the
                // subtitle format.
                String subTitle = String.format(getString(R.string.ggultem_main_subtitle),
                        GamePickViewHolder.this.item.subTitle,
                        String.format(Locale.getDefault(), "%,d", GamePickViewHolder.this.item.totalParticipateCount));
                binding.subtitleText.setText(subTitle);
                binding.ggulCoinText.setText(String.format(Locale.getDefault(), "%,d", GamePickViewHolder.this.item.cost));

                imageLoader.load(GamePickViewHolder.this.item.imageUrl).into(binding.thumbnailImage);

                // The badge is shown only when the title is non-empty and contains the text
                // "100%"; a null or empty title hides it.
                if (TextUtils.isEmpty(GamePickViewHolder.this.item.title) || !GamePickViewHolder.this.item.title.contains("100%")) {
                    binding.badgeIconImage.setVisibility(View.GONE);
                } else {
                    binding.badgeIconImage.setVisibility(View.VISIBLE);
                }

                // Reset to GONE first because holders are recycled; without it a row would keep
                // the visible reward block of the pick it showed before.
                binding.lastRewardContainer.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(GamePickViewHolder.this.item.lastRewardNickname)) {
                    binding.lastRewardContainer.setVisibility(View.VISIBLE);

                    binding.lastRewardNicknameText.setText(buildRewardText(GamePickViewHolder.this.item.lastRewardNickname + "님 당첨!", GamePickViewHolder.this.item.lastRewardDateTime));

                    // The placeholder and error drawables are the same profile icon, so a missing
                    // or failing photo URL still shows a default avatar.
                    imageLoader.load(GamePickViewHolder.this.item.photoUrl)
                            .placeholder(R.drawable.icon_empty_profile_user)
                            .error(R.drawable.icon_empty_profile_user)
                            .into(binding.lastRewardProfileImage);
                }
            }

            /** Processes click event of UI. */
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.ly_content_container) {
                    // The info box's current ranking position is copied into the pick before the
                    // detail page opens, so it travels with the same item object.
                    item.infoPosCount = GGultemListActivity.this.binding.lyGgultemInfobox.getRankingPos();
                    GGultemDetailActivity.start(activity, item.gameID);
                }
            }
        }
    }

    //endregion ================ Embedded classes ================
}
