/*
 * Gives the mission list screen the user's missions, asking Gad's repository afresh on each call
 * instead of holding it in a field.
 */
package com.ralnezo.sdk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.model.MissionListResponse;

/** The user's missions. */
public class GadMissionListViewModel extends ViewModel {
    public LiveData<MissionListResponse> getMissions() {
        return Gad.getRepository().getMissions();
    }
}
