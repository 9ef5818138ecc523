// Stand-in for Play core in-app review: no Play Store here, so the request fails as it does without one.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.gms.tasks.Task;

public class ReviewManager {
    /** -1: the Play Store app is not installed (ReviewErrorCode.PLAY_STORE_NOT_FOUND). */
    public Task<ReviewInfo> requestReviewFlow() {
        return Task.forException(new ReviewException(-1));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return Task.forResult(null);
    }
}
