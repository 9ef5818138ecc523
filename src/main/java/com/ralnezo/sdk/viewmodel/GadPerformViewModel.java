/*
 * Backs the perform page by forwarding to the repository Gad hands out: the current ad chosen on
 * the list screen, the server's script for a type, and the completion request that returns the
 * reward. The quit message is the only value it builds itself, from a string resource.
 */
package com.ralnezo.sdk.viewmodel;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.R;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.RewardResponse;
import com.ralnezo.sdk.model.ScriptResponse;
import com.ralnezo.sdk.repo.GadRepository;

/** A perform page: the ad performed, the server's script for it, and its completion. */
public class GadPerformViewModel extends ViewModel {
    private final GadRepository repository = Gad.getRepository();

    public LiveData<Advertisement> getCurrentAdvertisement() {
        return repository.getCurrentAdvertisement();
    }

    public LiveData<ScriptResponse> getScript(String type) {
        return repository.getScript(type);
    }

    public LiveData<RewardResponse> requestComplete(String key, String answer) {
        return repository.requestComplete(key, answer);
    }

    public String getQuitMessage(Context context) {
        return context.getString(R.string.gad_sdk_quit_message);
    }
}
