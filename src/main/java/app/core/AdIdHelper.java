package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.aos.ui.main.MainNewActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import app.api.AccountApi;
import paging.MessageDialog;
import prefs.AppPreferences;

import java.io.IOException;

/**
 * Utility class for handling Google Advertising ID (ADID)
 * This class provides methods to fetch AdID, handle privacy consent,
 * and process limit ad tracking settings.
 */
public class AdIdHelper {

    /**
     * Callback interface for AdID fetch result
     */
    public interface AdIdCallback {
        /**
         * Called when AdID is successfully retrieved
         * @param adId The Google Advertising ID
         */
        void onSuccess(String adId);
        
        /**
         * Called when AdID fetch fails
         */
        void onFailure();
    }

    private final Activity activity;
    private final Context appContext;
    private AppPreferences prefs;
    private boolean showConsentFirst;
    /**
     * Set by fetchAdId and read by every later callback. It stays null until fetchAdId runs, so
     * syncAdId on its own reports to no listener.
     */
    private AdIdCallback listener;

    /**
     * Constructor for AdIdHelper
     * @param activity The activity context
     * @param showConsentFirst Whether to show consent dialog before processing ADID
     */
    public AdIdHelper(Activity activity, boolean showConsentFirst) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.prefs = AppPreferences.getInstance(appContext);
        this.showConsentFirst = showConsentFirst;
    }
    
    /**
     * Show consent dialog or process AdID directly based on settings
     * @param adId The fetched Advertising ID
     * @param isLimitAdTrackingEnabled Whether limit ad tracking is enabled
     */
    private void showConsentOrProcess(String adId, boolean isLimitAdTrackingEnabled) {
        // Only the stored consent flag decides this. A stored "not agreed" asks again on every
        // consent-first fetch.
        if (!prefs.isGoogleAdIdAgreed()) {
            // Show consent dialog if user hasn't agreed yet
            showAgreeDialog(activity, adId, isLimitAdTrackingEnabled, listener);
        } else {
            // User has already agreed, proceed with processing
            processAdId(adId, isLimitAdTrackingEnabled);
        }
    }
    
    /**
     * Process the AdID after consent (if required)
     * @param adId The Advertising ID
     * @param isLimitAdTrackingEnabled Whether limit ad tracking is enabled
     */
    private void processAdId(String adId, boolean isLimitAdTrackingEnabled) {
        // Check if AdID has changed
        boolean isChangedID = isAdIdChanged(adId);
        
        // Save current AdID and limit tracking status
        prefs.setGoogleAdId(adId);
        // The change check above must run before setGoogleAdId overwrites the stored ID, or it
        // would compare the new ID with itself.
        prefs.setLimitAdTrackingEnabled(isLimitAdTrackingEnabled);

        if (AppConfig.loggable)
            Log.i(AppConfig.appNameUpper,
                    "GoogleADIDClientUtil -> checkLimitAdTrackingEnabled -> { Class-Name: " + activity.getClass() + " }");

        // Upload AdID to server
        uploadAdId(adId, isLimitAdTrackingEnabled);

        // Handle MainNewActivity specific logic
        if (activity.getClass() == MainNewActivity.class) {
            // Dialogs appear only when this helper was built with a MainNewActivity. Other screens
            // save and upload without any dialog.
            if (AppConfig.loggable)
                Log.i(AppConfig.appNameUpper,
                        "GoogleADIDClientUtil -> checkLimitAdTrackingEnabled -> MainNewActivity<Only> { isChangedID: " + isChangedID + ", isLimitAdTrackingEnabled: " + isLimitAdTrackingEnabled + " }");

            // Limited tracking takes priority. The reset guide shows only when tracking is not
            // limited and the ID differs from a non-empty stored one.
            if (isLimitAdTrackingEnabled) {
                showLimitTrackingDialog();
            } else if (isChangedID) {
                showResetGuideDialog();
            }
        }
    }
    
    /**
     * Check if AdID has changed compared to stored value
     * @param newAdId The new Advertising ID
     * @return true if AdID has changed, false otherwise
     */
    private boolean isAdIdChanged(String newAdId) {
        // An empty stored ID, as before the first save, counts as unchanged, so the reset guide
        // never shows on the first run.
        String savedAdId = prefs.getGoogleAdId();
        if (savedAdId.equals(""))
            return false;
        else
            return !newAdId.equals(savedAdId);
    }
    
    /**
     * Upload AdID to server
     * @param adId The Advertising ID
     * @param isLimitAdTrackingEnabled Whether limit ad tracking is enabled
     */
    private void uploadAdId(final String adId, final boolean isLimitAdTrackingEnabled) {
        // Send the ID and the limit tracking flag to the server
        if (!TextUtils.isEmpty(prefs.getUserId())) {
            // The update-required flag ends true after any failed or skipped upload, and false
            // only after a server success.
            AccountApi.updateDevice(prefs.getUserId(),
                    adId,
                    isLimitAdTrackingEnabled ? "true" : "false",
                    null,
                    null,
                    new ConveyResponse<EmptyResponse>() {
                        @Override
                        public void onSuccess(EmptyResponse data) {
                            prefs.setGoogleAdIdUpdateRequired(false);
                            if (listener != null)
                                listener.onSuccess(adId);
                        }

                        @Override
                        public void onFailure(ConveyFailureEntity errorData) {
                            if (AppConfig.loggable)
                                Log.e(AppConfig.appNameUpper, " GoogleADIDClientUtil -> requestGoogleADIDUpdate -> putUserDevice(onFailure) -> [ responseCode: " + errorData.responseCode + ", responseDisplay: " + errorData.responseDisplay + ", message: " + errorData.responseDescription + " ]");
                            prefs.setGoogleAdIdUpdateRequired(true);
                            if (listener != null)
                                listener.onFailure();
                        }
                    });
        } else {
            // No user ID means no request is sent. The flag is set and the listener gets
            // onFailure.
            if (AppConfig.loggable)
                Log.e(AppConfig.appNameUpper, "GoogleADIDClientUtil -> requestGoogleADIDUpdat -> userID is Empty!");
            
            prefs.setGoogleAdIdUpdateRequired(true);
            if (listener != null)
                listener.onFailure();
        }
    }

    /**
     * Fetch Google Advertising ID
     * @param listener Callback listener for the result
     */
    public void fetchAdId(AdIdCallback listener) {
        // Stored before the task starts because onPostExecute calls it without a null check, so a
        // null callback throws there.
        this.listener = listener;
        
        // Start async task to fetch AdID
        new AdIdTask().execute();
    }
    
    /**
     * Show privacy consent dialog
     * @param activity The activity context
     * @param adId The fetched Advertising ID
     * @param isLimitAdTrackingEnabled Whether limit ad tracking is enabled
     * @param listener Callback listener
     */
    private void showAgreeDialog(Activity activity, final String adId, final boolean isLimitAdTrackingEnabled, final AdIdCallback listener) {
        // When the activity is finishing, no dialog appears and no callback fires, so the caller
        // never gets a result.
        if (!activity.isFinishing()) {
            MessageDialog newDialog = new MessageDialog(activity);
            // Not cancelable, so the user must press one of the two buttons to end the dialog.
            newDialog.setCancelable(false);
            newDialog.setMessageRes(R.string.warning_alert_google_adid_agree_message);
            newDialog.setPositiveButton(R.string.alert_button_agree, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();

                    // This path skips processAdId, so the changed-ID check and the
                    // MainNewActivity-only rule do not apply. The limit dialog can show on any
                    // activity.
                    prefs.setGoogleAdIdAgreed(true);
                    if (isLimitAdTrackingEnabled) {
                        showLimitTrackingDialog();
                    }
                    
                    // Upload AdID
                    uploadAdId(adId, isLimitAdTrackingEnabled);

                    // The upload's answer hands the id on to the listener, as after processAdId.
                    prefs.setGoogleAdId(adId);
                    prefs.setLimitAdTrackingEnabled(isLimitAdTrackingEnabled);
                }
            });

            newDialog.setNegativeButton(R.string.alert_button_not_agree, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Declining stores false, so the next consent-first fetch shows this dialog
                    // again.
                    prefs.setGoogleAdIdAgreed(false);
                    listener.onFailure();
                }
            });
            newDialog.show();
        }
    }

    /**
     * Show ADID reset guide dialog
     */
    private void showResetGuideDialog() {
        if (!activity.isFinishing()) {
            DialogHelper.createTextDialog(activity,
                            Html.fromHtml(activity.getString(R.string.adid_string_device_adid_reset_guide)),
                            new DialogHelper.DialogCallback() {
                                @Override
                                public void onConfirm() {
                                }
                            })
                    .setMessageGravity(Gravity.START)
                    .show();
        }
    }

    /**
     * Show limit ad tracking dialog
     */
    private void showLimitTrackingDialog() {
        // Shows the dialog at most once per 24 hours, measured from the stored timestamp.
        if (!activity.isFinishing()) {
            long currentTime = System.currentTimeMillis();
            long lastTime = prefs.getLimitAdTrackingDialogTime();
            if (AppConfig.loggable)
                Log.i(AppConfig.appNameUpper,
                        "GoogleADIDClientUtil -> showLimitAdTrackingDialog -> { lastTime: " + lastTime + ", (currentTime-lastTime): " + (currentTime - lastTime) + " }");

            // Example: last shown at 1,000,000 ms and now at 50,000,000 ms gives 49,000,000 ms.
            // That is under 86,400,000 ms (24 h), so the dialog is skipped.
            long timeDiff = currentTime - lastTime;

            // Time manipulation situation: time < lastTime
            if (timeDiff < 0) {
                // If the clock is set back before the stored time, the 24-hour window restarts
                // from now and the dialog is not shown.
                prefs.setLimitAdTrackingDialogTime(System.currentTimeMillis());
                return;
            }

            // Don't show if dialog was shown less than 24 hours ago
            if (lastTime != -1 && timeDiff < 1000 * 60 * 60 * 24) {
                return;
            }

            // Reached when the stored time is -1 or at least 24 hours old. The time is saved
            // before showing, so calls made while the dialog is open are throttled too.
            prefs.setLimitAdTrackingDialogTime(System.currentTimeMillis());
            
            DialogHelper.createTwoButtonTextDialog(activity,
                            activity.getString(R.string.turn_off_personal_optimization_selection_for_ads),
                            new DialogHelper.ChoiceCallback() {
                                @Override
                                public void onPositive() {
                                }

                                @Override
                                public void onNegative() {
                                    // Navigate to Google AdID settings
                                    Intent intent = new Intent("com.google.android.gms.settings.ADS_PRIVACY");
                                    // Only the negative button leaves the app, opening the Google
                                    // ads privacy settings screen.
                                    activity.startActivity(intent);
                                }
                            })
                    .setMessageGravity(Gravity.START)
                    .setNegativeButtonText(R.string.button_setting_turn_off)
                    .show();
        }
    }

    /**
     * Sync Google Advertising ID with server
     * @param adId The Advertising ID
     * @param isLimitAdTrackingEnabled Whether limit ad tracking is enabled
     */
    public void syncAdId(String adId, boolean isLimitAdTrackingEnabled) {
        // Uploads without any consent check, and without storing the ID or tracking flag locally.
        uploadAdId(adId, isLimitAdTrackingEnabled);
    }
    
    /**
     * Async task to fetch Advertising ID
     */
    private class AdIdTask extends AsyncTask<Void, Void, AdvertisingIdClient.Info> {
        /**
         * Runs off the main thread because the Advertising ID lookup blocks. Each caught exception
         * is printed and turns into a null result.
         */
        @Override
        protected AdvertisingIdClient.Info doInBackground(Void... params) {
            AdvertisingIdClient.Info adInfo = null;
            try {
                adInfo = AdvertisingIdClient.getAdvertisingIdInfo(appContext);
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            // An empty ID is treated the same as a failed lookup.
            if (adInfo == null || TextUtils.isEmpty(adInfo.getId()))
                return null;

            return adInfo;
        }

        /**
         * Runs on the main thread, which is why the dialogs can be shown from here.
         */
        @Override
        protected void onPostExecute(AdvertisingIdClient.Info adInfo) {
            if (adInfo == null || TextUtils.isEmpty(adInfo.getId())) {
                // Failed to get AdID
                listener.onFailure();
                return;
            }
            
            String adId = adInfo.getId();
            boolean isLimitAdTrackingEnabled = adInfo.isLimitAdTrackingEnabled();
            
            // With showConsentFirst false, the stored consent flag is ignored and the ID is
            // processed and uploaded at once.
            if (showConsentFirst) {
                // Show consent dialog or process directly
                showConsentOrProcess(adId, isLimitAdTrackingEnabled);
            } else {
                // Process AdID immediately without showing consent dialog
                processAdId(adId, isLimitAdTrackingEnabled);
            }
        }
    }
}
