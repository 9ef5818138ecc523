/*
 * Forwards the ad list screen's calls to the repository Gad hands out: the ads for a filter, the
 * keys of hidden ads, the local mission list, hiding an ad and choosing the current one. It keeps
 * no state of its own.
 */
package com.ralnezo.sdk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.filter.AdTypeFilter;
import com.ralnezo.sdk.model.Advertisement;
import com.ralnezo.sdk.model.AdvertisementsResponse;
import com.ralnezo.sdk.repo.GadRepository;

import java.util.ArrayList;

/** The ad list's data: the server's ads and the ads the user hid. */
public class GadListViewModel extends ViewModel {
    private final GadRepository repository = Gad.getRepository();

    public LiveData<AdvertisementsResponse> getAdvertisements(AdTypeFilter filter) {
        return repository.getAdvertisements(filter);
    }

    public LiveData<ArrayList<String>> getHiddenList() {
        return repository.getHiddenList();
    }

    public LiveData<ArrayList<String>> getLocalMissionList() {
        return repository.getLocalMissionList();
    }

    public void hideAdvertisement(String key) {
        repository.hideAdvertisement(key);
    }

    /**
     * The mission and perform view models read this ad back through their getCurrentAdvertisement
     * calls on the repository.
     */
    public void setCurrentAdvertisement(Advertisement advertisement) {
        repository.setCurrentAdvertisement(advertisement);
    }
}
