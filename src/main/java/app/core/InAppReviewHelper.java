/*
 * Asks Google Play for an in-app review and, if that request succeeds, launches the review flow on
 * the given activity. The result is reported only through log lines, each tagged with the calling
 * activity's simple class name. A failed request logs its review error code, and the flow's
 * outcome is logged by ReviewCompleteListener and ReviewFailureListener.
 */
package app.core;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.zalsatix.aos.biz.base.AppConfig;

/**
 * Utility class for in-app review functionality.
 * Used to show the native in-app review dialog to users.
 */
public abstract class InAppReviewHelper  {

    /**
     * Request and show in-app review
     */
    public static void requestInAppReview(Activity activity) {
        // The class name is read here so that every callback, which runs later, logs the screen
        // that asked for the review.
        String className = activity.getClass().getSimpleName();
        ReviewManager manager = ReviewManagerFactory.create(activity);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // requestReviewFlow is asynchronous, so launching has to wait for this listener.
        request.addOnCompleteListener((task) -> {
            launchReviewIfReady(manager, activity, className, task);
        });
    }

    private static void launchReviewIfReady(ReviewManager manager, Activity activity, String className, Task task) {
        // A ReviewInfo is only available from a successful request, and launchReviewFlow needs it.
        if (task.isSuccessful()) {
            ReviewInfo reviewInfo = (ReviewInfo) task.getResult();
            Task<Void> flow = manager.launchReviewFlow(activity, reviewInfo);
            flow.addOnCompleteListener(new ReviewCompleteListener(className))
                .addOnFailureListener(new ReviewFailureListener(className));
        } else {
            // The exception is cast to ReviewException to read its error code.
            int reviewErrorCode = ((ReviewException)task.getException()).getErrorCode();
            Log.i(AppConfig.appNameUpper, className +" -> showInAppReviewPopup -> addOnCompleteListener -> task.isFailure { reviewErrorCode : " + reviewErrorCode + " }");
        }
    }

}
