/*
 * An offerwall-styled drop zone for the ZZAL lock screen. Starting a drag or leaving the zone
 * applies the base text color and the offerwall background and shows the content. Entering applies
 * the shared drop background with a second text color. Ending the drag restores the inactive
 * background and hides the content, so the content is seen only while a drag is running.
 */
package com.zalsatix.aos.ui.lockscreen.zzal;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.unlocker.BaseUnLockerDropZoneView;

public class ZDropOfferwallZoneView extends BaseUnLockerDropZoneView {
    /**
     * The simple class name, which getHolderName reports as this zone's identifier.
     */
    public static final String holderName = ZDropOfferwallZoneView.class.getSimpleName();

    public ZDropOfferwallZoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ZDropOfferwallZoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isDropEnabled() {
        return true;
    }

    @Override
    public String getHolderName() {
        return holderName;
    }

    @Override
    protected void onDragStarted() {
        setContentTextColor(0xFF2D2D2D);
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_active_offerwall);
        setContentVisible(VISIBLE);
    }

    @Override
    protected void onEntered() {
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_drop);
        setContentTextColor(0xFFFEFFFE);
    }

    @Override
    protected void onExited() {
        // Leaving restores the state from onDragStarted, undoing the background and text color
        // that onEntered set.
        setContentTextColor(0xFF2D2D2D);
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_active_offerwall);
        setContentVisible(VISIBLE);
    }

    @Override
    protected void onDragFinished() {
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_unactive);
        setContentVisible(INVISIBLE);
    }

    @Override
    protected void onDropped() {

    }

    @Override
    protected void onHovered() {

    }
}
