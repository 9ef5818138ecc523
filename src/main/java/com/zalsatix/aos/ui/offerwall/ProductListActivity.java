/*
 * Runs the offerwall list screen. onCreate inflates the layout, routes taps to onClick and
 * registers a receiver for three actions. It then builds the point-home widget through
 * requestOfferwalls and fetches the external provider list through loadAdvertisingList. That fetch
 * ends in openExternalIfMatched, which opens ProductExternalActivity when the launch parameter
 * equals a configured source name; onNewIntent makes the same check directly. State shared across
 * methods is productParam, the built widget, and the global AppConfig lists plus
 * OfferwallProviders.enabled, which together decide whether the intro overlay and the allow bar
 * are offered.
 */
package com.zalsatix.aos.ui.offerwall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import java.util.List;

import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.builder.DashboardStateListener;
import com.zenrovel.pointhome.builder.IViewCallback;
import com.zenrovel.pointhome.builder.PointHomeWidget;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallExternalOnestoreResponse;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallExternalPlaystoreResponse;
import com.zalsatix.library.support.logger.LogTracker;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.util.DisplayUtil;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AdvertisingApi;
import app.api.AnalyticsLogger;
import app.core.AdIdHelper;
import app.core.AnimationHelper;
import app.core.OfferwallLauncher;
import app.core.PointHomeUtil;
import app.ui.binding.OfferwallListBinding;

import offerwall.OfferwallExternalOnestoreProvider;
import offerwall.OfferwallExternalPlaystoreProvider;

/**
 * Offerwall list screen that hosts the point-home widget and reacts to refresh, bottom-sheet and
 * SDK-close broadcasts. Whether a provider check applies depends on OfferwallProviders.enabled: the onestore path
 * never checks its provider list, while the playstore path needs a non-empty offerwallExternalPlaystoreProviders.
 */
public class ProductListActivity extends AppBaseActivity implements View.OnClickListener {

    public final static String TAG = ProductListActivity.class.getSimpleName();

    private OfferwallListBinding binding;

    /**
     * Launch parameter from the "intent.param" extra, empty when absent. Each onNewIntent replaces
     * it, and it is compared case-insensitively against AppConfig.sourceNames to decide whether to
     * jump to the external screen.
     */
    String productParam;
    /**
     * Set only in onBuildCompleted, so it stays null until a widget build succeeds. Each later
     * requestOfferwalls success replaces it, and onDestroy hands whatever it holds to
     * stopWidgetService.
     */
    private PointHomeWidget widget;
    /**
     * One instance for the activity's lifetime, so the object unregistered in onDestroy is the
     * same one registered in onCreate.
     */
    private final BalanceReceiver balanceReceiver = new BalanceReceiver();

    /**
     * Sets the info image to half the window width; for example, a 1080-pixel-wide window gives
     * 540. The cast requires the image's parent to be a RelativeLayout.
     */
    private void adjustWidth() {
        int w = DisplayUtil.getWindowSize(this.activity).x;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.binding.ivOfferwallExternalInfo.getLayoutParams();
        params.width = w / 2;
        this.binding.ivOfferwallExternalInfo.setLayoutParams(params);
    }

    /**
     * A visible overlay shows the intro image and its background and hides the bottom banner;
     * hiding does the reverse. When showing, the outer new badge is forced on. When hiding,
     * ivNewOpenBg is already GONE before updateNewBadge runs, so that method's visibility check
     * lets it set the badge. isDirty is saved as given, whatever visible is.
     */
    private void setOfferwallVisible(boolean visible, boolean isDirty) {
        binding.ivOfferwallExternalInfo.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.ivNewOpenBg.setVisibility(visible ? View.VISIBLE : View.GONE);
        binding.igwaBottomBanner.setVisibility(visible ? View.GONE : View.VISIBLE);
        if (visible) binding.ivOfferwallOutterBadgeNew.setVisibility(View.VISIBLE);
        else updateNewBadge();
        this.settings.saveOfferwallState(isDirty);
    }

    private class BalanceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Drops broadcasts once the activity is finishing, and any intent without an action,
            // which also keeps a null string out of the switch below.
            if (isFinishing() || intent == null || TextUtils.isEmpty(intent.getAction())) {
                return;
            }

