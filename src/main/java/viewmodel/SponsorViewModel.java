package viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import model.SponsorSummary;

/** Keeps the sponsorship summary the summary tab loaded, across its view's re-creation. */
public class SponsorViewModel extends ViewModel {

    private final MutableLiveData<SponsorSummary.Data> summary = new MutableLiveData<>();

    public void setSummary(SponsorSummary.Data data) {
        summary.setValue(data);
    }
}
