/*
 * Declares the asynchronous read side the ad sources share: every query takes a callback and
 * answers either through its success method or through onDataNotAvailable with the cause. A full
 * load delivers the ads with their tabs, one tab's cached list comes with its tags, and placements
 * come separately.
 */
package co.vellezo.offerwall.data.source;

import java.util.List;

import co.vellezo.offerwall.data.Ad;
import co.vellezo.offerwall.data.Placement;
import co.vellezo.offerwall.data.Tab;
import co.vellezo.offerwall.data.Tag;

/**
 * Where offerwall ads come from; each answer arrives through a callback.
 */
public interface AdDataSource {

    interface LoadAdListCallback {
        void onAdListLoaded(List<Ad> adList, List<Tab> tabs);

        void onDataNotAvailable(Throwable throwable);
    }

    /** The ads of one tab with that tab's tags. */
    interface LoadCachedAdListCallback {
        void onAdListLoaded(List<Ad> adList, List<Tag> tags);

        void onDataNotAvailable(Throwable throwable);
    }

    interface GetAdCallback {
        void onAdLoaded(Ad ad);

        void onDataNotAvailable(Throwable throwable);
    }

    interface LoadPlacementListCallback {
        void onPlacementListLoaded(List<Placement> placementList);

        void onDataNotAvailable(Throwable throwable);
    }

    void getAdList(String from, LoadAdListCallback callback);

    void getAd(int adId, String from, GetAdCallback callback);

    /**
     * tabSlug picks one tab's ads; in the memory cache, "all" returns every ad.
     */
    void getCachedAdList(String tabSlug, LoadCachedAdListCallback callback);

    void getPlacementList(LoadPlacementListCallback callback);
}
