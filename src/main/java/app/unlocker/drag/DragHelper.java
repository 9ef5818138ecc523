/*
 * Turns single-pointer touch events into a drag of one view inside a container, tracks which drop
 * zone the view is over, and reports taps, drag start and end, and zone enter, over, exit and drop
 * to optional listeners. handleTouch decides between tap and drag. Each move is posted to the main
 * thread, clamped per axis, applied to the view, and then hit-tested against the zones in a later
 * posted step. The slide back to the origin is animated, and ResetAnimatorListener or
 * CompletingAnimatorListener updates the shared animating flag, the view state and the listeners.
 * The Builder must supply every view, the zone list and the axis before touches arrive, and
 * release stops further callbacks when the screen goes away.
 */
package app.unlocker.drag;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.zalsatix.aos.biz.base.AppApplication;
import com.zalsatix.aos.biz.base.AppConfig;
import com.zalsatix.aos.biz.component.unlocker.BaseUnLockerDropZoneView;
import com.zalsatix.aos.biz.component.unlocker.UnLockerDragView;

import java.util.List;

import prefs.AppPreferences;

public class DragHelper {

    private final ViewConfiguration viewConfig;

    /**
     * Container bounds in its parent's coordinates, reused rather than reallocated, refreshed by
     * dragByAxis before each clamp and read by the three drag methods.
     */
    private final Rect hitRect = new Rect();

    private final Vibrator vibrator;

    /**
     * Zone the drag view was last found over; only updateCurrentZone sets it, and it is cleared
     * when a drag starts or finishes so that enter and exit events pair up.
     */
    private BaseUnLockerDropZoneView currentZone;

    private long downTime = 0;

    /**
     * Equals downTime for the whole of a single-pointer gesture; a second pointer sets it to 1, so
     * handleTouch ignores the rest of that gesture until the next ACTION_DOWN.
     */
    private long touchStamp = 0;

    private TapListener tapListener = null;

    DragListener dragListener;

    private DropZoneListener dropListener;

    /**
     * Stays true until the finger has moved past 1.5 times the touch slop, so small jitters still
     * count as a tap.
     */
    boolean isFirstMove = true;

    boolean isMoveAction = false;

    float downRawX = 0, downRawY = 0;

    /**
     * True while the plain return animation runs, as set by ResetAnimatorListener; the drag
     * methods drop moves during that time.
     */
    boolean animating;

    final Builder builder;

    /**
     * Set once by release and checked by the posted return animation, so a return queued before
     * release does not start.
     */
    private boolean released;

    DragHelper(Builder builder) {
        this.builder = builder;
        this.vibrator = (Vibrator) builder.activity.getSystemService(Context.VIBRATOR_SERVICE);
        this.viewConfig = ViewConfiguration.get(AppApplication.getInstance());
    }

    private void dragByAxis(float x, float y) {
        // Re-read on every move so clamping uses the container's current bounds. A null axis makes
        // the switch below throw NullPointerException, so setAxis must be called before the first
        // drag.
        builder.containerView.getHitRect(hitRect);
        switch (builder.axis) {
            case HORIZONTAL:
                dragHorizontal(x, y);
                break;
            case VERTICAL:
                dragVertical(x, y);
                break;
            case ALL:
                dragFree(x, y);
                break;
        }
    }

