package co.vellezo.offerwall.ui.base.detail;

import co.vellezo.offerwall.data.Ad;
import co.vellezo.offerwall.data.CustomDialog;
import co.vellezo.offerwall.data.VellezoError;

/**
 * The detail screen as its presenter drives it.
 */
public interface DetailView {

    /** Why joining an ad was refused before asking the server. */
    enum ErrorType {
        ALREADY_DONE,
        ALREADY_INSTALLED,
        NOT_FOUND_PLAYSTORE,
        EXCEED_TIME_CAP,
    }

    void attachPresenter(Object presenter);

    /** False once the screen is gone, so late answers leave it alone. */
    boolean isActive();

    void setLoading(boolean loading);

    void setProgressVisible(boolean visible);

    void showAd(Ad ad);

    void showTitle(String title);

    void openDetail(int adId);

    void landing(String url);

    void openWebPage(String url, String title);

    void showParticipateFailure(ErrorType type);

    void showError(String message);

    void showErrorResponse(VellezoError error);

    void showCustomDialog(CustomDialog dialog);

    void showRetryView();

    void removeRetryView();
}
