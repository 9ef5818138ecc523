/*
 * Hosts the game web page. A caller starts it through startGame or startGameWithParams; onCreate
 * inflates the layout, and init builds the game URL from the configured domain, the user and ad
 * identifiers, and three codes taken from the reward type, client id and provider type. The load
 * is posted to the web view so it runs after setup. Back steps through web history first, and the
 * accumulate button opens a submenu. The web view is torn down in onDestroy.
 */
package com.zalsatix.aos.ui.game.genifun;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.DebugConfig;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;

import util.ProviderInfo;

import databinding.GameLayoutBinding;

public class ZZalGenifunGameActivity extends ZZalGenifunBaseActivity implements View.OnClickListener {
    private static final String TAG = ZZalGenifunGameActivity.class.getSimpleName();

    private GameLayoutBinding binding;
    private String url = "";

    /**
     * Scales the client id: for id 3 the code is "6045" (2015 × 3), and any negative id falls back
     * to "2204".
     */
    private String getGf02Code() {
        int clientId = ProviderInfo.getClientId(this);
        return clientId >= 0 ? String.valueOf(2015 * clientId) : "2204";
    }

    /**
     * Maps provider type -1, 0 and 1 to "001", "002" and "003"; any other value yields an empty
     * string, so gf03 is sent with no value.
     */
    private String getGf03Code() {
        int providerType = ProviderInfo.getProviderType(this);
        switch (providerType) {
            case -1:
                return "001";
            case 0:
                return "002";
            case 1:
                return "003";
            default:
                return "";
        }
    }

    /**
     * Reward type 0, 1 or 2 picks a fixed code; any other type leaves gf01 empty.
     */
    private String getGf01Code() {
        int targetRewardType = AppSettings.getTargetRewardType();
        switch (targetRewardType) {
            case 0:
                return "2204";
            case 1:
                return "1102";
            case 2:
                return "1653";
            default:
                return "";
        }
    }

    public static void startGame(Activity activity) {
        startGameWithParams(activity, "", "");
    }

    public static void startGameWithParams(Activity activity, String eventId, String param) {
        Intent intent = new Intent(activity, ZZalGenifunGameActivity.class);
        intent.putExtra("intent_param_event_id", eventId);
        intent.putExtra("intent.param", param);
        // Started for a result under request code 3600, the same code the offerwall screen uses.
        activity.startActivityForResult(intent, 3600);
        Pair<Integer, Integer> animation = DebugConfig.AnimationConfig.START_TRANSITION;
        activity.overridePendingTransition(animation.first, animation.second);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GameLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        init();
    }

    private void init() {
        if (DebugConfig.DEBUG) {
            Log.e(DebugConfig.TAG, TAG + " -> setView() -> { url: " + url + " }");
        }

        binding.overlayLayout.getRoot().setVisibility(View.GONE);

        // Values are joined as they are, without URL encoding.
        url = getString(R.string.config_geniefun_domain)
                + "mediaKey=YOUR_MEDIA_KEY"
                + "&userKey=" + AppSettings.getUserKey()
                + "&adId=" + AppSettings.getAdId()
                + "&os=002"
                + "&utm_source=geniefun"
                + "&gf01=" + getGf01Code()
                + "&gf02=" + getGf02Code()
                + "&gf03=" + getGf03Code();

        AppSettings.setGameFlag(false);

        binding.webView.setFocusableInTouchMode(true);
        binding.titleBar.setTitle(getString(R.string.zzal_game_title));
        binding.titleBar.setBack(this::onCloseClicked);
        // Posting queues the load on the view's message queue, so it runs after onCreate has
        // finished rather than inside it.
        binding.webView.post(this::loadGameUrl);
        binding.accumulateButton.setOnClickListener(this);
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void loadGameUrl() {
        binding.webView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page's history and only closes the screen when none is
        // left.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == binding.accumulateButton.getId()) {
            ZzalAccumulateSubMenuActivity.launch(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.webView.destroyWebView();
    }
}