            final String action = intent.getAction();
            switch (action) {
                case "zzal.action.offerwall.refresh":
                    // Builds a fresh widget, the same as the retry button.
                    requestOfferwalls();
                    break;

                case "zzal.action.pointhome.offerwall.ad.widget.expanded":
                    // A missing bottomSheet extra counts as collapsed.
                    final boolean expanded = intent.getBooleanExtra("bottomSheet", false);
                    LogTracker.i(AppConfig.appNameUpper, () ->
                            TAG + "=> BalanceReceiver::onReceive { " + expanded + " }"
                    );
                    postButtonVisibility(expanded);
                    break;

                case "zzal.action.pointhome.widget.sdk.close":
                    LogTracker.i(AppConfig.appNameUpper, () ->
                            TAG + "=> BalanceReceiver::onReceive -> ZZAL_POINTHOME__WIDGET_SDK_CLOSE"
                    );
                    // Handled like a back press, so an open support panel or intro overlay is
                    // dismissed instead of the activity finishing.
                    onBackPressed();
                    break;
            }
        }
    }

    private void postButtonVisibility(boolean expanded) {
        // Defers updateListVisibility to a later main-thread message instead of running it inside
        // onReceive.
        new Handler(Looper.getMainLooper()).post(() -> updateListVisibility(expanded));
    }

    @Override
    public Pair getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        LogTracker.i(AppConfig.appNameUpper, ProductListActivity::backPressedLogMessage);
        // Back peels one layer per press: first the support panel, then the intro overlay, and
        // only then the activity finishes.
        if (this.binding.lyOfferwallCsContainer.getVisibility() == View.VISIBLE) {
            AnimationHelper.fadeOut(this.binding.lyOfferwallCsContainer);
            return;
        }

        // With provider lists disabled and no playstore providers, back finishes even if the
        // background image is showing.
        if (!OfferwallLauncher.OfferwallProviders.enabled) {
            if (AppConfig.offerwallExternalPlaystoreProviders != null && !AppConfig.offerwallExternalPlaystoreProviders.isEmpty()) {
                if (binding.ivNewOpenBg.getVisibility() == View.VISIBLE) {
                    setOfferwallVisible(false, false);
                    return;
                }
            }
        } else {
            if (binding.ivNewOpenBg.getVisibility() == View.VISIBLE) {
                setOfferwallVisible(false, false);
                return;
            }
        }
        finish();
    }

    private static String backPressedLogMessage() {
        return TAG + " => onBackPressed";
    }

    /**
     * The header back button skips the panel and overlay checks of onBackPressed and finishes
     * directly.
     */
    private void onBackButtonClicked(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        final int viewId = v.getId();
        // Both support icons open the same dashboard with the SUPPORT service key. The listener
        // only logs, so a failed open leaves the screen unchanged.
        if (viewId == binding.ivInquirePointhomeOfferwall.getId()
                || viewId == binding.ivInquirePointhomeOfferwallOnly.getId()) {
            PointHomeUtil.startDashboard(ProductListActivity.this, settings.getUserId(), PointHomeUtil.ServiceKey.SUPPORT, new DashboardStateListener() {

                @Override
                public void dashboardOpen(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable)
                        android.util.Log.i(AppConfig.appNameUpper, TAG + " -> dashboardOpen");
                }

                @Override
                public void dashboardClose(PointHomeSDK.CallResource callResource) {
                    if (AppConfig.loggable)
                        android.util.Log.i(AppConfig.appNameUpper, TAG + " -> dashboardClose");
                }

                @Override
                public void openFail(@NonNull PointHomeError error) {
                    if (AppConfig.loggable)
                        android.util.Log.i(AppConfig.appNameUpper, TAG + " -> openFail { errorCode: " + error.getErrorCode() + ", errorType: " + error.getErrorType() + ", errorMessage: " + error.getErrorMessage() + " }");
                }
            });
        } else if (viewId == binding.tvRetry.getId()) {
            // Retry rebuilds the widget through the same path as the refresh broadcast.
            requestOfferwalls();
        } else if (viewId == binding.tvOfferwallOutterItems.getId()) {
            // Hides the overlay, saving its state as not dirty, then launches
            // ProductExternalActivity with an empty param and zero. With providers disabled and no
            // playstore providers, the tap does nothing.
            if (!OfferwallLauncher.OfferwallProviders.enabled) {
                if (AppConfig.offerwallExternalPlaystoreProviders != null && AppConfig.offerwallExternalPlaystoreProviders.size() > 0) {
                    setOfferwallVisible(false, false);
                    ProductExternalActivity.launch(this.activity, "", 0);
                }
            } else {
                setOfferwallVisible(false, false);
                ProductExternalActivity.launch(this.activity, "", 0);
            }
        } else if (viewId == binding.ivNewOpenBg.getId()) {
            // Tapping the background only dismisses the overlay, under the same provider condition
            // as the external-list tap.
            if (!OfferwallLauncher.OfferwallProviders.enabled) {
                if (AppConfig.offerwallExternalPlaystoreProviders != null && AppConfig.offerwallExternalPlaystoreProviders.size() > 0) {
                    setOfferwallVisible(false, false);
                }
            } else {
                setOfferwallVisible(false, false);
            }
        } else if (viewId == binding.ivOfferwallRewardError.getId()) {
            // The reward-error icon fades in the support panel; the close icon and onBackPressed
            // fade it out.
            AnimationHelper.fadeIn(binding.lyOfferwallCsContainer);
        } else if (viewId == binding.ivOfferwallCsClose.getId()) {
            AnimationHelper.fadeOut(binding.lyOfferwallCsContainer);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.binding = OfferwallListBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        binding.ivNewOpenBg.setOnClickListener(this);
        binding.ivInquirePointhomeOfferwall.setOnClickListener(this);
        binding.ivInquirePointhomeOfferwallOnly.setOnClickListener(this);
        binding.tvOfferwallOutterItems.setOnClickListener(this);
        binding.tvRetry.setOnClickListener(this);
        binding.ivOfferwallCsClose.setOnClickListener(this);
        binding.ivOfferwallRewardError.setOnClickListener(this);



        IntentFilter filter = new IntentFilter();
        filter.addAction("zzal.action.offerwall.refresh");
        filter.addAction("zzal.action.pointhome.offerwall.ad.widget.expanded");
        filter.addAction("zzal.action.pointhome.widget.sdk.close");
        // From API 33 the receiver is registered as not exported, so other apps cannot deliver to
        // it; older versions use the two-argument form.
        if(android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(this.balanceReceiver, filter, RECEIVER_NOT_EXPORTED);
        }else{
            registerReceiver(this.balanceReceiver, filter);
        }

        // An empty value here makes openExternalIfMatched do nothing once the provider fetch
        // returns.
        this.productParam = IntentUtils.getStringExtra(getIntent(), "intent.param", "");
        binding.componentHeaderView.setBack(this::onBackButtonClicked);

        // Builds with providers enabled, and playstore builds with at least one provider, get the
        // allow bar and restore the overlay from the saved shown flag. Otherwise the deny bar
        // shows and the overlay keeps its layout defaults.
        if (OfferwallLauncher.OfferwallProviders.enabled) {
            binding.lyBottomIsDeny.setVisibility(View.GONE);
            binding.lyBottomIsAllow.setVisibility(View.VISIBLE);
            setOfferwallVisible(settings.isOfferwallShown(), false);
        } else if (AppConfig.offerwallExternalPlaystoreProviders != null && !AppConfig.offerwallExternalPlaystoreProviders.isEmpty()) {
            binding.lyBottomIsDeny.setVisibility(View.GONE);
            binding.lyBottomIsAllow.setVisibility(View.VISIBLE);
            setOfferwallVisible(settings.isOfferwallShown(), false);
        } else {
            binding.lyBottomIsDeny.setVisibility(View.VISIBLE);
            binding.lyBottomIsAllow.setVisibility(View.GONE);
        }

        binding.lyContainerError.setVisibility(View.GONE);
        // The widget build and the provider fetch run independently. openExternalIfMatched runs
        // only when the fetch returns, whether it succeeds or fails.
        requestOfferwalls();
        loadAdvertisingList();

        AnalyticsLogger.logEvent("offerwall_view", settings.getUserId(), null);
        // The ad id result is only logged; deviceId is not kept by this class.
        new AdIdHelper(this, false).fetchAdId(new AdIdHelper.AdIdCallback() {
            @Override
            public void onSuccess(@NonNull String deviceId) {
                if (AppConfig.loggable) android.util.Log.e(AppConfig.appNameUpper, TAG + " -> onSuccess -> GoogleADIDClientUtil(onSuccess)");
            }

            @Override
            public void onFailure() {
                if (AppConfig.loggable) android.util.Log.e(AppConfig.appNameUpper, TAG + " -> onFailure -> GoogleADIDClientUtil(onFailure)");
            }
        });

        // Width is adjusted under the same condition that lets onCreate show the overlay.
        if (!OfferwallLauncher.OfferwallProviders.enabled) {
            if (AppConfig.offerwallExternalPlaystoreProviders != null && AppConfig.offerwallExternalPlaystoreProviders.size() > 0) {
                adjustWidth();
            }
        } else {
            adjustWidth();
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate. stopWidgetService receives null if no build
        // ever completed.
        unregisterReceiver(balanceReceiver);
        PointHomeUtil.stopWidgetService(this.widget);
        super.onDestroy();
    }


    /**
     * Chooses the endpoint by OfferwallProviders.enabled, and the response body is not read here.
     * Success recomputes the badge from AppConfig's provider lists. Both success and failure go on
     * to openExternalIfMatched, so a matching param is still followed when the fetch fails.
     */
    void loadAdvertisingList() {
        if (OfferwallLauncher.OfferwallProviders.enabled) {
            AdvertisingApi.fetchOfferwallProviders(new ConveyResponse<OfferwallExternalOnestoreResponse>() {
                @Override
                public void onSuccess(@NonNull OfferwallExternalOnestoreResponse response) {
                    if (isFinishing()) {
                        return;
                    }
                    updateNewBadge();
                    openExternalIfMatched();
                }

                @Override
                public void onFailure(@NonNull ConveyFailureEntity failureResponse) {
                    openExternalIfMatched();
                }
            });
        } else {
            AdvertisingApi.fetchUserOfferwallProviders(new ConveyResponse<OfferwallExternalPlaystoreResponse>() {
                @Override
                public void onSuccess(OfferwallExternalPlaystoreResponse response) {
                    if (isFinishing()) {
                        return;
                    }
                    updateNewBadge();
                    openExternalIfMatched();
                }

                @Override
                public void onFailure(@NonNull ConveyFailureEntity failureResponse) {
                    openExternalIfMatched();
                }
            });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Unlike onCreate, an empty param returns without rebuilding the widget. On a match, for
        // example sourceNames holding "abc" and the extra "ABC", the overlay is hidden with its
        // current shown flag saved as dirty. The external screen then opens without checking the
        // provider lists. No match rebuilds the widget instead.
        this.productParam = IntentUtils.getStringExtra(intent, "intent.param", "");
        if (TextUtils.isEmpty(this.productParam)) {
            return;
        }
        boolean matched = false;
        for (int i = 0; i < AppConfig.sourceNames.length; i++) {
            if (AppConfig.sourceNames[i].equalsIgnoreCase(this.productParam)) {
                matched = true;
                setOfferwallVisible(false, this.settings.isOfferwallShown());
                Intent extIntent = new Intent(this.appContext, ProductExternalActivity.class);
                extIntent.putExtra("intent.param", this.productParam);
                startActivityWithTransition(extIntent, AppConfig.TransitionAnimations.noTransition);
                break;
            }
        }
        if (!matched) {
            requestOfferwalls();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        // On the first resume the badge is left to the fetch callback; it is recomputed here only
        // when the paused flag is set.
        if (paused) {
            updateNewBadge();
        }
        settings.setForeground(false);
        super.onResume();
    }

    /**
     * Stops at the first case-insensitive match in sourceNames. When providers are disabled and no
     * playstore providers exist, the match returns without opening anything. Otherwise the current
     * shown flag is saved as the overlay's state before the external screen starts with no
     * transition.
     */
    void openExternalIfMatched() {
        if (!TextUtils.isEmpty(productParam)) {
            for (int i = 0; i < AppConfig.sourceNames.length; i++) {
                if (AppConfig.sourceNames[i].equalsIgnoreCase(productParam)) {
                    if (!OfferwallLauncher.OfferwallProviders.enabled) {
                        if (AppConfig.offerwallExternalPlaystoreProviders != null && AppConfig.offerwallExternalPlaystoreProviders.size() > 0) {
                            setOfferwallVisible(false, this.settings.isOfferwallShown());
                            Intent extIntent = new Intent(this.appContext, ProductExternalActivity.class);
                            extIntent.putExtra("intent.param", productParam);
                            startActivityWithTransition(extIntent, AppConfig.TransitionAnimations.noTransition);
                        }
                    } else {
                        setOfferwallVisible(false, this.settings.isOfferwallShown());
                        Intent extIntent = new Intent(this.appContext, ProductExternalActivity.class);
                        extIntent.putExtra("intent.param", productParam);
                        startActivityWithTransition(extIntent, AppConfig.TransitionAnimations.noTransition);
                    }
                    return;
                }
            }
        }
    }

    void requestOfferwalls() {
        // Each call builds a new widget into the same container. On success the widget is stored,
        // given this activity as its listener and opened as the offerwall. A build failure is only
        // logged, so the field keeps its previous widget, if any.
        PointHomeUtil.createWidget(ProductListActivity.this, binding.lyContentPointhomeOfferwall, settings.getUserId(), new IViewCallback() {
            @Override
            public void onBuildCompleted(@NonNull PointHomeWidget p) {
                LogTracker.i(TAG, () -> TAG + " => requestOfferwalls -> PointHomeUtil.makeBuilder::onBuildCompleted");
                widget = p;
                PointHomeUtil.setWidgetListener(ProductListActivity.this, widget, null);
                PointHomeUtil.openWidget(PointHomeUtil.WidgetType.OFFERWALL, widget, null, PointHomeUtil.ServiceKey.OFFERWALL);
            }

            @Override
            public void onBuildFailed(@NonNull PointHomeError pointHomeError) {
                LogTracker.e(TAG, new Throwable(pointHomeError.getErrorMessage()), () ->
                    TAG + " => requestOfferwalls -> PointHomeUtil.makeBuilder::onBuildFailed { errorType: " + pointHomeError.getErrorType() + ", errorMessage: " + pointHomeError.getMessage() + " }"
                );
            }
        });
    }

    // Shows the "new" badge when any provider reports a new item, unless the open background is showing
    void updateNewBadge() {
        if (isFinishing()) {
            return;
        }
        // Stays false when no provider reports a new item, which makes the final step hide the
        // badge.
        boolean ischecked = false;
        // Only the list matching the enabled flag is scanned. A null or empty list returns and
        // leaves the badge as it was.
        if(OfferwallLauncher.OfferwallProviders.enabled) {
            if (AppConfig.offerwallExternalOnestoreProviders != null && !AppConfig.offerwallExternalOnestoreProviders.isEmpty()) {

                for (OfferwallExternalOnestoreProvider item : (List<OfferwallExternalOnestoreProvider>) AppConfig.offerwallExternalOnestoreProviders) {
                    if (item.isNew(appContext)) {
                        ischecked = true;
                        break;
                    }
                }
            }
            else {
                return;
            }
        }
        else{
            if (AppConfig.offerwallExternalPlaystoreProviders != null && !AppConfig.offerwallExternalPlaystoreProviders.isEmpty()) {

                for (OfferwallExternalPlaystoreProvider item : (List<OfferwallExternalPlaystoreProvider>) AppConfig.offerwallExternalPlaystoreProviders) {
                    if (item.isNew(appContext)) {
                        ischecked = true;
                        break;
                    }
                }
            }
            else{
                return;
            }
        }

        // While the intro background is visible, the badge keeps the state setOfferwallVisible
        // gave it.
        if (binding.ivNewOpenBg.getVisibility() != View.VISIBLE) {
            binding.ivOfferwallOutterBadgeNew.setVisibility(ischecked ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * An expanded bottom sheet hides both bottom bars. Collapsing restores the same allow-or-deny
     * choice onCreate makes.
     */
    private void updateListVisibility(boolean expanded) {
        if (expanded) {
            binding.lyBottomIsDeny.setVisibility(View.GONE);
            binding.lyBottomIsAllow.setVisibility(View.GONE);
        } else if (OfferwallLauncher.OfferwallProviders.enabled) {
            binding.lyBottomIsDeny.setVisibility(View.GONE);
            binding.lyBottomIsAllow.setVisibility(View.VISIBLE);
        } else if (AppConfig.offerwallExternalPlaystoreProviders == null || AppConfig.offerwallExternalPlaystoreProviders.isEmpty()) {
            binding.lyBottomIsDeny.setVisibility(View.VISIBLE);
            binding.lyBottomIsAllow.setVisibility(View.GONE);
        } else {
            binding.lyBottomIsDeny.setVisibility(View.GONE);
            binding.lyBottomIsAllow.setVisibility(View.VISIBLE);
        }
    }
}
