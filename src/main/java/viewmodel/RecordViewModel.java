package viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import state.RecordStates;

/**
 * The news screen's last pick record, shared by its parts for as long as the screen lives; empty
 * until one is set.
 */
public class RecordViewModel extends ViewModel {

    private final MutableLiveData<RecordStates.RecordState> recordState = new MutableLiveData<>();

    public LiveData<RecordStates.RecordState> getRecordState() {
        return recordState;
    }

    public void setRecordState(RecordStates.RecordState state) {
        recordState.setValue(state);
    }
}
