/*
 * Shows a screen listing external offerwall providers and opens the one a user taps, or the one
 * named by the landing key in the launching intent. The provider list comes from the shared
 * AppConfig cache when it is filled, or else from a network fetch. Either source feeds
 * ProviderAdapter and then checkLanding. Taps and landings both go through openProvider, which
 * drops repeated launches for 500 ms and persists the provider's version through settings. One key
 * first needs runtime permissions, so its version is held in pendingPage across the permission
 * request and the result callback.
 */
package com.zalsatix.aos.ui.offerwall;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.advertising.OfferwallExternalPlaystoreResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.IntentUtils;

import sdk.GameServices;
import app.api.AdvertisingApi;
import app.api.AnalyticsLogger;
import app.core.OfferwallLauncher;
import app.core.PermissionUtils;
import app.core.SpanHelper;
import app.error.ErrorHelper;
import offerwall.OfferwallExternalPlaystoreProvider;

import java.util.List;
import java.util.Objects;

public class ProductExternalActivity extends AppBaseActivity implements View.OnClickListener, GameServices.OnResultCallback {
    public static final String LOG_TAG = ProductExternalActivity.class.getSimpleName();
    /**
     * Asked for together on API 33 and above under request code 103. Older versions ask only for
     * CAMERA, under 1010.
     */
    public static final String[] REQUIRED_PERMISSIONS = new String[]{
        Manifest.permission.CAMERA,
        Manifest.permission.READ_MEDIA_IMAGES,
    };

    /**
     * 1 selects the fullscreen layout and slide animations; any other value selects the plain
     * layout and no transition.
     */
    public int pageType = 0;
    RecyclerView providerList;
    TextView outerInfoView;
    /**
     * Guards openProvider. It is set on each accepted launch and cleared only by resetRunnable,
     * which runs on this handler 500 ms later.
     */
    boolean isLaunching = false;
    final Handler handler = new Handler();
    final Runnable resetRunnable = () -> ProductExternalActivity.this.resetLaunching();
    /**
     * Carries the version from openProvider to checkAlinePermission, which may run again after
     * onRequestPermissionsResult. That way the version is saved only once the offerwall actually
     * opens.
     */
    private int pendingPage = 0;

    private void resetLaunching() {
        isLaunching = false;
    }

    /**
     * Builds the info text by highlighting the two point strings inside the main string. The
     * highlight rules are up to SpanHelper.
     */
    private void showOuterInfo() {
        CharSequence outerInfo = SpanHelper.highlightTwoColors(
            getString(R.string.offerwall_outter_info),
            getString(R.string.offerwall_outter_info_point1),
            getString(R.string.offerwall_outter_info_point2),
            R.color.light_red);
        outerInfoView.setText(outerInfo);
    }

