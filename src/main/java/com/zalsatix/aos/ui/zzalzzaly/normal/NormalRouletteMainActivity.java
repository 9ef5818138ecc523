package com.zalsatix.aos.ui.zzalzzaly.normal;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrovel.adcash.AdError;
import com.zenrovel.adcash.InterstitialAdType;
import com.zenrovel.adcash.loader.InterstitialAdLoader;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.network.response.mission.GameListResponse.GameEntry;
import com.zalsatix.aos.ui.normalticket.NormalTicketAcquireActivity;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AnalyticsLogger;
import app.core.DialogHelper;
import app.core.LandingUtil;
import app.core.RemoteConfigLoader;
import app.error.ErrorHelper;
import app.ui.binding.NormalRouletteMainBinding;
import app.ui.binding.GgulletGameRowBinding;

import app.mission.MissionHelper;

import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import event.GameListEvent;
import event.NormalTicketEndingAdsEvent;

import viewmodel.ConvenienceStoreViewModel;
import viewmodel.TicketViewModel;

import state.EarnableTicketState;
import state.PointsState;
import state.TicketCountState;

/**
 * Lobby screen for the normal roulette. It shows the total ticket count, the earn button with its
 * earned/limit text, the ZZAL balance and the game list. It listens on the EventBus from onCreate
 * until onDestroy.
 */
public class NormalRouletteMainActivity extends AppBaseBannerActivity implements View.OnClickListener {
    public static final String TAG = "NormalRouletteMainActivity";

    /**
     * Data Binding
     */
    private NormalRouletteMainBinding binding;

    /**
     * Data
     */
    private TicketViewModel rouletteViewModel;
    private int ticketCount = 0;

    private ConvenienceStoreViewModel ticketViewModel;

    /**
     * AdCash
     */
    private InterstitialAdLoader interstitialAdLoader;
    private InterstitialAdLoader.InterstitialExecutor interstitialExecutor;

    public static void start(Activity activity) {
        // An empty landing code means no landing. onCreate and onNewIntent compare against fixed
        // codes, so "" matches none of them.
        startWithLandingCode(activity, "");
    }

