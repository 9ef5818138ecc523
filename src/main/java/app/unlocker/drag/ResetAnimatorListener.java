/*
 * Holds DragHelper's animating flag true while the plain return animation runs, so moves that
 * arrive then are ignored, and switches the drag view from the drag-end state to idle.
 */
package app.unlocker.drag;

import android.animation.Animator;

class ResetAnimatorListener implements Animator.AnimatorListener {

    final DragHelper helper;

    ResetAnimatorListener(DragHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        helper.builder.dragView.showIdle();
        // Cancel clears the flag just as end does, so a cancelled return does not leave dragging
        // blocked.
        helper.animating = false;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        helper.builder.dragView.showIdle();
        helper.animating = false;
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        helper.builder.dragView.showDragEnd();
        helper.animating = true;
    }
}
