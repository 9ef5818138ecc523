/*
 * Shows the mission games for a category code passed in the starting intent, together with the
 * user's points and normal ticket count. A tap on a game, or a tag carried by the list result,
 * opens one of three game activities. onCreate registers on the default EventBus, wires clicks and
 * LiveData observers, then calls MissionHelper.requestGameList. The answer comes back as a
 * GameListEvent in answerMissionGames, which replaces the placeholder adapter with a GameAdapter.
 * A help panel (ggulletContainer) opens from the layout click and closes from the close button,
 * the confirm button or back, and each of these closes also clears the panel flag in settings.
 */
package com.zalsatix.aos.ui.zzalzzaly.ggullet;

import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.network.response.mission.GameListResponse;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.library.support.util.IntentUtils;

import app.mission.MissionHelper;
import app.core.EmptyRecyclerAdapter;
import app.core.RemoteConfigLoader;
import app.error.ErrorHelper;
import app.ui.binding.GgulletGameRowBinding;
import app.ui.binding.GgulletMainBinding;

import org.greenrobot.eventbus.EventBus;
import event.GameListEvent;

import viewmodel.ConvenienceStoreViewModel;
import viewmodel.TicketViewModel;

import state.PointsState;
import state.TicketCountState;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;
import java.util.Locale;

