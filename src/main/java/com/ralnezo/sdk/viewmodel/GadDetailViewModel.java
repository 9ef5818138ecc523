/*
 * Exposes the shared repository from Gad to the detail page. Most methods pass straight through,
 * so the current ad, the local join list, mission progress and the API mode are repository state,
 * seen by every other ViewModel that uses it. The only logic here builds an outside offer's link
 * from the repository's media key, user id and ad id.
 */
package com.ralnezo.sdk.viewmodel;

import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.AdvertisementResponse;
import com.ralnezo.sdk.model.JoinResponse;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.repo.GadRepository;

import java.util.ArrayList;

/** An ad's detail: the ad shown, and joining and completing it. */
public class GadDetailViewModel extends ViewModel {
    /**
     * Read once when the ViewModel is made, so Gad must hold its repository by then.
     */
    private final GadRepository repository = Gad.getRepository();

    public boolean isServiceValid() {
        return repository.isValid();
    }

    public void setApiMode(boolean apiMode) {
        // This changes the mode for the whole repository, not only this page.
        repository.setApiMode(apiMode);
    }

    public boolean isApiMode() {
        return repository.isApiMode();
    }

    public LiveData<AdvertisementResponse> getAdvertisement(String key) {
        return repository.getAdvertisement(key);
    }

    public void setCurrentAdvertisement(Advertisement advertisement) {
        // Every page that reads the current ad sees this value, since it lives in the repository.
        repository.setCurrentAdvertisement(advertisement);
    }

    public LiveData<Advertisement> getCurrentAdvertisement() {
        return repository.getCurrentAdvertisement();
    }

    public LiveData<ArrayList<String>> getLocalJoinList() {
        return repository.getLocalJoinList();
    }

    public void completeLocally(String key) {
        // Marks the key as done in the repository without a server call.
        repository.completeLocally(key);
    }

    public LiveData<JoinResponse> checkJoin(String key, String message, String type) {
        return repository.checkJoin(key, message, type);
    }

    public LiveData<RewardResponse> requestComplete(String key, String answer) {
        return repository.requestComplete(key, answer);
    }

    public void missionInProgress(String key) {
        // Records the key as a started mission; the list page opens the proof form for such keys.
        repository.missionInProgress(key);
    }

    public void resetMissionProgress(String key) {
        // Undoes missionInProgress for the key, so the list opens the detail again.
        repository.resetMissionProgress(key);
    }

    public String getAccount() {
        return repository.getAccount();
    }

    /** An outside offer's link, carrying the media, the ad, the user and the device's ad id. */
    public Uri getUri(String url, String key) {
        // Keeps the URL's own query and adds four more after it, so a link ending in ?a=1 becomes
        // ?a=1&media=…&key=…&uid=…&adid=…, with each value encoded by Uri.Builder.
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("media", repository.getMediaKey())
                .appendQueryParameter("key", key)
                .appendQueryParameter("uid", repository.getUserId())
                .appendQueryParameter("adid", repository.getAdid())
                .build();
    }
}
