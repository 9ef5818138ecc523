/*
 * Supplies the help desk pager's three pages (inquiries, mission list and reward list, in that
 * order), with titles from the hosting HelpDeskFragment's string resources.
 */
package com.ralnezo.sdk.ui.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.ralnezo.sdk.R;

public final class MainPagerAdapter extends FragmentPagerAdapter {

    public final HelpDeskFragment
            context;

    public MainPagerAdapter(HelpDeskFragment context, FragmentManager fm) {
        // 1 is FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the page on
        // screen is resumed.
        super(fm, 1);
        this.context = context;
    }

    @Override
    public final Fragment getItem(int position) {
        // Any position other than 0 or 1 yields a reward list, and getCount limits positions to
        // 0–2. FragmentPagerAdapter asks for a new fragment only when none exists yet for a
        // position.
        if (position == 0) {
            return new InquiryFragment();
        } else if (position == 1) {
            return new MissionListFragment();
        } else {
            return new RewardListFragment();
        }
    }

    @Override
    public final int getCount() {
        return 3;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // getString on the HelpDeskFragment needs that fragment to be attached to a context when
        // titles are requested.
        if (position == 0) {
            return context.getString(R.string.gad_sdk_inquiry);
        } else if (position == 1) {
            return context.getString(R.string.gad_sdk_mission_list);
        } else {
            return context.getString(R.string.gad_sdk_reward_list);
        }
    }
}
