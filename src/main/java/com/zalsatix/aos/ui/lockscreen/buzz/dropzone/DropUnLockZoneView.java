/*
 * A lock screen drop zone that reacts to a drag only by changing its background. It shows the
 * active shape when a drag starts or leaves the zone, the drop shape while the dragged view is
 * over it, and the inactive shape when the drag finishes. Its content is never touched here, and
 * drops and hovers have no effect in this class.
 */
package com.zalsatix.aos.ui.lockscreen.buzz.dropzone;

import android.content.Context;
import android.util.AttributeSet;

import com.zalsatix.aos.R;
import com.zalsatix.aos.biz.component.unlocker.BaseUnLockerDropZoneView;

public class DropUnLockZoneView extends BaseUnLockerDropZoneView {

    /**
     * Exposed through getHolderName so drop callbacks can tell this zone apart by its simple class
     * name.
     */
    public static final String holderName = DropUnLockZoneView.class.getSimpleName();

    public DropUnLockZoneView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DropUnLockZoneView(Context context, AttributeSet attrs) {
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
