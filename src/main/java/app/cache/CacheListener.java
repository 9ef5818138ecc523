/*
 * A view model with two LiveData values for the screen. The pot count is refreshed from GGulStore
 * on each onPotChanged. The balance state is one shared GgulBalanceState object: setTodayPot and a
 * successful loadBalance change its fields in place and set it again so observers are notified.
 * setBalanceState swaps in a new object.
 */
package app.cache;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.GgulApi;
import app.database.GGulStore;
import app.sync.GGulSyncManager;

import com.zalsatix.aos.biz.entity.network.response.ggul.GgulBalanceResponse;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import prefs.AppPreferences;

/**
 * Told by the ggul stores when the stored pot changed; holds the pot's count, and the user's ggul
 * balance with today's pot, for the screen that watches them.
 */
public class CacheListener extends AndroidViewModel {

    private final MutableLiveData<Integer> potCount = new MutableLiveData<>();
    /**
     * Starts with an empty state, so getValue in setTodayPot and onSuccess is not null unless
     * setBalanceState(null) was called.
     */
    private final MutableLiveData<GGulSyncManager.GgulBalanceState> balanceState = new MutableLiveData<>(new GGulSyncManager.GgulBalanceState());

    public CacheListener(@NonNull Application application) {
        super(application);
    }

    public void onPotChanged() {
        // postValue lets this run off the main thread. Observers get the count later on the main
        // thread, and quick repeated calls may deliver only the last count.
        potCount.postValue(GGulStore.countItems());
    }

    public LiveData<Integer> getPotCount() {
        return potCount;
    }

    public LiveData<GGulSyncManager.GgulBalanceState> getBalanceState() {
        return balanceState;
    }

    public void setBalanceState(GGulSyncManager.GgulBalanceState state) {
        balanceState.setValue(state);
    }

    public void setTodayPot(int todayPot) {
        // The same object is set again. Even without a new object, setValue still makes observers
        // run.
        GGulSyncManager.GgulBalanceState state = balanceState.getValue();
        state.todayGGULPot = todayPot;
        balanceState.setValue(state);
    }

    /** Asks the server for the signed-in user's balance; a failure keeps the last one. */
    public void loadBalance() {
        GgulApi.getBalance(AppPreferences.getInstance(getApplication()).getUserId(), new ConveyResponse<GgulBalanceResponse>() {
            @Override
            public void onSuccess(GgulBalanceResponse response) {
                // setValue must run on the main thread, so this update depends on where Convey
                // calls onSuccess.
                GGulSyncManager.GgulBalanceState state = balanceState.getValue();
                state.balance = response.balance;
                state.todayGGULPot = response.todayGGULPot;
                balanceState.setValue(state);
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
            }
        });
    }
}
