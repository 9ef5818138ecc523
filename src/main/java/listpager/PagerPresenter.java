package listpager;

import co.vellezo.offerwall.data.Ad;

/**
 * The pager presenter as a list page reaches it: an ad opened on a page is reported with the page's
 * tab and tag.
 */
public interface PagerPresenter {
    void openAd(Ad ad, String tabSlug, String tagSlug);
}
