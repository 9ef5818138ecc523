package listpager;

import androidx.fragment.app.Fragment;

import java.util.List;

import co.vellezo.offerwall.data.Tab;

/**
 * The presenter of the offerwall's tab pager: loads the ads and tabs and makes one list page per tab.
 */
public interface ListPagerPresenter extends PagerPresenter {
    void loadAds();

    List<Tab> getTabs();

    Fragment createFragment(int position);

    void registerReceivers();

    void unsubscribe();

    void dispose();

    void showPopupIfNeeded();
}
