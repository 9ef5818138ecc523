/*
 * Shows the ticket game hub: ticket totals, an earn button, a jackpot exchange button and a
 * scrolling list of ticket games, each of which opens one of four game activities. onCreate
 * registers with EventBus, observes TicketViewModel for counts and earn status, shows a progress
 * dialog and requests the game list. answerMissionGames later dismisses that dialog, fills the
 * list and may auto-launch a game whose type matches the event tag. The field normalTicketCount is
 * written by the status observer and decides whether the earn button opens
 * NormalTicketAcquireActivity or an alert. A matching NormalTicketEndingAdsEvent loads an
 * interstitial whose executor is held until the next onResume shows it once.
 */
package com.zalsatix.aos.ui.zzalzzaly.zzallot;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.loader.InterstitialAdLoader;
import com.bumptech.glide.RequestBuilder;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.network.response.mission.GameListResponse;
import com.zalsatix.aos.ui.normalticket.NormalTicketAcquireActivity;
import com.zalsatix.aos.ui.zzalzzaly.ticket.JackpotExchangeActivity;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AnalyticsLogger;
import app.core.DialogHelper;
import app.core.RemoteConfigLoader;
import app.error.ErrorHelper;
import app.ui.binding.GgulletGameRowBinding;
import app.ui.binding.ZzallotMainBinding;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import app.mission.MissionHelper;

import org.greenrobot.eventbus.EventBus;
import event.GameListEvent;
import event.NormalTicketEndingAdsEvent;

import viewmodel.TicketViewModel;

import state.EarnableTicketState.TicketStatus;
import state.TicketCountState.TicketCounts;

/**
 * Handles its own clicks in onClick; the banner container, the earn and jackpot buttons and the
 * two info-panel views are all registered with it in onCreate.
 */
public class ZZallotMainActivity extends AppBaseBannerActivity implements View.OnClickListener {

    /**
     * Also serves as an event tag: ad-ending events are accepted only when their tag equals this
     * name ignoring case, and it is passed to NormalTicketAcquireActivity.launch.
     */
    public static final String TAG = ZZallotMainActivity.class.getSimpleName();

    private ZzallotMainBinding binding;

    private TicketViewModel viewModel;

    /**
     * Remaining normal tickets from the latest TicketStatus. It stays 0 until the observer first
     * delivers a status, so before then the earn button shows the alert.
     */
    private int normalTicketCount = 0;
    /**
     * A new loader is created for each matching ad-ending event; onResume shows an ad only while
     * this is non-null.
     */
    private InterstitialAdLoader interstitialAd;

    /**
     * Ready ad reported by onLoaded; onResume shows it and sets it back to null, so each loaded ad
     * is shown at most once.
     */
    private InterstitialAdLoader.InterstitialExecutor interstitialExecutor4;


    /**
     * The landing code travels under the same extra key that onCreate and onNewIntent read; the
     * code 103020 makes the screen open NormalTicketAcquireActivity at once.
     */
    public static Intent createIntent(Context context, String landingCode) {
        Intent intent = new Intent(context, ZZallotMainActivity.class);
        intent.putExtra("intent.param.landing.code", landingCode);
        return intent;
    }

    /**
     * Renders both totals through the string resources and Html.fromHtml, so those resources may
     * carry markup. A non-negative count is grouped for the default locale, e.g. 12345 becomes
     * 12,345 in an English locale, while a negative count shows as "-". A null snapshot shows 0
     * for both.
     */
    private void updateTicketCounts(TicketCounts data) {
        if (data != null) {
            String normalCount = (data.normalTicketCount >= 0) ? String.format(Locale.getDefault(), "%,d", data.normalTicketCount) : "-";
            String jackpotCount = data.jackpotTicketCount >= 0 ? String.format(Locale.getDefault(), "%,d", data.jackpotTicketCount) : "-";
            final String normalTicketCountText = String.format(getString(R.string.zzallot_main_normal_ticket_total_count), normalCount);
            final String jackpotTicketCountText = String.format(getString(R.string.zzallot_main_jackpot_ticket_total_count), jackpotCount);
            binding.tvNormalTicketTotalCount.setText(Html.fromHtml(normalTicketCountText));
            binding.tvJackpotTicketTotalCount.setText(Html.fromHtml(jackpotTicketCountText));
        } else {
            binding.tvNormalTicketTotalCount.setText(Html.fromHtml(String.format(getString(R.string.zzallot_main_normal_ticket_total_count), "0")));
            binding.tvJackpotTicketTotalCount.setText(Html.fromHtml(String.format(getString(R.string.zzallot_main_jackpot_ticket_total_count), "0")));
        }
    }

