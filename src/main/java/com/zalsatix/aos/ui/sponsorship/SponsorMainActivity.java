/*
 * Hosts a three-tab sponsorship screen where a TabLayout and a ViewPager follow each other, with
 * one fragment per page supplied by SponsorPagerAdapter. Tab changes from a touch, the starting
 * intent, onNewIntent or a pending request set by an ActivityLoadEvent all call selectTab, which
 * posts an AnswerEvent keyed by the target fragment's tag and shows the banner only on the third
 * tab. The activity registers on EventBus in onCreate and unregisters in onDestroy, and loads the
 * sponsor-official banner on each resume.
 */
package com.zalsatix.aos.ui.sponsorship;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppBaseBannerActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.entity.base.BannerType;
import com.zalsatix.aos.ui.common.InWebBrowserActivity;
import com.zalsatix.library.support.util.IntentUtils;

import app.api.AnalyticsLogger;
import app.core.AnimationHelper;
import app.core.RemoteConfigLoader;
import app.sponsorship.fragment.SponsorMainFragment;
import app.sponsorship.fragment.SponsorOfficialFragment;
import app.sponsorship.fragment.SponsorSummaryFragment;
import app.ui.binding.SponsorMainBinding;

import org.greenrobot.eventbus.Subscribe;

import event.ActivityLoadEvent;
import event.AnswerEvent;
import org.greenrobot.eventbus.EventBus;

public class SponsorMainActivity extends AppBaseBannerActivity implements View.OnClickListener {
    public final static String TAG = SponsorMainActivity.class.getSimpleName();
    // <editor-fold desc="Class Field">
    int initialTabIndex = 0;

    // </editor-fold>
    // <editor-fold desc="▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶  Layout Binding Init  ◀◀◀◀◀◀◀◀◀◀◀◀◀◀">
    private SponsorMainBinding binding;
    // </editor-fold>

    @NonNull
    @Override
    public Pair<Integer, Integer> getExitTransition() {
        return AppConfig.TransitionAnimations.slideExitAnim;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();

        // The help header opens the remote-config sponsor description link in the in-app browser.
        if (viewId == binding.headerHelp.getId())
            InWebBrowserActivity.start(
                    activity, RemoteConfigLoader.getServiceRemoteConfig().outLink.sponsorDescLink);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SponsorMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Hands the banner container to the base class, which loadBanner fills from onResume.
        super.setBannerContainer(binding.bannerContainer);

        binding.headerHelp.setOnClickListener(this);
        // Needed so answerActivityLoadEvent receives events; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        this.initialTabIndex = IntentUtils.getIntExtra(getIntent(), "intent.tab.index", 0);

        // Initialize header back button.
        binding.header.setBack(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Initialize tab.
        TabLayout.Tab meTab = binding.mainMenuTabs.newTab();
        // The order of addTab fixes positions 0, 1 and 2, which must match the adapter's page
        // order.
        meTab.setCustomView(R.layout.custom_tab_text_layout);
        meTab.setText(R.string.sponsor_main_tab_name_me);
        binding.mainMenuTabs.addTab(meTab);

        TabLayout.Tab youTab = binding.mainMenuTabs.newTab();
        youTab.setCustomView(R.layout.custom_tab_text_layout);
        youTab.setText(R.string.sponsor_main_tab_name_you);
        binding.mainMenuTabs.addTab(youTab);

        TabLayout.Tab officialTab = binding.mainMenuTabs.newTab();
        officialTab.setCustomView(R.layout.custom_tab_text_layout);
        officialTab.setText(R.string.sponsor_main_tab_name_official);
        binding.mainMenuTabs.addTab(officialTab);
        binding.mainMenuTabs.setTabGravity(TabLayout.GRAVITY_FILL);

        // Initialize main view pager.
        pagerAdapter = new SponsorPagerAdapter(getSupportFragmentManager());
        // With three pages a limit of 2 keeps all three fragments alive from any page.
        binding.mainContainer.setOffscreenPageLimit(2);
        binding.mainContainer.setAdapter(pagerAdapter);
        // Swipes move the tabs here, and the tab listener below moves the pager, keeping both in
        // step.
        binding.mainContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.mainMenuTabs));

        // Register view handlers.
        binding.mainMenuTabs.addOnTabSelectedListener(tabSelectedListener);

