package co.vellezo.offerwall.data.source;

import co.vellezo.offerwall.data.Ads;
import io.reactivex.Observable;

/**
 * The offerwall server as a source of ads; it also keeps the tag list and the list's expiry.
 */
public interface RemoteAdDataSource extends AdDataSource {

    void fetchTagList();

    Observable<Ads> getAds(String from);

    /** True once the server's expiry time for the ad list has passed. */
    boolean isExpired();
}
