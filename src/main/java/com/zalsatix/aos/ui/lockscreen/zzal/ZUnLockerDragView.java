/*
 * A lock screen drag handle that shows one indicator image, with a separate drawable for each drag
 * state, and keeps the alternate indicator layout hidden. Each show method logs when
 * AppConfig.loggable is set, stores the new DragState in the inherited state field, then sets and
 * shows the image for that state. The binding and the drawables come from UnLockerDragView. Both
 * constructors put the view in its idle look directly and do not call showIdle, so they never
 * assign state themselves.
 */
package com.zalsatix.aos.ui.lockscreen.zzal;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;

import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.unlocker.UnLockerDragView;

public class ZUnLockerDragView extends UnLockerDragView {
    public ZUnLockerDragView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // The alternate indicator is hidden first so only the default image is on screen from the
        // start.
        binding.ggulIndicatorLayout.setVisibility(View.GONE);
        binding.defaultIndicatorImage.setImageDrawable(idleDrawable);
        binding.defaultIndicatorImage.setVisibility(View.VISIBLE);

    }

    /**
     * This does the same idle setup as the two-argument constructor, since either one may be used
     * to create the view.
     */
    public ZUnLockerDragView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding.ggulIndicatorLayout.setVisibility(View.GONE);
        binding.defaultIndicatorImage.setImageDrawable(idleDrawable);
        binding.defaultIndicatorImage.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDragEnd() {
        if (AppConfig.loggable) {
            Log.d("unlocker", "LockerDragView#onViewDragEnd");
        }

        // The state is recorded before the image changes, so anything reading state sees the new
        // value as soon as this call returns.
        state = DragState.END;

        // Unlike the other show methods, this one leaves ggulIndicatorLayout as it is.
        binding.defaultIndicatorImage.setImageDrawable(dragEndDrawable);
        binding.defaultIndicatorImage.setVisibility(VISIBLE);
    }

    @Override
    public void showDragStart() {
        if (AppConfig.loggable) {
            Log.d("unlocker", "LockerDragView#onViewDragStart");
        }

        state = DragState.START;

        binding.defaultIndicatorImage.setImageDrawable(dragStartDrawable);
        binding.defaultIndicatorImage.setVisibility(VISIBLE);

        binding.ggulIndicatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDropEnter() {
        if (AppConfig.loggable) {
            Log.d("unlocker", "LockerDragView#onViewDropEnter");
        }

        state = DragState.ENTER;

        // The enter drawable is set here, and showDropExit sets the exit drawable when the handle
        // leaves a zone.
        binding.defaultIndicatorImage.setImageDrawable(dropEnterDrawable);
        binding.defaultIndicatorImage.setVisibility(VISIBLE);

        binding.ggulIndicatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showDropExit() {
        if (AppConfig.loggable) {
            Log.d("unlocker", "LockerDragView#onViewDropExit");
        }

        state = DragState.EXIT;

        binding.defaultIndicatorImage.setImageDrawable(dropExitDrawable);
        binding.defaultIndicatorImage.setVisibility(VISIBLE);

        binding.ggulIndicatorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showIdle() {
        if (AppConfig.loggable) {
            Log.d("unlocker", "LockerDragView#onViewIdle");
        }

        state = DragState.IDLE;

        // Here visibility is set before the drawable, the reverse of the other methods. Both
        // happen in the same call, so the result is the same.
        binding.defaultIndicatorImage.setVisibility(VISIBLE);
        binding.ggulIndicatorLayout.setVisibility(View.GONE);


        binding.defaultIndicatorImage.setImageDrawable(idleDrawable);
    }

}