    @Override
    public Pair<Integer, Integer> getExitTransition() {
        // Mirrors the enter animation chosen in launch, so the same pageType slides in and out.
        return pageType == 1 ? AppConfig.TransitionAnimations.slideExitAnim : AppConfig.TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_offerwall_outter_close) {
            finish();
        }
    }

    /**
     * An empty or null landingKey falls back to "EXTERNAL". Landing keys are compared against
     * lowercased offerwall keys, so that default, which has capitals, never matches one and opens
     * nothing.
     */
    public static void launch(final Activity activity, final String landingKey, int pageType) {
        Intent intent = new Intent(activity, ProductExternalActivity.class);
        if (!TextUtils.isEmpty(landingKey)) {
            intent.putExtra("intent.param", landingKey);
        } else {
            intent.putExtra("intent.param", "EXTERNAL");
        }
        // pageType goes under two keys, but onCreate reads back only "PARAM_PAGE_STALE".
        intent.putExtra("PARAM_PAGE_STALE", pageType);
        intent.putExtra(EXTRA_SUB_TYPE, pageType);
        // With CLEAR_TOP, a running instance of this activity can be reused. A new landing key
        // then reaches onNewIntent rather than onCreate.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        Pair<Integer, Integer> anim = pageType == 1 ? AppConfig.TransitionAnimations.slideEnterAnim : AppConfig.TransitionAnimations.noTransition;
        // overridePendingTransition must follow startActivity to apply to this launch. For
        // example, pageType 1 gives slideEnterAnim, and 0 gives noTransition.
        activity.startActivity(intent);
        activity.overridePendingTransition(anim.first, anim.second);
    }

    /**
     * If permissions are missing, it only requests them, and onRequestPermissionsResult calls this
     * again on grant. If they are granted, it opens the offerwall and then saves pendingPage as
     * the version.
     */
    private void checkAlinePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!PermissionUtils.hasPermissions(this, REQUIRED_PERMISSIONS)) {
                if (AppConfig.loggable) {
                    Log.e(LOG_TAG, "OfferwallExternalActivity(33>=version) -> checkAlinePermission -> ALINE Permission is not granted!");
                }
                PermissionUtils.requestPermissions(activity, REQUIRED_PERMISSIONS, 103);
            } else {
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity(33>=version) -> checkAlinePermission> SHOW -> ALINE");
                }
                OfferwallLauncher.OfferwallProviders.ALineProvider.openOfferwall(activity);
                settings.setAlineVersion(pendingPage);
            }
        } else {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.CAMERA)) {
                if (AppConfig.loggable) {
                    Log.e(LOG_TAG, "OfferwallExternalActivity -> checkAlinePermission -> ALINE Permission is not granted!");
                }
                PermissionUtils.requestPermission(activity, Manifest.permission.CAMERA, 1010);
            } else {
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity -> checkAlinePermission> SHOW -> ALINE");
                }
                OfferwallLauncher.OfferwallProviders.ALineProvider.openOfferwall(activity);
                settings.setAlineVersion(pendingPage);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        try {
            // Any exception while reading the extra leaves pageType at 0, the default layout.
            pageType = intent.getIntExtra("PARAM_PAGE_STALE", 0);
        } catch (Exception ignore) {
            pageType = 0;
        }

        // The layout must be set before the findViewById calls below. Both layouts are expected to
        // hold the same view IDs.
        setContentView(pageType == 1 ? R.layout.activity_offerwall_external_fullscreen_items : R.layout.activity_offerwall_external_items);
        providerList = findViewById(R.id.rcv_ext_provider_list);
        outerInfoView = findViewById(R.id.tv_offerwall_outter_info);
        findViewById(R.id.iv_offerwall_outter_close).setOnClickListener(this);

        // init;
        OfferwallLauncher.OfferwallProviders.initAllSdks(this);
        providerList.setHasFixedSize(false);
        // A null or empty cache triggers a fetch. In that case the adapter and the landing check
        // wait for the response.
        if (AppConfig.offerwallExternalPlaystoreProviders == null || AppConfig.offerwallExternalPlaystoreProviders.isEmpty()) {
            loadProviders();
        } else {
            providerList.setAdapter(new ProviderAdapter(AppConfig.offerwallExternalPlaystoreProviders));
            checkLanding();
        }

        // log;
        AnalyticsLogger.logEvent( "offerwall_external_view", settings.getUserId(), null );
        showOuterInfo();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the extra from the new intent is read here. checkLanding still reads getIntent(),
        // which this method does not replace.
        final String landingValue = IntentUtils.getStringExtra(intent, "intent.param", "");
        if (TextUtils.isEmpty(landingValue) || AppConfig.offerwallExternalPlaystoreProviders == null) {
            return;
        }

        for (OfferwallExternalPlaystoreProvider provider : (List<OfferwallExternalPlaystoreProvider>) AppConfig.offerwallExternalPlaystoreProviders) {
            // The landing value must equal the key in lowercase, so a landing value with capitals
            // never matches. Only the first match opens.
            if (Objects.nonNull(provider) && !TextUtils.isEmpty(provider.offerwallKey) && provider.offerwallKey.toLowerCase().equals(landingValue)) {
                openProvider(provider.offerwallKey.toLowerCase(), provider.version);
                return;
            }
        }
    }

    /**
     * Shows the progress dialog for the duration of the request. Both callbacks return early if
     * the activity is finishing, so they do not touch a closing screen.
     */
    void loadProviders() {
        dialogHelper.show();
        AdvertisingApi.fetchUserOfferwallProviders(new ConveyResponse() {

            @Override
            public void onSuccess(ConveyResponseEntity response) {
                handleResponse((OfferwallExternalPlaystoreResponse) response);
            }

            public void handleResponse(@NonNull OfferwallExternalPlaystoreResponse response) {
                if (isFinishing()) {
                    return;
                }
                // The adapter uses the fetched list. checkLanding, though, matches against
                // AppConfig's cached list, as its comment notes.
                providerList.setAdapter(new ProviderAdapter(response.offerwallExternalPlaystoreProviderList));
                ProductExternalActivity.this.dialogHelper.dismiss();
                checkLanding();
            }

            @Override
            public void onFailure(ConveyFailureEntity response) {
                if (isFinishing()) {
                    return;
                }
                dialogHelper.dismiss();
                // responseInspect selects the handler: handleFailure, or a message dialog invoked
                // with finish set to true.
                if (response.responseInspect) {
                    ErrorHelper.handleFailure(activity, response);
                } else {
                    ErrorHelper.showMessageDialogWithFinish(activity, response, true);
                }
            }
        });
    }

    /**
     * Keys are matched case-insensitively, because the switch lowercases them. An unknown key
     * opens nothing but still starts the 500 ms block and refreshes the list.
     */
    void openProvider(String key, int version) {
        if (isLaunching) {
            return;
        }

        // Ignore repeated taps for 500 ms
        isLaunching = true;
        // For example, two taps 200 ms apart open one offerwall; a tap at 600 ms is accepted
        // again.
        handler.postDelayed(resetRunnable, 500L);

        switch (key.toLowerCase()) {
            case "vellezo":
                OfferwallLauncher.OfferwallProviders.VellezoProvider.configureUser(activity);
                settings.setVellezoVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> VELLEZO");
                }
                break;
            case "adsync":
                OfferwallLauncher.OfferwallProviders.BrabelorProvider.showAdList(activity);
                settings.setAdsyncVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> ADSYNC");
                }
                break;
            case "appall":
                OfferwallLauncher.OfferwallProviders.GamePlatformProvider.showList(activity);
                settings.setAppallVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> APPALL");
                }
                break;
            case "gpa":
                OfferwallLauncher.OfferwallProviders.GadProvider.showAdList(activity);
                settings.setGpaVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> GPA");
                }
                break;
            case "nas":
                OfferwallLauncher.OfferwallProviders.NasWallProvider.showOfferWall(activity);
                settings.setNasVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> NAS");
                }
                break;
            case "tnk":
                OfferwallLauncher.OfferwallProviders.TnkProvider.openOfferwall(activity);
                settings.setTnkVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> TNK");
                }
                break;
            case "flex":
                OfferwallLauncher.OfferwallProviders.FlexProvider.openOfferwall(activity);
                settings.setFlexVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> FLEX");
                }
                break;
            case "aline":
                // Unlike the other cases, the version is not saved here. It is saved in
                // checkAlinePermission, only after permissions are granted and the offerwall
                // opens.
                pendingPage = version;
                checkAlinePermission();
                break;
            case "iscreen":
                OfferwallLauncher.OfferwallProviders.RewardropProvider.openOfferwall(activity);
                settings.setIscreenVersion(version);
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "OfferwallExternalActivity --> SHOW -> ISCREEN");
                }
                break;
        }

        // Rebinds every row after the version setters run, so each row's new-badge check is
        // evaluated again.
        if (Objects.nonNull(providerList.getAdapter())) {
            providerList.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * The row count is fixed when the adapter is built. Changes to the list afterwards are not
     * reflected in the count.
     */
    class ProviderAdapter extends RecyclerView.Adapter {
        List providers;
        final int itemCount;

        public class ProviderViewHolder extends RecyclerView.ViewHolder {
            TextView nameText;
            TextView providerText;
            ImageView newBadge;
            View bottomLine;
            View endLine;

            public ProviderViewHolder(@NonNull View itemView) {
                super(itemView);
                newBadge = itemView.findViewById(R.id.iv_item_new);
                nameText = itemView.findViewById(R.id.tv_item_name);
                providerText = itemView.findViewById(R.id.tv_item_provider);
                bottomLine = itemView.findViewById(R.id.iv_bottom_line);
                endLine = itemView.findViewById(R.id.iv_end_line);
            }
        }

        public ProviderAdapter(List providers) {
            this.providers = providers;
            // A null list gives zero rows, so onBindViewHolder is never called with it.
            this.itemCount = providers != null ? providers.size() : 0;
        }

        private void onProviderClicked(OfferwallExternalPlaystoreProvider provider, View v) {
            // The key is passed as received. openProvider does its own lowercasing.
            openProvider(provider.offerwallKey, provider.version);
        }

        @Override
        public int getItemCount() {
            return itemCount;
        }

        @NonNull
        @Override
        public ProviderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_row_offerwall_external_provider_layout, parent, false);
            return new ProviderViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ProviderViewHolder holder = (ProviderViewHolder) viewHolder;
            OfferwallExternalPlaystoreProvider provider = (OfferwallExternalPlaystoreProvider) providers.get(position);
            // End lines show on even positions: 0, 2 and 4 show one, while 1 and 3 do not.
            holder.endLine.setVisibility(position % 2 == 0 ? View.VISIBLE : View.GONE);
            // Bottom lines are hidden on the last two positions. With 5 items, positions 3 and 4
            // hide the line; with 1 item, the threshold is -1, so position 0 hides it too.
            holder.bottomLine.setVisibility(position >= itemCount - 2 ? View.GONE : View.VISIBLE);
            holder.nameText.setText(provider.name);
            holder.providerText.setText(provider.name);
            // The badge depends on the provider's isNew check against the app context, which runs
            // again on each rebind.
            holder.newBadge.setVisibility(provider.isNew(appContext) ? View.VISIBLE : View.GONE);

            holder.itemView.setOnClickListener((v) -> onProviderClicked(provider, v));
        }
    }

    /**
     * Landing is matched against AppConfig.offerwallExternalPlaystoreProviders, not against the list just handed
     * to the adapter. If that field is null, nothing opens. Null entries are skipped, and only the
     * first matching provider is opened.
     */
    void checkLanding() {
        final String landingValue = IntentUtils.getStringExtra(getIntent(), "intent.param", "");

        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, LOG_TAG + " --> checkLanding --> landingValue : " + landingValue);
        }

        if (TextUtils.isEmpty(landingValue) || AppConfig.offerwallExternalPlaystoreProviders == null) {
            return;
        }

        for (OfferwallExternalPlaystoreProvider provider : (List<OfferwallExternalPlaystoreProvider>) AppConfig.offerwallExternalPlaystoreProviders) {
            if (Objects.isNull(provider)) {
                continue;
            }
            if (AppConfig.loggable) {
                Log.d(AppConfig.appNameUpper, LOG_TAG + " --> checkLanding --> { offerwallKey : " + provider.offerwallKey + "}");
            }
            if (!TextUtils.isEmpty(provider.offerwallKey) && provider.offerwallKey.toLowerCase().equals(landingValue)) {
                openProvider(provider.offerwallKey.toLowerCase(), provider.version);
                return;
            }
        }
    }

    @Override
    public void onResultCode(int code) {
        // Codes -3 through 0 each show a short toast. Any other code is ignored.
        switch (code) {
            case -3:
                Toast.makeText(this, "고객님의 폰으로는 무료충전소를 이용하실 수 없습니다. 고객센터에 문의해주세요.", Toast.LENGTH_SHORT).show();
                break;

            case -2:
                Toast.makeText(this, "오퍼월 KEY를 확인해주세요.", Toast.LENGTH_SHORT).show();
                break;

            case -1:
                Toast.makeText(this, "잘못 된 유저아이디입니다.", Toast.LENGTH_SHORT).show();
                break;

            case 0:
                Toast.makeText(this, "성공", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Code 1010 is the pre-33 camera request. On a grant, checkAlinePermission runs again,
        // finds the permission present and opens the offerwall with the stored pendingPage.
        if (requestCode == 1010) {
            if (PermissionUtils.isPermissionResultGranted(permissions, grantResults)) {
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "onRequestPermissionsResult -> ALINE Permission is Allow");
                }
                checkAlinePermission();
            } else {
                // On denial, the settings dialog is shown instead of requesting again. The
                // behaviour of its last two arguments is up to PermissionUtils.
                PermissionUtils.showSettingsDialog(activity, R.string.permission_aline_use, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 1010, false);
            }
        } else if (requestCode == 103) {
            if (PermissionUtils.isPermissionResultGranted(permissions, grantResults)) {
                if (AppConfig.loggable) {
                    Log.d(LOG_TAG, "onRequestPermissionsResult( 33>=version ) -> ALINE Permission is Allow");
                }
                checkAlinePermission();
            } else {
                PermissionUtils.showSettingsDialog(activity, R.string.permission_aline_33_use, Settings.ACTION_APPLICATION_DETAILS_SETTINGS, 1010, false);
            }
        }
    }
}
