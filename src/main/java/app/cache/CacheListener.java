package app.cache;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.database.GGulStore;

/** Told by the ggul stores when the stored pot changed; holds the pot's count for the screen that watches it. */
public class CacheListener extends ViewModel {

    private final MutableLiveData<Integer> potCount = new MutableLiveData<>();

    public void onPotChanged() {
        potCount.postValue(GGulStore.countItems());
    }

    public LiveData<Integer> getPotCount() {
        return potCount;
    }
}
