/*
 * Shows the landing page from the host with the action button visible. Tapping the button moves
 * the host to page 7. Each finished page hides the loading indicator, after first scheduling a
 * reload if the tutorial preference is set.
 */
package naver.store;

import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import com.zalsatix.aos.biz.base.AppConfig;

public class LandingFragment extends BaseStoreFragment {

    public static final String TAG = "g";

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);

        // Checked on every finished page, so a reload is scheduled again each time while the
        // preference stays set.
        if (preferences.isShowZzimTutorial()) {
            mainActivity.scheduleReload();
        }

        mainActivity.hideLoading();
    }

    @Override
    public void setupView() {
        super.setupView();

        if (AppConfig.loggable)
            Log.i(AppConfig.appNameUpper, TAG + "=> setView() -> mParentActivity.getLandingUrl():  " + mainActivity.getLandingUrl());

        binding.btnAction.setVisibility(View.VISIBLE);
        binding.btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResultCode(7);
            }
        });

        loadUrl(mainActivity.getLandingUrl());
    }

}
