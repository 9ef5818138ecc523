/*
 * Keeps the device's push token, device id and phone number in AppPreferences. The push token is
 * also reported to the server through AccountApi.updateDevice. A token is sent only when it
 * differs from the saved one, and it is saved only after the server reports success, so a failed
 * send is retried by the next call. The device id and phone number are read from the device only
 * while nothing is stored and the needed permission is granted. Their getters return whatever
 * preferences hold after that attempt.
 */
package app.core;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.AccountApi;

import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.network.response.base.EmptyResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;
import com.zalsatix.library.support.network.ConveyResponseEntity;
import com.zalsatix.library.support.util.DeviceUtils;

import prefs.AppPreferences;

public abstract class DeviceRegistration {

    /**
     * A null or empty token starts an asynchronous fetch from FirebaseMessaging. A non-empty token
     * is sent only when it differs from the saved one, so an unchanged token causes no network
     * call.
     */
    public static void updateFcmToken(@NonNull final Context context, @Nullable String fcmToken) {

        // The saved token is read once, before the fetch, and the callback compares against this
        // value.
        String fcmTokenSaved = AppPreferences.getInstance(context.getApplicationContext()).getFcmToken();

        if (TextUtils.isEmpty(fcmToken)) {

            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(task -> onFcmTokenFetched(fcmTokenSaved, context, task));

        } else if (!fcmToken.equals(fcmTokenSaved)) {

            sendFcmToken(context, fcmToken);

        }

    }

    private static void onFcmTokenFetched(String fcmTokenSaved, Context context, Task<String> task) {

        // A failed fetch is only logged; nothing is retried here.
        if (task.isSuccessful()) {
            try {

                String fcmTokenFetched = task.getResult();

                if (AppConfig.loggable) {
                    Log.e(AppConfig.appNameUpper, "AppUtil -> updateDeviceGoogleIid -> Fetching Success { deviceInstanceID: " + fcmTokenFetched + ", savedInstanceID: " + fcmTokenSaved + " }");
                }

                // An empty fetched token, or one equal to the saved token, is not sent.
                if (!TextUtils.isEmpty(fcmTokenFetched) && !fcmTokenFetched.equals(fcmTokenSaved)) {

                    sendFcmToken(context, fcmTokenFetched);

                }

            } catch (Exception e2) {

                // Exceptions thrown while reading the result or starting the send are reported to
                // Crashlytics and not rethrown.
                FirebaseCrashlytics.getInstance().recordException(e2);

                if (AppConfig.loggable) {
                    Log.e(AppConfig.appNameUpper, "AppUtil -> updateDeviceGoogleIid -> Fetching Exception { error: " + e2.getMessage() + " }");
                }

            }
        } else {

            if (AppConfig.loggable) {
                Log.e(AppConfig.appNameUpper, "AppUtil -> updateDeviceGoogleIid -> Fetching FCM registration token failed ", task.getException());
            }

        }

    }

    private static void sendFcmToken(final Context context, final String fcmToken) {
        // Without account info the send is skipped and the saved token stays unchanged, so a later
        // call with the same token still differs and tries again.
        if (!UserDataWriter.hasAccountInfo(context)) return;

        AccountApi.updateDevice (
                AppPreferences.getInstance(context.getApplicationContext()).getUserId(),
                null,
                null,
                fcmToken,
                null,
                new ConveyResponse() {
                    public void handleResponse(EmptyResponse response) {
                        // The token is stored only on success, so after a failure the next
                        // updateFcmToken sees a difference and resends it.
                        AppPreferences.getInstance(context.getApplicationContext()).setFcmToken(fcmToken);
                    }

                    @Override
                    public void onFailure(ConveyFailureEntity failure) {

                    }

                    @Override
                    public void onSuccess(ConveyResponseEntity entity) {
                        handleResponse((EmptyResponse) entity);
                    }
                });
    }

    public static void saveDeviceId(@NonNull Context context) {

        // On API level R (30) and above, READ_PHONE_NUMBERS is required; older levels check
        // READ_PHONE_STATE.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Manifest.permission.READ_PHONE_NUMBERS : Manifest.permission.READ_PHONE_STATE;

        AppPreferences appPreferences = AppPreferences.getInstance(context.getApplicationContext());
        // Runs only when no id is stored yet and the permission is granted, so an existing id is
        // never overwritten here.
        if (TextUtils.isEmpty(appPreferences.getDeviceImei()) && PermissionUtils.hasPermission(context, permission)) {
            try {
                String deviceId = DeviceUtils.getDeviceID(context, true);
                if (!TextUtils.isEmpty(deviceId)) {
                    appPreferences.setDeviceImei(deviceId);
                }
            } catch (SecurityException s) {
                // The read can still throw SecurityException; it is printed and nothing is stored.
                s.printStackTrace();
            }
        }

    }

    @NonNull
    public static String getDeviceId(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context.getApplicationContext());

        // When nothing is stored, a save is attempted and the value is then re-read. It may still
        // be empty if the permission is missing or the device returned nothing.
        if (TextUtils.isEmpty(appPreferences.getDeviceImei())) {
            DeviceRegistration.saveDeviceId(context);
            if (AppConfig.loggable) {
                Log.e(AppConfig.appNameUpper, "AppUtil --> getDeviceId --> appPreferences.getDeviceImei() : " + appPreferences.getDeviceImei());
            }
        } else {
            if (AppConfig.loggable) {
                Log.e(AppConfig.appNameUpper, "AppUtil --> getDeviceId --> appPreferences.getDeviceImei() : " + appPreferences.getDeviceImei());
            }
        }

        return appPreferences.getDeviceImei();
    }

    @NonNull
    public static String getPhoneNumber(Context context) {
        AppPreferences appPreferences = AppPreferences.getInstance(context.getApplicationContext());

        // Follows the same pattern as getDeviceId: it tries to save once when empty, then returns
        // whatever preferences hold.
        if (TextUtils.isEmpty(appPreferences.getUserPhoneNumber())) {
            DeviceRegistration.savePhoneNumber(context);
            if (AppConfig.loggable) {
                Log.e(AppConfig.appNameUpper, "AppUtil --> getDeviceId --> appPreferences.getUserPhoneNumber() : " + appPreferences.getUserPhoneNumber());
            }
        } else {
            if (AppConfig.loggable) {
                Log.e(AppConfig.appNameUpper, "AppUtil --> getDeviceId --> appPreferences.getUserPhoneNumber() : " + appPreferences.getUserPhoneNumber());
            }
        }

        return appPreferences.getUserPhoneNumber();
    }

    public static void savePhoneNumber(@NonNull Context context) {

        AppPreferences appPreferences = AppPreferences.getInstance(context.getApplicationContext());
        // Checks READ_PHONE_NUMBERS on every API level, unlike saveDeviceId. The operator name is
        // only fetched inside this branch, that is, only while no phone number is stored.
        if (TextUtils.isEmpty(appPreferences.getUserPhoneNumber()) && PermissionUtils.hasPermission(context, Manifest.permission.READ_PHONE_NUMBERS)) {

            String userPhoneNumber = DeviceUtils.getPhoneNumberFormated(context, false);
            String userOperatorName = DeviceUtils.getPhoneNetworkOperatorName(context);

            // The number and the operator name are stored independently; an empty value for either
            // is skipped.
            if (!TextUtils.isEmpty(userPhoneNumber)) {
                appPreferences.setUserPhoneNumber(userPhoneNumber);
            }

            if (!TextUtils.isEmpty(userOperatorName)) {
                appPreferences.setUserOperatorName(userOperatorName);
            }

        }
    }

}