    /**
     * Stores remainingCount for the earn-button click check and shows earned/limit on the button.
     * For example, earnedCount 3 and limitCount 10 give 3/10, and -1 for either part becomes "-".
     * Only the background depends on remainingCount > 0; the text is the same in both branches. A
     * null status leaves both the button and the stored count unchanged.
     */
    private void updateNormalTicketEarn(TicketStatus data) {
        if (data != null) {
            this.normalTicketCount = data.remainingCount;

            String normalTicketEarnCountStr = "";

            int earnedNormalTicket = data.earnedCount;
            int totalEarnableNormalTicket = data.limitCount;
            String earnedNormalTicketstr = (earnedNormalTicket >= 0) ? String.valueOf(earnedNormalTicket) : "-";
            String totalEarnableNormalTicketstr = (totalEarnableNormalTicket >= 0) ? String.valueOf(totalEarnableNormalTicket) : "-";
            normalTicketEarnCountStr = earnedNormalTicketstr + "/" + totalEarnableNormalTicketstr;

            if (this.normalTicketCount > 0) {
                binding.btNormalTicketEarn.setBackgroundResource(R.drawable.zzallot_normal_ticket_button_enable_background);
                binding.btNormalTicketEarn.setText(String.format(getString(R.string.zzallot_main_normal_ticket_earn), normalTicketEarnCountStr));
            } else {
                binding.btNormalTicketEarn.setBackgroundResource(R.drawable.zzallot_normal_ticket_button_disable_background);
                binding.btNormalTicketEarn.setText(String.format(getString(R.string.zzallot_main_normal_ticket_earn), normalTicketEarnCountStr));
            }
        }
    }

