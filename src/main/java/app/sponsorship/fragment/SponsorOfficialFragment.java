/*
 * Shows a tabbed, paged list of official sponsor profiles and opens a detail screen when a profile
 * is tapped. onViewCreated wires the tab views and the info button, then setupList installs the
 * adapter, the layout manager and an endless-scroll listener, and simulates a tap on the first
 * tab. Each tab tap resets the paging flags and calls loadList, which requests a page at the
 * current list size, appends the reply to officialList and picks the list, empty or error view.
 * hasMore, loadComplete, tabType and requestSeq are shared by the tab handler, the scroll listener
 * and the network callbacks.
 */
package app.sponsorship.fragment;

import com.bumptech.glide.Glide;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.ResultState;
import com.zalsatix.aos.biz.entity.network.response.sponsor.SponsorOfficialListEntity;
import com.zalsatix.aos.ui.sponsorship.SponsorMainActivity;
import com.zalsatix.aos.ui.sponsorship.SponsorOfficialDetailActivity;
import com.zalsatix.library.support.network.ConveyFailureEntity;
import com.zalsatix.library.support.network.ConveyResponse;

import app.api.SponsorApi;
import app.core.AnimationHelper;
import app.core.LandingUtil;
import app.error.ErrorHelper;
import app.sponsor.OfficialUserInfo;
import app.ui.binding.FragmentSponsorOfficialBinding;
import app.ui.binding.SponsorItemBinding;
import org.greenrobot.eventbus.Subscribe;
import app.base.BaseFragment;
import event.AnswerEvent;
import org.greenrobot.eventbus.EventBus;
import paging.EndlessScrollListener;

import java.util.ArrayList;
import java.util.List;