public class GGulletMainActivity extends AppBaseBannerActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate; every other method reads views through it and assumes onCreate has
     * already run.
     */
    private GgulletMainBinding binding;

    private TicketViewModel ticketViewModel;
    private ConvenienceStoreViewModel balanceViewModel;

    /**
     * LiveData observer for points. A null value leaves the previous text, and a negative value
     * shows "-". A value of 1234567 is shown grouped by the default locale, for example
     * "1,234,567".
     */
    private void showBalance(PointsState.PointsData balance) {
        if (balance != null) {
            if (balance.points >= 0) {
                binding.zzalAmountText.setText(String.format(Locale.getDefault(), "%,d", balance.points));
            } else {
                binding.zzalAmountText.setText("-");
            }
        }
    }

    /**
     * LiveData observer for ticket counts, following the same rules as showBalance; only
     * normalTicketCount is shown.
     */
    private void showTicketCount(TicketCountState.TicketCounts ticketCounts) {
        if (ticketCounts != null) {
            if (ticketCounts.normalTicketCount >= 0) {
                binding.ticketCountText.setText(String.format(Locale.getDefault(), "%,d", ticketCounts.normalTicketCount));
            } else {
                binding.ticketCountText.setText("-");
            }
        }
    }

    /**
     * Finds the first game whose landingUrl has a "type" query parameter equal to the landing
     * code, then starts the activity tied to that code. The break leaves the loop, so at most one
     * activity starts. For example, tag "101903" is first rewritten to "102803". Entries typed
     * "102804" and then "102803" skip the first entry and open GGullet900Activity for the second.
     */
    private void openLandingGame (String landing, List<GameListResponse.GameEntry> gameList) {
        if(landing.equals("101903"))
            landing = "102803";

        // Any code outside these three does nothing, even when a game entry has that type.
        if(landing.equals("102804") || landing.equals("102803") || landing.equals("102811")) {

            for(GameListResponse.GameEntry gameEntry : gameList)
            {
                // Entries without a landing URL cannot match and are skipped.
                if (!TextUtils.isEmpty(gameEntry.landingUrl)) {

                    // An exception while handling one entry is printed and the loop goes on to the
                    // next entry. For example, getQueryParameter throws for an opaque URI.
                    try {
                        Uri uri = Uri.parse(gameEntry.landingUrl);
                        String landingType = uri.getQueryParameter("type");


                        if (!TextUtils.isEmpty(landingType)) {
                            if(landingType.equals(landing)) {

                                if(landing.equals("102804")) {
                                    Intent intent = GGullet600Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                                    startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
                                    break;
                                }
                                else if(landing.equals("102803")) {
                                    Intent intent = GGullet900Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                                    startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
                                    break;
                                }
                                else if(landing.equals("102811")) {
                                    Intent intent = GGulletGoogleGift100Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                                    startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
                                    break;
                                }

                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                }
            }

        }

    }

    /**
     * Result of requestGameList. It is ignored once the activity is finishing. A non-null list
     * replaces the adapter. A null list counts as failure: a failure flagged responseInspect goes
     * to handleFailure. Any other case, including a null failure, shows a message dialog with the
     * finish flag set to true.
     */
    @Subscribe
    public void answerMissionGames(GameListEvent event) {
        if (!isFinishing()) {
            dialogHelper.dismiss();

            if (event.getGames() != null) {

                // Each event gets a new adapter, because GameAdapter fixes its item count when it
                // is built.
                binding.ggulletList.setAdapter(new GameAdapter(event.getGames()));


                // Only a non-empty tag triggers an automatic launch; without one, the user picks a
                // game from the list.
                if(!TextUtils.isEmpty(event.getTag())){
                    openLandingGame(event.getTag(), event.getGames());
                }

            } else if(event.getFailure() != null && event.getFailure().responseInspect) {
                ErrorHelper.handleFailure(activity, event.getFailure());
            } else {
                ErrorHelper.showMessageDialogWithFinish(activity, event.getFailure(), true);
            }
        }
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        if (binding.ggulletContainer.getVisibility() == View.VISIBLE) {
            binding.ggulletContainer.setVisibility(View.GONE);
            settings.setPanelShown(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == binding.ggulletLayout.getId()) {
            binding.ggulletContainer.setVisibility(View.VISIBLE);
        } else if (viewId == binding.ggulletCloseButton.getId()) {
            binding.ggulletContainer.setVisibility(View.GONE);
            settings.setPanelShown(false);
        } else if (viewId == binding.ggulletConfirmButton.getId()) {
            // The help link comes from the remote config and opens in InWebBrowserActivity under
            // the "intent.param" extra; the panel closes afterwards.
            String url = RemoteConfigLoader.getServiceRemoteConfig().outLink.ticketDescLink;

            Intent intent = new Intent(appContext, InWebBrowserActivity.class);
            intent.putExtra("intent.param", url);
            startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);

            binding.ggulletContainer.setVisibility(View.GONE);
            settings.setPanelShown(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GgulletMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The binding must be inflated and set as the content before its banner container is
        // handed to the base class.
        super.setBannerContainer(binding.bannerContainer);
        // Registered before the list request is sent, so the GameListEvent answer is not missed.
        EventBus.getDefault().register(this);

        binding.ggulletLayout.setOnClickListener(this);
        binding.ggulletCloseButton.setOnClickListener(this);
        binding.ggulletConfirmButton.setOnClickListener(this);
        // setOnClickListener makes the banner clickable, and onResume turns that off again on
        // every resume.
        binding.bannerContainer.setOnClickListener(this);

        // The empty adapter covers the time until the game list arrives.
        binding.ggulletList.setAdapter(new EmptyRecyclerAdapter());
        binding.header.setBack(v -> finish());

        // Both ViewModels are scoped to this activity, and their observers are tied to its
        // lifecycle, so updates reach the views only while it is active.
        this.balanceViewModel = new ViewModelProvider(this).get(ConvenienceStoreViewModel.class);
        this.balanceViewModel.getPoints().observe(this, this::showBalance);

        this.ticketViewModel = new ViewModelProvider(this).get(TicketViewModel.class);
        this.ticketViewModel.getTicketCounts().observe(this, this::showTicketCount);

        // Shows the cached count from settings at once, before the ticket ViewModel delivers a
        // value; a negative count shows "-".
        int ticket = settings.getNormalTicketCount();

        if (ticket >= 0) {
            binding.ticketCountText.setText(String.format(Locale.getDefault(), "%,d", ticket));
        } else {
            binding.ticketCountText.setText("-");
        }

        // A missing extra gives an empty category code, which is still sent to requestGameList.
        String categoryCode = IntentUtils.getStringExtra(getIntent(), "intent.param", "");

        MissionHelper.requestGameList(categoryCode);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so no late GameListEvent reaches an activity that
        // is being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onResume() {

        // Set before loadBanner on each resume, which undoes the clickable state that the listener
        // set in onCreate.
        binding.bannerContainer.setClickable(false);

        super.loadBanner(BannerType.GGULLET_LIST);
        super.onResume();
    }

    /**
     * Rows of game banners. A null list yields zero rows, and each item must be a
     * GameListResponse.GameEntry because onBindViewHolder casts it.
     */
    class GameAdapter extends RecyclerView.Adapter {
        final List games;
        final int itemCount;

        public GameAdapter(List games) {
            this.games = games;
            this.itemCount = games != null ? games.size() : 0;
        }

        /**
         * Uses the same three codes as openLandingGame but reads the type through LandingInfo, and
         * it does not map "101903". An empty or unknown type does nothing.
         */
        private void openGame(LandingInfo landingInfo, GameListResponse.GameEntry gameEntry, View view) {


            if (!TextUtils.isEmpty(landingInfo.getLandingType())) {
                String landingType = landingInfo.getLandingType();
                switch (landingType) {
                    case "102804": {
                        Intent intent = GGullet600Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                        startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
                        break;
                    }
                    case "102803": {
                        Intent intent = GGullet900Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                        startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
                        break;
                    }
                    case "102811": {
                        Intent intent = GGulletGoogleGift100Activity.createIntent(appContext, gameEntry.gameID, gameEntry.gameName);
                        startActivityWithTransition(intent, AppConfig.TransitionAnimations.slideEnterAnim);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return this.itemCount;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            GameViewHolder viewHolder = (GameViewHolder) holder;
            GameListResponse.GameEntry entry = (GameListResponse.GameEntry) this.games.get(position);
            LandingInfo landingInfo = new LandingInfo(entry.landingUrl);

            // Only the last row shows the blank spacer; with 5 games, only position 4 shows it.
            viewHolder.binding.lyBlank.setVisibility(position == this.itemCount - 1 ? View.VISIBLE : View.GONE);
            imageLoader.load(entry.imageUrl).into(viewHolder.binding.ivContent);
            // The listener is set again on every bind, so a recycled holder opens the entry it
            // currently shows.
            viewHolder.binding.ivContent.setOnClickListener(v -> this.openGame(landingInfo, entry, v));
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Passes false for attachToParent because RecyclerView attaches the row itself.
            return new GameAdapter.GameViewHolder(GgulletGameRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        public class GameViewHolder extends RecyclerView.ViewHolder {
            private final GgulletGameRowBinding binding;

            public GameViewHolder(GgulletGameRowBinding binding) {
                super(binding.getRoot());

                // Masks the size bits of screenLayout. On large and xlarge screens, the row height
                // is fixed at 310 pixels; other sizes keep the layout's height.
                int deviceScreenLayout = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

                if ((deviceScreenLayout == Configuration.SCREENLAYOUT_SIZE_XLARGE
                        || deviceScreenLayout == Configuration.SCREENLAYOUT_SIZE_LARGE)) {
                    ViewGroup.LayoutParams layoutParams = binding.rootContainer.getLayoutParams();
                    layoutParams.height = 310;
                    binding.rootContainer.setLayoutParams(layoutParams);
                }

                this.binding = binding;
            }
        }
    }
}
