/*
 * Finishes a drag by animating the drag view back to its origin. When the animation starts, it
 * marks every zone FINISH and shows the drag-end state. When it ends or is cancelled, it shows
 * idle, reports onDragEnd and runs the optional completion callback.
 */
package app.unlocker.drag;

import android.animation.Animator;

import com.zalsatix.aos.biz.component.unlocker.BaseUnLockerDropZoneView;

import java.util.List;

class CompletingAnimatorListener implements Animator.AnimatorListener {

    final OnCompleteCallback callback;

    final DragHelper helper;

    private boolean finished;

    CompletingAnimatorListener(DragHelper helper, OnCompleteCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        finished = true;
        helper.builder.dragView.showIdle();
        if (helper.dragListener != null) {
            helper.dragListener.onDragEnd();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // A cancelled Animator also calls onAnimationEnd right after onAnimationCancel, so the
        // finished flag set there makes this second call return and the listeners and callback run
        // only once. This class never changes DragHelper's animating flag.
        if (finished) {
            return;
        }
        helper.builder.dragView.showIdle();
        if (helper.dragListener != null) {
            helper.dragListener.onDragEnd();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        finished = false;
        for (BaseUnLockerDropZoneView zoneView : (List<BaseUnLockerDropZoneView>) helper.builder.zones) {
            zoneView.setZoneState(ZoneState.FINISH);
        }
        helper.builder.dragView.showDragEnd();
    }
}
