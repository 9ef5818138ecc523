/*
 * The ZZAL lock screen's unlock drop zone, and it only switches backgrounds. It is active for a
 * running drag or after an exit, uses the drop shape while hovered and is inactive once the drag
 * is over. A drop here is handled by ZZALLockScreenActivity, which matches this holderName and
 * finishes the screen.
 */
package com.zalsatix.aos.ui.lockscreen.zzal;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.unlocker.BaseUnLockerDropZoneView;

public class ZDropUnLockZoneView extends BaseUnLockerDropZoneView {

    /**
     * ZZALLockScreenActivity.onDrop compares against this simple class name, ignoring case, to
     * take the branch that only finishes the activity.
     */
    public static final String holderName = ZDropUnLockZoneView.class.getSimpleName();

    public ZDropUnLockZoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ZDropUnLockZoneView(Context context, AttributeSet attrs) {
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
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_active);
    }

    @Override
    protected void onEntered() {
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_drop);
    }

    @Override
    protected void onExited() {
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_active);
    }

    @Override
    protected void onDragFinished() {
        setBackgroundResource(R.drawable.shape_lock_screen_drop_zone_unactive);
    }

    @Override
    protected void onDropped() {

    }

    @Override
    protected void onHovered() {

    }
}
