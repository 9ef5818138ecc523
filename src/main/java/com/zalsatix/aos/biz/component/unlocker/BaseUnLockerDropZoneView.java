/*
 * Abstract drop target for the unlocker drag: it inflates a layout with one content text, tracks
 * whether a drag is under way, and turns drag notifications into subclass hooks and
 * DropZoneListener callbacks. A driver calls setZoneState(START), then feeds ZoneEvent values to
 * handleEvent, then calls setZoneState(FINISH); events outside that window are ignored. Every hook
 * runs in a Runnable posted to the view's message queue rather than on the caller's stack, and
 * each one is logged under the holder name when logging is enabled.
 */
package com.zalsatix.aos.biz.component.unlocker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.ui.binding.ComponentUnlockerDropzoneBinding;
import app.unlocker.drag.DropZoneListener;
import app.unlocker.drag.ZoneEvent;
import app.unlocker.drag.ZoneState;
import com.zalsatix.aos.biz.base.AppConfig;

public abstract class BaseUnLockerDropZoneView extends RelativeLayout {
    private ComponentUnlockerDropzoneBinding binding;
    private DropZoneListener actionListener;

    /**
     * Set synchronously by setZoneState while the matching hook is posted, so the dispatch gates
     * reflect the latest state call even before its hook has run.
     */
    private boolean dragging = false;
    /**
     * Stored by setActive and returned by getActive; no other method here reads it, but subclasses
     * can reach it directly.
     */
    protected boolean active = false;

    public abstract boolean isDropEnabled();
    /**
     * Passed to the listener as the zone's identifier and used as the log prefix; a holder name of
     * "left" logs "left#actionDrop".
     */
    public abstract String getHolderName();

    protected abstract void onDropped();
    protected abstract void onEntered();
    protected abstract void onExited();
    protected abstract void onHovered();

    protected abstract void onDragStarted();
    protected abstract void onDragFinished();

    public BaseUnLockerDropZoneView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initBinding();
    }

    public BaseUnLockerDropZoneView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initBinding();
    }

    void initBinding() {
        binding = ComponentUnlockerDropzoneBinding.inflate(
                LayoutInflater.from(getContext()),
                this,
                true
        );
    }

    public boolean getActive() {
        return active;
    }

    public TextView getContentView() {
        return binding.dropContentText;
    }

    /**
     * Example: START followed by handleEvent(ENTER) on the same thread queues onDragStarted first
     * and onEntered second, because both are posted and the queue keeps their order. A ZoneState
     * with no case here changes nothing.
     */
    public void setZoneState(ZoneState zoneState) {
        switch (zoneState) {
            case START: {
                dragging = true;
                post(new Runnable() {
                    @Override
                    public void run() {
                        onDragStarted();

                        if (AppConfig.loggable) {
                            Log.i("unlocker", String.format("%s#actionDragStart", getHolderName()));
                        }
                    }
                });
            } break;
            case FINISH: {
                dragging = false;
                post(new Runnable() {
                    @Override
                    public void run() {
                        onDragFinished();

                        if (AppConfig.loggable) {
                            Log.i("unlocker", String.format("%s#actionDragFinish", getHolderName()));
                        }
                    }
                });
            } break;
        }
    }

    /**
     * Each case forwards to a dispatcher that checks dragging at call time, so an event after
     * FINISH is dropped even if onDragFinished has not run yet.
     */
    public void handleEvent(ZoneEvent event) {
        switch (event) {
            case ENTER: {
                dispatchEnter();
            } break;
            case OVER: {
                dispatchOver();
            } break;
            case DROP: {
                dispatchDrop();
            } break;
            case EXIT: {
                dispatchExit();
            } break;
        }
    }

    /**
     * The arguments are drawable resource ids for the four sides; 0 leaves that side without a
     * drawable.
     */
    public void setContentDrawables(int left, int top, int right, int bottom) {
        binding.dropContentText.setCompoundDrawablesWithIntrinsicBounds(
                left,
                top,
                right,
                bottom
        );
    }

    private void dispatchDrop() {
        if (dragging) {
            // Inside the posted task the order is subclass hook, then listener if set, then log
            // line; the enter, exit and over dispatchers keep the same order.
            post(new Runnable() {
                @Override
                public void run() {
                    onDropped();

                    if (actionListener != null) {
                        actionListener.onDrop(getHolderName());
                    }

                    if (AppConfig.loggable) {
                        Log.i("unlocker", String.format("%s#actionDrop", getHolderName()));
                    }
                }
            });
        }
    }

    private void dispatchEnter() {
        if (dragging) {
            post(new Runnable() {
                @Override
                public void run() {
                    onEntered();

                    if (actionListener != null) {
                        actionListener.onDragEnter(getHolderName());
                    }

                    if (AppConfig.loggable) {
                        Log.i("unlocker", String.format("%s#actionEnter", getHolderName()));
                    }
                }
            });
        }
    }

    private void dispatchExit() {
        if (dragging) {
            post(new Runnable() {
                @Override
                public void run() {
                    onExited();

                    if (actionListener != null) {
                        actionListener.onDragExit(getHolderName());
                    }

                    if (AppConfig.loggable) {
                        Log.i("unlocker", String.format("%s#actionExit", getHolderName()));
                    }
                }
            });
        }
    }

    private void dispatchOver() {
        if (dragging) {
            post(new Runnable() {
                @Override
                public void run() {
                    onHovered();

                    if (actionListener != null) {
                        actionListener.onDragOver(getHolderName());
                    }

                    if (AppConfig.loggable) {
                        Log.i("unlocker", String.format("%s#actionOver", getHolderName()));
                    }
                }
            });
        }
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setContentText(@NonNull String text) {
        binding.dropContentText.setText(text);
    }

    public void setContentText(@StringRes int stringRes) {
        binding.dropContentText.setText(stringRes);
    }

    public void setContentTextColor(int color) {
        binding.dropContentText.setTextColor(color);
    }

    public void setContentVisible(int visibility) {
        binding.dropContentText.setVisibility(visibility);
    }

    /**
     * Passing null removes the listener; the dispatchers check for null and then run only the
     * subclass hooks.
     */
    public void setUnLockerActionDrop(DropZoneListener listener) {
        actionListener = listener;
    }
}
