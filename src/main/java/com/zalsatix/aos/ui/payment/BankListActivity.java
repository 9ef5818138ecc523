/*
 * Shows a screen with two tabs, each holding a bank list fragment, and returns the bank the user
 * picks to the activity that launched it. startForResult opens the screen with request code 4001,
 * and setBankResult returns the bank's name, code and account with RESULT_OK and then finishes.
 * The tab strip and the pager are linked in both directions, so a swipe moves the tab and a tab
 * tap moves the page.
 */
package com.zalsatix.aos.ui.payment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import ui.banklist.BankListFragment;
import app.base.BaseFragment;
import app.ui.binding.BankListBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.data.database.model.BankItemModel;

public class BankListActivity extends AppBaseActivity implements View.OnClickListener {
    private BankListBinding binding;

    /**
     * Created once in setupTabs and read by the pager adapter, so its length sets the page count.
     */
    private BaseFragment[] fragments;

    private final TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(final TabLayout.Tab tab) {
            if (!isFinishing()) {
                // A tab tap moves the pager, and the guard skips this once the activity is
                // finishing.
                binding.mainContainerPager.setCurrentItem(tab.getPosition());
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = BankListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.closeButton.setOnClickListener(this);
        setupTabs();
    }

    private void setupTabs() {
        fragments = new BaseFragment[2];

        // The argument 0 or 1 tells each list which tab it belongs to.
        fragments[0] = BankListFragment.newInstance(0);
        fragments[1] = BankListFragment.newInstance(1);

        final BankPagerAdapter pagerAdaper = new BankPagerAdapter(getSupportFragmentManager());
        binding.mainContainerPager.setAdapter(pagerAdaper);
        // The page change listener keeps the selected tab in step when the user swipes the pager.
        binding.mainContainerPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.mainMenuTabs));
        binding.mainContainerPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // setupWithViewPager rebuilds the tabs from the adapter, so the tab texts below must be
        // set after this call or they would be replaced.
        binding.mainMenuTabs.setupWithViewPager(binding.mainContainerPager);

        binding.mainMenuTabs.addOnTabSelectedListener(tabSelectedListener);
        binding.mainMenuTabs.setTabGravity(TabLayout.GRAVITY_FILL);

        TabLayout.Tab tab = binding.mainMenuTabs.getTabAt(0);
        if (tab != null) {
            tab.setText(R.string.title_bank_transfer_bank_name);
        }

        tab = binding.mainMenuTabs.getTabAt(1);
        if (tab != null) {
            tab.setText(R.string.title_bank_transfer_bank_name_history);
        }
    }

    public static void startForResult(final Activity activity) {
        final Intent intent = new Intent(activity, BankListActivity.class);
        // CLEAR_TOP removes any activities stacked above an existing instance of this screen, so
        // the screen does not stack up when it is opened again.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        final Pair<Integer, Integer> anims = AppConfig.TransitionAnimations.noTransition;
        activity.overridePendingTransition(anims.first, anims.second);
        activity.startActivityForResult(intent, 4001);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Compares against a fixed resource id rather than binding.closeButton, so the close only
        // happens when that button carries this id.
        if (id == R.id.iv_close_btn) {
            activity.finish();
        }
    }

    public String getBankUserId() {
        return settings.getUserId();
    }

    public void setBankResult(final BankItemModel bankItem) {
        Intent intent = new Intent();
        // Newlines are removed from the bank name, likely because it can wrap onto two lines in
        // the list.
        intent.putExtra("BankListActivity:bankName", bankItem.getBankName().replace("\n", ""));
        intent.putExtra("BankListActivity:bankCode", bankItem.getBankCode());
        intent.putExtra("BankListActivity:bankAccount", bankItem.getBankAccount());

        setResult(RESULT_OK, intent);

        finish();
    }

    /**
     * FragmentStatePagerAdapter can destroy and recreate page state, yet getItem always returns
     * the same two instances kept in fragments.
     */
    private class BankPagerAdapter extends FragmentStatePagerAdapter {

        public BankPagerAdapter(final FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }
    }
}
