package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import state.RecordStates;

/**
 * The news screen's last pick record, shared by its parts for as long as the screen lives. Nothing
 * in this build records one yet, so the screen counts the balance itself.
 */
public class RecordViewModel extends ViewModel {

    private final MutableLiveData<RecordStates.RecordState> recordState = new MutableLiveData<>();

    public LiveData<RecordStates.RecordState> getRecordState() {
        return recordState;
    }
}
