package com.ralnezo.sdk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.model.Inquiry;
import com.ralnezo.sdk.model.JoinListResponse;
import com.ralnezo.sdk.repo.GadRepository;

import okhttp3.MultipartBody;

/** The inquiry form: the user's joins to ask about, sending the inquiry, and the hidden ads' reset. */
public class GadInquiryViewModel extends ViewModel {
    private final GadRepository repository = Gad.getRepository();

    public LiveData<JoinListResponse> getJoinList() {
        return repository.getJoinList();
    }

    /** Asks about the ad of the given key (the inquiry's category). */
    public LiveData<Inquiry> inquire(String advertisementKey, String content, MultipartBody.Part image) {
        return repository.inquire(advertisementKey, content, image);
    }

    public String getAccount() {
        return repository.getAccount();
    }

    public void clearHiddenList() {
        repository.clearHiddenList();
    }
}
