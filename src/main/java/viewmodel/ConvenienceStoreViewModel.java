/*
 * Keeps one LiveData of the balance, fed in turn from AppPreferences and from the server. The
 * constructor calls refresh, which posts the stored balance and then sends a Convey request. That
 * request's callbacks post again, and on success they also write the new balance back to the same
 * preferences. Since refresh calls setValue, it has to run on the main thread, and the callbacks
 * must arrive there too.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zalsatix.aos.biz.entity.base.AuthType;
import com.zalsatix.aos.biz.entity.network.response.zzal.BalanceResponseEntity;
import com.zalsatix.library.support.network.Convey;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyMethod;
import com.zalsatix.library.support.network.ConveyResponse;

import app.error.RequestHeaders;
import prefs.AppPreferences;
import state.PointsState;

/**
 * The ZZAL balance of the payment and game screens. refresh() shows the stored balance at once,
 * then the server's (GET /zzal/balance), which it stores; a failure keeps the stored one.
 */
public class ConvenienceStoreViewModel extends AndroidViewModel {

    private final MutableLiveData<PointsState.PointsData> points = new MutableLiveData<>();

    /** Starts loading at once, for the screens that only observe. */
    public ConvenienceStoreViewModel(@NonNull Application application) {
        super(application);
        refresh();
    }

    public LiveData<PointsState.PointsData> getPoints() {
        return points;
    }

    public void refresh() {
        final AppPreferences prefs = AppPreferences.getInstance(getApplication());
        // The stored value goes out first, so observers see a number before the network answers.
        points.setValue(new PointsState.PointsData(prefs.getBalance()));

        Convey<BalanceResponseEntity> convey = new Convey<>(ConveyMethod.GET, "/zzal/balance", BalanceResponseEntity.class);
        convey.addHeader(RequestHeaders.buildClientHeaders("0.1.0", AuthType.BEARER));
        convey.addBody("userID", prefs.getUserId());
        convey.requestCall(new ConveyResponse<BalanceResponseEntity>() {
            @Override
            public void onSuccess(BalanceResponseEntity response) {
                // A negative balance is still posted but never stored, so the preferences keep the
                // last non-negative one; for example, -1 shows as -1, and a later failure posts
                // the older stored value again.
                if (response.balance >= 0) {
                    prefs.setBalance(response.balance);
                }
                points.setValue(new PointsState.PointsData(response.balance));
            }

            @Override
            public void onFailure(ConveyFailureEntity failure) {
                points.setValue(new PointsState.PointsData(prefs.getBalance()));
            }
        });
    }
}
