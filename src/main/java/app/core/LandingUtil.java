/*
 * Translates between screens and six-digit landing code strings in both directions. getLandingCode
 * walks a chain of instanceof checks to name the code for the current activity, sometimes refined
 * by a tab index. requestLanding takes a code and an optional value and switches on the code to
 * open the matching screen, an external web page, the lock screen or a dashboard. Many codes
 * appear on both sides, so a code read from a screen can be handed back to reopen it: an
 * InventoryListActivity on tab 5 yields "102303", and "102303" reopens that list with item type 5.
 * Most branches start an activity with FLAG_ACTIVITY_CLEAR_TOP and no transition animation, and
 * any unmatched code falls to a default branch that may show an update prompt.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.zenrovel.pointhome.PointHomeSDK;
import com.zenrovel.pointhome.builder.DashboardStateListener;
import com.zenrovel.pointhome.core.utils.error.PointHomeError;
import com.zenvitec.buzzscreen.sdk.BuzzScreen;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.domain.LandingInfo;
import com.zalsatix.aos.biz.entity.domain.VersionInfo;
import com.zalsatix.aos.biz.entity.network.response.inventory.SimpleInventoryListEntity;
import com.zalsatix.aos.ui.common.InBrowserSocialActivity;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.aos.ui.common.PopupLandingNullActivity;
import com.zalsatix.aos.ui.config.ConfigAppInfoActivity;
import com.zalsatix.aos.ui.config.ConfigMainActivity;
import com.zalsatix.aos.ui.config.ConfigUserActivity;
import com.zalsatix.aos.ui.game.gameportal.ZZalGamePortalActivity;
import com.zalsatix.aos.ui.game.inapp.ZZalGameContentPortraitActivity;
import com.zalsatix.aos.ui.game.inapp.ZZalGamePortalDetailActivity;
import com.zalsatix.aos.ui.game.inapp.ZZalGameRankingActivity;
import com.zalsatix.aos.ui.game.inapp.ZZalGameRewardActivity;
import com.zalsatix.aos.ui.game.inapp.ZZalGameShopActivity;
import com.zalsatix.aos.ui.gift.ZzalUseGiftActivity;
import com.zalsatix.aos.ui.inventory.InventoryMainActivity;
import com.zalsatix.aos.ui.inventory.InventoryTicketMainActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryGiftDetailActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryGoogleGiftDetailActivity;
import com.zalsatix.aos.ui.inventory.detail.InventoryTicketDetailActivity;
import com.zalsatix.aos.ui.inventory.list.InventoryListActivity;
import com.zalsatix.aos.ui.invite.InviteActivity;
import com.zalsatix.aos.ui.invite.InviteCouponActivity;
import com.zalsatix.aos.ui.invite.InviteRegistrationActivity;
import com.zalsatix.aos.ui.join.JoinGuideActivity;
import com.zalsatix.aos.ui.lucktoday.LuckOfTodayActivity;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.aos.ui.mission.MissionLandingActivity;
import com.zalsatix.aos.ui.mission.MissionMainActivity;
import com.zalsatix.aos.ui.news.NewsPickDetailActivity;
import com.zalsatix.aos.ui.news.NewsPickMainActivity;
import com.zalsatix.aos.ui.notice.NoticeListActivity;
import com.zalsatix.aos.ui.notify.NotifyMainActivity;
import com.zalsatix.aos.ui.offerwall.ContactRewardActivity;
import com.zalsatix.aos.ui.offerwall.ProductExternalActivity;
import com.zalsatix.aos.ui.offerwall.ProductListActivity;
import com.zalsatix.aos.ui.payment.BankListActivity;
import com.zalsatix.aos.ui.payment.BankTransferActivity;
import com.zalsatix.aos.ui.payment.ConvenienceStoreActivity;
import com.zalsatix.aos.ui.payment.ConvenienceStoreBarcodeActivity;
import com.zalsatix.aos.ui.sponsorship.SponsorMainActivity;
import com.zalsatix.aos.ui.sponsorship.SponsorOfficialDetailActivity;
import com.zalsatix.aos.ui.submenu.ZzalAccumulateSubMenuActivity;
import com.zalsatix.aos.ui.submenu.ZzalBBobgiSubMenuActivity;
import com.zalsatix.aos.ui.submenu.ZzalUseSubMenuActivity;
import com.zalsatix.aos.ui.zzalzzaly.ggullet.GGullet600Activity;
import com.zalsatix.aos.ui.zzalzzaly.ggullet.GGullet900Activity;
import com.zalsatix.aos.ui.zzalzzaly.ggullet.GGulletGoogleGift100Activity;
import com.zalsatix.aos.ui.zzalzzaly.ggullet.GGulletMainActivity;
import com.zalsatix.aos.ui.zzalzzaly.ggultem.GGultemDetailActivity;
import com.zalsatix.aos.ui.zzalzzaly.ggultem.GGultemListActivity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalRouletteMainActivity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalTo100000ZzalActivity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalTo100ZzalActivity;
import com.zalsatix.aos.ui.zzalzzaly.normal.NormalToHoneyTicketActivity;
import com.zalsatix.aos.ui.zzalzzaly.ticket.JackpotExchangeActivity;
import com.zalsatix.aos.ui.zzalzzaly.zzallot.ZZallot10Activity;
import com.zalsatix.aos.ui.zzalzzaly.zzallot.ZZallot1Activity;
import com.zalsatix.aos.ui.zzalzzaly.zzallot.ZZallot25Activity;
import com.zalsatix.aos.ui.zzalzzaly.zzallot.ZZallot5Activity;
import com.zalsatix.aos.ui.zzalzzaly.zzallot.ZZallotMainActivity;
import news.NewsEntity;
import prefs.AppPreferences;

/**
 * Holds only static methods, and being abstract it cannot be instantiated directly.
 */