public class SponsorOfficialFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Compared against AnswerEvent tags to recognise events meant for this screen, and used as the
     * prefix of the destroy log line.
     */
    public static final String SCREEN_KEY = "d";

    /**
     * The adapter keeps the list reference it is given rather than building its own list, so rows
     * added to officialList are drawn after the next setItems call notifies it.
     */
    class OfficialAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Raw list whose elements are cast to OfficialUserInfo when bound, so an element of any
         * other type fails with ClassCastException in onBindViewHolder.
         */
        private List items = new ArrayList();

        public void setItems(List officialList) {
            this.items = officialList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows instead of throwing.
            return this.items != null ? this.items.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            OfficialUserInfo listItem = (OfficialUserInfo)this.items.get(position);
            ((OfficialViewHolder)holder).bind(listItem, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new OfficialViewHolder(
                SponsorItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
                )
            );
        }

        /**
         * Keeps the item last bound to this holder, so a tap opens the profile currently shown
         * even after the holder has been recycled for another position.
         */
        public class OfficialViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private final SponsorItemBinding binding;
            private OfficialUserInfo item;

            OfficialViewHolder(SponsorItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.binding.profileLayout.setOnClickListener(this);
            }

            /**
             * position is used only to decide whether this row is the last one and shows the
             * footer.
             */
            void bind(OfficialUserInfo item, int position) {
                this.item = item;
                this.binding.nicknameText.setText(item.secondNickname);
                this.binding.descriptionText.setText(this.item.subContents);

                int isNewDrawable = R.drawable.main_badge_menu_new;
                // Resource id 0 makes setCompoundDrawablesWithIntrinsicBounds draw nothing, so a
                // row with isNew equal to 0 has no badge, and any other value puts the badge at
                // the end of the nickname.
                if (this.item.isNew == 0) isNewDrawable = 0;

                this.binding.nicknameText.setCompoundDrawablesWithIntrinsicBounds(0, 0, isNewDrawable, 0);

                // Only the last row shows the footer.
                int footerViewVisibility = View.GONE;
                if (position == adapter.getItemCount() - 1) {
                    footerViewVisibility = View.VISIBLE;
                }
                this.binding.footerView.setVisibility(footerViewVisibility);

                // Glide is tied to the fragment's lifecycle, so loads stop with it; the
                // empty-profile icon shows while the photo loads and when the load fails.
                Glide.with(SponsorOfficialFragment.this)
                    .load(item.photo)
                    .placeholder(R.drawable.icon_empty_profile_user)
                    .error(R.drawable.icon_empty_profile_user)
                    .into(this.binding.profileImage);
            }

            @Override
            public void onClick(View v) {
                if (v.getId() == this.binding.profileLayout.getId()) {
                    // A tap before the first bind has no item to open.
                    if (this.item == null) return;

                    SponsorOfficialDetailActivity.launch(
                        hostActivity,
                        this.item.officialID
                    );
                }
            }
        }
    }

    /**
     * Null after onDestroyView; the network callbacks check it before calling showState.
     */
    private FragmentSponsorOfficialBinding binding;
    SponsorMainActivity activity;
    /**
     * Set only by answerFragmentLoadEvent; loading on this screen is started by the tab taps.
     */
    boolean loaded = false;
    private OfficialAdapter adapter;
    /**
     * False while a page request is in flight and true once it answers either way; the scroll
     * listener loads another page only when it is true, which stops scrolling from stacking
     * duplicate page requests.
     */
    private boolean loadComplete = false;
    /**
     * Whether the last page came back full; loadList sends no request once it is false.
     */
    private boolean hasMore;
    /**
     * Tab whose items officialList holds: 1 for the official tab, 2 for the ranking tab, 0 before
     * the first load.
     */
    private int tabType;
    /**
     * Incremented for every request; each callback compares its captured copy with it to drop
     * replies superseded by a newer request.
     */
    private int requestSeq;
    ArrayList officialList = new ArrayList();
    ArrayList rankingList = new ArrayList();
    ArrayList extraList = new ArrayList();
    /**
     * Holds the last top-button state given to setTopButtonState: 1 slides the button in, any
     * other value slides it out.
     */
    int selectedTab;

    private void onInfoClick(View view) {
        // Plays a short fade on the tapped button, then opens a fixed community board page in the
        // web browser.
        AnimationHelper.startFade(view, 0.8f, 1, 300);
        LandingUtil.openInWebBrowser(
            this.hostActivity, "https://community.example/board/23424"
        );
    }

    /**
     * Loads the next page of the given tab into officialList. Switching tabs empties the list
     * first, so startIndex becomes 0; staying on the same tab continues after the rows already
     * held, e.g. 40 rows held gives startIndex 40.
     */
    private void loadList(int tab) {
        loadingDialog.show();
        if (this.tabType != tab) {
            officialList.clear();
            binding.recyclerView.scrollBy(0, 0);
            binding.recyclerView.scrollTo(0, 0);
        }

        this.tabType = tab;
        int startIndex = officialList.size();
        // With no more pages the method ends here without sending a request.
        if (!hasMore) {
            return;
        }

        loadComplete = false;
        // Captured so the callbacks can tell whether a newer request has started since this one.
        final int seq = ++requestSeq;
        SponsorApi.getOfficialList(tab, startIndex, new ConveyResponse<SponsorOfficialListEntity>() {
            @Override
            public void onSuccess(SponsorOfficialListEntity data) {
                // Replies that arrive while the host activity is finishing, or that belong to an
                // earlier request, are dropped.
                if (!hostActivity.isFinishing() && seq == requestSeq) {
                    ResultState state = ResultState.CONTENT;
                    loadComplete = true;

                    // A full page of 20 means more items may follow.
                    int length = data.sponsorOfficialList.size();
                    hasMore = (length == 20);

                    // officialList keeps growing across pages, and passing it again makes the
                    // adapter redraw every row, which also moves the footer to the new last row.
                    officialList.addAll(data.sponsorOfficialList);
                    adapter.setItems(officialList);

                    // The empty view appears only when no rows are held at all, not when a later
                    // page comes back empty.
                    if (adapter.getItemCount() == 0) {
                        state = ResultState.EMPTY;
                    }
                    if (binding != null) {
                        showState(state);
                    }
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(ConveyFailureEntity error) {
                if (!hostActivity.isFinishing() && seq == requestSeq) {
                    loadingDialog.dismiss();
                    loadComplete = true;
                    // Failures flagged responseInspect go to ErrorHelper; any other failure
                    // replaces the list with the error view while the view exists.
                    if (error.responseInspect) {
                        ErrorHelper.handleFailure(
                            hostActivity,
                            error
                        );
                    } else if (binding != null) {
                        showState(ResultState.ERROR);
                    }
                }
            }
        });
    }

    private void setTabInactive(TextView view) {
        view.setBackgroundResource(R.color.pale_grey_two);
        view.setTextColor(getResources().getColor(R.color.black_two));
    }

    private void setTabActive(TextView view) {
        view.setBackgroundResource(R.color.turquoise);
        view.setTextColor(getResources().getColor(R.color.off_white));
    }

    /**
     * Animates only when the state actually changes, so repeated scroll events in the same
     * direction do nothing; the animation is posted to the UI thread.
     */
    private void setTopButtonState(int toggle) {
        if (selectedTab != toggle) {
            selectedTab = toggle;
            hostActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (selectedTab == 1) {
                        AnimationHelper.slideIn(binding.topButton, false);
                    } else {
                        AnimationHelper.slideOut(binding.topButton, false);
                    }
                }
            });
        }
    }

    /**
     * Setting selectedTab to 1 first means the initial tab tap's setTopButtonState(1) sees no
     * change and plays no animation.
     */
    private void setupList() {
        selectedTab = 1;
        this.adapter = new OfficialAdapter();
        binding.recyclerView.setAdapter(this.adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.hostActivity);
        binding.recyclerView.setLayoutManager(layoutManager);

        // buttonState in this listener records the direction of the latest scroll and is applied
        // to the top button when the scroll state changes.
        binding.recyclerView.setOnScrollListener(new EndlessScrollListener(layoutManager) {
            int buttonState = 1;

            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (!hostActivity.isFinishing()) {
                    // The guard is checked again when the delayed Runnable runs, because by then
                    // the view may be gone, the tab may have run out of pages or another request
                    // may be in flight.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (hasMore && loadComplete && binding != null) {
                                loadList(tabType);
                            }
                        }
                    }, 750L);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down (dy above 0) records 0, which hides the top button; scrolling up
                // or a dy of 0 records 1, which shows it.
                buttonState = 1;
                if (dy > 0) {
                    buttonState = 0;
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Applied only on scroll state changes, so the button does not animate on every
                // onScrolled call.
                setTopButtonState(this.buttonState);
            }
        });

        // Selects the official tab as the initial state, which also sends the first page request.
        onClick(binding.officialTab);
    }

    /**
     * For each of the three handled states, exactly one of the list, empty and error containers is
     * left visible.
     */
    void showState(ResultState state) {
        switch (state) {
            case CONTENT:
                binding.recyclerView.setVisibility(View.VISIBLE);
                binding.emptyContainer.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.GONE);
                break;
            case EMPTY:
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyContainer.setVisibility(View.VISIBLE);
                binding.errorContainer.setVisibility(View.GONE);
                break;
            case ERROR:
                binding.recyclerView.setVisibility(View.GONE);
                binding.emptyContainer.setVisibility(View.GONE);
                binding.errorContainer.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void answerFragmentLoadEvent(AnswerEvent event) {
        // Marks the fragment loaded the first time an event carries this screen's tag; later
        // events with that tag change nothing.
        if (!this.hostActivity.isFinishing() &&
            event.getTag().equals(SCREEN_KEY) && !loaded) {
            loaded = true;
        }
    }

    /**
     * Shared handler for the three tab views; v is cast to TextView to highlight it.
     */
    @Override
    public void onClick(View v) {
        setTabInactive(binding.officialTab);
        setTabInactive(binding.rankingTab);
        setTabInactive(binding.thirdTab);
        setTabActive((TextView)v);
        binding.recyclerView.scrollTo(0, 0);
        binding.recyclerView.scrollBy(0, 0);
        // Shows the top button again whenever a tab is tapped.
        setTopButtonState(1);
        binding.recyclerView.setVisibility(View.VISIBLE);
        binding.comingSoonContainer.setVisibility(View.GONE);

        // The third tab leaves tab at -1, so it ends in the coming-soon view below without a
        // request.
        int tab = -1;
        int v_id = v.getId();
        if (v_id == binding.officialTab.getId()) {
            tab = 1;
        }
        else if (v_id == binding.rankingTab.getId()) {
            tab = 2;
        }
        else if (v_id == binding.thirdTab.getId()) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.comingSoonContainer.setVisibility(View.VISIBLE);
            int comingSoonDrawable = R.drawable.sponsor_ranking_coming_soon;
            if (v.getId() == R.id.tv_tab_group) {
                comingSoonDrawable = R.drawable.sponsor_official_coming_soon;
            }
            binding.comingSoonText.setCompoundDrawablesWithIntrinsicBounds(
                0, comingSoonDrawable, 0, 0
            );
        }

        if (tab == -1) {
            binding.recyclerView.setVisibility(View.GONE);
            binding.comingSoonContainer.setVisibility(View.VISIBLE);
            return;
        }
        // Reset so loadList sends a request even if the previous tab had run out of pages or still
        // had a request in flight; a late reply to that older request is then dropped by the
        // requestSeq check.
        hasMore = true;
        loadComplete = true;
        loadList(tab);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Any host other than SponsorMainActivity fails this cast.
        this.activity = (SponsorMainActivity)this.getActivity();
        // Registered for the whole fragment lifetime and unregistered in onDestroy, so events
        // arrive even while no view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstancestate) {
        this.binding = FragmentSponsorOfficialBinding.inflate(inflater, parent, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        if (AppConfig.loggable) {
            Log.d(AppConfig.appNameUpper, SCREEN_KEY + "#onDestroy");
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding; callbacks that arrive later see null.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.officialTab.setOnClickListener(this);
        binding.rankingTab.setOnClickListener(this);
        binding.thirdTab.setOnClickListener(this);

        binding.infoButton.setOnClickListener(
            v -> onInfoClick(v)
        );

        // Has to run after binding exists and the tab listeners are set, because it taps the first
        // tab.
        setupList();
    }
}