    /**
     * Returns true while the gesture is still single-pointer and so handled here, false once
     * another pointer has joined. On release, a drag over a zone drops on it, a drag elsewhere
     * runs finishDrag, and a touch that never moved and lasted under 350 ms reports a tap.
     */
    public boolean handleTouch(MotionEvent e) {
        int action = e.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            if (AppConfig.loggable) {
                Log.i(AppConfig.logTag, "dispatchEventHandled::ACTION_DOWN { isFirstMove: " + isFirstMove + " }");
            }
            this.downTime = System.currentTimeMillis();
            this.touchStamp = downTime;
            this.isFirstMove = true;
            this.downRawX = e.getRawX();
            this.downRawY = e.getRawY();
        }
        if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
            // Prevent combined action
            if (downTime == touchStamp && this.isMoveAction && !this.isFirstMove) {
                // A second pointer arriving during a drag ends the drag as if it were released
                // outside any zone, before the rest of the gesture is shut out.
                this.finishDrag();
            }
            // 1 never equals a real timestamp, so the gate below stays closed until the next
            // ACTION_DOWN.
            this.touchStamp = 1;
        }
        if (downTime == touchStamp) {
            switch (action) {
                case MotionEvent.ACTION_MOVE: // On dragging
                    float xSlop = Math.abs(e.getRawX() - this.downRawX);
                    float ySlop = Math.abs(e.getRawY() - this.downRawY);
                    // Example: a scaled slop of 8 px gives 12 px, so a 13 px move on either axis
                    // starts the drag while a 12 px move does not.
                    float touchSlop = this.viewConfig.getScaledTouchSlop() * 1.5F;
                    if (this.isFirstMove && Math.max(xSlop, ySlop) > touchSlop) {
                        this.isFirstMove = false;
                        this.isMoveAction = true;
                        // Cleared before startDrag so the first hit test of this drag counts as
                        // entering a zone.
                        this.clearCurrentZone();
                        this.startDrag();
                    }
                    // Every move from the one that crossed the threshold onward is forwarded in
                    // raw screen coordinates.
                    if (this.isMoveAction && !this.isFirstMove) {
                        this.moveDrag(e.getRawX(), e.getRawY());
                    }
                    break;
                case MotionEvent.ACTION_UP: // On drag end
                case MotionEvent.ACTION_CANCEL:
                    long touchDuration = System.currentTimeMillis() - downTime;
                    if (AppConfig.loggable) {
                        Log.i(AppConfig.logTag, "dispatchEventHandled::ACTION_UP { isMoveAction: " + isMoveAction + ", isFirstMove: " + isFirstMove + ", currentUnLockerDropZoneView: " + currentZone + ", touchDuration: " + touchDuration + " }");
                    }
                    if (this.isMoveAction && !this.isFirstMove) {
                        if (currentZone != null) {
                            this.dropOnZone(currentZone);
                        } else {
                            this.finishDrag();
                        }
                    } else if (touchDuration < 350) {
                        if (tapListener != null) {
                            tapListener.onTap();
                        }
                    }
                    break;
            }
            return true;
        }
        return false;
    }

    void vibrateIfEnabled() {
        if (AppPreferences.getInstance(AppApplication.getInstance()).isVibrationEnabled()) {
            // A 35 ms pulse, given only when the stored vibration preference is on;
            // updateCurrentZone calls this once per zone entry.
            vibrator.vibrate(35);
        }
    }

    private static void resetZone(BaseUnLockerDropZoneView view) {
        view.setZoneState(ZoneState.START);
    }

    /**
     * No start() call is needed because a ViewPropertyAnimator starts by itself at the next frame;
     * ResetAnimatorListener holds animating true for the 125 ms decelerating slide to the origin's
     * left and top.
     */
    private void returnToStart() {
        builder.dragView.animate()
                .x(builder.originView.getLeft())
                .y(builder.originView.getTop())
                .setDuration(125)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new ResetAnimatorListener(this));
    }

    /**
     * Unlike returnToStart, this attaches a CompletingAnimatorListener, which reports onDragEnd
     * and runs the caller's callback when the slide ends or is cancelled.
     */
    private void animateReturn(long duration, OnCompleteCallback callback) {
        builder.dragView.animate()
                .x(builder.originView.getLeft())
                .y(builder.originView.getTop())
                .setDuration(duration)
                .setInterpolator(new DecelerateInterpolator())
                .setListener(new CompletingAnimatorListener(this, callback))
                .start();
    }

    /**
     * The value named delay is used as the animation duration, not as a wait before it; because
     * the start is posted, a release() that runs first keeps it from starting.
     */
    private void postAnimateReturn(OnCompleteCallback callback, long delay) {
        builder.dragView.post(() -> {
            if (!released) animateReturn(delay, callback);
        });
    }

    /**
     * Zones are checked in list order and the first match wins, and only enabled, visible zones
     * count. Drop-enabled zones match on any overlap with the drag view's hit rect; others match
     * only when the drag view's centre lies inside them.
     */
    private BaseUnLockerDropZoneView findZoneUnder(Rect dragRect) {
        for (BaseUnLockerDropZoneView unLockerDropZoneView : (List<BaseUnLockerDropZoneView>) builder.zones) {
            if (unLockerDropZoneView.isEnabled() && unLockerDropZoneView.getVisibility() == View.VISIBLE) {
                Rect hitRect = new Rect();
                unLockerDropZoneView.getHitRect(hitRect);
                if (unLockerDropZoneView.isDropEnabled()) {
                    if (Rect.intersects(hitRect, dragRect)) {
                        return unLockerDropZoneView;
                    }
                } else {
                    if (hitRect.contains(dragRect.centerX(), dragRect.centerY())) {
                        return unLockerDropZoneView;
                    }
                }
            }
        }
        return null;
    }

    private void clearCurrentZone() {
        currentZone = null;
    }

    /**
     * Each axis clamps the raw coordinate into hitRect and then subtracts dragOffset to get the
     * view position. Example: with left 0, right 1000 and an offset x of 50, x 400 gives 350 and x
     * 1200 gives 950.
     */
    private void dragFree(float x, float y) {
        if (animating) {
            return;
        }
        float dx = 0.0f, dy = 0.0f;
        if (x >= hitRect.left && x <= hitRect.right) {
            dx = x - builder.dragOffset.x;
        } else if (x < hitRect.left) {
            dx = hitRect.left - builder.dragOffset.x;
        } else if (x > hitRect.right) {
            dx = hitRect.right - builder.dragOffset.x;
        }
        if (y >= hitRect.top && y <= hitRect.bottom) {
            dy = y - builder.dragOffset.y;
        } else if (y < hitRect.top) {
            dy = hitRect.top - builder.dragOffset.y;
        } else if (y > hitRect.bottom) {
            dy = hitRect.bottom - builder.dragOffset.y;
        }
        // The move is posted only when at least one result is above zero; when both are zero or
        // below, the view stays where it is.
        if (dx > 0 || dy > 0) {
            final float dxValue = dx;
            final float dyValue = dy;
            builder.dragView.post(() -> moveTo(dxValue, dyValue));
        }
    }

    private void dragHorizontal(float x, float y) {
        if (animating) {

            return;
        }
        float dx = 0.0f;
        // The bounds are strict here: an x exactly on hitRect.left or right matches no branch, so
        // dx stays 0 and no move is posted.
        if (x > hitRect.left && x < hitRect.right) {
            dx = x - builder.dragOffset.x;
        } else if (x < hitRect.left) {
            dx = hitRect.left - builder.dragOffset.x;
        } else if (x > hitRect.right) {
            dx = hitRect.right - builder.dragOffset.x;
        }

        if (dx > 0) {
            final float dxValue = dx;
            builder.dragView.post(() -> moveX(dxValue));
        }
    }

    private void dragVertical(float x, float y) {
        if (animating) {
            return;
        }
        float dy = 0.0f;
        // As in dragHorizontal, a y exactly on an edge leaves dy at 0, so nothing moves.
        if (y > hitRect.top && y < hitRect.bottom) {
            dy = y - builder.dragOffset.y;
        } else if (y < hitRect.top) {
            dy = hitRect.top - builder.dragOffset.y;
        } else if (y > hitRect.bottom) {
            dy = hitRect.bottom - builder.dragOffset.y;
        }

        if (dy > 0) {
            final float dyValue = dy;
            builder.dragView.post(() -> moveY(dyValue));
        }
    }

    private void hitTestAfterMoveXY() {
        Rect dragRect = new Rect();
        builder.dragView.getHitRect(dragRect);
        updateCurrentZone(dragRect);
    }

    /**
     * Sets the position and then posts the hit test, so the test runs in a later main-thread turn
     * and reads the drag view's hit rect at its new place.
     */
    private void moveTo(final float dx, final float dy) {
        builder.dragView.setX(dx);
        builder.dragView.setY(dy);
        builder.dragView.post(this::hitTestAfterMoveXY);
    }

    private void hitTestAfterMoveX() {
        Rect dragRect = new Rect();
        builder.dragView.getHitRect(dragRect);
        updateCurrentZone(dragRect);
    }

    private void moveX(float dx) {
        builder.dragView.setX(dx);
        builder.dragView.post(this::hitTestAfterMoveX);
    }

    private void hitTestAfterMoveY() {
        Rect dragRect = new Rect();
        builder.dragView.getHitRect(dragRect);
        updateCurrentZone(dragRect);
    }

    private void moveY(float dy) {
        builder.dragView.setY(dy);
        builder.dragView.post(this::hitTestAfterMoveY);
    }

    /**
     * Sends DROP and onDrop with the zone's holder name, but does not report onDragEnd or move the
     * view; returnWithCallback and returnWithCallbackDelay are the methods here that slide the
     * view back and report onDragEnd.
     */
    void dropOnZone(final BaseUnLockerDropZoneView unLockerDropZoneView) {
        if (unLockerDropZoneView != null) {
            unLockerDropZoneView.handleEvent(ZoneEvent.DROP);
            if (dropListener != null) {
                dropListener.onDrop(unLockerDropZoneView.getHolderName());
            }
        }
    }

    /**
     * Ends a drag that has no zone to drop on, or that a second pointer interrupted. Zones go to
     * FINISH in a posted step, listeners hear onDragEnd, and the view slides back through
     * returnToStart.
     */
    void finishDrag() {
        builder.dragView.showDragEnd();
        for (final BaseUnLockerDropZoneView unLockerDropZoneView : (List<BaseUnLockerDropZoneView>) builder.zones) {
            unLockerDropZoneView.post(new Runnable() {
                @Override
                public void run() {
                    unLockerDropZoneView.setZoneState(ZoneState.FINISH);
                }
            });
        }
        if (dragListener != null) {
            dragListener.onDragEnd();
        }
        clearCurrentZone();
        scheduleReturnToStart();
    }

    void startDrag() {
        builder.dragView.showDragStart();
        for (final BaseUnLockerDropZoneView unLockerDropZoneView : (List<BaseUnLockerDropZoneView>) builder.zones) {
            // Each zone reset is posted to that zone's view, so it runs after this method has
            // returned.
            unLockerDropZoneView.post(() -> resetZone(unLockerDropZoneView));
        }
        if (dragListener != null) {
            dragListener.onDragStart();
        }
    }

    void enterZone(BaseUnLockerDropZoneView unLockerDropZoneView) {
        if (unLockerDropZoneView != null) {
            builder.dragView.showDropEnter();
            unLockerDropZoneView.handleEvent(ZoneEvent.ENTER);
            if (dropListener != null) {
                dropListener.onDragEnter(unLockerDropZoneView.getHolderName());
            }
        }
    }

    void exitZone(BaseUnLockerDropZoneView unLockerDropZoneView) {
        if (unLockerDropZoneView != null) {
            builder.dragView.showDropExit();
            unLockerDropZoneView.handleEvent(ZoneEvent.EXIT);
            if (dropListener != null) {
                dropListener.onDragExit(unLockerDropZoneView.getHolderName());
            }
        }
    }

    void hoverZone(BaseUnLockerDropZoneView unLockerDropZoneView) {
        if (unLockerDropZoneView != null) {
            unLockerDropZoneView.handleEvent(ZoneEvent.OVER);
            if (dropListener != null) {
                dropListener.onDragOver(unLockerDropZoneView.getHolderName());
            }
        }
    }

    /**
     * Posted on the origin view so the animation reads the origin's left and top in a later
     * main-thread turn.
     */
    public void scheduleReturnToStart() {
        builder.originView.post(this::returnToStart);
    }

    /**
     * For the screen's onDestroy: a return still queued does not run, one under way stops without its callback,
     * and the listeners hear nothing more.
     */
    public void release() {
        released = true;
        tapListener = null;
        dragListener = null;
        dropListener = null;
        // The listener is removed before cancel, so a running CompletingAnimatorListener gets no
        // onAnimationCancel and its callback never fires.
        builder.dragView.animate().setListener(null).cancel();
    }

    public void setTapListener(TapListener tapListener) {
        this.tapListener = tapListener;
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public void setDropZoneListener(DropZoneListener dropListener) {
        this.dropListener = dropListener;
    }

    public void returnWithCallback(OnCompleteCallback callback) {
        // With a callback the slide takes 125 ms; without one the duration is 0 and the view jumps
        // straight back.
        postAnimateReturn(callback, callback != null ? 125 : 0);
    }

    public void returnWithCallbackDelay(OnCompleteCallback callback, long delay) {
        postAnimateReturn(callback, delay);
    }

    /**
     * The same zone as last time gives OVER. A new zone gives EXIT on the old one, if any, then
     * ENTER on the new one and a vibration. No zone gives EXIT on the old one. The result is
     * stored in every case.
     */
    void updateCurrentZone(final Rect dragRect) {
        BaseUnLockerDropZoneView newZone = findZoneUnder(dragRect);
        if (newZone != null) {
            if (newZone == currentZone) {
                hoverZone(newZone);
            } else {
                if (currentZone != null) {
                    exitZone(currentZone);
                }
                enterZone(newZone);
                vibrateIfEnabled();
            }
        } else if (currentZone != null) {
            exitZone(currentZone);
        }
        currentZone = newZone;
    }

    public void moveDrag(float rawX, float rawY) {
        // Posted to the container, so clamping and moving run on the main thread after this call
        // returns.
        builder.containerView.post(() -> dragByAxis(rawX, rawY));
    }

    /**
     * Collects the views, zone list, axis and offset. Every setter must be called before touches
     * are handled, because DragHelper dereferences each of these values without null checks.
     */
    public static class Builder {

        UnLockerDragView dragView;

        /**
         * A raw list that is cast to BaseUnLockerDropZoneView elements wherever it is iterated, so
         * an element of any other type throws ClassCastException there.
         */
        List zones;

        private DragDirection axis;

        /**
         * Subtracted from the clamped touch point to give the drag view's x and y.
         */
        private Point dragOffset;

        /**
         * Its left and top give the position that every return animation slides back to.
         */
        private View originView;

        private View containerView;

        private final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public DragHelper build() {
            return new DragHelper(this);
        }

        public void setAxis(DragDirection axis) {
            this.axis = axis;
        }

        public void setDragView(UnLockerDragView unLockerDragView) {
            this.dragView = unLockerDragView;
        }

        public void setDragOffset(Point dragOffset) {
            this.dragOffset = dragOffset;
        }

        public void setOriginView(View originView) {
            this.originView = originView;
        }

        public void setZones(List list) {
            this.zones = list;
        }

        public void setContainerView(View containerView) {
            this.containerView = containerView;
        }
    }
}