    public static void startWithLandingCode(Activity activity, String landingCode) {
        Intent intent = new Intent(activity, NormalRouletteMainActivity.class);
        // The same key is read back in onCreate and onNewIntent; changing it here alone silently
        // drops the landing code.
        intent.putExtra("intent.param.landing.code", landingCode);
        activity.startActivity(intent);

        Pair<Integer, Integer> _transitionAnim = AppConfig.TransitionAnimations.slideEnterAnim;
        // Called right after startActivity so the slide animation applies to this launch.
        activity.overridePendingTransition(_transitionAnim.first, _transitionAnim.second);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the guide overlay if it is open, and only leaves the screen when the
        // overlay is already hidden.
        if (binding.norRouletteNewContainer.getVisibility() == View.VISIBLE) { // Info Window가 표시 중이면, 이를 숨기고 Return 처리함.
            binding.norRouletteNewContainer.setVisibility(View.GONE);

            // 가이드 표시를 지움
            settings.setRouletteGuideShown(false);

            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // 이벤트 핸들링
        int _viewId = v.getId();

        // Respond to click
        if (_viewId == binding.norRouletteWhatLayout.getId()) { // 룰렛 소개글 클릭
            binding.norRouletteNewContainer.setVisibility(View.VISIBLE);
        } else if (_viewId == binding.zzallotNewCloseImage.getId()) { // 닫기 클릭
            binding.norRouletteNewContainer.setVisibility(View.GONE);

            // 가이드 표시를 지움
            settings.setRouletteGuideShown(false);
        } else if (_viewId == binding.normalTicketEarnButton.getId()) {
            // 얻을 수 있는 응모권이 있으면 얻기 페이지를 표시하고, 없으면 안내 메시지를 표시함.
            if (ticketCount > 0) {
                // ticketCount is remainingCount from updateEarnInfo and stays 0 until the first
                // status arrives, so an early tap shows the not-enough message.
                NormalTicketAcquireActivity.launch(activity, TAG);
            } else {
                String _notEnoughAlert = RemoteConfigLoader.getNormalTicketConfig().ticketNotEnoughAlertMessage;
                if (!TextUtils.isEmpty(_notEnoughAlert)) {
                    // The remote message marks line breaks as "##NEWLINE##". A null or empty
                    // message falls back to the bundled string.
                    DialogHelper.createTextDialog(activity, _notEnoughAlert.replaceAll("##NEWLINE##", "\n")).show();
                } else {
                    DialogHelper.createMessageDialog(activity, R.string.adticket_limited_message).show();
                }
            }
        } else if (_viewId == binding.landingOfferwallButton.getId()) {
            // ZZAL 적립 화면으로 이동
            ZzalAccumulateSubMenuActivity.launch(this);
        } else if (_viewId == binding.howToGetTicketButton.getId()) {
            // 티켓 획득 방법 보기
            LandingUtil.openInWebBrowser(this, RemoteConfigLoader.getServiceRemoteConfig().outLink.ticketDescLink);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = NormalRouletteMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Banner View 고정
        super.setBannerContainer(binding.bannerContainer);

        // Event bus 등록 - register event bus provider
        EventBus.getDefault().register(this);
        binding.bannerContainer.setOnClickListener(this);

        // Set button click listener
        binding.norRouletteWhatLayout.setOnClickListener(this);
        binding.zzallotNewCloseImage.setOnClickListener(this);
        binding.normalTicketEarnButton.setOnClickListener(this);
        binding.landingOfferwallButton.setOnClickListener(this);
        binding.howToGetTicketButton.setOnClickListener(this);

        // Initialize view model
        rouletteViewModel = new ViewModelProvider(this).get(TicketViewModel.class);

        // Header
        binding.header.setBack(v -> finish());

        // Set landing status
        String _landingCode = IntentUtils.getStringExtra(getIntent(), "intent.param.landing.code", "");

        // Get previous ticket counts if exist or trying to query the new value.
        rouletteViewModel.getTicketCounts().observe(this, this::updateTotalCount);
        // Observe before requesting so the response reaches updateTotalCount.
        rouletteViewModel.refresh();

        // Get current ticket status (including earned count)
        // updateEarnInfo method will be called
        rouletteViewModel.getTicketStatus().observe(this, this::updateEarnInfo);

        // Current ZZAL balance display will be handled by this view model object
        ticketViewModel = new ViewModelProvider(this).get(ConvenienceStoreViewModel.class);
        // The balance is requested later in onCreate, after the analytics log.
        ticketViewModel.getPoints().observe(this, this::updateBalance);

        // 딤 표시
        dialogHelper.show();

        // Handle landing if exist
        MissionHelper.requestGameList(_landingCode);

        // 응모권 상태 요청
        rouletteViewModel.refresh();

        // 현재(방금 전까지의) 응모권 총 개수를 표시한다.
        int _ticketCount = settings.getNormalTicketCount();
        // Shows the cached total from settings straight away, before the network result. The
        // format string takes one %s and is read as HTML. A negative count shows "-". Otherwise
        // grouping follows the default locale, e.g. 12345 -> "12,345" in an English locale.
        String _ticketTotalCount = getString(R.string.zzallot_main_normal_ticket_total_count);
        String _ticketCountText = (_ticketCount >= 0) ? String.format(Locale.getDefault(), "%,d", _ticketCount) : "-";
        String _convertedTotalCount = String.format(_ticketTotalCount, _ticketCountText);
        binding.normalTicketTotalCountText.setText(Html.fromHtml(_convertedTotalCount));

        // 화면 진입 로그 전송
        AnalyticsLogger.logEvent("game_zzalot_view", settings.getUserId(), null);

        // 잔고 업데이트
        ticketViewModel.refresh();

        // 응모권 획득 요청 처리
        if (_landingCode.equals("103020")) {
            // Landing code 103020 opens the ticket acquire screen on top of this one as soon as it
            // is created.
            NormalTicketAcquireActivity.launch(this, TAG);
        }
    }

    /**
     * Must pair with the register call in onCreate, or the bus keeps delivering events to a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        // Event bus 해제 - unregister event bus provider
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Game list result. It dismisses the dim shown in onCreate on success and failure alike, and
     * is ignored once the activity is finishing.
     */
    @Subscribe
    public void answerMissionGames(GameListEvent event) {
        if (isFinishing()) return;

        // Stop dim if presents
        dialogHelper.dismiss();

        // A null game list is treated as a failure.
        if (event.getGames() != null) {
            // Set new container visibility
            binding.norRouletteNewContainer.setVisibility(settings.isNewContainerVisible() ? View.VISIBLE : View.GONE);

            // Bind game list
            RouletteAdapter _adapter = new RouletteAdapter(event.getGames());
            // A new adapter is built for every event, so the list always reflects the latest
            // response.
            binding.zzallotList.setAdapter(_adapter);

            // 랜딩 코드가 있으면 해당 게임을 즉시 실행한다.
            String _landingCode = event.getTag();
            // Landing codes carried by the event auto-launch a matching game once the list is
            // bound.
            if (!TextUtils.isEmpty(_landingCode)) {
                handleLandingGames(_landingCode, event.getGames());
            }
        } else {
            // Failures flagged responseInspect go to handleFailure. Every other case, including a
            // null failure, goes to showMessageDialogWithFinish.
            if (event.getFailure() != null && event.getFailure().responseInspect) {
                ErrorHelper.handleFailure(activity, event.getFailure());
            } else {
                ErrorHelper.showMessageDialogWithFinish(activity, event.getFailure(), true);
            }
        }
    }

    @Subscribe
    public void answerNormalTicketEndingAdsEvent(NormalTicketEndingAdsEvent event) {
        // Only events tagged with this screen's TAG load an ad; events for other screens are
        // ignored.
        if (!event.getTag().equalsIgnoreCase(TAG)) return;
        // Drops any earlier executor so only the ad from this request can be shown.
        interstitialExecutor = null;
        // 전면 광고 로딩
        interstitialAdLoader = new InterstitialAdLoader(this, getString(R.string.zzallot_main_interstitial), new InterstitialAdLoader.InterstitialListener() {
            @Override
            public void onLoaded(InterstitialAdLoader.InterstitialExecutor executor, InterstitialAdType adType) {
                // The loaded ad is not shown here; onResume shows it the next time this screen
                // comes to the front.
                interstitialExecutor = executor;
            }

            @Override
            public void onOpened() {
            }

            @Override
            public void onClicked() {
            }

            @Override
            public void onFailed(AdError error) {
            }

            @Override
            public void onClosed(boolean isCompleted) {
            }
        });
        interstitialAdLoader.requestAd();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // 응모권 획득 요청 처리 (백그라운드에서 복귀시)
        String _landingCode = IntentUtils.getStringExtra(intent, "intent.param.landing.code", "");
        // Same handling as onCreate when the existing instance is reused. Only 103020 is handled
        // here; game landing codes are not.
        if (_landingCode.equals("103020")) {
            NormalTicketAcquireActivity.launch(activity, TAG);
        }
    }

    /**
     * Popup 처리 후 화면 복귀 시 전면 광고를 호출해 준다.
     */
    @Override
    protected void onResume() {
        // 배너 컨테이너 클릭 비활성화
        binding.bannerContainer.setClickable(false);

        // 배너 타입 설정
        loadBanner(BannerType.ROULETTE);

        // 전면 광고가 로드된 경우에는 전면 광고를 태워 준다.
        if (interstitialExecutor != null) {
            // Runs before super.onResume. The executor is cleared so each loaded ad shows once.
            interstitialExecutor.show();
            interstitialExecutor = null;
        }
        super.onResume();
    }

    /**
     * 랜딩 코드에 해당하는 게임을 실행한다.
     *
     * @param landingGames 게임 리스트
     */
    private void handleLandingGames(String _landingCode, List<GameEntry> landingGames) {
        // Only these three codes map to games; any other code is ignored here.
        if (_landingCode.equals("103501")
                || _landingCode.equals("103502")
                || _landingCode.equals("103503")) {
            // Every game whose landingUrl has a "type" query parameter equal to the code is
            // launched. The loop does not stop at the first match.
            for (GameEntry _game : landingGames) {
                // If game item does not contain landing url, then pass the checking code.
                if (!TextUtils.isEmpty(_game.landingUrl)) {
                    try {
                        // Parse url for getting type parameter
                        Uri _url = Uri.parse(_game.landingUrl);
                        String _type = _url.getQueryParameter("type");

                        if (!TextUtils.isEmpty(_type) && _type.equals(_landingCode)) {
                            // Launch game
                            launchGameByType(_landingCode, _game.gameID, _game.gameName);
                        }
                    } catch (Exception e) {
                        // A URL that fails to parse is logged and skipped, so the remaining games
                        // are still checked.
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 게임 타입(코드)를 가지고 랜딩을 수행한다.
     *
     * @param landingCode 랜딩 코드
     * @return 랜딩 성공/실패 결과
     */
    private boolean launchGameByType(String landingCode, String gameId, String gameName) {
        // Returns false for any code outside the three game codes. The item click handler then
        // shows the guide overlay instead.
        boolean _launched = false;

        switch (landingCode) {
            case "103501":
                NormalToHoneyTicketActivity.start(activity, gameId, gameName);
                _launched = true;
                break;
            case "103502":
                NormalTo100ZzalActivity.start(activity, gameId, gameName);
                _launched = true;
                break;
            case "103503":
                NormalTo100000ZzalActivity.start(activity, gameId, gameName);
                _launched = true;
                break;
        }

        return _launched;
    }

    /**
     * 총 응모권 개수를 업데이트 한다.
     */
    private void updateTotalCount(TicketCountState.TicketCounts ticketCounts) {
        // Displays the total from settings, not fields of ticketCounts. A null result shows "0"
        // rather than "-".
        if (ticketCounts != null) {
            int _globalTicketCount = settings.getNormalTicketCount();
            String _ticketTotalCount = getString(R.string.zzallot_main_normal_ticket_total_count);
            String _ticketCountText = (_globalTicketCount >= 0) ? String.format(Locale.getDefault(), "%,d", _globalTicketCount) : "-";
            String _convertedTotalCount = String.format(_ticketTotalCount, _ticketCountText);
            binding.normalTicketTotalCountText.setText(Html.fromHtml(_convertedTotalCount));
        } else {
            String _ticketTotalCount = getString(R.string.zzallot_main_normal_ticket_total_count);
            binding.normalTicketTotalCountText.setText(Html.fromHtml(String.format(_ticketTotalCount, "0")));
        }
    }

    /**
     * 티켓 얻기 상태를 업데이트 한다.
     */
    private void updateEarnInfo(EarnableTicketState.TicketStatus ticketStatus) {
        if (ticketStatus != null) {
            // 전역 변수로 사용자의 응모권 개수를 저장 (클릭 처리를 위해서)
            this.ticketCount = ticketStatus.remainingCount;

            int _earnedCount = ticketStatus.earnedCount;
            int _limitCount = ticketStatus.limitCount;
            // For example, earned 2 and limit 5 gives "2/5". A negative value on either side shows
            // "-".
            String _buttonContent = ((_earnedCount >= 0) ? String.valueOf(_earnedCount) : "-")
                    + "/" + ((_limitCount >= 0) ? String.valueOf(_limitCount) : "-");
            // Enabled look only while tickets remain to be earned; the button stays clickable
            // either way.
            if (ticketCount > 0) {
                binding.normalTicketEarnButton.setBackgroundResource(R.drawable.zzallot_normal_ticket_button_enable_background);
            } else {
                binding.normalTicketEarnButton.setBackgroundResource(R.drawable.zzallot_normal_ticket_button_disable_background);
            }
            binding.normalTicketEarnButton.setText(String.format(getString(R.string.zzallot_main_normal_ticket_earn), _buttonContent));
        }
    }

    private void updateBalance(PointsState.PointsData data) {
        if (data != null) {
            String _totalPoint = (data.points >= 0) ? String.format(Locale.getDefault(), "%,d", data.points) : "-";

            // Reduce text size if the value is a long string
            int _textSize = 15;
            // The length counts grouping separators. For example, "100,000,000" is 11 characters
            // and switches to 13dp, while "9,999,999" (9) stays at 15dp.
            if (_totalPoint.length() >= 11) {
                _textSize = 13;
            }
            binding.zzalBalanceText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, _textSize);

            binding.zzalBalanceText.setText(_totalPoint + "짤");
        }
    }

    /**
     * 게임 리스트를 위한 RecyclerView.Adapter 재정의
     */
    class RouletteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Container
         */
        final List<GameEntry> items;
        /**
         * Fixed at construction. A null list gives 0 items, and later changes to the list are not
         * reflected.
         */
        final int itemCount;

        /**
         * Constructor
         *
         * @param items 게임 목록 데이터
         */
        public RouletteAdapter(List<GameEntry> items) {
            this.items = items;
            itemCount = (items != null) ? items.size() : 0;
        }

        /**
         * 게임 목록의 각 아이템을 클릭하였을 때 처리하는 Callback
         *
         * @param gameEntry 게임 Entity
         * @param view      View 객체
         */
        private void onGameItemClick(GameEntry gameEntry, View view) {
            // 각 게임의 타입에 따른 Landing 구분
            LandingInfo _landingInfo = new LandingInfo(gameEntry.landingUrl);

            // 랜딩 수행
            boolean _launched = launchGameByType(_landingInfo.getLandingType(), gameEntry.gameID, gameEntry.gameName);

            // 예외 케이스에서는 Fallback 처리 (New 가이드를 표시해 준다.)
            if (!_launched) {
                // An unknown landing type shows the guide overlay, so the tap is never silently
                // ignored.
                binding.norRouletteNewContainer.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
            // Bind content item
            GameViewHolder _gameViewHolder = (GameViewHolder) holder;

            // Info data
            final GameEntry _item = items.get(position);

            // 마지막 아이템일 경우 하단 공백을 Visible 처리한다.
            _gameViewHolder.binding.lyBlank.setVisibility((position == (itemCount - 1)) ? View.VISIBLE : View.GONE);

            // Set image
            imageLoader.load(_item.imageUrl).error(R.drawable.zzallot_list_img_error).into(_gameViewHolder.binding.ivContent);

            // Rebound on every bind so a recycled holder always launches its current item.
            _gameViewHolder.binding.ivContent.setOnClickListener(v -> {
                // 게임 목록 이미지를 클릭하면 해당 게임의 Landing 을 수행한다.
                onGameItemClick(_item, v);
            });
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflate binding object using Java Class
            GgulletGameRowBinding binding = GgulletGameRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GameViewHolder(binding);
        }

        /**
         * 게임 목록의 ViewHolder 객체 구현체
         */
        public class GameViewHolder extends RecyclerView.ViewHolder {
            /**
             * Binding object
             */
            private final GgulletGameRowBinding binding;

            public GameViewHolder(GgulletGameRowBinding binding) {
                super(binding.getRoot());

                // 스크린이 클 경우 레이아웃 높이를 수정해 준다.
                int _screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                // On large and xlarge screens the item height is forced to 310. LayoutParams
                // heights are in pixels, not dp.
                if (_screenSize == Configuration.SCREENLAYOUT_SIZE_XLARGE
                        || _screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                    ViewGroup.LayoutParams _layoutParams = binding.rootContainer.getLayoutParams();
                    _layoutParams.height = 310;
                    binding.rootContainer.setLayoutParams(_layoutParams);
                }

                this.binding = binding;
            }
        }
    }
}
