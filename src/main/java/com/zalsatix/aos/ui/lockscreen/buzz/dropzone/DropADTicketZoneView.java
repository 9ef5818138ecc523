/*
 * A lock screen drop target that changes its look as a drag moves through it, using a
 * ticket-styled background, a ticket icon and its content text. The start of a drag and leaving
 * the zone both apply the same active look and make the content visible. Entering switches to the
 * shared drop background and another text color. The end of the drag restores the inactive
 * background and hides the content, so the content shows only while a drag is running.
 */
package com.zalsatix.aos.ui.lockscreen.buzz.dropzone;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.unlocker.BaseUnLockerDropZoneView;

public class DropADTicketZoneView extends BaseUnLockerDropZoneView {
    /**
     * Returned by getHolderName, so this zone is identified by its simple class name.
     */
    public static final String holderName = DropADTicketZoneView.class.getSimpleName();

    public DropADTicketZoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DropADTicketZoneView(Context context, AttributeSet attrs) {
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
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_active_ticket);
        setContentTextColor(0xFF2D2D2D);
        setContentDrawables(0, R.drawable.lock_screen_icon_ticket_on, 0, 0);
        setContentVisible(VISIBLE);
    }

    @Override
    protected void onEntered() {
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_drop);
        setContentTextColor(0xFFFEFFFE);
    }

    @Override
    protected void onExited() {
        // These are the same four calls as onDragStarted, so leaving the zone looks exactly like
        // the moment the drag began.
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_active_ticket);
        setContentTextColor(0xFF2D2D2D);
        setContentDrawables(0, R.drawable.lock_screen_icon_ticket_on, 0, 0);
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