        // Initialize tab and pager.
        binding.mainContainer.post(new Runnable() {
            @Override
            public void run() {
                // Deferred until after layout; tab 0 is already selected after the first addTab,
                // so for index 0 only the explicit selectTab call announces it, while other
                // indices also reach it through the listener.
                if (isFinishing()) return;
                TabLayout.Tab tab = binding.mainMenuTabs.getTabAt(initialTabIndex);
                // An index outside 0 to 2 gives no tab; selectTab then matches no case and only
                // hides the banner.
                if (null != tab) tab.select();

                selectTab(initialTabIndex, false);
            }
        });

        // Hidden until selectTab fades it in for tab 2.
        binding.bannerContainer.setVisibility(View.GONE);
        AnalyticsLogger.logEvent("sponsor_view", settings.getUserId(), null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Missing extra falls back to tab 0.
        int tabIndex = IntentUtils.getIntExtra(intent, "intent.tab.index", 0);

        binding.mainContainer.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) return;
                TabLayout.Tab tab = binding.mainMenuTabs.getTabAt(tabIndex);
                if (null != tab) tab.select();

                // Unlike onCreate, this announces the tab with isReselect true.
                selectTab(tabIndex, true);
            }
        });
    }

    // <editor-fold desc="▶▶▶▶▶▶▶▶▶▶▶▶▶▶▶  Variables & Class Constructors  ◀◀◀◀◀◀◀◀◀◀◀◀◀◀">
    SponsorPagerAdapter pagerAdapter;
    @NonNull
    final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {

            if (isFinishing()) return;
            // Tab position equals page index, so it is used directly as the pager item.
            int itemId = tab.getPosition();
            binding.mainContainer.setCurrentItem(itemId);

            selectTab(itemId, false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // Nothing.
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // Nothing.
        }
    };

    /**
     * The banner is hidden before the finishing check, so it is hidden even while closing; only
     * case 2 fades it back in.
     */
    private void selectTab(int tabIndex, boolean isReselect) {
        // Hide the banner; only the official tab shows it again.
        binding.bannerContainer.setVisibility(View.GONE);
        if (isFinishing()) return;

        switch (tabIndex) {
            case 0: {
                EventBus.getDefault().post(new AnswerEvent(SponsorSummaryFragment.SCREEN_KEY, isReselect));
                break;
            }

            case 1: {
                EventBus.getDefault().post(new AnswerEvent(SponsorMainFragment.TAG, isReselect));
                break;
            }

            case 2: {
                EventBus.getDefault().post(new AnswerEvent(SponsorOfficialFragment.SCREEN_KEY, isReselect));
                AnimationHelper.fadeIn(binding.bannerContainer);
                break;
            }
        }
    }

    /**
     * The same typeId is used as both the sub-type extra and the starting tab index, so only 0 to
     * 2 select a tab.
     */
    public static void start(Activity activity, int typeId) {
        Intent intent = new Intent(activity, SponsorMainActivity.class);
        intent.putExtra(AppBaseActivity.EXTRA_SUB_TYPE, typeId);
        intent.putExtra("intent.tab.index", typeId);
        activity.startActivity(intent);

        Pair<Integer, Integer> anim = AppConfig.TransitionAnimations.slideEnterAnim;
        activity.overridePendingTransition(anim.first, anim.second);
    }

    @Subscribe
    public void answerActivityLoadEvent(@NonNull ActivityLoadEvent loadEvent) {
        // Only load events aimed at this activity and sent from the registration or present
        // screens set a pending tab; onResume consumes it.
        if (loadEvent.getTargetTag().equals(TAG)) {
            if (loadEvent.getSourceTag().equals(SponsorRegistrationActivity.TAG))
                pendingTab = SponsorMainFragment.TAG;
            else if (loadEvent.getSourceTag().equals(SponsorPresentActivity.TAG))
                pendingTab = SponsorMainFragment.TAG;
        }
    }

    String pendingTab;

    @Override
    protected void onResume() {
        // Cleared before use so a later resume does not repeat it; selectTab only posts the event
        // and does not move the pager.
        if (!TextUtils.isEmpty(pendingTab) && pendingTab.equals(SponsorMainFragment.TAG)) {
            pendingTab = "";
            selectTab(1, true);
        }

        // Reloaded on every resume, before the base class's own onResume runs.
        loadBanner(BannerType.SPONSOR_OFFICIAL);
        super.onResume();
    }

    @SuppressWarnings("deprecation")
    static class SponsorPagerAdapter extends FragmentPagerAdapter {
        public SponsorPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            // Positions follow the tab order; any other position returns null, but getCount keeps
            // the pager within 0 to 2.
            switch (pos) {
                case 0:
                    return new SponsorSummaryFragment();

                case 1:
                    return new SponsorMainFragment();

                case 2:
                    return new SponsorOfficialFragment();
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }
    }
    // </editor-fold>
}
