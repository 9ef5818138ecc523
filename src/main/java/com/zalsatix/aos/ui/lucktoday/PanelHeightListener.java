/*
 * Keeps the sliding panel's collapsed height in step with the placeholder view while the panel
 * slides. It reads and writes the activity's package-visible binding and panelHeight, and the
 * activity attaches it after first setting the height.
 */
package com.zalsatix.aos.ui.lucktoday;

import android.view.View;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

/*package*/class PanelHeightListener implements SlidingUpPanelLayout.PanelSlideListener {
    final LuckOfTodayActivity             activity;

    PanelHeightListener(LuckOfTodayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPanelStateChanged(View view, SlidingUpPanelLayout.PanelState panelState, SlidingUpPanelLayout.PanelState panelState1) {
        //Nothing...
    }

    @Override
    public void onPanelSlide(View view, float v) {
        // On a height mismatch, the new height becomes the dummy view's height plus the button's
        // height.
        if (activity.binding.viewDummy.getHeight() != activity.panelHeight) {
            activity.panelHeight = activity.binding.viewDummy.getHeight() + activity.binding.btLuck.getHeight();
            activity.binding.slidingUpPanelLayout.setPanelHeight(activity.panelHeight);
        }
    }
}
