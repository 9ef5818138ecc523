/*
 * Shows a swipeable image tutorial for one of four cases, chosen from saved flags, and marks every
 * case as seen when the start button is tapped. initialize picks the case, buildPages loads its
 * drawables, and TutorialPagerAdapter serves one inflated image layout per page. A page-change
 * listener fades the start button in on the last page and brings the tutorialEffect view back only
 * on the first page of case 1. Back presses are ignored, so the start button is the only way out.
 */
package com.zalsatix.aos.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.base.AppBaseActivity;
import com.zalsatix.aos.biz.base.AppConfig.TransitionAnimations;

import java.util.ArrayList;

import app.core.AnimationHelper;
import app.ui.binding.MainTutorialItemBinding;
import app.ui.binding.TutorialMainBinding;

public class TutorialActivity extends AppBaseActivity implements View.OnClickListener {

    private TutorialMainBinding binding;
    /**
     * Drawables for the current case in page order; the adapter and the last-page check in the
     * page listener both read this list.
     */
    private ArrayList pages;
    /**
     * Stays 0 when every shown flag is set; otherwise it is 1 to 4.
     */
    private int tutorialCase = 0;
    /**
     * Each page is keyed by its root layout: instantiateItem returns it, isViewFromObject compares
     * by identity, and destroyItem removes that same view from the container.
     */
    private class TutorialPagerAdapter extends PagerAdapter {

        ArrayList drawables;
        private MainTutorialItemBinding binding;

        public TutorialPagerAdapter(ArrayList drawables) {
            this.drawables = drawables;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return drawables.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new binding is inflated for every page, so this field holds only the most recently
            // built page.
            binding = MainTutorialItemBinding.inflate(getLayoutInflater());
            RelativeLayout layout = binding.getRoot();
            binding.tutorialImage.setImageDrawable((Drawable) drawables.get(position));
            container.addView(layout);
            return layout;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    private void initialize() {
        // The checks run in order and each later unshown case overwrites an earlier one, so the
        // highest unshown case wins; for example, cases 1 and 3 both unshown gives 3.
        if (!settings.isTutorialCase1Shown()) {
            tutorialCase = 1;
        }
        if (!settings.isTutorialCase2Shown()) {
            tutorialCase = 2;
        }
        if (!settings.isTutorialCase3Shown()) {
            tutorialCase = 3;
        }
        if (!settings.isTutorialCase4Shown()) {
            tutorialCase = 4;
        }

        pages = buildPages();
        // The start button begins visible only for a one-page tutorial; otherwise it waits for the
        // last page.
        binding.startButton.setVisibility(pages.size() == 1 ? View.VISIBLE : View.GONE);
        binding.tutorialEffect.setVisibility(tutorialCase == 1 ? View.VISIBLE : View.GONE);
        TutorialPagerAdapter adapter = new TutorialPagerAdapter(pages);
        binding.tutorialPager.setAdapter(adapter);
        binding.tutorialTabs.setupWithViewPager(binding.tutorialPager,true);
        binding.tutorialPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A visible start button fades out on every page change, and a hidden one fades in
                // when the last page is selected; case 2 has three pages, so selecting position 2
                // fades it in.
                if (binding.startButton.getVisibility() == View.VISIBLE) {
                    AnimationHelper.fadeOut(binding.startButton);
                }
                if (position == pages.size() - 1 && binding.startButton.getVisibility() != View.VISIBLE) {
                    AnimationHelper.fadeIn(binding.startButton);
                }
                // The effect view fades out on every change and fades back in only when case 1
                // returns to page 0.
                if (binding.tutorialEffect.getVisibility() == View.VISIBLE) {
                    AnimationHelper.fadeOut(binding.tutorialEffect);
                }
                if (tutorialCase == 1) {
                    if (position == 0) {
                        AnimationHelper.fadeIn(binding.tutorialEffect);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void finish() {
        super.finish();
    }

    private Drawable loadDrawable(int resID) {
        // ContextCompat loads the drawable in a way that works across platform versions, using
        // this activity as the context.
        return ContextCompat.getDrawable(activity, resID);
    }

    private ArrayList buildPages() {
        ArrayList items = new ArrayList();

        // Case 1 has four pages and cases 2 to 4 have three each, with case 3 reusing the case-2
        // images. Any other value yields an empty list.
        if (tutorialCase == 1) {
            items.add(loadDrawable(R.drawable.tutorial_case1_1));
            items.add(loadDrawable(R.drawable.tutorial_case1_2));
            items.add(loadDrawable(R.drawable.tutorial_case1_3));
            items.add(loadDrawable(R.drawable.tutorial_case1_4));
        } else if (tutorialCase == 2) {
            items.add(loadDrawable(R.drawable.tutorial_case2_1));
            items.add(loadDrawable(R.drawable.tutorial_case2_2));
            items.add(loadDrawable(R.drawable.tutorial_case2_3));
        } else if (tutorialCase == 3) {
            items.add(loadDrawable(R.drawable.tutorial_case2_1));
            items.add(loadDrawable(R.drawable.tutorial_case2_2));
            items.add(loadDrawable(R.drawable.tutorial_case2_3));
        } else if (tutorialCase == 4) {
            items.add(loadDrawable(R.drawable.tutorial_case4_1));
            items.add(loadDrawable(R.drawable.tutorial_case4_2));
            items.add(loadDrawable(R.drawable.tutorial_case4_3));
        }

        return items;
    }

    @Override
    public Pair getExitTransition() {
        return TransitionAnimations.noTransition;
    }

    @Override
    public void onClick(View v) {
        // Every flag is set, not just the current case, so initialize finds no unshown case on a
        // later launch; only startButton is registered with this listener.
        settings.setTutorialCase1Shown(true);
        settings.setTutorialCase2Shown(true);
        settings.setTutorialCase3Shown(true);
        settings.setTutorialCase4Shown(true);
        activity.finish();
    }

    /**
     * Empty, so the back key does not close the tutorial and the flags stay unset until the start
     * button is tapped.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TutorialMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.startButton.setOnClickListener(this);
        // initialize runs after the click listener is attached and reads the settings flags only
        // at creation.
        initialize();
    }

}
