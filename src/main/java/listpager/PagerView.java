package listpager;

/**
 * The pager screen as its list pages hold it; getValue() is the pager's presenter.
 */
public interface PagerView {
    ListPagerPresenter getValue();
}
