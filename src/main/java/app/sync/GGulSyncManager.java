package app.sync;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.database.GGulStore;

/** Publishes the stored ggul pot's count to whoever watches it; the stores call refresh after a change. */
public final class GGulSyncManager {

    private static final GGulSyncManager instance = new GGulSyncManager();
    private final MutableLiveData<Integer> potCount = new MutableLiveData<>();

    public static GGulSyncManager getInstance() {
        return instance;
    }

    public void refresh() {
        potCount.postValue(GGulStore.countItems());
    }

    public LiveData<Integer> getPotCount() {
        return potCount;
    }

    /** The user's ggul balance and today's pot, as the balance screens show them, with the stored pot's count. */
    public static class GgulBalanceState {
        public int balance;
        public int todayGGULPot;
        public int potCount;

        public GgulBalanceState() {
        }

        public GgulBalanceState(int balance, int todayGGULPot, int potCount) {
            this.balance = balance;
            this.todayGGULPot = todayGGULPot;
            this.potCount = potCount;
        }
    }
}