public abstract class LandingUtil {

    /**
     * Returns the landing code for the given screen, or an empty string when the activity matches
     * none of the checked types. The checks run top to bottom and the first instanceof match wins,
     * so if one listed activity extended another listed earlier, the earlier code would be
     * returned. tabIndex is read only by the branches that split on it and ignored by all others.
     */
    public static String getLandingCode(AppBaseActivity activity, int tabIndex) {
        // Starts empty, so an unmatched activity, or an InventoryListActivity on an unhandled tab,
        // returns "" rather than null.
        String result = "";
        if (activity instanceof MainNewActivity) {
            result = "000000";
        } else if (activity instanceof InWebBrowserActivity) {
            result = "100101";
        } else if (activity instanceof ProductListActivity) {
            result = "100201";
        } else if (activity instanceof ProductExternalActivity) {
            // Tab 0 gives "100220", which requestLanding opens as ProductListActivity. Any other
            // tab gives "100210", which requestLanding hands to ProductExternalActivity.launch.
            result = (tabIndex == 0) ? "100220" : "100210";
        } else if (activity instanceof InviteActivity) {
            result = "101801";
        } else if (activity instanceof InviteCouponActivity) {
            result = "101802";
        } else if (activity instanceof ConfigAppInfoActivity) {
            result = "102501";
        } else if (activity instanceof ConfigMainActivity) {
            result = "102101";
        } else if (activity instanceof ConfigUserActivity) {
            result = "102001";
        } else if (activity instanceof GGulletMainActivity) {
            result = "102800";
        } else if (activity instanceof GGullet600Activity) {
            result = "102804";
        } else if (activity instanceof GGullet900Activity) {
            result = "102803";
        } else if (activity instanceof GGulletGoogleGift100Activity) {
            result = "102811";
        } else if (activity instanceof ContactRewardActivity) {
            result = "101104";
        } else if (activity instanceof JoinGuideActivity) {
            result = "101401";
        } else if (activity instanceof NotifyMainActivity) {
            result = "101601";
        } else if (activity instanceof MissionLandingActivity) {
            result = "102201";
        } else if (activity instanceof InventoryMainActivity) {
            result = "102301";
        } else if (activity instanceof InventoryTicketMainActivity) {
            result = "102302";
        } else if (activity instanceof InventoryListActivity) {
            // Only tabs 2, 5, 8 and 3 produce a code, and any other tab leaves the result empty.
            // The tab values equal the item types requestLanding assigns when it reopens the list:
            // tab 8 gives "102305", and "102305" rebuilds an item with type 8.
            if (tabIndex == 2) {
                result = "102304";
            } else if (tabIndex == 5) {
                result = "102303";
            } else if (tabIndex == 8) {
                result = "102305";
            } else if (tabIndex == 3) {
                result = "102306";
            }
        } else if (activity instanceof InventoryGiftDetailActivity) {
            result = "102311";
        } else if (activity instanceof InventoryGoogleGiftDetailActivity) {
            // Tabs 1 and 2 pick their own codes. Every other tab, including negative ones, falls
            // back to "102312".
            if (tabIndex == 1) {
                result = "102313";
            } else if (tabIndex == 2) {
                result = "102314";
            } else {
                result = "102312";
            }
        } else if (activity instanceof InventoryTicketDetailActivity) {
            // Tab 1 is not special here. Tabs 0 and 2 get their own codes, and tab 1 or any other
            // tab falls to "102321".
            if (tabIndex == 0) {
                result = "102322";
            } else if (tabIndex == 2) {
                result = "102323";
            } else {
                result = "102321";
            }
        } else if (activity instanceof InBrowserSocialActivity) {
            // Tab 1 maps to "102701", the code requestLanding opens with EXTRA_SUB_TYPE set to 1.
            // Any other tab maps to "102703".
            if (tabIndex == 1) {
                result = "102701";
            } else {
                result = "102703";
            }
        } else if (activity instanceof ZzalUseSubMenuActivity) {
            result = "102901";
        } else if (activity instanceof ZzalAccumulateSubMenuActivity) {
            result = "102900";
        } else if (activity instanceof ZzalBBobgiSubMenuActivity) {
            result = "102903";
        } else if (activity instanceof ZZallotMainActivity) {
            result = "103000";
        } else if (activity instanceof ZZallot1Activity) {
            result = "103001";
        } else if (activity instanceof ZZallot5Activity) {
            result = "103002";
        } else if (activity instanceof ZZallot10Activity) {
            result = "103003";
        } else if (activity instanceof ZZallot25Activity) {
            result = "103004";
        } else if (activity instanceof JackpotExchangeActivity) {
            result = "103010";
        } else if (activity instanceof ConvenienceStoreActivity) {
            result = "103100";
        } else if (activity instanceof ConvenienceStoreBarcodeActivity) {
            result = "103101";
        } else if (activity instanceof BankTransferActivity) {
            result = "103200";
        } else if (activity instanceof BankListActivity) {
            result = "103201";
        } else if (activity instanceof ZzalUseGiftActivity) {
            result = "100501";
        } else if (activity instanceof SponsorMainActivity) {
            // Tab 0 and the final else both yield "103300", so an out-of-range tab such as 7 lands
            // on the same code as tab 0. Tabs 0, 1 and 2 match the tab argument requestLanding
            // passes to SponsorMainActivity.start for "103300", "103301" and "103302".
            if (tabIndex == 0) {
                result = "103300";
            } else if (tabIndex == 1) {
                result = "103301";
            } else if (tabIndex == 2) {
                result = "103302";
            } else {
                result = "103300";
            }
        } else if (activity instanceof SponsorOfficialDetailActivity) {
            result = "103304";
        } else if (activity instanceof GGultemListActivity) {
            result = "103400";
        } else if (activity instanceof GGultemDetailActivity) {
            result = "103401";
        } else if (activity instanceof NormalRouletteMainActivity) {
            result = "103500";
        } else if (activity instanceof NormalToHoneyTicketActivity) {
            result = "103501";
        } else if (activity instanceof NormalTo100ZzalActivity) {
            result = "103502";
        } else if (activity instanceof NormalTo100000ZzalActivity) {
            result = "103503";
        } else if (activity instanceof ZZalGamePortalActivity) {
            result = "103600";
        } else if (activity instanceof ZZalGamePortalDetailActivity) {
            result = "103601";
        } else if (activity instanceof ZZalGameShopActivity) {
            result = "103602";
        } else if (activity instanceof ZZalGameRewardActivity) {
            result = "103604";
        } else if (activity instanceof ZZalGameRankingActivity) {
            result = "103603";
        } else if (activity instanceof ZZalGameContentPortraitActivity) {
            result = "103605";
        } else if (activity instanceof NewsPickMainActivity) {
            result = "103700";
        } else if (activity instanceof NewsPickDetailActivity) {
            result = "103701";
        } else if (activity instanceof LuckOfTodayActivity) {
            result = "105000";
        }
        return result;
    }