    /**
     * Opens the first game whose landingUrl carries a type query parameter equal to the given tag.
     * Tags outside the four listed codes return at once. Entries with an empty URL or no type
     * parameter are skipped, and an exception while handling one entry is printed before the loop
     * moves on. For example, tag 103002 and an entry whose URL has type=103002 start
     * ZZallot5Activity with that entry's id and name.
     */
    private void launchGameForType(String type, List<GameListResponse.GameEntry> gameList) {
        if (!type.equals("103001") && !type.equals("103002") && !type.equals("103003") && !type.equals("103004")) {
            return;
        }

        for (GameListResponse.GameEntry gameEntry : gameList) {
            if (TextUtils.isEmpty(gameEntry.landingUrl)) {
                continue;
            }

            try {
                Uri uri = Uri.parse(gameEntry.landingUrl);
                String itemType = uri.getQueryParameter("type");

                if (TextUtils.isEmpty(itemType)) {
                    continue;
                }

                if (itemType.equals(type)) {
                    Intent gameIntent = null;

                    if (type.equals("103001")) {
                        gameIntent = ZZallot1Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                        startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    } else if (type.equals("103002")) {
                        gameIntent = ZZallot5Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                        startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    } else if (type.equals("103003")) {
                        gameIntent = ZZallot10Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                        startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    } else if (type.equals("103004")) {
                        gameIntent = ZZallot25Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                        startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    }

                    // Returning after the first match means at most one game is launched per call.
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 티켓 사용 가능한 게임 목록 얻어오기 완료
     */
    @Subscribe
    public void answerMissionGames(GameListEvent event) {
        // A reply that arrives after finishing has begun is dropped, so no views or dialogs on a
        // closing screen are touched.
        if (isFinishing()) {
            return;
        }

        // Closes the progress dialog opened in onCreate before the game list request.
        dialogHelper.dismiss();

        if (event.getGames() != null) {

            // The info panel's visibility follows the stored flag; onBackPressed and the close
            // button set that flag to false.
            binding.lyZzallotNewContainer.setVisibility(settings.shouldShowZzallotNew() ? View.VISIBLE : View.GONE);

            // A fresh adapter is built for each reply, and its item count is fixed from the list
            // at construction.
            TicketGameAdapter ticketGameAdapter = new TicketGameAdapter(event.getGames());
            binding.rcvZzallotList.setAdapter(ticketGameAdapter);

            // execute game if needed
            if (!TextUtils.isEmpty(event.getTag())) {
                // When the event carries a tag, it selects a game to open automatically.
                launchGameForType(event.getTag(), event.getGames());
            }

        } else {
            // With no list, a failure flagged responseInspect goes to handleFailure. Anything
            // else, including a null failure, goes to showMessageDialogWithFinish with true.
            if (event.getFailure() != null && event.getFailure().responseInspect) {
                ErrorHelper.handleFailure(activity, event.getFailure());
            } else {
                ErrorHelper.showMessageDialogWithFinish(activity, event.getFailure(), true);
            }
        }
    }

    @Subscribe
    public void answerNormalTicketEndingAdsEvent(NormalTicketEndingAdsEvent event) {

        // Events meant for other screens are ignored.
        if (!event.getTag().equalsIgnoreCase(ZZallotMainActivity.TAG)) return;


        // Each matching event replaces the loader. Only onLoaded does any work: it stores the
        // executor so that the ad is shown from onResume rather than here.
        this.interstitialAd = new InterstitialAdLoader(this, getString(R.string.zzallot_main_interstitial), new InterstitialAdLoader.InterstitialListener() {
            @Override
            public void onLoaded(@NonNull InterstitialAdLoader.InterstitialExecutor executor, @NonNull InterstitialAdType interstitialAdType) {
                interstitialExecutor4 = executor;
            }

            @Override
            public void onOpened() {/* do nothing */}

            @Override
            public void onClicked() {/* do nothing */}

            @Override
            public void onClosed(boolean completed) {/* do nothing */}

            @Override
            public void onFailed(@Nullable AdError error) {/* do nothing */}

        });

        interstitialAd.requestAd();

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ZzallotMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.setBannerContainer(binding.lyBannerContainer);

        // Registering before requestGameList lets the reply reach answerMissionGames; onDestroy
        // unregisters.
        EventBus.getDefault().register(this);

        binding.lyBannerContainer.setOnClickListener(this);

        binding.btNormalTicketEarn.setOnClickListener(this);
        binding.lyZzallotWhat.setOnClickListener(this);
        binding.lyZzallotNewClose.setOnClickListener(this);
        binding.btJackpotTicketExchange.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(TicketViewModel.class);

        binding.componentHeaderView.setBack(
                view -> finish()
        );

        String landingCode = IntentUtils.getStringExtra(getIntent(), "intent.param.landing.code", "");

        // Ticket counts 관련 Observer
        viewModel.getTicketCounts().observe(this, data -> updateTicketCounts(data));

        // Earn-button state follows TicketStatus. Both observers are attached before refresh, so
        // the refreshed results get rendered.
        viewModel.getTicketStatus().observe(this, data -> updateNormalTicketEarn(data));

        // Stays up until answerMissionGames dismisses it.
        dialogHelper.show();

        MissionHelper.requestGameList(landingCode);

        viewModel.refresh();

        // 애널리틱스 게임 진입
        AnalyticsLogger.logEvent("game_zzalot_view", settings.getAnalyticsUserId(), null);

        // These locals shadow the field and come from settings, so the field keeps its
        // observer-driven value. Their totals are shown first, and the LiveData observers replace
        // them once the view model delivers counts. Unlike updateTicketCounts, a negative value
        // here is formatted rather than shown as "-".
        int normalTicketCount = settings.getNormalTicketCount();
        int jackpotTicketCount = settings.getJackpotTicketCount();
        String normalTicketCountText = String.format(getString(R.string.zzallot_main_normal_ticket_total_count), String.format(Locale.getDefault(), "%,d", normalTicketCount));
        String jackpotTicketCountText = String.format(getString(R.string.zzallot_main_jackpot_ticket_total_count), String.format(Locale.getDefault(), "%,d", jackpotTicketCount));

        binding.tvNormalTicketTotalCount.setText(Html.fromHtml(normalTicketCountText));
        binding.tvJackpotTicketTotalCount.setText(Html.fromHtml(jackpotTicketCountText));

        // Landing code 103020 opens NormalTicketAcquireActivity right away, tagged with TAG.
        if(landingCode.equals("103020")){
            NormalTicketAcquireActivity.launch(activity, TAG);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first dismisses a visible info panel and records that it should not be shown again;
        // only when the panel is hidden does back leave the screen.
        if (binding.lyZzallotNewContainer.getVisibility() == View.VISIBLE) {
            binding.lyZzallotNewContainer.setVisibility(View.GONE);
            settings.setShowZzallotNew(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        final int viewID = v.getId();
        // The info entry reopens the panel without changing the stored flag.
        if (viewID == binding.lyZzallotWhat.getId()) {
            binding.lyZzallotNewContainer.setVisibility(View.VISIBLE);


        } else if (viewID == binding.lyZzallotNewClose.getId()) {
            binding.lyZzallotNewContainer.setVisibility(View.GONE);
            settings.setShowZzallotNew(false);


        } else if (viewID == binding.btNormalTicketEarn.getId()) {
            // normal ticket earn
            if (normalTicketCount > 0) {
                NormalTicketAcquireActivity.launch(activity, ZZallotMainActivity.TAG);

            } else {
                // With no remaining tickets, a remote-config message is shown with each
                // ##NEWLINE## marker turned into a line break. An empty message falls back to the
                // adticket_limited_message resource.
                String alertMessage = RemoteConfigLoader.getNormalTicketConfig().ticketNotEnoughAlertMessage;

                if (!TextUtils.isEmpty(alertMessage)) {
                    DialogHelper.createTextDialog(activity, alertMessage.replaceAll("##NEWLINE##", "\n")).show();
                } else {
                    DialogHelper.createMessageDialog(activity, R.string.adticket_limited_message).show();
                }

            }


        } else if (viewID == binding.btJackpotTicketExchange.getId()) {
            // jackpot ticket exchange
            startClassWithTransition(JackpotExchangeActivity.class, AppConfig.TransitionAnimations.noTransition);

        }
    }

    @Override
    protected void onResume() {

        binding.lyBannerContainer.setClickable(false);
        loadBanner(BannerType.ROULETTE);

        // Showing needs both a loader and an executor from its onLoaded callback. The executor is
        // cleared right after showing, so later resumes show nothing until another ad loads.
        if (this.interstitialAd != null && this.interstitialExecutor4 != null) {
            this.interstitialExecutor4.show();
            this.interstitialExecutor4 = null;
        }

        super.onResume();



    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // When this instance receives a new intent, only the 103020 landing check runs again; the
        // game list and ticket counts are not re-requested here.
        super.onNewIntent(intent);

        String landingCode = IntentUtils.getStringExtra(intent, "intent.param.landing.code", "");

        if(landingCode.equals("103020")){
            NormalTicketAcquireActivity.launch(activity, ZZallotMainActivity.TAG);
        }

    }

    /**
     * Binds a fixed list of game entries into image rows, where each image click routes the game
     * by its landing type.
     */
    class TicketGameAdapter extends RecyclerView.Adapter {

        final List<GameListResponse.GameEntry> items;
        final int itemCount;

        public TicketGameAdapter(List<GameListResponse.GameEntry> items) {
            this.items = items;
            // A null list yields zero rows, so no row is ever bound from it.
            this.itemCount = items != null ? items.size() : 0;
        }


        private void routeGameClick(GameListResponse.GameEntry gameEntry, View view) {
            // Unlike launchGameForType, the type here comes from LandingInfo, and any other type
            // opens the info panel instead of doing nothing.
            String landingType = new LandingInfo(gameEntry.landingUrl).getLandingType();

            Intent gameIntent = null;
            switch (landingType) {
                case "103001":
                    gameIntent = ZZallot1Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                    startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    break;
                case "103002":
                    gameIntent = ZZallot5Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                    startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    break;
                case "103003":
                    gameIntent = ZZallot10Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                    startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    break;
                case "103004":
                    gameIntent = ZZallot25Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                    startActivityWithTransition(gameIntent, AppConfig.TransitionAnimations.slideEnterAnim);
                    break;
                default:
                    binding.lyZzallotNewContainer.setVisibility(View.VISIBLE);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_, int position) {
            GameViewHolder holder = (GameViewHolder) holder_;

            GameListResponse.GameEntry item = items.get(position);

            // Only the last row shows the spacer; with 5 items, only position 4 shows it.
            holder.binding.lyBlank.setVisibility(position == (itemCount - 1) ? View.VISIBLE : View.GONE);

            // image
            RequestBuilder glideBuilder = imageLoader.load(item.imageUrl);

            ((RequestBuilder) glideBuilder.error(R.drawable.zzallot_list_img_error)).into(holder.binding.ivContent);


            // Each bind sets a new listener capturing this position's entry, so a recycled row
            // opens the game it currently shows.
            holder.binding.ivContent.setOnClickListener(v -> routeGameClick(item, v));


        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            // Passing false for attachToParent leaves adding the row to RecyclerView.
            GgulletGameRowBinding binding = GgulletGameRowBinding.inflate(layoutInflater, parent, false);

            return new GameViewHolder(binding);
        }


        public class GameViewHolder extends RecyclerView.ViewHolder {
            private final GgulletGameRowBinding binding;

            public GameViewHolder(GgulletGameRowBinding binding) {
                super(binding.getRoot());

                // On large and xlarge screen layouts, the row container's height is set to 310,
                // which LayoutParams treats as pixels. Other screen sizes keep the height from the
                // layout file.
                final int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

                switch (screenSize) {
                    case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                    case Configuration.SCREENLAYOUT_SIZE_LARGE:
                        ViewGroup.LayoutParams containerLayoutParams = binding.rootContainer.getLayoutParams();
                        containerLayoutParams.height = 310;
                        binding.rootContainer.setLayoutParams(containerLayoutParams);
                        break;
                }

                this.binding = binding;
            }
        }

    }
}
