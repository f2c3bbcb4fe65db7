// Stand-in for Play Core's ReviewManager: there is no store here, so every review task completes
// unsuccessfully.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public final class ReviewManager {
    ReviewManager() {
    }

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(null, new IllegalStateException("No Play Store here"));
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
        return new Task<>(null, new IllegalStateException("No Play Store here"));
    }
}
