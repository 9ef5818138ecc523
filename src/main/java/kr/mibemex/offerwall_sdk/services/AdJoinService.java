/*
 * Background worker that takes a package name, reports the matching ad as completed to the server
 * and records the outcome. It loads the stored ads and stops if the ad is not found, is not type
 * 1, is already finished, or the device is offline. Otherwise it posts the ad index with the app
 * code and device id. The reply code is mapped to a completion status, saved through the
 * repository, and broadcast locally together with the ad index.
 */
package kr.mibemex.offerwall_sdk.services;

import android.app.IntentService;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kr.mibemex.offerwall_sdk.b.AdItem;
import kr.mibemex.offerwall_sdk.b.AdRepository;
import kr.mibemex.offerwall_sdk.core.DeviceInfo;
import kr.mibemex.offerwall_sdk.d.Logger;
import kr.mibemex.offerwall_sdk.d.NetworkChecker;
import kr.mibemex.offerwall_sdk.e.ApiClient;
import kr.mibemex.offerwall_sdk.e.ApiRequest;
import kr.mibemex.offerwall_sdk.e.ApiResponse;

public class AdJoinService extends IntentService {
    public AdJoinService() {
        super("AdJoinService");
    }

    private void sendCompleteBroadcast(String adIndex, String status) {
        Intent resultIntent = new Intent("kr.mibemex.action.ad_complete");
        resultIntent.putExtra("bundle_key_ad_index", adIndex);
        resultIntent.putExtra("bundle_key_ad_complete_status", status);

        LocalBroadcastManager.getInstance(this).sendBroadcast(resultIntent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String packageName = intent.getStringExtra("bundle_key_package_name");

        // The repository is initialised with a context before lookup, and the same instance is
        // committed at the end so the status change is stored.
        AdRepository adRepository = new AdRepository();
        adRepository.init(this);

        AdItem adItem = adRepository.findByPackageName(packageName);
        if (adItem == null) {
            return;
        }

        if (adItem.getType() != 1) {
            return;
        }

        // Ads already marked success or fail are not reported again, so repeated events for the
        // same package do not resend the request.
        if (adItem.getStatus() == AdItem.AdCompleteStatus.COMPLETE_SUCCESS
                || adItem.getStatus() == AdItem.AdCompleteStatus.COMPLETE_FAIL) {
            return;
        }

        String adIndex = adItem.getAdIndex();

        if (NetworkChecker.isOffline(this)) {
            return;
        }

        ApiClient apiClient = new ApiClient(this);

        ApiRequest apiRequest = new ApiRequest.ApiRequestBuilder("/sdk/ad/complete", ApiRequest.HttpMethod.POST)
                .addParam("appcode", DeviceInfo.getInstance().getAppCode(this))
                .addParam("ads_idx", adIndex)
                .addParam("dvc", DeviceInfo.getInstance().getDeviceId())
                .build();

        ApiResponse apiResponse = apiClient.execute(apiRequest);

        Logger.log("AdJoinService", apiResponse.toString());

        // Both "S" and "-104" count as success, and "-400" is recorded as no affiliate response.
        // Every other code, including null, becomes a failure.
        if ("S".equals(apiResponse.code)) {
            adItem.setStatus(AdItem.AdCompleteStatus.COMPLETE_SUCCESS);

        } else if ("-400".equals(apiResponse.code)) {
            adItem.setStatus(AdItem.AdCompleteStatus.AFF_NO_RESPONSE);

        } else if ("-104".equals(apiResponse.code)) {
            adItem.setStatus(AdItem.AdCompleteStatus.COMPLETE_SUCCESS);

        } else {
            adItem.setStatus(AdItem.AdCompleteStatus.COMPLETE_FAIL);
        }

        adRepository.commit(this);

        // The broadcast carries the raw server code, not the mapped status.
        sendCompleteBroadcast(adIndex, apiResponse.code);
    }
}
