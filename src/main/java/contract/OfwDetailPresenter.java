package contract;

import co.vellezo.offerwall.ui.base.detail.AODelayCpcData;

/**
 * The detail screen's presenter: loads its ad and joins it.
 */
public interface OfwDetailPresenter {
    /** Loads the ad unless a load failed (the retry view waits then), and checks a pending delayed click. */
    void start();

    void unsubscribe();

    /** Drops the requests still running when the screen is destroyed. */
    void destroy();

    void loadAd(String from);

    void participate();

    /** A delayed click waiting to be completed, kept across a recreated screen. */
    AODelayCpcData getDelayCpcData();

    void setDelayCpcData(AODelayCpcData data);
}
