/*
 * Backs the mission proof screen by forwarding to the repository Gad hands out. It reads the
 * current ad that the list screen chose and the account, and sends a mission's text and image
 * parts.
 */
package com.ralnezo.sdk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.MissionResponse;
import com.ralnezo.sdk.repo.GadRepository;

import okhttp3.MultipartBody;

/** A mission's proof: the ad it is for, and sending the text and images for review. */
public class GadMissionViewModel extends ViewModel {
    private final GadRepository repository = Gad.getRepository();

    public LiveData<Advertisement> getAdvertisement() {
        return repository.getCurrentAdvertisement();
    }

    public String getAccount() {
        return repository.getAccount();
    }

    /**
     * Key, message, check and the multipart image parts go to the repository unchanged; the result
     * arrives through the returned LiveData.
     */
    public LiveData<MissionResponse> submitMission(String key, String message, CharSequence check,
            MultipartBody.Part[] files) {
        return repository.submitMission(key, message, check, files);
    }
}
