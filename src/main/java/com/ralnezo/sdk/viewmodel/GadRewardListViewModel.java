/*
 * Gives the reward list screen the user's rewards, taken from Gad's repository on each call.
 */
package com.ralnezo.sdk.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.ralnezo.sdk.Gad;
import com.ralnezo.sdk.model.RewardListResponse;

/** The user's rewards. */
public class GadRewardListViewModel extends ViewModel {
    public LiveData<RewardListResponse> getRewards() {
        return Gad.getRepository().getRewards();
    }
}