    /**
     * Opens url in the in-app browser screen, and a null or empty url does nothing. Any exception
     * thrown while building or starting the intent is printed and swallowed, so the caller gets no
     * signal that the screen did not open.
     */
    public static void openInWebBrowser(Activity activity, String url) {
        if (!TextUtils.isEmpty(url)) {
            try {
                Intent intent = new Intent(activity, InWebBrowserActivity.class);
                intent.putExtra("intent.param", url);

                // With CLEAR_TOP, an InWebBrowserActivity already in the task is brought forward
                // with the activities above it removed, instead of a second browser being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                // Zero enter and exit animations make the switch instant. The same pairing follows
                // most startActivity calls in requestLanding below.
                activity.overridePendingTransition(0, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unwraps a LandingInfo into its type and value and delegates to requestLanding. landingInfo
     * itself must be non-null, or the getter call throws.
     */
    public static void requestLandingItem(Activity appCompatActivity, LandingInfo landingInfo) {
        LandingUtil.requestLanding(appCompatActivity, landingInfo.getLandingType(), landingInfo.getLandingValue());
    }

    /**
     * Dispatches one landing code. landingType selects the destination, and landingValue, which
     * may be null or empty, carries a per-case argument such as a URL, an id or a sub-code. It
     * returns early on an empty type, on an activity launched from the recents list, and in
     * "100102" on an empty value.
     */
    public static void requestLanding(Activity appCompatActivity, String landingType, String landingValue) {
        if (AppConfig.loggable) {
            Log.i(AppConfig.appNameUpper, String.format("LandingUtil -> requestLanding { type: %s, value: %s }", landingType, landingValue));
        }
        // With no type there is nothing to switch on, and a switch on a null String would throw,
        // so this check must stay ahead of the switch.
        if (TextUtils.isEmpty(landingType)) {
            return;
        }

        // 랜딩 히스토리 플래그 처리
        boolean LANDING_HISTORY = false;
        // Reading the intent or its flags may fail. Any exception is logged and the flag stays
        // false, so landing then proceeds as if the activity had not been launched from history.
        try {
            // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY is set when the task is reopened from the
            // recents list, which redelivers the old intent. Returning in that case keeps a past
            // landing from replaying each time the user comes back.
            LANDING_HISTORY = ((appCompatActivity.getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0);
        } catch (Exception e) {
            if (AppConfig.loggable) {
                Log.e(AppConfig.appNameUpper, String.format("LandingUtil -> requestLanding -> Exception -> %s", e.getMessage()));
            }
        }
        if (LANDING_HISTORY) {
            return;
        }

        // Each case ends with break except "101201" and "105000", which fall through as their
        // comments state, so moving cases around changes what runs.
        switch (landingType) {
            // Returns to the main screen. With CLEAR_TOP, a main activity already in the task is
            // reused and everything above it is closed.
            case "000000": {
                Intent intent = new Intent(appCompatActivity, MainNewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // Shows the lock screen only if the user enabled it in preferences and the lock-screen
            // SDK is activated and not snoozed. Otherwise this code does nothing.
            case "000100": {
                AppPreferences preferenceStore = AppPreferences.getInstance(AppApplication.getAppContext());
                boolean checkOnUseApp = preferenceStore.isLockScreenEnabled();
                if (checkOnUseApp) {
                    if (BuzzScreen.getInstance().isActivated() && !BuzzScreen.getInstance().isSnoozed()) {
                        BuzzScreen.getInstance().showLockScreen();
                    }
                }
            }
            break;
            // Here landingValue is passed as the browser's URL extra as is, even when null or
            // empty.
            case "100101": {
                Intent intent = new Intent(appCompatActivity, InWebBrowserActivity.class);
                intent.putExtra("intent.param", landingValue);

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // Opens landingValue in whatever app handles ACTION_VIEW for the URI. If no app can
            // handle it, startActivity throws, and the exception is printed and swallowed.
            case "100102": {
                if (TextUtils.isEmpty(landingValue)) {
                    return;
                }
                try {
                    Uri webpage = Uri.parse(landingValue.startsWith("http") ? landingValue : "http://" + landingValue);
                    Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                    appCompatActivity.startActivity(webIntent);
                    appCompatActivity.overridePendingTransition(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
            // Opens the main screen rather than ProductListActivity, carrying the code in
            // "intent.notibar.landing". landingValue is added as "intent.param" only when it is
            // non-empty.
            case "100201": {
                Log.e("asd", "노티바 -> 나 충전소야");
                Intent intent = new Intent(appCompatActivity, MainNewActivity.class);
                if (!TextUtils.isEmpty(landingValue)) {
                    intent.putExtra("intent.param", landingValue);
                }
                intent.putExtra("intent.notibar.landing", "100201");

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);

            }
            break;
            // Opens the external product screen with landingValue and a fixed 1. This is the code
            // getLandingCode returns for ProductExternalActivity on any tab other than 0.
            case "100210": {
                ProductExternalActivity.launch(appCompatActivity, landingValue, 1);
            }
            break;
            case "100220": {
                // ProductListActivity
                Intent intent = new Intent(appCompatActivity, ProductListActivity.class);
                // With no value, the list opens with the fixed param "EXTERNAL" instead.
                if (!TextUtils.isEmpty(landingValue)) {
                    intent.putExtra("intent.param", landingValue);
                } else {
                    intent.putExtra("intent.param", "EXTERNAL");
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "100501": {
                Intent intent = new Intent(appCompatActivity, ZzalUseGiftActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // The value, when present, is forwarded under "intent.next" rather than
            // "intent.param".
            case "100901": {
                Intent intent = new Intent(appCompatActivity, NoticeListActivity.class);
                if (!TextUtils.isEmpty(landingValue)) {
                    intent.putExtra("intent.next", landingValue);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
                break;
            }
            case "101201": {
                // When the caller is already the main screen, this block is skipped and control
                // falls into "101601". Otherwise the main screen is started and the current
                // activity finished, and the break ends the switch so the notify screen is not
                // opened.
                if (!(appCompatActivity instanceof MainNewActivity)) {
                    Intent intent = new Intent(appCompatActivity, MainNewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appCompatActivity.startActivity(intent);
                    appCompatActivity.overridePendingTransition(0, 0);
                    appCompatActivity.finish();
                    break;
                }
            }
            // already on the main screen: falls through to the notify screen
            case "101601": {
                Intent intent = new Intent(appCompatActivity, NotifyMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "101801": {
                Intent intent = new Intent(appCompatActivity, InviteActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "101802": {
                InviteCouponActivity.start(appCompatActivity);
            }
            break;
            case "101803": {
                Intent intent = new Intent(appCompatActivity, InviteRegistrationActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // Three codes share one destination. getLandingCode only ever returns "103000" for it,
            // so the other two are accepted on input only.
            case "101901":
            case "101902":
            case "103000": {
                Intent intent = new Intent(appCompatActivity, ZZallotMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "101903": {
                Intent intent = new Intent(appCompatActivity, GGulletMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes the landing code itself, "101903", as the param. "102800" opens the same
                // screen with no param.
                intent.putExtra("intent.param", landingType);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "102001": {
                Intent intent = new Intent(appCompatActivity, ConfigUserActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "102101": {
                Intent intent = new Intent(appCompatActivity, ConfigMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "102501": {
                Intent intent = new Intent(appCompatActivity, ConfigAppInfoActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // Opens the dashboard through PointHomeUtil for the stored member index, using the
            // HISTORY service key. The listener only logs open, close and failure, and no other
            // action is taken when opening fails.
            case "102601": {
                AppPreferences preferenceStore = AppPreferences.getInstance(AppApplication.getAppContext());
                PointHomeUtil.startDashboard(appCompatActivity, preferenceStore.getMemberIdx(), PointHomeUtil.ServiceKey.HISTORY, new DashboardStateListener() {
                    @Override
                    public void dashboardOpen(PointHomeSDK.CallResource callResource) {
                        if (AppConfig.loggable) {
                            Log.i(AppConfig.appNameUpper, "LandingUtil -> dashboardOpen");
                        }
                    }

                    @Override
                    public void dashboardClose(PointHomeSDK.CallResource callResource) {
                        if (AppConfig.loggable) {
                            Log.i(AppConfig.appNameUpper, "LandingUtil -> dashboardClose");
                        }
                    }

                    @Override
                    public void openFail(PointHomeError pointHomeError) {
                        if (AppConfig.loggable) {
                            Log.i(AppConfig.appNameUpper, String.format("LandingUtil -> openFail { errorCode: %s, errorType: %s, errorMessage: %s }", pointHomeError.getErrorCode(), pointHomeError.getErrorType(), pointHomeError.getErrorMessage()));
                        }
                    }
                });
            }
            break;
            // Opens the social in-browser screen with a fixed social-type param and EXTRA_SUB_TYPE
            // 1. That is the same value 1 that getLandingCode maps to "102701" for this activity.
            case "102701": {
                Intent intent = new Intent(appCompatActivity, InBrowserSocialActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("intent.param", "naver");
                intent.putExtra(AppBaseActivity.EXTRA_SUB_TYPE, 1);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // Opens a fixed page URL in an external app. Unlike "100102", this start is not inside
            // a try/catch, so an exception from startActivity reaches the caller.
            case "102702": {
                String facebookPageUrl = "https://m.facebook.com/examplepage";
                Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(facebookPageUrl));
                appCompatActivity.startActivity(webIntent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "102301": {
                Intent intent = new Intent(appCompatActivity, InventoryMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "102303":
            case "102304":
            case "102305":
            case "102306": {
                // Builds a minimal inventory item for InventoryListActivity.start, with a
                // localized title, an item type and an empty id.
                SimpleInventoryListEntity.SimpleInventoryItem inventoryItem = new SimpleInventoryListEntity.SimpleInventoryItem();
                String name = "";
                int type = -1;

                // Each code picks its title resource and item type. The types 5, 2, 8 and 3 are
                // the tab indices getLandingCode turns into these same codes, so the mapping
                // round-trips. The -1 and empty-name defaults are never kept, because only these
                // four codes enter this block.
                if (landingType.equals("102303")) {
                    name = appCompatActivity.getString(R.string.inventory_list_title_gift);
                    type = 5;
                } else if (landingType.equals("102304")) {
                    name = appCompatActivity.getString(R.string.inventory_list_title_ticket);
                    type = 2;
                } else if (landingType.equals("102305")) {
                    name = appCompatActivity.getString(R.string.inventory_list_title_coupon);
                    type = 8;
                } else if (landingType.equals("102306")) {
                    name = appCompatActivity.getString(R.string.inventory_list_title_randombox);
                    type = 3;
                }

                inventoryItem.itemName = name;
                inventoryItem.itemType = type;
                inventoryItem.itemID = "";

                InventoryListActivity.start(appCompatActivity, inventoryItem);
            }
            break;
            case "102800": {
                Intent intent = new Intent(appCompatActivity, GGulletMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // "102804", "102803" and "102811" each pass their own code as the param to the same
            // screen, so GGulletMainActivity receives the code that opened it.
            case "102804": {
                Intent intent = new Intent(appCompatActivity, GGulletMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("intent.param", "102804");
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "102803": {
                Intent intent = new Intent(appCompatActivity, GGulletMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("intent.param", "102803");
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "102811": {
                Intent intent = new Intent(appCompatActivity, GGulletMainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("intent.param", "102811");
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "103700": {
                NewsPickMainActivity.start(appCompatActivity);
            }
            break;
            // Only the news id is filled in, from landingValue. The code and the otherwise empty
            // entity are handed to NewsPickMainActivity.startWithCode.
            case "103701": {
                NewsEntity newsEntity = new NewsEntity();
                newsEntity.newsID = landingValue;

                NewsPickMainActivity.startWithCode(appCompatActivity, landingType, newsEntity);
            }
            break;
            case "102201": {
                // Only the exact value "landing" opens MissionLandingActivity. A null, empty or
                // any other value opens MissionMainActivity.
                if (!TextUtils.isEmpty(landingValue) && landingValue.equals("landing")) {
                    Intent intent = new Intent(appCompatActivity, MissionLandingActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appCompatActivity.startActivity(intent);
                    appCompatActivity.overridePendingTransition(0, 0);
                } else {
                    Intent intent = new Intent(appCompatActivity, MissionMainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    appCompatActivity.startActivity(intent);
                    appCompatActivity.overridePendingTransition(0, 0);
                }
            }
            break;
            case "103001":
            case "103002":
            case "103003":
            case "103004": {
                // The code itself goes to ZZallotMainActivity.createIntent, which builds the
                // intent. These four are the codes getLandingCode returns for the four ZZallot
                // sub-screens.
                Intent intent = ZZallotMainActivity.createIntent(appCompatActivity, landingType);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            case "103100": {
                ConvenienceStoreActivity.start(appCompatActivity);
            }
            break;
            case "103200": {
                BankTransferActivity.start(appCompatActivity);
            }
            break;
            case "102901": {
                ZzalUseSubMenuActivity.launch(appCompatActivity);
            }
            break;
            case "102900": {
                ZzalAccumulateSubMenuActivity.launch(appCompatActivity);
            }
            break;
            case "102903": {
                ZzalBBobgiSubMenuActivity.launch(appCompatActivity);
            }
            break;
            // The three sponsor codes differ only in the tab index 0, 1 or 2 passed to
            // SponsorMainActivity.start.
            case "103300": {
                SponsorMainActivity.start(appCompatActivity, 0);
            }
            break;
            case "103301": {
                SponsorMainActivity.start(appCompatActivity, 1);
            }
            break;
            case "103302": {
                SponsorMainActivity.start(appCompatActivity, 2);
            }
            break;
            // landingValue is passed straight through as the detail argument, even when it is null
            // or empty.
            case "103304": {
                SponsorOfficialDetailActivity.launch(appCompatActivity, landingValue);
            }
            break;
            // Like "100201", this routes to the main screen with the code in
            // "intent.notibar.landing" and the optional value in "intent.param", instead of
            // opening ZZalGamePortalActivity directly.
            case "103600": {
                Log.e("asd", "노티바 -> 나 게임이야");
                Intent intent = new Intent(appCompatActivity, MainNewActivity.class);
                if (!TextUtils.isEmpty(landingValue)) {
                    intent.putExtra("intent.param", landingValue);
                }
                intent.putExtra("intent.notibar.landing", "103600");

                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            break;
            // A non-empty value is used as a game id for startWithGameId. An empty or null value
            // opens the list through plain start.
            case "103400": {
                if (!TextUtils.isEmpty(landingValue)) {
                    GGultemListActivity.startWithGameId(appCompatActivity, landingValue);
                } else {
                    GGultemListActivity.start(appCompatActivity);
                }
            }
            break;
            case "103401": {
                GGultemDetailActivity.start(appCompatActivity, landingValue);
            }
            break;
            // The roulette screen receives landingValue here, while the codes just below pass
            // their own landingType to the same method.
            case "103500": {
                NormalRouletteMainActivity.startWithLandingCode(appCompatActivity, landingValue);
            }
            break;
            case "103501":
            case "103502":
            case "103503":
            case "103020":
            case "103021": {
                // Each of these five codes is forwarded as the landing code itself, and
                // startWithLandingCode receives it unchanged. "103020" and "103021" are never
                // produced by getLandingCode.
                NormalRouletteMainActivity.startWithLandingCode(appCompatActivity, landingType);
            }
            break;
            // Off the main screen, the main screen is started with "intent.main.landing" set to
            // "104400" and the current activity is finished. On the main screen, openFeed is
            // called directly with no new intent.
            case "104400": {
                if (!(appCompatActivity instanceof MainNewActivity)) {
                    Intent intent = new Intent(appCompatActivity, MainNewActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("intent.main.landing", "104400");
                    appCompatActivity.startActivity(intent);
                    appCompatActivity.overridePendingTransition(0, 0);
                    appCompatActivity.finish();
                }else {
                    ((MainNewActivity) appCompatActivity).openFeed();
                }
            }
            break;
            case "105000": {
                Intent intent = new Intent(appCompatActivity, LuckOfTodayActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                appCompatActivity.startActivity(intent);
                appCompatActivity.overridePendingTransition(0, 0);
            }
            // falls through to the version check below

            default: {
                // Reached for any unmatched code and after "105000". A finishing activity is
                // skipped, so no popup is launched from a screen that is closing.
                if (!appCompatActivity.isFinishing()) {
                    VersionInfo versionInfo = AppConfig.sharedConfig;
                    // The popup opens only when the shared config exists and its latest version
                    // code is strictly greater than the running one. For example, latest 120
                    // against running 118 shows it, and equal codes do not. A null config skips
                    // the check.
                    if (versionInfo != null && versionInfo.getLastVersionCode() > AppConfig.versionCode) {
                        PopupLandingNullActivity.start(appCompatActivity);
                    }
                }
            }
            break;
        }
    }
}
