/*
 * Supplies the five notification-bar actions by overriding NotibarConfig, along with their icons,
 * their labels and a popup background chosen by language. The first two actions share
 * openZzalPage, which builds a reward deep link from a type code and hands the launch to
 * DeviceUnlockHelper. The other three start the dialer, a camera app or the settings screen
 * directly. Each action finishes the calling activity only after startActivity returns. On any
 * exception it instead shows showNotfoundPackagePopup with the given notifierKey.
 */
package com.welrilio.sap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.welrilio.sap.browser.Sap_SettingsActivity;
import com.welrilio.sap.launcher.NotibarConfig;
import com.welrilio.sap.utils.Sap_Func;
import com.zalsatix.aos.R;

import java.util.Locale;

import app.core.DeviceUnlockHelper;

public class CustomNotibarConfig extends NotibarConfig {

    // ----------------------------------------------------------------
    // Helper: 잠금 해제 후 reward 딥링크 실행
    // ----------------------------------------------------------------
    private void openZzalPage(final Activity activity, final String type, final String notifierKey) {
        // The launch runs inside a callback given to DeviceUnlockHelper.runWhenUnlocked, so when
        // it runs is up to that helper, and its exceptions are handled inside the callback.
        DeviceUnlockHelper.runWhenUnlocked(activity, () -> {
            try {
                String uri = "exampleapp://reward?type=" + type;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // SINGLE_TOP reuses the target activity if it is already on top of the task,
                // rather than stacking a second copy.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                activity.startActivity(intent);
                // Because finish comes after startActivity, a failed launch skips it and the
                // activity stays alive to show the popup.
                activity.finish();
            } catch (Exception e) {
                // Catches failures such as ActivityNotFoundException when no app handles the deep
                // link scheme.
                showNotfoundPackagePopup(activity, notifierKey);
            }
        });
    }

    // ----------------------------------------------------------------
    // callNotibar1: 오퍼월 (type=100201)
    // ----------------------------------------------------------------
    @Override
    public void callNotibar1(Activity activity, String notifierKey) {
        openZzalPage(activity, "100201", notifierKey);
    }

    // ----------------------------------------------------------------
    // callNotibar2: 게임 (type=103600)
    // ----------------------------------------------------------------
    @Override
    public void callNotibar2(Activity activity, String notifierKey) {
        openZzalPage(activity, "103600", notifierKey);
    }

    // ----------------------------------------------------------------
    // callNotibar3: 전화 아이콘 → 전화 앱
    // ----------------------------------------------------------------
    @Override
    public void callNotibar3(Activity activity, String notifierKey) {
        try {
            // An empty tel: URI opens the dialer with no number filled in, and ACTION_DIAL only
            // shows the dialer without placing a call.
            Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
            activity.startActivity(dialIntent);
            activity.finish();
        } catch (Exception e) {
            showNotfoundPackagePopup(activity, notifierKey);
        }
    }

    // ----------------------------------------------------------------
    // callNotibar4: 카메라 아이콘 → 카메라 앱
    // ----------------------------------------------------------------
    @Override
    public void callNotibar4(Activity activity, String notifierKey) {
        try {
            PackageManager pm = activity.getPackageManager();
            // A non-null result is used as the package to launch, and null selects the generic
            // capture intent below.
            String cameraPkg = Sap_Func.packageinstall(activity, "com.sec.android.app.camera", "camera");

            Intent cameraIntent;
            if (cameraPkg != null) {
                cameraIntent = pm.getLaunchIntentForPackage(cameraPkg);
            } else {
                // The fallback asks whichever app handles image capture, leaving the choice of
                // camera to the system.
                cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                cameraIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            }
            // Any exception from either branch, including a missing handler, goes to the not-found
            // popup.
            activity.startActivity(cameraIntent);
            activity.finish();
        } catch (Exception e) {
            showNotfoundPackagePopup(activity, notifierKey);
        }
    }

    // ----------------------------------------------------------------
    // callNotibar5: 설정 아이콘 → 설정 화면
    // ----------------------------------------------------------------
    @Override
    public void callNotibar5(Activity activity, String notifierKey) {
        try {
            // An explicit intent to this app's own settings activity, so no package lookup is
            // involved.
            Intent settingsIntent = new Intent(activity, Sap_SettingsActivity.class);
            activity.startActivity(settingsIntent);
            activity.finish();
        } catch (Exception e) {
            showNotfoundPackagePopup(activity, notifierKey);
        }
    }

    // ----------------------------------------------------------------
    // Icon / Drawable
    // ----------------------------------------------------------------
    @Override public int getNotibarIcon1() { return R.drawable.res_sap_notiba_img_offerwall; }
    @Override public int getNotibarIcon2() { return R.drawable.res_sap_notiba_img_game; }
    @Override public int getNotibarIcon3() { return R.drawable.notibar_icon_n3; }
    @Override public int getNotibarIcon4() { return R.drawable.notibar_icon_n4; }
    @Override public int getNotibarIcon5() { return R.drawable.notibar_icon_n5; }

    @Override
    public int getNotibarPopupBg() {
        // getLanguage gives only the language code, so every region shares one image: zh_TW and
        // zh_CN both yield "zh" and the cn background, and any other language, such as "fr", falls
        // to the English image.
        String lang = Locale.getDefault().getLanguage();
        switch (lang) {
            case "ko": return R.drawable.res_sap_notiba_img_ko;
            case "zh": return R.drawable.res_sap_notiba_img_cn;
            case "ja": return R.drawable.res_sap_notiba_img_ja;
            case "vi": return R.drawable.res_sap_notiba_img_vi;
            default:   return R.drawable.res_sap_notiba_img_en;
        }
    }

    // ----------------------------------------------------------------
    // String Resources
    // ----------------------------------------------------------------
    @Override public int getNotibarString1() { return R.string.noti_icon_n1; }
    @Override public int getNotibarString2() { return R.string.noti_icon_n2; }
    @Override public int getNotibarString3() { return R.string.noti_icon_n3; }
    @Override public int getNotibarString4() { return R.string.noti_icon_n4; }
    @Override public int getNotibarString5() { return R.string.noti_icon_n5; }

}
